/*
 * Defines the MVP contract for adding or editing a preferential entry. The model exposes add, edit
 * and delete requests that each emit a ResultData, and the view reports a successful add, hides
 * loading and closes the page.
 */
package com.torremex.b.app.modules.preferential.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import com.torremex.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface PreferentialEditContract {
    interface View extends IView {
        Activity getActivity();
        void addSuccess();
        void hideLoading();
        void finishPage();
    }

    interface Model extends IModel {
        Observable<ResultData> addPreferential(AddPreferentialQo addPreferentialQos);
        Observable<ResultData> editPreferential(EditPreferentialQo editPreferentialQo);
        Observable<ResultData> deletePreferential(DelPreferentialQo delPreferentialQo);
    }
}
