/*
 * Binds PublicGrievanceDetailsActivity to its views in ButterKnife's generated style. The
 * constructor finds the scroll view and the home button under the given root, failing if either is
 * missing. It also attaches a debounced click handler that calls onClickHome. unbind clears those
 * references and the listener, so a second call throws.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;
import android.widget.ScrollView;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublicGrievanceDetailsActivity_ViewBinding implements Unbinder {
  private PublicGrievanceDetailsActivity target;

  private View view7f0a0253;

  public PublicGrievanceDetailsActivity_ViewBinding(PublicGrievanceDetailsActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PublicGrievanceDetailsActivity_ViewBinding(final PublicGrievanceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view7f0a0253 = view;
    // Consecutive taps in quick succession are collapsed by the debouncing listener, so
    // onClickHome does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    PublicGrievanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;

    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
  }
}
