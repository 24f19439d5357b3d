/*
 * Connects an OrganizationsActivity to its layout for as long as the binding lives. Construction
 * finds the home view under a root view and sends its debounced taps to the activity. unbind
 * undoes this once, and a second call throws.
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
public class OrganizationsActivity_ViewBinding implements Unbinder {
    private OrganizationsActivity target;

    private View homeButtonView;

    public OrganizationsActivity_ViewBinding(OrganizationsActivity target) {
        // The decor view spans the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationsActivity_ViewBinding(final OrganizationsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_activity_home, "method 'onClickHome'");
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
        // target doubles as the bound flag, so it is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
    }
}
