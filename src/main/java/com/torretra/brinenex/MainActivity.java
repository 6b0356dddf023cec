/*
 * Builds the home screen with eight scan buttons, links to export, history and about, and a home
 * ad fetched on creation. All scan buttons share one listener that passes the tapped button's
 * label to VideoActivity.launch, so a button's text is what that screen receives.
 */
package com.torretra.brinenex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.brinenex.ui.MainAdCallback;
import app.brinenex.ui.OpenAboutListener;
import app.brinenex.ui.OpenHistoryButtonListener;
import app.brinenex.ui.OpenHistoryListener;
import app.recover.base.StatusBarActivity;
import c.b.k.AppHelper;

//旧版主页
public class MainActivity extends StatusBarActivity {
    public View adHomeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View.OnClickListener scanListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing a button's text in the layout changes the value passed here.
                VideoActivity.launch(MainActivity.this, ((Button) view).getText().toString());
            }
        };
        for (int id : new int[]{R.id.searchVideo, R.id.searchImage, R.id.searchVoice, R.id.searchFile,
                R.id.searchPPT, R.id.searchWord, R.id.searchExcel, R.id.searchPDF}) {
            findViewById(id).setOnClickListener(scanListener);
        }
        findViewById(R.id.export_file).setOnClickListener(new OpenHistoryListener(this));
        findViewById(R.id.btn_history).setOnClickListener(new OpenHistoryButtonListener(this));
        findViewById(R.id.btn_about).setOnClickListener(new OpenAboutListener(this));
        // Public so that code holding the activity, such as AdTest, can reach the ad view.
        adHomeView = findViewById(R.id.ad_home);
        AppHelper.getAdService().getAdInfo().enqueue(new MainAdCallback(this));
    }
}
