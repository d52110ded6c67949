/*
 * Declares the roles for the student list. The model turns a NoticeStudentListQo query into an
 * Observable of one PageData page of NoticeClassStudentEntity. The view shows that page together
 * with a grade id, or clears the results of an earlier query.
 */
package com.torremex.b.app.modules.notice.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.modules.notice.model.entity.NoticeClassStudentEntity;
import com.torremex.b.app.modules.notice.model.entity.qo.NoticeStudentListQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface NoticeClassStudentContract {

    // 视图
    interface View extends IView {

        // 展示学生列表
        void showStudents(PageData<NoticeClassStudentEntity> studentPage, String gradeId);

        // 清空查询结果
        void clearQueryResult();

        // 返回Activity对象
        Activity getHostActivity();
    }

    // 模型
    interface Model extends IModel {

        // 加载学生列表
        Observable<PageData<NoticeClassStudentEntity>> loadStudentList(NoticeStudentListQo qo);
    }
}
