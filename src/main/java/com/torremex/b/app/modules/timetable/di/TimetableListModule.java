/*
 * Holds the list view passed to its constructor and exposes it, plus a TimetableListModel typed as
 * the list contract, at fragment scope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableListContract;
import com.torremex.b.app.modules.timetable.model.TimetableListModel;
import com.torremex.core.di.scope.FragmentScope;

public class TimetableListModule {

    private TimetableListContract.TimetableListView view;

    public TimetableListModule(TimetableListContract.TimetableListView view){
        this.view = view;
    }

    @FragmentScope
    TimetableListContract.TimetableListView provideView() {
        return view;
    }

    @FragmentScope
    TimetableListContract.TimetableListModel2 provideModel(TimetableListModel model) {
        return model;
    }
}
