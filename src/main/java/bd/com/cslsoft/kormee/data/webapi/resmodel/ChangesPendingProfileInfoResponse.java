/*
 * Wraps the reply for pending profile changes: a numeric code, an action string, a success flag
 * from the key "status" and a single ChangesPendingProfileInfoContent object under "content".
 * Unlike the yearly attendance reply, "content" here is one object rather than a list, and there
 * is no error object.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class ChangesPendingProfileInfoResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("action")
    private String action;

    /**
     * Read from "status"; a reply without that key leaves it false.
     */
    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private ChangesPendingProfileInfoContent changesPendingProfileInfoContent;

    public void setChangesPendingProfileInfoContent(ChangesPendingProfileInfoContent changesPendingProfileInfoContent) {
        this.changesPendingProfileInfoContent = changesPendingProfileInfoContent;
    }

    public ChangesPendingProfileInfoContent getChangesPendingProfileInfoContent() {
        return changesPendingProfileInfoContent;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Prints the content first and labels the flag "status" after its JSON key, not its field
     * name.
     */
    @Override
    public String toString(){
        return "ChangesPendingProfileInfoResponse{" + 
                "changesPendingProfileInfoContent = '" + changesPendingProfileInfoContent + '\'' + 
                ",code = '" + code + '\'' + 
                ",action = '" + action + '\'' + 
                ",status = '" + success + '\'' + 
                "}";
    }
}
