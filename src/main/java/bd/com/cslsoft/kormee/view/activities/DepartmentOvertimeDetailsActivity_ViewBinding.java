/*
 * Connects the home button in a DepartmentOvertimeDetailsActivity layout to the activity's
 * onClickHome, using ButterKnife's Unbinder contract. A constructor attaches the listener, and
 * unbind detaches it and drops the target. After that, calling unbind again throws.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepartmentOvertimeDetailsActivity_ViewBinding implements Unbinder {
  private DepartmentOvertimeDetailsActivity target;

  private View view2131362387;

  public DepartmentOvertimeDetailsActivity_ViewBinding(DepartmentOvertimeDetailsActivity target) {
    // With no root view given, views are looked up from the activity window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentOvertimeDetailsActivity_ViewBinding(final DepartmentOvertimeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view2131362387 = view;
    // The debouncing listener drops clicks that arrive very close together, so a rapid double tap
    // calls onClickHome only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
