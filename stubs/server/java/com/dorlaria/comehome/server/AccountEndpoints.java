/*
 * Serves the account routes: each handler reads request parameters through RequestContext, checks
 * them against the shared State (users by mobile, openid or invite code, and SMS codes kept per
 * mobile and event), then answers with Reply.ok or throws ApiError.fail with a message. Password,
 * SMS and WeChat logins, and a bind that merges into an existing account, go through logIn, which
 * issues a token and notifies the push channel. Registration and a plain mobile bind skip that
 * notice.
 */
package com.dorlaria.comehome.server;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/** Login, registration, SMS codes, token check, push id binding (JPush regid, push socket client_id). */
public final class AccountEndpoints {
    private AccountEndpoints() {}

    static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** SMS events allowed only for a mobile that is already registered. */
    public static final Set<String> EVENTS_NEED_REGISTERED = new HashSet<>(Set.of("mobilelogin"));
    /** SMS events allowed only for a mobile that is not registered yet. */
    public static final Set<String> EVENTS_NEED_UNREGISTERED = new HashSet<>(Set.of("register"));

    public static void register(BackendServer s) {
        s.register("userapi/login/judgeuser", AccountEndpoints::judgeuser);
        s.register("userapi/login/addRegid", AccountEndpoints::addRegid);
        s.register("userapi/sms/send", AccountEndpoints::sendSms);
        s.register("userapi/login/register", AccountEndpoints::registerUser);
        s.register("userapi/login/login", AccountEndpoints::passwordLogin);
        s.register("userapi/login/mobilelogin", AccountEndpoints::mobileLogin);
        s.register("userapi/login/aliyunlogin", AccountEndpoints::aliyunLogin);
        s.register("userapi/Login/wechatLogin", AccountEndpoints::wechatLogin);
        s.register("userapi/Login/bindMobile", AccountEndpoints::bindMobile);
        s.register("userapi/Userchat/chatbind", AccountEndpoints::chatbind);
    }

    /** A login: a fresh token, and the clients the user had bound to the push socket hear "logintwo". */
    static void logIn(RequestContext ctx, User u) {
        ctx.state.issueToken(u);
        ctx.server.push().loggedIn(u);
    }

    /** Binds the push connection client_id to the token's user. */
    static Object chatbind(Map<String, String> p, RequestContext ctx) {
        User u = ctx.requireUser();
        if (!ctx.server.push().bind(ctx.required("client_id"), u)) throw ApiError.fail("推送连接已断开");
        return Reply.ok("绑定成功");
    }

    /** {token, user_id, mobile}, all strings. */
    static Map<String, Object> loginData(User u) {
        return Maps.of("token", u.token, "user_id", u.id, "mobile", u.mobile);
    }

    static void checkMobile(String mobile) {
        if (!MOBILE.matcher(mobile).matches()) throw ApiError.fail("手机号格式不正确");
    }

    static Object judgeuser(Map<String, String> p, RequestContext ctx) {
        ctx.requireUser();
        return Reply.ok("验证成功");
    }

    static Object addRegid(Map<String, String> p, RequestContext ctx) {
        String regid = ctx.param("regid");
        if (regid.isEmpty()) throw ApiError.fail("缺少参数：regid");
        ctx.state.regids.add(regid);
        User u = ctx.currentUser();
        if (u != null) u.regid = regid;
        return Reply.ok("绑定成功");
    }

    static Object sendSms(Map<String, String> p, RequestContext ctx) {
        String mobile = ctx.param("mobile");
        String event = ctx.param("event");
        checkMobile(mobile);
        if (event.isEmpty()) throw ApiError.fail("缺少参数：event");
        boolean registered = ctx.state.userByMobile(mobile) != null;
        if (EVENTS_NEED_UNREGISTERED.contains(event) && registered) throw ApiError.fail("该手机号已注册");
        if (EVENTS_NEED_REGISTERED.contains(event) && !registered) throw ApiError.fail("该手机号未注册");
        String code = ctx.state.newSmsCode(mobile, event);
        // No SMS is sent: the code is only printed to standard output, so it has to be read from
        // the server's console.
        System.out.println("[sms] " + mobile + " " + event + " " + code);
        return Reply.ok("发送成功");
    }

