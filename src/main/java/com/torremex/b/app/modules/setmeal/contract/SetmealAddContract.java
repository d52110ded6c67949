/*
 * Pairs the view callbacks and the model calls for the screen that adds, edits and deletes a
 * setmeal. Each model request returns an RxJava Observable of ResultData. The view is told which
 * of the three actions succeeded.
 */
package com.torremex.b.app.modules.setmeal.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract层，把同一个界面的M层,V层的接口都放在一个契约类中, 让一个功能的类层次看起来更清晰
 */
public interface SetmealAddContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface AddView extends IView {
        void onAddSuccess();

        void onEditSuccess();

        void onDeleteSuccess();

        /**
         * Returns the Activity that hosts this view, for callers that need an Android context.
         */
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface AddModel extends IModel {
        Observable<ResultData> addSetmeal(AddSetmealQo addSetmealQo);

        Observable<ResultData> editSetmeal(EditSetmealQo editSetmealQo);

        Observable<ResultData> deleteSetmeal(DelSetmealQo delSetmealQo);
    }
}
