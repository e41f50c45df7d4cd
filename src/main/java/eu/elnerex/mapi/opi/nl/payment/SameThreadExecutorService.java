/*
 * Runs each task synchronously inside execute, so the futures from AbstractExecutorService's
 * submit are already complete when returned.
 */
package eu.elnerex.mapi.opi.nl.payment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs every task on the thread that submits it.
 */
public class SameThreadExecutorService extends AbstractExecutorService {

    /**
     * Shutdown only sets this flag: execute still runs what it is given, shutdownNow has nothing
     * queued to return, and termination counts as reached as soon as the flag is set.
     */
    private volatile boolean shutdown;

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public void shutdown() {
        shutdown = true;
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        return Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public boolean isTerminated() {
        return shutdown;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        // Ignores the timeout and answers at once with the flag.
        return shutdown;
    }
}
