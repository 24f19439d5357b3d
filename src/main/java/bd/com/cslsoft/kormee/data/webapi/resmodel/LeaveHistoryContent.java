/*
 * Groups a leave-history payload from the web API: the list of leave entries, the leave totals,
 * and the start and end dates of the leave year. Gson maps each from its SerializedName key; the
 * list comes from the key leaveHistory. The list can be replaced whole through the setter or grown
 * one item at a time through addDataToList. The getter returns that same list object, so changes
 * made through it show up here.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryContent {

    @SerializedName("leaveHistory")
    private List<LeaveHistoryContentListItem> leaveHistoryContentList;

    /**
     * A plain int, like consumedLeave below, so a missing key reads as 0 rather than null.
     */
    @SerializedName("totalLeave")
    private int totalLeave;

    @SerializedName("consumedLeave")
    private int consumedLeave;

    @SerializedName("leaveYearStartDate")
    private String leaveYearStartDate;

    @SerializedName("leaveYearEndDate")
    private String leaveYearEndDate;

    public void setLeaveHistoryContentList(List<LeaveHistoryContentListItem> leaveHistoryContentList) {
        this.leaveHistoryContentList = leaveHistoryContentList;
    }

    public List<LeaveHistoryContentListItem> getLeaveHistoryContentList() {
        return leaveHistoryContentList;
    }

    /**
     * If the list is still null, as after construction or when the JSON had no leaveHistory key, a
     * new ArrayList is created first. Otherwise the item is appended to whatever list is already
     * held, including one set by Gson or the setter.
     */
    public void addDataToList(LeaveHistoryContentListItem item) {
        if (leaveHistoryContentList == null) {
            leaveHistoryContentList = new ArrayList<>();
        }
        leaveHistoryContentList.add(item);
    }

    public void setTotalLeave(int totalLeave) {
        this.totalLeave = totalLeave;
    }

    public int getTotalLeave() {
        return totalLeave;
    }

    public void setConsumedLeave(int consumedLeave) {
        this.consumedLeave = consumedLeave;
    }

    public int getConsumedLeave() {
        return consumedLeave;
    }

    public String getLeaveYearStartDate() {
        return leaveYearStartDate;
    }

    public void setLeaveYearStartDate(String leaveYearStartDate) {
        this.leaveYearStartDate = leaveYearStartDate;
    }

    public String getLeaveYearEndDate() {
        return leaveYearEndDate;
    }

    public void setLeaveYearEndDate(String leaveYearEndDate) {
        this.leaveYearEndDate = leaveYearEndDate;
    }

    @Override
    public String toString() {
        // Prints the whole list through each item's own toString, then the two counts unquoted and
        // the dates quoted.
        return "LeaveHistoryContent{" +
                "leaveHistoryContentList=" + leaveHistoryContentList +
                ", totalLeave=" + totalLeave +
                ", consumedLeave=" + consumedLeave +
                ", leaveYearStartDate='" + leaveYearStartDate + '\'' +
                ", leaveYearEndDate='" + leaveYearEndDate + '\'' +
                '}';
    }
}
