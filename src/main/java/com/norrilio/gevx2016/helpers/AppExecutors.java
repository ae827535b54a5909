/*
 * Bundles the executors for disk, network, background and main-thread work, so callers get them
 * from one object instead of creating their own. Each getter returns the instance the constructor
 * was given.
 */
package com.norrilio.gevx2016.helpers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutors {

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor mainThread;
    private Executor background;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor background, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.background = background;
        this.mainThread = mainThread;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor getBackground() {
        return background;
    }

    /**
     * Runs each task on the Android main thread by posting it to a Handler bound to the main
     * Looper. Tasks run later, in posting order, and never inline on the calling thread.
     */
    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
