package bd.com.cslsoft.kormee.utility;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View helpers shared by the profile screens.
 */
public class ViewUtils {
    private static final int ALPHA_SELECTED = 255;
    private static final int ALPHA_UNSELECTED = 128;

    /**
     * Marks the current screen in the profile bottom bar: the item with selectedItemId is checked
     * and its icon drawn fully opaque, every other icon is drawn half transparent.
     */
    public static void setBottomNavigationMenuItemIcon(BottomNavigationView bottomNavigationView, int selectedItemId) {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean selected = item.getItemId() == selectedItemId;
            if (selected) {
                item.setChecked(true);
            }
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setAlpha(selected ? ALPHA_SELECTED : ALPHA_UNSELECTED);
                item.setIcon(icon);
            }
        }
    }
}
