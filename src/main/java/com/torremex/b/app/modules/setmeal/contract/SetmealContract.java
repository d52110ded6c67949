/*
 * Declares the view and model interfaces for the setmeal list screen. The model fetches one page
 * of SetmealEntity items for a SetmealQo query, and deletes or enables a setmeal; each call is an
 * RxJava Observable. The view receives the page, a single entity, or notice that enabling
 * succeeded.
 */
package com.torremex.b.app.modules.setmeal.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.entity.SetmealEntity;
import com.torremex.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import com.torremex.b.app.modules.setmeal.model.entity.qo.SetmealQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract层，把同一个界面的M层,V层的接口都放在一个契约类中, 让一个功能的类层次看起来更清晰
 */
public interface SetmealContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface SetmealView extends IView {
        void onEnableSuccess();

        void setSetmealList(PageData<SetmealEntity> pageData);

        /**
         * Receives one entity on its own, apart from the paged list that setSetmealList delivers.
         */
        void setSetmeal(SetmealEntity kcEntity);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface SetmealModel2 extends IModel {
        Observable<PageData<SetmealEntity>> getSetmealList(SetmealQo setmealQo);

        Observable<ResultData> deleteSetmeal(DelSetmealQo delSetmealQo);

        Observable<ResultData> enableSetmeal(EnableSetmealQo enableSetmealQo);
    }
}
