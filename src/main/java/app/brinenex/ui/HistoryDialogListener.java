/*
 * Handles a choice in the history dialog for one file: index 0 opens it and index 1 removes it,
 * both through HistoryActivity's static helpers. Any other index does nothing.
 */
package app.brinenex.ui;

import android.content.DialogInterface;

import com.torretra.brinenex.HistoryActivity;

import java.io.File;

public class HistoryDialogListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;
    public final File file;

    public HistoryDialogListener(HistoryActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            HistoryActivity.openFile(activity, file);
        } else if (which == 1) {
            HistoryActivity.removeFile(activity, file);
        }
    }
}
