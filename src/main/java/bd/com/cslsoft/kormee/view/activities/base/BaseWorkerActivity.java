/*
 * Gives screens a shared navigation drawer. onCreate inflates the layout the subclass names
 * through getLayoutId, finds the drawer, a menu toggle view and the navigation view, and then
 * wires their listeners. A tap on the toggle opens or closes the drawer, and the back key closes
 * an open drawer before normal back handling. Choosing a drawer item or the header's profile link
 * closes the drawer and passes the target activity class to the subclass's startActivity, so each
 * subclass decides how that screen is launched. The subclass layout must contain the
 * drawer_layout, ll_nav_menu and nav_view ids, because the lookups feed straight into listener
 * setup.
 */
package bd.com.cslsoft.kormee.view.activities.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.AdviceActivity;
import bd.com.cslsoft.kormee.view.activities.ApprovalsActivity;
import bd.com.cslsoft.kormee.view.activities.BulletinActivityOld;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.activities.ContactActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryListActivity;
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

public abstract class BaseWorkerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private LinearLayout llNavigationMenu;
    private NavigationView navigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called before any lookup, so it must already return a valid layout during
        // onCreate; against a layout without the expected ids, the finds in intLayoutProperties
        // return null.
        setContentView(getLayoutId());

        // The order matters: the views must be found before setOnClickListener attaches listeners
        // to them.
        intLayoutProperties();
        setOnClickListener();


    }

    private void intLayoutProperties() {
        drawerLayout = findViewById(R.id.drawer_layout);
        llNavigationMenu = findViewById(R.id.ll_nav_menu);
        navigationView = findViewById(R.id.nav_view);
    }

    private void setOnClickListener() {

        llNavigationMenu.setOnClickListener(view -> {
            if ( drawerLayout.isDrawerOpen(GravityCompat.START) ) { drawerLayout.closeDrawer(GravityCompat.START); }
            else {  drawerLayout.openDrawer(GravityCompat.START); }
        });

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps menu icons in their own colours instead of the view's default
        // tint.
        navigationView.setItemIconTintList(null);

        // The navigation view's first child is cast to NavigationMenuView; if the first child were
        // any other type, this would throw ClassCastException.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navigationMenuView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        View viewHeader = navigationView.getHeaderView(0);

        // The first header view must contain tv_view_profile, because its click listener is set
        // without a null check.
        TextView tvViewProfile = viewHeader.findViewById(R.id.tv_view_profile);
        tvViewProfile.setOnClickListener(view -> {
            if ( drawerLayout.isDrawerOpen(Gravity.LEFT) ) { drawerLayout.closeDrawer(Gravity.LEFT); }
            // This call goes through the abstract startActivity(Class) rather than the framework
            // method, so the subclass builds the intent.
            startActivity(ProfileInfoActivity.class);
        });

    }

    protected abstract int getLayoutId();

    /**
     * This receives every destination chosen from the drawer or the header; the raw Class type
     * lets any class through.
     */
    protected abstract void startActivity(Class clasz);

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it, so a second press is needed to leave the
        // screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);


        } else { super.onBackPressed(); }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The drawer is closed before the new screen is launched, so it does not stay open on this
        // one.
        if ( drawerLayout.isDrawerOpen(Gravity.LEFT) ) { drawerLayout.closeDrawer(Gravity.LEFT); }
        if (id == R.id.nav_home) { startActivity(HomeActivity.class); }
        else if (id == R.id.nav_contacts) { startActivity(ContactActivity.class); }
        else if (id == R.id.nav_organization) { startActivity(OrganizationsActivity.class); }
        else if (id == R.id.nav_calendar) { startActivity(CalendarActivity.class); }
        else if (id == R.id.nav_directory) {
            // The directory item has two targets: when a default department is stored in shared
            // preferences, DirectoryListActivity opens directly; otherwise DirectoryActivity
            // opens.
            if ( new SharedPrefsHandler(this).hasDefaultDepartment()) { startActivity(DirectoryListActivity.class);}
            else {startActivity(DirectoryActivity.class); }

        }
        else if (id == R.id.nav_search) { startActivity(SearchActivity.class); }
        else if (id == R.id.nav_approval) { startActivity(ApprovalsActivity.class); }
        else if (id == R.id.nav_documents) { startActivity(DocumentsActivity.class); }
        else if (id == R.id.nav_grievance) { startActivity(GrievanceActivity.class); }
        else if (id == R.id.nav_bulletin) { startActivity(BulletinActivityOld.class); }
        else if (id == R.id.nav_departments) { startActivity(DepartmentActivity.class); }
        else if (id == R.id.nav_team) { startActivity(TeamTaskActivity.class); }
        else if (id == R.id.nav_task) { startActivity(MyTaskActivity.class); }
        else if (id == R.id.nav_advice) { startActivity(AdviceActivity.class); }
        else if (id == R.id.nav_survey) { startActivity(SurveyActivity.class); }


        // Returning false tells NavigationView not to mark the tapped item as selected; an id that
        // matches no branch only closes the drawer.
        return false;
    }
}
