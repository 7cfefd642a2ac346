// Stand-in for MoPub's MoPubInterstitial: no ad service is reachable, so it is never ready.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
