package com.torremex.core.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.torremex.core.integration.IRepositoryManager;

import retrofit2.Retrofit;

/**
 * What the whole app shares; every screen's component is built on it.
 */
public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    Gson gson();

    Retrofit retrofit();
}
