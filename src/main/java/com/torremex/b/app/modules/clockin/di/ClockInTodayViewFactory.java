/*
 * Hands out the view stored in a ClockInTodayModule, returning the same object on every get().
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInTodayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockInTodayViewFactory implements Factory<ClockInTodayContract.View> {
    private final ClockInTodayModule module;

    public ClockInTodayViewFactory(ClockInTodayModule module) {

        this.module = module;
    }

    @Override
    public ClockInTodayContract.View get() {
        return provideView();
    }

    public ClockInTodayContract.View provideView() {
        // A module built with a null view makes each call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor.
     */
    public static ClockInTodayViewFactory create(ClockInTodayModule module) {
        return new ClockInTodayViewFactory(module);
    }


}
