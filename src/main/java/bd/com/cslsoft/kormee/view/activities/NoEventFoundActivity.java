/*
 * Shows the screen for when no event is found. Tapping the navigation menu area finishes this
 * activity, which returns the user to the previous screen.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class NoEventFoundActivity extends AppCompatActivity {

    private LinearLayout ll_nav_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_event_found);
        // The lookup must come after setContentView, or it returns null and goToAction fails.
        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        initializeGlobalVariabe();
        goToAction();
    }

    private void goToAction() {
        ll_nav_menu.setOnClickListener(view -> {
            finish();
        });
    }

    private void initializeGlobalVariabe() {

    }

}
