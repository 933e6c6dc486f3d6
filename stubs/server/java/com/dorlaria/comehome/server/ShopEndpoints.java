package com.dorlaria.comehome.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.dorlaria.comehome.server.CatalogEndpoints.distance;
import static com.dorlaria.comehome.server.CatalogEndpoints.pageOf;
import static com.dorlaria.comehome.server.CatalogEndpoints.url;

/** Category lists, technician detail, follows, reviews, certificates, shop detail and the invite poster. */
public final class ShopEndpoints {
    private ShopEndpoints() {}

    public static void register(BackendServer s) {
        s.register("userapi/index/typeTechnicianList", ShopEndpoints::typeTechnicianList);
        s.register("userapi/index/typeMapTechnicianList", ShopEndpoints::typeMapTechnicianList);
        s.register("userapi/index/technicianInfo", ShopEndpoints::technicianInfo);
        s.register("userapi/index/collect", ShopEndpoints::collect);
        s.register("/userapi/index/technicianEvaluaiton", ShopEndpoints::technicianEvaluaiton);
        s.register("userapi/index/technicianCertification", ShopEndpoints::technicianCertification);
        s.register("userapi/index/shopindex", ShopEndpoints::shopindex);
        s.register("userapi/index/shopTechnician", ShopEndpoints::shopTechnician);
        s.register("userapi/index/shopProject", ShopEndpoints::shopProject);
        s.register("userapi/index/shopCoupon", ShopEndpoints::shopCoupon);
        s.register("userapi/index/getShopCoupon", ShopEndpoints::getShopCoupon);
        s.register("/userapi/index/evaluationList", ShopEndpoints::evaluationList);
        s.register("userapi/index/shopAboutus", ShopEndpoints::shopAboutus);
        s.register("userapi/mycenter/inviteInfo", ShopEndpoints::inviteInfo);
        s.register("userapi/index/projectinfo", ShopEndpoints::projectinfo);
    }

    static Catalog.Technician technician(RequestContext ctx) {
        Catalog.Technician t = ctx.state.technicianById(ctx.param("technician_id"));
        if (t == null) throw ApiError.fail("技师不存在");
        return t;
    }

    static Catalog.Shop shop(RequestContext ctx, String id) {
        Catalog.Shop s = ctx.state.shopById(id);
        if (s == null) throw ApiError.fail("店铺不存在");
        return s;
    }

    /** How many users follow this technician (shop=false) or shop (shop=true). */
    static String collectCount(State st, String id, boolean shop) {
        int n = 0;
        for (User u : st.users) if ((shop ? u.collectShops : u.collectTechnicians).contains(id)) n++;
        return String.valueOf(n);
    }

    static String isCollect(RequestContext ctx, String id, boolean shop) {
        User u = ctx.currentUser();
        return u != null && (shop ? u.collectShops : u.collectTechnicians).contains(id) ? "1" : "0";
    }

    static Map<String, Object> projectRow(RequestContext ctx, Catalog.Project p) {
        return Maps.of("id", p.id, "service_image", url(ctx, p.service_image), "service_name", p.service_name,
                "time_name", p.time_name, "price", p.price, "sale_out", p.sale_out);
    }

