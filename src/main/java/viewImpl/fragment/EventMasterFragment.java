/*
 * Shows a menu of four event cards and opens the matching event screen when one is tapped.
 * onCreateView inflates the layout, binds the views with ButterKnife and creates a
 * TranslationHelper. It passes the helper the toolbar title and the four card labels, then
 * registers the fragment itself as the click listener of every card. onClick builds one bundle
 * holding the session's initial login response and attaches it to whichever screen's intent it
 * starts, so all four screens receive the same data under the same key.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import model.vo.SessionHolder;

import viewImpl.activity.CreateEventNewActivity;
import viewImpl.activity.EventAttendanceActivity;
import viewImpl.activity.RegisterEventActivity;
import viewImpl.activity.ShowEventActivity;

public class EventMasterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.cv_create_event)
    CardView cvCreateEvent;
    @BindView(R.id.cv_register_event)
    CardView cvRegisterView;
    @BindView(R.id.cv_event_att)
    CardView cvEventAtt;
    @BindView(R.id.cv_event_show)
    CardView cvShowEvent;

    @BindView(R.id.tv_lbl_create_event)
    TextView tvLblCreateEvent;
    @BindView(R.id.tv_lbl_register_event)
    TextView tvLblRegisterEvent;
    @BindView(R.id.tv_lbl_event_att)
    TextView tvLblEventAtt;
    @BindView(R.id.tv_lbl_show_event)
    TextView tvLblShowEvent;

    /**
     * Assigned in onCreateView; setLabelTexts relies on it, so that method must only run after
     * this assignment.
     */
    private TranslationHelper labelHelper;

    /**
     * Hands each label string, together with the TextView it should fill, to the helper; how and
     * when the text reaches the view is decided inside TranslationHelper.
     */
    private void setLabelTexts() {
        labelHelper.translateText(getString(R.string.title_create_event), tvLblCreateEvent);
        labelHelper.translateText(getString(R.string.title_register_event), tvLblRegisterEvent);
        labelHelper.translateText(getString(R.string.title_event_attedance), tvLblEventAtt);
        labelHelper.translateText(getString(R.string.title_event_show), tvLblShowEvent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_event_master,container,false);
        // Binding must come before the listener calls below, because the card fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, v);
        labelHelper = new TranslationHelper(getActivity(), null);
        // The cast requires the host activity to be an AppCompatActivity; the toolbar title is
        // translated only when that activity has a support action bar.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            labelHelper.translateToolbarTitle(getString(R.string.title_event_master), ab);
        }

        cvCreateEvent.setOnClickListener(this);
        cvRegisterView.setOnClickListener(this);
        cvEventAtt.setOnClickListener(this);
        cvShowEvent.setOnClickListener(this);

        setLabelTexts();
        return  v;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle=new Bundle();
        // SessionHolder.initialResponse is read at click time, so each tap sends whatever value it
        // holds at that moment.
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
        // A view id not listed here falls through the switch without starting any screen.
        switch (view.getId()){
            case R.id.cv_create_event:
                intent = new Intent(getActivity(), CreateEventNewActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.cv_register_event:
                intent = new Intent(getActivity(), RegisterEventActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.cv_event_att:
                intent = new Intent(getActivity(), EventAttendanceActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.cv_event_show:
                intent = new Intent(getActivity(), ShowEventActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }
}
