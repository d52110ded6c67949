/*
 * Binds the activity's recycler grid, image preview, link field and placeholder layout by view id
 * when the layout is attached, and clears those fields again on unbind.
 */
package com.torremex.b.app.modules.cterminal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;

public class BannerAddActivity_ViewBinding implements Unbinder {
  private BannerAddActivity target;

  @UiThread
  public BannerAddActivity_ViewBinding(BannerAddActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has the wrong view
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", RoundedImageView.class);
    target.mEtHrefUrl = Utils.findRequiredViewAsType(source, R.id.et_hrefUrl, "field 'mEtHrefUrl'", EditText.class);
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAddActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageView = null;
    target.mEtHrefUrl = null;
    target.llPreview = null;
  }
}
