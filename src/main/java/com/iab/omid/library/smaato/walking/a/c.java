/*
 * Serial task queue. Tasks wait in a FIFO deque and run one at a time on a single-thread executor.
 * b.a() clears current and calls a() when each task finishes, which starts the next one.
 */
package com.iab.omid.library.smaato.walking.a;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class c implements b.a {

    public final ThreadPoolExecutor executor;
    public final ArrayDeque<b> pending = new ArrayDeque<>();

    public b current = null;

    public c() {
        final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // One core thread and at most one thread, so submitted tasks never overlap and run in
        // submission order.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);
    }

    /**
     * Leaves current null when the deque is empty.
     */
    public final void a() {
        current = pending.poll();
        if (current != null) {
            // A task runs on this executor, not the shared AsyncTask pool, so only this queue
            // orders it.
            current.executeOnExecutor(executor);
        }
    }
}
