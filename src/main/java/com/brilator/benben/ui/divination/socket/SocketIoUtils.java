package com.brilator.benben.ui.divination.socket;

import android.text.TextUtils;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The live room's Socket.IO connection (one at a time). Events from the server reach the
 * SocketCallbackListener on the socket's own thread:
 * connect → onConnect, "broadcasting" (room messages) → onBroadCastingListener,
 * disconnect → onDisConnect; onHandShakeListener has no event.
 */
public class SocketIoUtils {

    /**
     * Used when the room reply carries no socket_url.
     */
    private static final String DEFAULT_SOCKET_URL = System.getProperty("benben.socket", "http://api.example:2120/");

    private static final String EVENT_BROADCAST = "broadcasting";

    private static SocketIoUtils sInstance;

    private Socket mSocket;
    private SocketCallbackListener mListener;

    private SocketIoUtils() {
    }

    public static synchronized SocketIoUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SocketIoUtils();
        }
        return sInstance;
    }

    public SocketIoUtils setSocketCallbackListener(SocketCallbackListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Opens the connection to socketUrl, closing any earlier one first.
     */
    public void connect(String socketUrl) {
        release();
        String url = TextUtils.isEmpty(socketUrl) ? DEFAULT_SOCKET_URL : socketUrl;
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = true;
            mSocket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            mSocket = null;
            return;
        }
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onConnect(args);
                }
            }
        });
        mSocket.on(EVENT_BROADCAST, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onBroadCastingListener(args);
                }
            }
        });
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (mListener != null) {
                    mListener.onDisConnect(args);
                }
            }
        });
        mSocket.connect();
    }

    /**
     * Sends json (a JSON text) under event; nothing is sent without a connection.
     */
    public void sendMsg(String event, String json) {
        if (mSocket != null && mSocket.connected()) {
            mSocket.emit(event, json);
        }
    }

    /**
     * Closes the connection and forgets the listener (the room is left).
     */
    public void onDestory() {
        release();
        mListener = null;
    }

    private void release() {
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
    }
}
