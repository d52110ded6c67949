/*
 * Pairs a view and a model for saving a face. The model exposes saveFace as an Observable of
 * untyped ResultData, and the view reports success or failure.
 */
package com.torremex.b.app.modules.face.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.face.entity.qo.FaceSaveQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface FaceSaveContract {
    interface FaceSaveView extends IView {

        void onSaveSuccess();

        void onSaveFailed();

        Activity getHostActivity();
    }

    interface FaceSaveModel extends IModel {


        Observable<ResultData> saveFace(FaceSaveQo body);
    }
}
