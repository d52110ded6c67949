/*
 * Declares the MVP contract for the global configuration. The model initialises it from a
 * GlobalConfigInitQo and saves a GlobalConfigEntity. The view can show either the wrapped result
 * or a bare entity.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.GlobalConfigEntity;
import com.torremex.b.app.modules.user.model.entity.qo.GlobalConfigInitQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface GlobalConfigContract {
    interface View extends IView {
        Activity getActivity();

        void showGlobalConfigResult(ResultData<GlobalConfigEntity> globalConfigEntityResultData);

        void showGlobalConfig(GlobalConfigEntity globalConfigEntity);
    }

    interface Model extends IModel {
        /**
         * Raw Observable, unlike saveGlobalConfig, so its item type is not checked.
         */
        Observable initGlobalConfig(GlobalConfigInitQo globalConfigInitQo);

        Observable<ResultData> saveGlobalConfig(GlobalConfigEntity globalConfigEntity);
    }
}
