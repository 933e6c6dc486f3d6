/*
 * Hands each runnable to one shared cached thread pool, which reuses idle threads and starts new
 * ones as needed.
 */
package com.dorlaria.comehome.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ExecutorManager {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
