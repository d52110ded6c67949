/*
 * Provides the course view stored in a FaceClockInModule. The component wraps it in DoubleCheck,
 * although it returns the same stored view each time regardless.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInCourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceClockInViewFactory implements Factory<ClockInCourseContract.View> {
    private final FaceClockInModule module;

    public FaceClockInViewFactory(FaceClockInModule module) {

        this.module = module;
    }

    @Override
    public ClockInCourseContract.View get() {
        ClockInCourseContract.View view = provideView();
        return view;
    }

    public ClockInCourseContract.View provideView() {
        // Throws NullPointerException with this message if the module holds a null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaceClockInViewFactory create(FaceClockInModule module) {
        return new FaceClockInViewFactory(module);
    }


}
