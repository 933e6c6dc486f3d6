package com.dorlaria.comehome.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Home tab: banners, technician list, cities, service types, coupons, search, platform messages. */
public final class CatalogEndpoints {
    private CatalogEndpoints() {}

    static final int PAGE_SIZE = 10;
    /** The app's own fallback location (石家庄). */
    static final double FALLBACK_LAT = 38.03647, FALLBACK_LNG = 114.53952;

    public static void register(BackendServer s) {
        s.register("userapi/index/index", CatalogEndpoints::index);
        s.register("userapi/index/technicianList", CatalogEndpoints::technicianList);
        s.register("userapi/index/openCity", CatalogEndpoints::openCity);
        s.register("userapi/baselogin/serviceType", CatalogEndpoints::serviceType);
        s.register("userapi/index/platformCouponList", CatalogEndpoints::platformCouponList);
        s.register("userapi/index/getPlatformCoupon", CatalogEndpoints::getPlatformCoupon);
        s.register("userapi/index/getNewPeopleCoupon", CatalogEndpoints::getNewPeopleCoupon);
        s.register("userapi/index/searchTechnicians", CatalogEndpoints::searchTechnicians);
        s.register("userapi/index/searchShop", CatalogEndpoints::searchShop);
        s.register("userapi/index/platformMessage", CatalogEndpoints::platformMessage);
        s.register("userapi/index/readPlatformMessage", CatalogEndpoints::readPlatformMessage);
        s.register("userapi/index/isHaveUnread", CatalogEndpoints::isHaveUnread);
    }

    // ------------------------------------------------------------------ shared helpers

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 1-based "page" param, default 1. */
    static <T> List<T> pageOf(List<T> all, RequestContext ctx) {
        int page = Math.max(1, (int) num(ctx.param("page")));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Kilometres from the request's lat/lng (fallback: the app's default location). */
    static double km(RequestContext ctx, double lat, double lng) {
        double la = ctx.param("lat").isEmpty() ? FALLBACK_LAT : num(ctx.param("lat"));
        double ln = ctx.param("lng").isEmpty() ? FALLBACK_LNG : num(ctx.param("lng"));
        return km(la, ln, lat, lng);
    }

