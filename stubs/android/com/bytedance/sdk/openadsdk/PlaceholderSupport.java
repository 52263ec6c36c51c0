// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Shared by the placeholder ads: main-looper steps and the "AD" view. */
final class PlaceholderSupport {
    static final int ERROR_EMPTY_CODE_ID = 40002;
    static final int ERROR_NOT_LOADED = 40003;

    private PlaceholderSupport() {
    }

    /** Runs the steps one after another, each on its own later turn of the main looper. */
    static void runInOrder(Runnable... steps) {
        runFrom(0, steps);
    }

    private static void runFrom(int index, Runnable[] steps) {
        if (index >= steps.length) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            steps[index].run();
            runFrom(index + 1, steps);
        });
    }

    static TextView newAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(18);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }
}
