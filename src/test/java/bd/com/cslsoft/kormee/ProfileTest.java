/*
 * Robolectric tests of profile info, its edit dialog, the pending-change view and the history
 * screen. Each test logs in through AppDriver and either taps the drawer's profile header or
 * builds ProfileInfoActivity from an intent for another user. waitForProfile then holds until
 * every section row has been laid out. Checks compare AppDriver.describe dumps or gathered view
 * texts against expected blocks of lines. Edits go through the dialog fragment tagged
 * FILTER_DIALOG: submit taps Submit, reads the alert's message, taps Ok and waits until the busy
 * dialog has closed and no dialog fragment remains. The tall screen qualifier is needed, because
 * waitForProfile requires one child view per section.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.view.activities.ProfileHistoryActivity;
import bd.com.cslsoft.kormee.view.activities.ProfileInfoActivity;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;
import bd.com.cslsoft.kormee.view.dialogs.ChangesPendingProfileInfoDialog;
import bd.com.cslsoft.kormee.view.dialogs.EditProfileInfoDialog;
import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Profile info, its edit with pending changes, and the history tab, from the drawer's profile
 * header against stubs/server. The screen is tall enough for every section and year to be laid out
 * at once (the profile's sections must all show even when they fit the screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, as these tests only read what the app shows.
        AppDriver.startServer();
    }

    @Test
    public void profileShowsDetailsBySectionAndZoomsThePictureOnTap() {
        Activity profile = openOwnProfile("01711000004");
        String screen = AppDriver.describe(profile);

        // describe puts each view's text on its own line, indented by two spaces.
        assertTrue(screen, screen.contains("Farhana Rahman\n  HR Executive"));
        assertEquals("farhana.rahman@mkcl.example.com", text(profile, R.id.tv_email));
        assertEquals("Mirpur 10, Dhaka", text(profile, R.id.tv_location));
        RecyclerView sections = profile.findViewById(R.id.rev_profile_data_list);
        // Four sections are expected; the dump checks below test their contents in order.
        assertEquals(4, sections.getAdapter().getItemCount());
        assertTrue(screen, screen.contains("Official Information\n  Employee ID\n  1004"));
        assertTrue(screen, screen.contains("Supervisor\n  Nasreen Akter"));
        assertTrue(screen, screen.contains("Personal Information\n  Gender\n  Female\n  Date of Birth\n  18 Apr 1992"));
        assertTrue(screen, screen.contains("Emergency Contact"));
        assertTrue(screen, screen.contains("Education\n  BBA (HRM)\n  North South University (2015)"));
        // With no request outstanding, the pending label is hidden.
        assertFalse(profile.findViewById(R.id.tvChangesPending).isShown());

        ImageViewZoom picture = profile.findViewById(R.id.imgMemberProfileImage);
        picture.performClick();
        // A tap zooms the picture to scale 2; a second tap zooms it back out.
        assertTrue(picture.isZoomed());
        assertEquals(2f, picture.getScaleX(), 0f);
        picture.performClick();
        assertFalse(picture.isZoomed());
    }

    @Test
    public void anEditIsSentAndShownAsPending() {
        Activity profile = openOwnProfile("01711000005");
        EditProfileInfoDialog edit = openEditDialog(profile);
        Dialog sheet = edit.getDialog();
        // The dialog opens filled with the profile's current name and number.
        assertEquals("Tanvir Ahmed", ((EditText) sheet.findViewById(R.id.edtProfileName)).getText().toString());
        assertEquals("01711000005", ((EditText) sheet.findViewById(R.id.edtContactNumber)).getText().toString());

        // A new name that extends the current one is a change too.
        ((EditText) sheet.findViewById(R.id.edtProfileName)).setText("Tanvir Ahmed Khan");
        ((EditText) sheet.findViewById(R.id.edtEmail)).setText("tanvir.a@example.com");
        // submit returns the alert's message and has already tapped its Ok.
        assertEquals("Your profile change request has been sent for approval", submit(profile, sheet));

        // Once the reload lands, the pending label shows and editing is turned off.
        assertTrue(AppDriver.waitUntil(() -> profile.findViewById(R.id.tvChangesPending).isShown()));
        assertFalse(profile.findViewById(R.id.imvEditProfile).isEnabled());
        // The tap does nothing until the pending request's details have arrived, so it is repeated.
        assertTrue(AppDriver.waitUntil(() -> {
            if (dialog(profile) == null) {
                profile.findViewById(R.id.tvChangesPending).performClick();
            }
            return dialog(profile) instanceof ChangesPendingProfileInfoDialog;
        }));
        View pending = dialog(profile).getDialog().getWindow().getDecorView();
        // texts lists every shown text one per line; for each field the old value comes before the
        // requested one.
        String shown = texts(pending);
        assertTrue(shown, shown.contains("Requested on "));
        assertTrue(shown, shown.contains("Name\nTanvir Ahmed\nTanvir Ahmed Khan\nContact Number\n01711000005\n"
                + "Email\ntanvir.ahmed@mkcl.example.com\ntanvir.a@example.com\nAddress\nMohakhali DOHS, Dhaka\n"));
    }

    @Test
    public void editChecksItsFieldsAndShowsTheServersRefusal() {
        Activity profile = openOwnProfile("01711000004");
        EditProfileInfoDialog edit = openEditDialog(profile);
        Dialog sheet = edit.getDialog();
        View submit = sheet.findViewById(R.id.btnSubmit);
        EditText name = sheet.findViewById(R.id.edtProfileName);
        EditText contact = sheet.findViewById(R.id.edtContactNumber);

        // Submit stays off until a field differs from the profile, and goes off again when undone.
        assertFalse(submit.isEnabled());
        name.setText("Farhana");
        assertTrue(submit.isEnabled());
        name.setText("Farhana Rahman");
        assertFalse(submit.isEnabled());

        name.setText("");
        // An empty name is refused with this message, and no pending label appears.
        assertEquals("Name is required", submit(profile, sheet));
        assertFalse(profile.findViewById(R.id.tvChangesPending).isShown());

        // Submitting closed the dialog, so it is opened again for the second check.
        sheet = openEditDialog(profile).getDialog();
        ((EditText) sheet.findViewById(R.id.edtContactNumber)).setText("12345");
        assertEquals("Contact number must be a mobile number such as 01711000000", submit(profile, sheet));
        // A refused edit leaves the edit button enabled.
        assertFalse(profile.findViewById(R.id.tvChangesPending).isShown());
        assertTrue(profile.findViewById(R.id.imvEditProfile).isEnabled());
    }

    @Test
    public void historyShowsCareerEventsByYearLatestFirst() {
        Activity profile = openOwnProfile("01711000006");
        profile.findViewById(R.id.nav_history).performClick();
        Activity history = AppDriver.next();
        assertTrue(history instanceof ProfileHistoryActivity);
        RecyclerView years = history.findViewById(R.id.rv_parent);
        assertTrue(AppDriver.waitUntil(() -> years.getAdapter().getItemCount() > 0));
        String screen = AppDriver.describe(history);

        // One row for each year with an event: four here, latest first.
        assertEquals(4, years.getAdapter().getItemCount());
        assertTrue(screen, screen.contains("Shirin Sultana\n  Sewing Operator"));
        assertTrue(screen, screen.contains("2024\n  Training\n  20 May 2024: Fire safety and evacuation drill\n"
                + "  2023\n  Increment\n  01 Dec 2023: Minimum wage revision, gross 9,800 to 12,500\n"
                + "  2021\n  Promotion\n  01 Feb 2021: Sewing Helper to Sewing Operator\n"
                + "  2020\n  Joined\n  15 Jan 2020: Joined as Sewing Helper, Production\n"));
    }

    /**
     * A team leader looking at a member of the team (as the team and directory screens open it)
     * may see the member's attendance and leave but not the financials; the history screen's bar
     * follows the permissions the profile stored.
     */
    @Test
    public void aColleaguesProfileShowsOnlyThePermittedTabs() {
        // Logs in as the team leader, then opens the member's profile with an intent like the team
        // and directory screens send.
        AppDriver.login("01711000003", "MKCL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileInfoActivity.class);
        intent.putExtra(ExtraKey.USER_ID, "1006");
        intent.putExtra(ExtraKey.USER_NAME, "Shirin Sultana");
        intent.putExtra(ExtraKey.USER_DESIGNATION, "Sewing Operator");
        // The cast picks the String overload of putExtra, so the image extra is stored as a null
        // String.
        intent.putExtra(ExtraKey.USER_IMAGE, (String) null);
        Activity profile = Robolectric.buildActivity(ProfileInfoActivity.class, intent).setup().get();
        waitForProfile(profile);
        assertTrue(AppDriver.describe(profile).contains("Supervisor\n  Kamal Hossain"));
        assertTrue(profile.findViewById(R.id.nav_leave).isShown());
        assertFalse(profile.findViewById(R.id.nav_finance).isShown());
        AppDatabase db = AppDatabase.getDatabase(profile);
        // Waits for at least five stored profile bottom menu rows, the permissions the history
        // screen's bar reads.
        assertTrue(AppDriver.waitUntil(() -> db.getMenuTableDao().getMenusByMenuType(MenuType.PROFILE_BOTTOM_MENU.value()).size() >= 5));

        profile.findViewById(R.id.nav_history).performClick();
        Activity history = AppDriver.next();
        RecyclerView years = history.findViewById(R.id.rv_parent);
        assertTrue(AppDriver.waitUntil(() -> years.getAdapter().getItemCount() > 0));
        assertTrue(AppDriver.describe(history).contains("Shirin Sultana\n  Sewing Operator"));
        // The history bar shows attendance and leave but not finance, the same as the profile's
        // bar.
        assertTrue(history.findViewById(R.id.nav_attendance).isShown());
        assertTrue(history.findViewById(R.id.nav_leave).isShown());
        assertFalse(history.findViewById(R.id.nav_finance).isShown());
    }

    // ---- steps ----

    /** Logs in and opens the own profile from the drawer's profile header. */
    private static Activity openOwnProfile(String phone) {
        Activity home = AppDriver.login(phone, "MKCL");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The header view comes from the NavigationView; the profile entry is tapped inside it.
        drawer.getHeaderView(0).findViewById(R.id.ll_profile).performClick();
        Activity profile = AppDriver.next();
        assertTrue(profile instanceof ProfileInfoActivity);
        waitForProfile(profile);
        return profile;
    }

    private static void waitForProfile(Activity profile) {
        RecyclerView sections = profile.findViewById(R.id.rev_profile_data_list);
        // Requires a child view for each item, which needs a screen tall enough to lay out all
        // sections.
        assertTrue(AppDriver.waitUntil(() -> sections.getAdapter().getItemCount() > 0
                && sections.getChildCount() == sections.getAdapter().getItemCount()));
    }

    private static EditProfileInfoDialog openEditDialog(Activity profile) {
        profile.findViewById(R.id.imvEditProfile).performClick();
        // The dialog fragment is added asynchronously, so the test polls for it under its tag.
        assertTrue(AppDriver.waitUntil(() -> dialog(profile) instanceof EditProfileInfoDialog));
        return (EditProfileInfoDialog) dialog(profile);
    }

    /**
     * Taps Submit, returns the message the alert shows and taps its Ok, which reloads the
     * profile (behind the busy dialog).
     */
    private static String submit(Activity profile, Dialog sheet) {
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Both the server's refusal and a field check end in the same AlertDialog, so one path
        // reads either message.
        assertTrue(AppDriver.waitUntil(() -> dialog(profile) instanceof AlertDialog));
        Dialog alert = dialog(profile).getDialog();
        String message = ((TextView) alert.findViewById(R.id.tvMessage)).getText().toString();
        alert.findViewById(R.id.yesButton).performClick();
        // Waits until the latest dialog is a closed ProgressDialog and no tagged fragment remains,
        // so the profile reload is done before the test goes on.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing() && dialog(profile) == null));
        return message;
    }

    private static DialogFragment dialog(Activity activity) {
        // Returns null when no fragment holds the tag.
        return (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a view shows, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and their whole subtree are skipped, so collapsed parts add no lines.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so blank fields add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
