/*
 * Wires the function-switch layout to its activity. For each of the eight switches it finds the
 * view, stores it in the activity's Switch field, keeps its own reference and attaches a
 * checked-change listener that calls the matching onClickSwithch handler. It also fills the
 * divider and row fields for the eighth switch. The listeners are live from construction, so any
 * later setChecked on these switches reaches the activity. unbind reverses all of this and can run
 * only once.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class FunctionSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a second unbind is detected.
   */
  private FunctionSwitchActivity target;

  /**
   * Each viewSwitchN holds the same view as target.switch_N, so unbind can still detach the
   * listener after the activity's fields are cleared.
   */
  private View viewSwitch1;

  private View viewSwitch2;

  private View viewSwitch3;

  private View viewSwitch4;

  private View viewSwitch5;

  private View viewSwitch6;

  private View viewSwitch7;

  private View viewSwitch8;

  @UiThread
  public FunctionSwitchActivity_ViewBinding(final FunctionSwitchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout, and castView fails if the view is not
    // a Switch, so a layout change here breaks binding at once.
    view = Utils.findRequiredView(source, R.id.switch_1, "field 'switch_1' and method 'onClickSwithch1'");
    target.switch_1 = Utils.castView(view, R.id.switch_1, "field 'switch_1'", Switch.class);
    viewSwitch1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The isChecked argument is not passed on. The handler reads switchView.isChecked(), which
        // already holds the new state, and castParam only casts the button to Switch.
        target.onClickSwithch1(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch1", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_2, "field 'switch_2' and method 'onClickSwithch2'");
    target.switch_2 = Utils.castView(view, R.id.switch_2, "field 'switch_2'", Switch.class);
    viewSwitch2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch2(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch2", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_3, "field 'switch_3' and method 'onClickSwithch3'");
    target.switch_3 = Utils.castView(view, R.id.switch_3, "field 'switch_3'", Switch.class);
    viewSwitch3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch3(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch3", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_4, "field 'switch_4' and method 'onClickSwithch4'");
    target.switch_4 = Utils.castView(view, R.id.switch_4, "field 'switch_4'", Switch.class);
    viewSwitch4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch4(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch4", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_5, "field 'switch_5' and method 'onClickSwithch5'");
    target.switch_5 = Utils.castView(view, R.id.switch_5, "field 'switch_5'", Switch.class);
    viewSwitch5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch5(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch5", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_6, "field 'switch_6' and method 'onClickSwithch6'");
    target.switch_6 = Utils.castView(view, R.id.switch_6, "field 'switch_6'", Switch.class);
    viewSwitch6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch6(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch6", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_7, "field 'switch_7' and method 'onClickSwithch7'");
    target.switch_7 = Utils.castView(view, R.id.switch_7, "field 'switch_7'", Switch.class);
    viewSwitch7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch7(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch7", 0, Switch.class));
      }
    });
    // The eighth switch is bound and listened to like the others even when its row is hidden, so
    // its handler does its own admin check.
    view = Utils.findRequiredView(source, R.id.switch_8, "field 'switch_8' and method 'onClickSwithch8'");
    target.switch_8 = Utils.castView(view, R.id.switch_8, "field 'switch_8'", Switch.class);
    viewSwitch8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onClickSwithch8(Utils.castParam(button, "onCheckedChanged", 0, "onClickSwithch8", 0, Switch.class));
      }
    });
    // view_8 and linearLayout_8 get no listener, so no separate reference is kept for them; the
    // activity only toggles their visibility.
    target.view_8 = Utils.findRequiredView(source, R.id.view_8, "field 'view_8'");
    target.linearLayout_8 = Utils.findRequiredViewAsType(source, R.id.linearLayout_8, "field 'linearLayout_8'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSwitchActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, and the listeners are removed below through this
    // binding's own references, which is why those references were kept.
    target.switch_1 = null;
    target.switch_2 = null;
    target.switch_3 = null;
    target.switch_4 = null;
    target.switch_5 = null;
    target.switch_6 = null;
    target.switch_7 = null;
    target.switch_8 = null;
    target.view_8 = null;
    target.linearLayout_8 = null;

    ((CompoundButton) viewSwitch1).setOnCheckedChangeListener(null);
    // Removing each listener before dropping the reference means later checked changes on these
    // views no longer call the cleared activity's handlers.
    viewSwitch1 = null;
    ((CompoundButton) viewSwitch2).setOnCheckedChangeListener(null);
    viewSwitch2 = null;
    ((CompoundButton) viewSwitch3).setOnCheckedChangeListener(null);
    viewSwitch3 = null;
    ((CompoundButton) viewSwitch4).setOnCheckedChangeListener(null);
    viewSwitch4 = null;
    ((CompoundButton) viewSwitch5).setOnCheckedChangeListener(null);
    viewSwitch5 = null;
    ((CompoundButton) viewSwitch6).setOnCheckedChangeListener(null);
    viewSwitch6 = null;
    ((CompoundButton) viewSwitch7).setOnCheckedChangeListener(null);
    viewSwitch7 = null;
    ((CompoundButton) viewSwitch8).setOnCheckedChangeListener(null);
    viewSwitch8 = null;
  }
}
