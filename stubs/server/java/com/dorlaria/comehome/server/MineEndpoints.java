package com.dorlaria.comehome.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorlaria.comehome.server.CatalogEndpoints.pageOf;
import static com.dorlaria.comehome.server.CatalogEndpoints.url;

/**
 * The mine tab: profile and its edits, points, invitations, followed technicians, the member centre, my
 * reviews and logging out. Points and growth come from what the user did: the register gift and the
 * paid orders (seed "mineRules").
 */
public final class MineEndpoints {
    private MineEndpoints() {}

    /** A member grade (seed "memberGrades"): reached at growth, with its discount; id "0" is no membership. */
    public static final class Grade {
        public String id = "", name = "", icon = "";
        public int growth;
        public double discount = 10.0;
    }

    public static void register(BackendServer s) {
        s.register("userapi/mycenter/personalData", MineEndpoints::personalData);
        s.register("userapi/mycenter/modifyUserinfo", MineEndpoints::modifyUserinfo);
        s.register("userapi/Score/scoreList", MineEndpoints::scoreList);
        s.register("userapi/mycenter/inviteUser", MineEndpoints::inviteUser);
        s.register("userapi/mycenter/myCollectTechnician", MineEndpoints::myCollectTechnician);
        s.register("userapi/mycenter/memberInfo", MineEndpoints::memberInfo);
        s.register("userapi/mycenter/evaluationList", MineEndpoints::evaluationList);
        s.register("userapi/base/logout", MineEndpoints::logout);
    }

    static int rule(State st, String name) {
        return (int) CatalogEndpoints.num(st.mineRules.getOrDefault(name, "0"));
    }

    /** Paid orders that stand (not refunded, not rejected), newest first. */
    static List<Orders.Order> paidOrders(State st, User u) {
        List<Orders.Order> out = new ArrayList<>();
        for (Orders.Order o : st.orders) {
            if (o.user_id.equals(u.id) && o.paid() && !o.refunded() && !"7".equals(o.status)) out.add(0, o);
        }
        return out;
    }

