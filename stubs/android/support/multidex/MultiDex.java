/*
 * Stand-in for the support library's MultiDex (served only as an aar, which this build cannot put
 * on its classpath). install does nothing: from API 21 the runtime loads every dex file of the apk
 * itself, and the app only calls it below API 21.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
