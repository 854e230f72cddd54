/*
 * Writes one message to android.util.Log under a fixed tag, at the priority its LogLevel carries;
 * INFO, mapped to Log.INFO, is the only level.
 */
package logging;

import android.util.Log;

/**
 * The app's log: each line goes to android.util.Log at its level.
 */
public class AppLog {

    private static final String TAG = "ShopApp";

    public enum LogLevel {
        INFO(Log.INFO);

        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    public static void log(LogLevel level, String message) {
        // Log.println takes the raw priority int, which is why each level stores one.
        Log.println(level.priority, TAG, message);
    }
}
