/*
 * Connects the llHomeButton view of a ProfileHistoryActivity to its onClickHome method. By default
 * it looks the view up in the activity's decor view. findRequiredView fails when the view is
 * missing, and the debouncing listener drops rapid repeat clicks.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileHistoryActivity_ViewBinding implements Unbinder {
  private ProfileHistoryActivity target;

  private View llHomeButton;

  public ProfileHistoryActivity_ViewBinding(ProfileHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileHistoryActivity_ViewBinding(final ProfileHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    llHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  /**
   * Clears the listener and references. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ProfileHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;
  }
}
