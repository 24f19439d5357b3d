/*
 * Shows the compliance layout and nothing else: no state, listeners or data loading.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class ComplianceActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_compliance);
  }
}
