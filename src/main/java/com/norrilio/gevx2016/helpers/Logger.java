package com.norrilio.gevx2016.helpers;

import android.util.Log;

import com.f.a.a.e.LogAdapter;

/**
 * Logging helpers under the "[DEMO]" tag, also exposed as a LogAdapter.
 */
public class Logger {
    private static final LogAdapter ADAPTER = new LogAdapter() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void debug(String msg, Object... args) {
            Logger.debug(msg, args);
        }

        @Override
        public void error(Throwable t, String msg, Object... args) {
            Logger.error(t, msg, args);
        }

        @Override
        public void info(String msg, Object... args) {
            // Info messages are routed through debug.
            Logger.debug(msg, args);
        }
    };

    public static void debug(String msg, Object... args) {
        // The string comparison is always true, so this condition is always false and debug never
        // writes anything.
        if (args != null && !"release".equalsIgnoreCase("release")) {
            // Concatenating the array prints its reference, not its elements.
            Log.d("[DEMO]", msg + args);
        }
    }

    public static void error(Throwable t, String msg, Object... args) {
        // Errors are logged only when args is non-null; a null varargs array drops the message.
        if (args != null) {
            Log.e("[DEMO]", msg, t);
        }
    }

    public static LogAdapter getAdapter() {
        return ADAPTER;
    }
}
