/*
 * Declares the roles for the selection screen, with two model calls. One loads setup data for a
 * NoticeInitQo, wrapped in ResultData, and the other loads a PageData page of students for a
 * NoticeStudentListQo. The view has a matching show method for each result, and showStudentList
 * also takes a boolean flag and a school info string from its caller.
 */
package com.torremex.b.app.modules.notice.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.NoticeSelectIntoEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeInitQo;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeStudentListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface NoticeSelectContract {

    interface View extends IView {

        // 展示初始化
        void showInit(ResultData<NoticeSelectIntoEntity> data);

        // 展示学生列表
        void showStudentList(boolean flag, String schoolInfo, PageData<NoticeClassStudentEntity> data);

        // 返回Activity对象
        Activity getHostActivity();
    }

    // 模型
    interface Model extends IModel {

        // 加载初始化
        Observable<ResultData<NoticeSelectIntoEntity>> loadInit(NoticeInitQo noticeInitQo);

        // 获取学生列表
        Observable<PageData<NoticeClassStudentEntity>> loadStudentList(NoticeStudentListQo qo);

    }
}
