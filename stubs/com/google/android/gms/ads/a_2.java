// Stand-in for the ads SDK's shrunk ad listener: a plain ad stand-in.
package com.google.android.gms.ads;

public class a_2 {

    /** The ad was closed. */
    public void c() {
    }
}
