package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.brilator.benben.stubserver.Data.fail;
import static com.brilator.benben.stubserver.Data.str;

/** The user's coupons and shipping addresses. */
final class Coupons {

    private Coupons() {
    }

    static final String[] ADDRESS = {"name", "mobile", "province", "city", "district", "address", "is_default", "label_name"};

    static JsonArray addresses(StubServer s, StubServer.Call c) {
        return s.where("addresses", "user_id", Data.uid(c));
    }

    /** The caller's address of that id, or "地址不存在". */
    static JsonObject address(StubServer s, StubServer.Call c, String id) {
        for (JsonElement e : addresses(s, c)) if (str(e.getAsJsonObject(), "address_id").equals(id)) return e.getAsJsonObject();
        throw fail("地址不存在");
    }

    /** Makes that address the only default one. */
    static void makeDefault(StubServer s, StubServer.Call c, JsonObject address) {
        for (JsonElement e : addresses(s, c)) e.getAsJsonObject().addProperty("is_default", "0");
        address.addProperty("is_default", "1");
    }

    /** Stores the form's fields on the address; label_name never null, is_default "1" or "0". */
    static void fill(StubServer s, StubServer.Call c, JsonObject address) {
        for (String k : ADDRESS) address.addProperty(k, c.p(k));
        address.addProperty("sex", Data.toInt(c.p("sex")));
        if (c.p("is_default").equals("1")) {
            makeDefault(s, c, address);
        } else {
            address.addProperty("is_default", "0");
        }
    }

    static JsonObject view(JsonObject address) {
        JsonObject o = address.deepCopy();
        o.remove("user_id");
        return o;
    }

    static void register(StubServer s) {
        // the caller's coupons of a status, 10 a page (bare list)
        s.on("v1/5cb5ad18a18fb", c -> {
            JsonArray mine = Data.filter(s.where("user_coupons", "user_id", Data.uid(c)), k -> str(k, "status").equals(c.p("type")));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.page(mine, c)) {
                JsonObject k = StubServer.pick(e.getAsJsonObject(), "status", "money", "min_order_money", "coupon_name", "end_time");
                k.addProperty("coupon_id", Data.num(e.getAsJsonObject(), "id"));
                out.add(k);
            }
            return out;
        });
        // addresses in stored order (bare list)
        s.on("v1/5cadcdd909c17", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : addresses(s, c)) out.add(view(e.getAsJsonObject()));
            return out;
        });
        s.on("v1/5cadc769e4f16", c -> view(address(s, c, c.p("address_id"))));
        // add
        s.on("v1/5cadb304426d8", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("address_id", Data.next(s, "addresses", "address_id"));
            a.addProperty("user_id", Data.num(c.user(), "id"));
            s.list("addresses").add(a);
            fill(s, c, a);
            return null;
        });
        // edit
        s.on("v1/5cadcf462e1ad", c -> {
            fill(s, c, address(s, c, c.p("address_id")));
            return null;
        });
        // delete the listed ids
        s.on("v1/5cadd0d3a0c93", c -> {
            for (String id : Data.ids(c.p("address_ids"))) s.list("addresses").remove(address(s, c, id));
            return null;
        });
        // set the default
        s.on("v1/5ff5902086b3a", c -> {
            makeDefault(s, c, address(s, c, c.p("address_id")));
            return null;
        });
    }
}
