/*
 * Declares the MVP contract for sending feedback: the model submits a FeedbackQo and emits a
 * ResultData, and the view is notified once the feedback has been sent.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.qo.FeedbackQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface View extends IView {
        void onFeedbackSent();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResultData> submitFeedback(FeedbackQo feedbackQo);
    }
}
