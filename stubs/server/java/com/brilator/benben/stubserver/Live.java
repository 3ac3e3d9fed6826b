package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.brilator.benben.stubserver.Data.fail;
import static com.brilator.benben.stubserver.Data.str;

/**
 * Live rooms, recordings and bids: the viewer's lists and room and the anchor's rooms,
 * recordings and bids. Rooms: status 0 created, 1 live, 2 ended.
 */
public final class Live {

    /** The room socket's URL handed out with rooms; null: the stub's own RoomSocket. */
    public static String socketUrl;

    private Live() {
    }

    static boolean live(JsonObject room) {
        return Data.num(room, "status") == 1;
    }

    /** The newest room of the anchor (a master id) that is not ended, or null. */
    static JsonObject openRoom(StubServer s, String anchorId) {
        JsonObject found = null;
        for (JsonElement e : s.list("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "user_id").equals(anchorId) && Data.num(r, "status") != 2) found = r;
        }
        return found;
    }

    /** A room as a LiveBean row. */
    static JsonObject card(StubServer s, JsonObject room) {
        JsonObject m = s.find("masters", "master_id", str(room, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("title", str(room, "title"));
        o.addProperty("thumb", str(room, "thumb"));
        o.addProperty("users", String.valueOf(room.getAsJsonArray("viewers").size()));
        o.addProperty("nickname", m == null ? "" : str(m, "nickname"));
        o.addProperty("avatar", m == null ? "" : str(m, "avatar"));
        o.addProperty("user_id", str(room, "user_id"));
        o.addProperty("stream", str(room, "stream"));
        return o;
    }

    static JsonArray cards(StubServer s, JsonArray rooms) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rooms) out.add(card(s, e.getAsJsonObject()));
        return out;
    }

    /** A recording with its master's name and picture (VideoBean, PastVideoBean, HourBean fields). */
    static JsonObject recording(StubServer s, JsonObject rec) {
        JsonObject o = rec.deepCopy();
        JsonObject m = s.find("masters", "master_id", str(rec, "master_id"));
        for (String k : new String[]{"nickname", "avatar", "level", "intro"}) o.addProperty(k, m == null ? "" : str(m, k));
        o.addProperty("cnames", m == null ? "" : Masters.cnames(s, m));
        o.addProperty("url", str(rec, "video_id"));
        o.addProperty("click", str(rec, "click"));
        return o;
    }

    /** A bid with its recording (BiddingBean fields). */
    static JsonObject bid(StubServer s, JsonObject bid) {
        JsonObject rec = s.find("recordings", "aid", str(bid, "record_id"));
        JsonObject o = rec == null ? new JsonObject() : recording(s, rec);
        o.remove("aid");
        o.addProperty("vid", str(bid, "vid"));
        o.addProperty("record_id", str(bid, "record_id"));
        o.addProperty("price", str(bid, "price"));
        o.addProperty("expire_time", str(bid, "expire_time"));
        return o;
    }

    /** The caller's own recording by aid, or code 0 "录播不存在". */
    static JsonObject ownRecording(StubServer s, StubServer.Call c, String aid) {
        JsonObject rec = s.find("recordings", "aid", aid);
        if (rec == null || !str(rec, "master_id").equals(str(Data.me(s, c), "master_id"))) throw fail("录播不存在");
        return rec;
    }

    /** The handle a socket log-in sends: the caller in the anchor's room. */
    static JsonObject handle(StubServer.Call c, JsonObject room) {
        JsonObject h = new JsonObject();
        h.addProperty("uid", Data.num(c.user(), "id"));
        h.addProperty("roomnum", Data.num(room, "user_id"));
        h.addProperty("stream", str(room, "stream"));
        h.addProperty("token", str(c.user(), "user_token"));
        return h;
    }

    static String socket(StubServer s) {
        return socketUrl != null ? socketUrl : RoomSocket.url(s);
    }

    /**
     * Ends a room (the anchor's stop, or a test): records its duration and audience, stores its
     * recording, and answers {duration, users}. Ending an ended room answers its summary again.
     */
    public static JsonObject endRoom(StubServer s, JsonObject room) {
        if (Data.num(room, "status") != 2) {
            RoomSocket.send(s, str(room, "stream"), RoomSocket.message("CloseLive", "10", "4", "直播关闭"));
            long start = room.has("start_time") ? room.get("start_time").getAsLong() : Data.now();
            room.addProperty("duration", Data.now() - start);
            room.addProperty("status", 2);
            room.add("viewers", new JsonArray());
            JsonObject rec = new JsonObject();
            rec.addProperty("aid", Data.next(s, "recordings", "aid"));
            rec.addProperty("master_id", Data.num(room, "user_id"));
            rec.addProperty("title", str(room, "title"));
            rec.addProperty("thumb", str(room, "thumb"));
            rec.addProperty("duration", Data.num(room, "duration"));
            rec.addProperty("click", 0);
            rec.addProperty("video_id", "{base}videos/" + str(room, "stream") + ".mp4");
            rec.addProperty("create_time", Data.time(Data.now()));
            s.list("recordings").add(rec);
        }
        return summary(room);
    }

    static JsonObject summary(JsonObject room) {
        JsonObject o = new JsonObject();
        o.addProperty("duration", Data.num(room, "duration"));
        o.addProperty("users", String.valueOf(room.getAsJsonArray("audience").size()));
        return o;
    }

    /** The share card of a live room or a recording (or a bid's recording). */
    static JsonObject share(StubServer s, String type, String id) {
        JsonObject o = new JsonObject();
        String title;
        String content;
        String icon;
        if (type.equals("live")) {
            JsonObject room = openRoom(s, id);
            if (room == null) throw fail("直播已结束");
            JsonObject m = Data.master(s, id);
            title = str(room, "title");
            content = str(m, "nickname") + "正在直播";
            icon = str(room, "thumb");
        } else {
            JsonObject rec = s.find("recordings", "aid", id);
            JsonObject bid = s.find("bids", "vid", id);
            if (rec == null && bid != null) rec = s.find("recordings", "aid", str(bid, "record_id"));
            if (rec == null) throw fail("录播不存在");
            title = str(rec, "title");
            content = str(recording(s, rec), "nickname") + "的录播";
            icon = str(rec, "thumb");
        }
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("icon", icon);
        o.addProperty("url", "{base}page/share?type=" + type + "&id=" + id);
        o.addProperty("id", id);
        return o;
    }

    static void register(StubServer s) {
        for (JsonElement e : s.list("rooms")) {
            if (live(e.getAsJsonObject()) && !e.getAsJsonObject().has("start_time")) e.getAsJsonObject().addProperty("start_time", Data.now());
        }
        // live categories (bare list)
        s.on("v2/609b4b8231b50", c -> s.list("live_categories"));
        // rooms live now, by category
        s.on("v2/5fcb4bde8640a", c -> s.paged(cards(s, Data.filter(s.list("rooms"),
                r -> live(r) && (c.p("cid").isEmpty() || str(r, "cid").equals(c.p("cid"))))), c));
        // live rooms of the masters the caller follows
        s.on("v2/609d0101e854c", c -> s.paged(cards(s, Data.filter(s.list("rooms"),
                r -> live(r) && Data.followed(s, Data.uid(c), str(r, "user_id")))), c));
        // recordings of the masters the caller follows
        s.on("v2/609d0411d5e8b", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.reversed(s.list("recordings"))) {
                if (Data.followed(s, Data.uid(c), str(e.getAsJsonObject(), "master_id"))) out.add(recording(s, e.getAsJsonObject()));
            }
            return s.paged(out, c);
        });
        // bids of user_id, else of the caller, highest price first
        s.on("v2/609cc97b4da6e", c -> {
            String uid = c.p("user_id").isEmpty() ? Data.uid(c) : c.p("user_id");
            java.util.List<JsonObject> bids = new java.util.ArrayList<>();
            for (JsonElement e : s.list("bids")) if (str(e.getAsJsonObject(), "user_id").equals(uid)) bids.add(e.getAsJsonObject());
            bids.sort((a, b) -> Double.compare(Data.amount(str(b, "price")), Data.amount(str(a, "price"))));
            JsonArray out = new JsonArray();
            for (JsonObject b : bids) out.add(bid(s, b));
            return s.paged(out, c);
        });
        // enter an anchor's live room
        s.on("v2/5fc9fe5fc517d", c -> {
            c.user();
            JsonObject room = openRoom(s, c.p("user_id"));
            if (room == null || !live(room)) throw fail("直播已结束");
            JsonObject m = Data.master(s, c.p("user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("pass", Data.num(room, "pass"));
            o.addProperty("socket_url", socket(s));
            o.add("socket_handle", handle(c, room));
            o.addProperty("is_fllow", Data.followed(s, Data.uid(c), c.p("user_id")) ? 1 : 0);
            o.addProperty("light", room.get("light").getAsLong());
            o.addProperty("nickname", str(m, "nickname"));
            o.addProperty("avatar", str(m, "avatar"));
            JsonObject pull = new JsonObject();
            pull.addProperty("rtmp", "rtmp://127.0.0.1/live/" + str(room, "stream"));
            o.add("pull", pull);
            o.addProperty("user_id", Data.num(room, "user_id"));
            o.addProperty("stream", str(room, "stream"));
            o.addProperty("title", str(room, "title"));
            return o;
        });
        // viewers of a room in join order: {nums, list}
        s.on("v2/5fcb4f14a22d7", c -> {
            JsonObject room = s.find("rooms", "stream", c.p("stream"));
            if (room == null) throw fail("直播间不存在");
            JsonArray viewers = new JsonArray();
            for (JsonElement id : room.getAsJsonArray("viewers")) {
                JsonObject u = Data.user(s, id.getAsString());
                JsonObject v = new JsonObject();
                v.addProperty("id", id.getAsInt());
                v.addProperty("nickname", Data.nick(u));
                v.addProperty("headimgurl", Data.head(u));
                viewers.add(v);
            }
            int num = c.p("num").isEmpty() ? 20 : Integer.parseInt(c.p("num"));
            JsonArray page = new JsonArray();
            for (int i = (c.page() - 1) * num; i < viewers.size() && i < c.page() * num; i++) page.add(viewers.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("nums", viewers.size());
            o.add("list", page);
            o.add("data", page);
            return o;
        });
        // follow / unfollow a master; the master's fans move with it
        s.on("v2/6098a93411de5", c -> {
            JsonObject m = Data.master(s, c.p("master_id"));
            JsonObject f = Data.follow(s, Data.uid(c), c.p("master_id"));
            if (f != null) {
                s.list("follows").remove(f);
            } else {
                f = new JsonObject();
                f.addProperty("user_id", Data.num(c.user(), "id"));
                f.addProperty("master_id", Data.num(m, "master_id"));
                f.addProperty("create_time", Data.time(Data.now()));
                s.list("follows").add(f);
            }
            boolean now = Data.followed(s, Data.uid(c), c.p("master_id"));
            m.addProperty("fans", Data.num(m, "fans") + (now ? 1 : -1));
            JsonObject o = new JsonObject();
            o.addProperty("follow", now ? 1 : 0);
            o.addProperty("master_id", c.p("master_id"));
            return o;
        });
        // summary of an ended room
        s.on("v2/5fca03a9ccdbd", c -> {
            c.user();
            JsonObject room = s.find("rooms", "stream", c.p("stream"));
            if (room == null || Data.num(room, "status") != 2) throw new StubServer.Fail(2, "请显示默认页面");
            return summary(room);
        });
        // a recording to watch; counts a view
        s.on("v2/609cd04bbaa92", c -> {
            c.user();
            JsonObject rec = s.find("recordings", "aid", c.p("record_id"));
            if (rec == null) throw fail("录播不存在");
            rec.addProperty("click", Data.num(rec, "click") + 1);
            return recording(s, rec);
        });
        // share card: live, video here; other types (master, index) to the route registered before
        StubServer.Endpoint earlier = s.endpoint("v2/share_info");
        s.on("v2/share_info", c -> {
            String type = c.p("type");
            if (type.equals("live") || type.equals("video")) return share(s, type, c.p("id"));
            if (earlier == null) throw fail("分享类型错误");
            return earlier.handle(c);
        });

        // ---- anchor side ----
        // open a room: status 0 until the push starts
        s.on("v2/5fc9faf641df6", c -> {
            JsonObject m = Data.me(s, c);
            if (c.p("title").isEmpty() || c.p("thumb").isEmpty() || c.p("cid").isEmpty()) throw fail("参数错误");
            JsonObject old = openRoom(s, str(m, "master_id"));
            if (old != null) endRoom(s, old);
            JsonObject room = new JsonObject();
            room.addProperty("id", s.nextId("rooms"));
            room.addProperty("user_id", Data.num(m, "master_id"));
            room.addProperty("stream", str(m, "master_id") + "_" + System.currentTimeMillis());
            room.addProperty("title", c.p("title"));
            room.addProperty("thumb", Data.upload(s, c.p("thumb")));
            room.addProperty("cid", c.p("cid"));
            room.addProperty("pass", c.p("pass").isEmpty() ? 0 : Integer.parseInt(c.p("pass")));
            room.addProperty("status", 0);
            room.addProperty("light", 0);
            room.add("viewers", new JsonArray());
            room.add("audience", new JsonArray());
            s.list("rooms").add(room);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", str(room, "user_id"));
            o.addProperty("stream", str(room, "stream"));
            o.addProperty("title", str(room, "title"));
            o.addProperty("thumb", str(room, "thumb"));
            o.addProperty("intro", str(m, "intro"));
            o.addProperty("nickname", str(m, "nickname"));
            o.addProperty("avatar", str(m, "avatar"));
            JsonObject push = new JsonObject();
            push.addProperty("cdn", "rtmp");
            push.addProperty("app_name", "live");
            push.addProperty("push_server", "rtmp://127.0.0.1/live");
            push.addProperty("push_code", str(room, "stream"));
            push.addProperty("rtmp", "rtmp://127.0.0.1/live/" + str(room, "stream"));
            o.add("push", push);
            o.addProperty("socket_url", socket(s));
            o.add("socket_handle", handle(c, room));
            return o;
        });
        // the push started: the anchor's newest open room goes live
        s.on("v2/5fc9fd907ae13", c -> {
            JsonObject room = openRoom(s, str(Data.me(s, c), "master_id"));
            if (room == null) throw fail("直播间不存在");
            if (c.p("status").equals("1") && !live(room)) {
                room.addProperty("status", 1);
                room.addProperty("start_time", Data.now());
            }
            return null;
        });
        // stop the room: recording stored, summary back
        s.on("v2/5fca021761cda", c -> {
            JsonObject room = s.find("rooms", "stream", c.p("stream"));
            if (room == null || !str(room, "user_id").equals(str(Data.me(s, c), "master_id"))) throw new StubServer.Fail(2, "请显示默认页面");
            return endRoom(s, room);
        });
        // a user's recordings, newest first
        s.on("v2/6073ff1c3ccdf", c -> {
            String mid = Data.masterIdOf(s, c.p("user_id").isEmpty() ? Data.uid(c) : c.p("user_id"));
            return s.paged(StubServer.reversed(Data.filter(s.list("recordings"), r -> str(r, "master_id").equals(mid))), c);
        });
        // delete the caller's listed recordings
        s.on("v2/609ccc28f1d74", c -> {
            for (String aid : Data.ids(c.p("record_id"))) s.list("recordings").remove(ownRecording(s, c, aid));
            return null;
        });
        // the caller's recordings to bid on
        s.on("v2/609ce1bb16526", c -> {
            JsonArray out = new JsonArray();
            String mid = str(Data.me(s, c), "master_id");
            for (JsonElement e : StubServer.reversed(Data.filter(s.list("recordings"), r -> str(r, "master_id").equals(mid)))) {
                JsonObject r = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("aid", Data.num(r, "aid"));
                o.addProperty("title", str(r, "title"));
                o.addProperty("thumb", str(r, "thumb"));
                out.add(o);
            }
            return s.paged(out, c);
        });
        // the price of a bid of num on one's own recording
        s.on("v2/609ce9c40ea75", c -> {
            ownRecording(s, c, c.p("record_id"));
            JsonObject o = new JsonObject();
            o.addProperty("price", Data.money(Data.amount(c.p("num"))));
            o.addProperty("record_id", c.p("record_id"));
            o.addProperty("num", c.p("num"));
            return o;
        });
        // a bid's detail
        s.on("v2/609cde1d8dda6", c -> {
            JsonObject b = s.find("bids", "vid", c.p("vid"));
            if (b == null) throw fail("竞价不存在");
            JsonObject full = bid(s, b);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"title", "thumb", "price", "expire_time"}) o.addProperty(k, str(full, k));
            JsonArray files = new JsonArray();
            JsonObject file = new JsonObject();
            file.addProperty("uri", str(full, "video_id"));
            files.add(file);
            o.add("files", files);
            return o;
        });
    }
}
