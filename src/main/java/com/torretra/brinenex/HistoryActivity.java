/*
 * Lists the files in the app's external "secret" folder and, on a tap, offers a dialog to view or
 * delete one. Taps go to HistoryItemClickListener, and the dialog's choices go to
 * HistoryDialogListener along with the tapped file. The static openFile and removeFile take the
 * activity explicitly, and removeFile re-reads the folder so that the list matches the disk.
 */
package com.torretra.brinenex;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import app.brinenex.ui.HistoryDialogListener;
import app.brinenex.ui.HistoryItemClickListener;
import app.recover.adapter.FileListAdapter;
import app.recover.base.BaseTitleActivity;

//隐私文件夹
public class HistoryActivity extends BaseTitleActivity {
    public FileListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitleText("隐私文件夹");
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter();
        adapter.itemClickListener = new HistoryItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshFileList();
    }

    public void refreshFileList() {
        // The list is rebuilt from the directory each time, in listFiles order, which is
        // unspecified, so the rows are not sorted.
        adapter.setNewData(Arrays.asList(getExternalFilesDir("secret").listFiles()));
        adapter.notifyDataSetChanged();
    }

    public static void handleFileClick(HistoryActivity activity, File file) {
        new AlertDialog.Builder(activity).setItems(new String[]{"查看", "删除"}, new HistoryDialogListener(activity, file)).show();
    }

    //查看
    public static void openFile(HistoryActivity activity, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie under one of its roots; a failure is only printed.
            intent.setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除
    public static void removeFile(HistoryActivity activity, File file) {
        file.delete();
        activity.refreshFileList();
    }
}
