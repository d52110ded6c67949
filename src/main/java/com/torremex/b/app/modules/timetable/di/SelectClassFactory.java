/*
 * Supplies the course-class list model. On each get() it takes a TimetableSelectClassModel from
 * the stored Provider, runs it through SelectClassModule.provideSelectClass and null-checks the
 * result. This class keeps no instance, so whether the same model is shared is up to the Provider.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;
import com.torremex.b.app.modules.timetable.model.TimetableSelectClassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectClassFactory
        implements Factory<CourseClassListContract.CourseClassListModel> {
    private final SelectClassModule module;

    private final Provider<TimetableSelectClassModel> modelProvider;

    public SelectClassFactory(SelectClassModule module,
                                  Provider<TimetableSelectClassModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CourseClassListContract.CourseClassListModel get() {
        return provideSelectClass();
    }

    public CourseClassListContract.CourseClassListModel provideSelectClass() {
        // The module returns the Provider's object retyped. If that object is null,
        // Preconditions.checkNotNull throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSelectClass(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectClassFactory create(SelectClassModule module,
                                                Provider<TimetableSelectClassModel> modelProvider) {
        return new SelectClassFactory(module, modelProvider);
    }
}
