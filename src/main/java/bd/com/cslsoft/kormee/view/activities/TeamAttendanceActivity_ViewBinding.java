/*
 * Connects the home button in a TeamAttendanceActivity's views to its onClickHome method, and
 * removes that link on unbind. The one-argument constructor searches from the activity window's
 * root view. The listener is debounced, so a burst of taps triggers onClickHome once.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamAttendanceActivity_ViewBinding implements Unbinder {
  private TeamAttendanceActivity target;

  private View view2131362387;

  public TeamAttendanceActivity_ViewBinding(TeamAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamAttendanceActivity_ViewBinding(final TeamAttendanceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks llHomeButton, naming the method that needed the view.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected, because the target and the view were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
