// Part of the server stand-in (see StubServer): forum posts, reviews, likes, follows, reports.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Db.o;
import static stubserver.Req.fail;

/** Stand-in server endpoints: prompts (plates, classes, modules, keywords, orders), forum posts and reviews. */
final class Community {
    /** The seller's share of a prompt sold for money (the publish form shows 80 %). */
    static final double SELLER_SHARE = 0.8;

    static void register(Map<String, StubServer.Handler> h, Db db) {
        // ---- prompt catalogue ----
        h.put("plate/getappplate", r -> idNames(db, r, "plates"));
        h.put("promptclass/getapppromptclass", r -> idNames(db, r, "promptclasses"));
        h.put("keywordclass/getappkeywordclass", r -> idNames(db, r, "keywordclasses"));
        h.put("keywordscene/getappkeywordscene", r -> idNames(db, r, "keywordclasses"));
        h.put("keyword/getappkeyword", r -> {
            r.viewer();
            String above = r.need("aboveid", "缺少分类");
            return r.page(db.where("keywords", k -> above.equals(k.getString("aboveid"))).stream()
                    .sorted(Comparator.comparingInt((JSONObject k) -> k.getIntValue("heat")).reversed())
                    .map(k -> o("id", k.getString("id"), "chinese", k.getString("chinese"), "english", k.getString("english"), "heat", k.getIntValue("heat")))
                    .collect(Collectors.toList()));
        });
        h.put("keyword/addheatbyids", r -> {
            r.viewer();
            for (String id : r.need("id", "缺少关键词").split(",")) {
                JSONObject k = db.get("keywords", id.trim());
                if (k != null) k.put("heat", k.getIntValue("heat") + 1);
            }
            return null;
        });
        // Modules: each seed module lists a class's prompts (or all) by readtotal or newest first.
        h.put("prompt/getappmoduleprompt", r -> {
            r.viewer();
            return db.table("modules").stream().map(m -> {
                String cls = m.getString("classid");
                Comparator<JSONObject> order = "readtotal".equals(m.getString("sortkey"))
                        ? Comparator.comparingInt((JSONObject p) -> p.getIntValue("readtotal")).reversed() : Db.NEWEST;
                List<JSONObject> list = prompts(db, p -> cls == null || cls.equals(p.getString("classid"))).stream().sorted(order)
                        .limit(m.getIntValue("size") > 0 ? m.getIntValue("size") : 6)
                        .map(p -> o("id", p.getString("id"), "title", p.getString("title"), "platename", p.getString("platename"), "picture", p.getString("picture")))
                        .collect(Collectors.toList());
                return o("id", m.getString("id"), "title", m.getString("title"), "list", list);
            }).collect(Collectors.toList());
        });
        h.put("prompt/getappprompt", r -> {
            r.viewer();
            String user = r.s("userid"), cls = r.s("classid"), plate = r.s("plateid");
            return rows(db, r, p -> (user == null || user.equals(p.getString("userid"))) && (cls == null || cls.equals(p.getString("classid")))
                    && (plate == null || plate.equals(p.getString("plateid"))));
        });
        h.put("prompt/getplateprompt", r -> {
            r.viewer();
            String plate = r.need("plateid", "缺少平台");
            return rows(db, r, p -> plate.equals(p.getString("plateid")));
        });
        h.put("prompt/getappuserid", r -> {
            r.viewer();
            String user = r.need("userid", "缺少用户");
            return rows(db, r, p -> user.equals(p.getString("userid")));
        });
        h.put("prompt/getuseridall", r -> {
            String me = r.me().getString("id");
            return rows(db, r, p -> me.equals(p.getString("userid")));
        });
        // "我的收藏": prompts this user collected (source 7) or liked (source 6), newest mark first.
        h.put("prompt/getuserliked", r -> {
            String me = r.me().getString("id");
            Set<String> ids = new LinkedHashSet<>();
            db.where("follow7", e -> me.equals(e.getString("userid"))).stream().sorted(Db.NEWEST).forEach(e -> ids.add(e.getString("byid")));
            db.where("follow6", e -> me.equals(e.getString("userid"))).stream().sorted(Db.NEWEST).forEach(e -> ids.add(e.getString("byid")));
            return r.page(ids.stream().map(id -> db.get("prompts", id)).filter(p -> p != null && !p.getBooleanValue("deleted"))
                    .map(db::promptRow).collect(Collectors.toList()));
        });
        h.put("prompt/getsearch", r -> {
            r.viewer();
            String q = Db.str(r.s("title")).trim();
            return prompts(db, p -> p.getString("title").contains(q)).stream().sorted(Db.NEWEST).map(db::promptRow).collect(Collectors.toList());
        });
        h.put("prompt/promptdetail", r -> {
            JSONObject me = r.viewer();
            JSONObject p = prompt(db, r.need("id", "缺少Prompt"));
            p.put("readtotal", p.getIntValue("readtotal") + 1);
            String id = p.getString("id"), viewer = me == null ? null : me.getString("id");
            JSONObject author = db.get("users", p.getString("userid"));
            // Paid text stays blank until bought; the author and free prompts always show it.
            boolean open = p.getString("userid").equals(viewer) || (p.getDoubleValue("price") <= 0 && p.getDoubleValue("carbon") <= 0) || bought(db, viewer, id);
            return o("id", id, "userid", p.getString("userid"), "name", author == null ? "" : author.getString("name"),
                    "avatar", author == null ? null : author.getString("logo"), "title", p.getString("title"), "picture", p.getString("picture"),
                    "prompt", open ? p.getString("prompt") : "", "detail", Db.str(p.getString("detail")),
                    "price", p.getDoubleValue("price"), "carbon", p.getDoubleValue("carbon"),
                    "likedtotal", db.countBy("follow6", "byid", id), "collecttotal", db.countBy("follow7", "byid", id),
                    "isliked", db.has("follow6", viewer, id) ? 1 : 0, "iscollect", db.has("follow7", viewer, id) ? 1 : 0,
                    "isfocus", db.has("follow1", viewer, p.getString("userid")) ? 1 : 0,
                    "readtotal", p.getIntValue("readtotal"), "createtime", p.getLongValue("createtime"),
                    "platename", p.getString("platename"), "classid", p.getString("classid"), "plateid", p.getString("plateid"));
        });
        h.put("prompt/addprompt", r -> {
            JSONObject me = r.me();
            if (me.getBooleanValue("limitprompt")) throw fail("您已被限制发布Prompt");
            if (Db.str(me.getString("realname")).isEmpty()) throw fail("请先完成实名认证");
            String title = r.need("title", "请输入标题"), text = r.need("prompt", "请输入Prompt");
            String detail = Db.str(r.s("detail"));
            if (detail.length() > 500) throw fail("描述不能超过500字");
            JSONObject plate = db.get("plates", r.need("plateid", "请选择平台"));
            if (plate == null) throw fail("平台不存在");
            if (db.get("promptclasses", r.need("classid", "请选择分类")) == null) throw fail("分类不存在");
            double price = r.s("price") == null ? 0 : r.d("price", "价格格式错误");
            double carbon = r.s("carbon") == null ? 0 : r.d("carbon", "碳积分格式错误");
            if (price < 0 || price > 500 || carbon < 0 || carbon > 2000 || carbon != Math.floor(carbon)) throw fail("价格超出范围");
            List<String> images = r.store("images");
            if (images.isEmpty() || images.size() > 6) throw fail("请上传1-6张图片");
            db.insert("prompts", o("userid", me.getString("id"), "title", title, "prompt", text, "detail", detail,
                    "plateid", plate.getString("id"), "platename", plate.getString("name"), "classid", r.s("classid"),
                    "price", price, "carbon", carbon, "picture", String.join(",", images), "picsize", picsize(r.s("picsize")), "readtotal", 0));
            return "发布成功";
        });
        h.put("prompt/deleteprompt", r -> {
            JSONObject p = prompt(db, r.need("id", "缺少Prompt"));
            if (!r.me().getString("id").equals(p.getString("userid"))) throw fail("只能删除自己发布的Prompt");
            p.put("deleted", true);
            return "删除成功";
        });

        // ---- prompt orders: paytype 6 wallet, 7 carbon points ----
        h.put("promptorder/addorder", r -> {
            JSONObject me = r.me();
            JSONObject p = buyable(db, me, r.need("promptid", "缺少Prompt"));
            JSONObject seller = db.get("users", p.getString("userid"));
            int paytype = r.i("paytype", 0);
            double price = p.getDoubleValue("price");
            long carbon = (long) p.getDoubleValue("carbon");
            if (paytype == 6) {
                if (price <= 0) throw fail("该Prompt不支持余额购买");
                if (me.getDoubleValue("wallet") < price) throw fail("钱包余额不足");
                Accounts.addWallet(db, me, -price, "购买Prompt:" + p.getString("title"));
                me.put("inmoney", Db.round2(Math.max(0, me.getDoubleValue("inmoney") - price)));
                if (seller != null) Accounts.addWallet(db, seller, Db.round2(price * SELLER_SHARE), "出售Prompt:" + p.getString("title"));
            } else if (paytype == 7) {
                if (carbon <= 0) throw fail("该Prompt不支持碳积分购买");
                if (me.getLongValue("carbon") < carbon) throw fail("碳积分不足");
                Accounts.addCarbon(db, me, -carbon, "购买Prompt:" + p.getString("title"));
                if (seller != null) Accounts.addCarbon(db, seller, carbon, "出售Prompt:" + p.getString("title"));
            } else {
                throw fail("不支持的支付方式");
            }
            db.insert("promptorders", o("buyerid", me.getString("id"), "sellerid", p.getString("userid"), "promptid", p.getString("id"),
                    "paytype", paytype, "price", paytype == 6 ? price : 0.0, "carbon", paytype == 7 ? (double) carbon : 0.0));
            return o("wallet", me.getDoubleValue("wallet"), "carbonbalance", (double) me.getLongValue("carbon"));
        });
        h.put("promptorder/buyorders", r -> orders(db, r, "buyerid"));
        h.put("promptorder/sellorders", r -> orders(db, r, "sellerid"));

        // ---- forum ----
        h.put("forum/getforums", r -> r.page(forums(db, r.viewerId(), f -> true)));
        h.put("forum/getuserforums", r -> {
            String user = r.need("userid", "缺少用户");
            return r.page(forums(db, r.viewerId(), f -> user.equals(f.getString("userid"))));
        });
        h.put("forum/getforumbyid", r -> {
            JSONObject f = forum(db, r.need("id", "缺少动态"));
            f.put("readtotal", f.getIntValue("readtotal") + 1);
            return forumView(db, f, r.viewerId());
        });
        h.put("forum/addforum", r -> {
            JSONObject me = r.me();
            if (me.getBooleanValue("limitforum")) throw fail("您已被限制发布动态");
            String content = Db.str(r.s("content")).trim();
            List<String> images = r.store("images");
            if (content.isEmpty() && images.isEmpty()) throw fail("请输入内容或选择图片");
            if (images.size() > 6) throw fail("最多上传6张图片");
            db.insert("forums", o("userid", me.getString("id"), "content", content, "picture", String.join(",", images),
                    "picsize", picsize(r.s("picsize")), "istop", false, "readtotal", 0));
            return "发布成功";
        });
        h.put("forum/deleteforum", r -> {
            JSONObject f = forum(db, r.need("id", "缺少动态"));
            if (!r.me().getString("id").equals(f.getString("userid"))) throw fail("只能删除自己的动态");
            db.table("forums").remove(f);
            db.table("reviews").removeIf(v -> f.getString("id").equals(v.getString("byid")));
            db.table("forumlikes").removeIf(e -> f.getString("id").equals(e.getString("byid")));
            return "删除成功";
        });
        h.put("forum/likedforum", r -> {
            db.link("forumlikes", r.me().getString("id"), forum(db, r.need("id", "缺少动态")).getString("id"));
            return null;
        });
        h.put("forum/unlikedforum", r -> {
            db.unlink("forumlikes", r.me().getString("id"), r.need("id", "缺少动态"));
            return null;
        });
        h.put("forum/shareforum", r -> {
            db.insert("shares", o("userid", r.me().getString("id"), "byid", r.s("id")));
            return null;
        });

        // ---- reviews (comments on posts; replies have isroot=false; both are listed) ----
        h.put("review/getreviews", r -> {
            String post = r.need("byid", "缺少动态"), viewer = r.viewerId();
            return r.page(db.where("reviews", v -> post.equals(v.getString("byid"))).stream()
                    .sorted(Db.NEWEST).map(v -> reviewView(db, v, viewer)).collect(Collectors.toList()));
        });
        h.put("review/addreview", r -> {
            JSONObject me = r.me();
            boolean root = !"false".equals(r.s("isroot"));
            // A reply's byid names the user it answers (ForumDetail's postChild): its post is its root comment's.
            JSONObject head = root ? null : db.get("reviews", r.need("byreplyid", "缺少评论"));
            if (!root && head == null) throw fail("评论不存在");
            JSONObject post = forum(db, root ? r.need("byid", "缺少动态") : head.getString("byid"));
            String content = r.need("content", "请输入评论内容");
            JSONObject v = db.insert("reviews", o("byid", post.getString("id"), "userid", me.getString("id"), "content", content,
                    "isroot", root, "byuserid", r.s("byuserid"), "byreplyid", r.s("byreplyid")));
            return reviewView(db, v, me.getString("id"));
        });
        h.put("review/deletereview", r -> {
            JSONObject v = db.get("reviews", r.need("id", "缺少评论"));
            if (v == null) throw fail("评论不存在");
            if (!r.me().getString("id").equals(v.getString("userid"))) throw fail("只能删除自己的评论");
            db.table("reviews").removeIf(x -> x == v || v.getString("id").equals(x.getString("byreplyid")));
            return "删除成功";
        });
        h.put("review/likedreview", r -> {
            JSONObject v = db.get("reviews", r.need("id", "缺少评论"));
            if (v == null) throw fail("评论不存在");
            db.link("reviewlikes", r.me().getString("id"), v.getString("id"));
            return null;
        });
        h.put("review/unlikedreview", r -> {
            db.unlink("reviewlikes", r.me().getString("id"), r.need("id", "缺少评论"));
            return null;
        });
    }

