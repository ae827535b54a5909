/*
 * Provides static Android logging calls under the "[DEMO]" tag and wraps them in one CustomLogger
 * for the jobqueue library. Each adapter method forwards to a static method here, so the library's
 * log output follows the same rules as the app's own calls.
 */
package com.norrilio.gevx2016.helpers;

import android.util.Log;

import com.path.android.jobqueue.log.CustomLogger;

/**
 * Logging helpers under the "[DEMO]" tag, also exposed as a CustomLogger.
 */
public class Logger {
    /**
     * A single shared instance, handed out by getAdapter.
     */
    private static final CustomLogger ADAPTER = new CustomLogger() {
        @Override
        public boolean isDebugEnabled() {
            // Reporting true lets the queue send its debug messages through to d.
            return true;
        }

        @Override
        public void d(String msg, Object... args) {
            // Forwards to the static debug method with the same message and arguments.
            Logger.debug(msg, args);
        }

        @Override
        public void e(Throwable t, String msg, Object... args) {
            // The throwable is kept, so Log.e can print its stack trace.
            Logger.error(t, msg, args);
        }

        @Override
        public void e(String msg, Object... args) {
            Logger.debug(msg, args);
        }
    };

    public static void debug(String msg, Object... args) {
        if (args != null && !"release".equalsIgnoreCase("release")) {
            Log.d("[DEMO]", msg + args);
        }
    }

    /**
     * Delegates with the fixed "[DEMO]" tag.
     */
    public static void log(String msg) {
        log("[DEMO]", msg);
    }

    /** Debug line under the given tag; like debug, silent in release builds. */
    public static void log(String tag, Object msg) {
        if (!"release".equalsIgnoreCase("release")) {
            // String.valueOf turns a null msg into the text "null" rather than throwing.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(Throwable t, String msg, Object... args) {
        if (args != null) {
            // Only msg and t reach Log.e; the args values are not formatted into the line.
            Log.e("[DEMO]", msg, t);
        }
    }

    public static CustomLogger getAdapter() {
        // Returns the same adapter object on every call.
        return ADAPTER;
    }
}
