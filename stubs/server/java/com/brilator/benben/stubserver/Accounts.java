package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The stub server's accounts: SMS codes, log-in (password, code, WeChat, device), binding a phone, register, password reset, config. */
final class Accounts {

    private Accounts() {
    }

    /** The user as the app stores it, with no password or bound devices. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        for (String internal : new String[]{"password", "devices", "wx_unionid", "qq_unionid", "open_id", "inviter"}) info.remove(internal);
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

    /** A new ordinary user of that mobile and password, stored. */
    static JsonObject newUser(StubServer s, String mobile, String password) {
        JsonObject user = new JsonObject();
        int id = Math.max(s.nextId("users"), s.nextId("cancelled_users"));
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("user_name", mobile);
        user.addProperty("nickname", "");
        user.addProperty("avatar", "");
        user.addProperty("user_nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("head_img", "{base}img/user" + id + ".png");
        user.addProperty("sex", "0");
        user.addProperty("birthday", 0);
        user.addProperty("address", "");
        user.addProperty("money", "0.00");
        user.addProperty("invite_code", String.format("BB%04d", id));
        user.addProperty("inviter", 0);
        user.addProperty("total_consumption_money", "0.00");
        user.addProperty("wx_unionid", "");
        user.add("devices", new JsonArray());
        user.addProperty("create_time", Data.time(Data.now()));
        s.list("users").add(user);
        return user;
    }

    /** Fails with "验证码错误" unless code is the one sent to mobile for type (it is used up). */
    static void checkCode(StubServer s, StubServer.Call c, String type) {
        if (!s.useCode(c.p("mobile"), type, c.p("code"))) throw new StubServer.Fail(0, "验证码错误");
    }

    static JsonObject userOfMobile(StubServer s, String mobile) {
        return mobile.isEmpty() ? null : s.find("users", "mobile", mobile);
    }

    static JsonObject knownMobile(StubServer s, StubServer.Call c) {
        JsonObject user = userOfMobile(s, c.p("mobile"));
        if (user == null) throw new StubServer.Fail(0, "该手机号未注册");
        return user;
    }

    static void register(StubServer s) {
        // SMS code for mobile and type (1 register, 2 forget/verify, 3 log-in, 10 bind)
        s.on("v1/5b5bdc44796e8", c -> {
            s.sendCode(c.p("mobile"), c.p("type"));
            return new JsonObject();
        });
        // log-in by password
        s.on("v1/5c78dbfd977cf", c -> {
            JsonObject user = userOfMobile(s, c.p("mobile"));
            if (user == null || !user.get("password").getAsString().equals(c.p("password"))) {
                throw new StubServer.Fail(0, "账号或密码错误");
            }
            return loggedIn(s, user, c.p("uuid"));
        });
        // log-in by SMS code (type 3)
        s.on("v1/5c78dca45ebc1", c -> {
            checkCode(s, c, "3");
            return loggedIn(s, knownMobile(s, c), c.p("uuid"));
        });
        // WeChat (type 1) or QQ log-in by unionid
        s.on("v1/5d7660a421e69", c -> {
            String field = "2".equals(c.p("type")) ? "qq_unionid" : "wx_unionid";
            JsonObject user = c.p(field).isEmpty() ? null : s.find("users", field, c.p(field));
            if (user == null) throw new StubServer.Fail(0, "请先绑定手机号");
            return loggedIn(s, user, c.p("uuid"));
        });
        // bind a phone to the WeChat account (type-10 code): a known phone must give its password
        s.on("v1/5d7757d28d076", c -> {
            checkCode(s, c, "10");
            JsonObject user = userOfMobile(s, c.p("mobile"));
            if (user == null) {
                user = newUser(s, c.p("mobile"), c.p("password"));
                user.addProperty("user_nickname", c.p("nickName"));
                user.addProperty("head_img", c.p("avatarUrl"));
                user.addProperty("sex", c.p("gender"));
                user.addProperty("address", (c.p("province") + " " + c.p("city")).trim());
            } else if (!user.get("password").getAsString().equals(c.p("password"))) {
                throw new StubServer.Fail(0, "账号或密码错误");
            }
            user.addProperty("wx_unionid", c.p("unionId"));
            user.addProperty("open_id", c.p("openId"));
            return loggedIn(s, user, c.p("uuid"));
        });
        // register (type-1 code); the invite code names the inviter
        s.on("v1/5cad9f63e4f94", c -> {
            if (userOfMobile(s, c.p("mobile")) != null) throw new StubServer.Fail(0, "该手机号已注册");
            checkCode(s, c, "1");
            JsonObject user = newUser(s, c.p("mobile"), c.p("password"));
            JsonObject inviter = c.p("invite_code").isEmpty() ? null : s.find("users", "invite_code", c.p("invite_code"));
            if (inviter != null) user.addProperty("inviter", inviter.get("id").getAsInt());
            return loggedIn(s, user, c.p("uuid"));
        });
        // reset the password by SMS (type-2 code)
        s.on("v1/5caeeba9866aa", c -> {
            JsonObject user = knownMobile(s, c);
            checkCode(s, c, "2");
            user.addProperty("password", c.p("password"));
            return null;
        });
        // site config (CoufigBean)
        s.on("v1/5f802beb5cb06", c -> s.data.get("config"));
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
