/*
 * Connects LeaveHistoryActivity's annotated fields and click handlers to its layout. The
 * constructors look up each view by id, assign the five view fields, and attach debounced click
 * listeners that call onClickArrowLeft, onClickArrowRight and onClickHome. The clickable views are
 * kept in fields so that unbind can detach their listeners and clear every reference, after which
 * the binding cannot be used again.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaveHistoryActivity_ViewBinding implements Unbinder {
  private LeaveHistoryActivity target;

  private View view2131362301;

  private View view2131362302;

  private View view2131362387;

  public LeaveHistoryActivity_ViewBinding(LeaveHistoryActivity target) {
    // Uses the window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveHistoryActivity_ViewBinding(final LeaveHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing id produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.img_arrow_left, "field 'img_arrow_left' and method 'onClickArrowLeft'");
    target.img_arrow_left = Utils.castView(view, R.id.img_arrow_left, "field 'img_arrow_left'", ImageView.class);
    view2131362301 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a quick double tap does not change the year twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrowLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow_right, "field 'img_arrow_right' and method 'onClickArrowRight'");
    target.img_arrow_right = Utils.castView(view, R.id.img_arrow_right, "field 'img_arrow_right'", ImageView.class);
    view2131362302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrowRight();
      }
    });
    target.llYearSelect = Utils.findRequiredViewAsType(source, R.id.llYearSelect, "field 'llYearSelect'", LinearLayout.class);
    target.llLeaveList = Utils.findRequiredViewAsType(source, R.id.llLeaveList, "field 'llLeaveList'", LinearLayout.class);
    target.llNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.llNoRecordsFound, "field 'llNoRecordsFound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveHistoryActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_arrow_left = null;
    target.img_arrow_right = null;
    target.llYearSelect = null;
    target.llLeaveList = null;
    target.llNoRecordsFound = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view2131362301.setOnClickListener(null);
    view2131362301 = null;
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
