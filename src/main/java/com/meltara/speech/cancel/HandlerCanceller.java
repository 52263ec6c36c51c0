/*
 * Removes a Runnable posted to an Android Handler, holding the Runnable only through a weak
 * reference.
 */
package com.meltara.speech.cancel;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class HandlerCanceller implements Cancelable {

    public final Handler handler;
    public final WeakReference<Runnable> runnableRef;

    public HandlerCanceller(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnableRef = new WeakReference<>(runnable);
    }

    @Override
    public void cancel() {
        // If the Runnable has already been collected, get returns null and nothing is removed.
        Runnable runnable = runnableRef.get();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
