/*
 * Connects StudentDetailsActivity's fields to the views of its layout and routes clicks on five
 * views to its four click methods, with the phone text and the call icon both calling onclickCall.
 * Every lookup is required, so a missing id or wrong view type fails here with a message naming
 * the field or method. The clickable views are kept in fields so unbind can detach their
 * listeners; unbind then clears every bound field and may run only once.
 */
package com.torremex.b.app.modules.student.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torremex.b.app.R;

public class StudentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as released.
     */
    private StudentDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View phoneView;
    private View callView;
    private View allCardView;
    private View addCardView;
    private View takePictureView;

    @UiThread
    public StudentDetailsActivity_ViewBinding(final StudentDetailsActivity target, View source) {
        this.target = target;

        View view;

        target.mTvOtherPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_phone_info, "field 'mTvOtherPhoneInfo'", TextView.class);
        target.mTvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'mTvRemarkInfo'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvGuWen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'mTvGuWen'", TextView.class);
        // tv_phone is both a field and a click target, so it is found once as a plain View and
        // then cast, and the error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onclickCall'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickCall();
            }
        });
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'mTvCreateDate'", TextView.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
        target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthDay, "field 'tvBirthDay'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_card, "field 'tvAllCard' and method 'onclickAllCard'");
        target.tvAllCard = Utils.castView(view, R.id.tv_all_card, "field 'tvAllCard'", TextView.class);
        allCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickAllCard();
            }
        });
        // image_call has no field; it only forwards to the same onclickCall as tv_phone.
        view = Utils.findRequiredView(source, R.id.image_call, "method 'onclickCall'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_card, "method 'onclickAddCard'");
        addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickAddCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_take_picture, "method 'onclickTakePicture'");
        takePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickTakePicture();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentDetailsActivity target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after unbinding.
        target.mTvOtherPhoneInfo = null;
        target.mTvRemarkInfo = null;
        target.mTvSource = null;
        target.mTvName = null;
        target.mTvGuWen = null;
        target.tvPhone = null;
        target.mTvCreateDate = null;
        target.ivFace = null;
        target.tvFace = null;
        target.mRecyclerView = null;
        target.tvBirthDay = null;
        target.tvSex = null;
        target.tvAllCard = null;

        // Listeners are removed so the views no longer reference the activity through them.
        phoneView.setOnClickListener(null);
        phoneView = null;
        allCardView.setOnClickListener(null);
        allCardView = null;
        callView.setOnClickListener(null);
        callView = null;
        addCardView.setOnClickListener(null);
        addCardView = null;
        takePictureView.setOnClickListener(null);
        takePictureView = null;
    }
}
