/*
 * Holds the classroom list view from its constructor and returns it. It also returns a given
 * SelectClassRoomModel unchanged as the classroom list model interface, and both methods are
 * marked ActivityScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.SelectClassRoomModel;
import com.torremex.core.di.scope.ActivityScope;

public class SelectClassRoomModule {

    /**
     * Set only in the constructor. If it is null, SelectClassRoomViewFactory fails when it reads
     * it.
     */
    private com.torremex.b.app.modules.timetable.contract.ClassroomListContract.ClassroomListView view;

    public SelectClassRoomModule(com.torremex.b.app.modules.timetable.contract.ClassroomListContract.ClassroomListView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.ClassroomListContract.ClassroomListView getView() {
        return this.view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.ClassroomListContract.ClassroomListModel provideSelectClassRoom(SelectClassRoomModel model) {
        return model;
    }
}
