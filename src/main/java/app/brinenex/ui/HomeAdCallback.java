package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.bean.AdInfo;

import i.b;
import i.d_2;
import i.n;

public class HomeAdCallback implements d_2<AdInfo> {

	private final MainFragment fragment;

	public HomeAdCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(b<AdInfo> call, n<AdInfo> response) {
		if (response.a()) {
			AdInfo adInfo = response.b;
			if (adInfo != null && adInfo.getAd_home_link() != null) {
				if (adInfo.isAd_home()) {
					fragment.adHomeView.setVisibility(View.VISIBLE);
					fragment.adHomeView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DownloadHelper helper = new DownloadHelper(fragment.g());
							String filename = System.currentTimeMillis() + ".apk";
							helper.startDownload(adInfo.getAd_launcher_link(), filename);
						}
					});
				}
			}
		}
	}

	@Override
	public void a(b<AdInfo> call, Throwable t) {
		t.printStackTrace();
	}

}
