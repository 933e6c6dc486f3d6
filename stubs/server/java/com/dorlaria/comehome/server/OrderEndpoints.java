package com.dorlaria.comehome.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorlaria.comehome.server.CatalogEndpoints.url;
import static com.dorlaria.comehome.server.Orders.fmt;
import static com.dorlaria.comehome.server.Orders.money;

/** Booking: the confirm page, time slots, technician and coupon pickers, order submission. */
public final class OrderEndpoints {
    private OrderEndpoints() {}

    /** Round-trip travel fee per km between technician and address. */
    static final BigDecimal FEE_PER_KM = new BigDecimal("2.00");
    static final String[] DAYS = {"今天", "明天", "后天"};

    public static void register(BackendServer s) {
        s.register("userapi/order/userOrder", OrderEndpoints::userOrder);
        s.register("userapi/order/submitOrder", OrderEndpoints::submitOrder);
        s.register("userapi/order/timelist", OrderEndpoints::timelist);
        s.register("userapi/order/orderTechnicianList", OrderEndpoints::orderTechnicianList);
        s.register("userapi/order/couponList", OrderEndpoints::couponList);
    }

    // ------------------------------------------------------------------ helpers

    static Catalog.Project project(State st, String id) {
        for (Catalog.Project p : st.projects) if (p.id.equals(id)) return p;
        throw ApiError.fail("项目不存在");
    }

    /** A project is offered by its shop's technicians that serve its type. */
    static boolean offers(Catalog.Technician t, Catalog.Project p) {
        return t.shop_id.equals(p.shop_id) && t.service_type_ids.contains(p.service_type_id);
    }

