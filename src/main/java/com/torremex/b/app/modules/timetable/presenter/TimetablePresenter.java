/*
 * Presenter with no model or view: its constructor passes null for both to BasePresenter, and
 * onDestroy only defers to the base class.
 */
package com.torremex.b.app.modules.timetable.presenter;

import com.torremex.b.app.modules.timetable.contract.TimetableBaseModel;
import com.torremex.core.di.scope.ActivityScope;
import com.torremex.core.mvp.BasePresenter;
import com.torremex.core.mvp.IView;

/**
 * @ClassName : TimetablePresenter
 */

@ActivityScope
public class TimetablePresenter extends BasePresenter<TimetableBaseModel, IView> {

    /**
     * Has no model or view: nothing uses this presenter.
     */
    public TimetablePresenter() {
        super(null, null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
