/*
 * Carries two figures from a reply, one for the previous month and one for the current month. Both
 * are kept as the text the server sends, so any comparison needs parsing first.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AverageDailyLateAttendanceContent {

    @SerializedName("lastMonthValue")
    private String lastMonthValue;

    @SerializedName("currentMonthValue")
    private String currentMonthValue;

    public void setLastMonthValue(String lastMonthValue) {
        this.lastMonthValue = lastMonthValue;
    }

    public String getLastMonthValue() {
        return lastMonthValue;
    }

    public void setCurrentMonthValue(String currentMonthValue) {
        this.currentMonthValue = currentMonthValue;
    }

    public String getCurrentMonthValue() {
        return currentMonthValue;
    }

    /**
     * Its label is "Content{", the same label the Content class prints, so a log line alone does
     * not tell the two apart.
     */
    @Override
    public String toString(){
        return "Content{" + 
                "lastMonthValue = '" + lastMonthValue + '\'' + 
                ",currentMonthValue = '" + currentMonthValue + '\'' + 
                "}";
    }
}
