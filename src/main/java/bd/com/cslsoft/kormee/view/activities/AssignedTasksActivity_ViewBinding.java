/*
 * Binds the home button (R.id.llHomeButton) to AssignedTasksActivity.onClickHome through a
 * debouncing click listener. It keeps that view so unbind can detach the listener later. The
 * one-argument constructor binds against the activity window's decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssignedTasksActivity_ViewBinding implements Unbinder {
    private AssignedTasksActivity target;

    private View view2131362387;

    public AssignedTasksActivity_ViewBinding(AssignedTasksActivity target)  {
        this(target, target.getWindow().getDecorView());
    }

    public AssignedTasksActivity_ViewBinding(final AssignedTasksActivity target, View source) {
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
        AssignedTasksActivity target = this.target;
        // unbind works once. A second call throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        view2131362387.setOnClickListener(null);
        view2131362387 = null;
    }
}
