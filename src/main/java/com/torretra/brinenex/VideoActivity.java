/*
 * Screen that lists files found on the device for the category named by its title and shows scan
 * progress. onCreate registers with EventBus, builds the grid, starts a one-second progress tick
 * and launches one background scan chosen by comparing the title with tab strings. Hits arrive as
 * FileFoundEvent and the end as ScanFinishedEvent, as the inline file scan posts them. Both are
 * delivered on the main thread, where hits are appended to the adapter and the finish event
 * becomes handler message 2, which sets progress to 100. onDestroy unregisters, cancels the tick
 * and interrupts the scan thread.
 */
package com.torretra.brinenex;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.k.AppHelper;

import com.torretra.brinenex.bean.VideoBean;

import app.brinenex.ui.AdLoadCallback;
import app.brinenex.ui.DocScanTask;
import app.brinenex.ui.ExportClickListener;
import app.brinenex.ui.GridSpaceDecoration;
import app.brinenex.ui.ImageScanTask;
import app.brinenex.ui.PdfScanTask;
import app.brinenex.ui.PptScanTask;
import app.brinenex.ui.ScanDoneTask;
import app.brinenex.ui.ScanToggleListener;
import app.brinenex.ui.VideoItemClickListener;
import app.brinenex.ui.VideoScanTask;
import app.brinenex.ui.XlsScanTask;
import app.recover.adapter.VideoAdapter;
import app.recover.base.BaseTitleActivity;
import app.brinenex.ui.event.FileFoundEvent;
import app.brinenex.ui.event.ScanFinishedEvent;
import app.strings.StringHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

