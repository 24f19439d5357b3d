/*
 * Connects the activity's llHomeButton view to onClickHome through ButterKnife and disconnects it
 * on unbind. The one-argument constructor searches the window's decor view, so it works only once
 * the content view is set.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BulletinDetailsActivity_ViewBinding implements Unbinder {
  private BulletinDetailsActivity target;

  private View view7f0a0253;

  public BulletinDetailsActivity_ViewBinding(BulletinDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulletinDetailsActivity_ViewBinding(final BulletinDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no llHomeButton. The string names the bound
    // method for that error.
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
    BulletinDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
