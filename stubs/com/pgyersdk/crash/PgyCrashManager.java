/*
 * Stand-in for the Pgyer crash-report SDK. The report service is not reachable here: register
 * installs no handler, and a caught exception is written to the platform log.
 */
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {

    public static void register(Context context) {
    }

    public static void unregister() {
    }

    public static void reportCaughtException(Context context, Exception e) {
        Log.e("PgyCrashManager", "caught exception", e);
    }
}
