package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.modules.timetable.contract.TimetableExtraModel;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.mvp.IView;

/**
 * @ClassName : TimetableDetailsPresenter
 * @Description : 此类无用
 */
@ActivityScope
@Deprecated
public class TimetableDetailsPresenter extends BasePresenter<TimetableExtraModel, IView> {

    /**
     * Has no model or view: nothing uses this presenter.
     */
    public TimetableDetailsPresenter() {
        super(null, null);
    }


    /**
     * Only delegates to the base presenter; this class adds no behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
