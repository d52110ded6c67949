/*
 * The builder takes the Application and base URL and checks both are set; the private constructor
 * then builds each shared object once: a Gson, an OkHttp client with timeouts and a cookie jar
 * tied to the application, a Retrofit on that client, and a RepositoryManager over the Retrofit.
 * The accessors return those same instances, so every caller shares one client and one cookie jar.
 */
package com.torremex.core.di.component;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.integration.RepositoryManager;
import com.torremex.core.integration.SessionCookieJar;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's shared objects: Gson, and Retrofit on OkHttp with Gson and RxJava 2, aimed at
 * the server's base URL.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final Retrofit retrofit;

    /**
     * Order matters: gson must exist before the converter factory is made from it, and retrofit
     * before the RepositoryManager takes it.
     */
    private DaggerAppComponent(Builder builder) {
        this.application = builder.application;
        this.gson = new Gson();
        // Connecting gives up after 15 seconds and reading after 30 seconds; the same cookie jar
        // serves every call made through this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new SessionCookieJar(builder.application))
                .build();
        // Callbacks of enqueued calls go to MainThreadExecutor; Gson turns JSON bodies into
        // objects, and service methods may return RxJava 2 types.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client)
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        this.repositoryManager = new RepositoryManager(application, retrofit);
    }

    /**
     * Runs the callbacks of enqueued calls on the main thread, as on a device.
     */
    private static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so posted runnables run on the UI thread whatever thread
         * called execute.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public Retrofit retrofit() {
        return retrofit;
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;

        private Builder() {
        }

        public Builder application(Application application) {
            // checkNotNull throws at once on null, so the checks in build catch only a setter that
            // was never called.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = Preconditions.checkNotNull(baseUrl);
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (baseUrl == null) {
                throw new IllegalStateException("baseUrl must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
