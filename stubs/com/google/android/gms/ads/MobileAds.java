// Stand-in for the ads SDK's initialiser: a plain ad stand-in that does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
