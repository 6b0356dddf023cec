/*
 * Handles the reply to the home-ad request. On a usable reply it shows the activity's ad view and
 * makes a click on it start an APK download through DownloadHelper. On failure it only logs the
 * error.
 */
package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.VideoActivity;
import com.torretra.brinenex.bean.AdInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdLoadCallback implements Callback<AdInfo> {
    public final VideoActivity activity;

    public AdLoadCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AdInfo> call, Response<AdInfo> response) {
        // The ad view is changed only when the reply succeeded, has a body, carries a link and has
        // the home flag set. In every other case its visibility stays as it was.
        if (response.isSuccessful()) {
            AdInfo adInfo = response.body();
            if (adInfo != null) {
                if (adInfo.getAd_home_link() != null) {
                    if (adInfo.isAd_home()) {
                        activity.adView.setVisibility(View.VISIBLE);
                        activity.adView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DownloadHelper downloadHelper = new DownloadHelper(activity);
                                // Each click creates a new helper and names the file from the
                                // click time in milliseconds plus .apk, so repeated clicks start
                                // separate downloads.
                                downloadHelper.startDownload(adInfo.getAd_home_link(), System.currentTimeMillis() + ".apk");
                            }
                        });
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(Call<AdInfo> call, Throwable t) {
        t.printStackTrace();
    }
}
