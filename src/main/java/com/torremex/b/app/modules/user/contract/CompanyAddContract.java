/*
 * Declares the MVP contract for adding, updating and submitting a company. The model returns an
 * Observable of ResultData for each call. The view shows and hides loading, reports success with
 * the saved company and an id, and can close the page.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CompanyAddContract {
    interface View extends IView {
        Activity getActivity();

        void closePage();

        void showLoading();

        void showAddSuccess(CompanyAddQo company, String ObjId);

        void hideLoading();

        void showUpdateSuccess(CompanyAddQo company, String id);

        /**
         * Called once a store was added.
         */
        void onAddSuccess();
    }

    interface Model extends IModel {
        /**
         * ResultData is raw here, so no payload type is checked.
         */
        Observable<ResultData> addCompany(CompanyAddQo company);

        Observable<ResultData> updateCompany(CompanyAddQo company);

        Observable<ResultData> submitCompany(CompanyAddQo company);
    }
}
