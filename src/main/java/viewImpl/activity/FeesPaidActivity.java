/*
 * Shows a student's paid fees per course, split into academic, registration and other tabs. On
 * create it reads the selected school and user ids from shared preferences and, when online,
 * requests fee details through the presenter with those two ids. The course list that comes back
 * fills a spinner through an ordered name-to-id map. Picking a course clears the pager and
 * requests that course's fees with all three ids. The list response is then stored in a static
 * field and turned into three tabs whose titles arrive through translation callbacks. The Pay
 * button opens a payment URL in whichever app handles it.
 */
package viewImpl.activity;

import app.adapter.FragmentTabAdapter;
import app.api.FeesPresenter;
import app.callback.PairListener;
import app.callbacks.FeesListener;
import app.util2.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import model.vo.CourseList;
import model.vo.DeviceInfo;
import model.vo.FeesDetailsResponse;
import model.vo.ProgressDialogFragment;
import model.vo.ServiceUrl;
import model.vo.Status;

import okhttp3.ResponseBody;

import viewImpl.fragment.AcademicFeesFragment;
import viewImpl.fragment.OtherFeesFragment;
import viewImpl.fragment.RegistrationFeesFragment;

public class FeesPaidActivity extends AppCompatActivity implements FeesListener {

    /**
     * Class-level holder for the last fee list response, so it outlives this instance;
     * showFeesDetailsList stores each new response and showCodeStatus replaces it with an empty
     * one.
     */
    public static FeesDetailsResponse feesDetails;
    @BindView(R.id.tl_fees_fragment)                TabLayout tlFees;
    @BindView(R.id.vp_fees_fragment)                ViewPager vpFees;
    @BindView(R.id.toolbar)                         Toolbar toolbar;
    @BindView(R.id.spi_course)                      Spinner spiCourse;
    @BindView(R.id.btn_pay)                         Button btnPay;
    /**
     * Both default to 0 when the preference key is missing and are sent to the presenter as
     * decimal strings.
     */
    private int schoolId, uaId;

    private SharedPreferences preferences;
    private PairListener feesPresenter;
    private ProgressDialogFragment progressDialog;
    private DeviceInfo connectivity;

    /**
     * Raw map of course name to course id, null until showFeesDetails runs; it is always replaced
     * by a LinkedHashMap so its key order matches spinner positions.
     */
    private HashMap courseIds;
    /**
     * Created in onCreate and used for the toolbar title, the Pay label and every tab title.
     */
    TranslationHelper tabHelper;

    public static FeesDetailsResponse getFeesDetails() {
        return feesDetails;
    }

    /**
     * Tab order follows the order in which the translation callbacks fire, not the order of the
     * calls in showFeesDetailsList.
     */
    private static void addAcademicFragment(FragmentTabAdapter adapter, AcademicFeesFragment fragment, String tabname) {
        adapter.addFragment(tabname, fragment);
    }

    private static void addRegistrationFragment(FragmentTabAdapter adapter, RegistrationFeesFragment fragment, String tabname) {
        adapter.addFragment(tabname, fragment);
    }

    /**
     * Only this helper links the TabLayout and puts the adapter on the pager, so no tabs appear
     * until the "other" title callback has run.
     */
    private void addOtherFragment(FragmentTabAdapter adapter, OtherFeesFragment fragment, String tabname) {

        adapter.addFragment(tabname, fragment);
        tlFees.setupWithViewPager(vpFees);
        vpFees.setAdapter(adapter);
    }

    public static void setFeesDetails(FeesDetailsResponse feesDetails) {
        FeesPaidActivity.feesDetails = feesDetails;
    }

