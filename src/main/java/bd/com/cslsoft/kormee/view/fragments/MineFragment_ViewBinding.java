/*
 * Connects MineFragment's raise-grievance button to onClickRaisedBtn. ButterKnife.bind finds this
 * class by the fragment's name plus the _ViewBinding suffix. The constructor requires the button
 * to exist, and unbind detaches the listener once.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View btnRaisedGrievanceView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_raised_grievance, "method 'onClickRaisedBtn'");
    btnRaisedGrievanceView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRaisedBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRaisedGrievanceView.setOnClickListener(null);
    btnRaisedGrievanceView = null;
  }
}
