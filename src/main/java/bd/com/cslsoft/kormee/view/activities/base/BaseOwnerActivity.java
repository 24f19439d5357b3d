/*
 * Builds a side navigation drawer for screens that extend this base, and fills its menu from
 * locally stored menu rows. onCreate inflates the subclass layout, finds the drawer views and
 * wires their listeners. It also fills the drawer header from saved user preferences. onStart
 * rebuilds the drawer menu from the database on a background task each time the screen becomes
 * visible. Taps on the header or on menu items close the drawer and pass a target screen class to
 * the subclass's startActivity.
 */
package bd.com.cslsoft.kormee.view.activities.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.AdviceActivity;
import bd.com.cslsoft.kormee.view.activities.ApprovalsActivity;
import bd.com.cslsoft.kormee.view.activities.BulletinActivity;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.activities.ContactActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryListActivity;
import bd.com.cslsoft.kormee.view.activities.DocumentsActivity;
import bd.com.cslsoft.kormee.view.activities.GrievanceActivity;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.ManualAttendanceActivity;
import bd.com.cslsoft.kormee.view.activities.MyTaskActivity;
import bd.com.cslsoft.kormee.view.activities.NotificationsActivity;
import bd.com.cslsoft.kormee.view.activities.OrganizationsActivity;
import bd.com.cslsoft.kormee.view.activities.ProfileInfoActivity;
import bd.com.cslsoft.kormee.view.activities.SearchActivity;
import bd.com.cslsoft.kormee.view.activities.SettingsActivity;
import bd.com.cslsoft.kormee.view.activities.SurveyActivity;
import bd.com.cslsoft.kormee.view.activities.TeamAttendanceActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Subclasses supply the layout and decide how a target class is launched; everything else about
 * the drawer is handled here.
 */
