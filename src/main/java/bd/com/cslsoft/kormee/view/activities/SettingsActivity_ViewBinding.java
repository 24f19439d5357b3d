/*
 * Connects a SettingsActivity to its inflated views. The constructor looks up eight views by id
 * and stores them in the activity's fields. It then finds eight clickable views, keeps each one in
 * a field of its own, and makes a click on it call the matching activity handler. unbind reverses
 * this: it nulls the activity's view fields and detaches every listener, so after it the activity
 * must not use those fields or expect those handlers to run. A binding can be unbound only once.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SettingsActivity target;

  /**
   * Each view field below holds one clickable view so that unbind can remove its listener; they
   * are non-null from construction until unbind.
   */
  private View view2131362387;

  private View view2131361865;

  private View view2131361997;

  private View view2131361995;

  private View view2131361823;

  private View view2131361999;

  private View view2131361975;

  private View view2131362808;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class, and the quoted text names the field in that error.
    target.tvDefaultCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_default_company, "field 'tvDefaultCompanyName'", TextView.class);
    target.imgDefaultCompanyDropDown = Utils.findRequiredViewAsType(source, R.id.img_default_company_drop_down, "field 'imgDefaultCompanyDropDown'", ImageView.class);
    target.tvDefaultDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_default_departments, "field 'tvDefaultDepartmentName'", TextView.class);
    target.imgDefaultDepartmentDropDown = Utils.findRequiredViewAsType(source, R.id.img_default_department_drop_down, "field 'imgDefaultDepartmentDropDown'", ImageView.class);
    target.tvDefaultLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_default_language, "field 'tvDefaultLanguageName'", TextView.class);
    target.imgDefaultLanguageDropDown = Utils.findRequiredViewAsType(source, R.id.img_language_drop_down, "field 'imgDefaultLanguageDropDown'", ImageView.class);
    target.constlSelectDepartmentContent = Utils.findRequiredViewAsType(source, R.id.constl_select_departments, "field 'constlSelectDepartmentContent'", ConstraintLayout.class);
    target.recyclerViewDepartmentList = Utils.findRequiredViewAsType(source, R.id.rcv_departments, "field 'recyclerViewDepartmentList'", RecyclerView.class);
    // Every click binding follows one pattern: look up the view, keep it in a field for unbind,
    // and attach a DebouncingOnClickListener that ignores further clicks until the main thread has
    // run a posted re-enable.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the activity handlers take no arguments.
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'onClickLogout'");
    view2131361865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_company, "method 'onClickDefaultCompany'");
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDefaultCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_departments, "method 'onClickDefaultDepartment'");
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDefaultDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btndone_Id, "method 'onClickSelectDepartment'");
    view2131361823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_language, "method 'onClickDefaultLanguage'");
    view2131361999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDefaultLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
    view2131361975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClickClearCache'");
    view2131362808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearCache();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target before anything else means a repeated unbind throws here instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to these views.
    target.tvDefaultCompanyName = null;
    target.imgDefaultCompanyDropDown = null;
    target.tvDefaultDepartmentName = null;
    target.imgDefaultDepartmentDropDown = null;
    target.tvDefaultLanguageName = null;
    target.imgDefaultLanguageDropDown = null;
    target.constlSelectDepartmentContent = null;
    target.recyclerViewDepartmentList = null;

    // Listeners are removed before each field is nulled because the anonymous listeners capture
    // the activity, and leaving them attached would keep it reachable from the views.
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131361823.setOnClickListener(null);
    view2131361823 = null;
    view2131361999.setOnClickListener(null);
    view2131361999 = null;
    view2131361975.setOnClickListener(null);
    view2131361975 = null;
    view2131362808.setOnClickListener(null);
    view2131362808 = null;
  }
}
