/*
 * Supplies background executors for database work, with only the disk executor reachable through
 * getDiskIO. That executor is a single thread, so queued tasks such as the first population run
 * one at a time in submission order. MainThreadExecutor posts each runnable to a handler on the
 * main looper.
 */
package com.allavan.jequieinforma.db;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {

    private final Executor diskIO;

    // Only the disk executor is kept; the other two are created but not stored.
    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThreadExecutor) {
        this.diskIO = diskIO;
    }

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    public final Executor getDiskIO() {
        return diskIO;
    }

    private static final class MainThreadExecutor implements Executor {

        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
