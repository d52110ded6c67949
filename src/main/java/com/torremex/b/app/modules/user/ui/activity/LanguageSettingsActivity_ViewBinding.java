/*
 * Connects a LanguageSettingsActivity to its inflated layout. The constructor looks up four
 * ImageViews into iv_1 to iv_4 and gives four clickable views listeners that pass each tap to the
 * matching onClick1 to onClick4 on the activity. The clickable views are kept in fields so that
 * unbind can later remove their listeners and drop every reference. unbind may run only once after
 * construction.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class LanguageSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also how a repeated unbind is
   * detected.
   */
  private LanguageSettingsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the ll_1 view. The next three fields do the
   * same for ll_2 to ll_4.
   */
  private View llLanguage1;
  private View llLanguage2;
  private View llLanguage3;
  private View llLanguage4;

  @UiThread
  public LanguageSettingsActivity_ViewBinding(final LanguageSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    // findRequiredView throws if ll_1 is absent from source, so a layout without any one of the
    // four views fails when bound rather than when tapped. The debouncing listener suppresses a
    // rapid repeat tap.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick1'");
    llLanguage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick2'");
    llLanguage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick3'");
    llLanguage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick4'");
    llLanguage4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSettingsActivity target = this.target;
    // A second call throws here, because target is cleared to null right after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;

    llLanguage1.setOnClickListener(null);
    llLanguage1 = null;
    llLanguage2.setOnClickListener(null);
    llLanguage2 = null;
    llLanguage3.setOnClickListener(null);
    llLanguage3 = null;
    llLanguage4.setOnClickListener(null);
    llLanguage4 = null;
  }
}
