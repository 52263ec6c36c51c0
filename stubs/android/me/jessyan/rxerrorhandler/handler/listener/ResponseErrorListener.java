// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served by any registry: only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

import androidx.annotation.NonNull;

/** Told about every error an ErrorHandleSubscriber receives (set in GlobalConfigModule). */
public interface ResponseErrorListener {
    /** Does nothing with the error. */
    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(@NonNull Context context, @NonNull Throwable t) {
        }
    };

    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
