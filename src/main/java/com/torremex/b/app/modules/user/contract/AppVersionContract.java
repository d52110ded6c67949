/*
 * Declares the MVP contract for the app version check. The model can log in and query the app
 * version, each returning an RxJava Observable. The view shows a loading state, the version result
 * and a login success.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.qo.LoginUserQo;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 契约类,相当于一个 MVP 的协议书,规定了 Model,View 需要实现的功能
 */
public interface AppVersionContract {
    interface View extends IView {
        void showLoading();

        void showAppVersion(ResultData<AppVersionEntity> entityResultData);

        Activity getActivity();

        void onLoginSuccess();

    }

    interface Model extends IModel {
        /**
         * Raw Observable, so callers get no compile-time check of the item type.
         */
        Observable login(LoginUserQo qo);

        Observable<ResultData<AppVersionEntity>> queryAppVersion(AppVersionQo version);
    }
}