public abstract class BaseOwnerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Protected, unlike the other view fields, so subclasses can open or close the drawer
     * themselves.
     */
    protected DrawerLayout drawerLayout;
    private LinearLayout llNavigationMenu;
    private NavigationView navigationView;

    /**
     * The returned layout must contain drawer_layout, ll_nav_menu and nav_view, and the header
     * must contain the profile views looked up below. If one is missing, findViewById returns null
     * and setOnClickListener throws.
     */
    protected abstract int getLayoutId();

    /**
     * Every drawer and header action ends here, so the subclass controls intent extras, flags and
     * whether the current screen finishes.
     */
    protected abstract void startActivity(Class clazz);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before the views are looked up, and the views
        // must be found before listeners are attached to them.
        setContentView(getLayoutId());
        intLayoutProperties();
        setOnClickListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so the menu is rebuilt when the user returns
        // to this screen.
        loadData();
    }

    private void intLayoutProperties() {
        drawerLayout = findViewById(R.id.drawer_layout);
        llNavigationMenu = findViewById(R.id.ll_nav_menu);
        navigationView = findViewById(R.id.nav_view);
    }

    private void setOnClickListener() {
        // Header text and image are read once here, so preference changes show up only when the
        // activity is created again.
        SharedPrefsHandler prefsHandler = new SharedPrefsHandler(this);
        // The menu button toggles the drawer: it closes the drawer if open and opens it otherwise.
        llNavigationMenu.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colours instead of tinting them all with one
        // colour.
        navigationView.setItemIconTintList(null);

        // The NavigationView's first child is the list that shows the menu rows; adding a vertical
        // DividerItemDecoration draws a line between them.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Index 0 is the first header view attached to the NavigationView; all profile widgets
        // below are looked up inside it.
        View headerView = navigationView.getHeaderView(0);
        LinearLayout llProfile = headerView.findViewById(R.id.ll_profile);
        llProfile.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            // The whole profile block and the "view profile" text both lead to the profile screen,
            // while the edit icon below leads to settings.
            startActivity(ProfileInfoActivity.class);
        });
        TextView tvViewProfile = headerView.findViewById(R.id.tv_view_profile);
        tvViewProfile.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            startActivity(ProfileInfoActivity.class);
        });
        ImageView ivViewProfileEdit = headerView.findViewById(R.id.tv_view_profile_edit);
        ivViewProfileEdit.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            startActivity(SettingsActivity.class);
        });
        CircleImageView ivProfilePicture = headerView.findViewById(R.id.dip);
        // The same person icon is shown while the image loads and again if the load fails, so the
        // header is never left blank.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_person_inactive);
        requestOptions.error(R.drawable.ic_person_inactive);
        Glide.with(this).load(prefsHandler.getUserImageUrl()).apply(requestOptions).into(ivProfilePicture);
        TextView tvName = headerView.findViewById(R.id.tv_name);
        tvName.setText(prefsHandler.getUserFullName());
        TextView tvDesignation = headerView.findViewById(R.id.tv_designation);
        tvDesignation.setText(prefsHandler.getUserDesignation());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The drawer is closed before navigating so it is not still open if the user comes back to
        // this screen.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }

        if (id == R.id.nav_home) {
            startActivity(HomeActivity.class);
        } else if (id == R.id.nav_contacts) {
            startActivity(ContactActivity.class);
        } else if (id == R.id.nav_organization) {
            startActivity(OrganizationsActivity.class);
        } else if (id == R.id.nav_calendar) {
            startActivity(CalendarActivity.class);
        } else if (id == R.id.nav_directory) {
            // With a saved default department the user goes straight to the directory list;
            // otherwise the directory screen opens first.
            SharedPrefsHandler prefsHandler = new SharedPrefsHandler(this);
            if (prefsHandler.hasDefaultDepartment())
                startActivity(DirectoryListActivity.class);
            else
                startActivity(DirectoryActivity.class);
        } else if (id == R.id.nav_search) {
            startActivity(SearchActivity.class);
        } else if (id == R.id.nav_approval) {
            startActivity(ApprovalsActivity.class);
        } else if (id == R.id.nav_documents) {
            startActivity(DocumentsActivity.class);
        } else if (id == R.id.nav_grievance) {
            startActivity(GrievanceActivity.class);
        } else if (id == R.id.nav_bulletin) {
            startActivity(BulletinActivity.class);
        } else if (id == R.id.nav_departments) {
            startActivity(DepartmentActivity.class);
        } else if (id == R.id.nav_team) {
            startActivity(TeamAttendanceActivity.class);
        } else if (id == R.id.nav_task) {
            startActivity(MyTaskActivity.class);
        } else if (id == R.id.nav_advice) {
            startActivity(AdviceActivity.class);
        } else if (id == R.id.nav_survey) {
            startActivity(SurveyActivity.class);
        } else if (id == R.id.nav_notifications) {
            startActivity(NotificationsActivity.class);
        } else if (id == R.id.nav_manual_attendance) {
            startActivity(ManualAttendanceActivity.class);
        }

        // Returning false tells NavigationView not to mark the tapped item as selected, so no row
        // stays highlighted.
        return false;
    }

    private void loadData() {

        // The menu is cleared right away, before the query runs, so the drawer stays empty until
        // the background task finishes; clearing also stops items piling up on repeated onStart
        // calls.
        Menu menu = navigationView.getMenu();
        menu.clear();
        MenuTableDao menuTableDao = AppDatabase.getDatabase(this).getMenuTableDao();
        // The DAO query runs in doInBackground off the main thread, and menu edits happen in
        // onPostExecute back on the main thread. The menu and navigationView are captured from the
        // enclosing activity.
        new AsyncTask<String, Void, List<MenuTable>>() {
            @Override
            protected List<MenuTable> doInBackground(String... strings) {
                return menuTableDao.getMenusByMenuType(MenuType.NAV_MENU.value());
            }

            @Override
            protected void onPostExecute(List<MenuTable> result) {
                super.onPostExecute(result);
                // A null or empty result leaves the menu cleared, so the drawer shows no items.
                if (result != null && !result.isEmpty()) {
                    // Items are added in the order the query returns rows. Each entry gets the
                    // same item id that onNavigationItemSelected checks, which is what links a row
                    // to its screen.
                    for (int i = 0; i < result.size(); i++) {
                        MenuTable table = result.get(i);
                        // Names are matched with case-sensitive equals, so a stored "home" or
                        // "Home " adds nothing. Any name not in this chain is skipped silently,
                        // and a name that appears twice adds two items with the same id.
                        if (table.getMenuName().equals("Home")) {
                            menu.add(Menu.NONE, R.id.nav_home, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navhome);
                        } else if (table.getMenuName().equals("Contacts")) {
                            menu.add(Menu.NONE, R.id.nav_contacts, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navcontacts);
                        } else if (table.getMenuName().equals("Organization")) {
                            menu.add(Menu.NONE, R.id.nav_organization, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navorganization);
                        } else if (table.getMenuName().equals("Calendar")) {
                            menu.add(Menu.NONE, R.id.nav_calendar, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navcalender);
                        } else if (table.getMenuName().equals("Directory")) {
                            menu.add(Menu.NONE, R.id.nav_directory, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navdirectory);
                        } else if (table.getMenuName().equals("Search")) {
                            menu.add(Menu.NONE, R.id.nav_search, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navsearch);
                        } else if (table.getMenuName().equals("Approvals")) {
                            menu.add(Menu.NONE, R.id.nav_approval, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navapproval);
                        } else if (table.getMenuName().equals("Documents")) {
                            menu.add(Menu.NONE, R.id.nav_documents, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navdocuments);
                        } else if (table.getMenuName().equals("Grievance")) {
                            menu.add(Menu.NONE, R.id.nav_grievance, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navgrievance);
                        } else if (table.getMenuName().equals("Bulletin")) {
                            menu.add(Menu.NONE, R.id.nav_bulletin, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navbulletin);
                        } else if (table.getMenuName().equals("Departments")) {
                            menu.add(Menu.NONE, R.id.nav_departments, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navdepartments);
                        } else if (table.getMenuName().equals("Team")) {
                            menu.add(Menu.NONE, R.id.nav_team, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navteam);
                        } else if (table.getMenuName().equals("Task")) {
                            menu.add(Menu.NONE, R.id.nav_task, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navtask);
                        } else if (table.getMenuName().equals("Advice")) {
                            menu.add(Menu.NONE, R.id.nav_advice, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navadvice);
                        } else if (table.getMenuName().equals("Survey")) {
                            menu.add(Menu.NONE, R.id.nav_survey, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navsurvery);
                        } else if (table.getMenuName().equals("Notifications")) {
                            menu.add(Menu.NONE, R.id.nav_notifications, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navgrievance);
                        } else if (table.getMenuName().equals("Manual Attendance")) {
                            menu.add(Menu.NONE, R.id.nav_manual_attendance, Menu.NONE, table.getMenuName()).setIcon(R.drawable.navdirectory);
                        }
                    }
                    // Redraws the drawer once, after every row has been added.
                    navigationView.invalidate();
                }
            }
        }.execute();
    }
}
