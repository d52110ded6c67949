/*
 * Declares the view and model interfaces for editing a student's setmeal. The model sends a
 * StudentEditSetmealQo and returns an RxJava Observable of ResultData. The view is handed a
 * StudentEditSetmealQo through setEditResult.
 */
package com.torremex.b.app.modules.setmeal.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract层 把同一个界面的M层,V层的接口都放在一个契约类中,
 * 让一个功能的类层次看起来更清晰
 */
public interface StudentSetmealEditContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface StudentSetmealEditView extends IView{

        Activity getActivity();
        void setEditResult(StudentEditSetmealQo editSetmealQo);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface StudentSetmealEditModel extends IModel {
        Observable<ResultData> editSetmeal(StudentEditSetmealQo editSetmealQo);
    }
}
