/*
 * Connects the home screen fragment's view fields and click handlers to views found in an inflated
 * layout, and later disconnects them. The constructor fills each view field on the target by ID.
 * It also gives every clickable view a debounced listener that calls the matching handler, and
 * keeps its own reference to that view. unbind reverses both steps: it nulls the target's fields
 * and removes the listeners. Every listed ID must exist in the layout, and unbind may succeed only
 * once per binding.
 */
package com.torremex.b.app.modules.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each view with a click handler is kept here, including views with no matching fragment field,
   * so that unbind can remove its listener.
   */
  private View titleTimetableView;

  private View titleTimetableView2;

  private View timetableView;

  private View studentView;

  private View classView;

  private View manualClockInView;

  private View customerView;

  private View selWeekView;

  private View grossProfitView;

  /**
   * Touches views, so it must run on the main thread. Each lookup throws IllegalStateException,
   * naming the quoted field or method, if the ID is missing from source or the view is not of the
   * requested class. A layout mismatch therefore fails here rather than later as a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The raw view is fetched once because it serves both the ImageView field and the listener. It
    // is then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_timetable, "field 'ivTtleTimetable' and method 'onClickTitleTimetable'");
    target.ivTtleTimetable = Utils.castView(view, R.id.iv_title_timetable, "field 'ivTtleTimetable'", ImageView.class);
    titleTimetableView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable callback, posted to the main
    // thread, has run. A quick double tap therefore reaches onClickTitleTimetable once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTitleTimetable();
      }
    });
    // The second title icon goes to the same handler as the first, so the fragment cannot tell
    // which icon was tapped.
    view = Utils.findRequiredView(source, R.id.iv_title_timetable2, "field 'ivTtleTimetable2' and method 'onClickTitleTimetable'");
    target.ivTtleTimetable2 = Utils.castView(view, R.id.iv_title_timetable2, "field 'ivTtleTimetable2'", ImageView.class);
    titleTimetableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTitleTimetable();
      }
    });
    target.llToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ll_ToolbarLayout, "field 'llToolbarLayout'", LinearLayout.class);
    target.mRecyclerViewTimetable = Utils.findRequiredViewAsType(source, R.id.recyclerView_Timetable, "field 'mRecyclerViewTimetable'", RecyclerView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.tvOfficeCompany = Utils.findRequiredViewAsType(source, R.id.tv_office_company, "field 'tvOfficeCompany'", TextView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.tvUnknownStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_unknownStudentNum, "field 'tvUnknownStudentNum'", TextView.class);
    target.tvUnknownDengjiNum = Utils.findRequiredViewAsType(source, R.id.tv_unknownDengjiNum, "field 'tvUnknownDengjiNum'", TextView.class);
    target.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.recyclerView_data, "field 'mRecyclerViewData'", RecyclerView.class);
    target.llDataContent = Utils.findRequiredViewAsType(source, R.id.ll_data_content, "field 'llDataContent'", LinearLayout.class);
    target.llDataNodata = Utils.findRequiredViewAsType(source, R.id.ll_data_nodata, "field 'llDataNodata'", LinearLayout.class);
    target.llTimetable = Utils.findRequiredViewAsType(source, R.id.ll_timetable, "field 'llTimetable'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_timetable, "field 'ivTimetable' and method 'onClickTimetable'");
    target.ivTimetable = Utils.castView(view, R.id.iv_timetable, "field 'ivTimetable'", ImageView.class);
    timetableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTimetable();
      }
    });
    // The student, class, manual clock-in and customer views get only a listener, because the
    // fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.rl_student, "method 'onClickStudent'");
    studentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStudent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onClickClass'");
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manual, "method 'onClickClockIn'");
    manualClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClockIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onClickCustomer'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_week, "method 'onClickSelWeek'");
    selWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This handler's parameter is typed TextView, so the clicked view is cast first. castParam
        // throws IllegalStateException if the view at tv_sel_week is not a TextView.
        target.onClickSelWeek(Utils.castParam(clickedView, "doClick", 0, "onClickSelWeek", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gross_profit, "method 'onClickGrossProfit'");
    grossProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClickGrossProfit takes a plain View, so the clicked view is passed uncast.
        target.onClickGrossProfit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws. The field is cleared before anything else so this check fires on a
    // repeat call and the listener removal below never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references into this view hierarchy so they do not outlive the views.
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.toolbarTitle = null;
    target.ivTtleTimetable = null;
    target.ivTtleTimetable2 = null;
    target.llToolbarLayout = null;
    target.mRecyclerViewTimetable = null;
    target.tvOfficeName = null;
    target.tvOfficeCompany = null;
    target.tvKf = null;
    target.tvXy = null;
    target.tvBg = null;
    target.tvUnknownStudentNum = null;
    target.tvUnknownDengjiNum = null;
    target.mRecyclerViewData = null;
    target.llDataContent = null;
    target.llDataNodata = null;
    target.llTimetable = null;
    target.llData = null;
    target.ivTimetable = null;

    // Each anonymous listener captures target, so clearing the listeners breaks the
    // view-to-fragment chain. The binding's own view references are then dropped.
    titleTimetableView.setOnClickListener(null);
    titleTimetableView = null;
    titleTimetableView2.setOnClickListener(null);
    titleTimetableView2 = null;
    timetableView.setOnClickListener(null);
    timetableView = null;
    studentView.setOnClickListener(null);
    studentView = null;
    classView.setOnClickListener(null);
    classView = null;
    manualClockInView.setOnClickListener(null);
    manualClockInView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    selWeekView.setOnClickListener(null);
    selWeekView = null;
    grossProfitView.setOnClickListener(null);
    grossProfitView = null;
  }
}
