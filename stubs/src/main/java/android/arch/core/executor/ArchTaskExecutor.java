// Stand-in for android.arch.core:runtime's ArchTaskExecutor (the members Room 1.1.1 calls): a disk-IO thread pool and a main-thread check.
package android.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();
    /**
     * No delegate can replace this pool, unlike the library's setDelegate.
     */
    private final ExecutorService diskIO = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
