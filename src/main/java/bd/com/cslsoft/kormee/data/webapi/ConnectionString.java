/*
 * Keeps fixed server base addresses and an app key as constants, and looks up a company-specific
 * base address on demand through SharedPrefsHandler.
 */
package bd.com.cslsoft.kormee.data.webapi;

import android.content.Context;

import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;

public class ConnectionString {
    //Base URL
    public static final String BASE_URL = "http://203.0.113.10/KORMEEMOBILEAPI/";
    public static final String BASE_URL_MAIN = "http://192.168.1.4";
    public static final String IMAGE_BASE_URL = "http://192.168.1.4";

    /**
     * Builds a new SharedPrefsHandler from the given context on each call and returns its stored
     * company base address as is.
     */
    public static String companyBaseUrl(Context context) {
        SharedPrefsHandler sharedPrefsHandler = new SharedPrefsHandler(context);
        return sharedPrefsHandler.getCompanyBaseUrl();
    }

    //APP Key
    public static final String APP_KEY = "XX";
}
