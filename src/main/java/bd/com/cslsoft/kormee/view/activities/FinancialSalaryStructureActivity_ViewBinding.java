/*
 * Binds the llHomeButton view in a FinancialSalaryStructureActivity layout to the activity's
 * onClickHome, and releases it in unbind. Without a source view, the lookup covers the window
 * decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinancialSalaryStructureActivity_ViewBinding implements Unbinder {
    private FinancialSalaryStructureActivity target;

    private View llHomeButton;

    @UiThread
    public FinancialSalaryStructureActivity_ViewBinding(FinancialSalaryStructureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialSalaryStructureActivity_ViewBinding(final FinancialSalaryStructureActivity target, View source) {
        this.target = target;

        View view;
        // The layout must hold llHomeButton, or this throws an error that names onClickHome as the
        // method needing it.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        llHomeButton = view;
        // Debounced, so quick double taps trigger onClickHome once and not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialSalaryStructureActivity target = this.target;
        // unbind is single-use: once target is null, a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener releases the anonymous class's hold on target, then the view
        // reference is dropped too.
        llHomeButton.setOnClickListener(null);
        llHomeButton = null;
    }
}
