/*
 * Application subclass registered for the app; it adds no behaviour.
 */
package bd.com.cslsoft.kormee;

import android.app.Application;

public class KormeeApplication extends Application {
}
