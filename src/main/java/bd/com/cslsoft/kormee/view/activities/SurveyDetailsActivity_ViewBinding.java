/*
 * Makes a tap on the llHomeButton view call SurveyDetailsActivity.onClickHome, through a
 * debouncing click listener. The view is kept so that unbind can detach the listener and drop the
 * activity reference, and a second unbind throws.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyDetailsActivity_ViewBinding implements Unbinder {
  private SurveyDetailsActivity target;

  private View view2131362387;

  /**
   * Searches from the decor view, so setContentView must already have run or the required lookup
   * throws.
   */
  public SurveyDetailsActivity_ViewBinding(SurveyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyDetailsActivity_ViewBinding(final SurveyDetailsActivity target, View source) {
    this.target = target;

    View view;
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
    SurveyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
