/*
 * Writes the given presenter into the fragment's protected field, which onDestroy later uses to
 * destroy it.
 */
package com.torremex.core.base;

import com.torremex.core.mvp.BasePresenter;

/**
 * Puts the injected presenter into a fragment.
 */
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
