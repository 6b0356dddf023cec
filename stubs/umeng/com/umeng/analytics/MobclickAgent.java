/*
 * Stand-in for the Umeng analytics SDK, which no registry here serves: page statistics are
 * counted nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
