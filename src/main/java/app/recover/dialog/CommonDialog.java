/*
 * Two-button confirm dialog, configured through its public fields before it is first shown: title,
 * message, button texts and the two click listeners. onCreate reads those fields once, so later
 * changes are not reflected. Each button runs its optional listener and then always dismisses.
 */
package app.recover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torretra.brinenex.R;

public class CommonDialog extends Dialog {
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;
    public View.OnClickListener confirmListener;
    /**
     * A null title or message keeps the layout's default text instead of overwriting it.
     */
    public String title = null;
    public String message = null;
    public String confirmText = "确定";
    public String cancelText = "取消";
    public View.OnClickListener cancelListener;

    public CommonDialog(Context context) {
        super(context, R.style.AppDialog);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);

        if (title != null) {
            titleView.setText(title);
        }
        if (message != null) {
            messageView.setText(message);
        }

        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing when it runs. A
                // null listener just closes the dialog.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });

        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
