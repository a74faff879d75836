// Stand-in for the StartApp SDK's StartAppAd (an ad service): the back-press ad is never shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void onBackPressed(Context context) {
    }
}
