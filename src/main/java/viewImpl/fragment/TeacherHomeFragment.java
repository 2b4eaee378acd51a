/*
 * Shows a teacher's home dashboard built from the InitialResponse passed in the arguments under
 * "BUNDLE_LOGIN_RESPONSE". The login response gives the user name and the school name, which
 * becomes the action bar title. Notices for today's date are requested through a NoticePresenter,
 * and showTimeTables puts the results into the TimeTableAdapter. News is requested through a
 * NewsResponseHandler on each resume, and showNews fills an auto-cycling image slider and shows or
 * hides the news card. The search card opens BroadcastActivity.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.NewsResponseHandler;
import app.api.NoticePresenter;
import app.callbacks.NewsListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import views.NoticeView2;

import app.adapter.ImageSliderAdapter;
import app.adapter.TimeTableAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.contract.NoticeListener;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

import model.vo.DeviceInfo;
import model.vo.InitialResponse;
import model.vo.News;
import model.vo.NewsItem;
import model.vo.SessionHolder;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.BroadcastActivity;

public class TeacherHomeFragment extends Fragment implements NoticeView2, NewsListener {

    @BindView(R.id.rv_dashboard)
    RecyclerView rvDashboard;
    @BindView(R.id.tv_faculty_name)
    TextView tvFacultyName;
    /**
     * The same Bundle is also passed to TimeTableAdapter's constructor.
     */
    Bundle arguments;
    UserInfo userInfo;
    TimeTableAdapter dashboardAdapter;
    NoticeListener dashboardPresenter;
    private Calendar calendar;
    private ImageSliderAdapter sliderAdapter;
    SliderView imageSlider;
    CardView newsCard;
    private app.callback.NewsListener newsPresenter;
    private InitialResponse loginResponse;
    @BindView(R.id.card_search)
    CardView cvSearch;
    private DeviceInfo sessionManager;

    /**
     * The date is formatted as year-month-day with Locale.UK, so the digits do not depend on the
     * device locale. Without userInfo nothing is requested and the name label keeps its layout
     * text.
     */
    private void fetchDashboardData() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        if(userInfo!=null) {
            tvFacultyName.setText(userInfo.getUserName());
            dashboardPresenter.loadNotices(String.valueOf(userInfo.getSchoolId()),
                    String.valueOf(userInfo.getRegId()), dateFormat.format(calendar.getTime()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_teacher_home, container, false);
        ButterKnife.bind(this, root);
        calendar = Calendar.getInstance();

        imageSlider = root.findViewById(R.id.imageSlider);
        newsCard = root.findViewById(R.id.news_cardview);


        if (getActivity() != null) {
            sessionManager = new DeviceInfo(getActivity());
            arguments = getArguments();
            loginResponse = (InitialResponse) arguments.getSerializable("BUNDLE_LOGIN_RESPONSE");
            if (loginResponse != null) {
                userInfo = loginResponse.getUserInfo();

                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle((CharSequence) userInfo.getSchoolName());
                }
            }
        }
        newsPresenter = new NewsResponseHandler(this);
        cvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), BroadcastActivity.class);
                // The extra is read from SessionHolder.initialResponse, not from this fragment's
                // loginResponse.
                i.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
                i.putExtra("REQUESTING_SCREEN", 3);
                startActivity(i);
            }
        });

        // The presenter and calendar must exist before fetchDashboardData(), which uses both.
        dashboardPresenter = new NoticePresenter(this);
        fetchDashboardData();
        dashboardAdapter = new TimeTableAdapter(arguments);
        rvDashboard.setAdapter(dashboardAdapter);


        sliderAdapter = new ImageSliderAdapter(getContext());
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Passes the direction constant 2 as it stands.
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(3); // scroll delay in seconds
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();
        imageSlider.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int i) {
                // Only logs the slider's current page. Clicking an indicator does nothing else
                // here.
                Log.i("GGG", "onIndicatorClicked: " + imageSlider.getCurrentPagePosition());
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        // News is fetched again on each resume, but only once the login response supplied
        // userInfo.
        super.onResume();
        if (userInfo != null) {
            newsPresenter.onMessage(String.valueOf(userInfo.getSchoolId()));
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTimeTables(List timeTables) {
        // A null or empty result leaves the adapter's current items in place.
        if (timeTables != null && timeTables.size() > 0) {
            dashboardAdapter.setItems(timeTables);
        }
    }

    @Override
    public void showStatusB(Status status) {

    }

    @Override
    public void showFailure(Status status) {
        // A failure only hides the news card. The notice list and the slider items stay as they
        // were.
        newsCard.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showNews(News mNews) {
        // The news items are copied into a new list for the slider. A null response, a missing
        // list or an empty list hides the card.
        if (mNews != null && mNews.getNews() != null && mNews.getNews().size() > 0) {
            newsCard.setVisibility(View.VISIBLE);
            List<NewsItem> newList = new ArrayList<>();
            for (NewsItem item : mNews.getNews()) {
                newList.add(item);
            }
            sliderAdapter.setItems(newList);
        } else {
            newsCard.setVisibility(View.GONE);
        }
    }
}
