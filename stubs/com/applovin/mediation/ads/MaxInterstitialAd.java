// Stand-in for AppLovin MAX's MaxInterstitialAd: no ad service is reachable, so it is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
