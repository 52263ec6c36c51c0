/*
 * Holds a Future in an atomic reference, so cancel interrupts the job at most once.
 */
package com.meltara.speech.cancel;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public class FutureCanceller extends AtomicReference<Future<?>> implements Cancelable {
    public FutureCanceller(Future<?> future) {
        super(future);
    }

    /**
     * Cancels the held job if it is still running.
     */
    @Override
    public void cancel() {
        // getAndSet(null) clears the reference atomically, so repeated or concurrent cancel calls
        // find null and do nothing.
        Future<?> ongoing = getAndSet(null);
        if (ongoing != null && !ongoing.isCancelled() && !ongoing.isDone()) {
            ongoing.cancel(true);
        }
    }
}
