/*
 * Displays one sent message with its subject and attached image, taken from the launching intent,
 * and lists who received it. onCreate fills the views and then, unless the saved user type is 3,
 * asks a ResultPresenter built with this activity as its listener for the receivers of MESSAGE_ID.
 * showChangeResult turns the answer into a count line and a RecyclerView adapter, while
 * showStatusError and the generic error path report through the translated snackbar. Tapping the
 * image opens ImageViewActivity with the stored file path.
 */
package viewImpl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReceivedMessageAdapter;
import app.api.ResultPresenter;
import app.callbacks.ChangeStatusListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import model.vo.DeviceInfo;
import model.vo.MessageResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;

public class BroadcastedUserActivity extends AppCompatActivity implements ChangeStatusListener {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.rv_receivers)
    RecyclerView rvReceivers;
    /**
     * Created in onCreate, so it is null before then; hideLoading and onRetry check for that.
     */
    private ProgressDialogFragment loadingDialog;
    private DeviceInfo messageService;

    /**
     * Created in onCreate before any snackbar or toolbar title is shown; the snackbars and the
     * toolbar title on this screen go through it.
     */
    TranslationHelper snackHelper;
    @BindView(R.id.cl_broadcast_user)
    NestedScrollView clBroadcastUser;
    @BindView(R.id.imgFile)
    ImageView imgFile;
    /**
     * Starts empty and is replaced in onCreate by the FILEPATH extra; the image click handler
     * reads it and may rewrite it.
     */
    String filePath="";
    /**
     * Read from the SP_UA_TYPE preference in onCreate, defaulting to 0; the value 3 skips loading
     * receivers.
     */
    int userType=0;

    /*
     * @See load message receivers from server
     */
    private void loadMessage(int messageId) {
        // A new presenter is made for each call and handed this activity as its listener.
        new ResultPresenter(this).loadReceivers(messageId);
    }

    /*
     * @See shows the receivers of the message
     */
    @Override
    public void showChangeResult(MessageResponse response) {
        // A missing response and a response without a details list are treated alike: only a
        // generic error is shown and the list stays as it was.
        if (response == null || response.getMessageDetails()== null) {
            snackHelper.translateSnackbar(clBroadcastUser, getString(R.string.error_some_thing_went_wrong));
        } else {
            // The count is the size of the details list, so 4 receivers gives the "below" text,
            // then " 4 ", then the "received" text.
            tvUserCount.setText(getString(R.string.below)+" "+ response.getMessageDetails().size()+" "+getString(R.string.recive_your_message));
            // The adapter also gets the SUBJECT extra of the intent that opened this screen, not a
            // value from the response.
            ReceivedMessageAdapter messageAdapter = new ReceivedMessageAdapter(this, response.getMessageDetails(), getIntent().getStringExtra("SUBJECT"));
            rvReceivers.setAdapter(messageAdapter);
        }
    }

    /*
     * @See error message if any
     */
    @Override
    public void showStatusError(Status statusMessage) {
        snackHelper.translateSnackbar(clBroadcastUser, statusMessage.getMessage());
    }

    /*
     * @See hid progress dialog
     */
    @Override
    public void hideLoading() {
        if (loadingDialog !=null)
            loadingDialog.dismiss();
    }
    /*
     * @See dismisses the progress dialog and shows it again
     */
    @Override
    public void onRetry() {
        // Dismiss and show are guarded separately, so a failed dismiss still lets the dialog be
        // shown again; errors from show are dropped silently, and the simple class name is used as
        // the fragment tag.
        try {
            if (loadingDialog !=null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (loadingDialog !=null)
                loadingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcasted_user);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);
        // Must be created before the messageId check, because that branch already shows a
        // snackbar.
        snackHelper = new TranslationHelper(this, null);
        //initialize view objects
        setSupportActionBar(toolbar);
        // The toolbar title goes through the translation helper, and the up arrow enabled here is
        // handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            snackHelper.translateToolbarTitle(getString(R.string.title_broadcast_reciver), getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        messageService = new DeviceInfo(getApplicationContext());
        loadingDialog = new ProgressDialogFragment();
        //gets ID of the message to be loaded from intent
        int messageId = getIntent().getIntExtra("MESSAGE_ID", 0);
        // finish() only schedules closing, so this branch returns from onCreate right away.
        if (messageId == 0) {
            // A messageId of 0 also means the extra was absent, since 0 is the default passed to
            // getIntExtra.
            snackHelper.translateSnackbar(clBroadcastUser, getString(R.string.error_some_thing_went_wrong));
            finish(); // finish activity of messageId is wrong
            return;
        }

        //setting texts from the intent
        tvMessage.setText(getIntent().getStringExtra("MESSAGE"));
        tvSubject.setText(getIntent().getStringExtra("SUBJECT"));
        filePath =  getIntent().getStringExtra("FILEPATH");
        // Reads the app-wide SP_USER_INFO preferences, where a missing type reads as 0.
        userType=MyApplication.getInstance().getSharedPreferences("SP_USER_INFO",  Context.MODE_PRIVATE).getInt("SP_UA_TYPE", 0);
        // The same FILEPATH extra is loaded into the thumbnail; the logo is shown while loading
        // and again if loading fails, and the image is center-cropped.
        Glide.with(this).load(getIntent().getStringExtra("FILEPATH"))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_logo_icon).centerCrop()
                        .error(R.drawable.ic_logo_icon))
                .into(imgFile);
        imgFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact match with this URL literal is rewritten to "1" before being
                // passed to the viewer; any other path is passed unchanged.
                if(filePath.equals("https://blobstore.example/files/"))
                    filePath="1";

                Bundle b = new Bundle();

                b.putString("BUNDLE_IMAGE_URL", filePath);

                Intent i = new Intent(BroadcastedUserActivity.this, ImageViewActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtras(b);
                startActivity(i);

            }
        });
        // The layout manager is set up front so the adapter from showChangeResult can be attached
        // whenever it arrives.
        rvReceivers.setLayoutManager(new LinearLayoutManager(this));
        // For user type 3 no request is made, so the receiver list stays empty and the count text
        // keeps its layout value.
        if(userType!=3){
            loadMessage(messageId);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
