/*
 * Fetches a company's contact groups from the web API and passes them to the contact view. The
 * constructor builds the ContactService against the company base URL, which comes from the view's
 * context. getContact checks connectivity, shows loading, and posts the company ID with the stored
 * token. Emergency contacts are then tagged by mapData, and one of three outcomes reaches
 * loadContactInfo on the main thread. checkHTTP401 only logs, and none of the lifecycle methods do
 * anything.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactInfoContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactInfoResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactListItem;
import bd.com.cslsoft.kormee.data.webapi.services.ContactService;
import bd.com.cslsoft.kormee.mvp.contractor.ContactContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ContactPresenter implements ContactContractor.ContactPresenter {
    private static String TAG = ContactPresenter.class.getName();

    private ContactContractor.ContactView contactView;
    private AlertDialogManager dialogManager;//To show error
    private ContactService contactService;

    /**
     * The view must already be able to supply a context here, because both the service base URL
     * and the dialog manager are built from it.
     */
    public ContactPresenter(ContactContractor.ContactView contactView) {
        this.contactView = contactView;
        this.contactService = ServiceFactory
                .createService(ContactService.class, ConnectionString.companyBaseUrl(contactView.context()));
        this.dialogManager = new AlertDialogManager(contactView.context());
    }

    @Override
    public void getContact(String organizationId) {

        // When offline, the method returns before showLoading, so the view gets no loading
        // indicator and no loadContactInfo callback, only the alert.
        if (!Connection.isConnectingToInternet(contactView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        contactView.showLoading();

        // The body holds one property: organizationId "12" gives {"companyID":"12"}. The token is
        // read from preferences on every call, so a newly stored token is picked up by the next
        // request.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID", organizationId);

        // The mapData step sits above observeOn, so contacts are tagged before results move to the
        // main thread, and the view only ever sees the tagged list.
        contactService.contactInfoList(jsonObject, contactView.sharedPrefsHandler().getToken())
                .map(contactInfoResponse -> mapData(contactInfoResponse))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactInfoResponse -> {
                    Log.i(TAG, contactInfoResponse.toString());
                    // The status flag is true with content, true with null content, or false; only
                    // the first passes data, and the last gives the view no message at all.
                    if (contactInfoResponse != null && contactInfoResponse.isStatus()) {
                        if (contactInfoResponse.getContent() != null) {
                            // Loading is not hidden on this path; the completion callback below
                            // does it once the single response has been delivered.
                            contactView.loadContactInfo(true, contactInfoResponse.getContent(), null);
                        } else {
                            contactView.hideLoading();
                            contactView.loadContactInfo(false, null, "no record founds");
                        }
                    } else {
                        contactView.loadContactInfo(false, null, null);
                    }
                }, throwable -> {
                    // An error ends the stream without reaching the completion callback, so
                    // loading is hidden here first, then the 401 check runs, then the view gets
                    // the throwable's message.
                    contactView.hideLoading();
                    checkHTTP401(throwable);
                    contactView.loadContactInfo(false, null, throwable.getMessage());
                    Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    contactView.hideLoading();
                });
    }

    @Override
    public void checkHTTP401(Throwable t) {
        // A 401 is only logged here; unlike a logout flow, nothing on the view or in preferences
        // is changed.
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "checkHTTP401");

        } else {
            Log.e(TAG, "others");
        }
    }

    // Marks every contact of the "Emergency Contact" group as showing details and records its group index
    private ContactInfoResponse mapData(ContactInfoResponse bdAddressResponse) {
        // For content [Office, Emergency Contact], only index 1 matches, so each contact in that
        // group gets viewDetails true and parent position 1, while Office contacts stay untouched.
        if (bdAddressResponse != null && bdAddressResponse.getContent() != null) {
            for (int i = 0; i < bdAddressResponse.getContent().size(); i++) {
                ContactInfoContentItem contentItem = bdAddressResponse.getContent().get(i);
                // The match is exact and case-sensitive after trimming outer spaces, so "
                // Emergency Contact " matches but "emergency contact" does not.
                if (contentItem.getGroupTitle().trim().equals("Emergency Contact")) {
                    for (ContactListItem contactListItem : contentItem.getContactList()) {
                        contactListItem.setViewDetails(true);
                        contactListItem.setParentPostion(i);
                    }
                }
            }
        }
        // The same response object is returned, changed in place; a null response or one without
        // content passes through unchanged.
        return bdAddressResponse;
    }

    /**
     * The lifecycle hooks are empty; the request subscription is not kept, so nothing is disposed
     * when the view pauses or is destroyed.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void strop() {

    }

    @Override
    public void destroy() {

    }
}
