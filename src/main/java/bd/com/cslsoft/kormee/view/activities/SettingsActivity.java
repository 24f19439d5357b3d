/*
 * Shows and changes the user's default company, departments and language. Clicking a dropdown icon
 * asks SettingsPresenter for data and either opens a CompanyListDialog or LanguageListDialog, or
 * swaps the drawer layout for an in-screen department panel. The presenter answers through the
 * SettingsView callbacks, which fill the dialogs, the department adapter and the labels.
 * backStackCounter records whether that panel is open, so the back button closes the panel before
 * it leaves the screen. Choices made in the dialogs return through the OnItemClickListener
 * methods, which update the label and arrow at once and then send the change to the presenter.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CompanyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LanguageContentListItem;
import bd.com.cslsoft.kormee.mvp.contractor.SettingsContractor;
import bd.com.cslsoft.kormee.presenter.SettingsPresenter;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.SelectDefaultDepartmentItemListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;
import bd.com.cslsoft.kormee.view.dialogs.CompanyListDialog;
import bd.com.cslsoft.kormee.view.dialogs.LanguageListDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;

import java.util.List;

public class SettingsActivity extends BaseOwnerActivity implements SettingsContractor.SettingsView, CompanyListDialog.OnItemClickListener, LanguageListDialog.OnItemClickListener {
  private static String TAG = SettingsActivity.class.getName();
  private SettingsContractor.SettingsPresenter mSettingsPresenter;
  @BindView(R.id.img_default_company_drop_down)
  ImageView imgDefaultCompanyDropDown;
  @BindView(R.id.tv_default_company)
  TextView tvDefaultCompanyName;
  @BindView(R.id.tv_default_departments)
  TextView tvDefaultDepartmentName;
  @BindView(R.id.img_default_department_drop_down)
  ImageView imgDefaultDepartmentDropDown;
  @BindView(R.id.tv_default_language)
  TextView tvDefaultLanguageName;
  @BindView(R.id.img_language_drop_down)
  ImageView imgDefaultLanguageDropDown;
  private CompanyListDialog companyListDialog;
  private ProgressDialog busyDialog;
  private SharedPrefsHandler mSharedPrefsHandler;
  private AlertDialog alertDialog;
  @BindView(R.id.constl_select_departments)
  ConstraintLayout constlSelectDepartmentContent;
  @BindView(R.id.rcv_departments)
  RecyclerView recyclerViewDepartmentList;
  private SelectDefaultDepartmentItemListAdapter departmentItemListAdapter;
  private List<DepartmentItem> mDepartmentList;
  private LanguageListDialog languageListDialog;
  /**
   * 0 means back leaves the screen normally; 1 means the department panel is open and back should
   * only close it.
   */
  private int backStackCounter = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_settings;
  }

  @Override
  protected void startActivity(Class activityClass) {
    if (!activityClass.getName().equals(SettingsActivity.class.getName()))
      startActivity(new Intent(this, activityClass));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come first, so the @BindView fields exist before the presenter's callbacks
    // write to them.
    ButterKnife.bind(this);
    initializeGlobalVariable();
    // Called after initializeGlobalVariable, because the presenter is created there; it starts the
    // presenter's initial work for this view.
    mSettingsPresenter.resume();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Dismissed before super.onDestroy(), because a dialog still showing when the activity is
    // destroyed leaks its window.
    if (busyDialog != null && busyDialog.isShowing()) {
      busyDialog.dismiss();
    }
    super.onDestroy();
  }

  private void initializeGlobalVariable() {
    mSettingsPresenter = new SettingsPresenter(this);
    busyDialog = new ProgressDialog(this);
    busyDialog.setMessage("Please wait...");
    mSharedPrefsHandler = new SharedPrefsHandler(this);
  }

  @Override
  public void onBackPressed() {
    // With the panel open, back restores the drawer layout, hides the panel and resets the
    // counter, and stays on this screen.
    if (backStackCounter == 0) {
      super.onBackPressed();
    } else {
      // setStatusBarColor exists only from Lollipop (API 21), so older devices skip the colour
      // change.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
      }
      backStackCounter = 0;
      drawerLayout.setVisibility(View.VISIBLE);
      constlSelectDepartmentContent.setVisibility(View.GONE);
    }

  }

  @OnClick(R.id.llHomeButton)
  public void onClickHome() {
    // Keep the counter in step with the panel, so after coming back the first back press only takes
    // the panel-closing branch when the panel is showing.
    backStackCounter = constlSelectDepartmentContent.getVisibility() == View.VISIBLE ? 1 : 0;
    Intent intent = new Intent(this, HomeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.tv_logout)
  public void onClickLogout() {
    mSettingsPresenter.logOut();
  }

  @Override
  public void onGoingToLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @OnClick(R.id.iv_company_list_dropdown_up)
  public void onClickDefaultCompany() {
    // Asks for the company list and then shows the dialog. The dialog is created once and reused,
    // and it cannot be cancelled by back or an outside touch, so it closes through its listener
    // callbacks.
    mSettingsPresenter.getCompanyList();
    changeDefaultCompanyDropDownImage(true);
    if (companyListDialog == null) {
      companyListDialog = new CompanyListDialog();
      companyListDialog.setOnItemClickListener(this);
      companyListDialog.setCancelable(false);
    }
    companyListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
  }

  @OnClick(R.id.iv_department_list_dropdown_up)
  public void onClickDefaultDepartment() {
    // Colours the status bar while the panel is open; onBackPressed sets it back to transparent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }
    // Marks the panel as open so the next back press closes the panel instead of leaving the
    // screen.
    backStackCounter = 1;
    drawerLayout.setVisibility(View.GONE);
    constlSelectDepartmentContent.setVisibility(View.VISIBLE);
    //Show departments as list
    if (departmentItemListAdapter == null) {
      // The adapter and layout manager are set up only on the first opening; later openings reuse
      // them and only reload the data.
      departmentItemListAdapter = new SelectDefaultDepartmentItemListAdapter();
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      recyclerViewDepartmentList.setLayoutManager(linearLayoutManager);
      recyclerViewDepartmentList.setAdapter(departmentItemListAdapter);
    }
    // Reloads the departments for the stored default company on every opening, so the panel
    // reflects the latest saved choice.
    mSettingsPresenter.getDepartmentList(sharedPrefsHandler().getDefaultCompanyId());
  }

  @OnClick(R.id.btn_select)
  public void onClickSelectDepartment() {
    Log.d(TAG, "onClickSelectDepartment");
    // Does nothing until a department list has arrived. The update is sent only when at least one
    // item is selected and at least one item is marked default; the array holds the IDs of the
    // default items. For example, three departments with one selected and two default send a
    // two-ID array. With none selected or none default, the user sees a prompt instead.
    if (mDepartmentList != null && mDepartmentList.size() > 0) {
      boolean isAtLeastOneSelected = false;
      JsonArray selectedArray = new JsonArray();
      for (DepartmentItem departmentItem : mDepartmentList) {
        if (departmentItem.isSelectedItem()) {
          isAtLeastOneSelected = true;
        }
        if (departmentItem.isDefault()) selectedArray.add(departmentItem.getDepartmentID());
      }
      Log.d(TAG, "onClickSelectDepartment selected departments size " + selectedArray.size());
      if (isAtLeastOneSelected && selectedArray.size() > 0) {
        // The same ID array is passed for both array parameters of the update call.
        mSettingsPresenter.updateDefaultDepartments(sharedPrefsHandler().getDefaultCompanyId(), selectedArray, selectedArray);
      } else {
        alertDialog = AlertDialog.getInstance(
            "Ok",
            false,
            "",
            "Please select at least one department");
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
      }
    }

  }

  @OnClick(R.id.iv_language_up)
  public void onClickDefaultLanguage() {
    changeDefaultLanguageDropDownImage(true);
    mSettingsPresenter.getLanguageList();
    if (languageListDialog == null) {
      languageListDialog = new LanguageListDialog();
      languageListDialog.setOnItemClickListener(this);
      languageListDialog.setCancelable(false);
    }
    languageListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
  }

  @Override
  public void setLanguageList(boolean success, List<LanguageContentListItem> languageList, String message) {
    Log.d(TAG, "setLanguageList asdfasf " + success + ", " + (languageList != null ? languageList.toString() : "No record found"));
    if (success) {
      // Fills the language dialog that onClickDefaultLanguage opened; on failure the server
      // message is shown in an alert instead.
      languageListDialog.setData(languageList);
    } else {
      alertDialog = AlertDialog.getInstance(
          "Ok",
          false,
          "",
          message);
      alertDialog.setCancelable(false);
      alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }
  }

  @OnClick(R.id.ll_back_button)
  public void onClickBack() {
    onBackPressed();

  }

  @OnClick(R.id.cb_clear)
  public void onClickClearCache() {
    Log.d(TAG, "onClickClearCache");
  }

  @Override
  public void setDefaultCompanyName(String companyName) {
    tvDefaultCompanyName.setText(companyName);
  }

  @Override
  public void setDefaultDepartmentName(String departmentName) {
    tvDefaultDepartmentName.setText(departmentName);
  }

  @Override
  public void setDefaultLanguage(String languageName) {
    tvDefaultLanguageName.setText(languageName);
  }

  @Override
  public void changeDefaultCompanyDropDownImage(boolean updateToUp) {
    // true shows the up arrow while a list is open; false restores the down arrow when the list
    // closes.
    imgDefaultCompanyDropDown.setImageResource(updateToUp ? R.drawable.ic_arow_top : R.drawable.ic_arow_below);
  }

  @Override
  public void changeDefaultDepartmentDropDownImage(boolean updateToUp) {

  }

  @Override
  public void changeDefaultLanguageDropDownImage(boolean updateToUp) {
    imgDefaultLanguageDropDown.setImageResource(updateToUp ? R.drawable.ic_arow_top : R.drawable.ic_arow_below);
  }

  @Override
  public Context context() {
    return this;
  }

  @Override
  public void setCompanyListInDialog(List<CompanyContentItem> companyList) {
    // Hands the loaded companies to the dialog opened in onClickDefaultCompany.
    companyListDialog.setData(companyList);
  }

  @Override
  public void setDepartmentList(List<DepartmentItem> departmentList) {
    // A null list is ignored, so the adapter and mDepartmentList keep their previous contents.
    if (departmentList != null) {
      mDepartmentList = departmentList;
      departmentItemListAdapter.setData(departmentList);
    }
  }

  @Override
  public void updateDefaultDepartmentsResponse(boolean success, String message) {
    if (success) {
      // After a successful save, the department list is reloaded and the user's defaults are
      // fetched and stored again; the alert with the server message is shown whether or not the
      // save succeeded.
      mSettingsPresenter.getDepartmentList(sharedPrefsHandler().getDefaultCompanyId());
      mSettingsPresenter.getUserDefaultAndSaveToDB();
    }
    alertDialog = AlertDialog.getInstance(
        "Ok",
        false,
        "",
        message);
    alertDialog.setCancelable(false);
    alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    Log.d(TAG, "updateDefaultDepartmentsResponse " + success + " message:" + message);
  }

  @Override
  public void updateDefaultLanguageResponse(boolean success, String message) {
    // The message alert is shown for both success and failure; nothing else changes here.
    alertDialog = AlertDialog.getInstance(
        "Ok",
        false,
        "",
        message);
    alertDialog.setCancelable(false);
    alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
  }

  @Override
  public void showLoading() {
    busyDialog.show();
  }

  @Override
  public void hideLoading() {
    busyDialog.dismiss();
  }

  @Override
  public void showRetry() {
    busyDialog.show();
  }

  @Override
  public void hideRetry() {
    busyDialog.dismiss();
  }

  @Override
  public void showErrorMessage(String message) {
    // Uses a long toast, unlike SearchActivity's short one.
    Toast.makeText(context(), message, Toast.LENGTH_LONG).show();
  }

  @Override
  public SharedPrefsHandler sharedPrefsHandler() {
    // Returns the single handler created in initializeGlobalVariable.
    return mSharedPrefsHandler;
  }

  @Override
  public String activityLifeCycle() {
    // This screen tracks no lifecycle stage, so it always reports null.
    return null;
  }

  @Override
  public void onCancelCompanyListDialog() {
    // The dialog was closed without a choice, so the arrow goes back to pointing down.
    changeDefaultCompanyDropDownImage(false);
  }

  @Override
  public void onUpdateDefaultCompany(String companyId, String companyName) {
    Log.i(TAG, " onUpdateDefaultCompany " + companyId + ", companyName " + companyName);
    // The label changes right away, before the presenter sends the new default company.
    setDefaultCompanyName(companyName);
    changeDefaultCompanyDropDownImage(false);
    mSettingsPresenter.updateDefaultCompany(companyId);
  }

  @Override
  public void onCancelLanguageListDialog() {
    changeDefaultLanguageDropDownImage(false);
  }

  @Override
  public void onUpdateDefaultLanguage(String languageId, String languageName) {
    Log.i(TAG, " onUpdateDefaultLanguage " + languageId + " languageName " + languageName);
    // As with the company, the language label and arrow update before the presenter sends the new
    // default language.
    setDefaultLanguage(languageName);
    changeDefaultLanguageDropDownImage(false);
    mSettingsPresenter.updateDefaultLanguage(languageId);
  }
}
