/*
 * Connects MonthlyAttendanceDetailsActivity to its inflated views by finding the required home
 * button and sending debounced clicks on it to onClickHome. unbind removes the listener and may
 * run only once.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonthlyAttendanceDetailsActivity_ViewBinding implements Unbinder {
    private MonthlyAttendanceDetailsActivity target;

    private View view7f0a0253;

    public MonthlyAttendanceDetailsActivity_ViewBinding(MonthlyAttendanceDetailsActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MonthlyAttendanceDetailsActivity_ViewBinding(final MonthlyAttendanceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the quoted text names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        view7f0a0253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
    }

    @Override
    public void unbind() {
        MonthlyAttendanceDetailsActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0a0253.setOnClickListener(null);
        view7f0a0253 = null;
    }
}
