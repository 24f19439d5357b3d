package bd.com.cslsoft.kormee.utility;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links opened in a WebView inside that WebView instead of handing them to a browser app.
 */
public class MyBrowser extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
