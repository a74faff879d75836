// Stand-in for the AdMob SDK's AdListener (an ad service): called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
