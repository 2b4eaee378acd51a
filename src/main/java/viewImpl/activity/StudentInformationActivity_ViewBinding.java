/*
 * Connects StudentInformationActivity to its layout. The constructor looks up each view in the
 * source view, stores it in the matching activity field, and attaches click listeners that call
 * the activity's handler methods. Utils.findRequiredView and findRequiredViewAsType throw when an
 * id is missing or the view has the wrong type, and the quoted description names the field or
 * method in that error. Each DebouncingOnClickListener ignores repeat clicks until it re-enables
 * itself on the main thread, so fast double taps run a handler once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudentInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. unbind sets it to null.
   */
  private StudentInformationActivity target;

  /**
   * These fields keep each clickable view reachable from this binder. Only the constructor writes
   * them.
   */
  private View viewContactDetails;

  private View viewPersonalDetails;

  private View viewPostalDetails;

  private View viewTransportDetails;

  private View viewChangePassword;

  private View viewLogOut;

  private View viewShareApp;

  private View viewRateUs;

  /**
   * Must run after the activity's layout is set, because every lookup below throws when its id is
   * absent from source.
   */
  public StudentInformationActivity_ViewBinding(final StudentInformationActivity target, View source) {
    this.target = target;

    target.tblCommonFragment = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblCommonFragment'", Toolbar.class);
    target.llStudentInformation = Utils.findRequiredViewAsType(source, R.id.ll_student_information, "field 'llStudentInformation'", LinearLayout.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAddProfilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddProfilePhoto'", ImageView.class);
    target.tvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tvPersonalInfo'", TextView.class);
    target.tvPersonalInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_pre_info_desc, "field 'tvPersonalInfoDesc'", TextView.class);
    target.tvContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_contact_info, "field 'tvContactInfo'", TextView.class);
    target.tvContactInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_desc, "field 'tvContactInfoDesc'", TextView.class);
    target.tvPostalInfo = Utils.findRequiredViewAsType(source, R.id.tv_postal_info, "field 'tvPostalInfo'", TextView.class);
    target.tvPostalInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_postal_info_desc, "field 'tvPostalInfoDesc'", TextView.class);
    target.tvChangePass = Utils.findRequiredViewAsType(source, R.id.tv_change_pass, "field 'tvChangePass'", TextView.class);
    target.tvChangePassDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_pass_desc, "field 'tvChangePassDesc'", TextView.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    target.tvShareAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_app_desc, "field 'tvShareAppDesc'", TextView.class);
    target.tvRateApp = Utils.findRequiredViewAsType(source, R.id.tv_rate_app, "field 'tvRateApp'", TextView.class);
    target.tvRateAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_rate_app_desc, "field 'tvRateAppDesc'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvLogoutDesc = Utils.findRequiredViewAsType(source, R.id.tv_logout_desc, "field 'tvLogoutDesc'", TextView.class);
    target.fabEditProfile = Utils.findRequiredViewAsType(source, R.id.fab_edit_profile, "field 'fabEditProfile'", FloatingActionButton.class);
    // This one local is reused for each clickable view: found, cast into its field when it has
    // one, saved, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_personal_details, "field 'llPersonalDetails' and method 'clickPersonalDetails'");
    // castView checks that the found view really is a LinearLayout, and its message names only the
    // field.
    target.llPersonalDetails = (LinearLayout) Utils.castView(view, R.id.ll_personal_details, "field 'llPersonalDetails'", LinearLayout.class);
    viewPersonalDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonalDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_details, "field 'llContactDetails' and method 'clickContactDetails'");
    target.llContactDetails = (LinearLayout) Utils.castView(view, R.id.ll_contact_details, "field 'llContactDetails'", LinearLayout.class);
    viewContactDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContactDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_postal_details, "field 'llPostalDetails' and method 'clickPostalDetails'");
    target.llPostalDetails = (LinearLayout) Utils.castView(view, R.id.ll_postal_details, "field 'llPostalDetails'", LinearLayout.class);
    viewPostalDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostalDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_details, "field 'llTransportDetails' and method 'clickTransportDetails'");
    target.llTransportDetails = (LinearLayout) Utils.castView(view, R.id.ll_transport_details, "field 'llTransportDetails'", LinearLayout.class);
    viewTransportDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransportDetails(p0);
      }
    });
    // llSubMenu has no click handler, so it is bound by type only, like the views above.
    target.llSubMenu = Utils.findRequiredViewAsType(source, R.id.ll_sub_menu, "field 'llSubMenu'", LinearLayout.class);
    // The change password, log out, share and rate rows have handlers but no activity field. They
    // use findRequiredView alone, and each description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'clickChangePassword'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener passes the clicked view on, and clickChangePassword does not read it.
        target.clickChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_out, "method 'clickLogout'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "method 'clickShareApp'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "method 'clickRateUs'");
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRateUs(p0);
      }
    });
  }

  /**
   * Only the activity reference is cleared. The listeners set in the constructor stay attached to
   * their views.
   */
  @Override
  public void unbind() {
    target = null;
  }
}