//视频
public class VideoActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;
    public View adView;
    public VideoAdapter adapter;
    public ProgressBar progressBar;
    public ImageView clickButton;
    public TextView loadingText;
    /**
     * Holds the one scan started in onCreate so onDestroy can interrupt it; stays null when the
     * title matches no tab string.
     */
    public Thread scanThread;
    /**
     * Gate for the progress tick: message 1 advances the bar only while this is true, and it
     * starts true.
     */
    public boolean scanning = true;
    /**
     * The scan that runs depends on this exact text, compared with equals against each tab string
     * in onCreate.
     */
    public String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        //注册EventBus
        EventBus.getDefault().register(this);
        // A title passed in through launch wins; otherwise the app name is used, and a scan starts
        // only if it equals one of the tab strings below.
        if (getIntent().hasExtra(Intent.EXTRA_TITLE)){
            title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        }else {
            title = getString(R.string.app_name);
        }
        setTitleText(title);
        rightButton.setVisibility(View.INVISIBLE);
        recyclerView = findViewById(R.id.recycle_view);
        adView = findViewById(R.id.ad_videos);
        progressBar = findViewById(R.id.pb_progressbar);
        clickButton = findViewById(R.id.clickbtn);
        loadingText = findViewById(R.id.textloading);
        //初始化progress
        progressBar.setProgress(0);
        //点击事件
        findViewById(R.id.submit).setOnClickListener(new ExportClickListener(this));
        //实例化adpater
        adapter = new VideoAdapter();
        recyclerView.addItemDecoration(new GridSpaceDecoration(this));
        //设置adapter
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new VideoItemClickListener(this);
        clickButton.setOnClickListener(new ScanToggleListener(this));
        //开启handler消息
        handler.sendEmptyMessageDelayed(1, 1000);
        //如果是视频就开启线程扫描视频
        if (getString(R.string.tab_video).equals(title)) {
            // Exactly one branch can run, so there is at most one scan thread per activity; an
            // unmatched title starts no thread.
            scanThread = new Thread(new VideoScanTask(this));
            scanThread.start();
        }else if (getString(R.string.tab_image).equals(title)) {//如果是图片
            //扫描图片
            scanThread = new Thread(new ImageScanTask(this));
            scanThread.start();
        }else if (getString(R.string.tab_audio).equals(title)) {//如果是语音
            scanThread = new Thread(new ScanDoneTask(this));
            scanThread.start();
        }else if (getString(R.string.tab_file).equals(title)) {//如果是文件
            scanThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<VideoBean> list = new  ArrayList<>();
                    String[] projection = null;
                    String selection = null;
                    String[] selectionArgs = null;
                    String sortOrder = null;

                    // This branch queries MediaStore on a thread of its own, like the other scans.
                    // Registration above must come first so these posts reach onEvent.
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Files.getContentUri("external"),
                            projection,
                            selection,
                            selectionArgs,
                            sortOrder
                    );

                    // A null cursor skips the loop but still reaches the finish event, so the
                    // progress bar completes even when the query returns nothing.
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException when the
                            // column is absent.
                            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);

                            String path = cursor.getString(dataColumn);
                            long size = cursor.getLong(sizeColumn);

                            // File is used only to take the last path segment as the display name;
                            // File.getName does not touch the disk.
                            File file = new File(path);
                            VideoBean tempBean = new VideoBean();
                            tempBean.setName(file.getName());
                            tempBean.setSize(size);
                            tempBean.setPath(path);

                            // The match is on substrings anywhere in the lower-cased name:
                            // Report.PDF becomes report.pdf and passes, as does slides.pptx
                            // through ppt. Each match is posted at once, so the grid fills while
                            // the scan continues.
                            String lowerName = file.getName().toLowerCase();
                            if (lowerName.contains("pdf") || lowerName.contains("ppt") || lowerName.contains("xls") || lowerName.contains("doc")) {
                                list.add(tempBean);
                                EventBus.getDefault().post(new FileFoundEvent(tempBean));
                            }
                        }
                        cursor.close();
                    }
                    // Posted after the cursor is closed, whether or not anything matched;
                    // onEvent(ScanFinishedEvent) turns it into handler message 2.
                    EventBus.getDefault().post(new ScanFinishedEvent());
                }
            });
            scanThread.start();

        }else if (getString(R.string.tab_file_pdf).equals(title)) {//如果是文件
            scanThread = new Thread(new PdfScanTask(this));
            scanThread.start();
        }else if (getString(R.string.tab_file_word).equals(title)) {//如果是文件
            scanThread = new Thread(new DocScanTask(this));
            scanThread.start();
        }else if (getString(R.string.tab_file_excel).equals(title)) {//如果是文件
            scanThread = new Thread(new XlsScanTask(this));
            scanThread.start();
        }else if (getString(R.string.tab_file_ppt).equals(title)) {//如果是文件
            scanThread = new Thread(new PptScanTask(this));
            scanThread.start();
        }
        // Ad settings are requested asynchronously; AdLoadCallback handles the reply and receives
        // this activity.
        AppHelper.getAdService().getAdInfo().enqueue(new AdLoadCallback(this));

    }

    //接受其他线程的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileFoundEvent event) {
        // Events without a bean are ignored. This runs on the main thread, so adapter.data is only
        // changed there.
        if (event != null && event.bean != null) {
            Log.i("onEvent", StringHelper.newBuilder("找到文件：").append(event.bean.getName()).append("， 类型：").append(event.bean.getMimeType()).append("，路径：").append(event.bean.getPath()).toString());
            adapter.data.add(event.bean);
            // position is the new last index; for example, the third hit gives size 3 and position
            // 2.
            int position = adapter.data.size() - 1;
            adapter.notifyItemInserted(position);
            // The first item also triggers a full refresh after the insert notification.
            if (adapter.data.size() == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //接受其他线程的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanFinishedEvent event) {
        // Finish handling is done in handleMessage case 2, which also cancels the pending tick.
        handler.sendEmptyMessage(2);
    }

    //handler 进度管理者
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the one-second progress tick; message 2 is the scan-finished signal.
            switch (msg.what) {
                case 1: {
                    // While scanning is false the tick is dropped without being rescheduled, so
                    // the bar freezes until something sends message 1 again.
                    if (scanning) {
                        int next = progressBar.getProgress();
                        // Keeps the bar below completion. Starting from 0 it gains one per tick
                        // and reaches 96 after 96 ticks. The next tick sees 96 > 95 and stops
                        // rescheduling, so only message 2 sets 100.
                        if (next > 95) {
                            return;
                        }
                        progressBar.setProgress(next + 1);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                }
                case 2: {
                    // Cancels any queued tick so it cannot run after the bar shows 100.
                    handler.removeMessages(1);
                    progressBar.setProgress(100);
                    loadingText.setText("扫描完成");
                    clickButton.setImageResource(R.mipmap.scanning_tab_start);
                    // Clearing the listener leaves the start/stop button with nothing to do after
                    // completion.
                    clickButton.setOnClickListener(null);
                    break;
                }
            }
        }
    };

    //跳转activity
    public static void launch(Context context, String url) {
        // Does nothing for a null context or a null or empty url. The url becomes the title extra,
        // which selects the scan in onCreate.
        if (context == null) return;
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, url);
        context.startActivity(intent);
    }

    //   销毁操作
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the adapter after teardown, and removing
        // message 1 ends the progress tick.
        EventBus.getDefault().unregister(this);
        handler.removeMessages(1);
        // Interrupting ends the storage walk of a running scan; any exception is printed so
        // teardown still completes.
        try {
            if (scanThread != null) {
                scanThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
