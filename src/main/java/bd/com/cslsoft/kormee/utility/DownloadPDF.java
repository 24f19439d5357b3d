/*
 * Background task that creates a file, named by its second argument, inside a "PDF DOWNLOADER"
 * folder at the external storage root, then passes the first argument, a URL, and that file to
 * FileDownloader.
 */
package bd.com.cslsoft.kormee.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class DownloadPDF extends AsyncTask<String, Void, Void> {

    Context ctx;

    @Override
    protected Void doInBackground(String... arg0) {
        String downloadUrl = arg0[0];
        String filename = arg0[1];

        String extStorageDirectory = Environment.getExternalStorageDirectory()
                .toString();

        File folder = new File(extStorageDirectory, "PDF DOWNLOADER");
        // The result of mkdir is ignored, so a folder that already exists is simply reused.
        folder.mkdir();

        File pdfFile = new File(folder, filename);

        try {
            // A failure here is only logged and the download is still attempted.
            pdfFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileDownloader.downloadFile(downloadUrl, pdfFile);
        return null;
    }
}
