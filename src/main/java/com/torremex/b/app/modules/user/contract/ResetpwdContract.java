/*
 * Declares the MVP contract for resetting a password by SMS. The model sends the reset SMS,
 * verifies the reset and performs it, each as a raw Observable. The view shows or hides loading
 * and learns when the password has changed.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.modules.user.model.entity.qo.ResetpwdQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface ResetpwdContract {
    interface View extends IView {
        void showLoading();

        void hideLoading();

        void onPasswordChanged();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable sendResetSms(SmsQo smsQo);

        Observable verifyResetPassword(ResetpwdQo resetpwdQo);

        Observable resetPassword(ResetpwdQo resetpwdQo);
    }
}
