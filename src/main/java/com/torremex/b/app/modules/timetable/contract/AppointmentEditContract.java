/*
 * Pairs an appointment-editing view with a model that submits an AppointmentEditQo and returns the
 * ResultData as an RxJava Observable. The view exposes its Activity and a close method for ending
 * the screen.
 */
package com.torremex.b.app.modules.timetable.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface AppointmentEditContract {
    /**
     * 视图
     */
    interface AppointmentEditView extends IView {
        Activity getActivity();

        /**
         * 关闭当前Activity
         */
        void close();
    }

    /**
     * Model
     */
    interface AppointmentEditModel extends IModel {
        /**
         * 提交
         */
        Observable<ResultData> submitAppointment(AppointmentEditQo appointmentEditQo);
    }
}
