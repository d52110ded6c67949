/*
 * Pairs a view with a model that validates a chosen timetable time and loads the selectable times,
 * both as RxJava Observables. Validation is sent as a TimetableSelectTimeValidateQo and loading as
 * a TimetableSelectTimeQo.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeQo;
import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableSelectTimeValidateQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 验证Contract
 */
public interface TimetableSelectTimeValidateContract {
    /**
     * 视图
     */
    interface TimetableSelectTimeValidateView extends IView {
        Activity getActivity();

        /**
         * Takes the bare validation entity, which validateSelectTime returns inside a ResultData.
         */
        void showValidateResult(TimetableSelectTimeValidateEntity timetableSelectTimeValidateEntity);

        /**
         * Takes a plain List, while loadSelectTimes returns the times wrapped in PageData.
         */
        void showSelectTimes(List<TimetableSelectTimeEntity> timetableSelectTimeEntities);

    }

    /**
     * Model
     */
    interface TimetableSelectTimeValidateModel extends IModel {
        Observable<ResultData<TimetableSelectTimeValidateEntity>> validateSelectTime(TimetableSelectTimeValidateQo timetableSelectTimeValidateQo);

        Observable<PageData<TimetableSelectTimeEntity>> loadSelectTimes(TimetableSelectTimeQo timetableSelectTimeQo);
    }
}
