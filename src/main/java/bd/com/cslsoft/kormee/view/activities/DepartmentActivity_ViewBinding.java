/*
 * Connects the home button in DepartmentActivity's layout to its onClickHome method and removes
 * that link on unbind.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepartmentActivity_ViewBinding implements Unbinder {
    private DepartmentActivity target;

    private View homeButtonView;

    public DepartmentActivity_ViewBinding(DepartmentActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
        this.target = target;

        View view;
        // The text names the target method, so a lookup error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        homeButtonView = view;
        // The debouncing listener drops rapid repeat taps, so onClickHome runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickHome();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
    }
}
