/*
 * Declares the MVP contract for editing an office: the model sends an EditOfficeQo and emits a
 * ResultData, and the view is told when editing has finished.
 */
package com.torremex.b.app.modules.user.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.user.model.entity.qo.EditOfficeQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface EditOfficeContract {
    interface View extends IView {
        void finishEditing();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResultData> editOffice(EditOfficeQo editOfficeQo);
    }
}
