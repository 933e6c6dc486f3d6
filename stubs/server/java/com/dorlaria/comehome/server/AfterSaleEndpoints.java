package com.dorlaria.comehome.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorlaria.comehome.server.CatalogEndpoints.url;
import static com.dorlaria.comehome.server.OrderStateEndpoints.mine;
import static com.dorlaria.comehome.server.Orders.fmt;
import static com.dorlaria.comehome.server.Orders.money;

/**
 * Refunds and reviews. Before acceptance (status 1/2) a refund is no-fault and full
 * (waitorder_refund_money); after it (status 3) the amount depends on who is responsible
 * (waitservice_refund_money). The shop settles refunds (test hooks approveRefund / refuseRefund).
 */
public final class AfterSaleEndpoints {
    private AfterSaleEndpoints() {}

    static final String[] RESPONSIBLES = {"用户原因", "商家原因", "技师原因"};

    public static void register(BackendServer s) {
        s.register("userapi/order/applyRefundPagewa", AfterSaleEndpoints::applyRefundPagewa);
        s.register("userapi/order/waitOrderApplyRefund", AfterSaleEndpoints::waitOrderApplyRefund);
        s.register("userapi/order/applyRefundPage", AfterSaleEndpoints::applyRefundPage);
        s.register("userapi/order/waitServiceRefundinfo", AfterSaleEndpoints::waitServiceRefundinfo);
        s.register("userapi/order/waitServiceApplyRefund", AfterSaleEndpoints::waitServiceApplyRefund);
        s.register("userapi/order/refundOrderList", AfterSaleEndpoints::refundOrderList);
        s.register("userapi/order/toEvaluation", AfterSaleEndpoints::toEvaluation);
        s.register("userapi/order/orderEvaluation", AfterSaleEndpoints::orderEvaluation);
        s.register("userapi/mycenter/evaluationInfo", AfterSaleEndpoints::evaluationInfo);
    }

    // ------------------------------------------------------------------ helpers

    /** An order accepted-less (status 1/2) whose no-fault refund may be asked for. */
    static Orders.Order waiting(RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (!o.status.matches("[12]") || !o.waitorder_refund_money.matches("[03]")) throw ApiError.fail("当前状态不可申请退款");
        return o;
    }

    /** An order in status 3; apply=true also requires no refund pending or done. */
    static Orders.Order accepted(RequestContext ctx, boolean apply) {
        Orders.Order o = mine(ctx);
        if (!"3".equals(o.status) || apply && !o.waitservice_refund_money.matches("[03]")) throw ApiError.fail("当前状态不可申请退款");
        return o;
    }

    /** Order total plus paid add-clocks. */
    static BigDecimal paidTotal(State st, Orders.Order o) {
        return money(o.total_money).add(OrderStateEndpoints.clockMoney(st, o));
    }

    /** The responsible-party type param ("1".."3"). */
    static String type(RequestContext ctx) {
        String t = ctx.param("type");
        if (!t.matches("[123]")) throw ApiError.fail("请选择责任方");
        return t;
    }

    /** User's fault: the travel fee is kept (the technicians set out); shop's or technician's: all back. */
    static BigDecimal refundFor(State st, Orders.Order o, String type) {
        BigDecimal total = paidTotal(st, o);
        return "1".equals(type) ? total.subtract(money(o.car_price)).max(BigDecimal.ZERO) : total;
    }

    /** Test hook: the applying refund becomes refunded (balance payments go back) or refused. */
    static void settle(State st, Orders.Order o, boolean approve) {
        boolean before = "1".equals(o.waitorder_refund_money);
        if (!before && !"1".equals(o.waitservice_refund_money)) throw new IllegalStateException("no refund applying on " + o.out_trade_no);
        String to = approve ? "2" : "3";
        if (before) o.waitorder_refund_money = to;
        else o.waitservice_refund_money = to;
        if (approve) OrderStateEndpoints.refundToBalance(st, o, o.refund_money);
        o.refund_instructions += approve ? "（已退款）" : "（商家拒绝退款）";
    }

