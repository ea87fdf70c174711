/*
 * Keeps the running Application in a static field, set in onCreate before activity tracking and
 * app setup, so getInstance returns null until then.
 */
package com.draroza.lib_apublic.base;

import android.app.Application;

import com.draroza.lib_apublic.util.AppActivities;
import com.draroza.lib_apublic.util.AppInitializer;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppActivities.register(this);
        AppInitializer.init(this);
    }
}
