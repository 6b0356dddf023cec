/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package app.recover.util;

import android.widget.Toast;

import com.torretra.brinenex.application.MyApplication;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
    }
}
