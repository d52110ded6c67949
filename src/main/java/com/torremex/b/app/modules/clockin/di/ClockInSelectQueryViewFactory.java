/*
 * Provides the query view held by a ClockInSelectQueryModule, returning the one stored object on
 * every get().
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInQueryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockInSelectQueryViewFactory implements Factory<ClockInQueryContract.View> {
    private final ClockInSelectQueryModule module;

    public ClockInSelectQueryViewFactory(ClockInSelectQueryModule module) {

        this.module = module;
    }

    @Override
    public ClockInQueryContract.View get() {
        return provideView();
    }

    public ClockInQueryContract.View provideView() {
        // Fails with NullPointerException and this message when the module holds a null view. The
        // check runs on each call, not when the factory is created.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClockInSelectQueryViewFactory create(ClockInSelectQueryModule module) {
        return new ClockInSelectQueryViewFactory(module);
    }


}
