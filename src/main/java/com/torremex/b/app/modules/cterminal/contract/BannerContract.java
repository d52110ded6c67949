/*
 * Defines the MVP contract for the banner-add screen: the model issues history queries and add or
 * edit requests as RxJava Observables, and the view receives history pages and success callbacks.
 */
package com.torremex.b.app.modules.cterminal.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.model.entity.BannerHistoryEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerAddQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerEditQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerHistoryListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface BannerContract {

    interface View extends IView {
        Activity currentActivity();
        /**
         * The refresh flag comes first here, while BannerListContract.View.showList takes the
         * page first and its load-more flag second.
         */
        void showHistory(boolean isRefresh, PageData<BannerHistoryEntity> entity);
        /**
         * Signal a successful add or edit without passing any result data.
         */
        void onAddSuccess();
        void onEditSuccess();
    }

    interface Model extends IModel {
        Observable<PageData<BannerHistoryEntity>> queryHistory(BannerHistoryListQo qo);
        /**
         * Add and edit return only a ResultData, not a banner entity.
         */
        Observable<ResultData> addBanner(BannerAddQo qo);
        Observable<ResultData> editBanner(BannerEditQo qo);
    }
}
