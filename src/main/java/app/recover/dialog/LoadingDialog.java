/*
 * Non-cancellable progress dialog whose text comes from the public message field. The text is
 * applied once in onCreate, so it must be set before the first show(). When message is null, the
 * layout's own text stays.
 */
package app.recover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torretra.brinenex.R;

public class LoadingDialog extends Dialog {
    public TextView messageView;
    public String message = null;

    public LoadingDialog(Context context) {
        super(context, R.style.AppDialog);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);

        messageView = findViewById(R.id.dialog_message);
        if (message != null) {
            messageView.setText(message);
        }
    }
}
