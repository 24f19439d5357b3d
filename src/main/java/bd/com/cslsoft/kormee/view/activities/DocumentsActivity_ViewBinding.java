package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires DocumentsActivity's Home button to onClickHome and releases it in unbind.
 */
public class DocumentsActivity_ViewBinding implements Unbinder {
    private DocumentsActivity target;

    private View llHomeButton;

    @UiThread
    public DocumentsActivity_ViewBinding(DocumentsActivity target) {
        // Looks views up from the decor view, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentsActivity_ViewBinding(final DocumentsActivity target, View source) {
        this.target = target;

        View view;
        // Fails fast with an exception if llHomeButton is missing from the layout.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        llHomeButton = view;
        // Debouncing ignores repeated taps, so HomeActivity is not launched twice by one double
        // tap.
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
        DocumentsActivity target = this.target;
        // Guards against a second unbind. Target is nulled right after, so the bindings are
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the click listener so the view no longer refers to the activity.
        llHomeButton.setOnClickListener(null);
        llHomeButton = null;
    }
}
