/*
 * Connects the fragment's raise-grievance button to its onClickRaisedBtn handler, and detaches
 * that handler again in unbind. The constructor must run with an inflated view that contains the
 * button.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportedFragment_ViewBinding implements Unbinder {
  private ReportedFragment target;

  private View view2131361954;

  @UiThread
  public ReportedFragment_ViewBinding(final ReportedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description names the bound
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_raised_grievance, "method 'onClickRaisedBtn'");
    view2131361954 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps raises only one
    // grievance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRaisedBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
