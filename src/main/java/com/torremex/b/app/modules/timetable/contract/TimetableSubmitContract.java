/*
 * Pairs a timetable-submission view with a model whose submit and resubmit calls both take a
 * TimetableAddQo and return a bare ResultData as an RxJava Observable. The view receives each
 * result together with the TimetableAddQo that was sent.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface TimetableSubmitContract {
    /**
     * View
     */
    interface TimetableSubmitView extends IView {
        Activity getActivity();

        void showSubmitResult(ResultData resultData, TimetableAddQo timetableAddQo);

        void onSubmitSuccess();
    }

    /**
     * Model
     */
    interface TimetableSubmitModel extends IModel {
        Observable<ResultData> submitTimetable(TimetableAddQo timetableAddQo);

        Observable<ResultData> resubmitTimetable(TimetableAddQo timetableAddQo);
    }
}
