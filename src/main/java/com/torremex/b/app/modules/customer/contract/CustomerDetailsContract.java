package com.torremex.b.app.modules.customer.contract;

import android.app.Activity;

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
    interface View2 extends IView {

        Activity getActivity();

        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showCourses(PageData<CourseEntity> data);

        /**
         * The view gets the customer Qo together with the result text, so it can tell which record
         * the outcome belongs to.
         */
        void showResult(CustomerDetailsUpdateQo customer,String result);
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
