/*
 * Turns the view stored in a ClockInSelectClassModule into a provider, and every get() returns
 * that same stored view.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockInSelectClassViewFactory implements Factory<ClockInClassContract.View> {
    private final ClockInSelectClassModule module;

    public ClockInSelectClassViewFactory(ClockInSelectClassModule module) {

        this.module = module;
    }

    @Override
    public ClockInClassContract.View get() {
        return provideView();
    }

    public ClockInClassContract.View provideView() {
        // Throws NullPointerException with this message if the module was constructed with a null
        // view. The field is set only in the module's constructor, so a null view stays null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClockInSelectClassViewFactory create(ClockInSelectClassModule module) {
        return new ClockInSelectClassViewFactory(module);
    }


}
