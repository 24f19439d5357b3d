package bd.com.cslsoft.kormee.view.fragments.listener;

/**
 * Host callback carrying an approve or reject decision, its comment, and a refresh flag.
 */
public interface ApprovalFragmentInteractionListener {
    void onClickApprovalRejectFragment(String type, String Id, String comment, boolean isUpdateData);
}
