/*
 * Routes taps on the home button in an AdviceCategoryActivity view tree to onClickHome, and
 * detaches that listener on unbind.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceCategoryActivity_ViewBinding implements Unbinder {

    private AdviceCategoryActivity target;
    private View llHomeButtonView;

    public AdviceCategoryActivity_ViewBinding(AdviceCategoryActivity target) {
        // Searches the whole window by starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }
    public AdviceCategoryActivity_ViewBinding(final AdviceCategoryActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, naming the bound method in the message;
        // debouncing ignores quick repeated taps.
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
        // target is cleared on the first unbind, so calling it again throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        llHomeButtonView.setOnClickListener(null);
        llHomeButtonView = null;

    }
}
