/*
 * Declares the MVP contract for viewing and updating the current user. The model fetches the user
 * wrapped in a ResultData and updates it from an UpdateUserQo through a raw Observable. The view
 * shows the user or finishes after an update.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.UpdateUserQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface UserContract {
    interface View extends IView {

        Activity getActivity();

        void showUser(UserEntity userEntity);

        void finishUpdate();
    }

    interface Model extends IModel {
        Observable<ResultData<UserEntity>> queryCurrentUser();

        Observable updateUser(UpdateUserQo updateUserQo);
    }
}