    @Override
    public void showMessage(String msg) {
        // Empty title; the only action closes the dialog.
        AppUtils.showAlertDialog(this, "", msg, true, new DialogCallback() {
            @Override
            public void onAction(Dialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showFeesDetails(FeesDetailsResponse feesDetails) {
        // A fresh map on every response drops courses from any earlier call; insertion order keeps
        // index i of keySet equal to spinner position i.
        courseIds = new LinkedHashMap();
        if (feesDetails.getCourseLists() != null && feesDetails.getCourseLists().size() > 0) {
            for (CourseList courses : feesDetails.getCourseLists()) {
                // A repeated course name overwrites the earlier id but keeps its first position,
                // so the spinner then has fewer entries than the list.
                courseIds.put(courses.getCourseName(), courses.getCourseId());
            }
        } else {
            // A null or empty course list leaves the map empty, so the spinner below is not given
            // an adapter.
            AppUtils.showAlertDialog(this, "", getString(R.string.course_not_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }


        if (courseIds.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<String>(courseIds.keySet()));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spiCourse.setAdapter(adapter);
        }

        // The listener is set even when the map is empty; the size check inside guards that case.
        spiCourse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if (courseIds.size() > 0) {
                    // Rebuilds the key list to turn the position into a name, e.g. courses (Math,
                    // 5) and (Art, 7) give position 1 → "Art" → id 7.
                    String course = (String) (new ArrayList<String>(courseIds.keySet())).get(position);
                    if (course != null && !course.equals("")) {
                        // The raw map returns Object, so this cast unboxes an Integer; an id of 0
                        // is treated as no course and sends no request.
                        int courseId = (int) courseIds.get(course);
                        if( courseId != 0) {
                            // Removes the previous course's tabs before the new result builds a
                            // new adapter.
                            vpFees.setAdapter(null);
                            feesPresenter.onTriple(String.valueOf(schoolId), String.valueOf(uaId), String.valueOf(courseId));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }


        });
    }

    @Override
    public void hideLoading() {
        // Dismiss failures are printed and swallowed so hiding never throws to the caller.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void showNetworkError(ResponseBody url) {

    }

    /**
     * Shows the loading dialog: any current showing is dismissed first, then it is shown again
     * with the tag "show".
     */
    @Override
    public void onRetry() {

        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // progressDialog is set in onCreate, so it is non-null here whenever the listener is
        // called after onCreate.
        progressDialog.show(getSupportFragmentManager(), "show");

    }

    @Override
    public void showFeesDetailsList(FeesDetailsResponse feesDetails) {
        // Stored before the fragments are created, so they can read it through getFeesDetails.
        setFeesDetails(feesDetails);
        // Each response builds a new adapter and three new fragments rather than updating the old
        // ones.
        FragmentTabAdapter feesAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        AcademicFeesFragment academicFragment = new AcademicFeesFragment();
        RegistrationFeesFragment registrationFragment = new RegistrationFeesFragment();
        OtherFeesFragment otherFragment = new OtherFeesFragment();

        // Each fragment is added only when its translated title is delivered to the lambda.
        tabHelper.translateWithCallback(getString(R.string.nav_academic),tabname->addAcademicFragment(feesAdapter, academicFragment,tabname));
        tabHelper.translateWithCallback(getString(R.string.nav_registration),tabname->addRegistrationFragment(feesAdapter, registrationFragment,tabname));
        tabHelper.translateWithCallback(getString(R.string.nav_other),tabname->addOtherFragment(feesAdapter, otherFragment,tabname));
    }

    @Override
    public void showCodeStatus(int code, Status status) {
        // An error status clears the stored details, so getFeesDetails no longer returns the
        // previous course's data.
        setFeesDetails(new FeesDetailsResponse());
        // Unlike the other alerts, the fourth argument comes from status.isError() instead of a
        // fixed true.
        AppUtils.showAlertDialog(this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fees_paid);
        MyApplication.getInstance().trackScreenView(getResources().getString(R.string.title_fees));
        // Must run before the toolbar, spinner, pager or button fields are touched; they are null
        // until bound.
        ButterKnife.bind(this);
        // Built before the translate calls on the next lines, which depend on it.
        tabHelper= new TranslationHelper(this,null);
        setSupportActionBar(toolbar);
        tabHelper.translateToolbarTitle(getString(R.string.title_fees),getSupportActionBar());
        tabHelper.translateText(getString(R.string.title_pay),btnPay);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog = new ProgressDialogFragment();
        feesPresenter = new FeesPresenter(this);
        connectivity = new DeviceInfo(this);
        // Ids come from the "SP_SELECTED_CHILD" preferences; a missing key yields 0, which is
        // still sent.
        preferences = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        schoolId = preferences.getInt("SP_SEL_SCHOOL_ID", 0);
        uaId = preferences.getInt("SP_SEL_UA_ID", 0);

        // When offline only an alert is shown; no request is queued or retried later.
        if (connectivity.isNetworkConnected()) {
            feesPresenter.onPair(String.valueOf(schoolId), String.valueOf(uaId));
        } else {
            AppUtils.showAlertDialog(this, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                @Override
                public void onAction(Dialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }

        btnPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL is read from a new ServiceUrl each click and handed to any app that can
                // view it; no fee data is attached.
                ServiceUrl urls = new ServiceUrl();
                String feesURL = urls.paymentUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(feesURL));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up arrow closes the activity, and the event is still passed to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
