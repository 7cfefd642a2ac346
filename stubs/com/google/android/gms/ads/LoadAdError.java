// Stand-in for AdMob's LoadAdError (Google Mobile Ads SDK): the "no ad" every load reports here.
package com.google.android.gms.ads;

public class LoadAdError {
}
