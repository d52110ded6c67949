/*
 * Connects PreferentialAddActivity's layout to its fields and handlers. The constructor finds the
 * name, type and value inputs and the title and submit views by id. It attaches debounced click
 * listeners that call onclickSelectType for the type field and onclickSubmit for the submit view.
 * unbind reverses this by nulling the activity's fields and detaching both listeners, and it may
 * run only once.
 */
package com.torremex.b.app.modules.preferential.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class PreferentialAddActivity_ViewBinding implements Unbinder {
  private PreferentialAddActivity target;

  private View viewType;

  private View viewSubmit;

  @UiThread
  public PreferentialAddActivity_ViewBinding(final PreferentialAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The type view is looked up once and serves both as the mEtType field and as the click
    // target; the reference is kept in viewType so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'mEtType' and method 'onclickSelectType'");
    target.mEtType = Utils.castView(view, R.id.et_type, "field 'mEtType'", EditText.class);
    viewType = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap does not open the dialog or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSelectType();
      }
    });
    // Plain field lookups: these views get no listener, so no reference is kept for unbind.
    target.mEtDiscountValue = Utils.findRequiredViewAsType(source, R.id.et_discountValue, "field 'mEtDiscountValue'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialAddActivity target = this.target;
    // A second call fails fast, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtType = null;
    target.mEtDiscountValue = null;
    target.tvTitle = null;
    target.tvSubmit = null;

    // Both listeners are detached before the references are dropped, so the views no longer call
    // into the activity after unbinding.
    viewType.setOnClickListener(null);
    viewType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