    // ---- shared ----

    private static List<JSONObject> idNames(Db db, Req r, String table) {
        r.viewer();
        return db.table(table).stream().map(x -> o("id", x.getString("id"), "name", x.getString("name"))).collect(Collectors.toList());
    }

    private static List<JSONObject> prompts(Db db, Predicate<JSONObject> p) {
        return db.where("prompts", x -> !x.getBooleanValue("deleted") && p.test(x));
    }

    private static List<JSONObject> rows(Db db, Req r, Predicate<JSONObject> p) {
        return r.page(prompts(db, p).stream().sorted(Db.NEWEST).map(db::promptRow).collect(Collectors.toList()));
    }

    private static JSONObject prompt(Db db, String id) {
        JSONObject p = db.get("prompts", id);
        if (p == null || p.getBooleanValue("deleted")) throw fail("该Prompt已下架");
        return p;
    }

    private static boolean bought(Db db, String userid, String promptid) {
        return userid != null && db.table("promptorders").stream()
                .anyMatch(o -> userid.equals(o.getString("buyerid")) && promptid.equals(o.getString("promptid")));
    }

    /** A prompt this user may buy: it exists, is priced, not their own and not bought yet. */
    static JSONObject buyable(Db db, JSONObject me, String id) {
        JSONObject p = prompt(db, id);
        if (me.getString("id").equals(p.getString("userid"))) throw fail("不能购买自己发布的Prompt");
        if (p.getDoubleValue("price") <= 0 && p.getDoubleValue("carbon") <= 0) throw fail("免费Prompt无需购买");
        if (bought(db, me.getString("id"), id)) throw fail("您已购买过该Prompt");
        return p;
    }

