/*
 * Registers handlers on the StubServer that answer the app's "me" requests from in-memory JSON
 * lists kept on the server, such as users, uploads, messages, feedback, applications, promotions,
 * masters and stores. Each handler reads request values through c.p, gets the user via c.user(),
 * changes the shared lists in place, and reports errors by throwing StubServer.Fail. The helpers
 * set, uploadPath, invitees and application are shared by several handlers. When an application
 * has status 1 and the user has no master record yet, application also adds one and copies its
 * nickname and avatar onto the user.
 */
package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The stub server's "me" area: profile, uploads, phone and password, feedback, version, account
 * cancelling, master application, promotion and team, customer service, sharing (notices: Messages).
 */
final class Me {

    private Me() {
    }

    /** "" and "null" (how the app sends a value it has not got) leave the field as it is. */
    static void set(JsonObject o, String field, String value) {
        if (!value.isEmpty() && !"null".equals(value)) o.addProperty(field, value);
    }

    /** The path of an upload id, or "" when there is none. */
    static String uploadPath(StubServer s, String id) {
        JsonObject upload = id.isEmpty() ? null : s.find("uploads", "id", id);
        return upload == null ? "" : upload.get("path").getAsString();
    }

    static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** Users invited by the user, keywords (if any) in nickname or mobile. */
    static JsonArray invitees(StubServer s, JsonObject user, String keywords) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("users", "inviter", id(user))) {
            JsonObject u = e.getAsJsonObject();
            if (keywords.isEmpty() || u.get("user_nickname").getAsString().contains(keywords) || u.get("mobile").getAsString().contains(keywords)) {
                out.add(StubServer.pick(u, "head_img", "user_nickname", "mobile", "total_consumption_money"));
            }
        }
        return out;
    }

    /** The application (MasterJoinBean) with its display text; approval makes the user a master. */
    static JsonObject application(StubServer s, JsonObject user, JsonObject app) {
        JsonObject out = app.deepCopy();
        JsonObject text = new JsonObject();
        text.addProperty("cids", Home.cnames(s, app.get("cids").getAsString()));
        for (String image : new String[]{"avatar", "idcard_front", "idcard_reverse", "idcard_user", "prove"}) {
            text.addProperty(image, uploadPath(s, app.get(image).getAsString()));
        }
        out.add("text", text);
        if (app.get("status").getAsInt() == 1 && s.find("masters", "user_id", id(user)) == null) {
            JsonObject master = new JsonObject();
            master.addProperty("master_id", user.get("id").getAsInt());
            master.addProperty("user_id", user.get("id").getAsInt());
            master.addProperty("mobile", app.get("phone").getAsString());
            master.addProperty("nickname", app.get("nickname").getAsString());
            master.addProperty("avatar", text.get("avatar").getAsString());
            master.addProperty("level", "LV1");
            master.addProperty("level_rank", 1);
            master.addProperty("market_price", "50.00");
            master.addProperty("score", 10);
            master.addProperty("intro", app.get("intro").getAsString());
            for (String zero : new String[]{"click", "orders", "fans"}) master.addProperty(zero, "0");
            master.addProperty("cids", app.get("cids").getAsString());
            master.addProperty("recommended", 0);
            master.addProperty("exp_year", 0);
            master.addProperty("create_time", StubServer.now());
            s.list("masters").add(master);
            user.add("nickname", master.get("nickname"));
            user.add("avatar", master.get("avatar"));
        }
        return out;
    }

    static void register(StubServer s) {
        // unread messages of the user: the count
        s.on("v1/5ff58503a5ab7", c -> {
            int unread = 0;
            for (JsonElement e : s.where("messages", "user_id", id(c.user()))) {
                if (e.getAsJsonObject().get("is_read").getAsInt() == 0) unread++;
            }
            return unread;
        });
        // a user (own by default) with invite code and invite link; another user's token is left out
        s.on("v1/5c78c4772da97", c -> {
            JsonObject user = c.p("user_id").isEmpty() ? c.user() : s.find("users", "id", c.p("user_id"));
            if (user == null) throw new StubServer.Fail(0, "用户不存在");
            JsonObject info = Accounts.userInfo(user).getAsJsonObject("userInfo");
            if (user != c.user) info.remove("user_token");
            info.addProperty("distribution_url", "{base}page/register?invite_code=" + user.get("invite_code").getAsString());
            return info;
        });
        // update the profile: head_img is an upload id, birthday yyyy-MM-dd
        s.on("v1/5cb54af125f1c", c -> {
            JsonObject user = c.user();
            set(user, "head_img", uploadPath(s, c.p("head_img")));
            set(user, "user_nickname", c.p("user_nickname"));
            set(user, "sex", c.p("sex"));
            set(user, "address", c.p("address"));
            if (!c.p("birthday").isEmpty() && !"null".equals(c.p("birthday"))) {
                try {
                    user.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(c.p("birthday")).getTime() / 1000);
                } catch (ParseException e) {
                    throw new StubServer.Fail(0, "生日格式错误");
                }
            }
            return Accounts.userInfo(user);
        });
        // image upload (file[]), each kept and served at uploads/ID (bare list)
        s.on("v1/5d5fa8984f0c2", c -> {
            List<byte[]> files = c.files.get("file[]");
            if (files == null || files.isEmpty()) throw new StubServer.Fail(0, "请选择图片");
            JsonArray out = new JsonArray();
            for (byte[] bytes : files) {
                JsonObject upload = new JsonObject();
                int uploadId = s.nextId("uploads");
                upload.addProperty("id", String.valueOf(uploadId));
                upload.addProperty("path", "{base}uploads/" + uploadId);
                upload.addProperty("user_id", c.user == null ? 0 : c.user.get("id").getAsInt());
                s.uploads.put(String.valueOf(uploadId), bytes);
                s.list("uploads").add(upload);
                out.add(StubServer.pick(upload, "id", "path"));
            }
            return out;
        });
        // the user's phone (data is the phone)
        s.on("v1/5f69ee219127f", c -> c.user().get("mobile").getAsString());
        // check a code sent to mobile for type; it stays usable
        s.on("v1/5f6db4db8abcf", c -> {
            if (c.p("code").isEmpty() || !c.p("code").equals(s.smsCodes.get(c.p("mobile") + ":" + c.p("type")))) {
                throw new StubServer.Fail(0, "验证码错误");
            }
            return null;
        });
        // change the phone to a new one (type-1 code)
        s.on("v1/5f6c915d69d1f", c -> {
            JsonObject user = c.user();
            if (Accounts.userOfMobile(s, c.p("mobile")) != null) throw new StubServer.Fail(0, "该手机号已被绑定");
            Accounts.checkCode(s, c, "1");
            user.addProperty("mobile", c.p("mobile"));
            return null;
        });
        // change the password with the old one
        s.on("v1/5da9ab4c4c7af", c -> {
            JsonObject user = c.user();
            if (!user.get("password").getAsString().equals(c.p("security_code"))) throw new StubServer.Fail(0, "原密码错误");
            user.addProperty("password", c.p("password"));
            return null;
        });
        // feedback (group 0) or complaint (group 1) types
        s.on("v1/5d63ba953ee01", c -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.where("feedback_types", "group", "1".equals(c.p("group")) ? "1" : "0")) types.add(StubServer.pick(e.getAsJsonObject(), "title"));
            JsonObject out = new JsonObject();
            out.add("types", types);
            return out;
        });
        // submit feedback
        s.on("v1/5cc3f28296cf0", c -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId("feedback"));
            record.addProperty("user_id", c.user().get("id").getAsInt());
            for (String field : new String[]{"type", "body", "contact", "thumb"}) record.addProperty(field, c.p(field));
            record.addProperty("create_time", StubServer.now());
            record.addProperty("replay", "");
            record.addProperty("is_replay", 0);
            s.list("feedback").add(record);
            return null;
        });
        // the user's feedback, newest first (bare list, page of 10)
        s.on("v1/5cb97ad30ea88", c -> s.page(StubServer.reversed(s.where("feedback", "user_id", id(c.user()))), c));
        // newest app version
        s.on("v2/app_version", c -> s.data.get("app_version"));
        // what cancelling the account means
        s.on("v1/60fa2181a3e84", c -> {
            c.user();
            JsonObject out = new JsonObject();
            out.add("content", s.data.get("cancel_notice"));
            return out;
        });
        // cancel the account: the user is gone (kept under cancelled_users), the token dropped
        s.on("v1/60fa21d76a8f1", c -> {
            JsonObject user = c.user();
            s.logout(user);
            s.list("users").remove(user);
            s.list("cancelled_users").add(user);
            c.msg = "注销成功";
            return null;
        });
        // skills for the master application: the service categories
        s.on("v2/608a5cdc0a73c", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("categories")) {
                if (!"0".equals(e.getAsJsonObject().get("pid").getAsString())) out.add(StubServer.pick(e.getAsJsonObject(), "aid", "name"));
            }
            return out;
        });
        // the user's master application
        s.on("v2/608a7f5400689", c -> {
            JsonObject app = s.find("applications", "user_id", id(c.user()));
            if (app == null) throw new StubServer.Fail(0, "");
            return application(s, c.user(), app);
        });
        // submit (or resubmit) the master application: under review again
        s.on("v2/608a5f5770d14", c -> {
            JsonObject user = c.user();
            s.list("applications").remove(s.find("applications", "user_id", id(user)));
            JsonObject app = new JsonObject();
            app.addProperty("user_id", user.get("id").getAsInt());
            app.addProperty("status", 0);
            app.addProperty("reason", "");
            for (String field : new String[]{"nickname", "phone", "zodiac", "cids", "intro", "weixin", "avatar", "idcard",
                    "idcard_front", "idcard_reverse", "idcard_user", "prove", "province", "city", "area"}) {
                app.addProperty(field, c.p(field));
            }
            s.list("applications").add(app);
            return null;
        });
        // promotion overview: settled balance, frozen, team consumption and size
        s.on("v1/5fe69d2d1acb9", c -> {
            double settled = 0, frozen = 0, group = 0;
            for (JsonElement e : s.where("promotions", "user_id", id(c.user()))) {
                JsonObject r = e.getAsJsonObject();
                if ("0".equals(r.get("is_settlement").getAsString())) frozen += r.get("money").getAsDouble();
                else settled += r.get("money").getAsDouble();
            }
            JsonArray team = invitees(s, c.user(), "");
            for (JsonElement e : team) group += e.getAsJsonObject().get("total_consumption_money").getAsDouble();
            JsonObject out = new JsonObject();
            out.addProperty("user_virtual_money", Data.money(settled));
            out.addProperty("group_money", Data.money(group));
            out.addProperty("group_users", String.valueOf(team.size()));
            out.addProperty("freeze_money", Data.money(frozen));
            return out;
        });
        // promotion records of one settlement state, newest first (page object)
        s.on("v1/5fe6ff5d6d800", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : StubServer.reversed(s.where("promotions", "user_id", id(c.user())))) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("is_settlement").getAsString().equals(c.p("is_settlement"))) continue;
                JsonObject row = StubServer.pick(r, "remark", "create_time", "money");
                JsonObject from = s.find("users", "id", r.get("from_user").getAsString());
                row.addProperty("head_img", from == null ? "" : from.get("head_img").getAsString());
                row.addProperty("user_nickname", from == null ? "" : from.get("user_nickname").getAsString());
                rows.add(row);
            }
            return s.paged(rows, c);
        });
        // the user's team: invitees (page object)
        s.on("v1/5fe6a9e260d2e", c -> s.paged(invitees(s, c.user(), c.p("keywords")), c));
        // customer service of a store
        s.on("v2/5fdaaea1f1c36", c -> {
            JsonObject store = s.find("stores", "id", c.p("store_id"));
            if (store == null) throw new StubServer.Fail(0, "客服不存在");
            return StubServer.pick(store, "chat_url", "service_phone", "service_date");
        });
        // what a share shows: a master, or the app with the user's invite link
        s.on("v2/share_info", c -> {
            JsonObject config = s.data.getAsJsonObject("config");
            JsonObject out = new JsonObject();
            if ("master".equals(c.p("type"))) {
                JsonObject master = s.find("masters", "master_id", c.p("id"));
                if (master == null) throw new StubServer.Fail(0, "大师不存在");
                out.add("title", master.get("nickname"));
                out.add("content", master.get("intro"));
                out.add("icon", master.get("avatar"));
                out.addProperty("url", "{base}page/share");
            } else if ("index".equals(c.p("type"))) {
                out.add("title", config.get("web_site_title"));
                out.add("content", config.get("web_site_description"));
                out.add("icon", config.get("web_site_logo"));
                out.addProperty("url", c.user == null ? "{base}page/share?type=index"
                        : "{base}page/register?invite_code=" + c.user.get("invite_code").getAsString());
            } else {
                throw new StubServer.Fail(0, "分享内容不存在");
            }
            out.addProperty("id", c.p("id"));
            return out;
        });
    }
}
