/*
 * Shows the selected child's fee summary and receipt list, and downloads a tapped receipt as a
 * PDF. The fee data is read once in onCreateView from a static getter on FeesPaidActivity, and the
 * school and user ids come from the "SP_SELECTED_CHILD" preferences. A receipt tap stores its id
 * in receiptId and hands the school id and receipt id to the presenter. The presenter then calls
 * showNetworkError with a response body, which is copied into two files named from receiptId and
 * opened in PDFViewActivity. Because of this, receiptId must be set by a tap before that callback
 * runs.
 */
package viewImpl.fragment;

import app.api.FeesPresenter;
import app.callbacks.FeesListener;
import app.callback.PairListener;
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

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.ReceiptAdapter;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import model.vo.FeesDetailsResponse;
import model.vo.ProgressDialogFragment;
import model.vo.ReceiptDetails;
import model.vo.Status;

import okhttp3.ResponseBody;

import viewImpl.activity.FeesPaidActivity;
import viewImpl.activity.PDFViewActivity;

/**
 * Acts as the FeesListener view for FeesPresenter, so the presenter reports results, messages and
 * loading state through the override methods below.
 */
public class AcademicFeesFragment extends Fragment implements FeesListener {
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
    @BindView(R.id.tv_lbl_total_fees)
    TextView tvLblTotalFees;
    @BindView(R.id.tv_lbl_balance_fees)
    TextView tvLblBalanceFees;
    @BindView(R.id.tv_lbl_total_fees_paid)
    TextView tvLblPaidFees;
    @BindView(R.id.cv_std_info)
    CardView cvStudentInfo;
    @BindView(R.id.rv_fees_transaction)
    RecyclerView rvFeesTransaction;
    private SharedPreferences childPrefs;
    /**
     * Both ids default to 0 when the preference key is absent, and a schoolId of 0 stops any
     * receipt request from being sent.
     */
    private int schoolId, uaId;
    /**
     * Holds the id of the receipt tapped last; the download callback uses it to build the file
     * name.
     */
    private String receiptId;
    private FeesDetailsResponse feesDetailsResponse;
    private PairListener feesPresenter;
    private ProgressDialogFragment loadingDialog;
    private TranslationHelper labelStyler;
    /**
     * Starts empty and is set during a download; openPdfViewer passes it on as the viewer's file
     * extra.
     */
    private String shortFileName = "";

    public AcademicFeesFragment() {
    }