    /** The technicians of these ids (duplicates dropped); each must exist and offer the project. */
    static List<Catalog.Technician> techs(State st, Catalog.Project p, List<String> ids) {
        List<Catalog.Technician> out = new ArrayList<>();
        for (String id : ids) {
            Catalog.Technician t = st.technicianById(id);
            if (t == null) throw ApiError.fail("技师不存在");
            if (!offers(t, p)) throw ApiError.fail("技师" + t.username + "不提供该服务项目");
            if (!out.contains(t)) out.add(t);
        }
        return out;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** The "id"s of the submitted technicians JSON array ([] when unreadable). */
    static List<String> idsOf(String json) {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonElement id = e.getAsJsonObject().get("id");
                if (id != null && !id.isJsonNull()) out.add(id.getAsString());
            }
        } catch (RuntimeException e) {
            out.clear();
        }
        return out;
    }

    /** FEE_PER_KM × km from technician to address; "0.00" without an address. */
    static String carPrice(Catalog.Technician t, Orders.Address a) {
        if (a == null) return "0.00";
        return fmt(FEE_PER_KM.multiply(BigDecimal.valueOf(CatalogEndpoints.km(a.lat, a.lng, t.lat, t.lng))));
    }

    /** "yyyy-MM-dd HH:mm" in local time → ms, or -1. */
    static long parseTime(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s, pos);
        return d == null || pos.getIndex() != s.length() ? -1 : d.getTime();
    }

    static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    /** True when the technician has an unpaid (not expired) or paid, unserved order at that time. */
    static boolean busy(State st, String techId, String when, long now) {
        for (Orders.Order o : st.orders) {
            if (o.service_date_time.equals(when) && o.hasTechnician(techId) && o.holdsTime(now)) return true;
        }
        return false;
    }

    /** money × (1 − discount × 0.1), e.g. 100.00 at 9.5 → 5.00. */
    static BigDecimal off(BigDecimal money, BigDecimal discount) {
        return money.multiply(BigDecimal.ONE.subtract(discount.multiply(new BigDecimal("0.1"))));
    }

    /** "mm:ss" left to pay, "00:00" once past the deadline. */
    static String countdown(Orders.Payable o) {
        long s = (Math.max(0, o.deadlineMs - System.currentTimeMillis()) + 999) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    static String newTradeNo(State st) {
        String no;
        boolean taken;
        do {
            no = "CH" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%04d", st.random().nextInt(10000));
            taken = false;
            for (Orders.Order o : st.orders) taken |= o.out_trade_no.equals(no);
            for (Orders.AddClock o : st.addClocks) taken |= o.out_trade_no.equals(no);
        } while (taken);
        return no;
    }

    // ------------------------------------------------------------------ endpoints

    static Object userOrder(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        Catalog.Project pr = project(ctx.state, ctx.param("project_id"));
        Orders.Address a = AddressEndpoints.find(u, ctx.param("address_id"));
        if (a == null) a = AddressEndpoints.preferred(u);
        List<Object> list = new ArrayList<>();
        for (Catalog.Technician t : techs(ctx.state, pr, csv(ctx.param("technician_ids")))) {
            list.add(Maps.of("id", t.id, "username", t.username, "avatar", url(ctx, t.avatar), "car_price", carPrice(t, a)));
        }
        Map<String, Object> addr = a == null
                ? Maps.of("id", "", "address", "", "detail_address", "", "name", "", "mobile", "")
                : Maps.of("id", a.id, "address", a.address, "detail_address", a.detail_address, "name", a.name,
                        "mobile", a.mobile);
        return Reply.ok("获取成功", Maps.of("technicians_list", list, "addressinfo", addr,
                "project_info", Maps.of("service_image", url(ctx, pr.service_image), "service_name", pr.service_name,
                        "time_name", pr.time_name, "price", pr.price),
                "user_discount", Maps.of("grade_id", u.grade_id, "discount", u.discount),
                "door_service", ctx.state.texts.getOrDefault("door_service", "")));
    }

    static Object submitOrder(Map<String, String> p, RequestContext ctx) {
        State st = ctx.state;
        User u = ctx.requireUser();
        long now = System.currentTimeMillis();
        Orders.Address a = AddressEndpoints.find(u, ctx.param("address_id"));
        if (a == null) throw ApiError.fail("请选择服务地址");
        if (ctx.param("service_date_time").isEmpty()) throw ApiError.fail("请选择服务时间");
        long at = parseTime(ctx.param("service_date_time"));
        if (at < 0) throw ApiError.fail("服务时间格式不正确");
        if (at <= now) throw ApiError.fail("服务时间已过，请重新选择");
        String when = formatTime(at);
        Catalog.Project pr = project(st, ctx.param("project_id"));
        List<Catalog.Technician> ts = techs(st, pr, idsOf(ctx.param("technicians")));
        if (ts.isEmpty()) throw ApiError.fail("请选择技师");
        for (Catalog.Technician t : ts) {
            if (busy(st, t.id, when, now)) throw ApiError.fail("技师" + t.username + "该时间已被预约，请重新选择");
        }
        int count = (int) CatalogEndpoints.num(ctx.param("project_count"));
        if (count < 1) throw ApiError.fail("服务数量有误");

        Orders.Order o = new Orders.Order();
        BigDecimal money = money(pr.price).multiply(BigDecimal.valueOf(count)), fee = BigDecimal.ZERO;
        for (Catalog.Technician t : ts) {
            Orders.Tech ot = new Orders.Tech();
            ot.id = t.id;
            ot.username = t.username;
            ot.avatar = t.avatar;
            ot.car_price = carPrice(t, a);
            fee = fee.add(money(ot.car_price));
            o.technicians.add(ot);
        }
        BigDecimal couponCut = BigDecimal.ZERO, memberCut = BigDecimal.ZERO;
        Catalog.UserCoupon c = null;
        if (!ctx.param("coupon_order_id").isEmpty()) {
            for (Catalog.UserCoupon uc : u.coupons) if (uc.id.equals(ctx.param("coupon_order_id"))) c = uc;
            if (c == null) throw ApiError.fail("优惠券不存在");
            if (!"1".equals(c.status)) throw ApiError.fail("优惠券已使用");
            if (money(c.doorsill).compareTo(money) > 0) throw ApiError.fail("未达到优惠券使用门槛");
            couponCut = "2".equals(c.coupon_type_id) ? off(money, money(c.discount)) : money(c.price);
        } else if ("1".equals(ctx.param("is_open_user_discount"))) {
            memberCut = off(money, BigDecimal.valueOf(u.discount));
        }
        couponCut = money(fmt(couponCut));
        memberCut = money(fmt(memberCut));
        BigDecimal cut = couponCut.add(memberCut);
        BigDecimal total = cut.compareTo(money) > 0 ? fee : money.add(fee).subtract(cut);
        String sent = ctx.param("total_money");
        if (sent.isEmpty() || money(sent).subtract(total).abs().compareTo(new BigDecimal("0.01")) > 0) {
            throw ApiError.fail("订单金额有误");
        }

        o.id = st.nextId("order");
        o.out_trade_no = newTradeNo(st);
        o.user_id = u.id;
        o.shop_id = pr.shop_id;
        o.project_id = pr.id;
        o.service_name = pr.service_name;
        o.service_image = pr.service_image;
        o.time_name = pr.time_name;
        o.price = pr.price;
        o.address = a.copy();
        o.service_date_time = when;
        o.project_count = String.valueOf(count);
        o.remark = ctx.param("remark");
        o.project_money = fmt(money);
        o.car_price = fmt(fee);
        o.coupon_order_id = c == null ? "" : c.id;
        o.coupon_money = fmt(couponCut);
        o.is_open_user_discount = memberCut.signum() > 0 ? "1" : "0";
        o.discount_money = fmt(memberCut);
        o.user_discount = String.valueOf(u.discount);
        o.total_money = fmt(total);
        o.createMs = now;
        o.createtime = formatTime(now);
        o.deadlineMs = now + Orders.PAY_MINUTES * 60_000;
        st.orders.add(o);
        if (c != null) c.status = "2";
        return Reply.ok("下单成功", Maps.of("cancel_expired_order", countdown(o), "out_trade_no", o.out_trade_no));
    }

    /** 3 days of half-hour slots 09:00–22:00; a slot is taken when past or any technician is busy then. */
    static Object timelist(Map<String, String> p, RequestContext ctx) {
        List<String> ids = csv(ctx.param("technician_ids"));
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<Object> out = new ArrayList<>();
        for (String name : DAYS) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
            List<Object> times = new ArrayList<>();
            for (int m = 9 * 60; m <= 22 * 60; m += 30) {
                String hm = String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
                boolean can = parseTime(date + " " + hm) > now;
                for (String id : ids) can &= !busy(ctx.state, id, date + " " + hm, now);
                times.add(Maps.of("time", hm, "is_can", can ? "1" : "0"));
            }
            out.add(Maps.of("day", name, "date", date, "shijianchuo", day.getTimeInMillis(), "times", times));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Reply.ok("获取成功", out);
    }

    static Object orderTechnicianList(Map<String, String> p, RequestContext ctx) {
        Catalog.Project pr = project(ctx.state, ctx.param("id"));
        List<Catalog.Technician> all = new ArrayList<>();
        for (Catalog.Technician t : ctx.state.technicians) if (offers(t, pr)) all.add(t);
        CatalogEndpoints.byDistance(all, ctx);
        List<Object> rows = new ArrayList<>();
        for (Catalog.Technician t : all) rows.add(CatalogEndpoints.techRow(ctx, t));
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    static Object couponList(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        BigDecimal m = money(ctx.param("money"));
        List<Object> rows = new ArrayList<>();
        for (Catalog.UserCoupon c : u.coupons) {
            if (!"1".equals(c.status) || money(c.doorsill).compareTo(m) > 0) continue;
            rows.add(Maps.of("id", c.id, "price", c.price, "coupon_type_id", c.coupon_type_id, "discount", c.discount,
                    "doorsill", c.doorsill, "use_begin_time", c.use_begin_time, "use_end_time", c.use_end_time));
        }
        return Reply.ok("获取成功", Maps.of("data", rows));
    }
}