    static Map<String, Object> review(RequestContext ctx, Catalog.Review r) {
        return Maps.of("id", r.id, "order_id", r.order_id, "technician_id", r.technician_id, "content", r.content,
                "type", r.type, "images", CatalogEndpoints.urls(ctx, r.images), "createtime", r.createtime,
                "evaluation_true_description", r.evaluation_true_description,
                "evaluation_service_skill", r.evaluation_service_skill,
                "evaluation_service_attitude", r.evaluation_service_attitude, "evaluation_score", r.evaluation_score);
    }

    /** A 1..5 score param, else "请为服务打分". */
    static String score(RequestContext ctx, String name) {
        if (!ctx.param(name).matches("[1-5]")) throw ApiError.fail("请为服务打分");
        return ctx.param(name);
    }

    // ------------------------------------------------------------------ endpoints

    static Object applyRefundPagewa(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = waiting(ctx);
        Catalog.Shop s = ShopEndpoints.shop(ctx, o.shop_id);
        long paid = OrderEndpoints.parseTime(o.paytime);
        long waited = paid < 0 ? 0 : Math.max(0, (System.currentTimeMillis() - paid) / 60_000);
        return Reply.ok("获取成功", Maps.of("order_id", o.id, "total_money", o.total_money,
                "shop_not_takeorder_usercan_cancelorder", String.valueOf(waited), "shop_id", s.id,
                "avatar", url(ctx, s.avatar), "username", s.username, "mobile", s.mobile));
    }

    static Object waitOrderApplyRefund(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = waiting(ctx);
        o.waitorder_refund_money = "1";
        o.refund_type = "";
        o.refund_money = o.total_money;
        o.refund_time = State.now();
        o.refund_instructions = "商家未接单，用户申请全额退款¥" + o.refund_money + "，审核通过后原路退回";
        return Reply.ok("申请成功");
    }

    /** Status 3 (any refund status, so a refund's details can be shown too). */
    static Object applyRefundPage(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = accepted(ctx, false);
        Catalog.Shop s = ShopEndpoints.shop(ctx, o.shop_id);
        List<Object> types = new ArrayList<>();
        for (int i = 0; i < RESPONSIBLES.length; i++) types.add(Maps.of("type", String.valueOf(i + 1), "name", RESPONSIBLES[i]));
        return Reply.ok("获取成功", Maps.of("order_id", o.id, "total_money", fmt(paidTotal(ctx.state, o)),
                "car_price", o.car_price, "shop_name", s.username, "shop_avatar", url(ctx, s.avatar), "shop_mobile", s.mobile,
                "responsibles", types, "waitservice_refund_money", o.waitservice_refund_money,
                "refund_type", o.refund_type, "refund_money", o.refund_money, "refund_reason", o.refund_reason,
                "refund_images", CatalogEndpoints.urls(ctx, o.refund_images), "refund_time", o.refund_time,
                "refund_instructions", o.refund_instructions));
    }

    static Object waitServiceRefundinfo(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = accepted(ctx, false);
        BigDecimal total = paidTotal(ctx.state, o), back = refundFor(ctx.state, o, type(ctx));
        return Reply.ok("获取成功", Maps.of("refund_money", fmt(back), "total_money", fmt(total),
                "deduct_money", fmt(total.subtract(back)), "car_price", o.car_price));
    }

