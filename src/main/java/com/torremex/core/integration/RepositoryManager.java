/*
 * Hands out Retrofit implementations of API interfaces, creating each on its first request and
 * reusing it after that, and gives callers the context it was built with.
 */
package com.torremex.core.integration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Keeps one Retrofit service per API interface.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final Retrofit mRetrofit;
    /**
     * Cache keyed by interface class; each value was created by Retrofit from the key it sits
     * under, which is why the cast on return holds.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Context context, Retrofit retrofit) {
        this.mContext = context;
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object api = mServices.get(service);
        if (api == null) {
            api = mRetrofit.create(service);
            mServices.put(service, api);
        }
        return (T) api;
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
