/*
 * Connects ReportedGrievanceDetailsActivity to its layout: it looks up sv_scrollView into the
 * activity's scrollView field and makes llHomeButton call onClickHome through a debouncing
 * listener that ignores rapid repeat clicks. unbind undoes both and works only once; a second call
 * throws IllegalStateException.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;
import android.widget.ScrollView;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportedGrievanceDetailsActivity_ViewBinding implements Unbinder {
  private ReportedGrievanceDetailsActivity target;

  private View homeButtonView;

  public ReportedGrievanceDetailsActivity_ViewBinding(ReportedGrievanceDetailsActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReportedGrievanceDetailsActivity_ViewBinding(final ReportedGrievanceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollView, "field 'scrollView'", ScrollView.class);
    // findRequiredView throws if the layout lacks llHomeButton, with a message naming onClickHome.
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
    ReportedGrievanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;

    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
  }
}
