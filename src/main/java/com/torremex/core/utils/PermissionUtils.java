/*
 * Requests a runtime permission through RxPermissions and reports the outcome to a callback; only
 * the phone call permission has a public entry point.
 */
package com.torremex.core.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions and reports the answer.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Answers to a permission request.
     */
    public interface RequestPermission {
        /**
         * Called when the permission is held, whether it was already granted or has just been
         * granted.
         */
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Asks for the phone permission, then reports whether it was granted.
     */
    public static void callPhone(final RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.CALL_PHONE);
    }

    private static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                          final String permission) {
        // An already granted permission reports success at once, on the calling thread, without a
        // prompt.
        if (rxPermissions.isGranted(permission)) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // Otherwise the user is asked; the Boolean the request emits picks the callback, and a
        // refusal passes a one-item list holding just this permission.
        rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    requestPermission.onRequestPermissionSuccess();
                } else {
                    requestPermission.onRequestPermissionFailure(Collections.singletonList(permission));
                }
            }
        });
    }
}
