package bd.com.cslsoft.kormee;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bd.com.cslsoft.kormee.view.activities.LauncherActivity;

/**
 * The program's start in its host: `mvn -q test -Dtest=StartApp` starts the API stand-in, points
 * the app at it, launches LauncherActivity, lets the splash delay pass and prints the screen it
 * reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AppDriver.pass(2_000);
        Activity screen = AppDriver.next();
        System.out.println(screen == null ? "LauncherActivity (no screen started)" : AppDriver.describe(screen));
    }
}
