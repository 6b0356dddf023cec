/*
 * Gates the app on storage permission, then asks the ad service for a launcher ad and hands off to
 * the tab screen after a countdown. retry checks the permissions and either requests them or
 * enqueues the ad call. A refused request shows a non-cancelable dialog with retry, settings and
 * exit buttons. onAdRequestFinished starts a 3000 ms timer ticking every 1000 ms, and
 * onCountdownFinished opens MainTabActivity and closes this screen.
 */
package com.torretra.brinenex;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.brinenex.ui.ExitDialogListener;
import app.brinenex.ui.LauncherAdCallback;
import app.brinenex.ui.OpenSettingsListener;
import app.brinenex.ui.RetryDialogListener;
import app.brinenex.ui.SplashCountdownTimer;
import app.recover.base.StatusBarActivity;
import c.b.k.AppHelper;

//启动页：存储权限，广告，倒计时
public class LauncherActivity extends StatusBarActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public TextView countdownView;
    public View adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        countdownView = findViewById(R.id.tv_countdown);
        adView = findViewById(R.id.ad_launcher);
        retry();
    }

    //检查权限，没有就申请
    public void retry() {
        for (String permission : PERMISSIONS) {
            // One missing permission is enough to request both again; the ad call starts only once
            // every permission is granted.
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                return;
            }
        }
        AppHelper.getAdService().getAdInfo().enqueue(new LauncherAdCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //被拒绝或者被打断（结果为空）都提示
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            retry();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("扫描文件需要存储权限")
                .setCancelable(false)
                .setPositiveButton("重试", new RetryDialogListener(this))
                .setNeutralButton("去设置", new OpenSettingsListener(this))
                .setNegativeButton("退出", new ExitDialogListener(this))
                .show();
    }

    public static void onAdRequestFinished(LauncherActivity activity) {
        new SplashCountdownTimer(activity, 3000, 1000).start();
    }

    public static void onCountdownFinished(LauncherActivity activity) {
        activity.startActivity(new Intent(activity, MainTabActivity.class));
        // Finishing keeps Back on the tabs from returning here.
        activity.finish();
    }
}
