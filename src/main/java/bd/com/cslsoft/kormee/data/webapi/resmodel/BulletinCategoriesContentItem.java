/*
 * Holds one bulletin category as decoded by Gson: a name, an id and a flag that marks the default
 * category.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class BulletinCategoriesContentItem {

    /**
     * A primitive boolean, so a reply without "isDefault" leaves it false rather than null.
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("bulletinCategoryName")
    private String bulletinCategoryName;

    /**
     * The JSON key is "bulletinCategoryId" with a lowercase "d", while the field ends in "ID"; the
     * annotation carries the real key.
     */
    @SerializedName("bulletinCategoryId")
    private String bulletinCategoryID;

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * The getter is named isIsDefault because the field itself is named isDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setBulletinCategoryName(String bulletinCategoryName) {
        this.bulletinCategoryName = bulletinCategoryName;
    }

    public String getBulletinCategoryName() {
        return bulletinCategoryName;
    }

    public void setBulletinCategoryID(String bulletinCategoryID) {
        this.bulletinCategoryID = bulletinCategoryID;
    }

    public String getBulletinCategoryID() {
        return bulletinCategoryID;
    }

    @Override
    public String toString(){
        return "ContentItem{" + 
                "isDefault = '" + isDefault + '\'' + 
                ",bulletinCategoryName = '" + bulletinCategoryName + '\'' + 
                ",bulletinCategoryID = '" + bulletinCategoryID + '\'' + 
                "}";
    }
}
