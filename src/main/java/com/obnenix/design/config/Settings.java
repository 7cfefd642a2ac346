/*
 * Holds app-wide configuration as mutable public static fields that other classes read directly.
 * These cover the data source, feature switches stored as strings, the choice of ad network with a
 * backup, and ad unit IDs. COUNTER is the field WallpaperAdapter's click handler writes at
 * runtime.
 */
package com.obnenix.design.config;

public class Settings {

    public static String URL_DATA = "https://data.example/android/utilities/curtains/json.json";

    public static String STATUS_APP = "0";
    public static String KEY_PACK = "com.obnenix.design";
    public static String LINK_REDIRECT = "https://play.google.com/store/apps/details?id=com.example.redirect&hl=en";

    //JUMLAH KLIK WALLPAPER SEBELUM MUNCUL INTERSTITIAL
    public static int INTERVAL = 3;
    /**
     * Running tap count since the last ad attempt. WallpaperAdapter increments it on each tap and
     * resets it to 0 after dispatching an ad.
     */
    public static int COUNTER = 0;

    //STARTAPP SDK
    public static String STARAPPID = "YOUR_STARTAPP_APP_ID";

    public static String ON_OF_DATA = "1";
    public static String Privacy_police = "file:///android_asset/privacy_policy.html";
    public static String ON_OFF_CATEGORY = "1";
    public static String ON_OFF_MOREAPP = "1";
    public static String ON_OFF_ADS = "1";

    public static int COIN_REWARD = 1000;

    // "1" = USE SELECT_BACKUP_ADS WHEN THE ADMOB INTERSTITIAL IS NOT LOADED
    public static String BACKUP_MODE = "1";
    /**
     * The adapter matches this against ADMOB, FACEBOOK, MOPUB, STARTAPP and APPLOVIN.
     * SELECT_BACKUP_ADS is consulted only from the ADMOB case.
     */
    public static String SELECT_ADS = "ADMOB";
    public static String ADMOB_OPENADS = "YOUR_ADMOB_OPENADS_UNIT_ID";
    //->>>------------------------------------------------------------------------------------<<<-
    public static String SELECT_BACKUP_ADS = "STARTAPP";

    public static String ADMOB_INTER = "YOUR_ADMOB_INTER_UNIT_ID";
    public static String ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static String ADMOB_REWARD = "YOUR_ADMOB_REWARD_UNIT_ID";

    public static String INTER_MOPUB = "";
    public static String REWARD_MOPUB = "";
    public static String BANNER_MOPUB = "";

    public static String APPLOVIN_INTER = "";
    public static String APPLOVIN_BANNER = "";
    public static String APPLOVIN_REWARD = "";

    public static String FAN_INTER = "YOUR_PLACEMENT_ID";
    public static String FAN_BANNER_NATIVE = "YOUR_PLACEMENT_ID";

    public static boolean TESTMODE_FAN = true;

}
