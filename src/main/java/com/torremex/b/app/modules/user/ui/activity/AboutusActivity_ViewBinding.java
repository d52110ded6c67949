/*
 * Connects AboutusActivity to its inflated layout. It assigns the version TextView field and
 * attaches click listeners that forward the three rows to the activity's handlers. The clicked
 * views are kept in fields so that unbind can detach their listeners and drop every reference to
 * the activity.
 */
package com.torremex.b.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  private View officialWebsiteView;

  private View officialMailboxView;

  private View reportPhoneView;

  /**
   * Each lookup goes through a "required" helper, which throws if the id is missing from the
   * layout instead of leaving a null field. DebouncingOnClickListener suppresses rapid repeat
   * clicks, so a double tap does not, for example, open the web page twice.
   */
  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officialwebsite, "method 'onClickOfficialWebsite'");
    officialWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfficialWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_OfficialMailbox, "method 'onClickOfficialMailbox'");
    officialMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfficialMailbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ReportPhone, "method 'onClickReportPhone'");
    reportPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportPhone();
      }
    });
  }

  /**
   * target is read and cleared before anything else, so a second unbind call hits the null check
   * and throws instead of clearing again. Removing the listeners means the views no longer hold
   * anonymous classes that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
    officialMailboxView.setOnClickListener(null);
    officialMailboxView = null;
    reportPhoneView.setOnClickListener(null);
    reportPhoneView = null;
  }
}
