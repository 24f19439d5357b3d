/*
 * Connects the home button in an AdviceCategoryDetailActivity view tree to onClickHome, and
 * removes the listener on unbind.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceCategoryDetailActivity_ViewBinding implements Unbinder {

    private AdviceCategoryDetailActivity target;
    private View llHomeButtonView;

    public AdviceCategoryDetailActivity_ViewBinding(AdviceCategoryDetailActivity target) {
        // Starts the search from the window's decor view, so the whole window is covered.
        this(target, target.getWindow().getDecorView());
    }
    public AdviceCategoryDetailActivity_ViewBinding(final AdviceCategoryDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if no view has this id, and the error names the bound method;
        // the debouncing listener skips rapid repeat taps.
        llHomeButtonView = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        llHomeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHome();

            }
        });

    }

    @Override
    public void unbind() {
        // Only the first unbind succeeds, because it nulls target and later calls find it null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        llHomeButtonView.setOnClickListener(null);
        llHomeButtonView = null;

    }
}
