/*
 * Connects the llHomeButton view to LeaveActivity.onClickHome and later undoes it. The
 * one-argument constructor searches the activity's decor view; the two-argument one fails through
 * findRequiredView if the view is absent, then attaches a debouncing click listener.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaveActivity_ViewBinding implements Unbinder {
  private LeaveActivity target;

  private View llHomeButton;

  public LeaveActivity_ViewBinding(LeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    llHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;
  }
}