    /** PurchaseRecordBean rows for the buyer or the seller side. */
    private static List<JSONObject> orders(Db db, Req r, String side) {
        String me = r.me().getString("id");
        return r.page(db.where("promptorders", x -> me.equals(x.getString(side))).stream().sorted(Db.NEWEST).map(x -> {
            JSONObject p = db.get("prompts", x.getString("promptid"));
            return o("id", x.getString("id"), "createtime", x.getLongValue("createtime"), "paytype", x.getIntValue("paytype"),
                    "price", x.getDoubleValue("price"), "carbon", x.getDoubleValue("carbon"),
                    "promptDto", o("id", x.getString("promptid"), "title", p == null ? "" : p.getString("title"),
                            "price", p == null ? 0.0 : p.getDoubleValue("price"), "carbon", p == null ? 0.0 : p.getDoubleValue("carbon")));
        }).collect(Collectors.toList()));
    }

    private static JSONObject forum(Db db, String id) {
        JSONObject f = db.get("forums", id);
        if (f == null) throw fail("动态不存在");
        return f;
    }

    private static List<JSONObject> forums(Db db, String viewer, Predicate<JSONObject> p) {
        return db.where("forums", p).stream().sorted(Db.TOP_NEWEST).map(f -> forumView(db, f, viewer)).collect(Collectors.toList());
    }

