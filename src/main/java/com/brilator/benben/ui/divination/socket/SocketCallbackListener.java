/*
 * Callbacks for socket connect, handshake, broadcast and disconnect events, each receiving raw
 * varargs.
 */
package com.brilator.benben.ui.divination.socket;

public interface SocketCallbackListener {

    void onConnect(Object... args);

    void onHandShakeListener(Object... args);

    void onBroadCastingListener(Object... args);

    void onDisConnect(Object... args);

}
