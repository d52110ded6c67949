/*
 * MVP contract for choosing a discount: for a PreferentialQo query, the model loads a page of
 * PreferentialEntity records as an Observable, and the view receives that page and exposes its
 * Activity.
 */
package com.torremex.b.app.modules.enroll.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;
import com.torremex.b.app.modules.preferential.model.entity.qo.PreferentialQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface PreferentialContract {

    interface View extends IView {
        Activity getActivity();

        void showPreferentials(PageData<PreferentialEntity> preferentialEntities);
    }

    interface Model extends IModel {

        Observable<PageData<PreferentialEntity>> queryPreferentials(PreferentialQo query);
    }
}
