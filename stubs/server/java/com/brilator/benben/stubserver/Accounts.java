package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The stub server's accounts: device log-in and the devices bound to a user. */
final class Accounts {

    private Accounts() {
    }

    /** The user as the app stores it, with no password or bound devices. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("devices");
        info.addProperty("user_id", info.get("id").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("userInfo", info);
        return reply;
    }

    /** Logs the user in on the device of the call, which is then bound to the user. */
    static JsonObject loggedIn(StubServer s, JsonObject user, String uuid) {
        s.login(user);
        if (!uuid.isEmpty()) bind(s, user, uuid);
        return userInfo(user);
    }

    static void bind(StubServer s, JsonObject user, String uuid) {
        for (JsonElement e : s.list("users")) e.getAsJsonObject().getAsJsonArray("devices").remove(devices(e.getAsJsonObject(), uuid));
        JsonObject device = new JsonObject();
        device.addProperty("uuid", uuid);
        device.addProperty("name", "Android 设备");
        device.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        user.getAsJsonArray("devices").add(device);
    }

    private static JsonElement devices(JsonObject user, String uuid) {
        for (JsonElement d : user.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return d;
        }
        return null;
    }

    static JsonObject userOfDevice(StubServer s, String uuid) {
        for (JsonElement e : s.list("users")) {
            if (devices(e.getAsJsonObject(), uuid) != null) return e.getAsJsonObject();
        }
        return null;
    }

    static void register(StubServer s) {
        // device log-in by uuid
        s.on("v1/61014b1f83aeb", c -> {
            JsonObject user = userOfDevice(s, c.p("uuid"));
            if (user == null) throw new StubServer.Fail(0, "该设备未绑定账号");
            return loggedIn(s, user, c.p("uuid"));
        });
        // the user's bound devices (bare list)
        s.on("v1/61014c27cbd56", c -> c.user().getAsJsonArray("devices"));
        // unbind a device
        s.on("v1/61014c88808a7", c -> {
            c.user().getAsJsonArray("devices").remove(devices(c.user(), c.p("uuid")));
            return null;
        });
        // banner list by typeid (bare list)
        s.on("v1/5c94aa1a043e7", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("banners")) {
                if (e.getAsJsonObject().get("typeid").getAsString().equals(c.p("typeid"))) out.add(e);
            }
            return out;
        });
    }
}
