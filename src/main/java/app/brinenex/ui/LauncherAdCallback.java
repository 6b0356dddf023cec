/*
 * Retrofit callback for the launcher's ad info request. A successful response with a launcher link
 * and the launcher flag set shows activity.adView. A click on that view then downloads the link as
 * a .apk file named after the click time in milliseconds.
 */
package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.LauncherActivity;
import com.torretra.brinenex.bean.AdInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LauncherAdCallback implements Callback<AdInfo> {

	private final LauncherActivity activity;

	public LauncherAdCallback(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<AdInfo> call, Response<AdInfo> response) {
		if (response.isSuccessful()) {
			final AdInfo adInfo = response.body();
			if (adInfo != null && adInfo.getAd_launcher_link() != null) {
				if (adInfo.isAd_launcher()) {
					activity.adView.setVisibility(View.VISIBLE);
					activity.adView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DownloadHelper helper = new DownloadHelper(activity);
							String filename = System.currentTimeMillis() + ".apk";
							helper.startDownload(adInfo.getAd_launcher_link(), filename);
						}
					});
				}
			}
		}
		// Reached after every response, successful or not, and onFailure makes the same call, so
		// LauncherActivity.onAdRequestFinished runs whatever the outcome.
		LauncherActivity.onAdRequestFinished(activity);
	}

	@Override
	public void onFailure(Call<AdInfo> call, Throwable t) {
		t.printStackTrace();
		LauncherActivity.onAdRequestFinished(activity);
	}
}
