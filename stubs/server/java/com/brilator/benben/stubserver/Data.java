package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/** Helpers the stub server's areas share: times, money, filtering, masters, users, wallets. */
final class Data {

    private Data() {
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm:ss". */
    static String time(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(secs * 1000));
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(0, msg);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String text) {
        return (int) amount(text);
    }

    /** The elements of list that pass, in list order. */
    static JsonArray filter(JsonArray list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** A comma-separated parameter as its parts. */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(csv.split(","))) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    /** A JSON-text parameter such as order_info as an object (empty if absent or bad). */
    static JsonObject json(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** One more than the largest value of field in the list. */
    static int next(StubServer s, String list, String field) {
        int max = 0;
        for (JsonElement e : s.list(list)) max = Math.max(max, num(e.getAsJsonObject(), field));
        return max + 1;
    }

    static JsonObject user(StubServer s, String id) {
        return s.find("users", "id", id);
    }

    static String uid(StubServer.Call c) {
        return str(c.user(), "id");
    }

    /** The master whose master_id is id, or code 0 "大师不存在". */
    static JsonObject master(StubServer s, String id) {
        JsonObject m = s.find("masters", "master_id", id);
        if (m == null) throw fail("大师不存在");
        return m;
    }

    /** The caller's own master record (masters.user_id = the account), or code 0 "大师不存在". */
    static JsonObject me(StubServer s, StubServer.Call c) {
        JsonObject m = s.find("masters", "user_id", uid(c));
        if (m == null) throw fail("大师不存在");
        return m;
    }

    /** The master id of a user's account; an id that is no account's master stays as it is. */
    static String masterIdOf(StubServer s, String userId) {
        JsonObject m = s.find("masters", "user_id", userId);
        return m == null ? userId : str(m, "master_id");
    }

    /** The user's name as a user sees it. */
    static String nick(JsonObject user) {
        return user == null ? "" : str(user, str(user, "user_nickname").isEmpty() ? "nickname" : "user_nickname");
    }

    static String head(JsonObject user) {
        return user == null ? "" : str(user, str(user, "head_img").isEmpty() ? "avatar" : "head_img");
    }

    /** The user's wallet (balances, pay password), made empty on first use. */
    static JsonObject wallet(StubServer s, String userId) {
        JsonObject w = s.find("wallets", "user_id", userId);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user_id", Integer.parseInt(userId));
            w.addProperty("user_money", "0.00");
            w.addProperty("user_virtual_money", "0.00");
            w.addProperty("min_withdraw_money", "10.00");
            w.addProperty("pay_password", "");
            s.list("wallets").add(w);
        }
        return w;
    }

    /**
     * Moves a balance ("user_money" or "user_virtual_money") by change and writes the ledger row
     * (kind "money" or "virtual"), newest last.
     */
    static void book(StubServer s, String userId, String field, double change, String remark) {
        JsonObject w = wallet(s, userId);
        w.addProperty(field, money(amount(str(w, field)) + change));
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("ledger"));
        row.addProperty("user_id", Integer.parseInt(userId));
        row.addProperty("kind", field.equals("user_money") ? "money" : "virtual");
        row.addProperty("remark", remark);
        row.addProperty("change_money", money(change));
        row.addProperty("create_time", time(now()));
        s.list("ledger").add(row);
    }

    /** An uploaded file's URL by its upload id; a URL stays as it is. */
    static String upload(StubServer s, String id) {
        if (id.isEmpty() || id.startsWith("http") || id.startsWith("{base}")) return id;
        JsonObject up = s.find("uploads", "id", id);
        return up != null ? str(up, "path") : "{base}uploads/" + id;
    }

    static boolean followed(StubServer s, String userId, String masterId) {
        return follow(s, userId, masterId) != null;
    }

    static JsonObject follow(StubServer s, String userId, String masterId) {
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "user_id").equals(userId) && str(f, "master_id").equals(masterId)) return f;
        }
        return null;
    }
}
