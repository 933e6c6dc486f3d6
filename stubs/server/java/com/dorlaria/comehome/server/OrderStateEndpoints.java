package com.dorlaria.comehome.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorlaria.comehome.server.CatalogEndpoints.url;
import static com.dorlaria.comehome.server.Orders.fmt;
import static com.dorlaria.comehome.server.Orders.money;

/**
 * The orders tab and order details: lists by state, details, cancel, delete, finish, relay phone
 * numbers, add-clocks and complaints. An unpaid order past its pay deadline is cancelled (its coupon
 * returned) and, like a cancelled or deleted one, is gone from every list and lookup.
 */
public final class OrderStateEndpoints {
    private OrderStateEndpoints() {}

    /** A timeline time that never happened; the details screen hides its row. */
    static final String NEVER = "1970-01-01 08:00";
    static final int[] CLOCK_MINUTES = {30, 60, 90};

    public static void register(BackendServer s) {
        s.register("userapi/order/orderList", OrderStateEndpoints::orderList);
        s.register("userapi/order/waitPayOrderInfo", (p, ctx) -> Reply.ok("获取成功", detail(ctx, mine(ctx))));
        s.register("userapi/order/orderInfo", (p, ctx) -> Reply.ok("获取成功", detail(ctx, mine(ctx))));
        s.register("userapi/order/waitOrderCancel", OrderStateEndpoints::waitOrderCancel);
        s.register("userapi/order/delOrder", OrderStateEndpoints::delOrder);
        s.register("userapi/order/serviceComplete", OrderStateEndpoints::serviceComplete);
        s.register("userapi/Callphone/getMobilePhone", OrderStateEndpoints::getMobilePhone);
        s.register("userapi/order/addClock", OrderStateEndpoints::addClock);
        s.register("userapi/order/submitOrderComplaints", OrderStateEndpoints::submitOrderComplaints);
        s.register("userapi/index/orderComplaintsUser", OrderStateEndpoints::orderComplaintsUser);
    }

    // ------------------------------------------------------------------ helpers

    /** Cancels expired unpaid orders: hidden, coupon back to unused. */
    static void sweep(State st) {
        long now = System.currentTimeMillis();
        for (Orders.Order o : st.orders) if (!o.deleted && "0".equals(o.status) && o.expired(now)) cancel(st, o);
    }

    static void cancel(State st, Orders.Order o) {
        o.deleted = true;
        User u = st.userById(o.user_id);
        if (u != null) for (Catalog.UserCoupon c : u.coupons) if (c.id.equals(o.coupon_order_id)) c.status = "1";
    }

    /** The user's visible orders. */
    static List<Orders.Order> visible(State st, User u) {
        sweep(st);
        List<Orders.Order> out = new ArrayList<>();
        for (Orders.Order o : st.orders) if (o.user_id.equals(u.id) && !o.deleted) out.add(o);
        out.sort(Comparator.comparingLong((Orders.Order o) -> o.createMs).thenComparingDouble(o -> CatalogEndpoints.num(o.id)).reversed());
        return out;
    }

    /** The current user's visible order of the order_id param, else "订单不存在". */
    static Orders.Order mine(RequestContext ctx) {
        User u = ctx.requireUser();
        for (Orders.Order o : visible(ctx.state, u)) if (o.id.equals(ctx.param("order_id"))) return o;
        throw ApiError.fail("订单不存在");
    }

    static String time(String s) {
        return s.isEmpty() ? NEVER : s;
    }

    /** "60分钟" → 60 (0 when no digits). */
    static int minutes(String timeName) {
        String d = timeName.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    static String mobile(Catalog.Technician t) {
        return t.mobile.isEmpty() ? String.format(Locale.ROOT, "1380311%04d", (int) CatalogEndpoints.num(t.id)) : t.mobile;
    }

    static List<Orders.AddClock> paidClocks(State st, Orders.Order o) {
        List<Orders.AddClock> out = new ArrayList<>();
        for (Orders.AddClock c : st.addClocks) if (c.order_id.equals(o.id) && c.paid()) out.add(c);
        return out;
    }

    static BigDecimal clockMoney(State st, Orders.Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Orders.AddClock c : paidClocks(st, o)) sum = sum.add(money(c.total_money));
        return sum;
    }