    /**
     * Passes each label string through TranslationHelper, which writes into the matching label
     * view, so labelStyler and the bound views must exist before this runs.
     */
    private void bindFeeLabels() {
        labelStyler.translateText(getString(R.string.label_balance_fees), tvLblBalanceFees);
        labelStyler.translateText(getString(R.string.label_total_fees), tvLblTotalFees);
        labelStyler.translateText(getString(R.string.label_total_fees_paid), tvLblPaidFees);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle b) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_academic_fees, container, false);
        // Binding must come before any view field is touched, because every bound field is null
        // until then.
        ButterKnife.bind(this,rootView);
        feesPresenter = new FeesPresenter(this);
        // A missing preference file or missing key gives 0 for both ids rather than failing.
        childPrefs=getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        schoolId=childPrefs.getInt("SP_SEL_SCHOOL_ID",0);
        uaId=childPrefs.getInt("SP_SEL_UA_ID", 0);
        loadingDialog = new ProgressDialogFragment();
        labelStyler = new TranslationHelper(getActivity(), null);
        bindFeeLabels();
        getArguments();
        // The data comes from a static on the activity, not from the fragment arguments; when it
        // is null or has no details, the student card is hidden.
        feesDetailsResponse  = FeesPaidActivity.getFeesDetails();
        if(feesDetailsResponse != null && feesDetailsResponse.getFeesDetails() != null){
            cvStudentInfo.setVisibility(View.VISIBLE);
            tvStudentName.setText(feesDetailsResponse.getFeesDetails().getStudentName());
            tvStudentClass.setText(feesDetailsResponse.getFeesDetails().getClassName());
            // Balance, applicable and paid amounts are shown exactly as the response strings hold
            // them, with no formatting or arithmetic.
            tvBalanceFees.setText(feesDetailsResponse.getFeesDetails().getBalance());
            tvTotalFees.setText(feesDetailsResponse.getFeesDetails().getApplicable());
            tvPaidFees.setText(feesDetailsResponse.getFeesDetails().getPaid());
        }else{
            cvStudentInfo.setVisibility(View.GONE);
        }
        // The list gets a layout manager and adapter only when there is at least one receipt; with
        // none, the RecyclerView is left without an adapter.
        if(feesDetailsResponse != null && feesDetailsResponse.getReceiptDetails()!=null && feesDetailsResponse.getReceiptDetails() != null && feesDetailsResponse.getReceiptDetails().size()>0){
            ReceiptAdapter adapter = new ReceiptAdapter(feesDetailsResponse.getReceiptDetails(), new ReceiptClickListener() {
                @Override
                public void onReceiptClick(ReceiptDetails receiptDetails) {
                    if(receiptDetails!=null){
                        // A schoolId of 0 means no child preferences were found, so the tap is
                        // ignored.
                        if(schoolId !=0) {
                            // Stored before the request so the later download callback can name
                            // the file after this receipt.
                            receiptId =receiptDetails.getDcrId();
                            feesPresenter.onPairUpdated(String.valueOf(schoolId),receiptDetails.getDcrId());
                        }
                    }
                }
            });
            rvFeesTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvFeesTransaction.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showFeesDetails(FeesDetailsResponse feesDetailsResponse) {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Despite its name, this copies the response body as a receipt PDF into two files and then
     * opens the viewer. Any exception is printed and swallowed, and the finally block closes
     * whatever streams were opened.
     */
    @Override
    public void showNetworkError(ResponseBody responseBody) {
        InputStream bis = null;
        OutputStream output = null;
        OutputStream outputSdcard = null;
        try {
            int count;
            // The 4 KB copy buffer is read from a stream that is itself buffered at 8 KB.
            byte[] data = new byte[1024 * 4];
            long fileSize = responseBody.contentLength();
            bis = new BufferedInputStream(responseBody.byteStream(), 1024 * 8);
            // For a receipt id "123" this gives "/Receipt123.pdf"; if no receipt was tapped, the
            // id is null and the name becomes "/Receiptnull.pdf".
            shortFileName = "/" + "Receipt" + receiptId + ".pdf";
            // One copy goes to the public Downloads directory.
            File fileFromSDCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), shortFileName);
            // mkdir creates only the last folder level, so it fails quietly if the external
            // storage root is missing.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            if (!folder.exists())
                folder.mkdir();
            // The second copy goes to a path built by hand from the external storage root plus the
            // Downloads folder name.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + shortFileName);
            output = new FileOutputStream(file);
            outputSdcard = new FileOutputStream(fileFromSDCard);

            long total = 0;
            long startTime = System.currentTimeMillis();
            // read returns -1 at end of stream; each chunk read is written in full to both files
            // before the next read.
            while ((count = bis.read(data)) != -1) {

                total += count;
                double current = Math.round(total / (Math.pow(1024, 2)));

                long progress = (total * 100) / fileSize;

                long currentTime = System.currentTimeMillis() - startTime;

                output.write(data, 0, count);
                outputSdcard.write(data, 0, count);
            }

            // Only the short name with its leading slash is passed on, so the viewer must resolve
            // it against a directory itself.
            openPdfViewer();
            //close streams
            output.flush();
            output.close();
            outputSdcard.flush();
            outputSdcard.close();
            bis.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These cover the exception path, where the explicit closes above were skipped; the
            // helper ignores nulls.
            closeQuietly(output);
            closeQuietly(outputSdcard);
            closeQuietly(bis);
        }
    }

    /**
     * Null is skipped so that streams never opened before a failure can be passed in; an
     * IOException on close is printed, not thrown.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts PDFViewActivity with the current shortFileName under the "file" extra.
     */
    private void openPdfViewer() {
        String fileToOpen = shortFileName;
        Intent intent = new Intent(getContext(), PDFViewActivity.class);
        intent.putExtra("file", fileToOpen);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Shows the message with an empty title, and its single action only closes the dialog.
        AppUtils.showAlertDialog(getContext(), "", message, true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Dismisses any shown loading dialog, printing and ignoring any failure, and then shows it
     * again under the tag "show".
     */
    @Override
    public void onRetry() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.show(getFragmentManager(), "show");
    }

    @Override
    public void showFeesDetailsList(FeesDetailsResponse feesDetailsResponse) {

    }

    @Override
    public void showCodeStatus(int code, Status status) {
        // Passes status.isError() as the dialog flag, where showMessage always passes true.
        AppUtils.showAlertDialog(getContext(), "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
