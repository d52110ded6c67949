/*
 * Exposes the view held by a ClockInHistoryModule as a provider, and every get() returns the same
 * stored object.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockInHistoryViewFactory implements Factory<ClockInHistoryContract.View> {
    private final ClockInHistoryModule module;

    public ClockInHistoryViewFactory(ClockInHistoryModule module) {

        this.module = module;
    }

    @Override
    public ClockInHistoryContract.View get() {
        return provideView();
    }

    public ClockInHistoryContract.View provideView() {
        // A module built with a null view makes this throw NullPointerException, so the module
        // must be constructed with a non-null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClockInHistoryViewFactory create(ClockInHistoryModule module) {
        return new ClockInHistoryViewFactory(module);
    }


}
