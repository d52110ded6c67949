package com.torremex.b.app.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The permission keys (such as {@code app:course:view}) of the current user in the current store
 * or institution, set at log-in and whenever the store changes.
 */
public final class AuthenticationUtils {
    private static final Set<String> PERMISSIONS = new HashSet<>();

    private AuthenticationUtils() {
    }

    /**
     * Replaces the keys; null leaves none.
     */
    public static synchronized void setPermission(Collection<String> permissions) {
        PERMISSIONS.clear();
        if (permissions != null) {
            PERMISSIONS.addAll(permissions);
        }
    }

    public static synchronized boolean hasPermission(String permission) {
        return PERMISSIONS.contains(permission);
    }
}
