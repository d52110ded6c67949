/*
 * Defines the MVP contract for the preferential list screen. The view shows a page of entries,
 * ends a refresh and reacts to a deletion. The model offers query, enable and delete calls that
 * each return an RxJava Observable.
 */
package com.torremex.b.app.modules.preferential.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface PreferentialContract {
    interface View extends IView {
        Activity getActivity();
        void finishRefresh();
        void deleteSuccess();
        void showPreferentials(PageData<PreferentialEntity> pageData);
    }

    interface Model extends IModel {
        Observable<PageData<PreferentialEntity>> queryPreferentials(PreferentialQo preferentialQo);
        /**
         * Enable and delete emit only a ResultData, not the changed entry.
         */
        Observable<ResultData> enablePreferential(EnablePreferentialQo enablePreferentialQo);
        Observable<ResultData> deletePreferential(DelPreferentialQo delPreferentialQo);
    }
}
