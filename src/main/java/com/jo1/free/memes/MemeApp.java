/*
 * Application subclass that adds nothing to the default startup.
 */
package com.jo1.free.memes;

import android.app.Application;

public class MemeApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
