package com.dorlaria.comehome.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * All server data, in memory. Built from the seed and rebuilt from it by {@link #reset()}.
 * Guard every access with {@code synchronized (state)}; the server does so around each endpoint.
 * To add seeded data later: add a field here and fill it in {@link #reset()}.
 */
public final class State {
    private static final Gson GSON = new Gson();

    /** The seed as read at start (never modified). */
    private final JsonObject seed;
    private final Random random = new Random();

    public final List<User> users = new ArrayList<>();
    /** Pending SMS codes, key {@link #smsKey}; removed when used. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Last code sent per key (kept after use, for tests). */
    public final Map<String, String> lastSmsCodes = new LinkedHashMap<>();
    /** Every regid received by addRegid, in order. */
    public final List<String> regids = new ArrayList<>();
    public boolean showDiscover;
    public VersionInfo latestVersion = new VersionInfo();
    public final List<City> cities = new ArrayList<>();
    /** HTML texts: service_agreement, privacy_policy, opration_process, ... */
    public final Map<String, String> texts = new LinkedHashMap<>();
    /** The about-us object: platform_statement and the other string fields of seed "aboutus". */
    public final Map<String, String> aboutus = new LinkedHashMap<>();
    public final List<Catalog.ServiceType> serviceTypes = new ArrayList<>();
    public final List<Catalog.Shop> shops = new ArrayList<>();
    public final List<Catalog.Technician> technicians = new ArrayList<>();
    public final List<Catalog.Project> projects = new ArrayList<>();
    public final List<Catalog.Banner> banners = new ArrayList<>();
    public final List<Catalog.Coupon> platformCoupons = new ArrayList<>();
    public final List<Catalog.Coupon> newPeopleCoupons = new ArrayList<>();
    public final List<Catalog.Coupon> shopCoupons = new ArrayList<>();
    public final List<Catalog.Message> messages = new ArrayList<>();
    public final List<Catalog.Review> reviews = new ArrayList<>();
    /** Poster images of the invite QR page (inviteInfo). */
    public final List<String> invitePosters = new ArrayList<>();
    public final List<Orders.Order> orders = new ArrayList<>();
    public final List<Orders.AddClock> addClocks = new ArrayList<>();
    public final List<Orders.Complaint> complaints = new ArrayList<>();
    /** WeChat/Alipay payments started (never completed here). */
    public final List<Orders.Payment> payments = new ArrayList<>();
    public final List<Orders.RechargePackage> rechargePackages = new ArrayList<>();
    /** Join applications (technician or shop): "type", "user_id", "createtime" and the fields sent. */
    public final List<Map<String, String>> applications = new ArrayList<>();
    /** Mine-tab rules (seed "mineRules"): register_score, score_per_yuan, invite_coupon_price. */
    public final Map<String, String> mineRules = new LinkedHashMap<>();
    /** Member grades (seed "memberGrades"), by the growth value that reaches them. */
    public final List<MineEndpoints.Grade> memberGrades = new ArrayList<>();
    /** Counters of {@link #nextId}. */
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private long nextUserId;

    public State(JsonObject seed) {
        this.seed = seed.deepCopy();
        reset();
    }

    /** A copy of the seed, for data that later code reads straight from it. */
    public JsonObject seed() {
        return seed.deepCopy();
    }

    /** Back to the seed state. */
    public void reset() {
        JsonObject s = seed.deepCopy();
        users.clear();
        smsCodes.clear();
        lastSmsCodes.clear();
        regids.clear();
        cities.clear();
        texts.clear();
        aboutus.clear();

        showDiscover = "1".equals(str(s, "isShow", "1"));

        latestVersion = s.has("latestVersion") ? GSON.fromJson(s.get("latestVersion"), VersionInfo.class) : new VersionInfo(1, "", "", 0);
        if (latestVersion.content == null) latestVersion.content = "";
        if (latestVersion.downloadurl == null) latestVersion.downloadurl = "";

        if (s.has("cities")) {
            for (JsonElement e : s.getAsJsonArray("cities")) cities.add(GSON.fromJson(e, City.class));
        }
        load(s, "serviceTypes", Catalog.ServiceType.class, serviceTypes);
        load(s, "shops", Catalog.Shop.class, shops);
        load(s, "technicians", Catalog.Technician.class, technicians);
        load(s, "projects", Catalog.Project.class, projects);
        load(s, "banners", Catalog.Banner.class, banners);
        load(s, "platformCoupons", Catalog.Coupon.class, platformCoupons);
        load(s, "newPeopleCoupons", Catalog.Coupon.class, newPeopleCoupons);
        load(s, "shopCoupons", Catalog.Coupon.class, shopCoupons);
        load(s, "messages", Catalog.Message.class, messages);
        load(s, "reviews", Catalog.Review.class, reviews);
        load(s, "invitePosters", String.class, invitePosters);
        load(s, "rechargePackages", Orders.RechargePackage.class, rechargePackages);
        orders.clear();
        addClocks.clear();
        complaints.clear();
        payments.clear();
        applications.clear();
        counters.clear();
        copyStrings(s, "texts", texts);
        copyStrings(s, "aboutus", aboutus);
        mineRules.clear();
        copyStrings(s, "mineRules", mineRules);
        load(s, "memberGrades", MineEndpoints.Grade.class, memberGrades);

        nextUserId = 10001;
        if (s.has("users")) {
            for (JsonElement e : s.getAsJsonArray("users")) {
                User u = GSON.fromJson(e, User.class);
                u.normalize();
                if (u.id.isEmpty()) u.id = String.valueOf(nextUserId);
                if (u.invitecode.isEmpty()) u.invitecode = newInviteCode();
                users.add(u);
                try {
                    nextUserId = Math.max(nextUserId, Long.parseLong(u.id) + 1);
                } catch (NumberFormatException ignored) {
                    // non-numeric seed id: keep counting
                }
            }
        }
    }

    /** Fills {@code into} (cleared first) from the seed array {@code key}, if present. */
    private static <T> void load(JsonObject s, String key, Class<T> type, List<T> into) {
        into.clear();
        if (!s.has(key)) return;
        for (JsonElement e : s.getAsJsonArray(key)) into.add(GSON.fromJson(e, type));
    }

    private static void copyStrings(JsonObject s, String key, Map<String, String> into) {
        if (!s.has(key) || !s.get(key).isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : s.getAsJsonObject(key).entrySet()) {
            JsonElement v = en.getValue();
            into.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    // ---- users ----

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (User u : users) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public User userByOpenid(String openid) {
        if (openid == null || openid.isEmpty()) return null;
        for (User u : users) if (openid.equals(u.openid)) return u;
        return null;
    }

    public User userById(String id) {
        if (id == null || id.isEmpty()) return null;
        for (User u : users) if (id.equals(u.id)) return u;
        return null;
    }

    public User userByInviteCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (User u : users) if (code.equalsIgnoreCase(u.invitecode)) return u;
        return null;
    }

    /** Creates and adds a user with a fresh id and invite code (no token yet). */
    public User newUser() {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.invitecode = newInviteCode();
        u.createtime = now();
        users.add(u);
        return u;
    }

    /** Gives the user a fresh token (the old one stops working) and returns it. */
    public String issueToken(User u) {
        String t;
        do {
            t = randomHex(32);
        } while (userByToken(t) != null);
        u.token = t;
        return t;
    }

    // ---- SMS ----

    public static String smsKey(String mobile, String event) {
        return (mobile == null ? "" : mobile) + "|" + (event == null ? "" : event);
    }

    /** Makes, stores and returns a new 4-digit code for (mobile, event). */
    public String newSmsCode(String mobile, String event) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(smsKey(mobile, event), code);
        lastSmsCodes.put(smsKey(mobile, event), code);
        return code;
    }

    /** True when code is the pending code of (mobile, event). Does not consume it. */
    public boolean smsCodeMatches(String mobile, String event, String code) {
        String want = smsCodes.get(smsKey(mobile, event));
        return want != null && code != null && want.equals(code.trim());
    }

    public void consumeSmsCode(String mobile, String event) {
        smsCodes.remove(smsKey(mobile, event));
    }

    // ---- cities ----

    /** Exact name, or equal once a trailing "市" is dropped from both. */
    public City cityByName(String name) {
        if (name == null || name.trim().isEmpty()) return null;
        String n = name.trim();
        for (City c : cities) if (c.name.equals(n)) return c;
        String s = City.stripShi(n);
        for (City c : cities) if (c.shortName().equals(s)) return c;
        return null;
    }

    public City cityById(String id) {
        for (City c : cities) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    // ---- catalog ----

    public Catalog.Technician technicianById(String id) {
        for (Catalog.Technician t : technicians) if (t.id.equals(id)) return t;
        return null;
    }

    public Catalog.Shop shopById(String id) {
        for (Catalog.Shop sh : shops) if (sh.id.equals(id)) return sh;
        return null;
    }

    /** The projects a technician offers: those of its shop whose service type it serves. */
    public List<Catalog.Project> projectsOf(Catalog.Technician t) {
        List<Catalog.Project> out = new ArrayList<>();
        for (Catalog.Project p : projects) {
            if (p.shop_id.equals(t.shop_id) && t.service_type_ids.contains(p.service_type_id)) out.add(p);
        }
        return out;
    }

    /** The mean of the technician's review scores ("4.7"); the seed's score while it has none. */
    public String scoreOf(Catalog.Technician t) {
        double sum = 0;
        int n = 0;
        for (Catalog.Review r : reviews) {
            if (!r.technician_id.equals(t.id)) continue;
            sum += CatalogEndpoints.num(r.evaluation_score);
            n++;
        }
        return n == 0 ? t.evaluation_score : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    /** The seed's order count plus the orders the technician has finished (status 5 or 6). */
    public String servedOf(Catalog.Technician t) {
        long n = (long) CatalogEndpoints.num(t.order_count);
        for (Orders.Order o : orders) if (o.status.matches("[56]") && o.hasTechnician(t.id)) n++;
        return String.valueOf(n);
    }

    public static Catalog.Coupon couponById(List<Catalog.Coupon> list, String id) {
        for (Catalog.Coupon c : list) if (c.id.equals(id)) return c;
        return null;
    }

    /** A fresh id of a kind ("usercoupon", "message", ...): 1001, 1002, ... per kind. */
    public String nextId(String kind) {
        long n = counters.merge(kind, 1001L, (a, b) -> a + 1);
        return String.valueOf(n);
    }

    /** Current time as "yyyy-MM-dd HH:mm". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- random ----

    public String randomHex(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    public Random random() {
        return random;
    }

    private String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String c;
        do {
            StringBuilder sb = new StringBuilder(6);
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            c = sb.toString();
        } while (userByInviteCode(c) != null);
        return c;
    }
}
