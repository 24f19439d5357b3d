/*
 * Runs the bulletin, document, survey, advice, compliance and safety screens end to end under
 * Robolectric. Each test logs in through AppDriver, opens a screen from a home tile or a drawer
 * item, and waits for server data to fill its tabs and lists. It then taps rows into detail
 * activities and checks their text, the web view's loaded address or the HTML loaded into it. The
 * helpers at the bottom follow one pattern: poll with AppDriver.waitUntil until a view or fragment
 * exists, then act on it. rowTexts binds each adapter item into a fresh holder and so also reads
 * rows that are off screen, while row and tapRow need a real holder that is laid out.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import bd.com.cslsoft.kormee.view.activities.AdviceActivity;
import bd.com.cslsoft.kormee.view.activities.AdviceCategoryActivity;
import bd.com.cslsoft.kormee.view.activities.AdviceCategoryListActivity;
import bd.com.cslsoft.kormee.view.activities.AdviceShowRTFActivity;
import bd.com.cslsoft.kormee.view.activities.BulletinActivity;
import bd.com.cslsoft.kormee.view.activities.BulletinActivityOld;
import bd.com.cslsoft.kormee.view.activities.BulletinDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.ComplianceActivity;
import bd.com.cslsoft.kormee.view.activities.DocumentDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.DocumentsActivity;
import bd.com.cslsoft.kormee.view.activities.SafetyActivity;
import bd.com.cslsoft.kormee.view.activities.SurveyActivity;
import bd.com.cslsoft.kormee.view.activities.SurveyDetailsActivity;
import bd.com.cslsoft.kormee.view.fragments.BulletinAnnouncementFragment;
import bd.com.cslsoft.kormee.view.fragments.BulletinNewsFragment;
import bd.com.cslsoft.kormee.view.fragments.FragmentCurrentSurvey;
import bd.com.cslsoft.kormee.view.fragments.FragmentPastSurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bulletin, documents, surveys, advice, compliance and safety, run from login against stubs/server.
 * Seed: stubs/server/stubserver/seed/content.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /** Farhana Rahman, RegularEmployee of MKCL: home tiles Bulletin, Document, Advice; drawer Survey. */
    private static final String EMPLOYEE = "01711000004";

    @Before
    public void setUp() throws Exception {
        // Every test logs in against this server, so it is started before each one.
        AppDriver.startServer();
        // The bulletin tabs get their lists as sticky events on the app-wide bus: none may be
        // left from an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void bulletinShowsOneTabPerCategoryWithItsItems() {
        // tile waits for the home view tagged Bulletin, clicks it and returns the started
        // activity, which is cast here to BulletinActivity.
        BulletinActivity bulletin = (BulletinActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Bulletin");
        TabLayout tabs = bulletin.findViewById(R.id.tabs);
        // Tabs are built from the category reply, so their count is awaited. This login gets four
        // tabs, while the other company's user gets two in BulletinActivity.
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 4));
        assertEquals("[News, Announcement, Acheivement, Circular]", tabTitles(tabs).toString());

        RecyclerView news = list(bulletin, BulletinNewsFragment.class);
        // The news fragment's list fills separately from the tabs, so its own count of 3 is
        // awaited after the tabs.
        assertTrue(AppDriver.waitUntil(() -> news.getAdapter().getItemCount() == 3));
        // Newest first; the bulletin dated after today is not published yet.
        assertEquals("[New cutting machines installed, Export order from a Nordic buyer, Blood donation camp]",
                rowTexts(news, R.id.title).toString());

        // Selecting tab 1 brings up the announcement page; list then polls until a
        // BulletinAnnouncementFragment has a view.
        tabs.getTabAt(1).select();
        RecyclerView announcements = list(bulletin, BulletinAnnouncementFragment.class);
        assertTrue(AppDriver.waitUntil(() -> announcements.getAdapter().getItemCount() == 2));
        assertEquals("[Eid holiday schedule, Fire drill on Thursday]", rowTexts(announcements, R.id.title).toString());
    }

    @Test
    public void bulletinActivityOldBuildsATabForEveryCategory() {
        // Padma Textiles has a Circular category that is not default. Nothing in the app opens
        // BulletinActivityOld (only the unused Base*Activity drawers), so it is started directly.
        AppDriver.login("01811000002", "PTL");
        // setup() takes the activity through create, start and resume. The login above runs first
        // so the activity starts with that user signed in.
        FragmentActivity old = Robolectric.buildActivity(BulletinActivityOld.class).setup().get();
        TabLayout tabs = old.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 3));
        assertEquals("[News, Announcement, Circular]", tabTitles(tabs).toString());

        tabs.getTabAt(2).select();
        // The page for tab 2 is found as the visible pager page rather than by fragment type.
        RecyclerView circular = visiblePageList(old);
        assertTrue(AppDriver.waitUntil(() -> circular.getAdapter().getItemCount() == 1));
        assertEquals("[Safety gear circular]", rowTexts(circular, R.id.title).toString());
    }

    @Test
    public void bulletinTabsAreOnlyForDefaultCategories() {
        // The same company's user reaches BulletinActivity from the drawer. Only two of its
        // categories become tabs here, against three in BulletinActivityOld.
        BulletinActivity bulletin = (BulletinActivity) drawer(AppDriver.login("01811000002", "PTL"), R.id.nav_bulletin);
        TabLayout tabs = bulletin.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 2));
        assertEquals("[News, Announcement]", tabTitles(tabs).toString());
        RecyclerView news = list(bulletin, BulletinNewsFragment.class);
        assertTrue(AppDriver.waitUntil(() -> news.getAdapter().getItemCount() == 1));
        assertEquals("[New dyeing unit opens]", rowTexts(news, R.id.title).toString());
    }

    @Test
    public void bulletinDetailsShowTheRtfBodyAsHtml() {
        BulletinActivity bulletin = (BulletinActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Bulletin");
        RecyclerView news = list(bulletin, BulletinNewsFragment.class);
        assertTrue(AppDriver.waitUntil(() -> news.getAdapter().getItemCount() == 3));

        // tapRow scrolls row 0 into view, clicks it and returns the activity it started.
        Activity details = tapRow(news, 0);
        assertTrue(details instanceof BulletinDetailsActivity);
        assertEquals("New cutting machines installed", text(details, R.id.bulletin_name));
        // loadedHtml waits until the web view has been given data, since the body is fetched and
        // converted after the details activity opens.
        String html = loadedHtml(details);
        // WordPad writes one paragraph a line: every line's text must be there.
        assertTrue(html, html.contains("<p><b>New cutting machines installed</b></p>"));
        assertTrue(html, html.contains("<p>Two automatic cutting machines started work on <i>Line 3</i> this week.</p>"));
        assertTrue(html, html.contains("<p>Operators will get training from <u>Monday</u>.</p>"));
    }

    @Test
    public void bulletinBodyThatIsNotRtfLeavesTheWebViewBlank() {
        BulletinActivity bulletin = (BulletinActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Bulletin");
        TabLayout tabs = bulletin.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 4));
        // A list reply goes to the tab selected when it arrives, so the first tab's list is awaited.
        RecyclerView news = list(bulletin, BulletinNewsFragment.class);
        // The adapter is checked for null first so the poll does not throw while the news fragment
        // has not yet set one.
        assertTrue(AppDriver.waitUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3));
        tabs.getTabAt(1).select();
        RecyclerView announcements = list(bulletin, BulletinAnnouncementFragment.class);
        assertTrue(AppDriver.waitUntil(() -> announcements.getAdapter().getItemCount() == 2));

        // The Eid notice is RTF with Bangla in \\u escapes and escaped braces and backslash.
        String eid = loadedHtml(tapRow(announcements, 0));
        assertTrue(eid, eid.contains("<p><b>\u0988\u09a6 \u09ae\u09cb\u09ac\u09be\u09b0\u0995</b></p>"));
        // The Java literal "HR\\Eid." holds a single backslash, so the escaped RTF backslash must
        // come out as one backslash and the escaped braces as plain braces.
        assertTrue(eid, eid.contains("before the holiday {see Circular 7}.") && eid.contains("HR\\Eid."));

        // The fire drill notice was uploaded as plain text: RtfReader rejects it and the page is blank.
        Activity drill = tapRow(announcements, 1);
        assertEquals("Fire drill on Thursday", text(drill, R.id.bulletin_name));
        // The wait in loadedHtml still needs a load to happen: blank means an empty string was
        // loaded, not that nothing was.
        assertEquals("", loadedHtml(drill));
    }

    @Test
    public void documentsShowCategoriesAsTabsWithTheirDocuments() {
        DocumentsActivity documents = (DocumentsActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Document");
        TabLayout tabs = documents.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 3));
        assertEquals("[Policies, Forms, Certificates]", tabTitles(tabs).toString());
        // Before any tab is picked, the first tab's page is the visible one.
        RecyclerView policies = visiblePageList(documents);
        assertTrue(AppDriver.waitUntil(() -> policies.getAdapter().getItemCount() == 3));
        assertEquals("[Leave Policy 2024, Code of Conduct, Anti-Harassment Policy]", rowTexts(policies, R.id.catagoryName).toString());

        tabs.getTabAt(1).select();
        RecyclerView forms = visiblePageList(documents);
        assertTrue(AppDriver.waitUntil(() -> forms.getAdapter().getItemCount() == 2));
        assertEquals("[Advance Salary Request Form, Leave Application Form]", rowTexts(forms, R.id.catagoryName).toString());

        // A category without documents shows the no-record notice.
        tabs.getTabAt(2).select();
        View page = visiblePage(documents);
        // The empty category's page shows its no-record text once the reply is handled, while its
        // list stays in place with an adapter of zero items.
        assertTrue(AppDriver.waitUntil(() -> page.findViewById(R.id.tv_no_record_found).getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void documentDetailsLoadTheDocumentAddressFromTheList() throws IOException {
        DocumentsActivity documents = (DocumentsActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Document");
        TabLayout tabs = documents.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 3));
        RecyclerView policies = visiblePageList(documents);
        assertTrue(AppDriver.waitUntil(() -> policies.getAdapter().getItemCount() == 3));

        Activity details = tapRow(policies, 0);
        assertTrue(details instanceof DocumentDetailsActivity);
        assertEquals("Leave Policy 2024", text(details, R.id.department_name));
        String url = shadowOf((WebView) details.findViewById(R.id.web_urlView)).getLastLoadedUrl();
        // Any port is accepted for the local server. The path ends in the document's id and .html,
        // taken from the list row that was tapped.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/KORMEEMOBILEAPI/content/document/8101\\.html"));
        // The web view sends no token; the server serves the page it makes for the document.
        String page = get(url);
        // The page is fetched again outside the web view, which shows that the server serves it
        // without a token.
        assertTrue(page, page.contains("<h1>Leave Policy 2024</h1>") && page.contains("Kinds of leave, balances and how to apply."));
    }

    @Test
    public void surveysShowCurrentAndPastListsAndDetails() {
        SurveyActivity survey = (SurveyActivity) drawer(AppDriver.login(EMPLOYEE, "MKCL"), R.id.nav_survey);
        RecyclerView current = list(survey, FragmentCurrentSurvey.class);
        assertTrue(AppDriver.waitUntil(() -> current.getAdapter().getItemCount() == 2));
        assertEquals("[Transport, Canteen]", rowTexts(current, R.id.catagoryName).toString());
        assertEquals("[Should the factory bus stop at Tongi?, Are you happy with the canteen food this month?]",
                rowTexts(current, R.id.title).toString());

        // Tapping the past-survey layout brings up FragmentPastSurvey, and list then polls until
        // that fragment has a view.
        survey.findViewById(R.id.ll_past_survey).performClick();
        RecyclerView past = list(survey, FragmentPastSurvey.class);
        assertTrue(AppDriver.waitUntil(() -> past.getAdapter().getItemCount() == 2));
        assertEquals("[Working Hours, Uniform]", rowTexts(past, R.id.catagoryName).toString());
        // Each past survey's two percentages are read from separate views, and in each row shown
        // they add up to 100: 64 + 36 and 60 + 40.
        assertEquals("[64%, 60%]", rowTexts(past, R.id.txt_right).toString());
        assertEquals("[36%, 40%]", rowTexts(past, R.id.txt_close).toString());

        Activity details = tapRow(past, 0);
        assertTrue(details instanceof SurveyDetailsActivity);
        assertEquals("Working Hours", text(details, R.id.department_name));
        // Only the end of the address is checked, so the local host and port do not matter; the
        // tapped survey loads as an RTF address.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.web_urlView)).getLastLoadedUrl().endsWith("/content/survey/9103.rtf"));
    }

    @Test
    public void adviceShowsCategoriesTheirAdviceAndItsText() {
        AdviceActivity advice = (AdviceActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Advice");
        // The health-and-safety layout on AdviceActivity opens the category activity, taken next
        // from AppDriver.next.
        advice.findViewById(R.id.healthAndSafetyConstraintLayout).performClick();
        Activity categories = AppDriver.next();
        assertTrue(categories instanceof AdviceCategoryActivity);
        assertEquals("Health & Safety", text(categories, R.id.department_name));
        TabLayout tabs = categories.findViewById(R.id.tabLayout);
        assertTrue(AppDriver.waitUntil(() -> tabs.getTabCount() == 2));
        assertEquals("[Fire Safety, First Aid]", tabTitles(tabs).toString());
        // The cast is needed because AppDriver.next returns a plain Activity, while visiblePage
        // reads the support fragment manager.
        RecyclerView fireSafety = visiblePageList((FragmentActivity) categories);
        assertTrue(AppDriver.waitUntil(() -> fireSafety.getAdapter().getItemCount() == 2));
        assertEquals("[Using a fire extinguisher, Keep exits clear]", rowTexts(fireSafety, R.id.catagoryDetails).toString());

        Activity text = tapRow(fireSafety, 0);
        assertTrue(text instanceof AdviceShowRTFActivity);
        assertEquals("Using a fire extinguisher", text(text, R.id.department_name));
        assertTrue(shadowOf((WebView) text.findViewById(R.id.web_urlView)).getLastLoadedUrl().endsWith("/content/advice/9501.rtf"));
    }

    @Test
    public void buyerComplianceListsDocumentsByBuyer() throws IOException {
        AdviceActivity advice = (AdviceActivity) tile(AppDriver.login(EMPLOYEE, "MKCL"), "Advice");
        advice.findViewById(R.id.buyerComplianceConstraintLayout).performClick();
        Activity buyers = AppDriver.next();
        assertTrue(buyers instanceof AdviceCategoryListActivity);
        assertEquals("Buyer Compliance", text(buyers, R.id.navbarTextView));
        RecyclerView list = buyers.findViewById(R.id.adviceCategoryListRecyclerView);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("[H&M, Walmart, Primark]", rowTexts(list, R.id.buyerTextView).toString());

        // row lays out the third buyer row so that its nested category list exists; rowTexts then
        // binds that nested adapter's items.
        RecyclerView primark = row(list, 2).findViewById(R.id.buyerCategoriesRecyclerView);
        assertEquals("[Ethical Trading, Fire Safety]", rowTexts(primark, R.id.adviceCategoryNameTextView).toString());
        Activity text = tapRow(primark, 1);
        assertTrue(text instanceof AdviceShowRTFActivity);
        assertEquals("Fire Safety", text(text, R.id.department_name));
        String url = shadowOf((WebView) text.findViewById(R.id.web_urlView)).getLastLoadedUrl();
        // The address the web view loaded must serve the fire-safety text to a plain GET. get is
        // called twice here, once for the message and once for the check.
        assertTrue(get(url), get(url).contains("Fire doors must open outwards and stay unlocked."));
    }

    @Test
    public void complianceAndSafetyOpenFromTheWorkersHomeTiles() {
        // A worker login whose home shows Compliance and Safety tiles, unlike the employee used
        // above.
        Activity home = AppDriver.login("01711000006", "MKCL");
        Activity compliance = tile(home, "Compliance");
        assertTrue(compliance instanceof ComplianceActivity);
        // describe gives the failure message and is also searched for the screen's name.
        assertTrue(AppDriver.describe(compliance), AppDriver.describe(compliance).contains("Compliance"));
        Activity safety = tile(home, "Safety");
        assertTrue(safety instanceof SafetyActivity);
        assertTrue(AppDriver.describe(safety), AppDriver.describe(safety).contains("Safety"));
    }

    // ---- steps ----

    /** Taps the home tile tagged with the menu name. */
    private static Activity tile(Activity home, String name) {
        View decor = home.getWindow().getDecorView();
        // Tiles are found by tag anywhere in the window. The wait lets them appear, and on failure
        // describe(home) reports what the home screen shows.
        assertTrue(AppDriver.describe(home), AppDriver.waitUntil(() -> decor.findViewWithTag(name) != null));
        decor.findViewWithTag(name).performClick();
        return AppDriver.next();
    }

    /** Picks a side-menu item once the drawer menu has loaded. */
    private static Activity drawer(Activity home, int itemId) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(AppDriver.waitUntil(() -> nav.getMenu().findItem(itemId) != null));
        // performIdentifierAction runs the item's action by its id, as a tap on the menu item
        // would.
        nav.getMenu().performIdentifierAction(itemId, 0);
        return AppDriver.next();
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into the word null rather than throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The list of the activity's fragment of this type, once the fragment has its view. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        // A one-element array carries the match out of the lambda, which can capture only
        // effectively final locals.
        Fragment[] found = new Fragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment can be attached before its view exists, so one is accepted only once
                // getView() is non-null and the lookup below cannot hit a null view.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        }));
        return found[0].getView().findViewById(R.id.recycler_view);
    }

    /** The view of the pager's current page: the pager adapter marks its fragment menu-visible. */
    private static View visiblePage(FragmentActivity activity) {
        View[] page = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Fragments that are attached but not resumed, or that have no view yet, are
                // skipped even if marked menu-visible.
                if (f.isMenuVisible() && f.isResumed() && f.getView() != null) {
                    page[0] = f.getView();
                    return true;
                }
            }
            return false;
        }));
        return page[0];
    }

    private static RecyclerView visiblePageList(FragmentActivity activity) {
        return visiblePage(activity).findViewById(R.id.recycler_view);
    }


    /** The text of the given view in every row, each row bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static List<String> rowTexts(RecyclerView list, int textId) {
        // The unchecked cast lets createViewHolder and bindViewHolder accept the generic holder
        // type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a new holder created for its own view type, so rows that were never
            // laid out are read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The row as laid out in the list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder exist for a position that is off screen;
        // findViewHolderForAdapterPosition returns null until the row is laid out.
        list.scrollToPosition(position);
        assertTrue(AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        return AppDriver.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The HTML BulletinDetailsActivity put into its web view once the download is done. */
    private static String loadedHtml(Activity details) {
        WebView web = details.findViewById(R.id.web_urlView);
        // The shadow's last loadDataWithBaseURL call stays null until the activity loads data, so
        // the wait covers the download.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** A plain GET without a token, as a web view fetches an address. */
    private static String get(String url) throws IOException {
        // Proxy.NO_PROXY sends the request straight to the local address.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        // Any status other than 200 fails before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
