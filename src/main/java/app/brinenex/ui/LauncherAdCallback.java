package app.brinenex.ui;

import android.content.Context;
import android.view.View;

import com.torretra.brinenex.LauncherActivity;
import com.torretra.brinenex.bean.AdInfo;

import i.b;
import i.d_2;
import i.n;

public class LauncherAdCallback implements d_2<AdInfo> {

	private final LauncherActivity activity;

	public LauncherAdCallback(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(b<AdInfo> call, n<AdInfo> response) {
		if (response.a()) {
			final AdInfo adInfo = response.b;
			if (adInfo != null && adInfo.getAd_launcher_link() != null) {
				if (adInfo.isAd_launcher()) {
					activity.adView.setVisibility(View.VISIBLE);
					activity.adView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Context context = activity.getApplicationContext();
							DownloadHelper helper = new DownloadHelper(context);
							String filename = System.currentTimeMillis() + ".apk";
							helper.startDownload(adInfo.getAd_launcher_link(), filename);
						}
					});
				}
			}
		}
		LauncherActivity.onAdRequestFinished(activity);
	}

	@Override
	public void a(b<AdInfo> call, Throwable t) {
		t.printStackTrace();
		LauncherActivity.onAdRequestFinished(activity);
	}
}
