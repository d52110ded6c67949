/*
 * Defines the MVP pair for a message list that supports deletion. The model loads messages for a
 * query and deletes by request object. The view receives loaded messages with a refresh flag and
 * is told when a deletion succeeded.
 */
package com.torremex.b.app.modules.message.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageDelQo;
import com.torremex.b.app.modules.message.model.entity.qo.MessageQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface MessageDeleteContract {
    //对应于Model的接口
    interface Model extends IModel {
        /**
         * 加载消息
         */
        Observable<ResultData<MessageEntity>> loadMessages(MessageQo messageQo);

        /**
         * Returns a raw ResultData with no payload type. onDeleteSuccess on the view takes no
         * parameters.
         */
        Observable<ResultData> deleteMessage(MessageDelQo messageDelQo);
    }

    //对应于View的接口
    interface View extends IView {
        /**
         * 刷新数据
         */
        void showMessages(ResultData<MessageEntity> messageEntity, boolean isRefresh);

        /**
         * 删除消息成功
         */
        void onDeleteSuccess();

        /**
         * 获取Activity上下文
         */
        Activity getActivity3();
    }
}
