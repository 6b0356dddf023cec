/*
 * Stores the running Application in a static field at startup, then initializes the Umeng SDK for
 * phone devices with its logging turned off.
 */
package com.torretra.brinenex.application;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    public static MyApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);

    }
}
