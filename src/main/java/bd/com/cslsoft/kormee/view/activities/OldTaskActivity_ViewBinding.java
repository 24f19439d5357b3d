/*
 * Connects the llHomeButton view in OldTaskActivity to its onClickHome method and removes that
 * link on unbind. The one-argument constructor searches the activity's decor view.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OldTaskActivity_ViewBinding implements Unbinder {
    private OldTaskActivity target;

    private View llHomeButton;

    public OldTaskActivity_ViewBinding(OldTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OldTaskActivity_ViewBinding(final OldTaskActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view id is absent; the text names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        llHomeButton = view;
        // The debouncing listener ignores rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llHomeButton.setOnClickListener(null);
        llHomeButton = null;
    }
}
