/*
 * Describes one document category by a name, a details text and an int image value, all three set
 * by the constructor.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class DocumentsAll {

    private String catagoryName;
    private String catagoryDetails;
    private int docImage;

    public DocumentsAll(String catagoryName, String catagoryDetails, int docImage) {

        this.catagoryName = catagoryName;
        this.catagoryDetails = catagoryDetails;
        this.docImage = docImage;
    }

    /**
     * The name accessors are spelled getcatagoryName and setcatagoryName with a lowercase c, and
     * callers must use that exact spelling.
     */
    public String getcatagoryName() {
        return catagoryName;
    }

    public void setcatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
    }

    public String getCatagoryDetails() {
        return catagoryDetails;
    }

    /**
     * Whatever their parameters are called, this setter and setDocImage write catagoryDetails and
     * docImage.
     */
    public void setCatagoryDetails(String professionDetails) {
        this.catagoryDetails = professionDetails;
    }

    public int getDocImage() {
        return docImage;
    }

    public void setDocImage(int professionImage) {
        this.docImage = professionImage;
    }
}
