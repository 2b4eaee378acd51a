/*
 * Shows registration fees: the balance, applicable and paid totals, plus a list of receipts, all
 * taken from the FeesDetailsResponse held statically by FeesPaidActivity. Tapping a receipt stores
 * its dcr id and calls FeesPresenter, which holds this fragment as its FeesListener, with the
 * preferred school id. showNetworkError copies the ResponseBody it is given into two Downloads
 * files named from that id, then starts PDFViewActivity with the name. The Unbinder from
 * onCreateView is released in onDestroyView, which clears the bound views.
 */
package viewImpl.fragment;

import app.api.FeesPresenter;
import app.callback.PairListener;
import app.callbacks.FeesListener;
import app.util2.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ReceiptClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;

import app.adapter.ReceiptAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import model.vo.FeesDetailsResponse;
import model.vo.ProgressDialogFragment;
import model.vo.ReceiptDetails;
import model.vo.Status;

import okhttp3.ResponseBody;

import viewImpl.activity.FeesPaidActivity;
import viewImpl.activity.PDFViewActivity;

public class RegistrationFeesFragment extends Fragment implements FeesListener {
    @BindView(R.id.tv_total_fees)
    TextView tvTotalFees;
    @BindView(R.id.tv_total_fees_paid)
    TextView tvPaidFees;
    @BindView(R.id.tv_balance_fees)
    TextView tvBalanceFees;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;
    @BindView(R.id.cv_std_info)
    CardView cvStudentInfo;

    @BindView(R.id.rv_fees_transaction)
    RecyclerView rvFeesTransaction;

    /**
     * Held as the PairListener interface; onPairUpdated is the only call made on it here.
     */
    private PairListener presenter;
    private ProgressDialogFragment progressDialog;
    private FeesDetailsResponse feesDetails;
    private SharedPreferences prefs;
    private String pdfFileName = "";
    /**
     * Written on each tap before the request and read when the body arrives; while it is still
     * null, the name becomes "/Receiptnull.pdf".
     */
    private String selectedDcrId;
    private int uaId, schoolId;
    /**
     * Kept so onDestroyView can null the bound views; it is null only if onCreateView never ran.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_registration_fees, container, false);
        unbinder = ButterKnife.bind(this, view);

        Context context = getActivity();
        prefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        presenter = new FeesPresenter(this);

        progressDialog = new ProgressDialogFragment();
        // Both default to 0 when the preference is missing; a schoolId of 0 makes receipt taps do
        // nothing.
        schoolId = prefs.getInt("SP_SEL_SCHOOL_ID", 0);
        uaId = prefs.getInt("SP_SEL_UA_ID", 0);

        // Read rather than fetched; a null response leaves the totals and the receipt list as the
        // layout defines them.
        feesDetails = FeesPaidActivity.getFeesDetails();
        if (feesDetails != null) {
            if (feesDetails.getRegFeesDetails() != null) {
                // The three texts are set straight from the registration fee fields with no
                // formatting.
                tvBalanceFees.setText(feesDetails.getRegFeesDetails().getBalance());
                tvTotalFees.setText(feesDetails.getRegFeesDetails().getApplicable());
                tvPaidFees.setText(feesDetails.getRegFeesDetails().getPaid());
            }
            // A null or empty receipt list sets no adapter.
            if (feesDetails.getRegReceiptDetails() != null && feesDetails.getRegReceiptDetails().size() > 0) {
                ReceiptAdapter adapter = new ReceiptAdapter(feesDetails.getRegReceiptDetails(), new ReceiptClickListener() {
                    @Override
                    public void onReceiptClick(ReceiptDetails item) {
                        if (item != null) {
                            // 0 is the preference default, so without a stored school the tap
                            // sends nothing.
                            if (schoolId != 0) {
                                selectedDcrId = item.getDcrId();
                                presenter.onPairUpdated(String.valueOf(schoolId), item.getDcrId());
                            }
                        }
                    }
                });
                rvFeesTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvFeesTransaction.setAdapter(adapter);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the binding's views are cleared once the view is torn down; a
        // callback arriving later would find them null.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void showFeesDetails(FeesDetailsResponse response) {

    }

    @Override
    public void showFeesDetailsList(FeesDetailsResponse response) {

    }

    @Override
    public void showMessage(String message) {
        AppUtils.showAlertDialog(getContext(), "", message, true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showNetworkError(ResponseBody data) {
        // Saves the receipt PDF to the downloads folder and opens it
        try {
            int read = 0;
            int BUFFER_SIZE = 1024 * 4;
            byte[] buffer = new byte[BUFFER_SIZE];
            long lenghtOfFile = data.contentLength();

            // input is opened before the resource block and then taken over as in, so
            // try-with-resources closes it as well, including when opening a file stream fails.
            InputStream input = new BufferedInputStream(data.byteStream(), 8 * 1024);

            // Example: dcr id "42" gives "/Receipt42.pdf", leading slash included.
            pdfFileName = "/Receipt" + selectedDcrId + ".pdf";

            // One copy goes to the public Downloads directory and one to a path built from the
            // storage root; mkdir creates only the last level and its result is not checked.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdfFileName);
            File dwldsPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            if (!dwldsPath.exists())
                dwldsPath.mkdir();
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + pdfFileName);

            // Output stream
            try (InputStream in = input;
                 OutputStream output = new FileOutputStream(f);
                 OutputStream output1 = new FileOutputStream(file)) {

                long startTime = System.currentTimeMillis();
                long total = 0;
                // Each chunk goes to both files; read bounds the bytes written. For a 10000-byte
                // body, a first read of 4096 gives percent 4096*100/10000 = 40.
                while ((read = input.read(buffer)) != -1) {
                    total += read;
                    double mb = Math.pow(1024, 2.0);
                    long totalMb = Math.round(total / mb);
                    long percent = (total * 100) / lenghtOfFile;
                    long timeCurrent = System.currentTimeMillis();
                    output.write(buffer, 0, read);
                    output1.write(buffer, 0, read);
                }
                // The viewer starts before the explicit flush and close calls below.
                openReceiptPdf();
                output.flush();
                // The automatic close at the end of the block follows these calls; closing these
                // streams a second time has no further effect.
                output.close();
                output1.flush();
                output1.close();
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to download the receipt.");
        }

    }

    /**
     * Dismisses any showing dialog, then shows it with the tag "show"; the show call sits outside
     * the try and relies on onCreateView having set progressDialog.
     */
    @Override
    public void onRetry() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        progressDialog.show(getFragmentManager(), "show");
    }

    /**
     * Sends only the name with its leading slash, not a full path, under the extra "file".
     */
    private void openReceiptPdf() {
        String str = pdfFileName;
        Intent pdfIntent = new Intent(getContext(), PDFViewActivity.class);
        pdfIntent.putExtra("file", str);
        startActivity(pdfIntent);
    }

    /**
     * Uses the status message and its error flag for the alert; the callback only dismisses it.
     */
    @Override
    public void showCodeStatus(int status, Status fetchStatus) {
        AppUtils.showAlertDialog(getContext(), "", fetchStatus.getMessage(), fetchStatus.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

}
