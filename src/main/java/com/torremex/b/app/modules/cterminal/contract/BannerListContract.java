/*
 * Defines the MVP contract for the banner list screen: the model pages banners, deletes them and
 * applies batch settings as RxJava Observables, while the view shows pages, a loading state, a
 * single banner and a sync-success notice.
 */
package com.torremex.b.app.modules.cterminal.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.cterminal.model.entity.BannerEntity;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerBatchSetQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerDelQo;
import com.torremex.b.app.modules.cterminal.model.entity.qo.BannerListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface BannerListContract {

    interface View extends IView {
        Activity currentActivity();
        /**
         * The page comes first and the flag second, the reverse of
         * BannerContract.View.showHistory.
         */
        void showList(PageData<BannerEntity> entity, boolean isLoadMore);
        void showLoading();
        void showBanner(BannerEntity banner);

        void showSyncSuccess();
    }

    interface Model extends IModel {
        Observable<PageData<BannerEntity>> queryBanners(BannerListQo qo);
        /**
         * Both changes return only a ResultData, with no updated banner or page.
         */
        Observable<ResultData> deleteBanner(BannerDelQo qo);
        Observable<ResultData> batchSet(BannerBatchSetQo qo);
    }
}