    /** ReviewsForumData for a post. */
    private static JSONObject forumView(Db db, JSONObject f, String viewer) {
        String id = f.getString("id");
        JSONObject author = db.get("users", f.getString("userid"));
        return o("id", id, "userid", f.getString("userid"), "name", author == null ? "" : author.getString("name"),
                "avatar", author == null ? null : author.getString("logo"), "content", Db.str(f.getString("content")),
                "picture", Db.str(f.getString("picture")), "picsize", Db.str(f.getString("picsize")), "istop", f.getBooleanValue("istop"),
                "isroot", true, "readtotal", f.getIntValue("readtotal"), "createtime", f.getLongValue("createtime"),
                "likestotal", db.countBy("forumlikes", "byid", id), "isliked", db.has("forumlikes", viewer, id),
                "reviewtotal", db.countBy("reviews", "byid", id), "replytotal", 0);
    }

    /** ReviewsForumData for a review; carries the post's readtotal and reviewtotal (the lists copy them). */
    private static JSONObject reviewView(Db db, JSONObject v, String viewer) {
        String id = v.getString("id");
        // A top-level comment heads its own thread: a reply to it names the comment and its author (ForumDetail's
        // reply sends the tapped comment's byuserid and byreplyid).
        boolean root = v.getBooleanValue("isroot");
        String byuserid = root ? v.getString("userid") : v.getString("byuserid"), byreplyid = root ? id : v.getString("byreplyid");
        JSONObject author = db.get("users", v.getString("userid")), to = db.get("users", byuserid);
        JSONObject post = db.get("forums", v.getString("byid"));
        return o("id", id, "byid", v.getString("byid"), "userid", v.getString("userid"), "name", author == null ? "" : author.getString("name"),
                "avatar", author == null ? null : author.getString("logo"), "content", v.getString("content"), "isroot", v.getBooleanValue("isroot"),
                "byuserid", byuserid, "byname", to == null ? null : to.getString("name"), "byavatar", to == null ? null : to.getString("logo"),
                "byreplyid", byreplyid, "createtime", v.getLongValue("createtime"),
                "likestotal", db.countBy("reviewlikes", "byid", id), "isliked", db.has("reviewlikes", viewer, id),
                "replytotal", db.countBy("reviews", "byreplyid", id),
                "readtotal", post == null ? 0 : post.getIntValue("readtotal"), "reviewtotal", db.countBy("reviews", "byid", v.getString("byid")));
    }

    /** picsize as JSON: the forum form sends Java's List<Map>.toString(), e.g. [{width=1080, height=1920}]. */
    private static String picsize(String s) {
        if (s == null || s.isBlank()) return "";
        try {
            return JSON.parseArray(s).toJSONString();
        } catch (RuntimeException e) {
            return s.replaceAll("(\\w+)=([^,}\\]]*)", "\"$1\":\"$2\"");
        }
    }
}
