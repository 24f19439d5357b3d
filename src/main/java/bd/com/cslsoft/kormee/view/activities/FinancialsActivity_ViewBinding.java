/*
 * Wires the llHomeButton view to FinancialsActivity.onClickHome and removes that wiring on unbind.
 * The constructor finds the view and sets the listener; unbind clears the target and listener
 * once.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinancialsActivity_ViewBinding implements Unbinder {
  private FinancialsActivity target;

  private View llHomeButton;

  public FinancialsActivity_ViewBinding(FinancialsActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialsActivity_ViewBinding(final FinancialsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    llHomeButton = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    FinancialsActivity target = this.target;
    // A second unbind call throws, because the target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;
  }
}