    static Object registerUser(Map<String, String> p, RequestContext ctx) {
        State st = ctx.state;
        String mobile = ctx.param("mobile");
        String password = p.getOrDefault("password", "");
        String repassword = p.getOrDefault("repassword", "");
        String code = ctx.param("code");
        if (!st.smsCodeMatches(mobile, "register", code)) throw ApiError.fail("验证码不正确");
        if (password.length() < 6 || password.length() > 20) throw ApiError.fail("密码长度为6~20位");
        if (!password.equals(repassword)) throw ApiError.fail("两次密码不一致");
        if (st.userByMobile(mobile) != null) throw ApiError.fail("该手机号已注册");
        st.consumeSmsCode(mobile, "register");
        User u = st.newUser();
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        User inviter = findInviter(st, ctx.param("invitecode"));
        if (inviter != null) u.invitedBy = inviter.id;
        st.issueToken(u);
        return Reply.ok("注册成功", loginData(u));
    }

    /** An invite code is a user's own invite code or, failing that, a user id. Unknown → null. */
    static User findInviter(State st, String invitecode) {
        if (invitecode.isEmpty()) return null;
        User u = st.userByInviteCode(invitecode);
        return u != null ? u : st.userById(invitecode);
    }

    static Object passwordLogin(Map<String, String> p, RequestContext ctx) {
        String mobile = ctx.param("mobile");
        String password = p.getOrDefault("password", "");
        checkMobile(mobile);
        User u = ctx.state.userByMobile(mobile);
        if (u == null) throw ApiError.fail("该手机号未注册");
        if (u.password.isEmpty() || !u.password.equals(password)) throw ApiError.fail("密码错误");
        logIn(ctx, u);
        return Reply.ok("登录成功", loginData(u));
    }

    static Object mobileLogin(Map<String, String> p, RequestContext ctx) {
        String mobile = ctx.param("mobile");
        String captcha = ctx.param("captcha");
        checkMobile(mobile);
        if (!ctx.state.smsCodeMatches(mobile, "mobilelogin", captcha)) throw ApiError.fail("验证码不正确");
        User u = ctx.state.userByMobile(mobile);
        if (u == null) throw ApiError.fail("该手机号未注册");
        ctx.state.consumeSmsCode(mobile, "mobilelogin");
        logIn(ctx, u);
        return Reply.ok("登录成功", loginData(u));
    }

    /** The carrier one-click gateway does not exist here, so no access token can be verified. */
    static Object aliyunLogin(Map<String, String> p, RequestContext ctx) {
        throw ApiError.fail("一键登录失败，请使用其他方式登录");
    }

    static Object wechatLogin(Map<String, String> p, RequestContext ctx) {
        String openid = ctx.param("openid");
        if (openid.isEmpty()) throw ApiError.fail("微信授权失败，请重试");
        State st = ctx.state;
        User u = st.userByOpenid(openid);
        if (u == null) {
            u = st.newUser();
            u.openid = openid;
        }
        String nickname = ctx.param("nickname");
        String avatar = ctx.param("avatar");
        if (u.nickname.isEmpty() && !nickname.isEmpty()) u.nickname = nickname;
        if (u.avatar.isEmpty() && !avatar.isEmpty()) u.avatar = avatar;
        logIn(ctx, u);
        if (!u.mobile.isEmpty()) return Reply.ok("登录成功", loginData(u));
        return Reply.ok("请绑定手机号", loginData(u));
    }

    static Object bindMobile(Map<String, String> p, RequestContext ctx) {
        State st = ctx.state;
        User wx = ctx.requireUser();
        String mobile = ctx.param("mobile");
        String captcha = ctx.param("captcha");
        checkMobile(mobile);
        if (!st.smsCodeMatches(mobile, "bindmobile", captcha)) throw ApiError.fail("验证码不正确");
        st.consumeSmsCode(mobile, "bindmobile");
        User owner = st.userByMobile(mobile);
        if (owner == null || owner == wx) {
            wx.mobile = mobile;
            return Reply.ok("绑定成功", loginData(wx));
        }
        // The phone already has an account: it takes over the WeChat identity.
        if (!wx.openid.isEmpty()) {
            owner.openid = wx.openid;
            wx.openid = "";
        }
        if (owner.nickname.isEmpty()) owner.nickname = wx.nickname;
        if (owner.avatar.isEmpty()) owner.avatar = wx.avatar;
        if (owner.regid.isEmpty()) owner.regid = wx.regid;
        if (wx.mobile.isEmpty()) st.users.remove(wx); // the phone-less WeChat account is absorbed
        else wx.token = "";
        logIn(ctx, owner);
        return Reply.ok("绑定成功", loginData(owner));
    }
}
