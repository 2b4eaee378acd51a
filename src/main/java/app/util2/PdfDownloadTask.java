package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.vo.ProgressDialogFragment;

/**
 * Downloads a file (execute(url, fileName)) into the Downloads directory while a progress dialog
 * shows, then opens it in a PDF viewer. A failed download is only logged.
 */
public class PdfDownloadTask extends AsyncTask<String, Void, File> {
    private final FragmentManager fragmentManager;
    private final Context context;
    private final ProgressDialogFragment progressDialog = new ProgressDialogFragment();

    public PdfDownloadTask(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show(fragmentManager, "progress");
    }

    @Override
    protected File doInBackground(String... params) {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        directory.mkdirs();
        File file = new File(directory, params[1]);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return file;
        } catch (IOException e) {
            Log.e("PdfDownloadTask", "Download failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        progressDialog.dismiss();
        if (file != null) {
            try {
                openFile(context, file);
            } catch (IOException e) {
                Log.e("PdfDownloadTask", "Cannot open " + file + ": " + e);
            }
        }
    }

    /**
     * Opens the file in an app that views PDFs, through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public static void openFile(Context context, File file) throws IOException {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file.getCanonicalFile());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
