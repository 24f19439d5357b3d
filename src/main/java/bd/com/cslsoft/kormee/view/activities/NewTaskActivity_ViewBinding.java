/*
 * Connects NewTaskActivity's llHomeButton view to its onClickHome method and disconnects it again.
 * The view is looked up once in the constructor, and unbind clears both the listener and the
 * stored references.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  private View llHomeButton;

  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    // With only the activity given, the window's decor view is the root searched for the bound
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no llHomeButton view; the quoted text names the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
    llHomeButton = view;
    // The debouncing listener drops extra clicks that come within the same frame, so onClickHome
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llHomeButton.setOnClickListener(null);
    llHomeButton = null;

  }
}
