package com.dorlaria.comehome.server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dorlaria.comehome.server.Orders.fmt;
import static com.dorlaria.comehome.server.Orders.money;

/**
 * Paying orders and add-clocks, the wallet and recharge packages. Balance payment completes here;
 * WeChat mini-program and Alipay are billing services not rebuilt, so their payments stay pending.
 */
public final class PayEndpoints {
    private PayEndpoints() {}

    static final String WX_APPID = "wx0000000000000000", XCX_YSID = "gh_000000000000";

    public static void register(BackendServer s) {
        s.register("userapi/order/pay", (p, ctx) -> pay(ctx, ctx.state.orders, "1"));
        s.register("userapi/order/addClockPay", (p, ctx) -> pay(ctx, ctx.state.addClocks, "2"));
        s.register("userapi/order/payUp", (p, ctx) -> log(ctx, "payUp"));
        s.register("userapi/order/payDown", (p, ctx) -> log(ctx, "payDown"));
        s.register("userapi/Index/ispay", PayEndpoints::ispay);
        s.register("userapi/mycenter/myWallet", PayEndpoints::myWallet);
        s.register("userapi/index/userRecharge", PayEndpoints::userRecharge);
        s.register("userapi/index/userRechargePay", PayEndpoints::userRechargePay);
    }

    /** The user's order or add-clock with the out_trade_no param. */
    static Orders.Payable find(RequestContext ctx, User u, List<? extends Orders.Payable> in) {
        for (Orders.Payable o : in) {
            if (o.out_trade_no.equals(ctx.param("out_trade_no")) && o.user_id.equals(u.id)) return o;
        }
        throw ApiError.fail("订单不存在");
    }

    static Map<String, Object> payData(String payData, String payOrderId, String appid, String ysid) {
        return Maps.of("pay_data", payData, "pay_order_id", payOrderId, "wx_appid", appid, "xcx_ysid", ysid);
    }

    /** Records a pending WeChat (1) or Alipay (2) payment of money for target and answers how to start it. */
    static Object startPayment(RequestContext ctx, User u, String kind, String target, String money) {
        String type = ctx.param("pay_type");
        if (!"1".equals(type) && !"2".equals(type)) throw ApiError.fail("请选择支付方式");
        Orders.Payment pm = new Orders.Payment();
        pm.id = ctx.state.nextId("payment");
        pm.kind = kind;
        pm.target = target;
        pm.user_id = u.id;
        pm.pay_type = type;
        pm.money = money;
        pm.createtime = State.now();
        ctx.state.payments.add(pm);
        String data = "2".equals(type)
                ? "alipays://platformapi/startapp?saId=10000007&qrcode="
                        + URLEncoder.encode(ctx.server.baseUrl() + "pay/" + pm.id, StandardCharsets.UTF_8)
                : "pages/pay/pay?pay_order_id=" + pm.id;
        return Reply.ok("获取成功", payData(data, pm.id, WX_APPID, XCX_YSID));
    }

    /** Order (kind "1") or add-clock ("2") payment: balance completes at once, WeChat/Alipay stay pending. */
    static Object pay(RequestContext ctx, List<? extends Orders.Payable> in, String kind) {
        User u = ctx.requireUser();
        Orders.Payable o = find(ctx, u, in);
        if (!"0".equals(o.status) || o.paid()) throw ApiError.fail("订单不是待支付状态");
        if (o.expired(System.currentTimeMillis())) throw ApiError.fail("订单已超时");
        if (!"3".equals(ctx.param("pay_type"))) {
            Object r = startPayment(ctx, u, kind, o.out_trade_no, o.total_money);
            o.payLog.add(State.now() + " pay " + ctx.param("pay_type"));
            return r;
        }
        // nothing in the app sets a payment password: the first one paid with becomes it
        String password = ctx.params.getOrDefault("password", "");
        if (password.isEmpty() || !u.payPassword.isEmpty() && !u.payPassword.equals(password)) throw ApiError.fail("支付密码错误");
        BigDecimal balance = money(u.money), due = money(o.total_money);
        if (balance.compareTo(due) < 0) throw ApiError.fail("余额不足");
        u.money = fmt(balance.subtract(due));
        u.payPassword = password;
        o.status = "1";
        o.pay_type = "3";
        o.paytime = State.now();
        o.payLog.add(o.paytime + " pay 3");
        MineEndpoints.promote(ctx.state, u, ctx.server.push());
        return Reply.ok("支付成功", payData("", o.out_trade_no, "", ""));
    }

    static Object log(RequestContext ctx, String what) {
        User u = ctx.requireUser();
        List<Orders.Payable> all = new ArrayList<>(ctx.state.orders);
        all.addAll(ctx.state.addClocks);
        find(ctx, u, all).payLog.add(State.now() + " " + what + " " + ctx.param("pay_type"));
        return Reply.ok("操作成功");
    }

    /** "2" when the payment, or the order / add-clock it pays (or whose out_trade_no was sent), is paid. */
    static Object ispay(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String id = ctx.param("pay_order_id"), type = ctx.param("type");
        List<? extends Orders.Payable> targets = "2".equals(type) ? ctx.state.addClocks : ctx.state.orders;
        String no = "3".equals(type) ? "" : id;
        boolean paid = false;
        for (Orders.Payment pm : ctx.state.payments) {
            if (!pm.id.equals(id) || !pm.user_id.equals(u.id) || !(type.isEmpty() || pm.kind.equals(type))) continue;
            paid = "2".equals(pm.status);
            if (!"3".equals(pm.kind)) no = pm.target;
        }
        for (Orders.Payable o : targets) paid |= !no.isEmpty() && o.out_trade_no.equals(no) && o.user_id.equals(u.id) && o.paid();
        return Reply.ok("获取成功", Maps.of("pay_status", paid ? "2" : "1"));
    }

    static Object myWallet(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        return Reply.ok("获取成功", Maps.of("money", fmt(money(u.money))));
    }

    static Object userRecharge(Map<String, String> p, RequestContext ctx) {
        List<Object> rows = new ArrayList<>();
        for (Orders.RechargePackage r : ctx.state.rechargePackages) {
            rows.add(Maps.of("id", r.id, "money", r.money, "give_money", r.give_money));
        }
        return Reply.ok("获取成功", rows);
    }

    static Object userRechargePay(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        for (Orders.RechargePackage r : ctx.state.rechargePackages) {
            if (r.id.equals(ctx.param("recharge_id"))) return startPayment(ctx, u, "3", r.id, r.money);
        }
        throw ApiError.fail("充值套餐不存在");
    }
}
