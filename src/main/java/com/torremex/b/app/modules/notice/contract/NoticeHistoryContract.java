/*
 * Declares the roles for past notices. The model maps a NoticeHistoryQo query to an Observable of
 * one PageData page of NoticeHistoryEntity. The view shows each page along with a refresh flag
 * that the caller chooses.
 */
package com.torremex.b.app.modules.notice.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notice.model.entity.NoticeHistoryEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeHistoryQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface NoticeHistoryContract {

    // 视图
    interface View extends IView {

        // 展示历史通知
        void showHistory(PageData<NoticeHistoryEntity> data, boolean refresh);

        // 返回Activity对象
        Activity getHostActivity();
    }

    // 模型
    interface Model extends IModel {

        // 获取历史通知
        Observable<PageData<NoticeHistoryEntity>> loadHistory(NoticeHistoryQo qo);
    }
}
