/*
 * Wraps ClassroomModule.provideView as a Factory whose get() returns the view held by the module,
 * throwing a NullPointerException with the given message when that view is null, for example when
 * the module was built with a null view.
 */
package com.torremex.b.app.modules.classroom.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;

public final class ProvideViewFactory implements Factory {
    private final ClassroomModule module;

    public ProvideViewFactory(ClassroomModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public ClassroomContract.IClassroomView provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideViewFactory create(ClassroomModule module) {
        return new ProvideViewFactory(module);
    }
}
