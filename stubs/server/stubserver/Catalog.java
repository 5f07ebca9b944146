// Part of the server stand-in (see StubServer): prompts, keywords, news, merchants, products, assets.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Db.o;
import static stubserver.Req.fail;

/** Stand-in server endpoints: news, banners, merchants, products, collects, price trends,
 *  notices and holdings ("arts"). */
final class Catalog {
    static void register(Map<String, StubServer.Handler> h, Db db) {
        // ---- news ----
        h.put("newsclass/getnewsclass", r -> {
            r.viewer();
            return r.page(db.table("newsclasses").stream().map(c -> o("id", c.getString("id"), "name", c.getString("name"))).collect(Collectors.toList()));
        });
        h.put("news/getsinglenews", r -> {
            r.viewer();
            String classid = r.s("classid");
            return r.page(news(db, r, n -> classid == null || classid.equals(n.getString("classid"))));
        });
        h.put("news/seachnews", r -> {
            r.viewer();
            String q = Db.str(r.s("name")).trim();
            return news(db, r, n -> n.getString("title").contains(q) || Db.str(n.getString("brief")).contains(q));
        });
        h.put("news/readnews", r -> {
            r.viewer();
            JSONObject n = db.get("news", r.need("id", "缺少资讯"));
            if (n == null) throw fail("资讯不存在");
            n.put("readtotal", n.getIntValue("readtotal") + 1);
            return null;
        });

        // ---- banners: site 1 splash (relative image), 2 market, 3 news, 4 prompt home (absolute) ----
        h.put("advertise/getadvertise", r -> {
            r.viewer();
            int site = r.i("site", 0);
            return db.where("banners", b -> b.getIntValue("site") == site).stream()
                    .map(b -> o("id", b.getString("id"), "title", b.getString("title"),
                            "imagepath", site == 1 ? b.getString("imagepath") : r.abs(b.getString("imagepath")),
                            "jumptype", b.getIntValue("jumptype"), "jumppath", r.abs(b.getString("jumppath")), "duration", b.getIntValue("duration")))
                    .collect(Collectors.toList());
        });

        // ---- merchants and products ----
        h.put("merchant/getmerchants", r -> {
            JSONObject v = r.viewer();
            return r.page(db.table("merchants").stream().map(m -> merchant(db, m, v, r)).collect(Collectors.toList()));
        });
        h.put("merchant/getmerchantsbyid", r -> {
            JSONObject m = db.get("merchants", r.need("id", "缺少平台"));
            if (m == null) throw fail("平台不存在");
            return merchant(db, m, r.viewer(), r);
        });
        h.put("product/getmerchantproducts", r -> {
            String mid = r.need("id", "缺少平台");
            return r.page(products(db, r, p -> mid.equals(p.getString("merchantid"))));
        });
        h.put("product/getproductsandsort", r -> r.page(products(db, r, p -> true)));
        h.put("product/seachproducts", r -> {
            String q = Db.str(r.s("name")).trim();
            return products(db, r, p -> p.getString("name").contains(q));
        });
        h.put("collect/collect", r -> {
            db.link("collects", r.me().getString("id"), product(db, r.need("productid", "缺少藏品")).getString("id"));
            return null;
        });
        h.put("collect/uncollect", r -> {
            db.unlink("collects", r.me().getString("id"), r.need("productid", "缺少藏品"));
            return null;
        });
        h.put("collect/getproducts", r -> {
            JSONObject me = r.me();
            return db.targets("collects", me.getString("id")).stream().map(id -> db.get("products", id))
                    .filter(p -> p != null).map(p -> db.productView(p, me, r)).collect(Collectors.toList());
        });
        // One-day trend from the stored prices: the reference dayprice at 00:00 today, the price now.
        h.put("situation/getonedaysituations", r -> {
            r.viewer();
            JSONObject p = product(db, r.need("productid", "缺少藏品"));
            return List.of(o("p", p.getDoubleValue("dayprice"), "ct", Db.startOfDay(LocalDate.now())),
                    o("p", p.getDoubleValue("price"), "ct", System.currentTimeMillis()));
        });
        h.put("situation/getdaysituations", r -> {
            r.viewer();
            JSONObject p = product(db, r.need("productid", "缺少藏品"));
            return List.of(o("p", p.getDoubleValue("dayprice"), "ct", Db.startOfDay(LocalDate.now().minusDays(1))),
                    o("p", p.getDoubleValue("price"), "ct", System.currentTimeMillis()));
        });

        // ---- notices ----
        h.put("notice/getnotices", r -> r.page(notices(db, r, r.viewerId(), n -> true)));
        h.put("notice/getmerchantnotices", r -> {
            String mid = r.need("merchantid", "缺少平台");
            return r.page(notices(db, r, r.viewerId(), n -> mid.equals(n.getString("merchantid"))));
        });
        h.put("notice/getfollownotices", r -> {
            String me = r.me().getString("id");
            return r.page(notices(db, r, me, n -> db.has("follow2", me, n.getString("merchantid"))));
        });

        // ---- holdings ----
        h.put("art/getarts", r -> {
            String me = r.me().getString("id");
            return r.page(db.where("arts", a -> me.equals(a.getString("userid"))).stream()
                    .sorted(Comparator.comparing((JSONObject a) -> a.getIntValue("istop") != 1).thenComparing(Db.NEWEST))
                    .map(a -> art(db, a, r)).filter(a -> a != null).collect(Collectors.toList()));
        });
        h.put("art/getartasset", r -> {
            String me = r.me().getString("id");
            double cost = 0, price = 0, yesterday = 0;
            int count = 0;
            for (JSONObject a : db.where("arts", a -> me.equals(a.getString("userid")))) {
                JSONObject p = db.get("products", a.getString("productid"));
                if (p == null) continue;
                count++;
                cost += a.getDoubleValue("cost");
                price += p.getDoubleValue("price");
                yesterday += p.getDoubleValue("dayprice");
            }
            return o("totalart", count, "totalcost", Db.round2(cost), "totalprice", Db.round2(price), "yesterdaytotalprice", Db.round2(yesterday));
        });
        h.put("art/addoneart", r -> {
            JSONObject me = r.me();
            JSONObject p = product(db, r.need("productid", "请选择藏品"));
            db.insert("arts", o("userid", me.getString("id"), "merchantid", p.getString("merchantid"), "productid", p.getString("id"),
                    "sku", Db.str(r.s("sku")), "cost", r.d("cost", "请输入正确的成本价"), "time", timeOf(r), "istop", 0));
            return "添加成功";
        });
        h.put("art/editoneart", r -> {
            JSONObject a = ownArt(db, r.me(), r.need("id", "缺少藏品"));
            if (r.s("istop") != null) {
                a.put("istop", r.i("istop", 0) == 1 ? 1 : 0);
                return "操作成功";
            }
            if (r.s("sku") != null) a.put("sku", r.s("sku"));
            if (r.s("cost") != null) a.put("cost", r.d("cost", "请输入正确的成本价"));
            if (r.s("time") != null) a.put("time", timeOf(r));
            return "修改成功";
        });
        h.put("art/deletearts", r -> {
            JSONObject me = r.me();
            for (String id : r.need("ids", "请选择藏品").split(",")) db.table("arts").remove(ownArt(db, me, id.trim()));
            return "删除成功";
        });
        // Importable items at a chain address: this merchant's products, numbered from the address.
        h.put("art/getopenallarts", r -> {
            r.me();
            String mid = r.need("merchantid", "请选择平台");
            String address = r.need("blockaddress", "请输入区块链地址");
            int base = Math.abs(address.hashCode() % 9000) + 1;
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject p : db.where("products", p -> mid.equals(p.getString("merchantid")))) {
                items.add(o("productid", p.getString("id"), "name", p.getString("name"), "image", r.abs(p.getString("picture")),
                        "cost", p.getDoubleValue("publishprice"), "sku", "#" + (base + items.size()), "time", System.currentTimeMillis()));
            }
            return items;
        });
        h.put("art/addallarts", r -> {
            JSONObject me = r.me();
            String mid = r.need("merchantid", "请选择平台");
            JSONArray arts;
            try {
                arts = JSON.parseArray(r.need("allarts", "请选择藏品"));
            } catch (RuntimeException e) {
                throw fail("藏品数据格式错误");
            }
            for (Object x : arts) {
                JSONObject a = (JSONObject) x;
                JSONObject p = a.getString("productid") != null ? db.get("products", a.getString("productid"))
                        : db.where("products", q -> mid.equals(q.getString("merchantid")) && q.getString("name").equals(a.getString("name")))
                        .stream().findFirst().orElse(null);
                if (p == null) throw fail("藏品不存在: " + a.getString("name"));
                db.insert("arts", o("userid", me.getString("id"), "merchantid", p.getString("merchantid"), "productid", p.getString("id"),
                        "sku", Db.str(a.getString("sku")), "cost", a.getDoubleValue("cost"),
                        "time", a.containsKey("time") ? a.getLongValue("time") : System.currentTimeMillis(), "istop", 0));
            }
            return "导入成功";
        });
    }

    // ---- shared ----

    private static List<JSONObject> news(Db db, Req r, java.util.function.Predicate<JSONObject> p) {
        return db.where("news", p).stream().sorted(Db.TOP_NEWEST)
                .map(n -> o("id", n.getString("id"), "classid", n.getString("classid"), "title", n.getString("title"), "brief", n.getString("brief"),
                        "link", r.abs(n.getString("link") != null ? n.getString("link") : "page/news/" + n.getString("id")),
                        "source", n.getString("source"), "istop", n.getBooleanValue("istop"), "readtotal", n.getIntValue("readtotal"),
                        "createtime", n.getLongValue("createtime"), "tbpicture", n.getString("tbpicture")))
                .collect(Collectors.toList());
    }

    /** PlatformInformationBean.DataDTO (also the MerchantsBean rows). */
    private static JSONObject merchant(Db db, JSONObject m, JSONObject viewer, Req r) {
        String id = m.getString("id");
        return o("id", id, "name", m.getString("name"), "logo", m.getString("logo"),
                "followtotal", db.countBy("follow2", "byid", id), "arttotal", db.countBy("products", "merchantid", id),
                "noticetotal", db.countBy("notices", "merchantid", id),
                "follow", viewer != null && db.has("follow2", viewer.getString("id"), id) ? 1 : 0,
                "company", Db.str(m.getString("company")), "companybrief", Db.str(m.getString("companybrief")),
                "location", Db.str(m.getString("location")), "registerdate", Db.str(m.getString("registerdate")),
                "androidscheme", Db.str(m.getString("androidscheme")),
                "link", r.abs(m.getString("link") != null ? m.getString("link") : "page/merchants/" + id));
    }

    /** Products as HomeItemDataBean rows, sorted by sortkey (heat, price, differprice) and direction (desc, else ascending). */
    private static List<JSONObject> products(Db db, Req r, java.util.function.Predicate<JSONObject> p) {
        JSONObject v = r.viewer();
        List<JSONObject> rows = db.where("products", p).stream().map(x -> db.productView(x, v, r)).collect(Collectors.toList());
        String key = r.s("sortkey");
        if (key != null && List.of("heat", "price", "differprice").contains(key)) {
            Comparator<JSONObject> c = Comparator.comparingDouble(x -> x.getDoubleValue(key));
            rows.sort("desc".equals(r.s("direction")) ? c.reversed() : c);
        }
        return rows;
    }

    private static JSONObject product(Db db, String id) {
        JSONObject p = db.get("products", id);
        if (p == null) throw fail("藏品不存在");
        return p;
    }

    private static List<JSONObject> notices(Db db, Req r, String viewer, java.util.function.Predicate<JSONObject> p) {
        return db.where("notices", p).stream().sorted(Db.NEWEST).map(n -> {
            JSONObject m = db.get("merchants", n.getString("merchantid"));
            return o("id", n.getString("id"), "title", n.getString("title"), "picture", n.getString("picture"),
                    "link", r.abs(n.getString("link") != null ? n.getString("link") : "page/notices/" + n.getString("id")),
                    "createtime", n.getLongValue("createtime"), "merchantid", n.getString("merchantid"),
                    "merchantname", m == null ? "" : m.getString("name"), "merchantlogo", m == null ? null : m.getString("logo"),
                    "isfocus", viewer != null && db.has("follow2", viewer, n.getString("merchantid")) ? 1 : 0);
        }).collect(Collectors.toList());
    }

    /** MyAssetsBean.DataDTO; picture absolute (it is handed on to the product detail screen). */
    private static JSONObject art(Db db, JSONObject a, Req r) {
        JSONObject p = db.get("products", a.getString("productid"));
        if (p == null) return null;
        JSONObject m = db.get("merchants", a.getString("merchantid"));
        return o("id", a.getString("id"), "merchantid", a.getString("merchantid"), "merchantname", m == null ? "" : m.getString("name"),
                "name", p.getString("name"), "picture", r.abs(p.getString("picture")), "cost", a.getDoubleValue("cost"),
                "sku", a.getString("sku"), "time", a.getLongValue("time"), "istop", a.getIntValue("istop"),
                "productDto", o("id", p.getString("id"), "name", p.getString("name"), "price", p.getDoubleValue("price"),
                        "publishprice", p.getDoubleValue("publishprice"), "amount", p.getDoubleValue("amount"), "ishide", p.getIntValue("ishide")));
    }

    private static JSONObject ownArt(Db db, JSONObject me, String id) {
        JSONObject a = db.get("arts", id);
        if (a == null || !me.getString("id").equals(a.getString("userid"))) throw fail("藏品不存在");
        return a;
    }

    private static long timeOf(Req r) {
        try {
            return r.s("time") == null ? System.currentTimeMillis() : Long.parseLong(r.s("time").trim());
        } catch (NumberFormatException e) {
            throw fail("时间格式错误");
        }
    }
}
