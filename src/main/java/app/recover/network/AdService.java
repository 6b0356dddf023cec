/*
 * Retrofit endpoint that fetches ad.json, relative to the client's base URL, and parses it as an
 * AdInfo.
 */
package app.recover.network;

import com.torretra.brinenex.bean.AdInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdService {
    @GET("ad.json")
    Call<AdInfo> getAdInfo();
}
