/*
 * Declares the MVP contract for user history types. The model emits a PageData of
 * UserHistoryTypeEntity, but the view takes a plain List. Whatever sits between them must unpack
 * the page before passing it on.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.model.entity.UserHistoryTypeEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface UserHistoryTypeContract {
    interface View extends IView {
        Activity getActivity();

        void showUserHistoryTypes(List<UserHistoryTypeEntity> userHistoryTypeEntities);
    }

    interface Model extends IModel {
        Observable<PageData<UserHistoryTypeEntity>> queryUserHistoryTypes();
    }
}
