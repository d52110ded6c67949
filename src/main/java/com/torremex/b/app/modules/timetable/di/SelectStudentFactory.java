/*
 * Supplies the student list model. Each get() takes a TimetableSelectStudentModel from the stored
 * Provider, passes it through SelectStudentModule.provideSelectStudent and rejects a null result.
 * Nothing is held between calls, so whether callers share one model depends on the Provider.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.StudentListContract;
import com.torremex.b.app.modules.timetable.model.TimetableSelectStudentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectStudentFactory
        implements Factory<StudentListContract.StudentListModel2> {
    private final SelectStudentModule module;

    private final Provider<TimetableSelectStudentModel> modelProvider;

    public SelectStudentFactory(SelectStudentModule module,
                                  Provider<TimetableSelectStudentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public StudentListContract.StudentListModel2 get() {
        return provideSelectStudent();
    }

    public StudentListContract.StudentListModel2 provideSelectStudent() {
        // The Provider runs first and the module passes its value back retyped.
        // Preconditions.checkNotNull throws a NullPointerException with this message if that value
        // is null.
        return Preconditions.checkNotNull(module.provideSelectStudent(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectStudentFactory create(SelectStudentModule module,
                                                Provider<TimetableSelectStudentModel> modelProvider) {
        return new SelectStudentFactory(module, modelProvider);
    }
}
