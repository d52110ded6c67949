package com.torremex.b.app.utils;

import android.content.Context;

import com.torremex.core.base.App;

import retrofit2.Retrofit;

/**
 * The app's Retrofit, for the calls that are made outside a presenter.
 */
public final class RetrofitUtils {

    private RetrofitUtils() {
    }

    public static Retrofit getRetrofit(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent().retrofit();
    }
}
