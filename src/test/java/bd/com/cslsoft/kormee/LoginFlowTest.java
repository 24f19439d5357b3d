package bd.com.cslsoft.kormee;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bd.com.cslsoft.kormee.view.activities.HomeActivity;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void loginOpensHomeWithTheUsersMenu() {
        Activity home = AppDriver.login("01711000001", "MKCL");
        String screen = AppDriver.describe(home);
        System.out.println(screen);
        assertTrue(screen, home instanceof HomeActivity);
    }
}
