/*
 * Keeps orders, wallets, ledgers and withdrawal accounts in the stub server's lists, with each
 * handler registered under its route in register. An order is created unpaid by v2/pay_order and
 * must pass unpaid (the caller's own order, not yet paid, status 0) before any payment route. Only
 * the balance route, or a free course at creation, calls paid, which sets the order's status and
 * grants the credit, course purchase or bid. Wallet balances change through Data.book, which the
 * recharge, balance payment and coin withdrawal paths all use.
 */
package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.brilator.benben.stubserver.Data.fail;
import static com.brilator.benben.stubserver.Data.str;

/**
 * Orders and payment, pay password, wallet, ledgers, recharge presets, withdrawals and withdrawal
 * accounts. Order types: 1 recharge, 2 course, 17 consult, 18 bid.
 */
final class Pay {

    private Pay() {
    }

    /** The caller's unpaid order of that sn, or code 0 "订单状态错误". */
    static JsonObject unpaid(StubServer s, StubServer.Call c) {
        JsonObject order = s.find("orders", "order_sn", c.p("order_sn"));
        if (order == null || !str(order, "user_id").equals(Data.uid(c)) || Data.num(order, "pay_status") == 1
                || Data.num(order, "order_status") != 0) {
            throw fail("订单状态错误");
        }
        return order;
    }

    /** Marks the order paid and gives what it bought. */
    static void paid(StubServer s, JsonObject order, String payType) {
        long now = Data.now();
        order.addProperty("pay_status", 1);
        order.addProperty("pay_type", payType);
        order.addProperty("pay_time", Data.time(now));
        String uid = str(order, "user_id");
        JsonObject info = order.has("info") ? order.getAsJsonObject("info") : new JsonObject();
        switch (Data.num(order, "order_type")) {
            case 17:
                order.addProperty("order_status", 2);
                break;
            case 1:
                order.addProperty("order_status", 4);
                Data.book(s, uid, "user_money", Data.amount(str(order, "payable_money")), "充值");
                break;
            case 2:
                order.addProperty("order_status", 4);
                JsonObject buy = new JsonObject();
                buy.addProperty("user_id", Integer.parseInt(uid));
                buy.addProperty("course_id", Data.num(info, "course_id"));
                s.list("purchases").add(buy);
                break;
            case 18:
                order.addProperty("order_status", 4);
                JsonObject bid = new JsonObject();
                bid.addProperty("vid", Data.next(s, "bids", "vid"));
                bid.addProperty("user_id", Integer.parseInt(uid));
                bid.addProperty("record_id", Data.num(info, "record_id"));
                bid.addProperty("price", str(order, "payable_money"));
                bid.addProperty("expire_time", Data.time(now + 86400));
                s.list("bids").add(bid);
                break;
            default:
                break;
        }
    }

    static JsonObject falg(int value) {
        JsonObject o = new JsonObject();
        o.addProperty("falg", value);
        return o;
    }

    static String first(StubServer.Call c, String... names) {
        for (String n : names) if (c.params.containsKey(n)) return c.p(n);
        return "";
    }

    /** A ledger page: change_type 0 all, 1 credits, 2 debits; newest first. */
    static JsonObject ledger(StubServer s, StubServer.Call c, String kind) {
        String type = c.p("change_type");
        JsonArray rows = StubServer.reversed(Data.filter(s.list("ledger"), r -> str(r, "user_id").equals(Data.uid(c))
                && str(r, "kind").equals(kind)
                && (type.equals("1") ? !str(r, "change_money").startsWith("-") : !type.equals("2") || str(r, "change_money").startsWith("-"))));
        return s.paged(rows, c);
    }

