/*
 * Shows an academic calendar PDF. onCreate reads the selected school, class and division ids from
 * shared preferences. When the device is online it passes them to a FileResponseHandler built
 * around this activity; otherwise a no-internet dialog closes the screen. As a NetworkListener the
 * activity exposes hideLoading, onRetry, showMessage and showNetworkError. showNetworkError takes
 * a response body, writes it to academic_calender.pdf under Downloads and gives that path to the
 * zooming PDF pager. A toolbar menu item posts a notification, and onDestroy closes the pager's
 * adapter.
 */
package viewImpl.activity;

import app.callbacks.NetworkListener;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

import app.callback.ResponseTripleListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util2.AppUtils;

import model.vo.ProgressDialogFragment;
import model.vo.DeviceInfo;

import okhttp3.ResponseBody;


import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import app.api.FileResponseHandler;

public class ShowAcdCalenderActivity extends AppCompatActivity implements NetworkListener {
    /**
     * Both views are assigned by ShowAcdCalenderActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;
    @BindView(R.id.pdfViewPager)
    PDFViewPagerZoom pdfViewPager;

    private ProgressDialogFragment loaderDialog;
    /**
     * The ids are the stored preference ints turned into strings. fileName is assigned only in
     * showNetworkError and is read by loadPdf.
     */
    String schoolId, classId, fileName, divisionId, uaId;
    SharedPreferences prefs;
    DeviceInfo networkUtil;
    /**
     * Set in loadPdf. getPdfPath dereferences it, so getPdfPath must not run before loadPdf.
     */
    File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shwo_acd_calender);

        ButterKnife.bind(this);
        loaderDialog = new ProgressDialogFragment();

        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        // 000 is an octal literal for zero, so a missing key gives the string "0".
        schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 000));
        classId = String.valueOf(prefs.getInt("SP_SEL_CLASS_ID", 000));
        divisionId = String.valueOf(prefs.getInt("SP_SEL_DIV_ID", 000));
        uaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 000));

        setSupportActionBar(tblAttendance);
        // Not null here, because the toolbar was installed as the action bar on the previous line.
        getSupportActionBar().setTitle(getResources().getString(R.string.title_academic_calender_pdf));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        networkUtil = new DeviceInfo(getApplicationContext());

        // The handler holds this activity. onTriple is called only when a connection exists, so
        // offline no request is started.
        ResponseTripleListener powersListener = new FileResponseHandler(this);
        if (networkUtil.isNetworkConnected()) {
            powersListener.onTriple(schoolId, classId, divisionId);
        } else {

            // Offline, the dialog's action dismisses it and finishes the activity, so the user
            // leaves the screen without any request.
            AppUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }

    @Override
    public void hideLoading() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();

        }
    }

    @Override
    public void onRetry() {
        // Shows the loader afresh. A loader already showing is dismissed first, and any exception
        // from that is only printed, so show still runs.
        try {
            if (loaderDialog != null)
                loaderDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loaderDialog.show(getSupportFragmentManager(),"show");
    }

    @Override
    public void showMessage(String message) {
        // Every message has an empty title, and dismissing it finishes the activity, so any error
        // reported here ends the screen.
        AppUtils.showAlertDialog(this, "", message, true,
                new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    @Override
    public void showNetworkError(ResponseBody body) {
        try {
            // The body is read in 4096-byte chunks through an 8192-byte buffer.
            byte[] data = new byte[4096];

            long fileSize = body.contentLength();

            InputStream input = new BufferedInputStream(body.byteStream(), 8192);

            // fileName must be set before loadPdf runs, because loadPdf builds its path from this
            // field.
            fileName = "academic_calender.pdf";
            // outputFile uses the public Downloads directory, while outpath below is built by hand
            // from the storage root and the Downloads folder name. Both get the same bytes.
            File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            // mkdir creates only this last folder, and it does nothing when the folder already
            // exists.
            if (!f.exists())
                f.mkdir();
            File outpath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
            OutputStream output = new FileOutputStream(outpath);
            OutputStream output_pdf = new FileOutputStream(outputFile);

            long total = 0;
            long startTime = System.currentTimeMillis();

            try {
                // Copy the response body into both download files
                while (true) {
                    int count;
                    // read returns -1 at the end of the stream, which ends the loop. A short read
                    // writes only count bytes.
                    if (!((count = input.read(data)) != -1)) break;
                    total += count;

                    long currentFileSize = Math.round(total / Math.pow(1024, 2));

                    long progress = (total * 100) / fileSize;

                    long currentTime = System.currentTimeMillis() - startTime;

                    // Each chunk goes to both outputs before the next read, so the two files grow
                    // in step.
                    output.write(data, 0, count);
                    output_pdf.write(data, 0, count);
                }


                // loadPdf points the pager at the hand-built path, the same one as outpath, not at
                // outputFile.
                loadPdf();
                output.flush();
                output.close();
                output_pdf.flush();
                output_pdf.close();

                input.close();
            } catch (Exception e) {
                // Any failure while copying or loading is reported through showMessage, which
                // finishes the activity.
                showMessage(String.valueOf(e.getMessage()));
            } finally {
                // The streams are closed again here so they are released even after an exception.
                // Closing an already closed stream has no effect, and errors are ignored.
                try { output.close(); } catch (Exception e) { }
                try { output_pdf.close(); } catch (Exception e) { }
                try { input.close(); } catch (Exception e) { }
            }
        } catch (Exception e) {
            // Catches failures before the copy starts, such as FileOutputStream throwing when a
            // target cannot be opened.
            showMessage(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_file_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_download_file: {
                // This only posts a notification; no file is written here.
                showDownloadNotification();
                break;
            }
            // home is the Up arrow enabled in onCreate. Both cases still return the result of
            // super.
            case android.R.id.home: {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The notification id is always 0, so each post replaces the previous one. Tapping it opens an
     * ACTION_GET_CONTENT chooser for any MIME type aimed at the Downloads folder.
     */
    private void showDownloadNotification() {
        int mNotificationId = 0;
        String channelId = "Atcovation";
        String channelName = "cloud_Atcovation";

        // The builder is created without a channel id. On Oreo and later the id is set below,
        // before build.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_download_file)
                .setContentTitle(getString(R.string.title_student_result))
                .setContentText(getString(R.string.title_file_successfully_download));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The URI is parsed from a plain path with no scheme, pointing at the Downloads folder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "*/*");

        // With request code 0 and FLAG_UPDATE_CURRENT, every post reuses one PendingIntent and
        // updates its extras.
        PendingIntent contentIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(contentIntent);


        // Get an instance of the Notification manager
        NotificationManager mNotifyManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Android Oreo requires a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Set the channel for the notification.
            mBuilder.setChannelId(channelId);

            // This runs on every post. Creating a channel with an id that already exists does not
            // add a second channel.
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Issue the notification
        mNotifyManager.notify(mNotificationId, mBuilder.build());
    }

    private void loadPdf() {
        // Rebuilds the same path as outpath in showNetworkError from the storage root and
        // fileName, then gives it to a new PDFPagerAdapter.
        pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
        pdfViewPager.setAdapter(new PDFPagerAdapter(this, getPdfPath()));
    }

    protected String getPdfPath() {
        String absolutePath = pdfFile.getAbsolutePath();
        return absolutePath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfViewPager != null) {
            // The adapter is null when loadPdf never ran, for example when the screen closed
            // offline. Otherwise closing lets it release the PDF it opened.
            PDFPagerAdapter adapter = (PDFPagerAdapter) pdfViewPager.getAdapter();
            if (adapter != null) {
                adapter.close();
            }
        }
    }
}
