package app.recover.network;

import com.torretra.brinenex.bean.AdInfo;

import i.t.d_2;

public interface AdService {
    @d_2("ad.json")
    i.b<AdInfo> getAdInfo();
}
