/*
 * Makes a tap on the llHomeButton view of a SurveyActivity call its onClickHome method, through a
 * debouncing listener. unbind undoes this and throws if it is called twice.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View view2131362387;

  /**
   * Uses the window's decor view as the root, so the home button must exist there or construction
   * throws.
   */
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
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
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
