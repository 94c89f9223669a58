// Stand-in for the support library's shrunk ContextCompat: hands on to the platform.
package android.support.v4.a;

import android.content.Context;

public class a_2 {

    /** A colour from resources. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
