/*
 * Uses ButterKnife to find the views of a SelectTimetableActivity layout, store them in the
 * activity's fields, and route clicks on six containers to the activity's three filter handlers.
 * The constructor looks up each view under the given root and assigns it to the activity. It also
 * keeps its own reference to each clickable view. unbind() later nulls the activity's fields and
 * detaches those listeners. The constructor must run on the UI thread before any bound field is
 * read, and unbind() succeeds only once per instance.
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

public class SelectTimetableActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private SelectTimetableActivity target;

  /**
   * Kept apart from target.llFilter1 so unbind() can still remove the click listener after the
   * activity's fields are nulled. The other five View fields below serve the same role.
   */
  private View llFilter1View;

  private View llFilter2View;

  private View llFilter3View;

  private View rlFilter1View;

  private View rlFilter2View;

  private View rlFilter3View;

  @UiThread
  public SelectTimetableActivity_ViewBinding(SelectTimetableActivity target, View source) {
    this.target = target;

    // Each lookup searches below source and throws with the quoted description if the id is absent
    // or the view has the wrong type. A layout missing any of these views therefore fails here
    // rather than at first use.
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerViewTitle, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerViewFilter2 = Utils.findRequiredViewAsType(source, R.id.recyclerViewFilter2, "field 'recyclerViewFilter2'", RecyclerView.class);
    target.recyclerViewFilter3 = Utils.findRequiredViewAsType(source, R.id.recyclerViewFilter3, "field 'recyclerViewFilter3'", RecyclerView.class);
    View view;
    // Clickable views are fetched untyped first so the same View can receive both the cast field
    // assignment and the listener. The description names both the field and the method because a
    // missing view breaks both.
    view = Utils.findRequiredView(source, R.id.ll_filter1, "field 'llFilter1' and method 'onClickFilter1'");
    target.llFilter1 = Utils.castView(view, R.id.ll_filter1, "field 'llFilter1'", LinearLayout.class);
    llFilter1View = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap runs onClickFilter1 once. The anonymous listener holds a
    // reference to the activity until unbind() clears it.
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
    target.tvIilter1Icon = Utils.findRequiredViewAsType(source, R.id.tv_filter1_icon, "field 'tvIilter1Icon'", ImageView.class);
    target.tvIilter2Icon = Utils.findRequiredViewAsType(source, R.id.tv_filter2_icon, "field 'tvIilter2Icon'", ImageView.class);
    target.tvIilter3Icon = Utils.findRequiredViewAsType(source, R.id.tv_filter3_icon, "field 'tvIilter3Icon'", ImageView.class);
    // rl_filter1 triggers the same onClickFilter1 as ll_filter1, so the first filter handler is
    // reachable from two containers. The same pairing holds for filters 2 and 3 below.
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
    SelectTimetableActivity target = this.target;
    // The field is copied to a local and nulled before any clearing, so a second call fails fast
    // instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewTitle = null;
    target.mRecyclerView = null;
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

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener. This lets the activity be collected even if the view tree outlives it.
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
