/*
 * Gives screens that extend it a side navigation drawer. onCreate sets the subclass layout, finds
 * the drawer views and wires the menu button, the header's profile link and item taps. The menu is
 * not filled here. Item ids are mapped to screen classes, which are passed to the subclass's
 * startActivity. The routing matches the regular employee base item for item, including
 * BulletinActivityOld and TeamTaskActivity, and it has no notification or manual attendance
 * entries.
 */
package bd.com.cslsoft.kormee.view.activities.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.view.activities.AdviceActivity;
import bd.com.cslsoft.kormee.view.activities.ApprovalsActivity;
import bd.com.cslsoft.kormee.view.activities.BulletinActivityOld;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.activities.ContactActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryActivity;
import bd.com.cslsoft.kormee.view.activities.DocumentsActivity;
import bd.com.cslsoft.kormee.view.activities.GrievanceActivity;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.MyTaskActivity;
import bd.com.cslsoft.kormee.view.activities.OrganizationsActivity;
import bd.com.cslsoft.kormee.view.activities.ProfileInfoActivity;
import bd.com.cslsoft.kormee.view.activities.SearchActivity;
import bd.com.cslsoft.kormee.view.activities.SurveyActivity;
import bd.com.cslsoft.kormee.view.activities.TeamTaskActivity;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

public abstract class BaseTeamLeaderActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private LinearLayout llNavigationMenu;
    private NavigationView navigationView;

    /**
     * The layout must hold drawer_layout, ll_nav_menu and nav_view, and its header must hold
     * tv_view_profile, or the lookups return null and wiring the listeners throws.
     */
    protected abstract int getLayoutId();

    /**
     * Every drawer action ends here, so the subclass controls how the target screen is started.
     */
    protected abstract void startActivity(Class clazz);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are looked up, and the views found before
        // listeners are attached.
        setContentView(getLayoutId());
        intLayoutProperties();
        setOnClickListener();
    }

    private void intLayoutProperties() {
        drawerLayout = findViewById(R.id.drawer_layout);
        llNavigationMenu = findViewById(R.id.ll_nav_menu);
        navigationView = findViewById(R.id.nav_view);
    }

    private void setOnClickListener() {
        // The menu button toggles the drawer between open and closed.
        llNavigationMenu.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets each icon keep its own colours.
        navigationView.setItemIconTintList(null);

        // The NavigationView's first child is the list of menu rows; the decoration draws a
        // divider between rows.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        View headerView = navigationView.getHeaderView(0);
        TextView tvViewProfile = headerView.findViewById(R.id.tv_view_profile);
        tvViewProfile.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            startActivity(ProfileInfoActivity.class);
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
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

        // The drawer is closed before navigating so it is not left open when the user returns.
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
            startActivity(BulletinActivityOld.class);
        } else if (id == R.id.nav_departments) {
            startActivity(DepartmentActivity.class);
        } else if (id == R.id.nav_team) {
            startActivity(TeamTaskActivity.class);
        } else if (id == R.id.nav_task) {
            startActivity(MyTaskActivity.class);
        } else if (id == R.id.nav_advice) {
            startActivity(AdviceActivity.class);
        } else if (id == R.id.nav_survey) {
            startActivity(SurveyActivity.class);
        }

        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;
    }
}
