/*
 * Connects the manual attendance screen's home button to onClickHome. The one-argument constructor
 * searches the window's decor view, and the two-argument one finds llHomeButton in the given view
 * and attaches a debouncing click listener. unbind removes that listener and drops both
 * references.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManualAttendanceActivity_ViewBinding implements Unbinder {
  private ManualAttendanceActivity target;

  private View llHomeButton;

  public ManualAttendanceActivity_ViewBinding(ManualAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualAttendanceActivity_ViewBinding(final ManualAttendanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no llHomeButton; the string names the bound method
    // for that error.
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
    ManualAttendanceActivity target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;
  }
}
