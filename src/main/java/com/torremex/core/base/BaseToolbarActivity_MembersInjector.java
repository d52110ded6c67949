package com.torremex.core.base;

import com.torremex.core.mvp.BasePresenter;

/**
 * Puts the injected presenter into a screen with a toolbar.
 */
public final class BaseToolbarActivity_MembersInjector {
    private BaseToolbarActivity_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseToolbarActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
