package com.torremex.core.base;

import com.torremex.core.di.component.AppComponent;

/**
 * Implemented by the Application, so screens can reach the shared component.
 */
public interface App {

    AppComponent getAppComponent();
}
