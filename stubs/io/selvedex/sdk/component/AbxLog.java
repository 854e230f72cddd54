package io.selvedex.sdk.component;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SelveDex SDK core's log: every line goes to android.util.Log under one tag.
 * The boolean of each call is not used here.
 */
public class AbxLog {

    private static final String TAG = "SelveDex";

    public static void checkDebugAppInstalled(Context context) {
        // the stand-in has no debug app
    }

    public static void d(String message, boolean always) {
        Log.d(TAG, message);
    }

    public static void i(String message, boolean always) {
        Log.i(TAG, message);
    }

    public static void w(String message, boolean always) {
        Log.w(TAG, message);
    }

    public static void w(String message, Throwable error, boolean always) {
        Log.w(TAG, message, error);
    }

    public static void e(Throwable error, boolean always) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void e(String message, boolean always) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable error, boolean always) {
        Log.e(TAG, message, error);
    }
}
