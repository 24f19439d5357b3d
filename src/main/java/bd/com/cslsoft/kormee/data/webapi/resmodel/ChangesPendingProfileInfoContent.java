/*
 * Groups one pending profile edit: the date the edit was requested, kept as text, and the list of
 * changed rows, each a ChangesPendingProfileDetailInfoItem.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangesPendingProfileInfoContent {

    @SerializedName("editRequestDate")
    private String editRequestDate;

    /**
     * Filled from the key "detailInfo"; it is null, not empty, when the key is absent, so loops
     * over it need a null check.
     */
    @SerializedName("detailInfo")
    private List<ChangesPendingProfileDetailInfoItem> changesPendingProfileDetailInfo;

    public void setEditRequestDate(String editRequestDate) {
        this.editRequestDate = editRequestDate;
    }

    public String getEditRequestDate() {
        return editRequestDate;
    }

    public void setChangesPendingProfileDetailInfo(List<ChangesPendingProfileDetailInfoItem> changesPendingProfileDetailInfo) {
        this.changesPendingProfileDetailInfo = changesPendingProfileDetailInfo;
    }

    public List<ChangesPendingProfileDetailInfoItem> getChangesPendingProfileDetailInfo() {
        return changesPendingProfileDetailInfo;
    }

    /**
     * Prints the whole list inside quotes through the list's own toString, which calls each row's
     * toString in turn.
     */
    @Override
    public String toString(){
        return "ChangesPendingProfileInfoContent{" + 
                "editRequestDate = '" + editRequestDate + '\'' + 
                ",changesPendingProfileDetailInfo = '" + changesPendingProfileDetailInfo + '\'' + 
                "}";
    }
}
