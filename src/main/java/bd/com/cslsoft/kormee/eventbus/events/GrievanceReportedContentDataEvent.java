package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;

import java.util.List;

/**
 * Carries the grievances reported to the user from the screen that loaded them to the fragment
 * that shows them. success is false when the load failed.
 */
public class GrievanceReportedContentDataEvent {
    private boolean success;
    private List<ReportedGrievancesContentItem> reportedGrievancesContentItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ReportedGrievancesContentItem> getReportedGrievancesContentItems() {
        return reportedGrievancesContentItems;
    }

    public void setReportedGrievancesContentItems(List<ReportedGrievancesContentItem> reportedGrievancesContentItems) {
        this.reportedGrievancesContentItems = reportedGrievancesContentItems;
    }
}
