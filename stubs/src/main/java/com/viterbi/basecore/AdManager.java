// Stand-in for the maker's ad library (com.viterbi.basecore), written from this app's calls: a plain stand-in that shows no ads.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
    }

    public void showNativeAd(Activity activity, ViewGroup container) {
    }

    public void showPageAd(Activity activity, AdPage page) {
    }

    public void showInterstitialAd(Activity activity, AdScene scene) {
    }

    // 个性化广告开关，默认开启
    public boolean isPersonalizedAdEnabled(Context context) {
        return sp(context).getBoolean("personalized_ad", true);
    }

    public void setPersonalizedAdEnabled(Context context, boolean enabled) {
        sp(context).edit().putBoolean("personalized_ad", enabled).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("vtb_ad", Context.MODE_PRIVATE);
    }
}