    /** Newest first, one page of review rows. */
    static List<Object> reviewPage(RequestContext ctx, List<Catalog.Review> all) {
        all.sort(Comparator.comparing((Catalog.Review r) -> r.createtime)
                .thenComparingDouble(r -> CatalogEndpoints.num(r.id)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Catalog.Review r : pageOf(all, ctx)) {
            rows.add(Maps.of("id", r.id, "username", r.username, "avatar", url(ctx, r.avatar), "content", r.content,
                    "createtime", r.createtime, "type", r.type, "evaluation_score", r.evaluation_score,
                    "evaluation_true_description", r.evaluation_true_description,
                    "evaluation_service_skill", r.evaluation_service_skill,
                    "evaluation_service_attitude", r.evaluation_service_attitude,
                    "images", CatalogEndpoints.urls(ctx, r.images)));
        }
        return rows;
    }

    /** City technicians serving the requested service type, nearest first. */
    static List<Catalog.Technician> ofType(RequestContext ctx) {
        String type = ctx.required("service_type_id");
        List<Catalog.Technician> all = CatalogEndpoints.cityTechs(ctx.state, ctx.param("city_id"));
        all.removeIf(t -> !t.service_type_ids.contains(type));
        CatalogEndpoints.byDistance(all, ctx);
        return all;
    }

    static Object typeTechnicianList(Map<String, String> p, RequestContext ctx) {
        return Reply.ok("获取成功", CatalogEndpoints.techPage(ctx, ofType(ctx)));
    }

    static Object typeMapTechnicianList(Map<String, String> p, RequestContext ctx) {
        List<Object> rows = new ArrayList<>();
        for (Catalog.Technician t : ofType(ctx)) rows.add(CatalogEndpoints.techRow(ctx, t));
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    static Object technicianInfo(Map<String, String> p, RequestContext ctx) {
        Catalog.Technician t = technician(ctx);
        User u = ctx.currentUser();
        String link = ctx.server.baseUrl() + "share/technician/" + t.id + (u == null ? "" : "?invitecode=" + u.invitecode);
        Map<String, Object> info = Maps.of("id", t.id, "shop_id", t.shop_id, "username", t.username,
                "project_name", t.project_name, "sex", t.sex, "distance", distance(ctx, t.lat, t.lng),
                "face_similarity_comparison", t.face_similarity_comparison, "avatar", url(ctx, t.avatar),
                "level_id", t.level_id, "collect_count", collectCount(ctx.state, t.id, false),
                "order_count", ctx.state.servedOf(t), "evaluation_score", ctx.state.scoreOf(t),
                "is_collect", isCollect(ctx, t.id, false), "personal_profile", t.personal_profile,
                "order_need_know", t.order_need_know.isEmpty()
                        ? ctx.state.texts.getOrDefault("order_need_know", "") : t.order_need_know,
                "photo_album", CatalogEndpoints.urls(ctx, t.photo_album));
        List<Object> projects = new ArrayList<>();
        for (Catalog.Project pr : ctx.state.projectsOf(t)) projects.add(projectRow(ctx, pr));
        return Reply.ok("获取成功", Maps.of("link_url", link, "technician_info", info, "project_list", projects));
    }

    static Object collect(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String id = ctx.param("collect_id");
        boolean isShop = "1".equals(ctx.param("type"));
        if (!isShop && !"2".equals(ctx.param("type"))) throw ApiError.fail("关注类型不正确");
        if (isShop ? ctx.state.shopById(id) == null : ctx.state.technicianById(id) == null) {
            throw ApiError.fail(isShop ? "店铺不存在" : "技师不存在");
        }
        List<String> follows = isShop ? u.collectShops : u.collectTechnicians;
        if (follows.remove(id)) return Reply.ok("已取消关注");
        follows.add(id);
        return Reply.ok("关注成功");
    }

    static Object technicianEvaluaiton(Map<String, String> p, RequestContext ctx) {
        Catalog.Technician t = technician(ctx);
        List<Catalog.Review> all = new ArrayList<>();
        for (Catalog.Review r : ctx.state.reviews) if (r.technician_id.equals(t.id)) all.add(r);
        return Reply.ok("获取成功", Maps.of("score", ctx.state.scoreOf(t), "data", reviewPage(ctx, all)));
    }

    /** Certificate images default to upload/cert/<id>_health.jpg and _massage.jpg; health_code to "". */
    static Object technicianCertification(Map<String, String> p, RequestContext ctx) {
        Catalog.Technician t = technician(ctx);
        Map<String, String> c = t.certificate;
        String dir = "upload/cert/" + t.id;
        return Reply.ok("获取成功", Maps.of("realname", c.getOrDefault("realname", t.username),
                "id_number", c.getOrDefault("id_number", ""),
                "health_certificate_image", url(ctx, c.getOrDefault("health_certificate_image", dir + "_health.jpg")),
                "massage_certificate_image", url(ctx, c.getOrDefault("massage_certificate_image", dir + "_massage.jpg")),
                "health_code", url(ctx, c.getOrDefault("health_code", ""))));
    }

    static Object shopindex(Map<String, String> p, RequestContext ctx) {
        Catalog.Shop s = shop(ctx, ctx.param("shop_id"));
        Map<String, Object> m = CatalogEndpoints.shopRow(ctx, s);
        m.putAll(Maps.of("address", s.address, "distance", distance(ctx, s.lat, s.lng), "is_own_shop", s.is_own_shop,
                "is_collect", isCollect(ctx, s.id, true), "collect_count", collectCount(ctx.state, s.id, true)));
        return Reply.ok("获取成功", m);
    }

    static Object shopTechnician(Map<String, String> p, RequestContext ctx) {
        Catalog.Shop s = shop(ctx, ctx.param("shop_id"));
        List<Catalog.Technician> all = CatalogEndpoints.cityTechs(ctx.state, "");
        all.removeIf(t -> !t.shop_id.equals(s.id));
        return Reply.ok("获取成功", CatalogEndpoints.techPage(ctx, all));
    }

    static Object shopProject(Map<String, String> p, RequestContext ctx) {
        Catalog.Shop s = shop(ctx, ctx.param("shop_id"));
        List<Catalog.Project> all = new ArrayList<>();
        for (Catalog.Project pr : ctx.state.projects) if (pr.shop_id.equals(s.id)) all.add(pr);
        List<Object> rows = new ArrayList<>();
        for (Catalog.Project pr : pageOf(all, ctx)) rows.add(projectRow(ctx, pr));
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    static Object shopCoupon(Map<String, String> p, RequestContext ctx) {
        Catalog.Shop s = shop(ctx, ctx.param("shop_id"));
        User u = ctx.currentUser();
        List<Object> rows = new ArrayList<>();
        for (Catalog.Coupon c : ctx.state.shopCoupons) {
            if (!c.shop_id.equals(s.id)) continue;
            boolean claimed = u != null && CatalogEndpoints.hasClaimed(u, "shop", c.id);
            rows.add(Maps.of("id", c.id, "doorsill", c.doorsill, "coupon_type_id", c.coupon_type_id,
                    "discount", c.discount, "price", c.price, "is_upper", claimed ? "1" : "0",
                    "use_begin_time", c.use_begin_time, "use_end_time", c.use_end_time));
        }
        return Reply.ok("获取成功", rows);
    }

    static Object getShopCoupon(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        Catalog.Coupon c = State.couponById(ctx.state.shopCoupons, ctx.param("coupon_id"));
        if (c == null) throw ApiError.fail("优惠券不存在");
        if (CatalogEndpoints.hasClaimed(u, "shop", c.id)) throw ApiError.fail("您已领取过该优惠券");
        CatalogEndpoints.claim(ctx.state, u, c, "shop");
        ctx.server.push().couponsReceived(u, List.of(c));
        return Reply.ok("领取成功");
    }

    static Object evaluationList(Map<String, String> p, RequestContext ctx) {
        Catalog.Shop s = shop(ctx, ctx.param("shop_id"));
        return Reply.ok("获取成功", Maps.of("data", reviewPage(ctx, CatalogEndpoints.shopReviews(ctx.state, s.id))));
    }

    static Object shopAboutus(Map<String, String> p, RequestContext ctx) {
        return Reply.ok("获取成功", Maps.of("content", shop(ctx, ctx.param("shop_id")).about));
    }

    static Object inviteInfo(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        return Reply.ok("获取成功", Maps.of("banner_list", CatalogEndpoints.urls(ctx, ctx.state.invitePosters),
                "invite_code", u.invitecode,
                "link_url", ctx.server.baseUrl() + "share/register?invitecode=" + u.invitecode));
    }

    /** One service package, with a description made from its type, duration and shop. */
    static Object projectinfo(Map<String, String> p, RequestContext ctx) {
        String id = ctx.param("project_id");
        for (Catalog.Project pr : ctx.state.projects) {
            if (!pr.id.equals(id)) continue;
            String type = "";
            for (Catalog.ServiceType t : ctx.state.serviceTypes) if (t.id.equals(pr.service_type_id)) type = t.name;
            Catalog.Shop s = ctx.state.shopById(pr.shop_id);
            Map<String, Object> row = projectRow(ctx, pr);
            row.put("content", "<p>服务类型：" + type + "</p><p>服务时长：" + pr.time_name + "</p><p>服务店铺："
                    + (s == null ? "" : s.username) + "</p>");
            return Reply.ok("获取成功", row);
        }
        throw ApiError.fail("项目不存在");
    }
}
