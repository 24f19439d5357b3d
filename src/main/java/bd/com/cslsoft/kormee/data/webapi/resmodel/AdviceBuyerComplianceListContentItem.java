/*
 * Groups one buyer's name and image link with a nested list of detail entries, read by Gson from a
 * JSON object whose details key holds an array.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdviceBuyerComplianceListContentItem {
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Gson leaves this null when the JSON has no details key, so it can be null as well as empty.
     */
    @SerializedName("details")
    private List<AdviceBuyerComplianceListDetailsItem> details;

    @SerializedName("buyerName")
    private String buyerName;

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public void setDetails(List<AdviceBuyerComplianceListDetailsItem> details){
        this.details = details;
    }

    public List<AdviceBuyerComplianceListDetailsItem> getDetails(){
        return details;
    }

    public void setBuyerName(String buyerName){
        this.buyerName = buyerName;
    }

    public String getBuyerName(){
        return buyerName;
    }

    /**
     * Labels itself ContentItem and renders details through the list's own toString, which prints
     * each DetailsItem in turn.
     */
    @Override
    public String toString(){
        return
                "ContentItem{" +
                        "imageUrl = '" + imageUrl + '\'' +
                        ",details = '" + details + '\'' +
                        ",buyerName = '" + buyerName + '\'' +
                        "}";
    }
}
