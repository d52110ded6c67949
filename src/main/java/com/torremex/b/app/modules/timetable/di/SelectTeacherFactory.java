/*
 * Supplies the teacher list model. On each get() it pulls a SelectTeacherModel from the stored
 * Provider, runs it through SelectTeacherModule.provideSelectTeacher and null-checks the result.
 * Because no instance is cached here, sharing depends on the Provider passed to create().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TeacherListContract;
import com.torremex.b.app.modules.timetable.model.SelectTeacherModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectTeacherFactory
        implements Factory<TeacherListContract.TeacherListModel> {
    private final SelectTeacherModule module;

    private final Provider<SelectTeacherModel> modelProvider;

    public SelectTeacherFactory(SelectTeacherModule module,
                                  Provider<SelectTeacherModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TeacherListContract.TeacherListModel get() {
        return provideSelectTeacher();
    }

    public TeacherListContract.TeacherListModel provideSelectTeacher() {
        // The module returns the Provider's object retyped. A null result raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSelectTeacher(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTeacherFactory create(SelectTeacherModule module,
                                                Provider<SelectTeacherModel> modelProvider) {
        return new SelectTeacherFactory(module, modelProvider);
    }
}
