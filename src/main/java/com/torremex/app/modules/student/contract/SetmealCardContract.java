/*
 * Declares the MVP contract for adding a card from a setmeal. The Model loads a page of
 * SetmealEntity items for a SetmealQo query and submits a StudentAddCardQo through addCard. The
 * View shows that page and has onAddCardSuccess for a finished add.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface SetmealCardContract {

    interface View extends IView {

        Activity getActivity();

        void showSetmeals(PageData<SetmealEntity> setmealList);

        void onAddCardSuccess();

    }

    interface Model extends IModel {

        Observable<PageData<SetmealEntity>> loadSetmeals(SetmealQo setmealQo);

        /**
         * The View has only onAddCardSuccess for this result, with no separate success callback.
         */
        Observable<ResultData> addCard(StudentAddCardQo studentAddCardQo);

    }
}
