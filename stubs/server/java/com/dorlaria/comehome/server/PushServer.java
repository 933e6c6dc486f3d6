package com.dorlaria.comehome.server;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The push socket of the backend stand-in, on Java-WebSocket's server at 127.0.0.1. A client that
 * connects is sent {"type":"login","client_id":..}; the app answers with userapi/Userchat/chatbind
 * (token, client_id), which binds that connection to the user. Events of the state then reach the
 * user's bound connections as {"m_type":..,"content":..} (1 coupon, 3 recharge, 5-7 membership);
 * a new login of the user sends its earlier clients {"type":"logintwo","content":..} and unbinds
 * them. Sends only queue the frame, so they may run under the state lock.
 */
final class PushServer extends WebSocketServer {
    static final String LOGIN_TWO = "您的账号已在其他设备登录，请重新登录";
    private static final Gson GSON = new Gson();

    /** Open connections by client_id. */
    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    /** client_id → user id, set by chatbind. */
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final State state;

    private PushServer(State state) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.state = state;
        setReuseAddr(true);
        // its threads never keep the JVM alive
        setDaemon(true);
    }

    /** Starts a push server on a free port and waits until it listens. */
    static PushServer start(State state) {
        PushServer p = new PushServer(state);
        p.start();
        try {
            if (!p.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("push server did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return p;
    }

    /** "ws://127.0.0.1:port/" */
    String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String id;
        synchronized (state) {
            id = state.randomHex(20);
        }
        conn.setAttachment(id);
        clients.put(id, conn);
        conn.send(GSON.toJson(Maps.of("type", "login", "client_id", id)));
        System.out.println("[push] open " + id);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String id = conn.getAttachment();
        if (id != null) {
            clients.remove(id);
            bindings.remove(id);
        }
        System.out.println("[push] close " + id + " " + code);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // clients only listen
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[push] error " + ex);
    }

    /** Binds an open client to the user; false when no such client is connected. */
    boolean bind(String clientId, User u) {
        if (!clients.containsKey(clientId)) return false;
        bindings.put(clientId, u.id);
        return true;
    }

    /** The client ids bound to the user, in no order. */
    List<String> clientsOf(User u) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> b : bindings.entrySet()) if (b.getValue().equals(u.id)) out.add(b.getKey());
        return out;
    }

    int connections() {
        return clients.size();
    }

    /** Pushes {"m_type":mType,"content":content} to the user's bound clients. */
    void notify(User u, String mType, String content) {
        send(u, GSON.toJson(Maps.of("m_type", mType, "content", content)));
        System.out.println("[push] " + u.mobile + " m_type " + mType + " " + content);
    }

    /** The user logged in anew: the clients bound so far hear "logintwo" and are unbound. */
    void loggedIn(User u) {
        for (String id : clientsOf(u)) {
            WebSocket c = clients.get(id);
            if (c != null && c.isOpen()) c.send(GSON.toJson(Maps.of("type", "logintwo", "content", LOGIN_TWO)));
            bindings.remove(id);
        }
    }

    /** The user logged out: its clients are unbound and hear nothing more of it. */
    void loggedOut(User u) {
        for (String id : clientsOf(u)) bindings.remove(id);
    }

    private void send(User u, String json) {
        for (String id : clientsOf(u)) {
            WebSocket c = clients.get(id);
            if (c != null && c.isOpen()) c.send(json);
        }
    }

    /** Closes every connection from the server side; bindings go with them. */
    void dropAll() {
        for (WebSocket c : new ArrayList<>(clients.values())) c.close(CloseFrame.GOING_AWAY, "server closed");
        clients.clear();
        bindings.clear();
    }

    // ---- events of the state (call under the state lock) ----

    /** Coupons granted to the user (m_type 1). */
    void couponsReceived(User u, List<Catalog.Coupon> coupons) {
        if (coupons.isEmpty()) return;
        StringBuilder sb = new StringBuilder("您获得").append(coupons.size()).append("张优惠券：");
        for (int i = 0; i < coupons.size(); i++) sb.append(i == 0 ? "" : "、").append(describe(coupons.get(i)));
        notify(u, "1", sb.toString());
    }

    /** "满200.00减30.00元", "无门槛10.00元" or "8.5折". */
    static String describe(Catalog.Coupon c) {
        if ("2".equals(c.coupon_type_id)) return c.discount + "折";
        boolean free = Orders.money(c.doorsill).signum() == 0;
        return (free ? "无门槛" : "满" + c.doorsill + "减") + c.price + "元";
    }

    /** A recharge was credited (m_type 3). */
    void recharged(User u, String money) {
        notify(u, "3", "充值成功，到账" + money + "元，当前余额" + u.money + "元");
    }

    /** The member grade changed (m_type 5 upgrade, 7 expired to "0"). */
    void gradeChanged(User u, String oldGrade) {
        if ("0".equals(u.grade_id)) {
            if (!"0".equals(oldGrade)) notify(u, "7", "您的会员已到期");
        } else if (CatalogEndpoints.num(u.grade_id) > CatalogEndpoints.num(oldGrade)) {
            notify(u, "5", "恭喜您升级为" + MineEndpoints.grade(state, u).name);
        }
    }

    /** The membership ends in days (m_type 6). */
    void memberExpiring(User u, int days) {
        notify(u, "6", "您的会员将在" + days + "天后到期");
    }
}
