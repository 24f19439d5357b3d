/*
 * Ties a PeopleTaskActivity's app icon view to its onClickHome method. The view is found under the
 * supplied root at construction and its taps are debounced. unbind clears the listener and both
 * references, and throws if called again.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the home button's click to onClickHome.
 */
public class PeopleTaskActivity_ViewBinding implements Unbinder {
    private PeopleTaskActivity target;

    private View homeButtonView;

    public PeopleTaskActivity_ViewBinding(PeopleTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeopleTaskActivity_ViewBinding(final PeopleTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when ll_appIcon is missing from the layout; the text only names
        // the bound method in that message.
        view = Utils.findRequiredView(source, R.id.ll_appIcon, "method 'onClickHome'");
        homeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickHome();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the anonymous class's hold on the activity.
        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
    }
}
