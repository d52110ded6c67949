/*
 * Binds the three required LinearLayout rows of VideoTypeActivity by resource id into the
 * activity's fields, and sends a click on each row to its own select handler (course, public,
 * inside). The constructor runs on the UI thread once the layout exists, and a missing id makes
 * findRequiredView fail there. Each row view is also kept in a private field so that unbind can
 * detach its listener later. unbind undoes every binding and may be called only once per instance.
 */
package com.torremex.b.app.modules.video.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class VideoTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private VideoTypeActivity target;

  private View llTypeCourseView;

  private View llTypePublicView;

  private View llTypeInsideView;

  @UiThread
  public VideoTypeActivity_ViewBinding(final VideoTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_type_course, "field 'llTypeCourse' and method 'onClickSelectCourse'");
    target.llTypeCourse = Utils.castView(view, R.id.ll_type_course, "field 'llTypeCourse'", LinearLayout.class);
    llTypeCourseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick reaches the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_public, "field 'll_type_public' and method 'onClickSelectPublic'");
    target.ll_type_public = Utils.castView(view, R.id.ll_type_public, "field 'll_type_public'", LinearLayout.class);
    llTypePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_inside, "field 'll_type_inside' and method 'onClickSelectInside'");
    target.ll_type_inside = Utils.castView(view, R.id.ll_type_inside, "field 'll_type_inside'", LinearLayout.class);
    llTypeInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectInside();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTypeActivity target = this.target;
    // Copying the field to a local and nulling it before any cleanup makes a second unbind call
    // throw here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTypeCourse = null;
    target.ll_type_public = null;
    target.ll_type_inside = null;

    // Removing the listeners drops the reference to the activity that each view holds through its
    // anonymous listener.
    llTypeCourseView.setOnClickListener(null);
    llTypeCourseView = null;
    llTypePublicView.setOnClickListener(null);
    llTypePublicView = null;
    llTypeInsideView.setOnClickListener(null);
    llTypeInsideView = null;
  }
}
