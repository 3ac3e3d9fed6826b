package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.brilator.benben.stubserver.Data.fail;
import static com.brilator.benben.stubserver.Data.str;

/**
 * Masters and consult orders: profile, follows, report, orders of both sides and reviews, and
 * the master's own dashboard, profile, video upload, fans and prices. Orders: status 0 unpaid,
 * 2 in progress, 3 to evaluate, 4 done, -1 cancelled.
 */
final class Masters {

    /** Uploaded videos' bytes by URL. */
    static final java.util.Map<String, byte[]> VIDEOS = new java.util.concurrent.ConcurrentHashMap<>();

    private Masters() {
    }

    /** The master's category names: its cnames, else the names of its cids. */
    static String cnames(StubServer s, JsonObject m) {
        if (!str(m, "cnames").isEmpty()) return str(m, "cnames");
        List<String> names = new ArrayList<>();
        for (String cid : Data.ids(str(m, "cids"))) {
            JsonObject cate = s.find("categories", "aid", cid);
            if (cate != null) names.add(str(cate, "name"));
        }
        return String.join(",", names);
    }

    static JsonArray services(StubServer s, String masterId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.filter(s.list("services"), v -> str(v, "master_id").equals(masterId))) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.remove("master_id");
            out.add(v);
        }
        return out;
    }

    static JsonObject service(StubServer s, String masterId, String cid) {
        for (JsonElement e : s.list("services")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "master_id").equals(masterId) && str(v, "cid").equals(cid)) return v;
        }
        return null;
    }

    /** A master as a list row (MyAttentionBean.DataBean). */
    static JsonObject row(StubServer s, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"master_id", "avatar", "level", "nickname", "score", "intro"}) o.add(k, m.get(k));
        o.addProperty("cnames", cnames(s, m));
        return o;
    }

    /** An order as both sides see it (ConsultOrderDetBean, DivinationHomeOrderBean). */
    static JsonObject view(StubServer s, JsonObject order) {
        JsonObject o = new JsonObject();
        JsonObject m = s.find("masters", "master_id", str(order, "master_id"));
        if (m != null) {
            for (String k : new String[]{"avatar", "nickname", "level", "score", "intro"}) o.add(k, m.get(k));
            o.addProperty("cnames", cnames(s, m));
        }
        JsonObject u = Data.user(s, str(order, "user_id"));
        o.addProperty("head_img", Data.head(u));
        o.addProperty("user_nickname", Data.nick(u));
        for (String k : new String[]{"order_sn", "cname", "order_money", "coupon_money", "payable_money", "create_time",
                "pay_status", "pay_type", "pay_time", "order_status", "cancel_time", "group_id", "reason"}) {
            o.add(k, order.get(k));
        }
        return o;
    }

    /** The consult order of that sn the caller sees on its side ("user" or "master"), or "订单不存在". */
    static JsonObject order(StubServer s, StubServer.Call c, String sn, String side) {
        JsonObject order = s.find("orders", "order_sn", sn);
        if (order == null || !sees(s, c, order, side)) throw fail("订单不存在");
        return order;
    }

    static boolean sees(StubServer s, StubServer.Call c, JsonObject order, String side) {
        if (side.equals("user")) return str(order, "user_id").equals(Data.uid(c)) && Data.num(order, "hidden_user") == 0;
        JsonObject m = s.find("masters", "user_id", Data.uid(c));
        return m != null && str(order, "master_id").equals(str(m, "master_id")) && Data.num(order, "hidden_master") == 0;
    }

    /** The caller's order on either side. */
    static JsonObject either(StubServer s, StubServer.Call c, String sn) {
        JsonObject order = s.find("orders", "order_sn", sn);
        if (order == null || !(sees(s, c, order, "user") || sees(s, c, order, "master"))) throw fail("订单不存在");
        return order;
    }

    static JsonObject list(StubServer s, StubServer.Call c, String side) {
        String status = c.p("order_status");
        String key = c.p("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Data.num(o, "order_type") != 17 || !sees(s, c, o, side)) continue;
            int st = Data.num(o, "order_status");
            if (status.equals("unpay") ? st != 0 : !status.isEmpty() && !status.equals("all") && !status.equals(String.valueOf(st))) continue;
            JsonObject v = view(s, o);
            if (!key.isEmpty() && !(str(v, "order_sn").contains(key) || str(v, "cname").contains(key) || str(v, "user_nickname").contains(key))) continue;
            rows.add(v);
        }
        rows.sort((a, b) -> time(s, b) != time(s, a) ? Long.compare(time(s, b), time(s, a)) : str(b, "order_sn").compareTo(str(a, "order_sn")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return s.paged(out, c);
    }

    private static long time(StubServer s, JsonObject view) {
        return s.find("orders", "order_sn", str(view, "order_sn")).get("create_ts").getAsLong();
    }

    static void status(JsonObject order, int from, int to) {
        if (Data.num(order, "order_status") != from) throw fail("订单状态错误");
        order.addProperty("order_status", to);
    }

    static void hide(JsonObject order, String field) {
        int st = Data.num(order, "order_status");
        if (st != -1 && st != 4) throw fail("订单状态错误");
        order.addProperty(field, 1);
    }

    /** A new unpaid order of the caller; cancel_time = create + 900 s. */
    static JsonObject newOrder(StubServer s, StubServer.Call c, int type, double money) {
        JsonObject o = new JsonObject();
        int id = s.nextId("orders");
        long now = Data.now();
        o.addProperty("id", id);
        o.addProperty("order_sn", "SN" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id);
        o.addProperty("order_type", type);
        o.addProperty("user_id", Data.num(c.user(), "id"));
        o.addProperty("order_money", Data.money(money));
        o.addProperty("coupon_money", "0.00");
        o.addProperty("payable_money", Data.money(money));
        o.addProperty("order_status", 0);
        o.addProperty("pay_status", 0);
        o.addProperty("pay_type", "");
        o.addProperty("pay_time", "");
        o.addProperty("create_ts", now);
        o.addProperty("create_time", Data.time(now));
        o.addProperty("cancel_time", now + 900);
        o.addProperty("group_id", "consult_" + str(o, "order_sn"));
        o.addProperty("reason", "");
        s.list("orders").add(o);
        return o;
    }

    /** Seed orders give "ago" (seconds before start) instead of times; seed media joins its master. */
    static void seed(StubServer s) {
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("ago")) continue;
            long at = Data.now() - o.remove("ago").getAsLong();
            o.addProperty("create_ts", at);
            o.addProperty("create_time", Data.time(at));
            o.addProperty("cancel_time", at + 900);
            if (Data.num(o, "pay_status") == 1) o.addProperty("pay_time", Data.time(at + 60));
            o.addProperty("group_id", "consult_" + str(o, "order_sn"));
        }
        for (JsonElement e : s.list("master_media")) {
            JsonObject media = e.getAsJsonObject();
            JsonObject m = s.find("masters", "master_id", str(media, "master_id"));
            if (m != null) for (String k : media.keySet()) m.add(k, media.get(k));
        }
    }

    static String today() {
        return Data.time(Data.now()).substring(0, 10);
    }

    static void register(StubServer s) {
        seed(s);
        // a master's profile; is_fllow for the caller when a token comes along
        s.on("v2/master_details", c -> {
            JsonObject m = Data.master(s, c.p("master_id"));
            JsonObject o = m.deepCopy();
            o.addProperty("cnames", cnames(s, m));
            o.addProperty("is_fllow", c.user != null && Data.followed(s, Data.uid(c), str(m, "master_id")) ? 1 : 0);
            if (!o.has("picture")) o.addProperty("picture", "");
            if (!o.has("video")) o.addProperty("video", "");
            o.add("services", services(s, str(m, "master_id")));
            JsonArray comments = new JsonArray();
            for (JsonElement e : StubServer.reversed(Data.filter(s.list("comments"), r -> str(r, "master_id").equals(str(m, "master_id"))))) {
                JsonObject r = e.getAsJsonObject();
                JsonObject u = Data.user(s, str(r, "user_id"));
                JsonObject v = new JsonObject();
                v.addProperty("head_img", Data.head(u));
                v.addProperty("user_nickname", Data.nick(u));
                for (String k : new String[]{"cname", "create_time", "content", "tags"}) v.addProperty(k, str(r, k));
                comments.add(v);
            }
            o.add("comment", comments);
            return o;
        });
        // the caller's followed masters, newest follow first
        s.on("v2/my_attention", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.reversed(Data.filter(s.list("follows"), f -> str(f, "user_id").equals(Data.uid(c))))) {
                JsonObject m = s.find("masters", "master_id", str(e.getAsJsonObject(), "master_id"));
                if (m != null) out.add(row(s, m));
            }
            return s.paged(out, c);
        });
        // report (only the text is sent)
        s.on("v2/master_report", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId("reports"));
            r.addProperty("user_id", Data.num(c.user(), "id"));
            r.addProperty("master_id", Data.toInt(c.p("master_id")));
            r.addProperty("comment", c.p("comment"));
            r.addProperty("create_time", Data.time(Data.now()));
            s.list("reports").add(r);
            return null;
        });
        // order detail: generic by type, user side, master side
        s.on("v1/5d88ab98cbb1f", c -> view(s, either(s, c, c.p("order_sn"))));
        s.on("v2/609897f93a667", c -> view(s, order(s, c, c.p("order_sn"), "user")));
        s.on("v2/6098db420a003", c -> view(s, order(s, c, c.p("order_sn"), "master")));
        // order lists of each side
        s.on("v2/60988f2969211", c -> list(s, c, "user"));
        s.on("v2/6098da3987949", c -> list(s, c, "master"));
        // cancel reasons of a side (1 user, 2 master)
        s.on("v2/6098e783b7eed", c -> {
            JsonObject reasons = s.data.getAsJsonObject("cancel_reasons");
            if (!reasons.has(c.p("type"))) throw fail("参数错误");
            return reasons.get(c.p("type"));
        });
        s.on("v2/60989ce8a3f3d", c -> {
            JsonObject order = either(s, c, c.p("order_sn"));
            status(order, 0, -1);
            order.addProperty("reason", c.p("reason"));
            return null;
        });
        s.on("v2/60989b87ae3e9", c -> {
            status(either(s, c, c.p("order_sn")), 2, 3);
            return null;
        });
        s.on("v2/60989f3687869", c -> {
            hide(order(s, c, c.p("order_sn"), "user"), "hidden_user");
            return null;
        });
        s.on("v2/6098de013fe97", c -> {
            hide(order(s, c, c.p("order_sn"), "master"), "hidden_master");
            return null;
        });
        // review tags (bare list)
        s.on("v2/609a417f64803", c -> s.list("evaluate_tags"));
        // review of an order to evaluate: stored as the master's comment, order done
        s.on("v2/60963bff09e42", c -> {
            JsonObject order = order(s, c, c.p("order_sn"), "user");
            status(order, 3, 4);
            JsonObject r = new JsonObject();
            r.addProperty("aid", Data.next(s, "comments", "aid"));
            r.addProperty("order_sn", str(order, "order_sn"));
            r.addProperty("user_id", Data.num(order, "user_id"));
            r.addProperty("master_id", Data.num(order, "master_id"));
            r.addProperty("cname", str(order, "cname"));
            r.addProperty("content", c.p("content"));
            r.addProperty("score", Data.toInt(c.p("score")));
            r.add("atlas", new JsonArray());
            r.addProperty("tags", c.p("tags"));
            r.addProperty("create_time", Data.time(Data.now()));
            s.list("comments").add(r);
            return null;
        });

        // ---- the master's own side ----
        // dashboard and profile
        s.on("v2/60b6ff10d1fa8", c -> {
            JsonObject m = Data.me(s, c);
            JsonObject o = m.deepCopy();
            o.addProperty("fans", String.valueOf(Data.num(m, "fans")));
            JsonObject w = Data.wallet(s, Data.uid(c));
            o.addProperty("user_money", str(w, "user_money"));
            o.addProperty("user_virtual_money", str(w, "user_virtual_money"));
            o.addProperty("live_record", Data.filter(s.list("rooms"), r -> str(r, "user_id").equals(str(m, "master_id"))).size());
            o.addProperty("live_video", Data.filter(s.list("recordings"), r -> str(r, "master_id").equals(str(m, "master_id"))).size());
            int count = 0;
            double paid = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!str(order, "master_id").equals(str(m, "master_id")) || !str(order, "create_time").startsWith(today())) continue;
                count++;
                if (Data.num(order, "pay_status") == 1) paid += Data.amount(str(order, "payable_money"));
            }
            o.addProperty("today_order_count", String.valueOf(count));
            o.addProperty("today_order_money", Data.money(paid));
            o.addProperty("today_distribution_users", String.valueOf(Data.filter(s.list("users"),
                    u -> str(u, "inviter").equals(Data.uid(c)) && str(u, "create_time").startsWith(today())).size()));
            double promo = 0;
            for (JsonElement e : Data.filter(s.list("promotions"), p -> str(p, "user_id").equals(Data.uid(c)) && str(p, "create_time").startsWith(today()))) {
                promo += Data.amount(str(e.getAsJsonObject(), "money"));
            }
            o.addProperty("today_distribution_money", Data.money(promo));
            if (!o.has("picture")) o.addProperty("picture", "");
            if (!o.has("video")) o.addProperty("video", "");
            return o;
        });
        // edit the master profile: upload ids become URLs; a picture clears the video and back
        s.on("v2/60ab56d4340ac", c -> {
            JsonObject m = Data.me(s, c);
            if (!c.p("nickname").isEmpty()) m.addProperty("nickname", c.p("nickname"));
            if (!c.p("avatar").isEmpty() && !c.p("avatar").equals("null")) m.addProperty("avatar", Data.upload(s, c.p("avatar")));
            if (c.params.containsKey("intro")) m.addProperty("intro", c.p("intro"));
            if (Data.toInt(c.p("picture")) > 0) {
                m.addProperty("picture", Data.upload(s, c.p("picture")));
                m.addProperty("video", "");
            } else if (Data.toInt(c.p("video")) > 0) {
                JsonObject v = s.find("videos", "id", c.p("video"));
                m.addProperty("video", v == null ? "" : str(v, "path"));
                m.addProperty("picture", "");
            }
            return null;
        });
        // sign a video upload; a known file answers its stored id instead
        s.on("v1/5f432f5063d66", c -> {
            c.user();
            JsonObject known = s.find("videos", "md5", c.p("filemd5"));
            if (known != null && !c.p("filemd5").isEmpty()) {
                JsonObject id = new JsonObject();
                id.addProperty("id", str(known, "id"));
                throw new StubServer.Fail(0, "视频已存在", id);
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("signature", UUID.randomUUID().toString().replace("-", ""));
            sign.addProperty("expire", Data.now() + 3600);
            sign.addProperty("md5", c.p("filemd5"));
            sign.addProperty("user_id", Data.num(c.user(), "id"));
            s.list("oss_signs").add(sign);
            JsonObject ali = new JsonObject();
            ali.addProperty("accessid", "stub");
            ali.addProperty("policy", "stub-policy");
            ali.addProperty("signature", str(sign, "signature"));
            ali.addProperty("dir", "video/");
            ali.addProperty("expire", str(sign, "expire"));
            ali.addProperty("callback", "");
            JsonObject o = new JsonObject();
            o.addProperty("host", "{base}oss/upload");
            o.add("aliyunData", ali);
            return o;
        });
        // the upload host: a valid signature stores the video; a GET of its path returns it
        s.raw("oss/", (ex, c) -> {
            String path = ex.getRequestURI().getPath().substring(1);
            if (!path.equals("oss/upload")) {
                byte[] video = VIDEOS.get(s.baseUrl() + path);
                s.send(ex, video == null ? 404 : 200, "video/mp4", video == null ? new byte[0] : video);
                return;
            }
            JsonObject sign = s.find("oss_signs", "signature", c.p("signature"));
            if (sign == null || sign.get("expire").getAsLong() < Data.now() || !c.files.containsKey("file")) {
                s.send(ex, 403, "text/plain", "Forbidden".getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
            s.list("oss_signs").remove(sign);
            JsonObject v = new JsonObject();
            int id = s.nextId("videos");
            v.addProperty("id", String.valueOf(id));
            v.addProperty("name", c.p("key"));
            v.addProperty("path", s.baseUrl() + "oss/" + c.p("key"));
            v.addProperty("md5", str(sign, "md5"));
            v.addProperty("user_id", Data.num(sign, "user_id"));
            v.addProperty("size", c.files.get("file").get(0).length);
            s.list("videos").add(v);
            VIDEOS.put(str(v, "path"), c.files.get("file").get(0));
            JsonObject data = new JsonObject();
            for (String k : new String[]{"id", "path", "name"}) data.add(k, v.get(k));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("msg", "上传成功");
            reply.add("data", data);
            s.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // the master's fans, newest first
        s.on("v2/6098d94cb524a", c -> {
            String mid = str(Data.me(s, c), "master_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.reversed(Data.filter(s.list("follows"), f -> str(f, "master_id").equals(mid)))) {
                JsonObject u = Data.user(s, str(e.getAsJsonObject(), "user_id"));
                JsonObject o = new JsonObject();
                o.addProperty("user_nickname", Data.nick(u));
                o.addProperty("head_img", Data.head(u));
                o.addProperty("create_time", str(e.getAsJsonObject(), "create_time"));
                out.add(o);
            }
            return s.paged(out, c);
        });
        // the master's services (bare list) and a price change
        s.on("v2/609e2a81cd85b", c -> services(s, str(Data.me(s, c), "master_id")));
        s.on("v2/609e2abd8d611", c -> {
            JsonObject v = service(s, str(Data.me(s, c), "master_id"), c.p("cid"));
            if (v == null) throw fail("服务不存在");
            v.addProperty("price", c.p("price"));
            return null;
        });
    }
}
