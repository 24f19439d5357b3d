/*
 * Connects the activity's home button to its onClickHome handler through a debouncing click
 * listener, and removes that listener on unbind. The one-argument constructor searches the
 * window's decor view for the button.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyTaskDetailsActivity_ViewBinding implements Unbinder {
  private MyTaskDetailsActivity target;

  private View homeButton;

  public MyTaskDetailsActivity_ViewBinding(MyTaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskDetailsActivity_ViewBinding(final MyTaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails here if the layout has no llHomeButton view.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    homeButton.setOnClickListener(null);
    homeButton = null;
  }
}
