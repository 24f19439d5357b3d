/*
 * Connects the llHomeButton view of a BulletinActivity to its onClickHome method and removes that
 * link on unbind; the one-argument constructor looks the view up in the window's decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BulletinActivity_ViewBinding implements Unbinder {
  private BulletinActivity target;

  private View homeButtonView;

  public BulletinActivity_ViewBinding(BulletinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulletinActivity_ViewBinding(final BulletinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    BulletinActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the listener
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
  }
}
