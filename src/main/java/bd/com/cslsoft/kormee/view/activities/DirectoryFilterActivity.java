/*
 * Only shows the activity_directory_filter layout; it has no state, handlers or data of its own.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class DirectoryFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_filter);
    }
}
