// Stand-in for the Pgyer crash SDK: collects and uploads nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
