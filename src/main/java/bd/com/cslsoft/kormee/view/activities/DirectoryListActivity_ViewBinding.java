/*
 * Connects the home button to the activity's onClickHome through a debouncing click listener and
 * undoes that on unbind, clearing the target and view references.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DirectoryListActivity_ViewBinding implements Unbinder {
  private DirectoryListActivity target;

  private View homeButtonView;

  public DirectoryListActivity_ViewBinding(DirectoryListActivity target) {
    // Looks for the button in the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DirectoryListActivity_ViewBinding(final DirectoryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
  }
}
