/*
 * Shows a two-tab message screen with received and broadcast messages, whose tab titles pass
 * through TranslationHelper. Both fragments get the "UserInfo" string extra in their arguments;
 * without it, only an error snackbar is shown. The adapter is attached to the ViewPager only in
 * the broadcast title callback, so the tabs appear after that callback runs. Tab order follows the
 * order in which the two translation callbacks run.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.FragmentTabAdapter;
import app.util2.AppUtils;

import viewImpl.fragment.BroadcastMessageFragment;
import viewImpl.fragment.FacultyReceivedMessageFragment;

public class FacultyMessageActivity extends AppCompatActivity  {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tl_common_fragment) TabLayout tlFacultyMessage;
    @BindView(R.id.vp_common_message_fragment) ViewPager vpFacultyMessage;
    @BindView(R.id.ll_main_faculty_message) LinearLayout llMainFacultyMessage;
    SharedPreferences sharedPrefs;
    @BindView(R.id.message_fragment_holder) FrameLayout messageFragmentHolder;

    private TranslationHelper tabPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_message);
        ButterKnife.bind(this);
        // Created before the toolbar setup because the toolbar title is translated through it.
        tabPresenter = new TranslationHelper(this,null);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            tabPresenter.translateToolbarTitle(getString(R.string.nav_message),getSupportActionBar());
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        sharedPrefs = getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        getIntent().getIntExtra("toId", 0);
        // The frame holder stays hidden; the messages are shown through the tabs and the pager.
        messageFragmentHolder.setVisibility(View.GONE);
        String userInfo = getIntent().getStringExtra("UserInfo");
        if (userInfo != null && userInfo.length() > 0) {
            FacultyReceivedMessageFragment messageReceivedFragment = new FacultyReceivedMessageFragment();
            BroadcastMessageFragment broadcastMessageFragment = new BroadcastMessageFragment();
            // One Bundle instance is given as arguments to both fragments, so both read the same
            // "UserInfo" value.
            Bundle bundle = new Bundle();

            bundle.putString("UserInfo", userInfo);
            messageReceivedFragment.setArguments(bundle);

            broadcastMessageFragment.setArguments(bundle);
            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
            // the broadcast tab is added last and then attaches the adapter to the pager
            tabPresenter.translateWithCallback(getString(R.string.nav_message),translatedText -> addReceivedFragment(adapter, messageReceivedFragment, translatedText));
            tabPresenter.translateWithCallback(getString(R.string.label_broadcast),translatedText -> addBroadcastFragment(adapter, broadcastMessageFragment, translatedText));
        } else {
            AppUtils.showSnackbar(llMainFacultyMessage, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
        }
    }
    /**
     * Only adds the received tab under its translated title; it does not touch the pager, so on
     * its own this tab does not appear.
     */
    private static void addReceivedFragment(FragmentTabAdapter adapter, FacultyReceivedMessageFragment messageReceivedFragment, String translatedText) {
        adapter.addFragment(translatedText, messageReceivedFragment);
    }
    /**
     * The tab layout is linked to the pager before the adapter is set; the tabs take their titles
     * from the adapter once the pager has it.
     */
    private void addBroadcastFragment(FragmentTabAdapter adapter, BroadcastMessageFragment messageFragment, String translatedText) {
        adapter.addFragment(translatedText, messageFragment);
        tlFacultyMessage.setupWithViewPager(vpFacultyMessage);
        vpFacultyMessage.setAdapter(adapter);
    }



    /**
     * The up arrow closes the activity; true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        }
        return true;
    }
}
