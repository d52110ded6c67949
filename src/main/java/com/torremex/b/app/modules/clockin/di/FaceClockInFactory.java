/*
 * Supplies the face clock-in course contract model. get() pulls a FaceClockInModel from the
 * provider, passes it through FaceClockInModule.provideModel, and rejects null.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInCourseContract;
import com.torremex.app.modules.clockin.model.FaceClockInModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FaceClockInFactory implements Factory<ClockInCourseContract.Model> {
    private final FaceClockInModule module;

    private final Provider<FaceClockInModel> modelProvider;

    public FaceClockInFactory(FaceClockInModule module, Provider<FaceClockInModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClockInCourseContract.Model get() {
        return provideModel();
    }

    public ClockInCourseContract.Model provideModel() {
        // The provider is asked on each call. DaggerFaceClockInComponent wraps both this factory
        // and its model provider in DoubleCheck, so in that component one model is built per
        // component instance.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaceClockInFactory create(FaceClockInModule module,
                                                Provider<FaceClockInModel> modelProvider) {
        return new FaceClockInFactory(module, modelProvider);
    }



}
