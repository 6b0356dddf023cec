package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.VideoActivity;
import com.torretra.brinenex.bean.AdInfo;

public class AdLoadCallback implements i.d_2<AdInfo> {
    public final VideoActivity activity;

    public AdLoadCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.b<AdInfo> call, i.n<AdInfo> response) {
        if (response.a()) {
            AdInfo adInfo = response.b;
            if (adInfo != null) {
                if (adInfo.getAd_home_link() != null) {
                    if (adInfo.isAd_home()) {
                        activity.adView.setVisibility(View.VISIBLE);
                        activity.adView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DownloadHelper downloadHelper = new DownloadHelper(activity.getApplicationContext());
                                downloadHelper.startDownload(adInfo.getAd_launcher_link(), System.currentTimeMillis() + ".apk");
                            }
                        });
                    }
                }
            }
        }

    }

    @Override
    public void a(i.b<AdInfo> call, Throwable t) {
        t.printStackTrace();
    }
}
