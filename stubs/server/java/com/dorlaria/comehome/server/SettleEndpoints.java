package com.dorlaria.comehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joining as a technician or a shop: the cities open to applicants, the experience options (seed
 * "workExperience"), the real-name check of an ID number, and the two applications, kept in
 * {@link State#applications}.
 */
public final class SettleEndpoints {
    private SettleEndpoints() {}

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    public static void register(BackendServer s) {
        s.register("userapi/index/openCity2", SettleEndpoints::openCity2);
        s.register("userapi/index/workExperience", (p, ctx) -> Reply.ok("获取成功", experience(ctx.state)));
        s.register("userapi/mycenter/verifyAlipayIdentify", SettleEndpoints::verify);
        s.register("userapi/index/userSubmitTechnicianinfo", SettleEndpoints::technician);
        s.register("userapi/index/userSubmitShopinfo", SettleEndpoints::shop);
    }

    static Object openCity2(Map<String, String> p, RequestContext ctx) {
        List<Object> out = new ArrayList<>();
        for (City c : ctx.state.cities) out.add(Maps.of("city_id", String.valueOf(c.id), "city_name", c.name));
        return Reply.ok("获取成功", out);
    }

    static JsonArray experience(State st) {
        JsonArray a = st.seed().getAsJsonArray("workExperience");
        return a == null ? new JsonArray() : a;
    }

    /** 18 characters, ISO 7064 MOD 11-2 check character, and a real birth date not in the future. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        if (CHECK.charAt(sum % 11) != id.charAt(17)) return false;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.getYear() >= 1900 && !birth.isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    static Object verify(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String name = need(ctx, "realname", "请输入真实姓名");
        String id = need(ctx, "id_number", "请输入身份证号").toUpperCase();
        if (!validIdNumber(id)) throw ApiError.fail("身份证号码有误，认证失败");
        u.realname = name;
        u.id_number = id;
        return Reply.ok("认证成功", Maps.of("realname", name, "id_number", id));
    }

    static Object technician(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        if (ctx.state.cityById(ctx.param("work_city_id")) == null) throw ApiError.fail("请选择工作城市");
        need(ctx, "name", "请填写姓名");
        if (u.id_number.isEmpty() || !u.realname.equals(ctx.param("realname"))
                || !u.id_number.equalsIgnoreCase(ctx.param("id_number"))) throw ApiError.fail("请先实名认证");
        oneOf(ctx, "sex", "请选择性别", "1", "2");
        int age = (int) CatalogEndpoints.num(need(ctx, "age", "请选择年龄"));
        if (age < 18 || age > 70) throw ApiError.fail("年龄须在18至70岁之间");
        mobile(ctx);
        need(ctx, "address", "请填写居住地址");
        boolean known = false;
        for (JsonElement e : experience(ctx.state)) {
            known |= e.getAsJsonObject().get("id").getAsString().equals(ctx.param("work_experience_id"));
        }
        if (!known) throw ApiError.fail("请选择工作经验");
        need(ctx, "work_experien", "请填写工作经历");
        idCards(ctx);
        String[] photos = need(ctx, "life_photo", "请上传生活照").split(",");
        if (photos.length > 9) throw ApiError.fail("生活照最多9张");
        need(ctx, "remark", "请填写备注");
        return store(ctx, u, "technician");
    }

    static Object shop(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        String cities = ctx.param("open_city_ids");
        for (String id : cities.split(",")) {
            if (ctx.state.cityById(id.trim()) == null) throw ApiError.fail("请选择入驻城市");
        }
        if (u.id_number.isEmpty()) throw ApiError.fail("请先实名认证");
        need(ctx, "shop_name", "请填写商家名称");
        mobile(ctx);
        if (!need(ctx, "email", "请填写邮箱").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("请填写正确邮箱");
        if (!need(ctx, "teams_num", "请填写技师团队数量").matches("[1-9]\\d{0,4}")) throw ApiError.fail("请填写正确的技师团队数量");
        oneOf(ctx, "is_have_team_management", "请选择是否有过团队管理经验", "1", "0");
        oneOf(ctx, "is_worked_massage", "请选择是否从事过按摩推拿行业", "1", "0");
        idCards(ctx);
        return store(ctx, u, "shop");
    }

    private static String need(RequestContext ctx, String name, String msg) {
        String v = ctx.param(name);
        if (v.isEmpty()) throw ApiError.fail(msg);
        return v;
    }

    private static void oneOf(RequestContext ctx, String name, String msg, String a, String b) {
        String v = ctx.param(name);
        if (!v.equals(a) && !v.equals(b)) throw ApiError.fail(msg);
    }

    private static void mobile(RequestContext ctx) {
        if (!need(ctx, "mobile", "请填写手机号").matches("1\\d{10}")) throw ApiError.fail("请填写正确手机号");
    }

    private static void idCards(RequestContext ctx) {
        need(ctx, "legal_person_id_card_image_people", "请上传身份证正面照");
        need(ctx, "legal_person_id_card_image_guohui", "请上传身份证反面照");
    }

    private static Reply store(RequestContext ctx, User u, String type) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("type", type);
        a.put("user_id", u.id);
        a.put("createtime", State.now());
        for (Map.Entry<String, String> e : ctx.params.entrySet()) {
            if (!e.getKey().equals("token")) a.put(e.getKey(), e.getValue().trim());
        }
        ctx.state.applications.add(a);
        return Reply.ok("提交成功");
    }
}
