/*
 * Supplies the classroom list model. Each get() fetches a SelectClassRoomModel from the stored
 * Provider, passes it to SelectClassRoomModule.provideSelectClassRoom and rejects a null result.
 * Because nothing is cached here, two get() calls yield the same object only if the Provider
 * returns the same object.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.ClassroomListContract;
import com.torremex.b.app.modules.timetable.model.SelectClassRoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectClassRoomFactory
        implements Factory<ClassroomListContract.ClassroomListModel> {
    private final SelectClassRoomModule module;

    private final Provider<SelectClassRoomModel> modelProvider;

    public SelectClassRoomFactory(SelectClassRoomModule module,
                                  Provider<SelectClassRoomModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClassroomListContract.ClassroomListModel get() {
        return provideSelectClassRoom();
    }

    public ClassroomListContract.ClassroomListModel provideSelectClassRoom() {
        // The Provider is called before the module. A null outcome throws a NullPointerException
        // with this message instead of reaching the caller.
        return Preconditions.checkNotNull(module.provideSelectClassRoom(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectClassRoomFactory create(SelectClassRoomModule module,
                                                Provider<SelectClassRoomModel> modelProvider) {
        return new SelectClassRoomFactory(module, modelProvider);
    }
}
