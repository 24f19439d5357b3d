/*
 * Attaches the click handler of the home button in this activity's layout to onClickHome, and
 * detaches it in unbind. With no view given, lookup starts from the window's decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceShowRTFActivity_ViewBinding implements Unbinder {

private AdviceShowRTFActivity target;

private View llHomeButton;

public AdviceShowRTFActivity_ViewBinding(AdviceShowRTFActivity target) {
	this(target, target.getWindow().getDecorView());
}

public AdviceShowRTFActivity_ViewBinding(final AdviceShowRTFActivity target, View source) {
	this.target = target;

	View view;
	// Fails if the layout lacks llHomeButton; the text names the method for that error.
	view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
	llHomeButton = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View p0) {
			target.onClickHome();
		}
	});
}

@Override
public void unbind() {
	AdviceShowRTFActivity target = this.target;
	// A second unbind throws, because target is already null.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	// Removing the listener also drops the anonymous class's reference to the activity.
	llHomeButton.setOnClickListener(null);
	llHomeButton = null;
}
}
