/*
 * Makes a click on llHomeButton call onClickHome on the activity, and removes that link on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApprovalsActivity_ViewBinding implements Unbinder {
  private ApprovalsActivity target;

  private View view7f0a0253;

  public ApprovalsActivity_ViewBinding(ApprovalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalsActivity_ViewBinding(final ApprovalsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no llHomeButton, and the text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view7f0a0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops the button from holding the activity through it.
    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