    /** Whole yuan paid: the growth value; points are this times score_per_yuan. */
    static int growth(State st, User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Orders.Order o : paidOrders(st, u)) sum = sum.add(Orders.money(o.total_money).setScale(0, RoundingMode.DOWN));
        return sum.intValue();
    }

    /** {memo, createtime, score "+n"}, newest first: one per paid order, then the register gift. */
    static List<Map<String, Object>> scoreRecords(State st, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        int perYuan = rule(st, "score_per_yuan"), gift = rule(st, "register_score");
        for (Orders.Order o : paidOrders(st, u)) {
            int n = Orders.money(o.total_money).setScale(0, RoundingMode.DOWN).intValue() * perYuan;
            if (n > 0) out.add(Maps.of("memo", "订单消费：" + o.service_name, "createtime", o.paytime, "score", "+" + n));
        }
        if (gift > 0) out.add(Maps.of("memo", "注册赠送", "createtime", u.createtime, "score", "+" + gift));
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createtime")).reversed());
        return out;
    }

    static int score(State st, User u) {
        int sum = 0;
        for (Map<String, Object> m : scoreRecords(st, u)) sum += Integer.parseInt(((String) m.get("score")).substring(1));
        return sum;
    }

    static Grade grade(State st, User u) {
        for (Grade g : st.memberGrades) if (g.id.equals(u.grade_id)) return g;
        Grade none = new Grade();
        none.id = u.grade_id;
        none.name = "0".equals(u.grade_id) ? "普通用户" : u.grade_id + "级会员";
        return none;
    }

    static Object personalData(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        int coupons = 0;
        for (Catalog.UserCoupon c : u.coupons) if ("1".equals(c.status)) coupons++;
        return Reply.ok("获取成功", Maps.of("avatar", url(ctx, u.avatar), "username", u.nickname, "wechat", u.wechat,
                "sex", u.sex, "age", u.age, "mobile", u.mobile, "money", Orders.fmt(Orders.money(u.money)),
                "score", String.valueOf(score(ctx.state, u)), "coupon_num", String.valueOf(coupons),
                "collect_num", String.valueOf(u.collectTechnicians.size()), "grade_name", grade(ctx.state, u).name));
    }

    /** type 1 avatar, 2 username, 3 wechat, 4 sex ("1"/"2"), 5 age (1..120). */
    static Object modifyUserinfo(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        switch (ctx.param("type")) {
            case "1":
                u.avatar = ctx.required("avatar");
                break;
            case "2":
                if (ctx.required("username").length() > 20) throw ApiError.fail("姓名不能超过20个字");
                u.nickname = ctx.param("username");
                break;
            case "3":
                u.wechat = ctx.required("wechat");
                break;
            case "4":
                if (!ctx.param("sex").matches("[12]")) throw ApiError.fail("性别不正确");
                u.sex = ctx.param("sex");
                break;
            case "5":
                String age = ctx.param("age");
                if (!age.matches("\\d{1,3}") || Integer.parseInt(age) < 1 || Integer.parseInt(age) > 120) throw ApiError.fail("年龄不正确");
                u.age = String.valueOf(Integer.parseInt(age));
                break;
            default:
                throw ApiError.fail("修改类型不正确");
        }
        return Reply.ok("修改成功");
    }

    static Object scoreList(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        return Reply.ok("获取成功", Maps.of("score", String.valueOf(score(ctx.state, u)),
                "list", pageOf(scoreRecords(ctx.state, u), ctx)));
    }

    /** The users who registered with my invite code, newest first; each earned me invite_coupon_price. */
    static Object inviteUser(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Object> log = new ArrayList<>();
        String price = Orders.fmt(Orders.money(ctx.state.mineRules.getOrDefault("invite_coupon_price", "0")));
        for (User invitee : ctx.state.users) {
            if (!invitee.invitedBy.equals(u.id)) continue;
            String m = invitee.mobile.length() == 11 ? invitee.mobile.substring(0, 3) + "****" + invitee.mobile.substring(7) : invitee.mobile;
            log.add(0, Maps.of("mobile", m, "createtime", invitee.createtime, "coupon_price", price));
        }
        return Reply.ok("获取成功", Maps.of("invite_code", u.invitecode, "invite_log", log));
    }

    /** Followed technicians, latest follow first, as the category list's rows. */
    static Object myCollectTechnician(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Catalog.Technician> all = new ArrayList<>();
        for (String id : u.collectTechnicians) {
            Catalog.Technician t = ctx.state.technicianById(id);
            if (t != null) all.add(0, t);
        }
        return Reply.ok("获取成功", CatalogEndpoints.techPage(ctx, all));
    }

    /** Grade, expiry, growth between this grade's and the next grade's threshold, discount ("" = none), rules. */
    static Object memberInfo(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        Grade cur = grade(ctx.state, u), next = null;
        for (Grade g : ctx.state.memberGrades) if (g.growth > cur.growth && (next == null || g.growth < next.growth)) next = g;
        boolean member = !"0".equals(u.grade_id);
        return Reply.ok("获取成功", Maps.of("grade_id", u.grade_id, "grade_name", cur.name, "grade_icon", url(ctx, cur.icon),
                "expire_time", member ? u.grade_expire : "", "growth_value", growth(ctx.state, u),
                "grade_growth", cur.growth, "next_growth", next == null ? cur.growth : next.growth,
                "discount", member && u.discount < 10 ? String.format(Locale.ROOT, "%.1f", u.discount) : "",
                "content", ctx.state.texts.getOrDefault("member_rules", "")));
    }

    /** Set with the grade: a membership runs one year from the day it is given. */
    static void granted(User u) {
        u.grade_expire = "0".equals(u.grade_id) ? "" : LocalDate.now().plusYears(1).toString();
    }

    /** After a payment: the highest grade the growth reaches, when above the user's, is given with its discount (push 5). */
    static void promote(State st, User u, PushServer push) {
        Grade to = grade(st, u);
        int growth = growth(st, u);
        for (Grade g : st.memberGrades) if (g.growth <= growth && g.growth > to.growth) to = g;
        if (to.id.equals(u.grade_id)) return;
        String old = u.grade_id;
        u.grade_id = to.id;
        u.discount = to.discount;
        granted(u);
        push.gradeChanged(u, old);
    }

    /** The reviews I wrote, newest first. */
    static Object evaluationList(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        List<Catalog.Review> mine = new ArrayList<>();
        for (Catalog.Review r : ctx.state.reviews) if (r.user_id.equals(u.id)) mine.add(r);
        mine.sort(Comparator.comparing((Catalog.Review r) -> r.createtime).thenComparingDouble(r -> CatalogEndpoints.num(r.id)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Catalog.Review r : pageOf(mine, ctx)) {
            Catalog.Technician t = ctx.state.technicianById(r.technician_id);
            rows.add(Maps.of("id", r.id, "technician_username", t == null ? "" : t.username, "content", r.content,
                    "createtime", r.createtime, "type", r.type));
        }
        return Reply.ok("获取成功", Maps.of("data", rows));
    }

    /** The token stops working and the user's push clients are unbound. */
    static Object logout(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        u.token = "";
        ctx.server.push().loggedOut(u);
        return Reply.ok("退出成功");
    }
}
