package me.jessyan.armscomponent.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that hands its messages to a callback it holds weakly, so a pending
 * message does not keep a finished screen alive.
 */
public class WeakHandler extends Handler {
    private final WeakReference<HandlerCallback> mCallback;

    public WeakHandler(HandlerCallback callback) {
        // The main looper, whatever thread builds the handler.
        super(Looper.getMainLooper());
        // Something else must hold the callback strongly, or it can be collected and its messages
        // are dropped without notice.
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback callback = mCallback.get();
        if (callback != null) {
            callback.handleMsg(msg);
        }
    }

    public interface HandlerCallback {
        void handleMsg(Message msg);
    }
}
