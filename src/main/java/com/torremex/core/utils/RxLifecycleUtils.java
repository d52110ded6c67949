package com.torremex.core.utils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Ends a request when the screen that asked for it goes away.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Binds a stream to the view's lifecycle when the view is a screen; any other view leaves the
     * stream as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (view instanceof LifecycleProvider) {
            LifecycleTransformer<T> transformer = ((LifecycleProvider<?>) view).bindToLifecycle();
            return transformer;
        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }
}
