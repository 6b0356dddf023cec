/*
 * Static helpers that build strings with + or by appending to a caller's StringBuilder, plus two
 * error loggers. With +, null operands become "null" and objects contribute their toString text.
 * The builder helpers change the passed builder and return all of its contents, not only the
 * appended part.
 */
package app.strings;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.commonsdk.debug.UMLogUtils;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatInt(String prefix, int suffix) {
        return prefix + suffix;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendUrl(String prefix, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(prefix));
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatUri(String prefix, Uri suffix) {
        return prefix + suffix;
    }

    public static String concatFragment(String prefix, Fragment suffix, String branch) {
        return prefix + suffix + branch;
    }

    public static String appendView(RecyclerView suffix, StringBuilder builder) {
        // Unlike the + helpers, a null suffix throws NullPointerException here because toString is
        // called on it directly.
        builder.append(suffix.toString());
        return builder.toString();
    }

    public static StringBuilder newBuilder(String content) {
        return new StringBuilder().append(content);
    }

    public static void logError(String message, Exception e, String tag) {
        // Concatenating e adds its toString text, the class name and message, not its stack trace.
        String msg = message + e;
        Log.e(tag, msg);
    }

    public static void logThrowable(String message, Throwable e, String tag) {
        String msg = message + e;
        Log.e(tag, msg);
    }
}
