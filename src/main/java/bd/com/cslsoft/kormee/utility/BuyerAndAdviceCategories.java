/*
 * Groups a buyer's name and image with that buyer's advice categories; the array is stored as
 * passed, not copied.
 */
package bd.com.cslsoft.kormee.utility;

import android.graphics.drawable.Drawable;

public class BuyerAndAdviceCategories {
    public String buyerName;
    public Drawable buyerImage;
    public AdviceCategory[] adviceCategories;

    public BuyerAndAdviceCategories(String buyerName, Drawable buyerImage, AdviceCategory[] adviceCategories){
        this.buyerName = buyerName;
        this.buyerImage = buyerImage;
        this.adviceCategories = adviceCategories;
    }
}
