/*
 * Declares the approval screen contract. The presenter fetches pending transfer, promotion,
 * increment, leave and attendance items plus an outline, and it approves or rejects single
 * records. The view receives each pending kind as a list with a success flag and message, and it
 * receives status-update results through a separate callback.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingApprovalOutlineDataItemItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingTransferApprovalDataListItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface ApprovalContractor {
    interface ApprovalView extends BaseView {
        void loadPendingTransferApproval(boolean isSuccessful, List<PendingTransferApprovalDataListItem> dataListItem, String responseMessage);

        void loadPendingPromotionApproval(boolean isSuccessful, List<PendingPromotionApprovalDataListItem> dataListItem, String responseMessage);

        void loadPendingIncrementApproval(boolean isSuccessful, List<PendingIncrementApprovalDataListItem> dataListItem, String responseMessage);

        void loadPendingLeaveApproval(boolean isSuccessful, List<PendingLeaveApprovalDataListItem> dataListItem, String responseMessage);

        void loadPendingAttendanceApproval(boolean isSuccessful, List<PendingAttendanceApprovalDataListItem> dataListItem, String responseMessage);

        /**
         * Outline items use their own model type, PendingApprovalOutlineDataItemItem, apart from
         * the five per-kind list types.
         */
        void loadPendingApprovalOutline(boolean isSuccessful, List<PendingApprovalOutlineDataItemItem> dataListItem, String responseMessage);

        /**
         * Unlike the list callbacks, this one carries a status string beside the success flag and
         * message, and it has no list.
         */
        void responseOfUpdatingTaskStatus(boolean isSuccessful, String message, String status);

        void onLogout();

    }

    interface ApprovalPresenter extends BasePresenter {
        /**
         * The six getPending requests take no arguments, so the caller does not choose whose
         * pending items are fetched.
         */
        void getPendingTransferApproval();

        void getPendingPromotionApproval();

        void getPendingIncrementApproval();

        void getPendingLeaveApproval();

        void getPendingAttendanceApproval();

        void getPendingApprovalOutline();

        /**
         * Every update takes the record id, a comment and the same isApproved flag.
         */
        void updateLeaveStatus(String leaveId, String comment, boolean isApproved);

        void updateAttendanceStatus(String attendanceId, String comment, boolean isApproved);

        void updatePromotionStatus(String promotionID, String comment, boolean isApproved);

        void updateIncrementStatus(String incrementID, String comment, boolean isApproved);

        void updateTransferStatus(String transferId, String comment, boolean isApproved);

        /**
         * Takes the Throwable from a failed request. The view's onLogout, by contrast, takes no
         * arguments.
         */
        void checkHTTP401(Throwable t);
    }
}
