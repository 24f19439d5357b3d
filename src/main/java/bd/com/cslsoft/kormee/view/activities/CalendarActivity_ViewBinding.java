/*
 * Wires imgHomeMenu in the CalendarActivity window to the activity's onClickHome, with
 * ButterKnife's debouncing listener dropping rapid repeat taps.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View view7f0a01f9;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgHomeMenu, "method 'onClickHome'");
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target doubles as the bound flag: it is null after the first unbind, so a second unbind
    // throws.
    this.target = null;

    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
  }
}
