/*
 * Display data for one past survey: category name, title, date, four text labels named right, yes,
 * close and no, and three int values named image, img_right and img_close. An instance can be
 * built empty and filled by setters, or built in one call with all ten values. Nothing here links
 * a label to an image value or checks any field.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class PastSurvey {

    private String catagory_name;
    private String title;
    private String date;
    private String txt_right;
    private String txt_yes;
    private String txt_close;
    private String txt_no;
    private int image;
    private int img_right;
    private int img_close;

    /**
     * Leaves every String null and every int 0; for example, getTitle() returns null and
     * getImage() returns 0 until their setters run.
     */
    public PastSurvey() {
    }

    /**
     * Takes seven Strings and then three ints, in field order; because the String parameters sit
     * next to each other, a swapped label still compiles.
     */
    public PastSurvey(String catagory_name, String title, String date, String txt_right, String txt_yes, String txt_close, String txt_no, int image, int img_right, int img_close) {
        this.catagory_name = catagory_name;
        this.title = title;
        this.date = date;
        this.txt_right = txt_right;
        this.txt_yes = txt_yes;
        this.txt_close = txt_close;
        this.txt_no = txt_no;
        this.image = image;
        this.img_right = img_right;
        this.img_close = img_close;
    }

    public String getCatagory_name() {
        return catagory_name;
    }

    public void setCatagory_name(String catagory_name) {
        this.catagory_name = catagory_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTxt_right() {
        return txt_right;
    }

    public void setTxt_right(String txt_right) {
        this.txt_right = txt_right;
    }

    public String getTxt_yes() {
        return txt_yes;
    }

    public void setTxt_yes(String txt_yes) {
        this.txt_yes = txt_yes;
    }

    public String getTxt_close() {
        return txt_close;
    }

    public void setTxt_close(String txt_close) {
        this.txt_close = txt_close;
    }

    public String getTxt_no() {
        return txt_no;
    }

    public void setTxt_no(String txt_no) {
        this.txt_no = txt_no;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getImg_right() {
        return img_right;
    }

    public void setImg_right(int img_right) {
        this.img_right = img_right;
    }

    public int getImg_close() {
        return img_close;
    }

    public void setImg_close(int img_close) {
        this.img_close = img_close;
    }
}
