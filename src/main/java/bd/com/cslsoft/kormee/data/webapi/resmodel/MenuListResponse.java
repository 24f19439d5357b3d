package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the menu list: the side and home menus in one content object, null when its key is
 * absent. The two load flags are not part of the reply; LoadMenuListPresenter sets them while it
 * processes the menus and reads them afterwards.
 */
public class MenuListResponse {

    @SerializedName("content")
    private MenuListContent content;

    /**
     * The JSON key is "status", but the field and its accessor are named success. A missing key
     * reads as false.
     */
    @SerializedName("status")
    private boolean success;

    private boolean processingMenuLoad;

    private boolean completeMenuLoad;

    public MenuListContent getContent() {
        return content;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isProcessingMenuLoad() {
        return processingMenuLoad;
    }

    public void setProcessingMenuLoad(boolean processingMenuLoad) {
        this.processingMenuLoad = processingMenuLoad;
    }

    public boolean isCompleteMenuLoad() {
        return completeMenuLoad;
    }

    public void setCompleteMenuLoad(boolean completeMenuLoad) {
        this.completeMenuLoad = completeMenuLoad;
    }

    @Override
    public String toString() {
        return
                "MenuListResponse{" +
                        "content = '" + content + '\'' +
                        ",success = '" + success + '\'' +
                        ",processingMenuLoad = '" + processingMenuLoad + '\'' +
                        ",completeMenuLoad = '" + completeMenuLoad + '\'' +
                        "}";
    }
}
