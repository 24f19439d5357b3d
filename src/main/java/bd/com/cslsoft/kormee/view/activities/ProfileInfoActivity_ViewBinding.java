/*
 * Connects the activity's llHomeButton to onClickHome through a debouncing click listener, and
 * detaches it again on unbind.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileInfoActivity_ViewBinding implements Unbinder {

    private ProfileInfoActivity target;
    private View llHomeButton;

    public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
        // Uses the window's decor view as the search root, so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no llHomeButton; the text names the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.llHomeButton, "method 'onClickHome'");
        llHomeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileInfoActivity target = this.target;
        // Bindings can be released only once; a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        llHomeButton.setOnClickListener(null);
        llHomeButton = null;
    }
}
