// Part of the AdMob stand-in (see InterstitialAd): hears an interstitial's loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
