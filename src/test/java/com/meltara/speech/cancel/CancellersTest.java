/*
 * Tests that FutureCanceller stops a running executor job by interrupting it and that
 * HandlerCanceller removes every pending post of its runnable. In both tests cancel() is called on
 * a Cancelable, and the first test calls it twice to check that a repeat is harmless.
 */
package com.meltara.speech.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Cancelling a running job and a posted runnable, once or more. */
@RunWith(RobolectricTestRunner.class)
public class CancellersTest {

    @Test
    public void futureCancellerInterruptsTheRunningJobOnce() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Waiting on started makes cancel hit a job that is already running, not one still queued.
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        Future<?> job = executor.submit(() -> {
            started.countDown();
            try {
                // Long enough that only an interrupt can end it within the 5 s wait below.
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        });
        started.await();
        Cancelable canceller = new FutureCanceller(job);
        canceller.cancel();
        // A second cancel must not throw or undo the first.
        canceller.cancel();
        assertTrue(job.isCancelled());
        // The latch opening proves the job's thread was interrupted, not just the future marked
        // cancelled.
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
        executor.shutdown();
    }

    @Test
    public void handlerCancellerRemovesEveryPendingPost() {
        Handler handler = new Handler(Looper.getMainLooper());
        int[] runs = {0};
        Runnable runnable = () -> runs[0]++;
        handler.postDelayed(runnable, 100);
        // The same runnable is posted twice; cancelling must remove both posts.
        handler.postDelayed(runnable, 200);
        Cancelable canceller = new HandlerCanceller(handler, runnable);
        canceller.cancel();
        // Moves the main looper's clock 1 s ahead, past both the 100 ms and the 200 ms delay, so
        // any post left would run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, runs[0]);
    }
}
