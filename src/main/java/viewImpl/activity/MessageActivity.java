/*
 * Hosts ReceivedMessageFragment for a conversation described by the launching intent: it needs a
 * non-empty "UserInfo" extra and forwards it, together with toId and toName, as fragment
 * arguments; without it only an error snackbar is shown. While in the foreground it sets the
 * static MyApplication.messageScreenVisible flag.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import viewImpl.fragment.ReceivedMessageFragment;

public class MessageActivity extends AppCompatActivity {

    private TranslationHelper viewHelper;


    /**
     * Bound in onCreate; the root layout anchors the error snackbar.
     */
    @BindView(R.id.cl_message_main)
    ConstraintLayout clMessageMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        ButterKnife.bind(this);

        viewHelper = new TranslationHelper(this, null);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title passes through TranslationHelper so it follows the chosen language.
            viewHelper.translateToolbarTitle(this.getString(R.string.nav_message), getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        String userInfo = getIntent().getStringExtra("UserInfo");
        if (userInfo != null && userInfo.length() > 0) {
            Fragment fragment = new ReceivedMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UserInfo", userInfo);
            // toId defaults to 0 when the extra is absent.
            bundle.putInt("toId", getIntent().getIntExtra("toId", 0));
            bundle.putString("toName", getIntent().getStringExtra("toName"));
            fragment.setArguments(bundle);
            // On recreation the fragment manager restores the fragment already added, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.message_fragment_holder, fragment, "RECEIVEDMESSAGEFRAGMENT").commit();
            }
        } else {
            viewHelper.translateSnackbar(clMessageMain, this.getString(R.string.error_some_thing_went_wrong));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set true in onResume and cleared in both onStop and onDestroy, so it stays true while
        // the screen is only paused.
        MyApplication.messageScreenVisible = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.messageScreenVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        MyApplication.messageScreenVisible = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();

        }

        // Returns true for every item; only home/up has an effect, closing the screen.
        return true;
    }
}
