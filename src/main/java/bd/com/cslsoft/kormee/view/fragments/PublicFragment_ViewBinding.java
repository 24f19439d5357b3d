/*
 * Binds PublicFragment's raise-grievance button to onClickRaisedBtn. ButterKnife locates this
 * class by name when PublicFragment calls ButterKnife.bind. Construction throws if the button is
 * missing, and unbind releases the listener.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublicFragment_ViewBinding implements Unbinder {
  private PublicFragment target;

  private View btnRaisedGrievanceView;

  public PublicFragment_ViewBinding(final PublicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_raised_grievance, "method 'onClickRaisedBtn'");
    btnRaisedGrievanceView = view;
    // Clicks that come in before the previous one has been handled are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRaisedBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRaisedGrievanceView.setOnClickListener(null);
    btnRaisedGrievanceView = null;
  }
}
