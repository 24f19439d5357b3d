package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The "content" object of a CommonResponse: the server's message about the update just made.
 */
public class CommonContent {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return
                "CommonContent{" +
                        "message = '" + message + '\'' +
                        "}";
    }
}
