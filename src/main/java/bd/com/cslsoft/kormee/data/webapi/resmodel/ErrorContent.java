package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The "errorContent" object of a failed reply. errorMessage is null when the key is absent.
 */
public class ErrorContent {

    @SerializedName("errorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return
                "ErrorContent{" +
                        "errorMessage = '" + errorMessage + '\'' +
                        "}";
    }
}
