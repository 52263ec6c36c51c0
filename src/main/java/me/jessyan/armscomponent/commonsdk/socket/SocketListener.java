/*
 * Base callback type for WebSocketClient events; every method is an empty default, so a subclass
 * overrides only the callbacks it needs and the rest do nothing.
 */
package me.jessyan.armscomponent.commonsdk.socket;

import okhttp3.Response;

import okio.ByteString;

public abstract class SocketListener {

    public void onStart() {

    }

    public void onOpen(Response response) {

    }

    public void onMessage(String text) {

    }

    public void onBinaryMessage(ByteString bytes) {

    }

    public void onClosing(int code, String reason) {

    }

    public void onClosed(int code, String reason) {

    }

    public void onFailure(Throwable t, Response response) {

    }

}
