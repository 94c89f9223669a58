// Stand-in for the ads SDK's ad listener: a plain ad stand-in.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
