/*
 * Stand-in for the Umeng analytics SDK, which no registry here serves: a log text is used as it
 * is given.
 */
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    public static String makeUrl(String text) {
        return text;
    }
}
