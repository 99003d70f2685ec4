/*
 * Logs creation, calls super.onCreate, then switches the push library to debug mode before
 * initializing it with this application.
 */
package com.torbebex.checkthat.jpush;

import android.app.Application;
import android.util.Log;

import unnamed.PushInterface;

public class JpushCheckThatApplication extends Application {

    @Override
    public void onCreate() {
    	Log.d("ExampleApplication", "onCreate");
        super.onCreate();
        PushInterface.setDebugMode(true);
        PushInterface.init(this);
    }
}
