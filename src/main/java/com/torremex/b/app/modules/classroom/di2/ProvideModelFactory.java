package com.torremex.b.app.modules.classroom.di2;

import a.a.b;
import a.a.d;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.model.ClassroomModel;

import javax.a.a_2;

public final class ProvideModelFactory implements b {
    private final ClassroomModule module;
    private final a_2<ClassroomModel> modelProvider;

    public ProvideModelFactory(ClassroomModule module, a_2<ClassroomModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Returns Object so callers typed only by b get the same result as provideModel().
     */
    @Override
    public Object get() {
        return provideModel();
    }

    /**
     * Each call pulls a value from modelProvider and passes it through module.provideModel.
     * Whether the model is shared depends on that provider, not on this factory.
     */
    public ClassroomContract.IClassroomModel provideModel() {
        return d.a(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideModelFactory create(ClassroomModule module, a_2<ClassroomModel> modelProvider) {
        return new ProvideModelFactory(module, modelProvider);
    }
}
