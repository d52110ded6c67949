/*
 * Supplies the classroom list view for injection by reading it from SelectClassRoomModule on each
 * get(), without caching.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectClassRoomViewFactory
        implements Factory<ClassroomListContract.ClassroomListView> {
    private final SelectClassRoomModule module;

    public SelectClassRoomViewFactory(SelectClassRoomModule module) {

        this.module = module;
    }

    @Override
    public ClassroomListContract.ClassroomListView get() {
        return provideSelectClassRoomView();
    }

    public ClassroomListContract.ClassroomListView provideSelectClassRoomView() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below, so the error appears at injection time.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectClassRoomViewFactory create(SelectClassRoomModule module) {
        return new SelectClassRoomViewFactory(module);
    }
}
