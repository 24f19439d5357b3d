/*
 * Connects the llHomeButton view of an AttendanceActivity to its onClickHome method, and removes
 * that link in unbind. The one-argument constructor searches the window's decor view. unbind may
 * succeed only once; a second call throws IllegalStateException.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View view7f0a0253;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing; the method name in the string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view7f0a0253 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives too soon after an earlier one,
    // so quick taps start HomeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the listener is removed, so a second unbind call takes the
    // exception path.
    this.target = null;

    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
