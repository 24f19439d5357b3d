/*
 * Connects the home button in the activity's layout to onClickHome, and disconnects it again on
 * unbind. The one-argument constructor searches the activity's whole window decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceCategoryListActivity_ViewBinding implements Unbinder {

private AdviceCategoryListActivity target;

private View llHomeButton;

public AdviceCategoryListActivity_ViewBinding(AdviceCategoryListActivity target) {
	this(target, target.getWindow().getDecorView());
}

public AdviceCategoryListActivity_ViewBinding(final AdviceCategoryListActivity target, View source) {
	this.target = target;

	View view;
	// findRequiredView fails when the layout has no llHomeButton view; the text names the method
	// for that error message.
	view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
	llHomeButton = view;
	// The debouncing listener ignores rapid repeat taps, so a double tap does not start
	// HomeActivity twice.
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View p0) {
			target.onClickHome();
		}
	});
}

@Override
public void unbind() {
	AdviceCategoryListActivity target = this.target;
	// Calling unbind a second time throws, because the first call cleared target.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	llHomeButton.setOnClickListener(null);
	llHomeButton = null;
}
}
