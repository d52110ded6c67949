/*
 * Holds the view handed in at construction and exposes it, plus a TimetableAddModel, as the
 * contract types for the timetable init screen.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;
import com.torremex.b.app.modules.timetable.model.TimetableAddModel;
import com.torremex.core.di.scope.ActivityScope;

public class TimetableAddModule {

    private TimetableInitContract.TimetableInitView view;

    public TimetableAddModule(TimetableInitContract.TimetableInitView view){
        this.view = view;
    }

    @ActivityScope
    TimetableInitContract.TimetableInitView provideView() {
        return view;
    }

    @ActivityScope
    TimetableInitContract.TimetableInitModel provideModel(TimetableAddModel model) {
        return model;
    }

}
