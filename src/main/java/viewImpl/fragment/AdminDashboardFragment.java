/*
 * Builds the admin home screen from the login InitialResponse passed in the arguments: the
 * subscription message, the school title, a fixed menu grid and a news slider. onCreateView asks
 * InitialCallback for dashboard data, and onInitialResponse turns the first attendance summary
 * into six ScoreEntry items. The same list feeds the pie chart and a two-column summary grid.
 * Tapping a slice marks that entry through its total field and rebuilds the grid. Each resume asks
 * NewsResponseHandler for news by school id, and showNews or showFailure show or hide the news
 * card.
 */
package viewImpl.fragment;

import app.api.NewsResponseHandler;
import app.callback2.InitialCallback;
import app.callbacks.NewsListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.AdminDashboardMenuType;
import com.melmetra.des_atcovation.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.view.AdminDashboardView;

import app.adapter.AttendanceSummaryAdapter;
import app.adapter.ImageSliderAdapter;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import lecho.lib.hellocharts.util.ChartUtils;

import app.presenter.AdminDashboardPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import model.vo.DashboardMenuItem;
import model.vo.InitialResponse;
import model.vo.News;
import model.vo.NewsItem;
import model.vo.ProgressDialogFragment;
import model.vo.ScoreEntry;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.AdminDashboardActivity;
import viewImpl.activity.MyApplication;
import viewImpl.activity.SubscriptionPlanActivity;
import viewImpl.adapter.AdminDashboardMenuAdapter;

/**
 * Admin dashboard screen for admin users with school overview and attendance stats.
 * Displays dashboard menu, attendance chart, and latest notifications.
 */
public class AdminDashboardFragment extends Fragment implements AdminDashboardView, View.OnClickListener, NewsListener {

    @BindView(R.id.tv_sub_days_msg)
    TextView tvSubMessage;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * Not annotated, so ButterKnife leaves it alone; onCreateView looks it up by id.
     */
    SliderView imageSlider;
    @BindView(R.id.news_card)
    CardView newsCard;

    private AdminDashboardPresenter dashboardPresenter;
    private InitialResponse initialResponse;
    /**
     * Set only when the attendance entries parsed, and supplies the total shown in the chart
     * centre.
     */
    private InitialResponse dashboardResponse;
    private RecyclerView attendanceStatusList;
    /**
     * Typed as app.callback.NewsListener, which is not the app.callbacks.NewsListener this
     * fragment implements.
     */
    private app.callback.NewsListener schoolPresenter;
    private RecyclerView menuList;
    /**
     * Raw list of ScoreEntry shared by the chart, the grid adapter and the slice handler; it is
     * null until a response parses or after parsing fails.
     */
    private List attendanceEntries;
    private PieChartView pieChart;
    private RelativeLayout rootLayout;
    private UserInfo userInfo;
    private ProgressDialogFragment loadingDialog;
    private ImageSliderAdapter sliderAdapter;

    /**
     * Index of the slice whose entry was last marked as selected; it starts at 0 before any tap.
     */
    private int selectedPieIndex = 0;

    /**
     * Needs initialResponse and its user info to be set, which onCreateView does before calling this.
     */
    private void loadDashboard() {
        // Sends the user's uaId and schoolId from the login response.
        dashboardPresenter.requestInitial(initialResponse.getUserInfo().getUaId(),
                initialResponse.getUserInfo().getSchoolId());
    }

