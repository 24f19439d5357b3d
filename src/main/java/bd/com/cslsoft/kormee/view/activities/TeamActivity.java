/*
 * Displays the activity_team layout and nothing else; it has no fields, handlers or view logic of
 * its own.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class TeamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
    }
}
