/*
 * Plain holder for one advice category: name, image, caption, description and date, all public
 * fields.
 */
package bd.com.cslsoft.kormee.utility;

import android.graphics.drawable.Drawable;

public class AdviceCategory {
    public Drawable image;
    public String categoryName;
    public String categoryDescription;
    public String categoryDate;
    public String imageCaption;

    /**
     * Arguments come name, image, caption, description, date; four are Strings, so callers must
     * keep this order.
     */
    public AdviceCategory(String categoryName, Drawable image, String imageCaption, String categoryDescription, String categoryDate){
        this.image = image;
        this.categoryName = categoryName;
        this.categoryDescription = categoryDescription;
        this.categoryDate = categoryDate;
        this.imageCaption  = imageCaption;
    }
}
