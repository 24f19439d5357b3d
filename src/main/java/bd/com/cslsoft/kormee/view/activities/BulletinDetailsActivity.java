/*
 * Shows one bulletin. onCreate reads the launching intent's "url" and "name" extras. Each onResume
 * that has a url shows a one-second loading dialog and runs DownloadFilesTask. That task fetches
 * the text off the UI thread, turns it from RTF into HTML through downloadRemoteTextFileContent,
 * and loads the result into the WebView. A null result leaves the page blank and shows a toast.
 * The name of the last lifecycle callback is kept in a static field, shared by every instance, and
 * returned by activityLifeCycle.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.lib.rtf.RtfHtml;
import bd.com.cslsoft.kormee.lib.rtf.RtfParseException;
import bd.com.cslsoft.kormee.lib.rtf.RtfReader;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.MyBrowser;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class BulletinDetailsActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressDialog progressDialog;
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Name of the last lifecycle callback that ran. It is static, so a newer instance of this
     * activity overwrites it.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    private boolean fromExtra = false;
    private LinearLayout llBack;
    private TextView tvBulletinName;

    private TextView tv;
    /**
     * Set only from the "url" extra. When that extra is absent it stays null, and onResume then
     * loads nothing.
     */
    private String bulletinURL;

    public BulletinDetailsActivity() {

    }

    /**
     * The intent carries no extras. The caller must add "url" and "name", or the screen shows an
     * empty page.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BulletinDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();


        // The layout must be set before ButterKnife.bind and initializeGlobalVariable, since both
        // look up views in it, and the binding fails when llHomeButton is missing.
        setContentView(R.layout.activity_bulletin_details);
        ButterKnife.bind(this);

         initializeGlobalVariable();
        onClickListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        // This runs on every resume, so coming back to this screen from another one downloads and
        // renders the bulletin again.
        if(bulletinURL != null){

            // The dialog cannot be cancelled. A one-second sleep closes it, not the page
            // finishing, and the download below starts at once without waiting.
            final ProgressDialog dialog = ProgressDialog.show(this, "",
                    "Loading........", true);
            dialog.show();
            dialog.setCancelable(false);

            // Keep the loading dialog up for a short moment while the page starts loading
            new Thread(new Runnable() {
                public void run() {
                    try {

                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();

                }
            }).start();
            // Each resume creates a new task, since an AsyncTask instance can be executed only
            // once.
            new DownloadFilesTask().execute(bulletinURL);

        }
    }

    /**
     * Reads the text at the address, parses it as RTF and returns HTML. It blocks, so it belongs
     * off the UI thread, as in DownloadFilesTask. An invalid address or an IO error returns null.
     * A parse error returns an empty string.
     */
    private String downloadRemoteTextFileContent(String url1) {

        URL url = null;
        try {
            url = new URL(url1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        URLConnection conn = null;
        // Starts empty, so a response with no lines gives the parser an empty string.
        String result = "";
        BufferedReader br = null;
        try {
            conn = url.openConnection();

            // InputStreamReader without a charset decodes with the platform default.
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            while ((line = br.readLine()) != null) {
                // readLine drops line terminators; the line break is put back because in RTF it
                // ends a control word ("\par" at a line's end).
                result += line + "\n";
            }

            br.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // format reads reader.root, so it must run after parse has filled it.
        RtfReader reader = new RtfReader();
        RtfHtml htmlFormat = new RtfHtml() ;

        String temp = "";
        try {
            reader.parse(result);
            temp = htmlFormat.format(reader.root, true);
        } catch (RtfParseException e) {
            e.printStackTrace();
        }




        return temp;
    }


    @Override
    protected void onPause() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        super.onDestroy();

    }

   @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already at the top of the stack, rather than
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {

        tvBulletinName = findViewById(R.id.bulletin_name);
        tv = findViewById(R.id.tv);
        llBack = findViewById(R.id.ll_back);

        webView = findViewById(R.id.web_urlView);
        webView.setWebViewClient(new MyBrowser());
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

        // The name is read only when a url is present. A missing name passes null to setText,
        // which shows empty text.
        if (getIntent().hasExtra("url")) {
            fromExtra = true;
            bulletinURL = getIntent().getStringExtra("url");

            tvBulletinName.setText(getIntent().getStringExtra("name"));
        }

    }

    private  void  onClickListener(){
        // The back row behaves like the system back key.
        llBack.setOnClickListener(view -> onBackPressed());
    }


    public void showLoading() {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Retry shares progressDialog with loading, so showRetry and showLoading show the same dialog.
     * That dialog is separate from the one onResume creates.
     */
    public void showRetry() {
        progressDialog.show();
    }

    public void hideRetry() {
        progressDialog.dismiss();
    }

    public void showErrorMessage(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }


    public Context context() {
        return this;
    }

    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call rather than saredPrefsHandler.
        return new SharedPrefsHandler(this);
    }

    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    /**
     * Inner, non-static class: when it finishes it uses the activity's webView and
     * showErrorMessage.
     */
    private class DownloadFilesTask extends AsyncTask<String, Void, String> {

        /**
         * The system calls this to perform work in a worker thread and
         * delivers it the parameters given to AsyncTask.execute()
         */
        protected String doInBackground(String... urls) {
            // Only the first parameter is used, so execute must be given at least one url.
            Log.d(BulletinDetailsActivity.class.getName(), "url " + urls[0]);
            return downloadRemoteTextFileContent(urls[0]);
        }

        /**
         * The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground()
         */
        protected void onPostExecute(final String htmlData) {
            Log.d(BulletinDetailsActivity.class.getName(), "htmlData " + htmlData);
            // The base URL, text encoding and history URL are passed as empty strings. A null
            // result becomes an empty page before the toast below.
            webView.loadDataWithBaseURL("", htmlData == null ? "" : htmlData, "text/html", "", "");

            if (htmlData == null) {
                showErrorMessage("Could not load the bulletin");
            }
        }
    }

}
