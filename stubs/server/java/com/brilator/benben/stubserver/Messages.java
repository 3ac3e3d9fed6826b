package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.brilator.benben.stubserver.Data.fail;
import static com.brilator.benben.stubserver.Data.str;

/**
 * The message centre: message categories, the user's messages by type, platform
 * notices (category 2; category 1 the service centre's questions) with per-user hiding. Messages
 * and notices share one id sequence, so one delete call serves both.
 */
final class Messages {

    private Messages() {
    }

    /** The caller's messages (of a type), oldest first by create_time. */
    static JsonArray mine(StubServer s, StubServer.Call c, String type) {
        java.util.List<JsonElement> rows = new java.util.ArrayList<>();
        for (JsonElement e : s.where("messages", "user_id", Data.uid(c))) {
            if (type == null || str(e.getAsJsonObject(), "msgtype").equals(type)) rows.add(e);
        }
        rows.sort(java.util.Comparator.comparing(e -> str(e.getAsJsonObject(), "create_time")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static boolean hidden(StubServer.Call c, JsonObject notice) {
        return c.user != null && notice.has("hidden_for") && notice.getAsJsonArray("hidden_for").contains(c.user.get("id"));
    }

    /** The category's notices the caller has not deleted, newest first. */
    static JsonArray notices(StubServer s, StubServer.Call c, String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.reversed(s.where("notices", "category_id", category))) {
            if (!hidden(c, e.getAsJsonObject())) out.add(notice(e.getAsJsonObject()));
        }
        return out;
    }

    static JsonObject notice(JsonObject n) {
        JsonObject o = StubServer.pick(n, "id", "category_id", "title", "body", "img_url", "add_time");
        o.add("create_time", n.get("add_time"));
        return o;
    }

    static void register(StubServer s) {
        // categories with the caller's unread count and newest message (bare list)
        s.on("v1/5d67ac9454d53", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("msg_categories")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                JsonArray msgs = mine(s, c, str(o, "msg_type"));
                o.addProperty("new_msg_num", Data.filter(msgs, m -> Data.num(m, "is_read") == 0).size());
                JsonArray newest = new JsonArray();
                if (msgs.size() > 0) newest.add(StubServer.pick(msgs.get(msgs.size() - 1).getAsJsonObject(), "content", "create_time"));
                o.add("new_msg", newest);
                out.add(o);
            }
            return out;
        });
        // the newest notice of a category
        s.on("v1/60becd7f4ea9c", c -> {
            JsonArray all = notices(s, c, c.p("category_id"));
            return all.size() == 0 ? null : StubServer.pick(all.get(0).getAsJsonObject(), "id", "title", "create_time");
        });
        // all the caller's messages read
        s.on("v1/5ff58a95ddc0b", c -> {
            for (JsonElement e : mine(s, c, null)) e.getAsJsonObject().addProperty("is_read", 1);
            return null;
        });
        // notices of a category (page object)
        s.on("v1/5d648c8d37977", c -> s.paged(notices(s, c, c.p("category_id")), c));
        // the caller's messages of a type, newest first
        s.on("v1/5cc56966e9287", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.reversed(mine(s, c, c.p("msgtype")))) {
                JsonObject o = StubServer.pick(e.getAsJsonObject(), "id", "title", "content", "from", "create_time", "thumb", "is_read");
                o.add("msg_type", e.getAsJsonObject().get("msgtype"));
                out.add(o);
            }
            return s.paged(out, c);
        });
        // delete one of the caller's messages, or hide a notice for the caller
        s.on("v1/5cc56bffbfe7a", c -> {
            JsonObject msg = s.find("messages", "id", c.p("id"));
            JsonObject notice = s.find("notices", "id", c.p("id"));
            if (msg != null && str(msg, "user_id").equals(Data.uid(c))) {
                s.list("messages").remove(msg);
            } else if (notice != null && !hidden(c, notice)) {
                if (!notice.has("hidden_for")) notice.add("hidden_for", new JsonArray());
                notice.getAsJsonArray("hidden_for").add(c.user().get("id"));
            } else {
                throw fail("消息不存在");
            }
            c.msg = "删除成功";
            return null;
        });
        // one notice
        s.on("v1/5d64a46459991", c -> {
            JsonObject n = s.find("notices", "id", c.p("id"));
            if (n == null || hidden(c, n)) throw fail("消息不存在");
            return notice(n);
        });
    }
}
