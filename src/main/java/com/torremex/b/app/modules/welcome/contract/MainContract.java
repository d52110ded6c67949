/*
 * Declares the two sides of the main page: the view the presenter drives, and the model that
 * fetches data as RxJava Observables. DaggerMainComponent builds MainPresenter from one
 * implementation of each, and MainModel implements the model side through ApiService.
 */
package com.torremex.b.app.modules.welcome.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;
import com.torremex.b.app.modules.welcome.model.entity.NoticeCountEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.AppVersionQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.NoticeCountQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.QrcodeLoginQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 首页
 */
public interface MainContract {

    interface MainContractView extends IView {
        /**
         * 获取当前页面依赖Activity
         *
         * @return
         */
        Activity getActivity();

        /**
         * Receives the whole ResultData wrapper rather than only the counts, so the view gets the
         * full response along with the NoticeCountEntity.
         */
        void showNoticeCount(ResultData<NoticeCountEntity> qo);

        /**
         * 关闭页面加载动画
         */
        void hideLoading();
        /**
         * 显示更新弹窗
         *
         * @param data
         */
        void showAppVersion(ResultData<AppVersionEntity> data);
    }

    /**
     * Each method returns a cold-style Observable the caller must subscribe to; no result is
     * delivered until then.
     */
    interface MainContractModel extends IModel {
        /**
         * 获取消息数量
         * @param qo
         * @return
         */
        Observable<ResultData<NoticeCountEntity>> fetchNoticeCount(NoticeCountQo qo);
        /**
         * 二维码登录
         * @param qo
         * @return
         */
        Observable<ResultData> loginByQrcode(QrcodeLoginQo qo);
        /**
         * 获取版本信息
         * @param qo
         * @return
         */
        Observable<ResultData<AppVersionEntity>> fetchAppVersion(AppVersionQo qo);
    }
}
