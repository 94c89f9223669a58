// Stand-in for the ads SDK's interstitial ad: a plain ad stand-in. Nothing is ever loaded, so
// isLoaded() answers false and the callers take their not-loaded branches.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is ever loaded. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** There is no ad to show. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
