/*
 * Adds an AdView to a given layout and starts loading an ad into it, the unit id coming from
 * SettingsClasse: Native for the native slot, admBanner for the banner.
 */
package com.pelnotix.graffiti.characters.config;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelnotix.graffiti.characters.SettingsClasse;

public class admob {

    /*** List taps counted since the last interstitial ***/
    public static int mCount = 0;

    /*** An interstitial is tried when mCount reaches this ***/
    public static int nbShowInterstitial = 3;

    public static void admobNative(Context context, LinearLayout layout) {
        loadInto(context, layout, SettingsClasse.Native);
    }

    public static void admobBannerCall(Context context, LinearLayout layout) {
        loadInto(context, layout, SettingsClasse.admBanner);
    }

    private static void loadInto(Context context, LinearLayout layout, String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        // The view is added before loading, so every call appends one more child; AppTest expects
        // exactly one child in NativeadView and in unitads.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
