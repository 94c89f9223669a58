// Stand-in for the ads SDK's shrunk interstitial ad: a plain ad stand-in. Nothing is ever loaded,
// so a() answers false and the callers take their not-loaded branches.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    /** The ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad: nothing is ever loaded. */
    public void a(c_2 request) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void b() {
    }

    /** The listener. */
    public void a(a_2 listener) {
    }
}
