/*
 * Writes info messages to android.util.Log under one tag, calling String.format only when
 * arguments are given.
 */
package unified.vpn.sdk;

import android.util.Log;

class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    static Logger create(String tag) {
        return new Logger(tag);
    }

    void info(String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
