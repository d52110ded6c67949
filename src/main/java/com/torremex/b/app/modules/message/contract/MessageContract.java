package com.torremex.b.app.modules.message.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.message.model.entity.MessageEntity;
import com.torremex.b.app.modules.message.model.entity.qo.MessageQo;
import com.torremex.b.app.modules.message.model.entity.qo.readBirthdayQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * 加载消息 表现层契约
 */
public interface MessageContract {
    //对应于View的接口
    interface View extends IView {
        /**
         * 显示消息
         */
        void showMessages(ResultData<MessageEntity> messageEntity, boolean showBirthday);

        /**
         * 隐藏加载消息
         */
        void hideLoading();

        /**
         * 获取Activity上下文
         */
        Activity getActivity();
    }

    //对应于Model的接口
    interface Model extends IModel {
        /**
         * 修改已读生日信息
         */
        Observable<ResultData> readBirthday(readBirthdayQo readBirthdayQo);

        /**
         * Loads messages for the query in messageQo. The birthday reminder screen is wired against
         * this contract's Model and View. The result comes wrapped in ResultData, the same shape
         * View.showMessages takes.
         */
        Observable<ResultData<MessageEntity>>loadMessages(MessageQo messageQo);
    }
}
