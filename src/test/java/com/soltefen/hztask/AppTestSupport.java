package com.soltefen.hztask;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Waits the way a user does: lets the main thread run until the expected state holds.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Polls every 20 ms for at most 10 s and fails on timeout. A condition that already holds
     * returns before any idling.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Advances the main looper's clock, so posted and delayed main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // Real time, so work on background threads can move on too.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs a request off the main thread, as the app does, and waits for its first answer or error.
     */
    public static <T> Notification<T> await(Observable<T> request) {
        AtomicReference<Notification<T>> answer = new AtomicReference<>();
        // materialize turns an error into a notification, so it is returned rather than thrown;
        // only the first item counts.
        request.subscribeOn(Schedulers.io()).materialize().firstElement().subscribe(answer::set);
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }
}
