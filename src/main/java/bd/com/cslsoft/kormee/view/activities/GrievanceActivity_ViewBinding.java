/*
 * Connects the home button in the given view to target.onClickHome through a debouncing click
 * listener; unbind removes that listener and clears both references.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GrievanceActivity_ViewBinding implements Unbinder {
  private GrievanceActivity target;

  private View llHomeButton;

  public GrievanceActivity_ViewBinding(GrievanceActivity target) {
    // Uses the window's decor view as the root for finding the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public GrievanceActivity_ViewBinding(final GrievanceActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no view with this id; the description string names the
    // method the view was meant for.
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
    GrievanceActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;

  }
}
