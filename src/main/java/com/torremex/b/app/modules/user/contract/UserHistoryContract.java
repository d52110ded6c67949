/*
 * Declares the MVP contract for a paged user history list: the model queries with a UserHistoryQo
 * and emits a page of entries for the view.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.model.entity.UserHistoryEntity;
import com.torremex.b.app.modules.user.model.entity.qo.UserHistoryQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 契约类,相当于一个 MVP 的协议书,规定了 Model,View 需要实现的功能
 */
public interface UserHistoryContract {
    interface View extends IView {
        /**
         * The flag travels with each page, so the view can handle a load-more page differently
         * from a first load.
         */
        void showUserHistory(PageData<UserHistoryEntity> userHistoryEntityPageData, boolean isLoadMore);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<PageData<UserHistoryEntity>> queryUserHistory(UserHistoryQo userHistoryQo);
    }
}
