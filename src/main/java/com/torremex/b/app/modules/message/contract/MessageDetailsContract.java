/*
 * Defines the MVP pair for message details. The model loads paged details for a query object and
 * deletes details by request object. The view shows each page and can hide its loading indicator.
 */
package com.torremex.b.app.modules.message.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.model.entity.MessageDetailsEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDetailsDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.UserMessageDetailsQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface MessageDetailsContract {
    //对应于View的接口
    interface View extends IView {
        /**
         * Details arrive as PageData directly, not wrapped in ResultData as in the list contracts.
         * isPullDown is passed along with each page.
         */
        void showMessageDetails(PageData<MessageDetailsEntity> messageDetailsEntityPageData, boolean isPullDown);

        /**
         * 获取Activity上下文
         */
        Activity getActivity();

        /**
         * 隐藏加载消息
         */
        void hideLoading();
    }

    //对应于Model的接口
    interface Model extends IModel {
        /**
         * 加载消息详情
         */
        Observable<PageData<MessageDetailsEntity>> loadMessageDetails(UserMessageDetailsQo userMessageDetailsQo);

        /**
         * 删除消息详情
         */
        Observable<ResultData> deleteMessageDetails(MessageDetailsDelQo messageDetailsDelQo);

    }
}
