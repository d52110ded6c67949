package com.torremex.core.mvp;

import android.content.Context;

import com.torremex.b.app.R;
import com.torremex.core.utils.AppUtils;

/**
 * Joins a screen's model and view. The screen destroys its presenter when it goes away.
 *
 * @param <M> the model
 * @param <V> the view
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Tells the user that the server could not be reached, and ends the loading state.
     *
     * @param context where the message is shown
     */
    public void showErrorMessage(Context context) {
        if (mRootView != null) {
            mRootView.stopLoading();
        }
        if (context != null) {
            AppUtils.makeText(context, R.string.network_error);
        }
    }

    public V getRootView() {
        return mRootView;
    }

    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
