package com.torremex.b.app.modules.customer.contract;

import android.app.Activity;
import android.content.Context;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.CourseEntity;
import com.torremex.b.app.modules.course.model.entity.qo.CourseQo;
import com.torremex.b.app.modules.customer.model.entity.qo.CustomerDetailsUpdateQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP contract for customer details. The model returns Observables for the course page and for
 * add, update and delete; the view renders them.
 */
public interface CustomerDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        /**
         * The context the presenter reads settings and texts with: the screen itself.
         */
        default Context getContext() {
            return getActivity();
        }

        void showLoading();

        /**
         * Nothing calls it; the screen's stopLoading ends the loading state.
         */
        default void hideLoading() {
            stopLoading();
        }

        /**
         * Nothing calls it; the course picker offers to create a course when there is none.
         */
        default void showEmptyView() {
        }

        void showCourses(PageData<CourseEntity> data);

        /**
         * The view gets the customer Qo together with the result text, so it can tell which record
         * the outcome belongs to.
         */
        default void showResult(CustomerDetailsUpdateQo customer,String result) {
            showMessage(result);
        }

        /**
         * The customer was registered.
         */
        void onAddSuccess();

        /**
         * The customer's changes were saved.
         */
        void onEditSuccess();

        /**
         * The customer was deleted.
         */
        void onDeleteSuccess();

        /**
         * The phone number is already registered (error 103): asks to confirm with an SMS code
         * before the request is sent again.
         */
        void showRepeatTips(CustomerDetailsUpdateQo qo, String mobile);
    }

    //使用IModel提供数据(可以是reteofit、realm、sqlite、greenDao数据的来源可以是网络或者本地)
    interface Model extends IModel {

        Observable<PageData<CourseEntity>> listCourses(CourseQo qo);

        Observable<ResultData> addCustomer(CustomerDetailsUpdateQo qo);

        Observable<ResultData> updateCustomer(CustomerDetailsUpdateQo qo);

        /**
         * Delete takes the same Qo type as add and update.
         */
        Observable<ResultData> deleteCustomer(CustomerDetailsUpdateQo qo);

    }
}
