/*
 * Wraps every activity layout in a shared frame with a header bar. The three setContentView
 * overloads funnel into the last one, which inflates the base layout and picks up the left, right
 * and title views. It then places the caller's view in the container and makes the left button
 * finish the activity. Titles set through setTitle or setTitleText land in that header, and
 * onCreate applies the transparent status bar before any layout is set.
 */
package app.recover.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.recover.dialog.LoadingDialog;

import com.torretra.brinenex.R;

public class BaseTitleActivity extends StatusBarActivity {

    public ImageButton leftButton;
    public ImageButton rightButton;
    public TextView titleView;

    public BaseTitleActivity() {
        getClass().getSimpleName();
    }

    /**
     * Does nothing until setContentView has assigned titleView, so a title set before the layout
     * exists is dropped.
     */
    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar();
    }

    @Override
    public void setContentView(int resID) {
        setContentView(View.inflate(this, resID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        LoadingDialog loadingDialog = new LoadingDialog(this);

        View baseView = View.inflate(this, R.layout.activity_base, null);
        baseView.findViewById(R.id.header_bar);
        leftButton = baseView.findViewById(R.id.header_btn_left);
        rightButton = baseView.findViewById(R.id.header_btn_right);
        titleView = baseView.findViewById(R.id.header_title);

        FrameLayout frameLayout = baseView.findViewById(R.id.base_container);
        // The caller's view always fills the container. The params passed in apply to the outer
        // base view instead.
        frameLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        super.setContentView(baseView, params);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }
}
