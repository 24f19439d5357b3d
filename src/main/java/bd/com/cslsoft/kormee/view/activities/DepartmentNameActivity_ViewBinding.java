/*
 * Connects the home button to onClickHome through a debouncing listener, finding it in the
 * activity's decor view or in a given root view. unbind removes that listener and drops both
 * references; a second call to unbind throws IllegalStateException.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepartmentNameActivity_ViewBinding implements Unbinder {
  private DepartmentNameActivity target;

  private View llHomeButton;

  public DepartmentNameActivity_ViewBinding(DepartmentNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentNameActivity_ViewBinding(final DepartmentNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no llHomeButton, naming onClickHome in the error
    // message.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    llHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;
  }
}
