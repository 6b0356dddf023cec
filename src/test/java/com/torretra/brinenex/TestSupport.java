/*
 * Helpers shared by the Robolectric tests: one clears FileProvider's process-wide root cache, and
 * one polls the main looper until a condition holds or 10 s pass.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

final class TestSupport {

    /** FileProvider keeps its roots for the process, but each test has storage folders of its own. */
    static void forgetFileProviderRoots() throws Exception {
        // Reads the private static sCache field by reflection; this depends on that field name in
        // androidx FileProvider.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Waits for work of other threads (scans, HTTP) that ends on the main looper. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // Deadline 10 s from now; the condition is still checked once more after each idle.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // Fails with "timed out" once the deadline has passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // A short pause lets background threads progress before the next idle.
            Thread.sleep(20);
        }
    }
}