    /** Status 4: "mm:ss" left of (project minutes × count + paid add-clock minutes) since the start; else "00:00". */
    static String serviceLeft(State st, Orders.Order o) {
        if (!"4".equals(o.status)) return "00:00";
        long m = (long) minutes(o.time_name) * (long) CatalogEndpoints.num(o.project_count);
        for (Orders.AddClock c : paidClocks(st, o)) m += (long) CatalogEndpoints.num(c.minutes);
        long s = (Math.max(0, o.startMs + m * 60_000 - System.currentTimeMillis()) + 999) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    /** One orders-tab row (also wait_pay_order and refund-list rows). */
    static Map<String, Object> row(RequestContext ctx, Orders.Order o) {
        Catalog.Shop shop = ctx.state.shopById(o.shop_id);
        List<Object> techs = new ArrayList<>();
        for (Orders.Tech t : o.technicians) {
            techs.add(Maps.of("technician_id", t.id, "technician_avatar", url(ctx, t.avatar), "technician_username", t.username));
        }
        return Maps.of("id", o.id, "out_trade_no", o.out_trade_no, "order_status", o.status, "shop_id", o.shop_id,
                "shop_name", shop == null ? "" : shop.username, "shop_avatar", shop == null ? "" : url(ctx, shop.avatar),
                "project_id", o.project_id, "project_service_image", url(ctx, o.service_image),
                "project_service_name", o.service_name, "project_service_time", String.valueOf(minutes(o.time_name)),
                "project_service_price", o.price, "project_service_count", o.project_count, "total_money", o.total_money,
                "technicianinfo", techs, "style", o.technicians.size() > 1 ? "2" : "1",
                "waitorder_refund_money", o.waitorder_refund_money, "waitservice_refund_money", o.waitservice_refund_money,
                "countdown_pay", "0".equals(o.status) ? OrderEndpoints.countdown(o) : "00:00",
                "countdown_service", serviceLeft(ctx.state, o), "createtime", o.createtime,
                "service_date_time", o.service_date_time);
    }

    /** Everything the details screen reads (waitPayOrderInfo and orderInfo, any state). */
    static Map<String, Object> detail(RequestContext ctx, Orders.Order o) {
        State st = ctx.state;
        Map<String, Object> m = row(ctx, o);
        Catalog.Shop shop = st.shopById(o.shop_id);
        List<Object> techs = new ArrayList<>();
        for (Orders.Tech t : o.technicians) {
            Catalog.Technician tech = st.technicianById(t.id);
            techs.add(Maps.of("technician_id", t.id, "technician_avatar", url(ctx, t.avatar), "technician_username", t.username,
                    "technician_mobile", tech == null ? "" : mobile(tech), "technician_car_price", t.car_price,
                    "technician_distance", tech == null ? "" : CatalogEndpoints.distance(
                            CatalogEndpoints.km(o.address.lat, o.address.lng, tech.lat, tech.lng)),
                    "is_change_technician", "0"));
        }
        List<Object> clocks = new ArrayList<>();
        for (Orders.AddClock c : paidClocks(st, o)) {
            clocks.add(Maps.of("id", c.id, "name", c.name, "minutes", c.minutes, "total_money", c.total_money,
                    "paytime", c.paytime, "out_trade_no", c.out_trade_no));
        }
        String couponType = "0";
        User u = st.userById(o.user_id);
        if (u != null) for (Catalog.UserCoupon c : u.coupons) if (c.id.equals(o.coupon_order_id)) couponType = c.coupon_type_id;
        boolean reviewGone = !o.evaluation_ids.isEmpty();
        for (Catalog.Review r : st.reviews) reviewGone &= !o.evaluation_ids.contains(r.id);
        m.put("technicianinfo", techs);
        m.putAll(Maps.of("order_id", o.id, "order_num", o.out_trade_no, "pay_type", o.pay_type, "paytime", o.paytime,
                "address", o.address.address, "address_info", o.address.detail_address, "address_name", o.address.name,
                "address_mobile", o.address.mobile, "is_change_technician", "0", "data_addclock", clocks,
                "addclock_total_money", fmt(clockMoney(st, o)), "technician_car_price", o.car_price,
                "coupon_type_id", couponType, "discount_price", o.coupon_money,
                "is_open_user_discount", o.is_open_user_discount, "user_discount", o.user_discount,
                "user_discount_price", o.discount_money, "remark", o.remark,
                "shop_takeorder_time", time(o.shop_takeorder_time), "change_technician_time", NEVER,
                "technician_takeorder_time", time(o.technician_takeorder_time),
                "technician_start_service", time(o.technician_start_service), "service_complete", time(o.service_complete),
                "shop_avatar", shop == null ? "" : url(ctx, shop.avatar), "shop_username", shop == null ? "" : shop.username,
                "shop_mobile", shop == null ? "" : shop.mobile,
                "platform_statement", st.aboutus.getOrDefault("platform_statement", ""),
                "refund_time", o.refund_time, "refund_instructions", o.refund_instructions, "refund_money", o.refund_money,
                "is_del_evaluation", "6".equals(o.status) && reviewGone ? "1" : "0"));
        return m;
    }

    /** Test hook: the shop / technician moves a paid order: "2" shop accepts, "3" technician accepts,
     *  "4" service starts now, "5" service ends, "7" rejected (balance paid → money back). */
    static void advance(State st, Orders.Order o, String to) {
        String from = o.status, now = State.now();
        String allowedFrom = "2".equals(to) ? "1" : "3".equals(to) ? "[12]" : "4".equals(to) ? "3"
                : "5".equals(to) ? "4" : "7".equals(to) ? "[123]" : "-";
        if (o.deleted || o.refunded() || !from.matches(allowedFrom)) throw new IllegalStateException("order " + o.out_trade_no + " cannot go from " + from + " to " + to);
        if ("2".equals(to) || "3".equals(to) && o.shop_takeorder_time.isEmpty()) o.shop_takeorder_time = now;
        if ("3".equals(to)) o.technician_takeorder_time = now;
        if ("4".equals(to)) {
            o.technician_start_service = now;
            o.startMs = System.currentTimeMillis();
        }
        if ("5".equals(to)) o.service_complete = now;
        if ("7".equals(to)) {
            o.refund_money = fmt(money(o.total_money).add(clockMoney(st, o)));
            refundToBalance(st, o, o.refund_money);
        }
        o.status = to;
    }

    static void refundToBalance(State st, Orders.Order o, String amount) {
        User u = st.userById(o.user_id);
        if (u != null && "3".equals(o.pay_type)) u.money = fmt(money(u.money).add(money(amount)));
    }

    // ------------------------------------------------------------------ endpoints

    /** type "0" all (unpaid ones apart, in wait_pay_order, page 1), "1" unpaid, "2" status 1/2, "3".."7" that status. */
    static Object orderList(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String type = ctx.param("type").isEmpty() ? "0" : ctx.param("type");
        List<Object> waitPay = new ArrayList<>();
        List<Orders.Order> all = new ArrayList<>();
        for (Orders.Order o : visible(ctx.state, u)) {
            boolean in = "0".equals(type) ? !"0".equals(o.status)
                    : "1".equals(type) ? "0".equals(o.status)
                    : "2".equals(type) ? o.status.matches("[12]") : o.status.equals(type);
            if (in) all.add(o);
            if ("0".equals(type) && "0".equals(o.status) && CatalogEndpoints.num(ctx.param("page")) <= 1) waitPay.add(row(ctx, o));
        }
        List<Object> rows = new ArrayList<>();
        for (Orders.Order o : CatalogEndpoints.pageOf(all, ctx)) rows.add(row(ctx, o));
        return Reply.ok("获取成功", Maps.of("wait_pay_order", waitPay, "order_list", Maps.of("data", rows)));
    }

    static Object waitOrderCancel(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (!"0".equals(o.status)) throw ApiError.fail("当前状态不可取消");
        cancel(ctx.state, o);
        return Reply.ok("取消成功");
    }

    static Object delOrder(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (!o.status.matches("[67]") && !o.refunded()) throw ApiError.fail("当前状态不可删除");
        o.deleted = true;
        return Reply.ok("删除成功");
    }

    static Object serviceComplete(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (!"4".equals(o.status)) throw ApiError.fail("当前状态不可操作");
        advance(ctx.state, o, "5");
        return Reply.ok("服务已完成");
    }

    /** A relay number "170" + 8 digits from (user, phone); refused when the phone is only on finished orders. */
    static Object getMobilePhone(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String phone = ctx.required("phone");
        boolean known = false, active = false;
        for (Orders.Order o : visible(ctx.state, u)) {
            Catalog.Shop s = ctx.state.shopById(o.shop_id);
            boolean on = s != null && phone.equals(s.mobile);
            for (Orders.Tech t : o.technicians) {
                Catalog.Technician tech = ctx.state.technicianById(t.id);
                on |= tech != null && phone.equals(mobile(tech));
            }
            known |= on;
            active |= on && o.status.matches("[0-4]");
        }
        if (known && !active) throw ApiError.fail("服务完成后就不可以再联系商家");
        String relay = String.format(Locale.ROOT, "170%08d", Math.floorMod((u.id + "|" + phone).hashCode(), 100_000_000));
        return Reply.ok("获取成功", Maps.of("mobile_phone", relay));
    }

    /** Blank clock_id: the choices; else an unpaid add-clock to pay with addClockPay. Status 3/4 only. */
    static Object addClock(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (!o.status.matches("[34]") || o.waitservice_refund_money.matches("[12]")) throw ApiError.fail("当前状态不可加钟");
        int base = minutes(o.time_name) > 0 ? minutes(o.time_name) : 60;
        List<Object> list = new ArrayList<>();
        for (int m : CLOCK_MINUTES) {
            String price = fmt(money(o.price).multiply(BigDecimal.valueOf(m)).divide(BigDecimal.valueOf(base), 2, java.math.RoundingMode.HALF_UP));
            if (ctx.param("clock_id").isEmpty()) {
                list.add(Maps.of("id", String.valueOf(m), "name", "加钟" + m + "分钟", "minutes", String.valueOf(m), "price", price));
            } else if (ctx.param("clock_id").equals(String.valueOf(m))) {
                Orders.AddClock c = new Orders.AddClock();
                c.id = ctx.state.nextId("addclock");
                c.out_trade_no = OrderEndpoints.newTradeNo(ctx.state);
                c.user_id = o.user_id;
                c.order_id = o.id;
                c.name = "加钟" + m + "分钟";
                c.minutes = String.valueOf(m);
                c.total_money = price;
                c.createMs = System.currentTimeMillis();
                c.createtime = State.now();
                c.deadlineMs = c.createMs + Orders.PAY_MINUTES * 60_000;
                ctx.state.addClocks.add(c);
                return Reply.ok("下单成功", Maps.of("out_trade_no", c.out_trade_no, "total_money", c.total_money,
                        "name", c.name, "minutes", c.minutes));
            }
        }
        if (!list.isEmpty()) return Reply.ok("获取成功", Maps.of("list", list));
        throw ApiError.fail("加钟选项不存在");
    }

    static Object submitOrderComplaints(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (ctx.param("content").isEmpty()) throw ApiError.fail("请输入投诉内容");
        Orders.Complaint c = new Orders.Complaint();
        c.id = ctx.state.nextId("complaint");
        c.user_id = o.user_id;
        c.order_id = o.id;
        c.content = ctx.param("content");
        c.images = OrderEndpoints.csv(ctx.param("images"));
        c.createtime = State.now();
        ctx.state.complaints.add(c);
        return Reply.ok("提交成功");
    }

    /** The user's complaints, newest first, paged: {"data":[{id, order_id, content, images, createtime}]}. */
    static Object orderComplaintsUser(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Orders.Complaint> all = new ArrayList<>();
        for (Orders.Complaint c : ctx.state.complaints) if (c.user_id.equals(u.id)) all.add(0, c);
        List<Object> rows = new ArrayList<>();
        for (Orders.Complaint c : CatalogEndpoints.pageOf(all, ctx)) {
            rows.add(Maps.of("id", c.id, "order_id", c.order_id, "content", c.content,
                    "images", CatalogEndpoints.urls(ctx, c.images), "createtime", c.createtime));
        }
        return Reply.ok("获取成功", Maps.of("data", rows));
    }
}
