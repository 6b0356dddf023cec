/*
 * Retrofit callback for MainActivity's ad info request. A successful response with a home link and
 * the home flag set shows adHomeView, and a click then downloads that link as a timestamp-named
 * .apk. Unlike the launcher callback, nothing is signalled to the activity when the request ends.
 */
package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.MainActivity;
import com.torretra.brinenex.bean.AdInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainAdCallback implements Callback<AdInfo> {

	private final MainActivity activity;

	public MainAdCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<AdInfo> call, Response<AdInfo> response) {
		if (response.isSuccessful()) {
			final AdInfo adInfo = response.body();
			if (adInfo != null && adInfo.getAd_home_link() != null) {
				if (adInfo.isAd_home()) {
					activity.adHomeView.setVisibility(View.VISIBLE);
					activity.adHomeView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DownloadHelper helper = new DownloadHelper(activity);
							String filename = System.currentTimeMillis() + ".apk";
							helper.startDownload(adInfo.getAd_home_link(), filename);
						}
					});
				}
			}
		}
	}

	@Override
	public void onFailure(Call<AdInfo> call, Throwable t) {
		t.printStackTrace();
	}
}
