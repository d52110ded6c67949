package com.torremex.b.app.modules.firstlogin.contract;

import android.app.Activity;
import android.content.Context;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.UserEntity;
import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Creating the first store of an institution.
 */
public interface OfficeManageAddContract {

    interface OfficeManageAddContractView extends IView {
        Activity getActivity();

        default Context getContext() {
            return getActivity();
        }

        /**
         * The manager's phone is in use already; asks to confirm with an SMS code.
         */
        void showRepeatTips(CompanyAddQo addQo, String tips);

        /**
         * The store was added and the user reloaded.
         */
        void onAddSuccess();
    }

    interface OfficeManageAddContractModel extends IModel {
        Observable<ResultData> addCompany(CompanyAddQo qo);

        Observable<ResultData<UserEntity>> loadUser();
    }
}
