package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The stub server's user home: home page, masters and their categories, reviews, matching, gift coupons. */
final class Home {

    private Home() {
    }

    /** The banners of a position, as {thumb, href, name}. */
    static JsonArray ads(StubServer s, String typeid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("banners", "typeid", typeid)) out.add(StubServer.pick(e.getAsJsonObject(), "thumb", "href", "name"));
        return out;
    }

    /** Category names of comma-separated aids, comma-separated. */
    static String cnames(StubServer s, String cids) {
        List<String> names = new ArrayList<>();
        for (String aid : cids.split(",")) {
            JsonObject cate = aid.isEmpty() ? null : s.find("categories", "aid", aid.trim());
            if (cate != null) names.add(cate.get("name").getAsString());
        }
        return String.join(",", names);
    }

    /** A master as the lists show it (MasterBean). */
    static JsonObject masterRow(StubServer s, JsonObject m) {
        JsonObject row = StubServer.pick(m, "master_id", "avatar", "level", "nickname", "market_price", "score", "intro", "click", "orders", "fans");
        row.addProperty("cnames", cnames(s, m.get("cids").getAsString()));
        return row;
    }

    /** True when the master serves one of the categories (a top category counts for its children). */
    static boolean serves(StubServer s, JsonObject m, List<String> aids) {
        for (String cid : m.get("cids").getAsString().split(",")) {
            JsonObject cate = s.find("categories", "aid", cid);
            if (aids.contains(cid) || (cate != null && aids.contains(cate.get("pid").getAsString()))) return true;
        }
        return false;
    }

    /** A review with its user and master (MasterCommentBean.DataBean / ShaiDanDetailsBean). */
    static JsonObject review(StubServer s, JsonObject r) {
        JsonObject row = StubServer.pick(r, "aid", "order_sn", "master_id", "cname", "content", "score", "atlas", "tags", "create_time");
        JsonObject user = s.find("users", "id", r.get("user_id").getAsString());
        row.addProperty("head_img", user == null ? "" : user.get("head_img").getAsString());
        row.addProperty("user_nickname", user == null ? "" : user.get("user_nickname").getAsString());
        JsonObject master = s.find("masters", "master_id", r.get("master_id").getAsString());
        if (master != null) {
            row.add("avatar", master.get("avatar"));
            row.add("nickname", master.get("nickname"));
            row.addProperty("cnames", cnames(s, master.get("cids").getAsString()));
        }
        return row;
    }

    static void register(StubServer s) {
        // home: ads, top categories, recommended masters by score
        s.on("v2/60988a357d1c6", c -> {
            JsonObject home = new JsonObject();
            home.add("ads", ads(s, "1"));
            JsonArray cates = new JsonArray();
            for (JsonElement e : s.where("categories", "pid", "0")) cates.add(StubServer.pick(e.getAsJsonObject(), "aid", "name", "thumb"));
            home.add("cates", cates);
            List<JsonObject> masters = new ArrayList<>();
            for (JsonElement e : s.where("masters", "recommended", "1")) masters.add(e.getAsJsonObject());
            masters.sort(Comparator.comparingInt((JsonObject m) -> m.get("score").getAsInt()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject m : masters) rows.add(masterRow(s, m));
            home.add("masters", rows);
            return home;
        });
        // reviews on home, newest first
        s.on("v2/6096538d24f0a", c -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : StubServer.reversed(s.list("comments"))) all.add(review(s, e.getAsJsonObject()));
            return s.paged(all, c);
        });
        // one review, by aid or (aid 0) by order_sn
        s.on("v2/609662025ee6b", c -> {
            boolean byAid = !c.p("aid").isEmpty() && !"0".equals(c.p("aid"));
            JsonObject r = byAid ? s.find("comments", "aid", c.p("aid")) : s.find("comments", "order_sn", c.p("order_sn"));
            if (r == null) throw new StubServer.Fail(0, "评价不存在");
            return review(s, r);
        });
        // masters: keyword in nickname or phone, category (or its children), latest match, sorted
        s.on("v2/608a564500bbe", c -> {
            String keyword = c.p("keyword");
            List<String> cids = null;
            if (!c.p("cid").isEmpty()) cids = Arrays.asList(c.p("cid"));
            if ("1".equals(c.p("is_like"))) cids = Arrays.asList(latestMatch(s, c).split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("masters")) {
                JsonObject m = e.getAsJsonObject();
                if (!keyword.isEmpty() && !m.get("nickname").getAsString().contains(keyword) && !m.get("mobile").getAsString().contains(keyword)) continue;
                if (cids != null && !serves(s, m, cids)) continue;
                found.add(m);
            }
            Comparator<JsonObject> order = null;
            if ("price".equals(c.p("order_bay"))) order = Comparator.comparingDouble(m -> m.get("market_price").getAsDouble());
            if ("level".equals(c.p("order_bay"))) order = Comparator.comparingInt(m -> m.get("level_rank").getAsInt());
            if (order != null) found.sort("deac".equals(c.p("order_way")) ? order.reversed() : order);
            JsonArray rows = new JsonArray();
            for (JsonObject m : found) rows.add(masterRow(s, m));
            return s.paged(rows, c);
        });
        // category tree (bare list)
        s.on("v2/608a568ad2440", c -> {
            JsonArray tree = new JsonArray();
            for (JsonElement e : s.where("categories", "pid", "0")) {
                JsonObject top = StubServer.pick(e.getAsJsonObject(), "aid", "name");
                JsonArray child = new JsonArray();
                for (JsonElement k : s.where("categories", "pid", top.get("aid").getAsString())) child.add(StubServer.pick(k.getAsJsonObject(), "aid", "name"));
                top.add("child", child);
                tree.add(top);
            }
            return tree;
        });
        // match masters by categories: kept as the user's latest match
        s.on("v2/611df555be2e0", c -> {
            if (c.p("cids").isEmpty()) throw new StubServer.Fail(0, "请选择分类");
            JsonObject match = new JsonObject();
            match.addProperty("user_id", c.user().get("id").getAsInt());
            match.addProperty("cids", c.p("cids"));
            match.addProperty("create_time", StubServer.now());
            s.list("matches").add(match);
            c.msg = "匹配成功";
            return null;
        });
        // gift coupons the user has not claimed, at most number (bare list)
        s.on("v1/5d81ea9110809", c -> {
            int number = c.p("number").isEmpty() ? 1 : Integer.parseInt(c.p("number"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (out.size() < number && claimed(s, c.user(), coupon.get("id").getAsString()) == null) {
                    out.add(StubServer.pick(coupon, "id", "coupon_name", "money"));
                }
            }
            return out;
        });
        // claim a gift coupon
        s.on("v1/5d8f00ee67072", c -> {
            JsonObject coupon = s.find("coupons", "id", c.p("cid"));
            if (coupon == null) throw new StubServer.Fail(0, "优惠券不存在");
            if (claimed(s, c.user(), c.p("cid")) != null) throw new StubServer.Fail(0, "已领取");
            JsonObject mine = coupon.deepCopy();
            mine.addProperty("id", s.nextId("user_coupons"));
            mine.addProperty("cid", coupon.get("id").getAsInt());
            mine.addProperty("user_id", c.user().get("id").getAsInt());
            mine.addProperty("status", 1);
            s.list("user_coupons").add(mine);
            c.msg = "领取成功";
            return null;
        });
        // hot masters: the 8 most clicked (bare list of {nickname})
        s.on("v2/search_hot_masters", c -> {
            List<JsonObject> masters = new ArrayList<>();
            for (JsonElement e : s.list("masters")) masters.add(e.getAsJsonObject());
            masters.sort(Comparator.comparingInt((JsonObject m) -> m.get("click").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject m : masters.subList(0, Math.min(8, masters.size()))) out.add(StubServer.pick(m, "nickname"));
            return out;
        });
    }

    /** The cids of the latest match: the caller's, or anyone's for a guest; "" when none. */
    static String latestMatch(StubServer s, StubServer.Call c) {
        for (JsonElement e : StubServer.reversed(s.list("matches"))) {
            JsonObject m = e.getAsJsonObject();
            if (c.user == null || m.get("user_id").getAsString().equals(c.user.get("id").getAsString())) return m.get("cids").getAsString();
        }
        return "";
    }

    static JsonObject claimed(StubServer s, JsonObject user, String cid) {
        for (JsonElement e : s.where("user_coupons", "user_id", user.get("id").getAsString())) {
            if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) return e.getAsJsonObject();
        }
        return null;
    }
}
