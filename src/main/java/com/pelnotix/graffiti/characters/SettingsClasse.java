/*
 * Static app-wide settings that the activities read directly: the RTL switch, StartApp on/off and
 * its id, and AdMob unit ids. The fields are public and mutable, and each screen reads them when
 * it is created.
 */
package com.pelnotix.graffiti.characters;

import android.app.Activity;

public class SettingsClasse extends Activity {

    /*** RTL support ***/
    public static boolean supportRTL = false;

    /*** Contact Settings ***/
    public static String contactMail = "contact@mail.example";

    /*** StartApp Ads Settings ***/
    public static boolean EnableStartApp = true;
    public static String startAppID = "YOUR_STARTAPP_APP_ID";

    /*** AdMob Settings ***/
    public static String admBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
    /**
     * Ad unit id set on the InterstitialAd that each shown activity creates before its first load.
     */
    public static String Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
    public static String Native = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";


    public static String privacy_policy_url = "https://www.google.com/policies/privacy/";

    public static String more_apps_link = "https://play.google.com/store/apps/developer?id=xxxxxxx";

}