    static Object waitServiceApplyRefund(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = accepted(ctx, true);
        String type = type(ctx);
        if (ctx.param("content").isEmpty()) throw ApiError.fail("请输入退款原因");
        BigDecimal total = paidTotal(ctx.state, o), back = refundFor(ctx.state, o, type);
        o.waitservice_refund_money = "1";
        o.refund_type = type;
        o.refund_money = fmt(back);
        o.refund_reason = ctx.param("content");
        o.refund_images = OrderEndpoints.csv(ctx.param("images"));
        o.refund_time = State.now();
        o.refund_instructions = "责任方：" + RESPONSIBLES[Integer.parseInt(type) - 1] + "，退款¥" + o.refund_money
                + (back.compareTo(total) < 0 ? "（扣除路费¥" + fmt(total.subtract(back)) + "）" : "") + "，原因：" + o.refund_reason;
        return Reply.ok("申请成功");
    }

    /** Orders with a refund status ≠ "0", newest first: {"data":[row + refund fields]}. */
    static Object refundOrderList(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Orders.Order> all = new ArrayList<>();
        for (Orders.Order o : OrderStateEndpoints.visible(ctx.state, u)) {
            if (!"0".equals(o.waitorder_refund_money) || !"0".equals(o.waitservice_refund_money)) all.add(o);
        }
        List<Object> rows = new ArrayList<>();
        for (Orders.Order o : CatalogEndpoints.pageOf(all, ctx)) {
            boolean before = !"0".equals(o.waitorder_refund_money);
            String st = before ? o.waitorder_refund_money : o.waitservice_refund_money;
            Map<String, Object> m = OrderStateEndpoints.row(ctx, o);
            m.putAll(Maps.of("refund_kind", before ? "1" : "2", "refund_status", st,
                    "refund_status_text", "1".equals(st) ? "退款审核中" : "2".equals(st) ? "已退款" : "拒绝退款",
                    "refund_type", o.refund_type, "refund_money", o.refund_money, "refund_time", o.refund_time,
                    "refund_instructions", o.refund_instructions));
            rows.add(m);
        }
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    /** Status 5 only: one review per technician of the order, then status 6. */
    static Object toEvaluation(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        if (!"5".equals(o.status)) throw ApiError.fail("当前状态不可评价");
        if (!ctx.param("type").matches("[123]")) throw ApiError.fail("请选择评价");
        if (ctx.param("content").isEmpty()) throw ApiError.fail("请填写评价内容");
        String description = score(ctx, "evaluation_true_description"), skill = score(ctx, "evaluation_service_skill");
        String attitude = score(ctx, "evaluation_service_attitude");
        User u = ctx.requireUser();
        for (Orders.Tech t : o.technicians) {
            Catalog.Review r = new Catalog.Review();
            r.id = ctx.state.nextId("review");
            r.technician_id = t.id;
            r.user_id = u.id;
            r.order_id = o.id;
            r.username = !u.nickname.isEmpty() ? u.nickname
                    : u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : "用户" + u.id;
            r.avatar = u.avatar;
            r.content = ctx.param("content");
            r.createtime = State.now();
            r.type = ctx.param("type");
            r.evaluation_true_description = description;
            r.evaluation_service_skill = skill;
            r.evaluation_service_attitude = attitude;
            r.evaluation_score = String.format(Locale.ROOT, "%.1f",
                    (Integer.parseInt(description) + Integer.parseInt(skill) + Integer.parseInt(attitude)) / 3.0);
            r.images = OrderEndpoints.csv(ctx.param("images"));
            ctx.state.reviews.add(r);
            o.evaluation_ids.add(r.id);
        }
        o.status = "6";
        return Reply.ok("评价成功");
    }

    static Object orderEvaluation(Map<String, String> p, RequestContext ctx) {
        Orders.Order o = mine(ctx);
        for (Catalog.Review r : ctx.state.reviews) if (o.evaluation_ids.contains(r.id)) return Reply.ok("获取成功", review(ctx, r));
        throw ApiError.fail("该订单暂无评价");
    }

    static Object evaluationInfo(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        for (Catalog.Review r : ctx.state.reviews) {
            if (r.id.equals(ctx.param("evaluation_id")) && r.user_id.equals(u.id)) return Reply.ok("获取成功", review(ctx, r));
        }
        throw ApiError.fail("评价不存在");
    }
}
