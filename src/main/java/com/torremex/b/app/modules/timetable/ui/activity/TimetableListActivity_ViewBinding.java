/*
 * Connects the views of a TimetableListActivity layout to that activity's fields, and routes
 * clicks on the filter containers to its three filter handlers. The constructor finds each
 * required view in source, checks its type, stores it on target, and wires click listeners. Filter
 * 1, filter 2 and filter 3 each have two clickable containers, ll_filterN and rl_filterN, and both
 * containers call the same onClickFilterN method. The six clickable views are also held in this
 * object's own fields so that unbind can remove their listeners after it has cleared the
 * activity's fields. unbind may be called only once; a second call throws IllegalStateException.
 */
package com.torremex.b.app.modules.timetable.ui.activity;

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

import com.torremex.b.app.R;

public class TimetableListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null means the bindings were already cleared, and
   * unbind checks for that to reject a second call.
   */
  private TimetableListActivity target;

  /**
   * These view fields are kept separate from the activity's fields because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View llFilter1View;

  private View llFilter2View;

  private View llFilter3View;

  private View rlFilter1View;

  private View rlFilter2View;

  private View rlFilter3View;

  @UiThread
  public TimetableListActivity_ViewBinding(TimetableListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or if the view is not a
    // RecyclerView. The quoted description goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerViewTitle, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.recyclerViewFilter2 = Utils.findRequiredViewAsType(source, R.id.recyclerViewFilter2, "field 'recyclerViewFilter2'", RecyclerView.class);
    target.recyclerViewFilter3 = Utils.findRequiredViewAsType(source, R.id.recyclerViewFilter3, "field 'recyclerViewFilter3'", RecyclerView.class);
    // The lookup and the cast are separate steps because the same view is needed twice: as a plain
    // View to receive the listener, and as a LinearLayout for the activity field.
    view = Utils.findRequiredView(source, R.id.ll_filter1, "field 'llFilter1' and method 'onClickFilter1'");
    target.llFilter1 = Utils.castView(view, R.id.ll_filter1, "field 'llFilter1'", LinearLayout.class);
    llFilter1View = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated taps, so a fast double tap
    // calls onClickFilter1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter2, "field 'llFilter2' and method 'onClickFilter2'");
    target.llFilter2 = Utils.castView(view, R.id.ll_filter2, "field 'llFilter2'", LinearLayout.class);
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter3, "field 'llFilter3' and method 'onClickFilter3'");
    target.llFilter3 = Utils.castView(view, R.id.ll_filter3, "field 'llFilter3'", LinearLayout.class);
    llFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter3();
      }
    });
    target.tvFilter1Title = Utils.findRequiredViewAsType(source, R.id.tv_filter1_title, "field 'tvFilter1Title'", TextView.class);
    target.tvFilter2Title = Utils.findRequiredViewAsType(source, R.id.tv_filter2_title, "field 'tvFilter2Title'", TextView.class);
    target.tvFilter3Title = Utils.findRequiredViewAsType(source, R.id.tv_filter3_title, "field 'tvFilter3Title'", TextView.class);
    // The icon fields are bound as ImageView. If the layout puts another widget type at these ids,
    // the binding fails when the activity is created, not when the icon is used.
    target.tvIilter1Icon = Utils.findRequiredViewAsType(source, R.id.tv_filter1_icon, "field 'tvIilter1Icon'", ImageView.class);
    target.tvIilter2Icon = Utils.findRequiredViewAsType(source, R.id.tv_filter2_icon, "field 'tvIilter2Icon'", ImageView.class);
    target.tvIilter3Icon = Utils.findRequiredViewAsType(source, R.id.tv_filter3_icon, "field 'tvIilter3Icon'", ImageView.class);
    // rl_filter1 also calls onClickFilter1, so tapping either container of filter 1 has the same
    // effect. The same pairing holds for filters 2 and 3.
    view = Utils.findRequiredView(source, R.id.rl_filter1, "field 'rlFilter1' and method 'onClickFilter1'");
    target.rlFilter1 = Utils.castView(view, R.id.rl_filter1, "field 'rlFilter1'", RelativeLayout.class);
    rlFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter2, "field 'rlFilter2' and method 'onClickFilter2'");
    target.rlFilter2 = Utils.castView(view, R.id.rl_filter2, "field 'rlFilter2'", RelativeLayout.class);
    rlFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter3, "field 'rlFilter3' and method 'onClickFilter3'");
    target.rlFilter3 = Utils.castView(view, R.id.rl_filter3, "field 'rlFilter3'", RelativeLayout.class);
    rlFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a repeated
    // unbind hits the null check and throws instead of clearing twice.
    TimetableListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to views from a layout that
    // is being torn down.
    target.mRecyclerView = null;
    target.mRecyclerViewTitle = null;
    target.recyclerViewFilter2 = null;
    target.recyclerViewFilter3 = null;
    target.llFilter1 = null;
    target.llFilter2 = null;
    target.llFilter3 = null;
    target.tvFilter1Title = null;
    target.tvFilter2Title = null;
    target.tvFilter3Title = null;
    target.tvIilter1Icon = null;
    target.tvIilter2Icon = null;
    target.tvIilter3Icon = null;
    target.rlFilter1 = null;
    target.rlFilter2 = null;
    target.rlFilter3 = null;

    // Each anonymous listener captures target, so clearing it on the view stops the view tree from
    // keeping the activity reachable.
    llFilter1View.setOnClickListener(null);
    llFilter1View = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;
    llFilter3View.setOnClickListener(null);
    llFilter3View = null;
    rlFilter1View.setOnClickListener(null);
    rlFilter1View = null;
    rlFilter2View.setOnClickListener(null);
    rlFilter2View = null;
    rlFilter3View.setOnClickListener(null);
    rlFilter3View = null;
  }
}
