/*
 * Declares the MVP contract for listing SMS countries: the model's query takes no parameters and
 * emits a page of SmsCountryEntity, which the view then displays.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface SmsCountryContract {
    interface View extends IView {
        Activity getActivity();

        void showSmsCountries(PageData<SmsCountryEntity> smsCountryEntityPageData);
    }

    interface Model extends IModel {
        Observable<PageData<SmsCountryEntity>> querySmsCountries();
    }
}
