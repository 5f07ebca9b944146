// Part of the server stand-in (see StubServer): users, SMS codes, wallet, payouts, carbon points, identity checks.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Db.o;
import static stubserver.Req.fail;

/** Stand-in server endpoints: users and sessions, SMS codes, follows and likes, global settings,
 *  carbon points and sign-in, wallet, payout accounts, withdrawals, trades, identity checks, reports. */
final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_TTL = 5 * 60_000L;

    static void register(Map<String, StubServer.Handler> h, Db db) {
        // ---- login and account ----
        h.put("user/getcode", r -> {
            String account = r.need("account", "请输入手机号");
            int channel = r.i("channel", 1);
            if (!account.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (channel != 1 && findUser(db, account) == null) throw fail("该手机号未注册");
            // The app's code fields accept exactly 4 characters.
            String code = String.format("%04d", RANDOM.nextInt(10000));
            long now = System.currentTimeMillis();
            db.codes.put(account + "#" + channel, new String[]{code, String.valueOf(now + CODE_TTL), String.format("%020d", now)});
            // The code is printed to the server console instead of being sent by SMS. A tester
            // reads it there and types it into the app.
            System.out.println("SMS code for " + account + ": " + code + " (channel " + channel + ")");
            return "验证码已发送";
        });
        h.put("user/loginbycode", r -> {
            String account = r.need("account", "请输入手机号");
            checkCode(db, account, 1, r.need("code", "请输入验证码"));
            JSONObject u = findUser(db, account);
            if (u == null) {
                u = new JSONObject(true);
                u.putAll(db.newUser);
                u.putAll(o("account", account, "name", "用户" + account.substring(account.length() - 4),
                        "wallet", 0.0, "inmoney", 0.0, "carbon", 0L, "realname", "", "qq", ""));
                db.insert("users", u);
            }
            return login(db, u, r);
        });
        h.put("user/loginbypassword", r -> {
            JSONObject u = findUser(db, r.need("account", "请输入手机号"));
            String pw = r.need("password", "请输入密码").toLowerCase();
            if (u == null || !pw.equals(u.getString("password"))) {
                throw fail(u != null && u.getString("password") == null ? "该账号未设置密码，请使用验证码登录" : "账号或密码错误");
            }
            return login(db, u, r);
        });
        h.put("user/editpasswordbycode", r -> {
            String account = r.need("account", "请输入手机号");
            String pw = r.need("password", "请输入新密码").toLowerCase();
            checkCode(db, account, 2, r.need("code", "请输入验证码"));
            JSONObject u = findUser(db, account);
            if (u == null) throw fail("该手机号未注册");
            u.put("password", pw);
            return "密码已修改";
        });
        h.put("user/editpassword", r -> {
            r.me().put("password", r.need("password", "请输入密码").toLowerCase());
            return "密码已设置";
        });
        h.put("user/exitlogin", r -> {
            r.me();
            db.sessions.remove(r.token);
            return "已退出登录";
        });
        h.put("user/logoff", r -> {
            String id = r.me().getString("id");
            db.sessions.values().removeIf(id::equals);
            db.table("users").removeIf(u -> id.equals(u.getString("id")));
            for (String t : List.of("follow1", "follow2", "follow6", "follow7", "userlikes", "forumlikes", "reviewlikes", "collects", "arts", "binds")) {
                db.table(t).removeIf(e -> id.equals(e.getString("userid")) || ((t.equals("follow1") || t.equals("userlikes")) && id.equals(e.getString("byid"))));
            }
            db.table("forums").removeIf(f -> id.equals(f.getString("userid")));
            db.table("reviews").removeIf(v -> id.equals(v.getString("userid")));
            db.table("prompts").stream().filter(p -> id.equals(p.getString("userid"))).forEach(p -> p.put("deleted", true));
            return "账号已注销";
        });
        h.put("user/getuserinfo", r -> {
            JSONObject me = r.me();
            String userid = r.s("userid");
            if (userid == null || userid.equals(me.getString("id"))) return db.userView(me, me, r.token);
            JSONObject u = db.get("users", userid);
            if (u == null) throw fail("用户不存在");
            return db.userView(u, me, null);
        });
        h.put("user/edituserinfo", r -> {
            JSONObject me = r.me();
            if (r.s("name") != null) me.put("name", r.need("name", "昵称不能为空"));
            if (r.s("brief") != null) me.put("brief", r.s("brief"));
            List<String> pic = r.store("pic");
            if (!pic.isEmpty()) me.put("logo", pic.get(0));
            return db.userView(me, me, r.token);
        });
        h.put("user/likesuser", r -> {
            db.link("userlikes", r.me().getString("id"), user(db, r.need("userid", "缺少用户")).getString("id"));
            return null;
        });
        h.put("user/unlikesuser", r -> {
            db.unlink("userlikes", r.me().getString("id"), r.need("userid", "缺少用户"));
            return null;
        });
        h.put("user/report", r -> report(db, r));
        h.put("report/addreport", r -> report(db, r));

        h.put("global/getoneglobal", r -> db.global);

        // ---- follow: source 1 user, 2 merchant, 6 prompt like, 7 prompt collect ----
        h.put("follow/followObject", r -> {
            String me = r.me().getString("id"), byid = r.need("byid", "缺少关注对象");
            int source = r.i("source", 0);
            if (source == 1 && me.equals(byid)) throw fail("不能关注自己");
            String table = followTable(source);
            String target = source == 1 ? "users" : source == 2 ? "merchants" : "prompts";
            JSONObject row = db.get(target, byid);
            if (row == null || row.getBooleanValue("deleted")) throw fail("对象不存在");
            db.link(table, me, byid);
            return null;
        });
        h.put("follow/unfollowobject", r -> {
            db.unlink(followTable(r.i("source", 0)), r.me().getString("id"), r.need("byid", "缺少关注对象"));
            return null;
        });
        h.put("follow/getfollowsource", r -> {
            String me = r.me().getString("id");
            int source = r.i("source", 1);
            if (source == 2) {
                return r.page(db.targets("follow2", me).stream().map(id -> db.get("merchants", id)).filter(m -> m != null)
                        .map(m -> o("merchantDto", o("id", m.getString("id"), "name", m.getString("name"), "logo", m.getString("logo"), "follow", 1)))
                        .collect(Collectors.toList()));
            }
            return r.page(db.targets(followTable(source), me).stream().map(id -> db.get("users", id)).filter(u -> u != null)
                    .map(u -> o("userDto", userDto(u, true))).collect(Collectors.toList()));
        });
        h.put("follow/getfanssource", r -> {
            String me = r.me().getString("id");
            return r.page(db.where("follow1", e -> me.equals(e.getString("byid"))).stream().sorted(Db.NEWEST)
                    .map(e -> db.get("users", e.getString("userid"))).filter(u -> u != null)
                    .map(u -> o("userDto", userDto(u, db.has("follow1", me, u.getString("id"))))).collect(Collectors.toList()));
        });

        // ---- carbon points: source 1 step exchange, 4 daily sign-in, 5 note ----
        h.put("carbon/getsign", r -> {
            JSONObject me = r.me();
            return o("signintoday", today().equals(me.getString("signdate")), "continuedays", streak(me));
        });
        h.put("carbon/addcarbon", r -> {
            JSONObject me = r.me();
            int source = r.i("source", 0);
            long points;
            String detail;
            if (source == 4) {
                if (today().equals(me.getString("signdate"))) throw fail("今日已签到");
                int days = streak(me) + 1;
                me.put("continuedays", days);
                me.put("signdate", today());
                points = Math.min(days, 7);
                detail = "连续签到" + days + "天";
            } else if (source == 1) {
                if (today().equals(me.getString("stepdate"))) throw fail("今日已兑换");
                long steps = r.i("productnum", 0);
                points = steps / 1000;
                if (points <= 0) throw fail("步数不足1000，无法兑换");
                me.put("stepdate", today());
                detail = "步数兑换(" + steps + "步)";
            } else if (source == 5) {
                detail = r.need("note", "缺少说明");
                points = 1;
            } else {
                throw fail("不支持的积分来源");
            }
            addCarbon(db, me, points, detail);
            return null;
        });
        h.put("carbon/getcarbons", r -> {
            String me = r.me().getString("id");
            return r.page(db.where("carbons", c -> me.equals(c.getString("userid"))).stream().sorted(Db.NEWEST)
                    .map(c -> o("id", c.getString("id"), "detail", c.getString("detail"), "type", c.getIntValue("type"),
                            "carbonnum", c.getLongValue("carbonnum"), "carbonbalance", c.getDoubleValue("carbonbalance"),
                            "createtime", c.getLongValue("createtime")))
                    .collect(Collectors.toList()), "size");
        });

        // ---- wallet, payout accounts, withdrawals, trades ----
        h.put("wallet/getwallets", r -> {
            String me = r.me().getString("id");
            return r.page(db.where("wallets", w -> me.equals(w.getString("userid"))).stream().sorted(Db.NEWEST)
                    .map(w -> o("id", w.getString("id"), "detail", w.getString("detail"), "type", w.getIntValue("type"),
                            "amount", w.getDoubleValue("amount"), "wallet", w.getDoubleValue("wallet"), "createtime", w.getLongValue("createtime")))
                    .collect(Collectors.toList()));
        });
        h.put("withdrawbind/getbinds", r -> {
            String me = r.me().getString("id");
            return db.where("binds", b -> me.equals(b.getString("userid"))).stream()
                    .map(b -> o("id", b.getString("id"), "source", b.getIntValue("source"), "account", b.getString("account"),
                            "bank", Db.str(b.getString("bank")), "realname", b.getString("realname")))
                    .collect(Collectors.toList());
        });
        h.put("withdrawbind/addbind", r -> {
            JSONObject me = r.me();
            int source = r.i("source", 0);
            if (source < 1 || source > 3) throw fail("不支持的账户类型");
            String realname = Db.str(me.getString("realname"));
            if (realname.isEmpty()) throw fail("请先完成实名认证");
            String account = r.need("account", "请输入账号");
            String bank = source == 3 ? r.need("bank", "请输入开户银行") : null;
            checkCode(db, me.getString("account"), 3, r.need("code", "请输入验证码"));
            db.table("binds").removeIf(b -> me.getString("id").equals(b.getString("userid")) && b.getIntValue("source") == source);
            db.insert("binds", o("userid", me.getString("id"), "source", source, "account", account, "bank", bank, "realname", realname));
            return "绑定成功";
        });
        h.put("withdrawbind/deletebind", r -> {
            String me = r.me().getString("id"), id = r.need("id", "缺少绑定账户");
            if (!db.table("binds").removeIf(b -> id.equals(b.getString("id")) && me.equals(b.getString("userid")))) throw fail("绑定账户不存在");
            return "已解绑";
        });
        h.put("withdraw/addwithdraw", r -> {
            JSONObject me = r.me();
            int source = r.i("source", 0);
            String amountText = r.need("amount", "请输入提现金额");
            if (!amountText.matches("\\d+(\\.\\d{1,2})?")) throw fail("提现金额不合法，只支持两位小数点");
            double amount = Double.parseDouble(amountText), limit = me.getDoubleValue("limitamount");
            if (db.global.getBooleanValue("limitwithdrawal")) throw fail("提现维护中...");
            if (amount <= 0) throw fail("提现金额不能为0");
            if (source == 3 ? amount < limit : amount > limit) throw fail(source == 3 ? "小额提现请使用支付宝或者微信" : "提现金额不能超过" + limit + "元");
            if (db.withdrawalsToday(me.getString("id")) >= me.getIntValue("limitnum")) throw fail("每日最多提现" + me.getIntValue("limitnum") + "次");
            JSONObject bind = db.where("binds", b -> me.getString("id").equals(b.getString("userid")) && b.getIntValue("source") == source)
                    .stream().findFirst().orElseThrow(() -> fail("请先绑定提现账户"));
            // Recharged money (inmoney) can be spent but not withdrawn.
            if (amount > Db.round2(me.getDoubleValue("wallet") - me.getDoubleValue("inmoney"))) throw fail("可提现余额不足");
            addWallet(db, me, -amount, "提现");
            db.insert("withdraws", o("userid", me.getString("id"), "source", source, "type", r.i("type", source), "amount", amount,
                    "account", bind.getString("account"), "bank", bind.getString("bank"), "realname", bind.getString("realname"), "state", 0));
            return "提现申请已提交";
        });
        h.put("trade/addtrade", r -> {
            JSONObject me = r.me();
            int paytype = r.i("paytype", 0), ordertype = r.i("ordertype", 0);
            if (paytype < 1 || paytype > 4) throw fail("不支持的支付方式");
            // Alipay, WeChat and bank card follow the global switches; UnionPay QuickPass (4) is always open.
            if (paytype < 4 && db.global.getIntValue(new String[]{"aliway", "wxway", "unionpayway"}[paytype - 1]) != 1) throw fail("系统维护中");
            double amount;
            String subject, productid = null;
            if (ordertype == 1) {
                amount = r.d("price", "请输入充值金额");
                if (amount <= 0) throw fail("充值金额必须大于0");
                subject = "钱包充值";
            } else if (ordertype == 2) {
                JSONObject p = Community.buyable(db, me, r.need("productid", "缺少商品"));
                amount = p.getDoubleValue("price");
                if (amount <= 0) throw fail("该Prompt不支持现金购买");
                productid = p.getString("id");
                subject = "购买Prompt:" + p.getString("title");
            } else {
                throw fail("不支持的订单类型");
            }
            JSONObject t = db.insert("trades", o("userid", me.getString("id"), "ordertype", ordertype, "paytype", paytype,
                    "price", amount, "productid", productid, "state", "unpaid"));
            // The order string the app hands to the pay SDK; trade/notify settles it when the PayTask stand-in,
            // set to paid by a test, reports it paid.
            String order = "app_id=stubserver&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=T" + t.getString("id")
                    + "&total_amount=" + Db.money(amount) + "&subject=" + java.net.URLEncoder.encode(subject, java.nio.charset.StandardCharsets.UTF_8)
                    + "&sign_type=NONE&sign=unsigned";
            return o("aliresult", order, "id", t.getString("id"));
        });
        // The pay platform's notice that an order was paid (sent by the Alipay stand-in only when a test makes it pay).
        h.put("trade/notify", r -> {
            // Alipay's own payment notices carry a sign field and more order fields. This notice
            // reads only out_trade_no and drops its leading "T" to get the trade id.
            JSONObject t = db.get("trades", r.need("out_trade_no", "缺少订单号").substring(1));
            if (t == null || !"unpaid".equals(t.getString("state"))) throw fail("订单不存在或已支付");
            t.put("state", "paid");
            JSONObject u = db.get("users", t.getString("userid"));
            if (t.getIntValue("ordertype") == 1) {
                // A recharge credits the amount less the 1% fee the wallet screen shows.
                double credit = Db.round2(t.getDoubleValue("price") * 0.99);
                u.put("inmoney", Db.round2(u.getDoubleValue("inmoney") + credit));
                addWallet(db, u, credit, "钱包充值");
            }
            if (t.getIntValue("ordertype") == 2) {
                JSONObject p = db.get("prompts", t.getString("productid"));
                JSONObject seller = db.get("users", p.getString("userid"));
                if (seller != null) addWallet(db, seller, Db.round2(t.getDoubleValue("price") * Community.SELLER_SHARE), "出售Prompt:" + p.getString("title"));
                db.insert("promptorders", o("buyerid", u.getString("id"), "sellerid", p.getString("userid"), "promptid", p.getString("id"),
                        "paytype", t.getIntValue("paytype"), "price", t.getDoubleValue("price"), "carbon", 0.0));
            }
            return "success";
        });

        // ---- identity checks ----
        h.put("userauth/addauth", r -> {
            JSONObject me = r.me();
            String realname = r.need("realname", "请输入真实姓名");
            String card = r.need("identitycard", "请输入身份证号").toUpperCase();
            if (!card.matches("\\d{17}[\\dX]")) throw fail("身份证号格式不正确");
            List<String> images = r.store("images");
            db.table("auths").removeIf(a -> me.getString("id").equals(a.getString("userid")));
            db.insert("auths", o("userid", me.getString("id"), "realname", realname, "identitycard", card,
                    "ocrresult", r.s("ocrresult"), "images", String.join(",", images), "state", 1));
            me.put("realname", realname);   // verified at once
            return "认证成功";
        });
        h.put("userauth/getauth", r -> {
            String me = r.me().getString("id");
            JSONObject a = db.where("auths", x -> me.equals(x.getString("userid"))).stream().findFirst().orElse(null);
            if (a == null) return o("state", 0);
            String card = a.getString("identitycard");
            return o("state", a.getIntValue("state"), "realname", a.getString("realname"),
                    "identitycard", card.substring(0, 3) + "***********" + card.substring(14), "createtime", a.getLongValue("createtime"));
        });
        h.put("userauth/authverify", r -> {
            JSONObject me = r.me();
            JSONObject u = r.s("userid") == null ? me : user(db, r.s("userid"));
            if (Db.str(u.getString("realname")).isEmpty()) throw fail("未实名认证");
            return "已实名认证";
        });
    }

    // ---- shared ----

    static JSONObject findUser(Db db, String account) {
        return db.table("users").stream().filter(u -> account.equals(u.getString("account"))).findFirst().orElse(null);
    }

    static JSONObject user(Db db, String id) {
        JSONObject u = db.get("users", id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    static JSONObject userDto(JSONObject u, boolean iscare) {
        return o("id", u.getString("id"), "name", u.getString("name"), "logo", u.getString("logo"), "iscare", iscare);
    }

    private static JSONObject login(Db db, JSONObject u, Req r) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        db.sessions.put(token, u.getString("id"));
        u.put("lastlogin", o("platform", r.s("platform"), "phonename", r.s("phonename"), "version", r.s("version")));
        return db.userView(u, u, token);
    }

    private static void checkCode(Db db, String account, int channel, String code) {
        String[] c = db.codes.get(account + "#" + channel);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw fail("验证码错误");
        db.codes.remove(account + "#" + channel);
    }

    private static String followTable(int source) {
        if (source != 1 && source != 2 && source != 6 && source != 7) throw fail("不支持的关注类型");
        return "follow" + source;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Consecutive sign-in days that still count: signed today or yesterday. */
    private static int streak(JSONObject u) {
        String d = u.getString("signdate");
        boolean alive = today().equals(d) || LocalDate.now().minusDays(1).toString().equals(d);
        return alive ? u.getIntValue("continuedays") : 0;
    }

    /** Changes a user's carbon points and writes a history row (type 1 income, 0 spending). */
    static void addCarbon(Db db, JSONObject u, long points, String detail) {
        u.put("carbon", u.getLongValue("carbon") + points);
        db.insert("carbons", o("userid", u.getString("id"), "detail", detail, "type", points >= 0 ? 1 : 0,
                "carbonnum", Math.abs(points), "carbonbalance", u.getLongValue("carbon")));
    }

    /** Changes a user's wallet and writes a history row (type 1 income, 0 spending). */
    static void addWallet(Db db, JSONObject u, double amount, String detail) {
        u.put("wallet", Db.round2(u.getDoubleValue("wallet") + amount));
        db.insert("wallets", o("userid", u.getString("id"), "detail", detail, "type", amount >= 0 ? 1 : 0,
                "amount", Db.round2(Math.abs(amount)), "wallet", u.getDoubleValue("wallet")));
    }

    private static Object report(Db db, Req r) {
        JSONObject me = r.me();
        String content = r.need("content", "请输入举报内容");
        db.insert("reports", o("userid", me.getString("id"), "content", content, "byid", r.s("byid"), "title", r.s("title"),
                "type", r.i("type", 0), "images", String.join(",", r.store("images"))));
        return "举报成功";
    }
}
