/*
 * On start it applies the saved language, builds the one AppComponent that getAppComponent hands
 * out, and registers lifecycle callbacks that add each created activity to AppUtils and remove it
 * when destroyed, so that list follows the activities alive in the process.
 */
package com.torremex.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torremex.b.app.R;
import com.torremex.core.di.component.AppComponent;
import com.torremex.core.di.component.DaggerAppComponent;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.LanguageUtils;

/**
 * The app's Application: builds the AppComponent against the server named by the
 * {@code base_url} setting, and keeps the list of open screens for {@link AppUtils#killAll()}.
 */
public class BaseApplication extends Application implements App {
    /**
     * Set once in onCreate and returned as is afterwards.
     */
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The language chosen in the settings holds from the start.
        LanguageUtils.setLocale(this, LanguageUtils.getLanguageType(this));
        // Built here because BaseActivity.onCreate reads it through App.getAppComponent, and
        // Application.onCreate runs before any activity is created.
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .baseUrl(getString(R.string.base_url))
                .build();
        // Only creation and destruction matter here; the other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppUtils.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal on destroy keeps finished activities out of the list.
                AppUtils.removeActivity(activity);
            }
        });
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
