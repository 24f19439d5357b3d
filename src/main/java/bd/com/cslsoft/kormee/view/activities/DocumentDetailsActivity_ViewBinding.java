/*
 * Wires the llHomeButton view of a DocumentDetailsActivity layout to the activity's onClickHome,
 * and undoes that link in unbind. The one-argument constructor searches the whole window decor
 * view, and unbind may run only once.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentDetailsActivity_ViewBinding implements Unbinder {
    private DocumentDetailsActivity target;

    private View llHomeButton;

    @UiThread
    public DocumentDetailsActivity_ViewBinding(DocumentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentDetailsActivity_ViewBinding(final DocumentDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no llHomeButton; the text names the method that needed the
        // view, for the error message.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        llHomeButton = view;
        // A debounced listener, so a repeat tap arriving before the first is handled is dropped
        // and onClickHome runs once.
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
        DocumentDetailsActivity target = this.target;
        // target is nulled by the first unbind, so a second call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The anonymous listener holds target, so removing it lets the activity be released.
        llHomeButton.setOnClickListener(null);
        llHomeButton = null;
    }
}
