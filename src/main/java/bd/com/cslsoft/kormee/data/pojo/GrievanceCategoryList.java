/*
 * Despite the name, each instance holds a single grievance category: a default flag, an id string
 * and a name string.
 */
package bd.com.cslsoft.kormee.data.pojo;

/*
*   Title : Store Grievance Category List
*/
public class GrievanceCategoryList {

    private  boolean isDefault;
    private  String GrievanceCategoryID;
    private  String GrievanceCategoryName;

    /**
     * The capitalised fields are assigned without this because Java names are case-sensitive, so
     * grievanceCategoryId does not shadow GrievanceCategoryID.
     */
    public GrievanceCategoryList(boolean isDefault, String grievanceCategoryId, String grievanceCategoryName) {
        this.isDefault = isDefault;
        GrievanceCategoryID = grievanceCategoryId;
        GrievanceCategoryName = grievanceCategoryName;
    }

    /**
     * The boolean accessors follow the isDefault/setDefault pattern rather than getIsDefault.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getGrievanceCategoryID() {
        return GrievanceCategoryID;
    }

    public void setGrievanceCategoryID(String grievanceCategoryId) {
        GrievanceCategoryID = grievanceCategoryId;
    }

    public String getGrievanceCategoryName() {
        return GrievanceCategoryName;
    }

    public void setGrievanceCategoryName(String grievanceCategoryName) {
        GrievanceCategoryName = grievanceCategoryName;
    }
}
