/*
 * Returns the view stored in SetmealModule on every get(). The module sets that field only when it
 * is constructed, so every call gives back the same object.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.SetmealContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetmealModuleViewFactory implements Factory<SetmealContract.SetmealView> {
    private final SetmealModule module;

    public SetmealModuleViewFactory(SetmealModule module) {
        this.module = module;
    }

    @Override
    public SetmealContract.SetmealView get() {
        return provideView();
    }

    public SetmealContract.SetmealView provideView() {
        // Throws a NullPointerException with this message if the module was built with a null
        // view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SetmealModuleViewFactory create(SetmealModule module) {
        return new SetmealModuleViewFactory(module);
    }
}
