/*
 * Lists the assignments for one subject and session of the child saved in preferences, and opens
 * one when tapped. onCreate reads SUBJECTID and SESSIONID from the launching intent and the
 * registration and school ids from the SP_SELECTED_CHILD preferences, then asks the presenter for
 * the list; the presenter answers through the ExamStatusListener callbacks. showItemList puts the
 * rows in the recycler, and a tapped row starts AssignmentDetailsActivity with the same session
 * and subject. Status and failure messages appear as translated snackbars on clMain.
 */
package viewImpl.activity;

import app.callbacks.ExamStatusListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.callback.ExamActionListener;
import app.adapter.AssignmentAdapter;
import app.api.AssignmentPresenter;

import java.util.List;

import model.vo.AssignmentData;
import model.vo.AssignmentDetails;
import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;
import model.vo.Status;

public class AssignmentActivity extends AppCompatActivity implements ExamStatusListener {
    TranslationHelper uiHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_assignment)
    RecyclerView rvAssignment;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.card_assignment)
    CardView cardAssignment;
    private ExamActionListener presenter;
    private DeviceInfo connectivityChecker;
    private ProgressDialogFragment loadingDialog;
    private String subjectId;
    private String sessionId;
    String regId;
    String schoolId;
    SharedPreferences prefs;

    /**
     * Sends the request only when DeviceInfo reports a network; otherwise only the no-internet
     * snackbar appears and the list stays empty.
     */
    private void loadAssignments() {
        if (connectivityChecker.isNetworkConnected()) {
            // Argument order is session, subject, school, registration; the ids must already be
            // set, which onCreate does before calling here.
            presenter.onSubmitted(sessionId, subjectId, schoolId, regId);
        } else {
            uiHelper.translateSnackbar(clMain, getResources().getString(R.string.no_internet_connection_message));
        }
    }

    @Override
    public void showStatus(Status status) {

        uiHelper.translateSnackbar(clMain, status.getMessage());
    }

    /**
     * The extra keys match those AssignmentDetailsActivity reads, and the row's details travel as
     * a Serializable extra.
     */
    private void openDetails(AssignmentDetails details) {

        Intent intent = new Intent(this, AssignmentDetailsActivity.class);
        intent.putExtra("ASSIGNMENT", details);
        intent.putExtra("SESSIONID", sessionId);
        intent.putExtra("SUBJECTID", subjectId);
        startActivity(intent);


    }

    /**
     * Each call builds a new adapter, replacing whatever list was shown before; a row tap is
     * routed to openDetails.
     */
    @Override
    public void showItemList(List objects) {
        AssignmentAdapter adapter = new AssignmentAdapter(this, objects, this::openDetails);
        rvAssignment.setLayoutManager(new LinearLayoutManager(this));
        rvAssignment.setAdapter(adapter);
    }

    @Override
    public void showExamDetail(AssignmentData exam) {

    }

    @Override
    public void showUpdateStatus(Status status) {

        uiHelper.translateSnackbar(clMain, status.getMessage());

    }

    @Override
    public void showExamResult(AssignmentData result) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showFailure(Status status) {
        uiHelper.translateSnackbar(clMain, status.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        ButterKnife.bind(this);
        loadingDialog = new ProgressDialogFragment();
        // Translates the toolbar title and every snackbar text on this screen.
        uiHelper = new TranslationHelper(getApplicationContext(), null);
        presenter = new AssignmentPresenter(this);
        setSupportActionBar(toolbar);
        uiHelper.translateToolbarTitle(getString(R.string.title_assignment), getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        connectivityChecker = new DeviceInfo(this);
        // getExtras() is dereferenced directly, so this screen must be launched with extras; a
        // missing key only yields null.
        subjectId = getIntent().getExtras().getString("SUBJECTID");
        sessionId = getIntent().getExtras().getString("SESSIONID");
        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        // Missing preference values fall back to 0, so with no child saved both ids are sent as
        // the string "0".
        regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));

        // Runs last so that presenter, connectivityChecker and all four ids are ready.
        loadAssignments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to whatever started it.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
