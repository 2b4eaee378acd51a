/*
 * Screen where a user picks an exam session, a term exam and a sub exam from spinners, then asks
 * for a report and saves the returned PDF. onCreate reads the stored ids, creates the presenter
 * with this activity as its ReportListener and makes two presenter calls. showReport fills the
 * session and term spinners, and showSummary fills the exam spinner. Each spinner's listener
 * stores the id behind the chosen label in a selected field, and picking a term exam calls the
 * presenter again. The Show button checks those fields and storage permissions before asking for
 * the report; showNetworkError writes a ResponseBody to two PDF files and opens one.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import app.callbacks.ReportListener;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.ExamReportPresenter;
import app.callback.ExamReportListener;
import app.util2.AppUtils;
import app.util2.PdfDownloadTask;

import model.vo.ExamInfo;
import model.vo.ExamSessionInfo;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.SubExamInfo;
import model.vo.SubExamReportResponse;
import model.vo.UserInfo;

import okhttp3.ResponseBody;

public class SubExamReportActivity extends AppCompatActivity implements ReportListener {

    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;

    @BindView(R.id.spi_view_session_list)
    Spinner spiVewSessionList;

    @BindView(R.id.spi_view_format_list)
    Spinner spiViewFormatList;

    @BindView(R.id.spi_view_term_exam)
    Spinner spiViewTermExam;

    @BindView(R.id.spi_view_exam_list)
    Spinner spiViewExamList;

    @BindView(R.id.btn_show)
    Button btn_show;

    @BindView(R.id.ll_main_view)
    LinearLayout llMainView;


    /**
     * Ids kept as text; they stay "0" unless loadInitialResponse finds stored user info, and they
     * are passed to the presenter calls.
     */
    private String schoolId = "0";
    private String uaId = "0";

    private SharedPreferences preferences;

    private ExamReportListener presenter;

    private InitialResponse initialResponse;

    /**
     * Each map goes from a display name to its id. LinkedHashMap keeps insertion order, so the key
     * set gives the spinner labels in response order and a chosen label maps back to its id. A
     * duplicate name keeps its first position but holds the last id put for it.
     */
    private LinkedHashMap subExamMap;
    private LinkedHashMap sessionMap;
    private LinkedHashMap termExamMap;

    /**
     * Ids of the current spinner choices as text; each is null until its spinner reports a
     * selection, which the Show button checks.
     */
    String selectedSession, selectedTermExam, selectedExam;

    /**
     * Created in loadInitialResponse, shown by onRetry and dismissed by hideLoading.
     */
    private ProgressDialogFragment loadingDialog;
    /**
     * reportFileName is set for each download in showNetworkError and must be set before
     * openReportFile builds the path it stores in reportFile.
     */
    File reportFile;
    String reportFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_exam_report);

        ButterKnife.bind(this);
        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getResources().getString(R.string.result_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Same preferences file that loadInitialResponse reads the cached response from.
        preferences = getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);

        // Must run before the presenter calls below, or they would send the default "0" ids.
        loadInitialResponse();

        presenter = new ExamReportPresenter(this);
        presenter.onPair(uaId, schoolId);
        presenter.onError(schoolId);

        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in spinner order and stop at the first missing choice, so one tap
                // shows at most one snackbar; an exam id of "0" counts as no choice.
                if(null == selectedSession || selectedSession.length() == 0) {
                    AppUtils.showSnackbar(llMainView, "Please select Session", Snackbar.LENGTH_SHORT);
                } else if(null == selectedTermExam || selectedTermExam.length() == 0) {
                    AppUtils.showSnackbar(llMainView, "Please select Term Exam", Snackbar.LENGTH_SHORT);
                } else if (null == selectedExam || selectedExam.length() == 0 || selectedExam.equals("0"))
                    AppUtils.showSnackbar(llMainView, "Please select Exam", Snackbar.LENGTH_SHORT);
                else {
                    // When a permission is missing, this only starts the request and sends
                    // nothing, so the user taps Show again after granting it.
                    if(checkStoragePermissions()) {
                        presenter.onReportSaved(uaId, schoolId, selectedSession, selectedTermExam,
                                selectedExam, "", "");
                    }
                }
            }
        });
    }

    /**
     * Parses the JSON cached under SP_INITIAL_RESPONSE into InitialResponse; if that gives no
     * response or no UserInfo, both ids keep "0". The ids become text by concatenation, so a
     * school id of 42 gives "42". It also creates the loading dialog that onRetry and hideLoading
     * use.
     */
    private void loadInitialResponse() {
        loadingDialog = new ProgressDialogFragment();
        Gson gson = new Gson();
        initialResponse = gson.fromJson(preferences.getString("SP_INITIAL_RESPONSE", ""), InitialResponse.class);
        if (initialResponse != null) {
            UserInfo userInfo = initialResponse.getUserInfo();
            if(null != userInfo) {
                schoolId = userInfo.getSchoolId() + "";
                uaId = userInfo.getUaId() + "";
            }
        }
    }

    /**
     * Returns true only when both write and read external storage are already granted. Otherwise
     * it requests only the missing ones with request code 1 and returns false; with write granted
     * and read denied, for example, the request array holds only READ_EXTERNAL_STORAGE.
     */
    private boolean checkStoragePermissions() {
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if(permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(permissionRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),1);
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in checkStoragePermissions.
        if(requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
            return;
        }
    }

    @Override
    public void showSummary(SubExamReportResponse reportResponse) {
        // Rebuilt on each call, so the exam spinner shows only the latest list; a null or empty
        // list gives an empty spinner.
        subExamMap = new LinkedHashMap();
        if(reportResponse.getSubExamList() != null && reportResponse.getSubExamList().size() > 0) {
            for(SubExamInfo examInfo : reportResponse.getSubExamList()) {
                subExamMap.put(examInfo.getSubExamName(), examInfo.getSubExamId());
            }
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, new ArrayList<>(subExamMap.keySet()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiViewExamList.setAdapter(adapter);
        spiViewExamList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int postion, long id) {
                // Looks up the id by the chosen label and turns it into text, so an id of 7
                // becomes "7".
                selectedExam =
                        String.valueOf(subExamMap.get(spiViewExamList.getSelectedItem().toString()));
            }
            public void onNothingSelected(AdapterView arg0) {
            }
        });
    }

    @Override
    public void showReportList(List list) {

    }

    @Override
    public void showSummaryList(List list) {

    }

    /**
     * Fills the session and term exam spinners from one response; both maps are rebuilt from
     * scratch, and a null or empty list gives an empty spinner.
     */
    @Override
    public void showReport(SubExamReportResponse reportResponse) {
        List<ExamSessionInfo> sessionList = reportResponse.getExamSessionList();
        sessionMap = new LinkedHashMap();
        if (sessionList != null && sessionList.size() > 0) {
            for (ExamSessionInfo sessionInfo : sessionList) {
                sessionMap.put(sessionInfo.getExamSessionName(), sessionInfo.getExamSessionId());
            }
        }

        List<ExamInfo> termExamList = reportResponse.getTermExamList();
        termExamMap = new LinkedHashMap();
        if (termExamList != null && termExamList.size() > 0) {
            for (ExamInfo examInfo : termExamList) {
                // Term exams are keyed by name but store the class exam master id, which becomes
                // selectedTermExam.
                termExamMap.put(examInfo.getExamName(), examInfo.getClassExamMasterId());
            }
        }

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(SubExamReportActivity.this,
                android.R.layout.simple_spinner_item, new ArrayList<>(sessionMap.keySet()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiVewSessionList.setAdapter(adapter);

        spiVewSessionList
                .setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int postion, long id) {
                        selectedSession =
                                String.valueOf(sessionMap.get(spiVewSessionList.getSelectedItem().toString()));
                    }

                    public void onNothingSelected(AdapterView arg0) {
                    }
                });


        ArrayAdapter<CharSequence> termExamAdapter = new ArrayAdapter(SubExamReportActivity.this,
                android.R.layout.simple_spinner_item, new ArrayList<>(termExamMap.keySet()));
        termExamAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiViewTermExam.setAdapter(termExamAdapter);

        spiViewTermExam
                .setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int postion, long id) {
                        selectedTermExam =
                                String.valueOf(termExamMap.get(spiViewTermExam.getSelectedItem().toString()));

                        // Each term exam choice calls the presenter with that term and whatever
                        // selectedSession holds then, which is still null if the session spinner
                        // has not yet reported a selection.
                        presenter.onQuad(uaId, schoolId, selectedTermExam, selectedSession);
                    }

                    public void onNothingSelected(AdapterView arg0) {
                    }
                });
    }

    /**
     * Streams the body in 4096-byte reads into two files that share one name,
     * "<millis>_Result.pdf". One is in the public Downloads directory and the other is at a path
     * built from the external storage root plus the Downloads folder name. Each chunk goes to both
     * files, and openReportFile then opens the second copy.
     */
    @Override
    public void showNetworkError(ResponseBody response) {
        InputStream input = null;
        OutputStream output = null;
        OutputStream elsewhere = null;
        try {
            int count;
            byte data[] = new byte[4096];
            long total = 0;

            long fileSize = response.contentLength();

            input = new BufferedInputStream(response.byteStream(), 8192);

            reportFileName = System.currentTimeMillis() + "_Result.pdf";
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), reportFileName);
            File folder2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+Environment.DIRECTORY_DOWNLOADS);
            // mkdir creates only this last directory level, so the storage root must already
            // exist.
            if(!folder2.exists())
                folder2.mkdir();
            File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+Environment.DIRECTORY_DOWNLOADS+"/"+reportFileName);
            output = new FileOutputStream(outputFile);
            elsewhere = new FileOutputStream(folder);

            long last = System.currentTimeMillis();
            while ((count = input.read(data)) != -1) {
                total += count;
                double ans = total/(1024*1024);
                long mag1 = (long)Math.pow(1024d, 2.0d);
                ans = ans/mag1;
                long mag = Math.round(ans);
                long percent = (total*100)/fileSize;
                long now = System.currentTimeMillis();
                if(now>last+1000) {
                    last = now;
                }

                output.write(data, 0, count);
                elsewhere.write(data, 0, count);
            }

            openReportFile();

            output.flush();
            output.close();

            elsewhere.flush();
            elsewhere.close();
            input.close();

        } catch (Exception e) {
            // Any failure is only logged and openReportFile is skipped; the finally block then
            // closes every stream that was opened, even when an exception skipped the explicit
            // closes.
            Log.v("exception : ", e.toString());
        } finally {
            closeQuietly(input);
            closeQuietly(output);
            closeQuietly(elsewhere);
        }
    }

    /**
     * Lets the finally block close streams that may be null or already closed without letting an
     * IOException escape.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses any dialog already shown, then shows it again under the tag "show"; this relies on
     * loadingDialog having been created in loadInitialResponse.
     */
    @Override
    public void onRetry() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingDialog.show(SubExamReportActivity.this.getSupportFragmentManager(), "show");
    }

    /**
     * Rebuilds the path of the second copy from reportFileName and passes it to
     * PdfDownloadTask.openFile; an IOException is only printed.
     */
    private void openReportFile() {
        reportFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+Environment.DIRECTORY_DOWNLOADS+"/"+reportFileName);
        try {
            PdfDownloadTask.openFile(SubExamReportActivity.this, reportFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
