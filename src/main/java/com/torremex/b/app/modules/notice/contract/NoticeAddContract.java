/*
 * Declares the view and model roles for adding a notice. The model posts a NoticeAddEntity and
 * returns the ResultData as an Observable, and the view can close itself or hand out its host
 * activity.
 */
package com.torremex.b.app.modules.notice.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.model.entity.NoticeAddEntity;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface NoticeAddContract {

    interface View extends IView {

        // 完成Activity
        void finishActivity();

        // 返回Activity对象
        Activity getHostActivity();
    }

    // 模型
    interface Model extends IModel {

        // 新增通知
        Observable<ResultData> addNotice(NoticeAddEntity entity);
    }
}
