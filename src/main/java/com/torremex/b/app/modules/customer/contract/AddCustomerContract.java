/*
 * Pairs a screen that displays pages of CustomerEntity with a model that answers an AddCustomerQo
 * query with an Observable of one such page.
 */
package com.torremex.b.app.modules.customer.contract;

import android.app.Activity;
import android.content.Context;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.customer.model.entity.CustomerEntity;
import com.torremex.b.app.modules.customer.model.entity.qo.AddCustomerQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface AddCustomerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * The default getContext below returns this value, so the activity is also the context the
         * presenter uses.
         */
        Activity getActivity();

        /**
         * The context the presenter reads settings and texts with: the screen itself.
         */
        default Context getContext() {
            return getActivity();
        }

        /**
         * Receives one page per call; the caller decides whether appendData is true.
         */
        void showCustomerPage(PageData<CustomerEntity> pageData,boolean appendData);
    }

    //使用IModel提供数据(可以是reteofit、realm、sqlite、greenDao数据的来源可以是网络或者本地)
    interface Model extends IModel {
        Observable<PageData<CustomerEntity>> queryCustomers(AddCustomerQo qo);
    }
}
