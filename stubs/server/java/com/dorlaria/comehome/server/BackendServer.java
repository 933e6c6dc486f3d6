package com.dorlaria.comehome.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend: a JDK HttpServer on 127.0.0.1 with in-memory state seeded from
 * seed.json. Every answer is {"code":int,"msg":String,"data":...} (HTTP 200); unknown paths are
 * HTTP 404, except GETs of pictures under "upload/" ({@link FormEndpoints#serve}) and of the app
 * package under "download/" ({@link InfoEndpoints#serveDownload}). Beside it runs the push
 * WebSocket ({@link PushServer}).
 *
 * <p>Use {@link #shared()} from tests and the launcher. Robolectric may load this class in several
 * class loaders; the running server is kept JVM-wide in System.getProperties() under
 * {@link #INSTANCE_KEY}, and a BackendServer obtained in another loader is a thin wrapper that
 * forwards its public methods to that instance by reflection.
 *
 * <p>Adding endpoints: write a group class with {@code static void register(BackendServer s)}
 * calling {@link #register(String, Endpoint)}, and call it from {@link #registerEndpoints()}.
 * Adding a public test helper: forward it with {@link #forward} when {@code remote != null}, and
 * use only JDK types in its signature.
 */
public final class BackendServer {
    public static final String INSTANCE_KEY = "comehome.server.instance";
    public static final String BASE_URL_PROPERTY = "comehome.baseUrl";
    public static final String PUSH_URL_PROPERTY = "comehome.pushUrl";
    private static final String LOCK_KEY = "comehome.server.lock";
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Wrapper for an instance owned by another class loader (one per loader). */
    private static BackendServer foreignWrapper;

    // --- owner instance ---
    private final State state;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;
    private FormEndpoints forms;
    private PushServer push;
    // --- wrapper instance: the owner from another class loader ---
    private final Object remote;

    private BackendServer(State state) {
        this.state = state;
        this.remote = null;
        registerEndpoints();
    }

    private BackendServer(Object remote) {
        this.state = null;
        this.remote = remote;
    }

    private void registerEndpoints() {
        AccountEndpoints.register(this);
        InfoEndpoints.register(this);
        CatalogEndpoints.register(this);
        ShopEndpoints.register(this);
        FoundEndpoints.register(this);
        AddressEndpoints.register(this);
        OrderEndpoints.register(this);
        PayEndpoints.register(this);
        OrderStateEndpoints.register(this);
        AfterSaleEndpoints.register(this);
        SettleEndpoints.register(this);
        MineEndpoints.register(this);
        forms = FormEndpoints.register(this);
    }

    // ------------------------------------------------------------------ lifecycle

    /**
     * The one server of this JVM, started on first call; sets the system properties
     * comehome.baseUrl to "http://127.0.0.1:port/" and comehome.pushUrl to "ws://127.0.0.1:port2/".
     */
    public static synchronized BackendServer shared() {
        Object lock = System.getProperties().computeIfAbsent(LOCK_KEY, k -> new Object());
        synchronized (lock) {
            Object existing = System.getProperties().get(INSTANCE_KEY);
            BackendServer result;
            if (existing instanceof BackendServer) {
                result = (BackendServer) existing;
            } else if (existing != null) {
                if (foreignWrapper == null || foreignWrapper.remote != existing) {
                    foreignWrapper = new BackendServer(existing);
                }
                result = foreignWrapper;
            } else {
                result = create();
                System.getProperties().put(INSTANCE_KEY, result);
            }
            System.setProperty(BASE_URL_PROPERTY, result.baseUrl());
            System.setProperty(PUSH_URL_PROPERTY, result.pushUrl());
            return result;
        }
    }

    /**
     * Starts a new, independent server (seed found as described in {@link Seed#locate()}). It is
     * not the shared one and sets no system property; stop it with {@link #stop()}.
     */
    public static BackendServer create() {
        return create(Seed.locate());
    }

    /** Starts a new, independent server seeded from the given file. */
    public static BackendServer create(Path seedFile) {
        JsonObject seed = Seed.load(seedFile);
        BackendServer s = new BackendServer(new State(seed));
        s.start(Integer.getInteger("comehome.port", 0));
        System.out.println("[server] seed " + seedFile.toAbsolutePath() + ", listening on " + s.baseUrl);
        return s;
    }

    private void start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port + ": " + e, e);
        }
        AtomicInteger n = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "comehome-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it:
        // start it from a daemon thread so a running server never keeps the JVM alive.
        Thread starter = new Thread(http::start, "comehome-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        push = PushServer.start(state);
    }

    /** Stops the server; if it is the shared one, the next shared() starts a new one. */
    public void stop() {
        if (remote != null) {
            forward("stop", new Class<?>[0]);
            return;
        }
        System.getProperties().remove(INSTANCE_KEY, this);
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        try {
            if (push != null) push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = shared();
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ public API

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        if (remote != null) return (String) forward("baseUrl", new Class<?>[0]);
        return baseUrl;
    }

    /** The push WebSocket, "ws://127.0.0.1:port/". */
    public String pushUrl() {
        if (remote != null) return (String) forward("pushUrl", new Class<?>[0]);
        return push.url();
    }

    /** The push server, for endpoints (owning class loader). */
    PushServer push() {
        return push;
    }

    public int port() {
        if (remote != null) return (Integer) forward("port", new Class<?>[0]);
        return http.getAddress().getPort();
    }

    /** Adds (or replaces) a route. Path as the app writes it, e.g. "userapi/login/login". */
    public void register(String path, Endpoint endpoint) {
        if (remote != null) throw new IllegalStateException("register() on a server owned by another class loader");
        routes.put(routeKey(path), endpoint);
    }

    /** The state, for code in the owning class loader (lock it while using it). */
    public State state() {
        if (remote != null) throw new IllegalStateException("state() on a server owned by another class loader");
        return state;
    }

    /** The last SMS code sent for (mobile, event), even if already used; null if none. */
    public String smsCode(String mobile, String event) {
        if (remote != null) return (String) forward("smsCode", new Class<?>[]{String.class, String.class}, mobile, event);
        synchronized (state) {
            return state.lastSmsCodes.get(State.smsKey(mobile, event));
        }
    }

    /** Every registration id received by addRegid, in order. */
    @SuppressWarnings("unchecked")
    public List<String> regids() {
        if (remote != null) return (List<String>) forward("regids", new Class<?>[0]);
        synchronized (state) {
            return Collections.unmodifiableList(new ArrayList<>(state.regids));
        }
    }

    public void setLatestVersion(int versionCode, String content, String downloadurl, int enforce) {
        if (remote != null) {
            forward("setLatestVersion", new Class<?>[]{int.class, String.class, String.class, int.class},
                    versionCode, content, downloadurl, enforce);
            return;
        }
        synchronized (state) {
            state.latestVersion = new VersionInfo(versionCode, content, downloadurl, enforce);
        }
    }

    /** What isShow answers: true → "1". */
    public void setShowDiscover(boolean show) {
        if (remote != null) {
            forward("setShowDiscover", new Class<?>[]{boolean.class}, show);
            return;
        }
        synchronized (state) {
            state.showDiscover = show;
        }
    }

    /** Current token of the user with this mobile; null if no such user or logged out. */
    public String tokenOf(String mobile) {
        if (remote != null) return (String) forward("tokenOf", new Class<?>[]{String.class}, mobile);
        synchronized (state) {
            User u = state.userByMobile(mobile);
            return u == null || u.token.isEmpty() ? null : u.token;
        }
    }

    /** Adds a platform message (unread for every user, dated now); returns its id. */
    public String addPlatformMessage(String title, String content) {
        if (remote != null) return (String) forward("addPlatformMessage", new Class<?>[]{String.class, String.class}, title, content);
        synchronized (state) {
            Catalog.Message m = new Catalog.Message();
            m.id = state.nextId("message");
            m.title = title;
            m.content = content;
            m.createtime = State.now();
            state.messages.add(m);
            return m.id;
        }
    }

    /** Sets the wallet balance ("500.00") of the user with this mobile. */
    public void setBalance(String mobile, String money) {
        if (remote != null) {
            forward("setBalance", new Class<?>[]{String.class, String.class}, mobile, money);
            return;
        }
        synchronized (state) {
            user(mobile).money = Orders.fmt(new java.math.BigDecimal(money.trim()));
        }
    }

    /** Wallet balance ("0.00") of the user with this mobile; null if no such user. */
    public String balanceOf(String mobile) {
        if (remote != null) return (String) forward("balanceOf", new Class<?>[]{String.class}, mobile);
        synchronized (state) {
            User u = state.userByMobile(mobile);
            return u == null ? null : u.money;
        }
    }

    /** Status ("0" unpaid, "1" paid, ...) of the order with this out_trade_no; null if none. */
    public String orderStatus(String outTradeNo) {
        if (remote != null) return (String) forward("orderStatus", new Class<?>[]{String.class}, outTradeNo);
        synchronized (state) {
            for (Orders.Order o : state.orders) if (o.out_trade_no.equals(outTradeNo)) return o.status;
            return null;
        }
    }

    /** Moves the pay deadline of an unpaid order into the past, as if 15 minutes had gone by. */
    public void expireOrder(String outTradeNo) {
        if (remote != null) {
            forward("expireOrder", new Class<?>[]{String.class}, outTradeNo);
            return;
        }
        synchronized (state) {
            for (Orders.Order o : state.orders) if (o.out_trade_no.equals(outTradeNo)) o.deadlineMs = System.currentTimeMillis() - 1;
        }
    }

    /**
     * Moves an order as the shop / technician would: "2" shop accepts, "3" technician accepts, "4" service
     * starts now, "5" service ends, "7" rejected (money back to the balance when paid by balance).
     */
    public void advanceOrder(String outTradeNo, String status) {
        if (remote != null) {
            forward("advanceOrder", new Class<?>[]{String.class, String.class}, outTradeNo, status);
            return;
        }
        synchronized (state) {
            OrderStateEndpoints.advance(state, order(outTradeNo), status);
        }
    }

    /** The applying refund of the order becomes refunded ("2"; balance payments go back). */
    public void approveRefund(String outTradeNo) {
        if (remote != null) {
            forward("approveRefund", new Class<?>[]{String.class}, outTradeNo);
            return;
        }
        synchronized (state) {
            AfterSaleEndpoints.settle(state, order(outTradeNo), true);
        }
    }

    /** The applying refund of the order is refused ("3"). */
    public void refuseRefund(String outTradeNo) {
        if (remote != null) {
            forward("refuseRefund", new Class<?>[]{String.class}, outTradeNo);
            return;
        }
        synchronized (state) {
            AfterSaleEndpoints.settle(state, order(outTradeNo), false);
        }
    }

    /** The id of the order with this out_trade_no; null if none. */
    public String orderIdOf(String outTradeNo) {
        if (remote != null) return (String) forward("orderIdOf", new Class<?>[]{String.class}, outTradeNo);
        synchronized (state) {
            for (Orders.Order o : state.orders) if (o.out_trade_no.equals(outTradeNo)) return o.id;
            return null;
        }
    }

    /** The content of every order complaint submitted, oldest first. */
    @SuppressWarnings("unchecked")
    public List<String> complaints() {
        if (remote != null) return (List<String>) forward("complaints", new Class<?>[0]);
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (Orders.Complaint c : state.complaints) out.add(c.content);
            return out;
        }
    }

    /** Every join application (technician or shop) as JSON of its fields, oldest first. */
    @SuppressWarnings("unchecked")
    public List<String> applications() {
        if (remote != null) return (List<String>) forward("applications", new Class<?>[0]);
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (Map<String, String> a : state.applications) out.add(GSON.toJson(a));
            return out;
        }
    }

    /** Open push connections. */
    public int pushConnections() {
        if (remote != null) return (Integer) forward("pushConnections", new Class<?>[0]);
        return push.connections();
    }

    /** Closes every push connection from the server side, as a server restart would. */
    public void dropPushConnections() {
        if (remote != null) {
            forward("dropPushConnections", new Class<?>[0]);
            return;
        }
        push.dropAll();
    }

    /** A push client_id bound (chatbind) to the user with this mobile; null if none. */
    public String pushClientOf(String mobile) {
        if (remote != null) return (String) forward("pushClientOf", new Class<?>[]{String.class}, mobile);
        synchronized (state) {
            List<String> ids = push.clientsOf(user(mobile));
            return ids.isEmpty() ? null : ids.get(0);
        }
    }

    /**
     * The user's newest pending recharge is paid, as the billing service would report: the package's
     * money and bonus go to the balance, and the user hears of it (push 3). Returns the balance.
     */
    public String completeRecharge(String mobile) {
        if (remote != null) return (String) forward("completeRecharge", new Class<?>[]{String.class}, mobile);
        synchronized (state) {
            User u = user(mobile);
            for (int i = state.payments.size() - 1; i >= 0; i--) {
                Orders.Payment pm = state.payments.get(i);
                if (!"3".equals(pm.kind) || !pm.user_id.equals(u.id) || "2".equals(pm.status)) continue;
                for (Orders.RechargePackage r : state.rechargePackages) {
                    if (!r.id.equals(pm.target)) continue;
                    java.math.BigDecimal add = Orders.money(r.money).add(Orders.money(r.give_money));
                    pm.status = "2";
                    u.money = Orders.fmt(Orders.money(u.money).add(add));
                    push.recharged(u, Orders.fmt(add));
                    return u.money;
                }
            }
            throw new IllegalArgumentException("no pending recharge of " + mobile);
        }
    }

    /** Tells a member that the membership ends in days (push 6). */
    public void warnMemberExpiry(String mobile, int days) {
        if (remote != null) {
            forward("warnMemberExpiry", new Class<?>[]{String.class, int.class}, mobile, days);
            return;
        }
        synchronized (state) {
            push.memberExpiring(user(mobile), days);
        }
    }

    private Orders.Order order(String outTradeNo) {
        for (Orders.Order o : state.orders) if (o.out_trade_no.equals(outTradeNo)) return o;
        throw new IllegalArgumentException("no order " + outTradeNo);
    }

    private User user(String mobile) {
        User u = state.userByMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no user with mobile " + mobile);
        return u;
    }

    /** The content (JSON [{name, type, value}]) of every form submitted, oldest first. */
    @SuppressWarnings("unchecked")
    public List<String> formSubmissions() {
        if (remote != null) return (List<String>) forward("formSubmissions", new Class<?>[0]);
        synchronized (state) {
            return forms.contents();
        }
    }

    /** false: every request answers HTTP 503, as a server that is down. */
    public void setAvailable(boolean up) {
        if (remote != null) {
            forward("setAvailable", new Class<?>[]{boolean.class}, up);
            return;
        }
        available = up;
    }

    /**
     * Back to the seed state (users, codes, regids, version, switches, catalog, messages, orders, payments,
     * complaints); push connections are closed.
     */
    public void reset() {
        if (remote != null) {
            forward("reset", new Class<?>[0]);
            return;
        }
        available = true;
        synchronized (state) {
            state.reset();
            forms.reset();
        }
        push.dropAll();
    }

    /** Calls the same public method on the instance owned by another class loader. */
    private Object forward(String name, Class<?>[] types, Object... args) {
        try {
            Method m = remote.getClass().getMethod(name, types);
            return m.invoke(remote, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new IllegalStateException(c);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot forward " + name + " to " + remote.getClass() + ": " + e, e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    /** "/userapi//Login/wechatLogin/" → "userapi/login/wechatlogin" */
    static String routeKey(String path) {
        StringBuilder sb = new StringBuilder();
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(seg);
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private volatile boolean available = true;

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String rawPath = uri.getRawPath() == null ? "" : uri.getRawPath();
            // A target like "//userapi/index/x" (base URL + "/userapi/...") is parsed by the JDK as
            // a network-path reference with authority "userapi": put the authority back in the path.
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                rawPath = "//" + uri.getRawAuthority() + rawPath;
            }
            String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
            String route = routeKey(path);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (!available) {
                send(ex, 503, envelope(503, "服务暂不可用", null));
                return;
            }
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue());
            }
            RequestParser parsed;
            try {
                parsed = RequestParser.parse(uri.getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
            } catch (RuntimeException e) {
                System.out.println("[server] " + ex.getRequestMethod() + " " + path + " unparsable body: " + e);
                send(ex, 400, envelope(ApiError.FAIL, "请求参数格式错误", null));
                return;
            }
            System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + parsed.params.keySet()
                    + (parsed.files.isEmpty() ? "" : " files " + parsed.files));
            Endpoint endpoint = routes.get(route);
            if (endpoint == null && route.startsWith("upload/") && "GET".equals(ex.getRequestMethod())
                    && forms.serve(ex, route, state)) {
                return;
            }
            if (endpoint == null && route.startsWith("download/") && route.endsWith(".apk")
                    && "GET".equals(ex.getRequestMethod())) {
                InfoEndpoints.serveDownload(ex, state);
                return;
            }
            if (endpoint == null) {
                System.out.println("[server] 404 " + path);
                send(ex, 404, envelope(404, "接口不存在：" + path, null));
                return;
            }
            Map<String, String> params = Collections.unmodifiableMap(parsed.params);
            RequestContext ctx = new RequestContext(this, state, ex.getRequestMethod(), rawPath, route,
                    headers, params, parsed.files);
            Map<String, Object> answer;
            try {
                Object result;
                synchronized (state) {
                    result = endpoint.handle(params, ctx);
                }
                if (result instanceof Reply) {
                    Reply r = (Reply) result;
                    answer = envelope(r.code, r.msg, r.data);
                } else {
                    answer = envelope(Reply.OK, Reply.DEFAULT_MSG, result);
                }
            } catch (ApiError e) {
                answer = envelope(e.code, e.msg, null);
            } catch (RuntimeException e) {
                System.out.println("[server] 500 " + path + ": " + e);
                e.printStackTrace(System.out);
                send(ex, 500, envelope(ApiError.FAIL, "服务器内部错误", null));
                return;
            }
            System.out.println("[server]   -> " + answer.get("code") + " " + answer.get("msg"));
            send(ex, 200, answer);
        } catch (IOException | RuntimeException e) {
            System.out.println("[server] failed: " + e);
            throw e;
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, Object payload) throws IOException {
        byte[] out = GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", JSON_TYPE);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
