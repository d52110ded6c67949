/*
 * Pairs a screen that shows one customer's details as a UserEntity with a model that fetches them
 * for a CustomerDetailsQo, wrapped in ResultData.
 */
package com.torremex.b.app.modules.customer.contract;

import android.app.Activity;
import android.content.Context;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsQo;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface CustomerInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Backs the default getContext, so the activity returned here is also the context handed
         * to the presenter.
         */
        Activity getActivity();

        /**
         * The context the presenter reads settings and texts with: the screen itself.
         */
        default Context getContext() {
            return getActivity();
        }

        void showCustomerDetails(UserEntity customerDetailsEntity);

    }

    //使用IModel提供数据(可以是reteofit、realm、sqlite、greenDao数据的来源可以是网络或者本地)
    interface Model extends IModel {

        /**
         * The UserEntity arrives inside a ResultData, so it must be taken out before
         * showCustomerDetails can accept it.
         */
        Observable<ResultData<UserEntity>> getCustomerDetails(CustomerDetailsQo qo);

    }
}
