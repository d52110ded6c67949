/*
 * Connects UserFragment to its inflated layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields and attaches debounced click listeners that call the
 * fragment's handlers. Each view with a click listener is also kept here so unbind can detach it.
 * unbind clears the fragment's fields and all listeners, and may run only once per binding.
 */
package com.torremex.b.app.modules.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can remove its click listener later.
   */
  private View viewOfficeManage;

  private View viewUserAvatar;

  private View viewOffice;

  private View viewVideo;

  private View viewContacts;

  private View viewSet;

  private View viewUserInfo;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a click listener.
    View view;
    // A required lookup fails when the layout lacks the id or holds a view of another type, so the
    // layout and these fields must change together.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ivToolbarSet = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_set, "field 'ivToolbarSet'", ImageView.class);
    target.ivToolbarSetWhite = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_set_white, "field 'ivToolbarSetWhite'", ImageView.class);
    // The descriptive string names both the field and the method, used when reporting a missing
    // view.
    view = Utils.findRequiredView(source, R.id.rl_office_manage, "field 'rlOfficeManage' and method 'onClickOfficeManage'");
    target.rlOfficeManage = Utils.castView(view, R.id.rl_office_manage, "field 'rlOfficeManage'", RelativeLayout.class);
    viewOfficeManage = view;
    // The debouncing listener drops taps that arrive too close together, so one quick double tap
    // opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfficeManage();
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'personalAvatar'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    viewUserAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalAvatar();
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_office, "field 'tvOffice' and method 'onClickOffice'");
    target.tvOffice = Utils.castView(view, R.id.tv_office, "field 'tvOffice'", TextView.class);
    viewOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClickVideo'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    // Contacts, settings and user-info rows get a click listener only; the fragment has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_contacts, "method 'onClickContacts'");
    viewContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClickSet'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClickUserInfo'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a destroyed layout.
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.ivToolbarSet = null;
    target.ivToolbarSetWhite = null;
    target.rlOfficeManage = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.user_name = null;
    target.tvOffice = null;
    target.rlVideo = null;

    // Listeners are detached so the views no longer call into the fragment; the office line's
    // listener may already be one set by UserFragment.showUser.
    viewOfficeManage.setOnClickListener(null);
    viewOfficeManage = null;
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewOffice.setOnClickListener(null);
    viewOffice = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
  }
}
