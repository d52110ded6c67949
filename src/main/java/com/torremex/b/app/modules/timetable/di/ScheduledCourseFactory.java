/*
 * Supplies the all-list model for the timetable. Each get() pulls a TimetableScheduledCourseModel
 * from the stored Provider, passes it through ScheduledCourseModule.provideScheduledCourse and
 * rejects a null result. No instance is kept between calls, so reuse depends on the Provider
 * passed to create().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;
import com.torremex.b.app.modules.timetable.model.TimetableScheduledCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduledCourseFactory
        implements Factory<TimetableAllListContract.TimetableAllListModel> {
    private final ScheduledCourseModule module;

    private final Provider<TimetableScheduledCourseModel> modelProvider;

    public ScheduledCourseFactory(ScheduledCourseModule module,
                                  Provider<TimetableScheduledCourseModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TimetableAllListContract.TimetableAllListModel get() {
        return provideScheduledCourse();
    }

    public TimetableAllListContract.TimetableAllListModel provideScheduledCourse() {
        // The Provider runs first and the module only retypes its result. checkNotNull throws a
        // NullPointerException with this message if the final value is null.
        return Preconditions.checkNotNull(module.provideScheduledCourse(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScheduledCourseFactory create(ScheduledCourseModule module,
                                                Provider<TimetableScheduledCourseModel> modelProvider) {
        return new ScheduledCourseFactory(module, modelProvider);
    }
}
