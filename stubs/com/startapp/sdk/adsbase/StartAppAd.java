// Stand-in for StartApp's StartAppAd: no ad service is reachable, so showing does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
