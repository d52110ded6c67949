package com.torremex.b.app.modules.classroom.di2;

import a.a.b;
import a.a.d;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;

public final class ProvideViewFactory implements b {
    private final ClassroomModule module;

    public ProvideViewFactory(ClassroomModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    /**
     * Every call returns the view held by the module given at construction, so all callers share
     * one instance.
     */
    public ClassroomContract.IClassroomView provideView() {
        return d.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideViewFactory create(ClassroomModule module) {
        return new ProvideViewFactory(module);
    }
}
