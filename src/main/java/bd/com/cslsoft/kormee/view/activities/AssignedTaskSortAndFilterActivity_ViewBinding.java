/*
 * Routes a click on llHomeButton to the activity's onClickHome and clears that route on unbind;
 * without a source view it searches the window's decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssignedTaskSortAndFilterActivity_ViewBinding implements Unbinder {
  private AssignedTaskSortAndFilterActivity target;

  private View view7f0a0253;

  public AssignedTaskSortAndFilterActivity_ViewBinding(AssignedTaskSortAndFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssignedTaskSortAndFilterActivity_ViewBinding(final AssignedTaskSortAndFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // A layout without llHomeButton makes this throw, with the method named in the message.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view7f0a0253 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so onClickHome
    // is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
