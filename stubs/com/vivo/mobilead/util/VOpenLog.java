// Stand-in for vivo's ad SDK: logs through android.util.Log.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
