/*
 * Runs the signed-in home screen. It loads the login response from preferences, the launching
 * intent or SessionHolder, builds a navigation drawer for the user's role, and fills
 * navigation_frame with a fragment or starts another activity when a drawer item or bottom-bar
 * button is picked. onCreate binds the views, opens the preference files and creates the
 * ProfileResponseHandler before initScreen reads them, so that order must hold. A decoded profile
 * photo is kept in AppUtils.cachedBitmap so later drawer openings can reuse it. This activity is
 * also the language dialog's MessageListener, and showMessage restarts it under the chosen locale.
 */
package viewImpl.activity;

import androidx.core.view.GravityCompat;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import app.callbacks.ClassDetailListener;
import app.callbacks.MessageListener;
import app.callback.ReportListener;
import app.api.ProfileResponseHandler;
import app.util2.AppUtils;
import utils.BadgeDrawable;

import db.AttendanceCallbacks;

import dialog.ChangeLanguageDialog;
import dialog.ChildSelectionHost;
import dialog.ExitDialog;
import session.LogoutHelper;

import screens.ParentHomeFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.vo.AppFeature;
import model.vo.Child;
import model.vo.Feature;
import model.vo.InitialResponse;
import model.vo.ProfileImageModel;
import model.vo.SessionHolder;
import model.vo.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;
import viewImpl.fragment.AdminDashboardFragment;
import viewImpl.fragment.AlertConfigureFragment;
import viewImpl.fragment.BlockStudentFragment;
import viewImpl.fragment.BulkNoticeFragment;
import viewImpl.fragment.CalendarEventFragment;
import viewImpl.fragment.ChangePasswordFragment;
import viewImpl.fragment.CheckAttendanceFacultyMonthlyFragment;
import viewImpl.fragment.CheckAttendanceParentsFragment;
import viewImpl.fragment.ClassConfigurationFragment;
import viewImpl.fragment.ClassScheduleFragment;
import viewImpl.fragment.EventMasterFragment;
import viewImpl.fragment.FeedbackFragment;
import viewImpl.fragment.HomeInfoFragment;
import viewImpl.fragment.LeaveApplyFragment;
import viewImpl.fragment.LectureNotesFragment;
import viewImpl.fragment.NoticeFragment;
import viewImpl.fragment.SectionFragment;
import viewImpl.fragment.StudentReviewFragment;
import viewImpl.fragment.StudentUniqueCodeGeneratorFragment;
import viewImpl.fragment.TeacherHomeFragment;
import viewImpl.fragment.ViewAppliedLeave;
import viewImpl.fragment.ViewAttendanceBySubjectParentFragment;
import viewImpl.fragment.ViewHomeWorkParentFragment;
import viewImpl.fragment.ViewHomeworkFacultyFragment;

/**
 * The activity is its own dismiss listener, ClassDetailListener (profile image results),
 * MessageListener (language changes) and click listener for the five bottom-bar layouts. Most
 * navigation builds a bundle under the key BUNDLE_LOGIN_RESPONSE so that fragments and activities
 * get the session data.
 */
