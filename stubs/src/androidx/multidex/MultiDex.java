/*
 * Stand-in for androidx.multidex, which is served only as an AAR. The app runs from one class
 * path here, so there is no secondary dex to install.
 */
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
