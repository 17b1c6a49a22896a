package eu.veldero.strinu;

import android.util.Log;

final class Info {

    /**
     * Writes the lifecycle log line to Android's log, at debug level.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

}
