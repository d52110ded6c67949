/*
 * Supplies the view the module was built with, through Dagger's Factory interface; get() and
 * provideView() both return the module's stored view.
 */
package com.torremex.b.app.modules.divide.di.module;

import com.torremex.app.modules.divide.contract.DivideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CheckReturnValue"
})
public final class ProvideDivideViewFactory implements Factory<DivideContract.View> {
    private final DivideModule module;

    public ProvideDivideViewFactory(DivideModule module) {
        this.module = module;
    }

    @Override
    public DivideContract.View get() {
        return provideView();
    }

    public static ProvideDivideViewFactory create(DivideModule module) {
        return new ProvideDivideViewFactory(module);
    }

    public DivideContract.View provideView() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below instead of returning null.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
