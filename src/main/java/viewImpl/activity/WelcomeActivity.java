/*
 * Shows a four-slide onboarding pager on the first launch and otherwise forwards straight to
 * HomeActivity. The user type in the login response chooses the slide images, and the pager
 * adapter builds fragments that receive those images. A page-change listener redraws the dot
 * indicator and switches the buttons between next and start. The skip button, and next on the last
 * slide, both end in goToHome, which clears the first-launch flag so the slides are not shown
 * again.
 */
package viewImpl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmetra.des_atcovation.R;

import session.LoginManager;

import model.vo.InitialResponse;
import model.vo.SessionHolder;

import screens.WelcomeSlide1Fragment;
import screens.WelcomeSlide2Fragment;
import screens.WelcomeSlide3Fragment;
import screens.WelcomeSlide4Fragment;

public class WelcomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private Button skipButton;
    private Button nextButton;
    /**
     * Filled by loadSlideImages from userType. It stays null for a type outside 1 to 6.
     */
    private int[] slideImages;
    /**
     * Only the length of this array is read in the shown code. It drives the dot count, the
     * last-page check and the adapter count.
     */
    private Fragment[] slideFragments;
    private int userType;
    private LoginManager loginManager;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        // On the last index, the next button reads start and skip is hidden; on every other index,
        // both revert.
        @Override
        public void onPageSelected(int position) {
            updateDots(position);

            // Changing the next button text and the skip button visibility
            if (position == slideFragments.length - 1) {
                // last page: show the start text and hide skip
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                // still pages are left
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private void updateDots(int currentPage) {
        // All dots are rebuilt on each call, so no dot keeps a color from an earlier page.
        TextView[] dots = new TextView[slideFragments.length];

        // Both color arrays are indexed by the current page, so each needs at least as many
        // entries as there are slides.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // After every dot gets the inactive color for this page, only the dot for the current page
        // is recolored active.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    private void setTransparentStatusBar(){
        Window window = getWindow();
        // Lets the window draw behind the status bar. Combined with the fullscreen layout flags
        // set in onCreate, the content shows through the transparent bar.
        int bit = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.addFlags(bit);
        int statusBarColor = Color.TRANSPARENT;
        window.setStatusBarColor(statusBarColor);
    }

    private int getNextPosition(int totalSlides) {
        // Example: on index 2 with a step of 1, this returns 3.
        return viewPager.getCurrentItem() + totalSlides;
    }

    private void goToHome() {
        // Clearing the flag makes the next launch skip the slides. The response passed on comes
        // from SessionHolder, not from this activity's intent.
        loginManager.setFirstLaunch(false);
        Intent intent=new Intent(WelcomeActivity.this, HomeActivity.class);
        intent.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
        startActivity(intent);finish();
    }

    /**
     * The images argument is not kept; getItem reads the slideImages field instead, and any index
     * past 3 falls back to the first slide.
     */
    private class WelcomeSlidesAdapter extends FragmentPagerAdapter {

        WelcomeSlidesAdapter(FragmentManager fragmentManager, int[] images) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return slideFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new WelcomeSlide1Fragment(slideImages);
                case 1:
                    return new WelcomeSlide2Fragment(slideImages);
                case 2:
                    return new WelcomeSlide3Fragment(slideImages);
                case 3:
                    return new WelcomeSlide4Fragment(slideImages);
                default:
                    return new WelcomeSlide1Fragment(slideImages);
            }
        }
    }

    // Slide images depend on the user's account type
    private void loadSlideImages(){
        // Types 1 and 4 share one image set, and types 5 and 6 share another.
        switch (userType){
            case 1:
            case 4:
                slideImages = new int[]{R.drawable.admin_welcome,
                    R.drawable.send_notification,
                    R.drawable.unique_code,
                    R.drawable.lets_begin};
                break;

            case 2:
                slideImages = new int[]{R.drawable.mark_attendance,
                    R.drawable.receive_notification,
                    R.drawable.unique_code,
                    R.drawable.assign_homework};
                break;

            case 3:
                slideImages = new int[]{R.drawable.view_attendance,
                    R.drawable.receive_notification,
                    R.drawable.parent_view_homework,
                    R.drawable.apply_leaves};
                break;

            case 5:
            case 6:
            slideImages = new int[]{R.drawable.receive_notification,
                    R.drawable.receive_notification,
                    R.drawable.receive_notification,
                    R.drawable.lets_begin};
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the intent to carry the login response with user info, since both are
        // dereferenced unchecked.
        InitialResponse initialResponse = (InitialResponse) getIntent().getExtras().get("BUNDLE_LOGIN_RESPONSE");

        MyApplication.getInstance().trackScreenView("TutorialScreen");
        userType = initialResponse.getUserInfo().getUaType();
        loginManager = new LoginManager(this);
        // Returning users are sent to Home here.
        if(!loginManager.isFirstLaunch()){
            goToHome();
            finish();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        loadSlideImages();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);

        slideFragments = new Fragment[]{new WelcomeSlide1Fragment(slideImages),
                new WelcomeSlide2Fragment(slideImages),
                new WelcomeSlide3Fragment(slideImages),
                new WelcomeSlide4Fragment(slideImages)};
        // The dots are drawn for page 0 up front, because the page-change listener does not fire
        // for the initial page.
        updateDots(0);

        setTransparentStatusBar();
        WelcomeSlidesAdapter welcomeSlide2Adapter = new WelcomeSlidesAdapter(getSupportFragmentManager(), slideImages);
        viewPager.setAdapter(welcomeSlide2Adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = getNextPosition(1);
                if (current < slideFragments.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    goToHome();
                }
            }
        });
    }
}
