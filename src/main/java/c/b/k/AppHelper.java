/*
 * Collects static helpers for the scan, export and ad code: a recursive walk of external storage
 * that reports matching files over EventBus, a byte copy into a folder, and one lazily built
 * Retrofit service shared by every caller. The walk runs entirely on the calling thread.
 * getAdService is synchronized, so concurrent first calls still build a single instance.
 */
package c.b.k;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.torretra.brinenex.R;
import com.torretra.brinenex.application.MyApplication;
import com.torretra.brinenex.bean.VideoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.brinenex.ui.event.FileFoundEvent;
import app.recover.network.AdService;
import app.recover.network.PassThroughInterceptor;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * File and network helpers of the scan, export and ad code.
 */
public class AppHelper {
    /**
     * Built by the first getAdService call and reused after that, guarded by the method's class
     * lock.
     */
    private static AdService adService;

    /**
     * Walks the external storage and posts a {@link FileFoundEvent} for each file whose lower-cased
     * name ends in one of the endings; an interrupt of the scanning thread ends the walk.
     */
    public static void scanFiles(Context context, String[] endings) {
        walk(Environment.getExternalStorageDirectory(), endings);
    }

    private static void walk(File dir, String[] endings) {
        File[] files = dir.listFiles();
        // listFiles gives null for unreadable folders and non-folders, which are skipped. The
        // interrupt is checked once per folder, so files left in the current folder are still
        // checked, but every later subfolder returns at once.
        if (files == null || Thread.currentThread().isInterrupted()) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, endings);
                continue;
            }
            // Only the name is lowered, so endings must already be lower case: "Talk.PPTX" lowers
            // to "talk.pptx" and matches ".pptx", but an ending ".PPTX" would match nothing.
            String name = file.getName().toLowerCase();
            for (String ending : endings) {
                if (name.endsWith(ending)) {
                    VideoBean bean = new VideoBean();
                    bean.setName(file.getName());
                    bean.setSize(file.length());
                    bean.setPath(file.getPath());
                    // One event per matching file; the break keeps a file that matches two endings
                    // from being posted twice.
                    EventBus.getDefault().post(new FileFoundEvent(bean));
                    break;
                }
            }
        }
    }

    /**
     * The path that {@link #copyFile(String, String, String)} copies from, absolute when asked.
     */
    public static String getPath(File file, boolean absolute) {
        return absolute ? file.getAbsolutePath() : file.getPath();
    }

    /**
     * Copies the file at source byte for byte to dir/name, making dir when it is missing; a file
     * that is already dir/name stays as it is.
     */
    public static void copyFile(String source, String dir, String name) throws IOException {
        File target = new File(dir, name);
        if (target.getCanonicalPath().equals(new File(source).getCanonicalPath())) {
            return; // already there: opening it for writing would empty it
        }
        // mkdirs leaves existing folders alone; if it fails, the FileOutputStream below throws an
        // IOException instead.
        target.getParentFile().mkdirs();
        // try-with-resources closes both streams, output first, even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * The ad service at the address of the string resource ad_base_url; its answers arrive on the
     * main thread.
     */
    public static synchronized AdService getAdService() {
        if (adService == null) {
            Context context = MyApplication.instance;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new PassThroughInterceptor()).build();
            // Retrofit rejects a base URL whose path does not end in '/', so the first call throws
            // if the resource's path lacks one.
            adService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.ad_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .build()
                    .create(AdService.class);
        }
        return adService;
    }
}
