/*
 * Shows the safety screen by inflating activity_safety; it defines no other behaviour.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class SafetyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety);
    }
}