    static void register(StubServer s) {
        // create an unpaid order
        s.on("v2/pay_order", c -> {
            c.user();
            JsonObject info = Data.json(c.p("order_info"));
            int type = Data.toInt(c.p("order_type"));
            JsonObject order;
            if (type == 17) {
                JsonObject m = s.find("masters", "master_id", str(info, "master_id"));
                JsonObject service = m == null ? null : Masters.service(s, str(m, "master_id"), str(info, "cid"));
                if (service == null) throw fail("服务不存在");
                if (str(m, "user_id").equals(Data.uid(c))) throw fail("无法向自己购买咨询服务");
                order = Masters.newOrder(s, c, type, Data.amount(str(service, "price")));
                order.addProperty("master_id", Data.num(m, "master_id"));
                order.addProperty("cid", Data.num(service, "cid"));
                order.addProperty("cname", str(service, "name"));
            } else if (type == 1) {
                double money = Data.amount(c.p("order_money"));
                if (!c.params.containsKey("order_money")) {
                    JsonObject preset = s.find("recharge_presets", "id", c.p("product_id"));
                    if (preset == null) throw fail("充值金额不存在");
                    money = Data.amount(str(preset, "name"));
                }
                if (money <= 0) throw fail("请输入充值金额");
                order = Masters.newOrder(s, c, type, money);
                order.addProperty("cname", "余额充值");
            } else if (type == 2) {
                JsonObject course = s.find("courses", "id", str(info, "course_id"));
                if (course == null) throw fail("课程不存在");
                order = Masters.newOrder(s, c, type, Data.amount(str(course, "show_price")));
                order.addProperty("cname", str(course, "title"));
            } else if (type == 18) {
                JsonObject rec = Live.ownRecording(s, c, str(info, "record_id"));
                order = Masters.newOrder(s, c, type, Data.amount(str(info, "num")));
                order.addProperty("cname", str(rec, "title"));
            } else {
                throw fail("订单类型错误");
            }
            order.add("info", info);
            if (type == 2 && Data.amount(str(order, "payable_money")) == 0) paid(s, order, "免费");
            JsonObject o = new JsonObject();
            o.addProperty("order_sn", str(order, "order_sn"));
            o.addProperty("payable_money", str(order, "payable_money"));
            o.addProperty("order_timeout", 900);
            return o;
        });
        // pay with the balance and the pay password
        s.on("v2/pay_balance", c -> {
            JsonObject order = unpaid(s, c);
            JsonObject w = Data.wallet(s, Data.uid(c));
            if (!str(w, "pay_password").equals(c.p("pay_password"))) throw new StubServer.Fail(-2, "支付密码错误");
            double pay = Data.amount(str(order, "payable_money"));
            if (Data.amount(str(w, "user_money")) < pay) throw fail("余额不足");
            int type = Data.num(order, "order_type");
            Data.book(s, Data.uid(c), "user_money", -pay, type == 17 ? "咨询订单支付" : type == 18 ? "竞价支付" : type == 2 ? "购买课程" : "订单支付");
            paid(s, order, "余额支付");
            JsonObject o = new JsonObject();
            o.addProperty("order_sn", str(order, "order_sn"));
            o.addProperty("pay_money", str(order, "payable_money"));
            return o;
        });
        // WeChat pay parameters for the order (it stays unpaid)
        s.on("v2/pay_wx", c -> {
            JsonObject order = unpaid(s, c);
            JsonObject o = new JsonObject();
            // The app and partner ids are fixed, the prepay id is built from the order sn, and the
            // sign is a Java hash of the sn and pay_type. WeChat Pay gets the prepay id from its
            // own order API and signs these fields with the merchant key, so these parameters have
            // the right shape but would not pay.
            o.addProperty("appid", "wx-stub");
            o.addProperty("partnerid", "1000000001");
            o.addProperty("prepayid", "wx" + str(order, "order_sn"));
            o.addProperty("package", "Sign=WXPay");
            o.addProperty("noncestr", Integer.toHexString(str(order, "order_sn").hashCode()));
            o.addProperty("timestamp", String.valueOf(Data.now()));
            o.addProperty("sign", Integer.toHexString((str(order, "order_sn") + c.p("pay_type")).hashCode()).toUpperCase());
            return o;
        });
        // Alipay order string for the order (it stays unpaid)
        s.on("v2/pay_ali", c -> {
            JsonObject order = unpaid(s, c);
            // The string is unsigned and carries only app_id, method and biz_content. Alipay's app
            // pay order string also carries fields such as charset, timestamp and a sign.
            return "app_id=stub&biz_content={\"out_trade_no\":\"" + str(order, "order_sn") + "\",\"total_amount\":\""
                    + str(order, "payable_money") + "\",\"subject\":\"" + str(order, "cname") + "\"}&method=alipay.trade.app.pay";
        });
        // pay password: set?, check, set, change
        s.on("v2/paypwd_check", c -> {
            JsonObject w = Data.wallet(s, Data.uid(c));
            String pwd = first(c, "pay_password", "password");
            if (!c.params.containsKey("pay_password") && !c.params.containsKey("password")) return falg(str(w, "pay_password").isEmpty() ? 0 : 1);
            if (str(w, "pay_password").isEmpty() || !str(w, "pay_password").equals(pwd)) throw fail("支付密码错误");
            return falg(1);
        });
        s.on("v2/paypwd_set", c -> {
            String pwd = first(c, "pay_password", "password");
            if (!pwd.matches("\\d{6}")) throw fail("支付密码为6位数字");
            Data.wallet(s, Data.uid(c)).addProperty("pay_password", pwd);
            return falg(1);
        });
        s.on("v2/paypwd_update", c -> {
            JsonObject w = Data.wallet(s, Data.uid(c));
            String pwd = first(c, "new_pay_password", "password");
            if (c.p("type").equals("1")) {
                if (!str(w, "pay_password").equals(first(c, "old_pay_password", "old_password"))) throw fail("原支付密码错误");
            } else {
                String prefix = str(c.user(), "mobile") + ":";
                boolean sent = false;
                for (Map.Entry<String, String> e : s.smsCodes.entrySet()) {
                    if (e.getKey().startsWith(prefix) && e.getValue().equals(c.p("code"))) sent = true;
                }
                if (!sent) throw fail("验证码错误");
            }
            if (!pwd.matches("\\d{6}")) throw fail("支付密码为6位数字");
            w.addProperty("pay_password", pwd);
            return falg(1);
        });
        // balances and the withdrawal accounts' ids
        s.on("v1/5cc45274d6be9", c -> {
            JsonObject w = Data.wallet(s, Data.uid(c));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"min_withdraw_money", "user_money", "user_virtual_money"}) o.addProperty(k, str(w, k));
            for (int type = 1; type <= 2; type++) {
                JsonObject acc = account(s, Data.uid(c), type);
                o.addProperty(type == 1 ? "wechat_account_id" : "alipay_account_id", acc == null ? 0 : Data.num(acc, "id"));
            }
            o.addProperty("withdraw_handling_type", "0");
            o.addProperty("withdraw_handling_fee", "0.00");
            return o;
        });
        // balance ledger and coin ledger
        s.on("v1/5cc45422e5c87", c -> ledger(s, c, "money"));
        s.on("v1/5ff58181dfd63", c -> ledger(s, c, "virtual"));
        // recharge presets and withdrawal rules (bare lists)
        s.on("v1/5cd2b4631e656", c -> s.list("recharge_presets"));
        s.on("v1/5ff560e8c3278", c -> s.list("withdraw_rules"));
        // apply for a withdrawal of coins
        s.on("v1/5ce25d5e1ffb8", c -> {
            JsonObject w = Data.wallet(s, Data.uid(c));
            if (!str(w, "pay_password").equals(c.p("pay_password"))) throw fail("支付密码错误");
            double money = Data.amount(c.p("money"));
            if (money <= 0) throw fail("请输入提现金额");
            if (money < Data.amount(str(w, "min_withdraw_money"))) throw fail("最低提现" + str(w, "min_withdraw_money"));
            if (money > Data.amount(str(w, "user_virtual_money"))) throw fail("余额不足");
            Data.book(s, Data.uid(c), "user_virtual_money", -money, "提现");
            JsonObject r = new JsonObject();
            int id = s.nextId("withdrawals");
            r.addProperty("id", id);
            r.addProperty("user_id", Data.num(c.user(), "id"));
            r.addProperty("order_no", "TX" + Data.now() + id);
            r.addProperty("cash_fee", Data.money(money));
            r.addProperty("create_time", Data.time(Data.now()));
            r.addProperty("check_status", 0);
            r.addProperty("account_type", Data.toInt(c.p("type")));
            s.list("withdrawals").add(r);
            c.msg = "提现申请已提交";
            return null;
        });
        // withdrawal records, newest first
        s.on("v1/5ff5675a0bb6e", c -> s.paged(StubServer.reversed(Data.filter(s.list("withdrawals"), r -> str(r, "user_id").equals(Data.uid(c)))), c));
        // bind a withdrawal account of a type (replaces the earlier one)
        s.on("v1/5d7b7d4007529", c -> {
            int type = Data.toInt(c.p("account_type"));
            if (type != 1 && type != 2) throw fail("账户类型错误");
            JsonObject acc = account(s, Data.uid(c), type);
            if (acc == null) {
                acc = new JsonObject();
                acc.addProperty("id", s.nextId("withdraw_accounts"));
                acc.addProperty("user_id", Data.num(c.user(), "id"));
                acc.addProperty("account_type", type);
                s.list("withdraw_accounts").add(acc);
            }
            acc.addProperty("true_name", c.p("true_name"));
            acc.addProperty("qrcode", Data.upload(s, c.p("qrcode")));
            return new JsonObject();
        });
        // the withdrawal account of a type, or null
        s.on("v1/5d7b9bd1c7d7c", c -> {
            JsonObject acc = account(s, Data.uid(c), Data.toInt(c.p("account_type")));
            if (acc == null) return null;
            JsonObject o = acc.deepCopy();
            o.remove("user_id");
            return o;
        });
    }

    static JsonObject account(StubServer s, String uid, int type) {
        for (JsonElement e : s.list("withdraw_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "user_id").equals(uid) && Data.num(a, "account_type") == type) return a;
        }
        return null;
    }
}
