/*
 * Declares the MVP contract for registration by SMS. The model can send an SMS code, verify a
 * registration and register, each through a raw Observable. The view shows loading and has
 * separate callbacks for verification and registration success.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.modules.user.model.entity.qo.RegisterQo;
import com.torremex.b.app.modules.user.model.entity.qo.SmsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 契约类,相当于一个 MVP 的协议书,规定了 Model,View 需要实现的功能
 */
public interface RegisterContract {
    interface View extends IView {
        void showLoading();

        void onVerifySuccess();

        void onRegisterSuccess();

        Activity getActivity();

    }

    interface Model extends IModel {
        Observable sendSms(SmsQo qo);

        Observable verifyRegister(RegisterQo qo);

        Observable register(RegisterQo qo);
    }
}
