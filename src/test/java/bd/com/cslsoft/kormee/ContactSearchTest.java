/*
 * Drives the Contacts screen and the member search through the real activities under Robolectric,
 * logging in through AppDriver against the server started before each test. Each test reaches its
 * screen from the side drawer with DirectoryTest's openFromDrawer, waits for a list's adapter to
 * fill, lays the views out so rows exist, then checks row texts and follows taps into dialogs or
 * dial intents. The search helpers share one search activity: choose sets a spinner and its query,
 * searchFrom presses Search and returns the started MemberSearchActivity. Later choose calls
 * therefore change the same form, and each new search starts a new result activity.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.view.activities.ContactActivity;
import bd.com.cslsoft.kormee.view.activities.MemberSearchActivity;
import bd.com.cslsoft.kormee.view.dialogs.AmbulanceContactDialog;
import bd.com.cslsoft.kormee.view.dialogs.HospitalsContactDialog;
import bd.com.cslsoft.kormee.view.dialogs.PoliceContactDialog;
import bd.com.cslsoft.kormee.view.dialogs.ViewDetailsDialog;

import static bd.com.cslsoft.kormee.DirectoryTest.layout;
import static bd.com.cslsoft.kormee.DirectoryTest.openFromDrawer;
import static bd.com.cslsoft.kormee.DirectoryTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts (the company's contact groups and emergency lists) and the advance search. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {

    /**
     * The server is started before every test, since each test logs in and loads its lists from
     * it.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    /**
     * A worker opens Contacts: the company's groups; an emergency row's details open in
     * ViewDetailsDialog with call; the Police, Hospitals and Ambulance tiles open their dialogs.
     */
    @Test
    public void contactsShowTheCompanysGroupsAndEmergencyListsWithCall() {
        // The worker's login returns the home activity, and its drawer item nav_contacts opens
        // Contacts, which the next line checks is a ContactActivity.
        Activity contacts = openFromDrawer(AppDriver.login("01711000006", "MKCL"), R.id.nav_contacts);
        assertTrue(contacts instanceof ContactActivity);
        RecyclerView groups = contacts.findViewById(R.id.rv_contactGroupTitle);
        // The group list fills only after the activity has started, so the test waits for a first
        // item; without the wait the assertions below could read an empty adapter.
        AppDriver.waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        // Layout is needed because findViewHolderForAdapterPosition returns only rows that are
        // laid out; the lookups at positions 0 and 2 below rely on it.
        layout(contacts);
        assertEquals(Arrays.asList("Emergency Contact", "Company Contact", "Department Heads"), rowTexts(groups, R.id.txt_groupTitle));
        // Each group row holds its own nested RecyclerView of titles; by the order checked above,
        // position 0 is the emergency group.
        RecyclerView emergency = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_contact_row_title);
        assertEquals(Arrays.asList("Ambulance", "Hospital", "Police", "RAB", "Fire Service"), rowTexts(emergency, R.id.txt_rowTitle));
        RecyclerView heads = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_contact_row_title);
        // Only the third entry of the department heads group is checked.
        assertEquals("Production - Kamal Hossain", rowTexts(heads, R.id.txt_rowTitle).get(2));

        // Position 2 is Police in the emergency order checked above, so its View details link
        // should open the police numbers.
        emergency.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txt_viewDetails).performClick();
        AppDriver.pass(100);
        // shownDialog finds the dialog by its FILTER_DIALOG tag, and assertOpens uses the same
        // lookup for the three tile dialogs.
        DialogFragment details = shownDialog(contacts);
        assertTrue(details instanceof ViewDetailsDialog);
        // The numbers list lives in the dialog's own window, not in the activity's views, so the
        // dialog's decor view is laid out and searched.
        View sheet = details.getDialog().getWindow().getDecorView();
        layout(sheet);
        RecyclerView numbers = sheet.findViewById(R.id.rv_view_details);
        assertEquals(Arrays.asList("Tongi East Police Station", "Industrial Police, Gazipur"), rowTexts(numbers, R.id.txt_rabBranchName));
        // Tapping the first branch's number should start a dial intent, which is read from the
        // application's shadow as the next started activity.
        numbers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_rabBranchContactNumber).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01713-400301", dial.getDataString());
        // Done is pressed so the details dialog is gone before the tiles are tapped, because
        // assertOpens looks its dialogs up by the same tag.
        details.getDialog().findViewById(R.id.doneButton).performClick();
        AppDriver.pass(100);

        assertOpens(contacts, R.id.ll_Police_contact, PoliceContactDialog.class);
        assertOpens(contacts, R.id.ll_Hospital_contact, HospitalsContactDialog.class);
        assertOpens(contacts, R.id.ll_Ambulance_contact, AmbulanceContactDialog.class);
    }

    /**
     * Department "production" and Gender "female" find the two women of Production, with call;
     * Blood Group "AB+" instead finds nobody and shows the empty view.
     */
    @Test
    public void searchByTwoCategoriesListsTheMembersMatchingBoth() {
        Activity search = openSearch();
        // Entry 2 of the first spinner is paired with the value production; entries count the
        // spinner's items, and openSearch checks there are 7 of them.
        choose(search, R.id.spinner_1, R.id.search_category, 2, "production");
        // Entry 5 of the second spinner with female narrows the result to members matching both
        // pairs.
        choose(search, R.id.categoryNameSpinner, R.id.second_search_category, 5, "female");
        Activity found = searchFrom(search);
        RecyclerView members = found.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> members.getAdapter().getItemCount() > 0);
        layout(found);
        assertEquals(Arrays.asList("Moushumi Begum", "Shirin Sultana"), rowTexts(members, R.id.userName));
        assertEquals(Arrays.asList("Sewing Helper", "Sewing Operator"), rowTexts(members, R.id.userDesignation));
        // Row 1 is the second member listed; tapping its phone row dials that member's number.
        members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000006", dial.getDataString());

        // Only the second pair changes. The first still holds production from the earlier choose
        // call, because the same search activity is reused.
        choose(search, R.id.categoryNameSpinner, R.id.second_search_category, 4, "AB+");
        Activity none = searchFrom(search);
        View empty = none.findViewById(R.id.ll_no_records_found);
        // The empty view shows only once the reply is handled, so the test waits on its visibility
        // rather than on the list.
        assertTrue(AppDriver.waitUntil(empty::isShown));
        assertEquals(View.GONE, none.findViewById(R.id.recycler_view).getVisibility());
    }

    /**
     * The spinners' category names are sent as the server's category ids; a spinner left at its
     * hint sends no id, so only the first pair filters; with no value typed the screen asks for
     * one and opens nothing.
     */
    @Test
    public void searchSendsTheChosenCategoriesIds() {
        Activity search = openSearch();
        // Search is pressed before any value is typed, so it should show a toast and start
        // nothing; peekNextStartedActivity checks this without consuming anything.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("Please fill at least one category !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Only the first pair is filled. The second spinner stays at its hint, so its type and
        // value are sent as empty strings, not null.
        choose(search, R.id.spinner_1, R.id.search_category, 1, "operator");
        Activity found = searchFrom(search);
        Intent sent = found.getIntent();
        assertEquals(Arrays.asList("2", "operator", "", ""), Arrays.asList(sent.getStringExtra(ExtraKey.FIRST_CATEGORY_TYPE),
                sent.getStringExtra(ExtraKey.FIRST_CATEGORY_VALUE), sent.getStringExtra(ExtraKey.SECOND_CATEGORY_TYPE),
                sent.getStringExtra(ExtraKey.SECOND_CATEGORY_VALUE)));
        RecyclerView members = found.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> members.getAdapter().getItemCount() > 0);
        layout(found);
        assertEquals(Arrays.asList("Abdul Karim", "Mizanur Rahman", "Shirin Sultana"), rowTexts(members, R.id.userName));

        // Entry 6 of the second spinner is sent as id 7 and entry 1 of the first was sent as id 2,
        // so the ids are mapped from the categories and are not simply spinner positions.
        choose(search, R.id.categoryNameSpinner, R.id.second_search_category, 6, "01711000013");
        sent = searchFrom(search).getIntent();
        assertEquals("7", sent.getStringExtra(ExtraKey.SECOND_CATEGORY_TYPE));
        assertEquals("2", sent.getStringExtra(ExtraKey.FIRST_CATEGORY_TYPE));
    }

    /** A regular employee opens Search from the side menu; the categories fill both spinners. */
    private static Activity openSearch() {
        // A different employee login from the Contacts test. The first spinner gets its adapter
        // only when the categories arrive, hence the wait before the count of 7 is checked.
        Activity search = openFromDrawer(AppDriver.login("01711000005", "MKCL"), R.id.nav_search);
        Spinner first = search.findViewById(R.id.spinner_1);
        AppDriver.waitUntil(() -> first.getAdapter() != null);
        assertEquals(7, first.getAdapter().getCount());
        layout(search);
        return search;
    }

    /** Picks a category in a spinner and types its value. */
    private static void choose(Activity search, int spinnerId, int valueId, int category, String value) {
        ((Spinner) search.findViewById(spinnerId)).setSelection(category);
        ((SearchView) search.findViewById(valueId)).setQuery(value, false);
        // The screen is laid out again after the selection and query change, before any search is
        // pressed.
        layout(search);
        AppDriver.pass(100);
    }

    /**
     * Presses Search and takes the activity it started from AppDriver.next. Unless that activity
     * is a MemberSearchActivity, the test fails here.
     */
    private static Activity searchFrom(Activity search) {
        search.findViewById(R.id.btn_search).performClick();
        Activity found = AppDriver.next();
        assertTrue(found instanceof MemberSearchActivity);
        return found;
    }

    /**
     * Returns null when no fragment with the FILTER_DIALOG tag is attached; assertOpens relies on
     * this to show that Done closed the dialog.
     */
    private static DialogFragment shownDialog(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
    }

    /** Taps a tile; its dialog lists its numbers; Done closes it. */
    private static void assertOpens(Activity contacts, int tileId, Class<? extends DialogFragment> type) {
        contacts.findViewById(tileId).performClick();
        AppDriver.pass(100);
        DialogFragment dialog = shownDialog(contacts);
        assertTrue(type.isInstance(dialog));
        // The dialog must be showing on screen, not only attached as a fragment.
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.doneButton).performClick();
        AppDriver.pass(100);
        // After Done the tag lookup must come back null, so the next tile starts with no dialog
        // present.
        assertNull(shownDialog(contacts));
    }
}
