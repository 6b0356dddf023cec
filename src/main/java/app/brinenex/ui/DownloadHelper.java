/*
 * Downloads a file with the system DownloadManager into the public Downloads folder and, when the
 * download ends, opens the package installer on it. startDownload first checks that the system
 * download provider is enabled, and if it is not, offers a dialog that leads to its settings.
 * Otherwise it queues the request, stores the download id, manager and file name in fields, and
 * registers completeReceiver on the application context. The receiver reads those same fields when
 * the completion broadcast arrives, so one helper serves one download at a time.
 */
package app.brinenex.ui;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torretra.brinenex.R;

import java.io.File;

public class DownloadHelper {
    public Context context;
    /**
     * Id returned by enqueue. The receiver filters on it because the completion broadcast fires
     * for every download in the system, not just this one.
     */
    public long downloadId;
    /**
     * Set only on the enqueue path. The receiver rebuilds the destination from it, so it must
     * match the name passed to setDestinationInExternalPublicDir.
     */
    public String fileName;
    public DownloadManager downloadManager;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    public BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // Uses the manager stored by startDownload. The receiver is registered only after that
            // assignment, so the field is set by the time a broadcast can arrive.
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                // Any status other than success or failure leaves the receiver registered, so a
                // later broadcast for the same id can still be handled.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // Open the downloaded package for installation
                        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(apk);
                        }
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        context.startActivity(installIntent);
                        // Unregisters on the same application context used for registering;
                        // unregistering a receiver that was never registered on a context throws
                        // IllegalArgumentException.
                        context.getApplicationContext().unregisterReceiver(this);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        context.getApplicationContext().unregisterReceiver(this);
                        break;
                }
            }
            cursor.close();
        }
    };

    public void startDownload(String url, String fileName) {

        // 2, 3 and 4 mean the system download provider is disabled
        int enabledSetting = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        if (enabledSetting == 2 ||
                enabledSetting == 3 ||
                enabledSetting == 4) {
            new AlertDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage("系统下载管理器被禁止，需手动打开")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // If no screen handles the app-details settings for the download
                            // provider, the catch opens the general application list instead.
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                context.startActivity(intent);
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
                    .create().show();

        } else {
            this.fileName = fileName;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(context.getString(R.string.app_name));
            request.setDescription("正在为您下载...");
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);


            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);
            Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
            // Registered on the application context, so the receiver does not depend on the
            // calling activity. It stays registered until a success or failure status is seen for
            // this download.
            context.getApplicationContext().registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }


    }
}
