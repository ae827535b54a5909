/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread shared by
 * every user of this instance.
 */
package com.norrilio.gevx2016.helpers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SerialExecutor implements Executor {

    private final Executor serialExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
