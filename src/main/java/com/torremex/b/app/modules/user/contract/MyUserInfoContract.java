/*
 * Declares the MVP contract for the current user's info: the model queries with a MyUserInfoQo and
 * emits a ResultData wrapping MyUserInfoEntity, while the view takes the unwrapped entity.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.MyUserInfoEntity;
import com.torremex.b.app.modules.user.model.entity.qo.MyUserInfoQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface MyUserInfoContract {
    interface View extends IView {
        Activity getActivity();

        void showMyUserInfo(MyUserInfoEntity myUserInfoEntity);
    }

    interface Model extends IModel {
        Observable<ResultData<MyUserInfoEntity>> queryMyUserInfo(MyUserInfoQo myUserInfoQo);
    }
}