public class HomeActivity extends AppCompatActivity implements DialogInterface.OnDismissListener, ClassDetailListener, MessageListener, View.OnClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nvMain)
    NavigationView nvMain;
    @BindView(R.id.tblHome)
    Toolbar tblHome;
    /**
     * Created in initScreen, so it stays null until then. onPostCreate checks for that before it
     * calls syncState.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Set to this activity in onCreate and handed to ChangeLanguageDialog, so a language choice
     * comes back to showMessage.
     */
    MessageListener callback;
    private LinearLayout viewProfileLayout;

    private TextView drawerUserName;

    private CircleImageView profileImage;
    private ImageView editIcon;

    /**
     * The SP_CREDENTIALS file. It holds the serialized login response under SP_INITIAL_RESPONSE
     * and the CONFIGURE_STATUS flag that gates several admin actions.
     */
    private SharedPreferences credentialPrefs;
    private SharedPreferences userInfoPrefs;
    /**
     * The CHANGE_LANGUAGE file. Only KEY_LANGUAGE_CODE is read from it, and that value is passed
     * on to the bus tracking screen.
     */
    private SharedPreferences languagePrefs;
    /**
     * Session data for the signed-in user. initScreen tries the stored JSON first, then the intent
     * extra, then SessionHolder.initialResponse. Most methods here dereference it without a null
     * check, so initScreen must have set it first.
     */
    private InitialResponse response;
    /**
     * Handles profile-photo requests. fetchData passes every request to its onTriple method.
     */
    private ReportListener presenter;
    /**
     * Raw map from feature id to the Boolean status in response.getFeatureList(). It is built only
     * when that list is non-null. setupNavigationMenu unboxes its values to decide which drawer
     * items to show for roles 1 to 4.
     */
    private Map featureMap;
    /**
     * Role code from UserInfo.getUaType(). It selects the drawer menu, the home fragment, the
     * header widgets and how the profile photo is requested.
     */
    private int userType;
    /**
     * Gender code of the selected child, read by onDismiss from SP_KEY_STUD_PHOTO. When
     * showClassDetail gets no photo for a parent user, "M" picks the boy icon and any other value
     * picks the girl icon.
     */
    private String gender="M";

    /**
     * Read from the NOT_TYPE intent extra, defaulting to 0. In initScreen, 0 opens the role's home
     * fragment, 1 opens notices and 2 opens homework.
     */
    private int notType;
    @BindView(R.id.ll_calender)
    LinearLayout llCalender;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * Translates drawer menu titles and header text. It is created in onCreate before initScreen,
     * because initScreen and setupNavigationMenu both use it.
     */
    private TranslationHelper navMenuHelper;
    /**
     * The SP_SELECTED_CHILD file. saveSelectedChild writes the active child's details into it, and
     * the drawer, the photo fetch and onDismiss read them back.
     */
    private SharedPreferences selectedChildPrefs;
    TextView moreInfo;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_fees)
    LinearLayout llFees;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;

    /**
     * Builds the whole screen from the login response. It resolves the response, handles
     * notification launches, wires the drawer header and toggle, fills the role menu and commits
     * the first fragment. onCreate must have opened the preference files and created navMenuHelper
     * first.
     */
    private void initScreen() {
        Bundle bundle;
        bundle = getIntent().getExtras();

        Gson gson = new Gson();
        // An empty default makes Gson return null. Control then falls through to the intent extra
        // and finally to SessionHolder.
        String json = credentialPrefs.getString("SP_INITIAL_RESPONSE", "");
        response = gson.fromJson(json, InitialResponse.class);

        if(response== null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                // The extra must hold a serialized InitialResponse. Any other type under this key
                // fails the cast.
                response = (InitialResponse) bundle.get("BUNDLE_LOGIN_RESPONSE");
            }
        }

        if (response != null) {
            // A FROM extra marks a launch from a notification. "Notification1", matched
            // case-sensitively, pushes NoticeFragment onto the back stack. "Notification4",
            // matched ignoring case, starts the faculty message screen. This runs before the home
            // fragment is committed further down.
            if (getIntent().getStringExtra("FROM") != null) {
                if (getIntent().getStringExtra("FROM").equals("Notification1")) {
                    Fragment fragment = new NoticeFragment();
                    Bundle bundleHome = new Bundle();
                    bundleHome.putSerializable("BUNDLE_LOGIN_RESPONSE", response);
                    fragment.setArguments(bundleHome);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.navigation_frame, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }else if(getIntent().getStringExtra("FROM").equalsIgnoreCase("Notification4")){
                    // The message screen gets the user info as Gson JSON plus the SessionHolder
                    // response. This mirrors what navigateTo sends for nav_message.
                    String json4 = new Gson().toJson(response.getUserInfo());
                    Intent intent = new Intent(HomeActivity.this, FacultyMessageActivity.class);
                    intent.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
                    intent.putExtra("UserInfo", json4);
                    startActivity(intent);
                }
            }
        }

        if (response == null) {
            // The last fallback. The code from here on dereferences response directly, so
            // SessionHolder must hold a response whenever preferences and intent both fail.
            response = SessionHolder.initialResponse;
        }

        if (response.getFeatureList() != null) {
                featureMap = new HashMap<>();
                for (Feature feature : response.getFeatureList()) {
                    // Each feature id maps to its status flag. If an id appears twice, HashMap.put
                    // keeps the later entry's status.
                    featureMap.put(feature.getId(), feature.isStatus());
                }
        }

         // The drawer header is the first header view of nvMain. The photo, name, profile link and
         // edit icon are all found inside it.
         final View headerView = nvMain.getHeaderView(0);
         profileImage =  headerView.findViewById(R.id.iv_drawer_photo);
        profileImage.setBorderColor(Color.parseColor("#FFF9C4"));
        profileImage.setBorderWidth(2);
         drawerUserName = (TextView) headerView.findViewById(R.id.tv_drawer_users_name);
        viewProfileLayout = (LinearLayout) headerView.findViewById(R.id.ll_view_profile);
        moreInfo=headerView.findViewById(R.id.tv_more_info);
        editIcon = (ImageView) headerView.findViewById(R.id.iv_edit);

        // The "View Profile" label goes through the translation helper instead of a string
        // resource.
        navMenuHelper.translateText("View Profile",moreInfo);
        userType = response.getUserInfo().getUaType();

        // Parents (type 3) get the view-profile link. Every other role gets the edit pencil, and
        // the admin case hides the pencil again further down.
        if (userType == 3) {
            editIcon.setVisibility(View.GONE);
            viewProfileLayout.setVisibility(View.VISIBLE) ;
        } else {
            editIcon.setVisibility(View.VISIBLE);
            viewProfileLayout.setVisibility(View.GONE) ;
        }

        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(HomeActivity.this, FacultyEditActivity.class);
                // FacultyEditActivity gets the user's registration id and school id as separate
                // extras.
                intent.putExtra("BUNDLE_KEY_FACULTY_ID", response.getUserInfo().getRegId());
                intent.putExtra("SP_SCHOOL_ID", response.getUserInfo().getSchoolId());
                startActivity(intent);
            }
        });

        viewProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Unlike initScreen's own fallback chain, this link sends
                // SessionHolder.initialResponse. FROM is set to 1, the same value navigateTo uses
                // for nav_my_info.
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
                Intent intent = new Intent(HomeActivity.this, StudentInformationActivity.class);
                intent.putExtra("FROM",1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // The drawer toggle ties the toolbar's home icon to the drawer. Both open and close hide
        // the soft keyboard when some view has focus, so a half-typed field doesn't leave the
        // keyboard over the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, tblHome, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService("input_method");
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }

                // Load the profile photo only when it is not cached yet
                if(AppUtils.cachedBitmap==null) {
                    // Only faculty (type 2) and parents (type 3) request a photo. A parent's
                    // request uses the selected child's SP_SEL_REG_ID, which defaults to 0 when
                    // saveSelectedChild has stored nothing.
                    if (userType == 2) {
                        fetchData(String.valueOf(response.getUserInfo().getRegId()), "2", String.valueOf(response.getUserInfo().getSchoolId()));
                    } else if (userType == 3) {
                        String regId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
                        fetchData(regId, "3", String.valueOf(response.getUserInfo().getSchoolId()));
                    }
                }
                else
                {
                    profileImage.setImageBitmap(AppUtils.cachedBitmap);
                }

            }

            @Override
            public void onDrawerClosed(View view) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService("input_method");
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        };

        // setSupportActionBar must come before getSupportActionBar, or the action bar would not be
        // the toolbar. The home/up flags make the toolbar show the toggle's icon.
        setSupportActionBar(tblHome);
        ActionBar aB = getSupportActionBar();
        drawerLayout.addDrawerListener(drawerToggle);
        if (aB != null) {
            aB.setHomeButtonEnabled(true);
            aB.setDisplayHomeAsUpEnabled(true);
        }

        // Admins (type 1) get neither the pencil nor the view-profile link, because the earlier
        // branch already hid the link for every non-parent.
        if (userType == 1) {
            editIcon.setVisibility(View.GONE);
        }

        // This call needs the header views found above, because it writes drawerUserName and
        // profileImage and may call fetchData.
        setupNavigationMenu(userType);
        nvMain.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every drawer selection goes through navigateTo. Returning true marks the item as
                // handled.
                HomeActivity.this.navigateTo(item.getItemId());
                return true;
            }
        });

        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("BUNDLE_LOGIN_RESPONSE", response);

        // Picks the first fragment from notType and role. For example, notType 2 with userType 4
        // matches neither homework branch, so currentFrag stays null and the fallback below picks
        // HomeInfoFragment.
        Fragment currentFrag = null;
        UserInfo userInfo = response.getUserInfo();
        if (notType == 0) {
            if (userInfo.getUaType() == 2) {
                currentFrag = new TeacherHomeFragment();
            } else if (userInfo.getUaType() == 3) {
                currentFrag = new ParentHomeFragment();
            } else {
                currentFrag = new HomeInfoFragment();
            }
        } else if (notType == 1) {
            currentFrag = new NoticeFragment();
        } else if (notType == 2) {
            if (this.userType == 3) {
                currentFrag = new ViewHomeWorkParentFragment();
            } else if (this.userType == 1 || this.userType == 2) {
                currentFrag = new ViewHomeworkFacultyFragment();
            }
        }

        if (currentFrag == null) {
            // The fallback repeats the role-to-home mapping used for notType 0: faculty to
            // TeacherHomeFragment, parents to ParentHomeFragment, everyone else to
            // HomeInfoFragment.
            if (response != null) {
                if (userInfo.getUaType() == 2) {
                    currentFrag = new TeacherHomeFragment();
                } else if (userInfo.getUaType() == 3) {
                    currentFrag = new ParentHomeFragment();
                }else {
                    currentFrag = new HomeInfoFragment();
                }
            }
        }
        FragmentManager fragmentManager2;
        FragmentTransaction fragmentTransaction2;
        // A non-null config status takes the admin path, and the fragment chosen above is ignored.
        // The dashboard is shown when CONFIGURE_STATUS is stored true or AppUtils.yesFlag is not
        // "YES".
        if (response.getConfigStatus() != null) {
            if (credentialPrefs.getBoolean("CONFIGURE_STATUS", false) || !AppUtils.yesFlag.equals("YES")) {
                Fragment fragment;
                fragment = new AdminDashboardFragment();
                fragment.setArguments(bundle2);
                 fragmentManager2 = getSupportFragmentManager();
                 fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.navigation_frame, fragment, "ADMIN_DASH");
            } else {
                Fragment fragment;
                // Setting yesFlag to "NO" means the alert shows once per process. For example, a
                // later initScreen with CONFIGURE_STATUS still false finds yesFlag is "NO", so the
                // condition above holds and the dashboard is shown.
                AppUtils.yesFlag="NO";
                fragment = new AlertConfigureFragment();
                    fragment.setArguments(bundle2);
                    fragmentManager2 = getSupportFragmentManager();
                    fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.navigation_frame, fragment);
                    fragmentTransaction2.addToBackStack(null);
            }
        } else {
            // Gives the home fragment the bundle that holds this.response.
            currentFrag.setArguments(bundle2);
             fragmentManager2 = getSupportFragmentManager();
             fragmentTransaction2 = fragmentManager2.beginTransaction();
            // The home fragment replaces whatever the frame holds, under the tag HOME_FRAGMENT. The admin
            // dashboard uses the tag ADMIN_DASH in both places it is shown.
            fragmentTransaction2.replace(R.id.navigation_frame, currentFrag, "HOME_FRAGMENT");
        }
            // A single commit covers whichever transaction the branches above prepared.
            fragmentTransaction2.commit();

    }

    /**
     * Replaces the frame with the configuration alert and records it on the back stack. The
     * attendance, notification and attendance-by-subject actions use it when an admin's
     * CONFIGURE_STATUS is not set.
     */
    private void showAlertConfigureFragment() {
        Fragment fragment = new AlertConfigureFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.navigation_frame, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
    }

    private void showLanguageDialog() {
        ChangeLanguageDialog dialog = new ChangeLanguageDialog();
        // Passing callback, which is this activity, lets the chosen language reach showMessage.
        dialog.show(getSupportFragmentManager(), callback);
    }

    private void showExitDialog() {
        // Creates an ExitDialog bound to this activity and does not keep a reference to it.
        ExitDialog exitDialog = new ExitDialog(HomeActivity.this);
    }

    /**
     * Copies the child whose regId equals the signed-in user's regId into SP_SELECTED_CHILD. With
     * no match in a non-empty list, nothing is written. With a null or empty list, only
     * SP_SEL_REG_ID is set, to the user's own regId.
     */
    private void saveSelectedChild() {
        List<Child> childList = response.getChildList();

        if (childList != null && childList.size() > 0) {
            for (Child child : childList) {
                if (child.getRegId() == response.getUserInfo().getRegId()) {
                    SharedPreferences.Editor editor = this.selectedChildPrefs.edit();
                    editor.putInt("SP_SEL_UA_ID", child.getUserId());
                    editor.putInt("SP_SEL_REG_ID", child.getRegId());
                    editor.putInt("SP_SCHOOL_ID", child.getSchoolId());
                    editor.putInt("SP_SEL_CLASS_ID", child.getStudClassId());
                    editor.putString("SP_KEY_SEL_CLASS_NAME", child.getStudClassName());
                    editor.putInt("SP_SEL_DIV_ID", child.getStudDivId());
                    // School id is stored under both SP_SCHOOL_ID and SP_SEL_SCHOOL_ID, so readers
                    // of either key get the same value.
                    editor.putInt("SP_SEL_SCHOOL_ID", child.getSchoolId());
                    editor.putString("SP_SEL_SCHOOL_NAME", child.getSchoolName());
                    editor.putString("SP_SEL_STUD_NAME", child.getStudentName());
                    editor.putString("SP_SEL_STUD_PHOTO", child.getStudPhoto());
                    editor.putString("SP_SEL_STUD_START_DATE", child.getStartDate());
                    editor.putString("SP_SEL_STUD_END_DATE", child.getEndDate());
                    // Stores the child's gender under the key SP_KEY_STUD_PHOTO. onDismiss reads
                    // it from that key into the gender field.
                    editor.putString("SP_KEY_STUD_PHOTO", child.getStudGender());
                    // apply writes asynchronously, but the in-memory preferences update at once.
                    // That is why setupNavigationMenu can read SP_SEL_REG_ID right after this
                    // call.
                    editor.apply();
                    return;
                }
            }
            // Returning here skips the fallback below, so a list with no matching child leaves any
            // earlier selection untouched.
            return;
        }

        // This is the same SP_SELECTED_CHILD file that selectedChildPrefs points to, opened again
        // by name.
        final SharedPreferences sharedPrefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        SharedPreferences.Editor    editor = sharedPrefs.edit();
        editor.putInt("SP_SEL_REG_ID", response.getUserInfo().getRegId());
        editor.apply();

    }

    /**
     * Handles a drawer item id. It closes the drawer and builds a bundle from
     * SessionHolder.initialResponse, not from this.response. Each case either assigns fragment,
     * which the block at the end commits, or starts an activity or dialog and leaves fragment
     * null.
     */
    private void navigateTo(int itemId) {
        Fragment fragment = null;
        drawerLayout.closeDrawers();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
        switch (itemId) {
            case R.id.nav_class_schedule:
                fragment = new ClassScheduleFragment();
                break;
            case R.id.nav_event_show:
                popBackStack();
                Intent intent1 = new Intent(HomeActivity.this, ShowEventActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.nav_itle:
                popBackStack();
                Intent intent = new Intent(HomeActivity.this, ITLESubjectActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_message:
                // The message screen gets the user info as Gson JSON plus the SessionHolder
                // response.
                String json = new Gson().toJson(response.getUserInfo());
                popBackStack();
                Intent intent2= new Intent(HomeActivity.this, FacultyMessageActivity.class);
                intent2.putExtra("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
                intent2.putExtra("UserInfo", json);
                startActivity(intent2);
                break;
            case R.id.nav_mi_bus_track:
                popBackStack();
                Intent intentBus = new Intent(HomeActivity.this, LaunchingActivity.class);
                // The bus tracking screen gets the tracker user and user info as separate Gson
                // JSON strings, plus the stored language code, which defaults to an empty string.
                intentBus.putExtra("TrackerUser", new Gson().toJson(response.getTrackerUser()));
                intentBus.putExtra("UserInfo", new Gson().toJson(response.getUserInfo()));
                intentBus.putExtra("LanguageCode", languagePrefs.getString("KEY_LANGUAGE_CODE", ""));
                startActivity(intentBus);
                break;
            case R.id.nav_mi_home:
                // Admins get the dashboard committed right here under the tag ADMIN_DASH. fragment
                // stays null, so the shared commit at the end does not run a second replace.
                if (this.userType == 1) {
                    Fragment adminFragment = new AdminDashboardFragment();
                    adminFragment.setArguments(bundle);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.navigation_frame, adminFragment, "ADMIN_DASH").commit();
                } else if (this.userType == 2) {
                    fragment = new TeacherHomeFragment();
                } else if (this.userType == 3) {
                    fragment = new ParentHomeFragment();
                } else {
                    fragment = new HomeInfoFragment();
                }
                break;
            case R.id.nav_mi_change_language:
                showLanguageDialog();
                break;
            case R.id.nav_mi_calendar_event:
                fragment = new CalendarEventFragment();
                break;
            case R.id.nav_mi_configure:
                popBackStack();
                Intent intentConfigure = new Intent(this, ConfigurationActivity.class);
                Bundle bb1 = new Bundle();
                // Unlike the other cases, the configuration screen gets this.response, not the
                // SessionHolder bundle. It also closes the drawer a second time.
                bb1.putSerializable("BUNDLE_LOGIN_RESPONSE", response);
                intentConfigure.putExtras(bb1);
                startActivity(intentConfigure);
                drawerLayout.closeDrawers();
                break;
            case R.id.nav_mi_event_master:
                fragment = new EventMasterFragment();
                break;
            case R.id.nav_mi_fees:
                popBackStack();
                Intent feesIntent = new Intent(this, FeesPaidActivity.class);
                feesIntent.putExtras(bundle);
                startActivity(feesIntent);
                break;
            case R.id.nav_mi_leave_application:
                fragment = new LeaveApplyFragment();
                break;
            case R.id.nav_mi_change_password:
                popBackStack();
                // The class passed to this Intent is ChangePasswordFragment, with the
                // SessionHolder bundle as extras.
                Intent intentPass = new Intent(this, ChangePasswordFragment.class);
                intentPass.putExtras(bundle);
                startActivity(intentPass);
                break;
            case R.id.nav_mi_help:
                fragment = new FeedbackFragment();
                break;
            case R.id.nav_mi_student_code:
                fragment = new StudentUniqueCodeGeneratorFragment();
                break;
            case R.id.nav_mi_block_student:
                fragment = new BlockStudentFragment();
                break;
            case R.id.nav_mi_class_master:
                fragment = new ClassConfigurationFragment();
                break;
            case R.id.nav_mi_section_master:
                fragment = new SectionFragment();
                break;
            case R.id.nav_mi_view_leaves:
                fragment = new ViewAppliedLeave();
                break;
            case R.id.nav_mi_homework:
                popBackStack();
                Intent i= new Intent(this,HomeworkActivity.class);
                i.putExtras(bundle);
                startActivity(i);

                break;
            case R.id.nav_mi_homework_view:
                fragment = new ViewHomeWorkParentFragment();
                break;
            case R.id.nav_mi_attendance:
                popBackStack();
                // Admins may open attendance only once CONFIGURE_STATUS is stored true; otherwise
                // they get the configuration alert. Every other role opens AttendanceActivity
                // directly.
                if (userType == 1) {

                    if (credentialPrefs.getBoolean("CONFIGURE_STATUS", false)) {

                        Intent intent3=new Intent(this, AttendanceActivity.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    } else {
                        showAlertConfigureFragment();
                    }
                }
                else {
                    Intent intent3=new Intent(this, AttendanceActivity.class);
                    intent3.putExtras(bundle);
                    startActivity(intent3);
                }

                break;
            case R.id.nav_mi_notice:
                fragment = new NoticeFragment();
                break;
            case R.id.nav_mi_send_notification:
                // Admins are gated on CONFIGURE_STATUS as for attendance. Society admins (type 4)
                // get BulkNoticeFragment. Any other role reaches break with fragment null, so
                // nothing opens.
                if (userType == 1) {
                    if (credentialPrefs.getBoolean("CONFIGURE_STATUS", false)) {
                        Intent intentnotification = new Intent(this, SchoolLevelNotificationActivity.class);
                        intentnotification.putExtras(bundle);
                        startActivity(intentnotification);
                    } else {
                        showAlertConfigureFragment();
                    }
                }
                else if(userType==4){
                    fragment = new BulkNoticeFragment();
                }
                break;
            case R.id.nav_mi_lecture_notes:
                fragment = new LectureNotesFragment();
                break;
            case R.id.nav_mi_log_out:
                drawerLayout.closeDrawers();
                // Logging out is left entirely to the LogoutHelper constructor, which gets this
                // activity.
                LogoutHelper logoutHelper = new LogoutHelper(this);
                break;
            case R.id.nav_mi_mark_entry:
                popBackStack();
                Intent intentMarkEntry = new Intent(this, OTPVerificationActivity.class);
                intentMarkEntry.putExtras(bundle);
                startActivity(intentMarkEntry);
                break;
            case R.id.nav_mi_view_attendance_by_subject:

                // Parents get the subject-wise view for a child. Every other role gets the faculty
                // monthly attendance fragment.
                if (this.userType == 3) {
                    fragment = new ViewAttendanceBySubjectParentFragment();
                    fragment.setArguments(bundle);
                } else {
                    fragment = new CheckAttendanceFacultyMonthlyFragment();
                }

                break;
            case R.id.nav_mi_attendance_by_subject:
                popBackStack();
                // Same gate as nav_mi_attendance: unconfigured admins see the alert, and everyone
                // else opens AttendanceBySubject.
                if (userType == 1) {
                    if (credentialPrefs.getBoolean("CONFIGURE_STATUS", false)) {
                        Intent intent3=new Intent(this, AttendanceBySubject.class);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    } else {
                        showAlertConfigureFragment();
                    }
                } else {
                    Intent intent3=new Intent(this, AttendanceBySubject.class);
                    intent3.putExtras(bundle);
                    startActivity(intent3);
                }
                break;
            case R.id.nav_my_info:
                popBackStack();
                Intent intent4 = new Intent(this, StudentInformationActivity.class);
                intent4.putExtra("FROM", 1);
                intent4.putExtras(bundle);
                startActivity(intent4);
                break;
            case R.id.nav_result:
                popBackStack();

                // StudentResultActivity and SubExamReportActivity below are started with no
                // extras.
                Intent intent5 = new Intent(this, StudentResultActivity.class);
                startActivity(intent5);
                break;
            case R.id.nav_result_report:
                popBackStack();

                Intent intent6 = new Intent(this, SubExamReportActivity.class);
                startActivity(intent6);
                break;
            case R.id.nav_review:
                fragment = new StudentReviewFragment();
                break;
            case R.id.nav_mi_view_attendance:
                // Parents see their child's attendance. Other roles get the same monthly faculty
                // fragment as the subject-wise item.
                if (this.userType == 3) {
                    fragment = new CheckAttendanceParentsFragment();
                } else {
                    fragment = new CheckAttendanceFacultyMonthlyFragment();
                }
                break;
            case R.id.nav_news:
                Intent intentNews = new Intent(this, NewsActivity.class);
                intentNews.putExtras(bundle);
                startActivity(intentNews);
                break;
        }

        // Fragments chosen above replace the frame without addToBackStack, so they are not
        // recorded on the back stack.
        if (fragment != null) {
            popBackStack();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.navigation_frame, fragment);
            fragmentTransaction.commit();
        }
    }


        // 1: admin, 2: faculty, 3: student, 4: society admin, 5/6: vehicle staff
        private void setupNavigationMenu(final int userType) {
            // These three values are filled only in the faculty and parent cases. Those two cases
            // break out of the switch and reach fetchData at the end. Every other case returns
            // early without a photo request.
            String schoolId="";
            String regId="";
            String uaTpe="";
        switch (userType) {
            case 1:
                // Clearing first stops the newly inflated items from being added to what the
                // drawer already holds.
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_admin);
                Menu adminMenu = nvMain.getMenu();
                // Each title comes from a string resource, goes through the translation helper and
                // is written onto the matching menu item.
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_home), adminMenu.findItem(R.id.nav_mi_home));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_attendance), adminMenu.findItem(R.id.nav_mi_attendance));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_homework), adminMenu.findItem(R.id.nav_mi_homework));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_event_master), adminMenu.findItem(R.id.nav_mi_event_master));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_notice), adminMenu.findItem(R.id.nav_mi_notice));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_send_notification), adminMenu.findItem(R.id.nav_mi_send_notification));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_settings), adminMenu.findItem(R.id.nav_setting));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_change_password), adminMenu.findItem(R.id.nav_mi_change_password));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_help), adminMenu.findItem(R.id.nav_mi_help));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_log_out), adminMenu.findItem(R.id.nav_mi_log_out));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_configure), adminMenu.findItem(R.id.nav_mi_configure));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.lbl_news), adminMenu.findItem(R.id.nav_news));

                // Feature flags decide visibility. A key's Boolean value in featureMap shows or
                // hides the item, so the feature list must contain each AppFeature value read
                // here.
                adminMenu.findItem(R.id.nav_mi_attendance).setVisible(((Boolean) this.featureMap.get(AppFeature.MARK_ATTENDANCE.getValue())).booleanValue());
                adminMenu.findItem(R.id.nav_mi_homework).setVisible(((Boolean) this.featureMap.get(AppFeature.HOMEWORK_CREATION.getValue())).booleanValue());
                adminMenu.findItem(R.id.nav_mi_event_master).setVisible(((Boolean) this.featureMap.get(AppFeature.EVENT.getValue())).booleanValue());
                // The admin header gets a fixed title and the school icon, and no photo is fetched
                // for this role.
                drawerUserName.setText(getString(R.string.title_institute_admin));
                profileImage.setImageResource(R.drawable.ic_school);
                return;
            case 2:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_faculty);
                Menu facultyMenu = nvMain.getMenu();
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_home), facultyMenu.findItem(R.id.nav_mi_home));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_attendance), facultyMenu.findItem(R.id.nav_mi_attendance));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_homework), facultyMenu.findItem(R.id.nav_mi_homework));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_attendance_by_subject), facultyMenu.findItem(R.id.nav_mi_attendance_by_subject));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_event_master), facultyMenu.findItem(R.id.nav_mi_event_master));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_timetable), facultyMenu.findItem(R.id.nav_class_schedule));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_Calendar_event), facultyMenu.findItem(R.id.nav_mi_calendar_event));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_lecture_note), facultyMenu.findItem(R.id.nav_mi_lecture_notes));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_notice), facultyMenu.findItem(R.id.nav_mi_notice));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.nav_message), facultyMenu.findItem(R.id.nav_message));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_settings), facultyMenu.findItem(R.id.nav_setting));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_change_password), facultyMenu.findItem(R.id.nav_mi_change_password));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_help), facultyMenu.findItem(R.id.nav_mi_help));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_log_out), facultyMenu.findItem(R.id.nav_mi_log_out));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.lbl_news), facultyMenu.findItem(R.id.nav_news));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_mark_entry), facultyMenu.findItem(R.id.nav_mi_mark_entry));

                facultyMenu.findItem(R.id.nav_mi_attendance).setVisible(((Boolean) this.featureMap.get(AppFeature.MARK_ATTENDANCE.getValue())).booleanValue());
                facultyMenu.findItem(R.id.nav_mi_homework).setVisible(((Boolean) this.featureMap.get(AppFeature.HOMEWORK_CREATION.getValue())).booleanValue());
                // Messages and lecture notes are shown whatever the flags say. The class schedule
                // is first set from CLASS_SCHEDULE and then forced visible further down.
                facultyMenu.findItem(R.id.nav_message).setVisible(true);
                facultyMenu.findItem(R.id.nav_mi_attendance_by_subject).setVisible(((Boolean) this.featureMap.get(AppFeature.ATTENDANCE_BY_SUBJECT.getValue())).booleanValue());
                facultyMenu.findItem(R.id.nav_mi_event_master).setVisible(((Boolean) this.featureMap.get(AppFeature.EVENT.getValue())).booleanValue());
                facultyMenu.findItem(R.id.nav_class_schedule).setVisible(((Boolean) this.featureMap.get(AppFeature.CLASS_SCHEDULE.getValue())).booleanValue());
                facultyMenu.findItem(R.id.nav_mi_calendar_event).setVisible(((Boolean) this.featureMap.get(AppFeature.ACTIVITY.getValue())).booleanValue());
                facultyMenu.findItem(R.id.nav_mi_lecture_notes).setVisible(true);
                facultyMenu.findItem(R.id.nav_class_schedule).setVisible(true);
                // The faculty header shows the user's own name. The photo request uses type "2"
                // with the user's own registration and school ids.
                drawerUserName.setText(response.getUserInfo().getUserName());
                uaTpe="2";
                regId=String.valueOf(response.getUserInfo().getRegId());
                schoolId=String.valueOf(response.getUserInfo().getSchoolId());
                break;

            case 3:
                // This must run before the reads of selectedChildPrefs below, because it writes
                // the SP_SEL_* keys they read.
                saveSelectedChild();
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_student);
               Menu studentMenu = nvMain.getMenu();
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_home), studentMenu.findItem(R.id.nav_mi_home));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_attendance), studentMenu.findItem(R.id.nav_mi_view_attendance));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_homework), studentMenu.findItem(R.id.nav_mi_homework_view));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_attendance_by_subject), studentMenu.findItem(R.id.nav_mi_view_attendance_by_subject));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_event_show), studentMenu.findItem(R.id.nav_event_show));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_timetable), studentMenu.findItem(R.id.nav_class_schedule));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_Calendar_event), studentMenu.findItem(R.id.nav_mi_calendar_event));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_lecture_note), studentMenu.findItem(R.id.nav_mi_lecture_notes));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_notice), studentMenu.findItem(R.id.nav_mi_notice));
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.nav_message), studentMenu.findItem(R.id.nav_message));
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.title_fees), studentMenu.findItem(R.id.nav_mi_fees));
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.nav_review), studentMenu.findItem(R.id.nav_review));
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.result), studentMenu.findItem(R.id.nav_result));
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.result_report), studentMenu.findItem(R.id.nav_result_report));
                 // The itle entry is translated twice, once here and once near the end of this
                 // block, with the same string.
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.itle), studentMenu.findItem(R.id.nav_itle));
                 navMenuHelper.translateMenuItem(getResources().getString(R.string.title_leave_application), studentMenu.findItem(R.id.nav_mi_leave_application));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_settings), studentMenu.findItem(R.id.nav_setting));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_change_password), studentMenu.findItem(R.id.nav_mi_change_password));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_help), studentMenu.findItem(R.id.nav_mi_help));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.title_log_out), studentMenu.findItem(R.id.nav_mi_log_out));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.itle),  studentMenu.findItem(R.id.nav_itle));
                navMenuHelper.translateMenuItem(getResources().getString(R.string.lbl_news), studentMenu.findItem(R.id.nav_news));

                 studentMenu.findItem(R.id.nav_mi_leave_application).setVisible(((Boolean) this.featureMap.get(AppFeature.LEAVE_APPLICATION.getValue())).booleanValue());
                 studentMenu.findItem(R.id.nav_mi_view_attendance).setVisible(((Boolean) this.featureMap.get(AppFeature.VIEW_ATTENDANCE.getValue())).booleanValue());
                 studentMenu.findItem(R.id.nav_mi_homework_view).setVisible(((Boolean) this.featureMap.get(AppFeature.HOMEWORK_CREATION.getValue())).booleanValue());
                studentMenu.findItem(R.id.nav_mi_view_attendance_by_subject).setVisible(((Boolean) this.featureMap.get(AppFeature.ATTENDANCE_BY_SUBJECT.getValue())).booleanValue());
                studentMenu.findItem(R.id.nav_message).setVisible(true);
                studentMenu.findItem(R.id.nav_event_show).setVisible(((Boolean) this.featureMap.get(AppFeature.EVENT.getValue())).booleanValue());
                studentMenu.findItem(R.id.nav_class_schedule).setVisible(((Boolean) this.featureMap.get(AppFeature.CLASS_SCHEDULE.getValue())).booleanValue());
                studentMenu.findItem(R.id.nav_mi_calendar_event).setVisible(((Boolean) this.featureMap.get(AppFeature.ACTIVITY.getValue())).booleanValue());
                studentMenu.findItem(R.id.nav_mi_fees).setVisible(true);
                studentMenu.findItem(R.id.nav_result).setVisible(true);
                studentMenu.findItem(R.id.nav_result_report).setVisible(true);
                studentMenu.findItem(R.id.nav_itle).setVisible(true);
                studentMenu.findItem(R.id.nav_mi_lecture_notes).setVisible(true);
                uaTpe="3";
                // When a child list exists, the header and photo follow the selected child from
                // preferences. Without one, they use the user's own regId and student name.
                if (response.getChildList() != null) {
                    regId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
                    drawerUserName.setText(selectedChildPrefs.getString("SP_SEL_STUD_NAME", ""));

                } else {
                    regId = String.valueOf(response.getUserInfo().getRegId());
                    drawerUserName.setText(response.getUserInfo().getStudentName());
                }
                schoolId=String.valueOf(response.getUserInfo().getSchoolId());
                break;
            case 4:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_society_admin);
                // The society admin menu is not translated. Only its send-notification item is
                // gated by the SEND_NOTIFICATION flag.
                nvMain.getMenu().findItem(R.id.nav_mi_send_notification).setVisible(((Boolean) this.featureMap.get(AppFeature.SEND_NOTIFICATION.getValue())).booleanValue());
                return;
            case 5:
            case 6:
                nvMain.getMenu().clear();
                // Both vehicle staff codes share one menu, with no translation, visibility rules
                // or header changes.
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_vehicle_staff);
                Menu vehicleMenu = nvMain.getMenu();
                return;
            default:
                return;
        }
        // Reached only from the faculty and parent cases, which request the header photo with the
        // values gathered above.
        fetchData(regId,uaTpe,schoolId);
    }

    /**
     * Writes a count onto the badge layer of a layered icon. An existing BadgeDrawable at ic_badge
     * is reused; otherwise a new one is created and put in that layer.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        BadgeDrawable badge;

        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate() gives the icon its own drawable state. Without it, changing the badge layer
        // could affect other drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Passes the registration id, user type code ("2" faculty, "3" parent) and school id to the
     * presenter as strings.
     */
    private void fetchData(String u_id , String u_type , String school_id) {
        presenter.onTriple(u_id,u_type,school_id);
    }

    public void popBackStack() {
        getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void showClassDetail(ProfileImageModel response) {
        Log.i("TAG", "showProfileImage: "+response);
        final String photo= response.getPhotos();

        if(photo!=null){
            // new Handler() binds to the calling thread's Looper. The decode is posted to run
            // later on that same thread.
            Handler handler =new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Invalid Base64 or undecodable bytes end up in the catch below. The old
                        // image stays and the cache is not changed.
                        byte[] encodeByte = Base64.decode(photo, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                        profileImage.setImageBitmap(bitmap);
                        AppUtils.cachedBitmap=bitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else{
            if (userType == 2) {
                // For faculty, the user's own gender picks the icon: "F" female, "M" male,
                // anything else the default icon.
                if (this.response.getUserInfo().getGender().equals("F")) {
                    profileImage.setImageResource(R.drawable.ic_faculty_female);
                }
                else if (this.response.getUserInfo().getGender().equals("M")) {
                    profileImage.setImageResource(R.drawable.ic_faculty_male);
                }
                else{
                    profileImage.setImageResource(R.drawable.ic_default_user);
                }
            }
            else if(userType == 3) {
                // For parents, the gender field set by onDismiss picks the icon. It starts as "M",
                // so the boy icon shows until a child is selected.
                if (gender.equals("M")) {
                    profileImage.setImageResource(R.drawable.ic_boy);
                } else {
                    profileImage.setImageResource(R.drawable.ic_girl);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Fragments and activities opened here get the SessionHolder response, as in navigateTo.
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);

        switch(view.getId()){
            case R.id.ll_home:
                fragment = new HomeInfoFragment();
                break;

            case R.id.ll_activity:
                fragment = new CalendarEventFragment();
                break;

            case R.id.ll_result:
                popBackStack();
                Intent intent5 = new Intent(this, StudentResultActivity.class);
                startActivity(intent5);
                break;

            case R.id.ll_fees:
                popBackStack();
                Intent intent = new Intent(this, FeesPaidActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.ll_calender:
                popBackStack();
                Intent intent1 = new Intent(this, ShowAcdCalenderActivity.class);
                startActivity(intent1);
                break;

    }

    // Same commit pattern as navigateTo: a replace with no back-stack entry.
    if (fragment != null) {
        popBackStack();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.navigation_frame, fragment);
        fragmentTransaction.commit();
    }
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // A null tint list makes drawer icons keep their own colors instead of the navigation
        // view's tint.
        nvMain.setItemIconTintList(null);
        selectedChildPrefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        callback = this;
        navMenuHelper = new TranslationHelper(this, null);

        MyApplication.getInstance().trackScreenView(getString(R.string.screen_home_activity));

        // NOT_TYPE must be read before initScreen, which uses it to pick the first fragment.
        notType = getIntent().getIntExtra("NOT_TYPE", 0);
        credentialPrefs = getSharedPreferences("SP_CREDENTIALS", MODE_PRIVATE);
        userInfoPrefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        languagePrefs = getSharedPreferences("CHANGE_LANGUAGE", MODE_PRIVATE);
        presenter =new ProfileResponseHandler(this);

        // All five bottom-bar buttons share this activity's onClick, which switches on the view
        // id.
        llResult.setOnClickListener(this);
        llFees.setOnClickListener(this);
        llActivity.setOnClickListener(this);
        llCalender.setOnClickListener(this);
        llHome.setOnClickListener(this);
        initScreen();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        UserInfo userInfo = response.getUserInfo();
        if (userInfo.getUaType() == 3) {
            if (response.getChildList() != null) {
                getMenuInflater().inflate(R.menu.toolbar_menu, menu);

                if (response.getChildList().size() == 1) {
                    menu.findItem(R.id.menu_change_child).setVisible(false);
                } else {
                    menu.findItem(R.id.menu_change_child).setVisible(true);
                }

                MenuItem item = menu.findItem(R.id.menu_notification);
                item.setVisible(false);
                setBadgeCount(this, (LayerDrawable) item.getIcon(), "9");
            }
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Fragment fragmentTest;
        fragmentTest = getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        if (fragmentTest instanceof AttendanceCallbacks) {
            ((AttendanceCallbacks) fragmentTest).refresh();
            // The cache is cleared only when the current fragment implements AttendanceCallbacks.
            // In that case the drawer listener fetches the photo again on its next opening.
            AppUtils.cachedBitmap=null;
        }

        String childPhoto = "";
        final SharedPreferences sharedPrefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        childPhoto = sharedPrefs.getString("SP_SEL_STUD_PHOTO", "");
        String studName = sharedPrefs.getString("SP_SEL_STUD_NAME", "");
        gender  = sharedPrefs.getString("SP_KEY_STUD_PHOTO", "M");

        // A missing registration id reads as 0, so the request below then uses the string "0".
        final String regId = String.valueOf(sharedPrefs.getInt("SP_SEL_REG_ID", 0));


        drawerUserName.setText(studName);
        // Requests the photo as a parent (type "3") whatever this user's role is, with the school
        // id from the login response.
        fetchData(regId, "3", String.valueOf(response.getUserInfo().getSchoolId()));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Both branches below act the same: an open drawer is
        // closed, otherwise showExitDialog runs, and the key is always consumed, so the activity
        // does not finish from here.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Log.v("Back Stack", "" + getSupportFragmentManager().getBackStackEntryCount());
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawers();
                return true;
            }
            showExitDialog();
            return true;
        }
        else {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawers();
            } else {
                showExitDialog();
            }
            return true;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.menu_change_child){
            if(response.getChildList()!=null) {
                ChildSelectionHost dialog = new ChildSelectionHost();
                dialog.show(getSupportFragmentManager(), response.getChildList());
            }
        }
        return this.drawerToggle.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // syncState runs after the activity has restored its state, so the toggle icon matches
        // whether the drawer is open.
        super.onPostCreate(savedInstanceState);
        if (this.drawerToggle != null) {
            this.drawerToggle.syncState();
        }
    }

    @Override
    public void showMessage(String strValue) {
        Locale locale = new Locale(strValue);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        Intent refresh = new Intent(this, HomeActivity.class);
        startActivity(refresh);
        finish();
    }
}
