// Stand-in for swipe-reveal-layout's ViewBinderHelper (not served by any registry here): keeps each
// item's open or closed state across recycled rows.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per item key, whether its SwipeRevealLayout is open, so a recycled row shows the state
 * of the item it is bound to. With open-only-one set, opening one layout closes the others.
 */
public class ViewBinderHelper {

    private final Map<String, Boolean> mOpenStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Map<SwipeRevealLayout, String> mKeys = new HashMap<>();
    private boolean mOpenOnlyOne = false;

    private final SwipeRevealLayout.StateListener mStateListener = new SwipeRevealLayout.StateListener() {
        @Override
        public void onStateChanged(SwipeRevealLayout layout, boolean opened) {
            String key = mKeys.get(layout);
            if (key == null) {
                return;
            }
            mOpenStates.put(key, opened);
            if (opened && mOpenOnlyOne) {
                closeOthers(key);
            }
        }
    };

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    /**
     * Ties the layout to the item key and shows the item's state without animation.
     */
    public void bind(SwipeRevealLayout layout, String id) {
        String oldKey = mKeys.remove(layout);
        if (oldKey != null && mLayouts.get(oldKey) == layout) {
            mLayouts.remove(oldKey);
        }
        SwipeRevealLayout oldLayout = mLayouts.put(id, layout);
        if (oldLayout != null && oldLayout != layout) {
            mKeys.remove(oldLayout);
        }
        mKeys.put(layout, id);
        layout.setStateListener(mStateListener);

        Boolean opened = mOpenStates.get(id);
        if (opened != null && opened) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    /** Marks the item closed and closes its layout if one is bound to it. */
    public void closeLayout(String id) {
        mOpenStates.put(id, false);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String keepKey) {
        for (Map.Entry<String, SwipeRevealLayout> entry : mLayouts.entrySet()) {
            if (!entry.getKey().equals(keepKey)) {
                mOpenStates.put(entry.getKey(), false);
                if (entry.getValue().isOpened()) {
                    entry.getValue().close(true);
                }
            }
        }
        for (Map.Entry<String, Boolean> entry : mOpenStates.entrySet()) {
            if (!entry.getKey().equals(keepKey)) {
                entry.setValue(false);
            }
        }
    }
}
