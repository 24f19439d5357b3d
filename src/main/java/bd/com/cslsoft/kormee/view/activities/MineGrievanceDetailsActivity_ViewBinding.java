/*
 * Connects MineGrievanceDetailsActivity to its inflated views. The constructor finds the required
 * scroll view and home button, stores the scroll view in the activity's field, and sends debounced
 * clicks on the home button to onClickHome. unbind undoes both steps and may run only once.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;
import android.widget.ScrollView;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineGrievanceDetailsActivity_ViewBinding implements Unbinder {
    private MineGrievanceDetailsActivity target;

    private View view7f0a0253;

    public MineGrievanceDetailsActivity_ViewBinding(MineGrievanceDetailsActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MineGrievanceDetailsActivity_ViewBinding(final MineGrievanceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the member in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollView, "field 'scrollView'", ScrollView.class);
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
        MineGrievanceDetailsActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;

        view7f0a0253.setOnClickListener(null);
        view7f0a0253 = null;
    }
}
