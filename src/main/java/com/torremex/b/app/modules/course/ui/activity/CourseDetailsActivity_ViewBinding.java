/*
 * Fills the fields of a CourseDetailsActivity from an inflated layout, sends clicks on three views
 * to its handler methods, and releases all of it in unbind. The constructor looks up each view by
 * id, and any missing or wrongly typed view fails there. The three clickable views are kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears every view
 * field on the target and then each listener. It may run only once per binding, because a second
 * call finds the target already cleared and throws.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * Same view object as target.tvInsertClass, kept here so unbind can remove its click listener
   * even after the target field is nulled.
   */
  private View insertClassView;

  private View appointmentView;

  private View avatarView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_classHour, "field 'tvClassHour'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.ivSuspend = Utils.findRequiredViewAsType(source, R.id.iv_suspend, "field 'ivSuspend'", ImageView.class);
    target.tvDaokeTitle = Utils.findRequiredViewAsType(source, R.id.tv_daoke_title, "field 'tvDaokeTitle'", TextView.class);
    target.rlDaokeTitle = Utils.findRequiredViewAsType(source, R.id.rl_daoke_title, "field 'rlDaokeTitle'", RelativeLayout.class);
    target.vDaokeTitle = Utils.findRequiredView(source, R.id.v_daoke_title, "field 'vDaokeTitle'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is cast rather than
    // looked up a second time.
    view = Utils.findRequiredView(source, R.id.tv_insert_class, "field 'tvInsertClass' and method 'onClickInsertClass'");
    target.tvInsertClass = Utils.castView(view, R.id.tv_insert_class, "field 'tvInsertClass'", TextView.class);
    insertClassView = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick call, so the
    // handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertClass();
      }
    });
    target.tvAppointmentCount = Utils.findRequiredViewAsType(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'", TextView.class);
    target.llYueke = Utils.findRequiredViewAsType(source, R.id.ll_yueke, "field 'llYueke'", LinearLayout.class);
    // The activity has no field for this view, only a click method, so this binding is the only
    // holder of the reference.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'onClickAppointment'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClickAvatar'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A null target means unbind already ran; failing here stops the views below from being
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.tv2 = null;
    target.tv1 = null;
    target.tvClass = null;
    target.tvClassHour = null;
    target.mTvName = null;
    target.ivSuspend = null;
    target.tvDaokeTitle = null;
    target.rlDaokeTitle = null;
    target.vDaokeTitle = null;
    target.mRecyclerView = null;
    target.tvInsertClass = null;
    target.tvAppointmentCount = null;
    target.llYueke = null;

    // Listeners are detached so the views no longer hold anonymous classes that reference the
    // released target.
    insertClassView.setOnClickListener(null);
    insertClassView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
