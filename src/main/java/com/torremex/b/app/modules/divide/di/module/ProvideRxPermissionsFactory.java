/*
 * Supplies a permission helper through Dagger's Factory interface by asking the module on each
 * get(), so every call yields a new RxPermissions tied to the view's current activity.
 */
package com.torremex.b.app.modules.divide.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CheckReturnValue"
})
public final class ProvideRxPermissionsFactory implements Factory<RxPermissions> {
    private final DivideModule module;

    public ProvideRxPermissionsFactory(DivideModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions();
    }

    public static ProvideRxPermissionsFactory create(DivideModule module) {
        return new ProvideRxPermissionsFactory(module);
    }

    public RxPermissions provideRxPermissions() {
        // Throws with the message below if the module returns null, rather than passing null on.
        return Preconditions.checkNotNull(
                module.providesRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
