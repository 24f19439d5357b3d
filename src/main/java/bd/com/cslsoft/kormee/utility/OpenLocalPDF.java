package bd.com.cslsoft.kormee.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a PDF that DownloadPDF saved, "&lt;fileName&gt;.pdf" in the "PDF DOWNLOADER" folder on
 * external storage, in the device's PDF viewer. The file is looked up off the main thread; when
 * it is absent, or no app can show a PDF, a toast says so.
 */
public class OpenLocalPDF extends AsyncTask<Void, Void, File> {
    private static final String FOLDER_NAME = "PDF DOWNLOADER";
    private static final String PROVIDER_AUTHORITY = "bd.com.cslsoft.kormee.provider";

    private Context context;
    private String fileName;

    public OpenLocalPDF(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File folder = new File(Environment.getExternalStorageDirectory().toString(), FOLDER_NAME);
        File pdfFile = new File(folder, fileName + ".pdf");
        return pdfFile.exists() ? pdfFile : null;
    }

    @Override
    protected void onPostExecute(File pdfFile) {
        if (pdfFile == null) {
            Toast.makeText(context, "No PDF found for " + fileName, Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application available to view PDF", Toast.LENGTH_LONG).show();
        }
    }
}
