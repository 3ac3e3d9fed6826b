package com.brilator.benben.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import static com.brilator.benben.stubserver.Data.str;

/**
 * The live rooms' socket (netty-socketio, Socket.IO v2) on its own free loopback port, started
 * with the first room handed out. "conn" {uid, roomnum, stream, token} logs a viewer into the room
 * stream; "broadcast" (a message text) goes to the whole room, a heart or "light" adding 1 to the
 * room's light. Every message out is event "broadcasting" with one argument: a JSON array holding
 * the message text.
 */
final class RoomSocket {

    /** The one running socket of this JVM (a newer stub server's replaces it). */
    private static RoomSocket current;

    private final StubServer s;
    private final SocketIOServer io;

    private final int port;

    private RoomSocket(StubServer s) {
        this.s = s;
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0)) {
            port = probe.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(1);
        io = new SocketIOServer(config);
        io.addEventListener("conn", String.class, (client, text, ack) -> conn(client, text));
        io.addEventListener("broadcast", String.class, (client, text, ack) -> broadcast(client, text));
        io.addDisconnectListener(this::leave);
        io.start();
    }

    /** The socket URL of s's rooms, starting the socket first if needed. */
    static synchronized String url(StubServer s) {
        if (current == null || current.s != s) {
            if (current != null) current.io.stop();
            current = new RoomSocket(s);
        }
        return "http://127.0.0.1:" + current.port;
    }

    /** Sends a message to everyone in the room of stream (when a socket runs for s). */
    static synchronized void send(StubServer s, String stream, JsonObject message) {
        if (current != null && current.s == s) current.toRoom(stream, message.toString());
    }

    private void toRoom(String stream, String text) {
        io.getRoomOperations(stream).sendEvent("broadcasting", Collections.singletonList(text.replace("{base}", s.baseUrl())));
    }

    /** A message as the app's SendMessageUtils builds it: retcode "000000" and one body. */
    static JsonObject message(String method, String action, String msgtype, Object ct) {
        JsonObject body = new JsonObject();
        body.addProperty("_method_", method);
        body.addProperty("action", action);
        body.addProperty("msgtype", msgtype);
        if (ct instanceof JsonObject) body.add("ct", (JsonObject) ct);
        else body.addProperty("ct", String.valueOf(ct));
        JsonArray msg = new JsonArray();
        msg.add(body);
        JsonObject o = new JsonObject();
        o.addProperty("retcode", "000000");
        o.addProperty("retmsg", "ok");
        o.add("msg", msg);
        return o;
    }

    private JsonObject who(String uid) {
        JsonObject u = Data.user(s, uid);
        JsonObject ct = new JsonObject();
        ct.addProperty("user_id", uid);
        ct.addProperty("nicename", Data.nick(u));
        ct.addProperty("avatar", Data.head(u));
        return ct;
    }

    /** Logs the client into its room: checks uid and token, adds the viewer, announces the entry. */
    private void conn(SocketIOClient client, String text) {
        JsonObject h = JsonParser.parseString(text).getAsJsonObject();
        String uid = str(h, "uid");
        synchronized (s) {
            JsonObject u = Data.user(s, uid);
            JsonObject room = s.find("rooms", "stream", str(h, "stream"));
            if (u == null || room == null || str(u, "user_token").isEmpty() || !str(u, "user_token").equals(str(h, "token"))) return;
            client.set("uid", uid);
            client.set("stream", str(room, "stream"));
            client.joinRoom(str(room, "stream"));
            JsonObject own = s.find("masters", "user_id", uid);
            if (own != null && str(own, "master_id").equals(str(room, "user_id"))) {
                client.set("anchor", true); // the anchor joins unlisted and unannounced
                return;
            }
            if (!room.getAsJsonArray("viewers").contains(h.get("uid"))) room.getAsJsonArray("viewers").add(h.get("uid"));
            if (!room.getAsJsonArray("audience").contains(h.get("uid"))) room.getAsJsonArray("audience").add(h.get("uid"));
            toRoom(str(room, "stream"), message("SendMsg", "0", "0", who(uid)).toString());
        }
    }

    /** A message of a logged-in client to its whole room; a heart or "light" lights the room. */
    private void broadcast(SocketIOClient client, String text) {
        String stream = client.get("stream");
        if (stream == null) return;
        synchronized (s) {
            JsonObject room = s.find("rooms", "stream", stream);
            JsonObject body = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("msg").get(0).getAsJsonObject();
            if (room != null && (str(body, "heart").equals("1") || str(body, "_method_").equals("light"))) {
                room.addProperty("light", Data.num(room, "light") + 1);
            }
            toRoom(stream, text);
        }
    }

    /** A client gone: the viewer leaves the room, which is told. */
    private void leave(SocketIOClient client) {
        String stream = client.get("stream");
        String uid = client.get("uid");
        if (stream == null || client.has("anchor")) return; // the anchor leaving keeps the room live
        synchronized (s) {
            JsonObject room = s.find("rooms", "stream", stream);
            if (room != null) room.getAsJsonArray("viewers").remove(new com.google.gson.JsonPrimitive(Integer.parseInt(uid)));
            JsonObject ct = who(uid);
            ct.addProperty("is_robot", 0);
            toRoom(stream, message("disconnect", "1", "0", ct).toString());
        }
    }
}
