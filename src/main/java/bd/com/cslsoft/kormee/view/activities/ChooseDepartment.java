/*
 * Shows the department choice layout. onBack returns to the previous screen. onSelectCompany opens
 * DirectoryListActivity on top, leaving this screen on the back stack.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

public class ChooseDepartment extends AppCompatActivity {

  public void onBack(View view) {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_department);
  }

  public void onSelectCompany(View view) {
    startActivity(new Intent(this, DirectoryListActivity.class));
  }
}
