/*
 * Lets a school, or a signed-in user renewing a plan, choose a subscription plan, enter a student
 * count, see the total price and pay on a checkout page shown inside an embedded WebView. Plans
 * are fetched through CoursePresenter and arrive in showItemList. That method binds the adapter
 * and the plan-selection callback, and both the selection and the text watcher recompute
 * totalAmount as studentCount times perStudentAmount. The Next button validates the input, then
 * either opens the checkout directly (renewal) or first hands the payment to the school presenter;
 * a success status in showStatusA also opens the checkout. When the WebView finishes on the return
 * URL, the result is reported once, guarded by firstLoad; the cancel URL opens
 * SchoolRegistrationActivity.
 */
package viewImpl.activity;

import app.adapter.SubscriptionPlanAdapter;
import app.callbacks.ExamActionListener;
import app.callbacks.RegistrationStatusListener;
import app.callback.CourseListListener;
import app.callback.SchoolListener;
import app.api.CoursePresenter;
import app.api.SchoolResponseHandler;
import app.util2.AppUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Registration;
import model.vo.School;
import model.vo.Status;
import model.vo.SubscriptionPayment;
import model.vo.SubscriptionPlan;
import model.vo.UserInfo;

public class SubscriptionPlanActivity extends AppCompatActivity implements ExamActionListener, View.OnClickListener, RegistrationStatusListener {

    @BindView(R.id.payment_web_view)
    WebView webView;

    @BindView(R.id.ll_top)
    RelativeLayout rrTop;

    @BindView(R.id.rv_plan)
    RecyclerView rvPlanList;

