package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bd.com.cslsoft.kormee.view.activities.LauncherActivity;
import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app the way its host does: starts the API stand-in, points the app's fixed address at
 * it through the JVM's proxy settings, and follows the activities the app starts.
 */
public final class AppDriver {

    private static ApiServer server;

    private AppDriver() {
    }

    /**
     * Starts stubs/server on a free port; OkHttp then sends the app's requests to it. The server
     * a previous test started is stopped first: the app's HTTP client outlives a test and would
     * otherwise reuse its open connections to that server.
     */
    public static ApiServer startServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Lets the main looper's clock run on by the given time (splash and countdown delays). */
    public static void pass(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Replies arrive on RxJava's io thread and are posted to the main looper, so the looper is
     * idled in a bounded loop until the condition holds.
     */
    public static boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The next activity the app asked to start, created and resumed; null when none was asked. */
    public static Activity next() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app at LauncherActivity as a new install and logs in through LoginActivity with
     * the given phone and company code, entering the code that SendOTP fills in; returns the
     * screen the app opens after login (HomeActivity when the menu loads).
     */
    public static Activity login(String phone, String companyCode) {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        pass(2_000);
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_login_welcome_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_welcome_company_code)).setText(companyCode);
        login.findViewById(R.id.btn_login_welcome_continue).performClick();
        EditText code = login.findViewById(R.id.et_login_enterpin_otp);
        if (!waitUntil(() -> code.isShown() && code.getText().length() > 0)) {
            throw new AssertionError("no code: " + describe(login));
        }
        login.findViewById(R.id.btn_login_enterpin_login).performClick();
        return next();
    }

    /** The activity's name and the texts it shows, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("  ").append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
