/*
 * Connects four views in DirectoryActivity's layout to its click methods: the home button to
 * onClickHome, the choose-department button to onClickChooseDepartment, the back layout to
 * onClickGoBack and the select-company button to onClickSelectCompany. Each view is kept in a
 * field so that unbind can remove its listener. unbind then clears the target, and a second call
 * throws.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DirectoryActivity_ViewBinding implements Unbinder {
  private DirectoryActivity target;

  private View view2131362387;

  private View view2131361948;

  private View view2131362404;

  private View view2131361959;

  public DirectoryActivity_ViewBinding(DirectoryActivity target) {
    // Without an explicit root, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DirectoryActivity_ViewBinding(final DirectoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chooseDepartment, "method 'onClickChooseDepartment'");
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickGoBack'");
    view2131362404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selctCompany, "method 'onClickSelectCompany'");
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCompany();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is the marker of a live binding, so its null check stops the listeners from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362387.setOnClickListener(null);
    view2131362387 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
    view2131362404.setOnClickListener(null);
    view2131362404 = null;
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
  }
}
