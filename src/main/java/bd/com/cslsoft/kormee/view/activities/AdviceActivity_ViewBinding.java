/*
 * Connects the home button in an AdviceActivity view tree to its onClickHome method, and removes
 * that connection again on unbind.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceActivity_ViewBinding implements Unbinder {

    private AdviceActivity target;
    private View llHomeButtonView;

    public AdviceActivity_ViewBinding(AdviceActivity target) {
        // Uses the window's decor view as the search root, so the button can be anywhere in the
        // window.
        this(target, target.getWindow().getDecorView());
    }
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and the message names the bound method;
        // the debouncing listener drops rapid repeat taps.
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
        // The first unbind nulls target, so a second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        llHomeButtonView.setOnClickListener(null);
        llHomeButtonView = null;

    }
}