    /** Great-circle kilometres between two points. */
    static double km(double la, double ln, double lat, double lng) {
        double dLat = Math.toRadians(lat - la), dLng = Math.toRadians(lng - ln);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "850m" under 1 km, else "1.2km". */
    static String distance(RequestContext ctx, double lat, double lng) {
        return distance(km(ctx, lat, lng));
    }

    static String distance(double d) {
        return d < 1 ? Math.round(d * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", d);
    }

    /** A seed image path made absolute with the server's base URL ("" stays ""). */
    static String url(RequestContext ctx, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return ctx.server.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    static List<String> urls(RequestContext ctx, List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) out.add(url(ctx, p));
        return out;
    }

    /** The technicians of a city ("" = all), by id. */
    static List<Catalog.Technician> cityTechs(State st, String cityId) {
        List<Catalog.Technician> out = new ArrayList<>();
        for (Catalog.Technician t : st.technicians) if (cityId.isEmpty() || t.city_id.equals(cityId)) out.add(t);
        out.sort(Comparator.comparingDouble(t -> num(t.id)));
        return out;
    }

    static void byDistance(List<Catalog.Technician> list, RequestContext ctx) {
        list.sort(Comparator.comparingDouble(t -> km(ctx, t.lat, t.lng)));
    }

    /** One technician list row, as ClassifyListActivityBean.DataBean reads it. */
    static Map<String, Object> techRow(RequestContext ctx, Catalog.Technician t) {
        Catalog.Shop shop = ctx.state.shopById(t.shop_id);
        return Maps.of("id", t.id, "lat", t.lat, "lng", t.lng, "avatar", url(ctx, t.avatar),
                "username", t.username, "project_name", t.project_name, "sex", t.sex, "level_id", t.level_id,
                "distance", distance(ctx, t.lat, t.lng), "is_can_appointment", t.is_can_appointment,
                "evaluation_score", ctx.state.scoreOf(t), "order_count", ctx.state.servedOf(t),
                "shop_name", shop == null ? "" : shop.username, "my_labels", t.my_labels,
                "countdown_service", t.countdown_service, "is_own_shop", shop == null ? "0" : shop.is_own_shop);
    }

    /** {"data":[rows of this page]} */
    static Map<String, Object> techPage(RequestContext ctx, List<Catalog.Technician> all) {
        List<Object> rows = new ArrayList<>();
        for (Catalog.Technician t : pageOf(all, ctx)) rows.add(techRow(ctx, t));
        return Maps.of("data", rows);
    }

    static List<Catalog.Review> shopReviews(State st, String shopId) {
        List<Catalog.Review> out = new ArrayList<>();
        for (Catalog.Review r : st.reviews) {
            Catalog.Technician t = st.technicianById(r.technician_id);
            if (t != null && t.shop_id.equals(shopId)) out.add(r);
        }
        return out;
    }

    /** {id, avatar, username, start/end_business_time, total_sale_out (its projects' sales), evaluation_count}. */
    static Map<String, Object> shopRow(RequestContext ctx, Catalog.Shop s) {
        long sold = 0;
        for (Catalog.Project p : ctx.state.projects) if (p.shop_id.equals(s.id)) sold += (long) num(p.sale_out);
        return Maps.of("id", s.id, "avatar", url(ctx, s.avatar), "username", s.username,
                "start_business_time", s.start_business_time, "end_business_time", s.end_business_time,
                "total_sale_out", String.valueOf(sold),
                "evaluation_count", String.valueOf(shopReviews(ctx.state, s.id).size()));
    }

    static String keyword(RequestContext ctx) {
        String k = ctx.param("keyword");
        if (k.isEmpty()) throw ApiError.fail("请输入搜索内容");
        return k;
    }

    static void claim(State st, User u, Catalog.Coupon c, String source) {
        u.coupons.add(Catalog.UserCoupon.of(st.nextId("usercoupon"), c, source, State.now()));
    }

    static boolean hasClaimed(User u, String source, String couponId) {
        for (Catalog.UserCoupon c : u.coupons) {
            if (c.source.equals(source) && (couponId == null || c.coupon_id.equals(couponId))) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ endpoints

    static Object index(Map<String, String> p, RequestContext ctx) {
        String city = ctx.param("city_id");
        List<Object> banner = new ArrayList<>();
        for (Catalog.Banner b : ctx.state.banners) {
            if (b.city_id.isEmpty() || b.city_id.equals(city)) {
                banner.add(Maps.of("id", b.id, "image", url(ctx, b.image), "custom_form_id", b.custom_form_id,
                        "link_url", b.link_url));
            }
        }
        // "found": the three newest reviews with photos.
        List<Catalog.Review> posts = new ArrayList<>();
        for (Catalog.Review r : ctx.state.reviews) if (!r.images.isEmpty()) posts.add(r);
        posts.sort(Comparator.comparing((Catalog.Review r) -> r.createtime).reversed());
        List<Object> found = new ArrayList<>();
        for (Catalog.Review r : posts.subList(0, Math.min(3, posts.size()))) {
            found.add(Maps.of("id", r.id, "image", url(ctx, r.images.get(0)),
                    "title", r.title.isEmpty() ? r.content : r.title));
        }
        return Reply.ok("获取成功", Maps.of("banner", banner, "found", found));
    }

    static Object technicianList(Map<String, String> p, RequestContext ctx) {
        List<Catalog.Technician> all = cityTechs(ctx.state, ctx.param("city_id"));
        switch (ctx.param("type")) {
            case "2": byDistance(all, ctx); break;
            case "3": all.sort(Comparator.comparingDouble(t -> -num(ctx.state.scoreOf(t)))); break;
            case "4": all.sort(Comparator.comparingDouble(t -> -num(ctx.state.servedOf(t)))); break;
            default: break;
        }
        return Reply.ok("获取成功", techPage(ctx, all));
    }

    static Object openCity(Map<String, String> p, RequestContext ctx) {
        List<Object> out = new ArrayList<>();
        for (City c : ctx.state.cities) out.add(Maps.of("id", String.valueOf(c.id), "name", c.name));
        return Reply.ok("获取成功", out);
    }

    static Object serviceType(Map<String, String> p, RequestContext ctx) {
        List<Object> out = new ArrayList<>();
        for (Catalog.ServiceType t : ctx.state.serviceTypes) out.add(Maps.of("id", t.id, "name", t.name));
        return Reply.ok("获取成功", out);
    }

    static Object platformCouponList(Map<String, String> p, RequestContext ctx) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Coupon c : ctx.state.platformCoupons) {
            list.add(Maps.of("id", c.id, "price", c.price, "doorsill", c.doorsill, "coupon_type_id", c.coupon_type_id,
                    "discount", c.discount, "use_end_time", c.use_end_time));
        }
        return Reply.ok("获取成功", Maps.of("list", list));
    }

    static Object getPlatformCoupon(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        Catalog.Coupon c = State.couponById(ctx.state.platformCoupons, ctx.param("coupon_id"));
        if (c == null) throw ApiError.fail("优惠券不存在");
        if (hasClaimed(u, "platform", c.id)) throw ApiError.fail("您已领取过该优惠券");
        claim(ctx.state, u, c, "platform");
        ctx.server.push().couponsReceived(u, List.of(c));
        return Reply.ok("领取成功");
    }

    static Object getNewPeopleCoupon(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        if (hasClaimed(u, "newpeople", null)) throw ApiError.fail("您已领取过新人礼包");
        for (Catalog.Coupon c : ctx.state.newPeopleCoupons) claim(ctx.state, u, c, "newpeople");
        ctx.server.push().couponsReceived(u, ctx.state.newPeopleCoupons);
        return Reply.ok("领取成功");
    }

    static Object searchTechnicians(Map<String, String> p, RequestContext ctx) {
        String k = keyword(ctx);
        List<Catalog.Technician> all = cityTechs(ctx.state, ctx.param("city_id"));
        all.removeIf(t -> !t.username.contains(k) && !t.project_name.contains(k));
        return Reply.ok("获取成功", techPage(ctx, all));
    }

    static Object searchShop(Map<String, String> p, RequestContext ctx) {
        String k = keyword(ctx);
        String city = ctx.param("city_id");
        List<Catalog.Shop> all = new ArrayList<>();
        for (Catalog.Shop s : ctx.state.shops) {
            if ((city.isEmpty() || s.city_id.equals(city)) && s.username.contains(k)) all.add(s);
        }
        List<Object> rows = new ArrayList<>();
        for (Catalog.Shop s : pageOf(all, ctx)) rows.add(shopRow(ctx, s));
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    static List<Catalog.Message> messagesNewestFirst(State st) {
        List<Catalog.Message> all = new ArrayList<>(st.messages);
        all.sort(Comparator.comparing((Catalog.Message m) -> m.createtime)
                .thenComparingDouble(m -> num(m.id)).reversed());
        return all;
    }

    static Object platformMessage(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Object> out = new ArrayList<>();
        for (Catalog.Message m : messagesNewestFirst(ctx.state)) {
            out.add(Maps.of("id", m.id, "title", m.title, "content", m.content, "createtime", m.createtime,
                    "is_read", u.readMessages.contains(m.id) ? "1" : "0"));
        }
        return Reply.ok("获取成功", out);
    }

    static Object readPlatformMessage(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String id = ctx.param("id");
        for (Catalog.Message m : ctx.state.messages) {
            if ((id.isEmpty() || m.id.equals(id)) && !u.readMessages.contains(m.id)) u.readMessages.add(m.id);
        }
        if (!id.isEmpty() && !u.readMessages.contains(id)) throw ApiError.fail("消息不存在");
        return Reply.ok("操作成功");
    }

    static Object isHaveUnread(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        boolean unread = false;
        for (Catalog.Message m : ctx.state.messages) unread |= !u.readMessages.contains(m.id);
        return Reply.ok("获取成功", Maps.of("is_have_unread", unread ? "1" : "0"));
    }
}
