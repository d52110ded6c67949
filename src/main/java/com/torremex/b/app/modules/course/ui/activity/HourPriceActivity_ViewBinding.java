/*
 * Connects an HourPriceActivity to its layout. The constructor finds each required view by id
 * under the source view, casts it to the field's type and stores it on the activity. The submit
 * text and the advanced-settings switch also get debouncing click listeners that call back into
 * the activity. unbind clears those fields and detaches both listeners. It may run once; a second
 * call throws.
 */
package com.torremex.b.app.modules.course.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class HourPriceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings have already been cleared.
   */
  private HourPriceActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewSubmit;

  private View viewAdvancedSettings;

  @UiThread
  public HourPriceActivity_ViewBinding(final HourPriceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.etHourPrice = Utils.findRequiredViewAsType(source, R.id.et_hourPrice, "field 'etHourPrice'", EditText.class);
    target.etClassPersonNum = Utils.findRequiredViewAsType(source, R.id.et_classPersonNum, "field 'etClassPersonNum'", EditText.class);
    target.etIncrementFee = Utils.findRequiredViewAsType(source, R.id.et_incrementFee, "field 'etIncrementFee'", EditText.class);
    target.etIncrementMax = Utils.findRequiredViewAsType(source, R.id.et_incrementMax, "field 'etIncrementMax'", EditText.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.llAdvancedSettings = Utils.findRequiredViewAsType(source, R.id.ll_advanced_settings, "field 'llAdvancedSettings'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_advanced_settings, "field 'switchAdvancedSettings' and method 'onClickAdvancedSettings'");
    target.switchAdvancedSettings = Utils.castView(view, R.id.switch_advanced_settings, "field 'switchAdvancedSettings'", Switch.class);
    viewAdvancedSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Switch for the handler's parameter; the strings only
        // describe a failed cast.
        target.onClickAdvancedSettings(Utils.<Switch>castParam(p0, "doClick", 0, "onClickAdvancedSettings", 0, Switch.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HourPriceActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHourPrice = null;
    target.etClassPersonNum = null;
    target.etIncrementFee = null;
    target.etIncrementMax = null;
    target.tvSubmit = null;
    target.llAdvancedSettings = null;
    target.switchAdvancedSettings = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAdvancedSettings.setOnClickListener(null);
    viewAdvancedSettings = null;
  }
}
