/*
 * Wires NotificationsActivity's llHomeButton to onClickHome when the activity is bound, and
 * removes that wiring on unbind. The constructor finds the required view and keeps it in a field,
 * so unbind can clear its listener later.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  private View llHomeButton;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    this.target = target;

    View view;
    // A missing llHomeButton view makes binding fail immediately, with "method 'onClickHome'"
    // given in the error.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    llHomeButton = view;
    // Rapid repeated taps are debounced, so one press starts HomeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind was already called, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;

  }
}