    @BindView(R.id.et_number_of_student)
    EditText etNumberOfStudent;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.ll_subscription_plan)
    LinearLayout llSubscriptionPlan;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Read from the "schoolInfo" extra. When present, its unique id replaces the one taken from
     * the user info, and it is required for the non-renewal path.
     */
    School school;
    SubscriptionPlanAdapter planAdapter;
    private ProgressDialogFragment loadingDialog;
    private SchoolListener schoolPresenter;
    private CourseListListener paymentRequester;
    /**
     * Set only when a plan is selected in the list, so both stay null until the user picks one.
     */
    String planId, planName;
    /**
     * When the field text fails to parse, this keeps its previous value while totalAmount drops to
     * 0.0.
     */
    int studentCount = 0;
    /**
     * Static, so the value is shared by every instance of the activity. It stays 0 until a plan is
     * selected, so typing a count before choosing a plan gives a total of 0.0.
     */
    static double perStudentAmount;
    /**
     * Static as well. A value of exactly 0.0 makes the Next button refuse to continue.
     */
    static double totalAmount;
    /**
     * Trimmed field text captured when Next is accepted, and sent as the student total in both
     * payment objects.
     */
    private String studentCountText;
    private InitialResponse initialResponse;
    String currency;
    // Return and cancel pages of the PayPal checkout
    private String successUrl = "http://payment-return.example/";
    /**
     * Matched with exact string equality against finished page URLs, so a return URL with extra
     * query text is not recognised.
     */
    private String failUrl = "http://payment-cancel.example/";
    /**
     * Ensures the success handling in onPageFinished runs only for the first load of the return
     * page.
     */
    private boolean firstLoad = true;
    /**
     * From the "ISRENEW" extra, default false. It picks the renewal path (direct checkout, then
     * submitPayment) over the new-school path (savePaymentToSchool first).
     */
    private boolean isRenew = false;
    /**
     * Stays null if neither the user info nor the school supplies an id, and then loadPaymentPage
     * shows nothing.
     */
    private String uniqueId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan);
        ButterKnife.bind(this);
        // When both extras are present, the assignments below let the school's unique id win over
        // the user's.
        school = (School) getIntent().getSerializableExtra("schoolInfo");
        initialResponse = (InitialResponse) getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        isRenew = getIntent().getBooleanExtra("ISRENEW", false);
        if (initialResponse != null) {
            UserInfo userInfo = initialResponse.getUserInfo();
            if (userInfo != null) {
                uniqueId = userInfo.getUniqueId();
            }
        }
        if (school != null) {
            uniqueId = school.getUniqueId();
        }

        loadingDialog = new ProgressDialogFragment();
        // Plans are requested with id "0". The answer comes back asynchronously through
        // showItemList, which needs the views bound above.
        loadPlans("0");
        schoolPresenter = new SchoolResponseHandler(this);
        paymentRequester = new CoursePresenter(this);
        setupListeners();
    }

    private void setupListeners() {
        btnNext.setOnClickListener(this);
        etNumberOfStudent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: with 150 typed and a plan at 2.5 per student, the total becomes
                    // 375.0. Empty text, non-digits or a number beyond int range throw here and
                    // take the catch branch.
                    studentCount = Integer.parseInt(etNumberOfStudent.getText().toString());
                    totalAmount = studentCount * perStudentAmount;
                    tvAmount.setText(getString(R.string.txt_need_to_pay)+"  "+totalAmount+" "+currency);
                } catch (Exception e) {
                    // A zero total blocks the Next button until a valid count is entered.
                    totalAmount = 0.00;
                    tvAmount.setText(getString(R.string.txt_need_to_pay)+"  "+totalAmount+" "+currency);
                }

            }
        });
    }

    /**
     * Used only on the renewal path after checkout returns. It carries uniqueId, unlike
     * savePaymentToSchool, and is serialized to JSON with Gson before being handed to
     * paymentRequester.onMessage.
     */
    private void submitPayment(){
        SubscriptionPayment subsPayment = new SubscriptionPayment();
        subsPayment.setAmount(String.valueOf(totalAmount));
        subsPayment.setPlanStatus("1");
        subsPayment.setTotalStudent(studentCountText);
        subsPayment.setPaymentName(planName);
        subsPayment.setUniqueId(uniqueId);
        subsPayment.setPlanId(planId);
        Gson gson = new Gson();
        String json = gson.toJson(subsPayment);
        paymentRequester.onMessage(json);
    }

    @Override
    public void showCodeMessage(short code, String message) {
        AppUtils.showSnackbar(rrTop, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showLoading() {
        // Only dismisses the dialog; onClear routes here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCodeStatus(short code, Status status) {
        // The snackbar stays until OK is pressed, and OK leaves the screen through onBackPressed.
        if (status != null) {

            Snackbar snackbarMessage = Snackbar.make(llSubscriptionPlan, status.getMessage(), Snackbar.LENGTH_INDEFINITE);

            snackbarMessage.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    snackbarMessage.dismiss();
                }
            });
            snackbarMessage.setActionTextColor(Color.RED);
            snackbarMessage.show();

        }
    }


    @Override
    public void onDismiss() {
        // A failing dismiss is caught and printed so that the dialog is still shown again below
        // under the tag "Subscription".
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (loadingDialog != null) {
            loadingDialog.show(getSupportFragmentManager(), "Subscription");
        }
    }

    public void loadPlans(String planId) {
        // A fresh presenter bound to this activity, so the plan list is delivered to showItemList.
        CoursePresenter coursePresenter = new CoursePresenter(this);
        coursePresenter.loadSubscriptionPlans(planId);
    }


    @Override
    public void showItemList(List list) {
        // The adapter is created only for a non-empty list. bindPlanSelection must run after it,
        // because it registers the listener on planAdapter.
        if (list != null && list.size() > 0) {
            planAdapter = new SubscriptionPlanAdapter(this, list);
            rvPlanList.setLayoutManager(new LinearLayoutManager(this));
            rvPlanList.setAdapter(planAdapter);
            bindPlanSelection();
        } else {
            showCodeMessage((short) 0, getString(R.string.error_no_data));
        }
    }

    @Override
    public void showListA(List list) {

    }

    @Override
    public void showListB(List list) {

    }

    @Override
    public void showStatusB(Status status) {
        // status is dereferenced without a null check. Only a non-error status shows the snackbar,
        // whose OK opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
        if (!status.isError()) {

            Snackbar snackbarMessage = Snackbar.make(llSubscriptionPlan, status.getMessage(), Snackbar.LENGTH_INDEFINITE);

            snackbarMessage.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SubscriptionPlanActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            snackbarMessage.setActionTextColor(Color.RED);
            View sbView = snackbarMessage.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbarMessage.show();

        }
    }

    @Override
    public void showStatusA(Status status) {
        // A non-error status shows the progress bar and opens the checkout page.
        if (!status.isError()) {
            progressBar.setVisibility(View.VISIBLE);
            loadPaymentPage();
        }
    }

    @Override
    public void showStatusA2(Status status) {
        // Same success snackbar as showStatusB: yellow text, and OK returns to LoginActivity.
        if (!status.isError()) {
            Snackbar snackbarMessage = Snackbar.make(llSubscriptionPlan, status.getMessage(), Snackbar.LENGTH_INDEFINITE);

            snackbarMessage.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SubscriptionPlanActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
            );
            snackbarMessage.setActionTextColor(Color.RED);
            View sbView = snackbarMessage.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbarMessage.show();

        }
    }


    /**
     * Attaches the payment, without a unique id, to the school object and passes the whole school
     * to the school presenter. It requires school to be non-null, which onClick checks first.
     */
    public void savePaymentToSchool(){
        SubscriptionPayment subsPayment = new SubscriptionPayment();
        subsPayment.setAmount(String.valueOf(totalAmount));
        subsPayment.setPlanStatus("1");
        subsPayment.setTotalStudent(studentCountText);
        subsPayment.setPaymentName(planName);
        subsPayment.setPlanId(planId);
        school.setSubscriptionPayment(subsPayment);
        schoolPresenter.onSchoolLoaded(school);
    }
    @Override
    public void showListC(List list) {

    }

    @Override
    public void showRegistration(Registration registration) {

    }

    @Override
    public void onReset() {
        onDismiss();
    }

    private void bindPlanSelection() {
        planAdapter.setPlanListener(new SubscriptionPlanAdapter.PlanSelectionListener() {
            @Override
            public void onPlanSelected(SubscriptionPlan selectedPlan) {
                // Price inputs for the total come from the selected plan.
                planName = selectedPlan.getSubPlan();
                planId = String.valueOf(selectedPlan.getId());
                perStudentAmount = selectedPlan.getPerStudentAmt();
                currency = selectedPlan.getCurrency();
                // An empty field keeps the previous studentCount. Example: picking a plan at 3.0
                // with 120 typed shows 360.0.
                if (!etNumberOfStudent.getText().toString().equals("")) {
                    studentCount = Integer.parseInt(etNumberOfStudent.getText().toString());
                }
                totalAmount = studentCount * perStudentAmount;
                tvAmount.setText(getString(R.string.txt_need_to_pay)+"  "+totalAmount+" "+currency);

            }


        });
    }

    @Override
    public void onClear() {
        showLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The checks run in this order: zero total, then empty or "0" count, then fewer
                // than 100 students. Example: 50 students at a non-zero price passes the first two
                // checks and stops at the third.
                if (totalAmount == 0.0) {
                    AppUtils.showSnackbar(rrTop, getString(R.string.error_amount_should_not_be_less), Snackbar.LENGTH_LONG);
                    break;
                } else if (etNumberOfStudent.getText().toString().trim().equals("") || etNumberOfStudent.getText().toString().trim().equals("0")) {
                    AppUtils.showSnackbar(rrTop, getString(R.string.error_student_should_not_be_0), Snackbar.LENGTH_LONG);
                    break;
                } else if (Integer.parseInt(etNumberOfStudent.getText().toString().trim()) < 100) {
                    AppUtils.showSnackbar(rrTop, getString(R.string.error_student_not_less), Snackbar.LENGTH_LONG);
                    break;
                }
                // On renewal, nothing happens without initialResponse. Otherwise the form is
                // hidden and the checkout opens at once.
                if(isRenew){
                    if (initialResponse != null) {
                        studentCountText = etNumberOfStudent.getText().toString().trim();
                        llSubscriptionPlan.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        loadPaymentPage();
                    }
                }else{
                    if (school != null) {
                        studentCountText = etNumberOfStudent.getText().toString().trim();
                        // Hiding the form before savePaymentToSchool leaves the screen empty until
                        // a status callback shows a snackbar or the checkout.
                        llSubscriptionPlan.setVisibility(View.GONE);
                        savePaymentToSchool();
                    } else {
                        AppUtils.showSnackbar(rrTop, getString(R.string.txt_school_info_not_found), Snackbar.LENGTH_LONG);
                    }
                }
                break;

        }
    }
    private void loadPaymentPage() {
        // Without a unique id, the WebView stays hidden. The query string is built by plain
        // concatenation of the id, plan name, total and the two redirect URLs, which the client
        // below watches for.
        if (uniqueId != null) {
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webView.setWebViewClient(new PaymentWebViewClient());
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl("https://www.sandbox.paypal.com/cgi-bin/webscr?cmd=_xclick&business=merchant@payments.example&first_name=" + uniqueId + "&item_name=" + planName + "&amount=" + totalAmount + "&return=" + successUrl + "&cancel_return=" + failUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and only leaves the activity when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps every navigation inside the embedded WebView and turns the return and cancel URLs into
     * app actions.
     */
    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("SubcriptionPlan", "onPageFinished: " + url);
            if (url.equals(successUrl)) {
                // For a new school, the first return reports the school's unique id and
                // verification state through onFlag.
                if (school != null && firstLoad ) {
                    if(!isRenew) {
                        paymentRequester.onFlag(school.getUniqueId(), school.isSchoolVerified());
                    }
                }
                // For a renewal, the first return sends the payment JSON through submitPayment.
                if(initialResponse != null && firstLoad && isRenew){
                    submitPayment();
                }
                firstLoad = false;
                webView.clearView();
                webView.setVisibility(View.GONE);
            } else if (url.equals(failUrl)) {
                Intent intent = new Intent(SubscriptionPlanActivity.this, SchoolRegistrationActivity.class);
                startActivity(intent);
            }
            // Runs for every finished page, including the return and cancel pages, so the spinner
            // from shouldOverrideUrlLoading always clears.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL in this same view keeps navigation out of an
            // external browser.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            if (url.equals(successUrl) || url.equals(successUrl)) {
                webView.setVisibility(View.GONE);
            }
            return true;
        }

    }
}
