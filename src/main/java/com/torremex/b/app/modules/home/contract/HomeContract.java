/*
 * Defines how the home screen's presenter, view and model talk to each other. The model returns
 * Observables of ResultData for the home, manager-home and clock-edit requests. The presenter
 * subscribes to them and pushes each outcome back through the view callbacks declared here.
 */
package com.torremex.b.app.modules.home.contract;

import android.app.Activity;

import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.course.model.entity.qo.EditStudentClockQo;
import com.torremex.b.app.modules.welcome.model.entity.HomeEntity;
import com.torremex.b.app.modules.welcome.model.entity.HomeManagerEntity;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeManagerQo;
import com.torremex.b.app.modules.welcome.model.entity.qo.HomeQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface HomeContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Gives the presenter the Activity it uses as a Context, both to read the stored company
         * id and to load string resources.
         */
        Activity getActivity2();
        void showHome(HomeEntity homeEntity);
        void showHomeManager(HomeManagerEntity homeManagerEntity);
        void showError(String clockType);
    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ResultData<HomeEntity>> loadHome(HomeQo homeQo);
        Observable<ResultData<HomeManagerEntity>> loadHomeManager(HomeManagerQo homeManagerQo);
        Observable<ResultData> editStudentClock(EditStudentClockQo qo);
    }
}