    /**
     * Each entry becomes one slice, with its score as the value and its rank field as the colour.
     * An empty list only shows a "not found" toast and leaves the chart as it was.
     */
    private void showAttendanceChart(List entries) {
        if (entries.size() > 0) {
            List pieData = new ArrayList();
            for (int i = 0; i < entries.size(); ++i) {
                pieData.add(new SliceValue(((ScoreEntry) entries.get(i)).getScore(), ((ScoreEntry) entries.get(i)).getRank()));
            }
            PieChartData chartData = new PieChartData(pieData);
            chartData.setHasCenterCircle(true);
            chartData.setSlicesSpacing(0);
            // The centre total is taken from the first attendance summary when one exists;
            // otherwise the first centre line is left unset.
            if (dashboardResponse != null && dashboardResponse.getAttendanceSummary() != null
                    && dashboardResponse.getAttendanceSummary().size() > 0) {
                chartData.setCenterText1(dashboardResponse.getAttendanceSummary().get(0).getTotal());
            }
            // Dimension resources are in pixels, so they are converted to sp with the screen's
            // scaled density before being used as font sizes.
            chartData.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.pie_chart_text1_size)));
            chartData.setCenterText2(getString(R.string.label_total_student));
            chartData.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.pie_chart_text2_size)));
            pieChart.setPieChartData(chartData);
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns four fixed items in display order; each id comes from the matching
     * AdminDashboardMenuType and is later sent as MENU_ID.
     */
    private List buildMenuItems() {
        List items = new ArrayList();
        items.add(new DashboardMenuItem(AdminDashboardMenuType.ATTENDANCE_DETAILS.getMenuType(),
                getString(R.string.title_attendance_details), R.drawable.ic_attendance));
        items.add(new DashboardMenuItem(AdminDashboardMenuType.ATTENDANCE_NOT_TAKEN_DETAILS.getMenuType(),
                getString(R.string.title_attendance_not_taken), R.drawable.ic_att_not_taken));
        items.add(new DashboardMenuItem(AdminDashboardMenuType.HOMEWORK_DETAILS.getMenuType(),
                getString(R.string.title_homework_details), R.drawable.ic_homework));
        items.add(new DashboardMenuItem(AdminDashboardMenuType.EVENT_DETAILS.getMenuType(),
                getString(R.string.title_event_details), R.drawable.ic_show_event));
        return items;
    }

    /**
     * Reads only the first attendance summary and builds six entries in a fixed order: present,
     * absent, half day, leave, POD and not taken. Rank holds each slice colour. Any exception,
     * such as an empty summary list, a null count or a non-numeric string, makes the whole method
     * return null.
     */
    private List buildAttendanceEntries(InitialResponse response) {
        try {
            List entries = new ArrayList();
            ScoreEntry entry1 = new ScoreEntry();
            entry1.setRank(Color.rgb(15, 120, 4));
            entry1.setScore(Float.parseFloat(response.getAttendanceSummary().get(0).getPresent()));
            entry1.setLabel(getString(R.string.text_present));
            // A total of 9 marks an entry as not selected. Slice indices run from 0 to 5, so 9
            // never matches the index that a tap writes into total.
            entry1.setTotal(9);
            entries.add(entry1);

            ScoreEntry entry2 = new ScoreEntry();
            entry2.setRank(Color.rgb(190, 16, 28));
            // Absent is parsed as an integer while the others are floats, so an absent value such
            // as "2.5" throws here and the method returns null.
            entry2.setScore(Integer.parseInt(response.getAttendanceSummary().get(0).getAbsent()));
            entry2.setLabel(getString(R.string.text_absent));
            entry2.setTotal(9);
            entries.add(entry2);

            ScoreEntry entry3 = new ScoreEntry();
            entry3.setRank(Color.rgb(247, 219, 97));
            entry3.setScore(Float.parseFloat(response.getAttendanceSummary().get(0).getHalfDay()));
            entry3.setLabel(getString(R.string.half_day));
            entry3.setTotal(9);
            entries.add(entry3);

            ScoreEntry entry4 = new ScoreEntry();
            entry4.setRank(Color.rgb(247, 143, 7));
            entry4.setScore(Float.parseFloat(response.getAttendanceSummary().get(0).getLeave()));
            entry4.setLabel(getString(R.string.leave));
            entry4.setTotal(9);
            entries.add(entry4);

            ScoreEntry entry5 = new ScoreEntry();
            entry5.setRank(Color.rgb(0, 255, 255));
            entry5.setScore(Float.parseFloat(response.getAttendanceSummary().get(0).getPod()));
            entry5.setLabel(getString(R.string.text_pod));
            entry5.setTotal(9);
            entries.add(entry5);

            ScoreEntry entry6 = new ScoreEntry();
            entry6.setRank(Color.parseColor("#733b7d"));
            entry6.setScore(Float.parseFloat(response.getAttendanceSummary().get(0).getNotTaken()));
            entry6.setLabel(getString(R.string.not_taken));
            entry6.setTotal(9);
            entries.add(entry6);

            return entries;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The target activity receives all of this fragment's arguments, including the login response,
     * plus the tapped item's id and name.
     */
    private void openMenuItem(DashboardMenuItem item) {
        Intent intent = new Intent(getActivity(), AdminDashboardActivity.class);
        intent.putExtras(getArguments());
        intent.putExtra("MENU_ID", item.getMenuId());
        intent.putExtra("MENU_NAME", item.getMenuName());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        super.onCreateView(inflater, container, b);

        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_admin_dashboard, null);
        ButterKnife.bind(this, view);
        MyApplication.getInstance().trackScreenView("AdminDashboardScreen");

        attendanceStatusList = (RecyclerView) view.findViewById(R.id.lv_attendance_status);
        menuList = (RecyclerView) view.findViewById(R.id.rv_dashboard);
        TextView tvSchoolName = (TextView) view.findViewById(R.id.tv_home_school_name);
        rootLayout = (RelativeLayout) view.findViewById(R.id.relative_layout);
        imageSlider = view.findViewById(R.id.imageSlider);
        schoolPresenter = new NewsResponseHandler(this);
        btnBuy.setOnClickListener(this);
        loadingDialog = new ProgressDialogFragment();

        // The arguments must hold the login response under this key, because the lines below read
        // its message, school name and user info without null checks.
        initialResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        tvSubMessage.setText(initialResponse.getSubMessage());
        // The school name is set as both the activity title and the support action bar title, when
        // the action bar exists.
        getActivity().setTitle(initialResponse.getUserInfo().getSchoolName());
        pieChart = (PieChartView) view.findViewById(R.id.chart);
        pieChart.setOnValueTouchListener(new PieChartHandler());
        dashboardPresenter = new InitialCallback(this);
        userInfo = initialResponse.getUserInfo();

        androidx.appcompat.app.ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(initialResponse.getUserInfo().getSchoolName());
        }

        // Runs after the presenter and initialResponse are set, which loadDashboard needs.
        loadDashboard();
        List menuItems = buildMenuItems();
        AdminDashboardFragment self = this;
        // The adapter reports a tapped item, and the lambda forwards it to openMenuItem.
        AdminDashboardMenuAdapter menuAdapter = new AdminDashboardMenuAdapter(getActivity(), menuItems, menuItem -> self.openMenuItem(menuItem));
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        menuList.setAdapter(menuAdapter);

        sliderAdapter = new ImageSliderAdapter(getContext());
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        // Slides advance every 3 seconds, and auto-cycling starts right away.
        imageSlider.setScrollTimeInSec(3);
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();

        imageSlider.setOnIndicatorClickListener(new com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int index) {
                // Only logs the current page; tapping an indicator does nothing else here.
                Log.i("GGG", "onIndicatorClicked: " + imageSlider.getCurrentPagePosition());
            }
        });

        return view;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onPresentListLoaded(List list) {
    }

    /**
     * userInfo is set only in onCreateView, so news is requested only after the view has been built.
     */
    @Override
    public void onResume() {
        // Runs on every resume, so each return to this screen requests the news again.
        super.onResume();
        if (userInfo != null) {
            schoolPresenter.onMessage(String.valueOf(userInfo.getSchoolId()));
        }
    }

    @Override
    public void onErrorOccurred(short status, String message) {
    }

    /**
     * Only dismisses the loading dialog, if one was created.
     */
    @Override
    public void onLoadStarted() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Dismisses any shown dialog, printing and ignoring failures, and then shows the loading
     * dialog under the tag "show".
     */
    @Override
    public void onLoadFinished() {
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
    public void showFailure(Status status) {
        // Any failure hides the news card; the status itself is not shown.
        newsCard.setVisibility(View.GONE);
    }

    @Override
    public void addTotalRow(List list) {
    }

    @Override
    public void onClick(View v) {
        // Opens the subscription plans with the login response and ISRENEW set to true.
        if (v.getId() == R.id.btn_buy) {
            Intent intent = new Intent(getActivity(), SubscriptionPlanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", initialResponse);
            bundle.putBoolean("ISRENEW", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showStatusMessage(Status status) {
    }

    @Override
    public void showStatusB(Status status) {
    }

    @Override
    public void onDashboardListLoaded(List list) {
    }

    @Override
    public void onNoChange(Status status) {
    }

    @Override
    public void onAbsentListLoaded(List list) {
    }

    /**
     * A null response or an attendance summary that fails to parse leaves the chart and grid
     * untouched. dashboardResponse is kept only when parsing succeeds.
     */
    @Override
    public void onInitialResponse(InitialResponse response) {
        if (response != null) {
            attendanceEntries = buildAttendanceEntries(response);
            if (attendanceEntries != null) {
                dashboardResponse = response;
                // Chart settings are applied before the data is set.
                configurePieChart();
                showAttendanceChart(attendanceEntries);
                attendanceStatusList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                // The grid adapter wraps the same entry objects as the chart, so totals changed by
                // slice taps show once a new adapter is set.
                AttendanceSummaryAdapter adapter = new AttendanceSummaryAdapter(getActivity(), attendanceEntries);
                attendanceStatusList.setAdapter(adapter);
            }
        }
    }

    private void configurePieChart() {
        pieChart.setValueSelectionEnabled(true);
        // The pie fills 70% of the chart view.
        pieChart.setCircleFillRatio(0.7F);
    }

    @Override
    public void showNews(News news) {
        // The card is shown only when the news list is non-empty; the items are copied into a new
        // list before being handed to the slider adapter.
        if (news != null && news.getNews() != null && news.getNews().size() > 0) {
            newsCard.setVisibility(View.VISIBLE);
            List items = new ArrayList<>();
            Iterator iterator = news.getNews().iterator();

            while (iterator.hasNext()) {
                NewsItem item = (NewsItem) iterator.next();
                items.add(item);
            }

            sliderAdapter.setItems(items);
        } else {
            newsCard.setVisibility(View.GONE);
        }
    }

    /**
     * Handles slice taps: it moves the selected marker between entries and refreshes the summary
     * grid.
     */
    private class PieChartHandler implements PieChartOnValueSelectListener {
        private PieChartHandler() {
        }

        @Override
        public void onValueDeselected() {
        }

        @Override
        public void onValueSelected(int i, SliceValue pieSlice) {
            // Example: with slice 0 marked, tapping slice 3 resets entry 0's total to 9, stores 3
            // and sets entry 3's total to 3. If no entries were parsed, the chart is hidden
            // instead.
            if (attendanceEntries != null) {
                ((ScoreEntry) attendanceEntries.get(selectedPieIndex)).setTotal(9);
                selectedPieIndex = i;
                ((ScoreEntry) attendanceEntries.get(i)).setTotal(i);
                // A new adapter is set instead of notifying the old one, so the grid redraws with
                // the updated totals.
                AttendanceSummaryAdapter adapter = new AttendanceSummaryAdapter(getActivity(), attendanceEntries);
                attendanceStatusList.setAdapter(adapter);
            } else {
                pieChart.setVisibility(View.GONE);
            }
        }
    }
}
