package com.torremex.core.integration;

import android.content.Context;

/**
 * Hands out the server's API interfaces.
 */
public interface IRepositoryManager {

    /**
     * Returns the Retrofit implementation of an API interface, one per class.
     *
     * @param service the API interface
     */
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
