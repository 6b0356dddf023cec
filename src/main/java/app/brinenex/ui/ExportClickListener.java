/*
 * Exports the selected entry of the video list. It copies the entry's file into the app's external
 * Downloads folder under the same name, then shows the destination path in a dialog. This is the
 * same folder that MainFragment counts on resume.
 */
package app.brinenex.ui;

import android.os.Environment;
import android.view.View;

import com.torretra.brinenex.VideoActivity;
import com.torretra.brinenex.bean.VideoBean;

import java.io.File;

import app.recover.dialog.CommonDialog;
import app.recover.util.ToastUtils;

public class ExportClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public ExportClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // -1 marks that nothing is selected; the user gets a prompt and nothing is copied.
            if (activity.adapter.selectedPosition == -1) {
                ToastUtils.show("请选择要导出的内容");
                return;
            }

            VideoBean videoBean = (VideoBean) activity.adapter.getItem(activity.adapter.selectedPosition);
            File videoFile = new File(videoBean.getPath());

            c.b.k.AppHelper.copyFile(c.b.k.AppHelper.getPath(videoFile, false), activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), videoFile.getName());
            // The displayed path is built the same way as the copy target: the folder, a
            // separator, then the file name.
            String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + videoFile.getName();

            CommonDialog mDialog = new CommonDialog(activity);
            mDialog.title = "保存成功";
            mDialog.message = "文件已保存至：" + path;
            mDialog.confirmListener = null;
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("导出失败");
        }

    }
}
