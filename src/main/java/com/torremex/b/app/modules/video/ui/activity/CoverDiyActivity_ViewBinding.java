/*
 * Binds CoverDiyActivity's views with ButterKnife. The constructor looks up the thumbnail list and
 * the preview image and routes clicks on the album card to onclickAlbum. unbind clears those
 * references and the listener, and may run only once.
 */
package com.torremex.b.app.modules.video.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class CoverDiyActivity_ViewBinding implements Unbinder {
  private CoverDiyActivity target;

  private View viewCvAlbum;

  @UiThread
  public CoverDiyActivity_ViewBinding(final CoverDiyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCoverDiy = Utils.findRequiredViewAsType(source, R.id.iv_CoverDiy, "field 'ivCoverDiy'", ImageView.class);
    // findRequiredView throws if the layout lacks the id. The view is kept so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.cv_album, "method 'onclickAlbum'");
    viewCvAlbum = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap opens the
    // gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverDiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind call fails the null check above.
    this.target = null;

    target.recyclerView = null;
    target.ivCoverDiy = null;

    viewCvAlbum.setOnClickListener(null);
    viewCvAlbum = null;
  }
}
