package com.torremex.core.mvp;

/**
 * The data side of a screen; released when its presenter is destroyed.
 */
public interface IModel {

    /**
     * Releases what the model holds.
     */
    void onDestroy();
}
