// Stand-in for the ads SDK's shrunk ad request (c_2) and its builder (c_2.a): a plain ad stand-in.
package com.google.android.gms.ads;

public class c_2 {

    public static class a {

        /** Names a test device. */
        public a b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
