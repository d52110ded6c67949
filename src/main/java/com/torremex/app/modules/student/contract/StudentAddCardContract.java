/*
 * Declares a small MVP contract for adding a card to a student. The Model sends a StudentAddCardQo
 * and returns an Observable of raw ResultData, and the View offers only its Activity and a way to
 * hide the loading indicator.
 */
package com.torremex.app.modules.student.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface StudentAddCardContract {

    interface View extends IView {

        Activity getActivity();

        void hideLoading();

    }

    interface Model extends IModel {

        Observable<ResultData> addCard(StudentAddCardQo studentAddCardQo);

    }

}
