// Stand-in for the ads SDK's shrunk initialiser: a plain ad stand-in that does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    /** Initialises the ads SDK with the app id. */
    public static void a(Context context, String appId) {
    }
}
