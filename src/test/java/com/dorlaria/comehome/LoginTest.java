/*
 * Robolectric tests for the sign-in paths: the login screen reached from the orders tab,
 * registration, password and SMS-code login, the agreement pages, binding a phone to a WeChat
 * account, and the plain web page. SMS codes are read back from the fake server with
 * `smsCode(phone, purpose)`, the purpose matching the flow ("register", "mobilelogin",
 * "bindmobile"). Success is checked by comparing the token saved under LOGIN_TOKEN with the
 * server's `tokenOf(phone)` and by MainActivity being the next started activity. A failed try
 * leaves the stored token "" and starts nothing.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dorlaria.comehome.activity.BangPhoneActivity;
import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.activity.PasswordLoginActivity;
import com.dorlaria.comehome.activity.RegisterActivity;
import com.dorlaria.comehome.activity.WebViewActivity;
import com.dorlaria.comehome.activity.XieYiActivity;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, agreements and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    private static String stored() {
        // An empty string here means no session was stored.
        return SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN);
    }

    private static Intent nextStarted() {
        // Reads from the application's shadow, so the test need not hold the activity that did the
        // starting; each call also removes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ordersTabLeadsToLoginWhereOneClickIsUnavailableAndTheOtherWaysShow() {
        MainActivity main = AppDriver.start(MainActivity.class, null);
        AppDriver.settle(500);
        AppDriver.click("btn_ly4");
        Activity login = AppDriver.follow(main);
        assertTrue(login instanceof LoginActivity);
        AppDriver.settle(500);

        // One-click login is not available, so the screen toasts and shows the other login ways.
        assertEquals("一键登录失败切换到其他登录方式", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.find("ll_item").isShown());
        assertTrue(AppDriver.find("btn_fanhui").isShown());

        AppDriver.click("btn_weixin_login");
        // No WeChat client is installed, so this button only toasts.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        AppDriver.click("btn_login");
        assertTrue(AppDriver.follow(login) instanceof PasswordLoginActivity);
    }

    private RegisterActivity fillRegister(String phone) {
        RegisterActivity register = AppDriver.start(RegisterActivity.class, null);
        AppDriver.type("et_phone", phone);
        AppDriver.click("btn_getcode");
        // Requesting a code makes the server hold one for this phone under purpose "register",
        // which is typed back.
        AppDriver.type("et_code", AppDriver.server().smsCode(phone, "register"));
        AppDriver.type("et_password1", "secret1");
        AppDriver.type("et_password2", "secret1");
        return register;
    }

    @Test
    public void registerCreatesTheAccountStoresTheSessionAndOpensMain() {
        fillRegister("13900000001");
        // The code button stops being clickable after a request; the message prints the view if it
        // still is.
        assertTrue(AppDriver.find("btn_getcode").toString(), !AppDriver.find("btn_getcode").isClickable());
        // btn_select ticks the agreement; without it registration is refused, as the next test
        // shows.
        AppDriver.click("btn_select");
        AppDriver.click("btn_login");

        assertEquals(AppDriver.server().tokenOf("13900000001"), stored());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerRefusesUntickedAgreementWrongCodeAndEmptyFields() {
        fillRegister("13900000002");
        AppDriver.click("btn_login");
        assertEquals("请先阅读服务协议和隐私协议并勾选同意", ShadowToast.getTextOfLatestToast());

        AppDriver.click("btn_select");
        // Types whichever of 0000 and 1111 is not the real code, so the code is wrong in every
        // case.
        AppDriver.type("et_code", "0000".equals(AppDriver.server().smsCode("13900000002", "register")) ? "1111" : "0000");
        AppDriver.click("btn_login");
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        // Clearing the second password gives the confirm-password prompt.
        AppDriver.type("et_password2", "");
        AppDriver.click("btn_login");
        assertEquals("请确认登录密码", ShadowToast.getTextOfLatestToast());

        // None of the refused tries stored a token, created the account or opened another screen.
        assertEquals("", stored());
        assertNull(AppDriver.server().tokenOf("13900000002"));
        assertNull(nextStarted());
    }

    @Test
    public void passwordLoginAndCodeLogin() {
        AppDriver.registerUser("13900000003", "secret1");
        AppDriver.start(PasswordLoginActivity.class, null);
        AppDriver.type("et_phone", "13900000003");
        // A wrong password toasts and leaves the stored token empty.
        AppDriver.type("et_password", "wrong-one");
        AppDriver.click("btn_login");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored());

        AppDriver.type("et_password", "secret1");
        AppDriver.click("btn_login");
        assertEquals(AppDriver.server().tokenOf("13900000003"), stored());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Clearing the token ends the session before the code route; btn_switch turns the password
        // screen into code login.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        AppDriver.start(PasswordLoginActivity.class, null);
        AppDriver.click("btn_switch");
        AppDriver.type("et_phone", "13900000003");
        AppDriver.click("btn_getcode");
        AppDriver.type("et_code", AppDriver.server().smsCode("13900000003", "mobilelogin"));
        AppDriver.click("btn_login");
        assertEquals(AppDriver.server().tokenOf("13900000003"), stored());
    }

    @Test
    public void agreementsOpenFromRegistration() {
        RegisterActivity register = AppDriver.start(RegisterActivity.class, null);
        AppDriver.click("tv_fuwuxieyi");
        Activity agreement = AppDriver.follow(register);
        assertTrue(agreement instanceof XieYiActivity);
        AppDriver.settle(500);
        assertEquals("服务协议", agreement.getTitle().toString());
        // The agreement text is loaded as HTML data, so the shadow's last loadDataWithBaseURL
        // holds it.
        String html = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("服务协议"));

        AppDriver.click("tv_yinsixieyi");
        Activity privacy = AppDriver.follow(register);
        AppDriver.settle(500);
        assertEquals("隐私协议", privacy.getTitle().toString());
        html = shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The privacy page's body contains 隐私政策 although its title is 隐私协议.
        assertTrue(html, html.contains("隐私政策"));
    }

    @Test
    public void wechatUserWithoutPhoneBindsOne() throws Exception {
        // The WeChat login is posted straight to the server, and the token from its response is
        // handed to the bind screen under LOGIN_TOKEN.
        JSONObject wechat = new JSONObject(AppDriver.post("userapi/Login/wechatLogin",
                "openid", "wx-openid-1", "nickname", "小王", "avatar", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangPhoneActivity.class)
                .putExtra(Contans.LOGIN_TOKEN, wechat.getJSONObject("data").getString("token"));
        AppDriver.start(BangPhoneActivity.class, intent);
        AppDriver.type("et_phone", "13900000004");
        AppDriver.click("btn_getcode");
        AppDriver.type("et_code", AppDriver.server().smsCode("13900000004", "bindmobile"));
        AppDriver.click("btn_login");

        // After binding, the stored token is the one the server holds for the newly bound phone.
        assertEquals(AppDriver.server().tokenOf("13900000004"), stored());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webViewPageShowsItsContentAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("content", "<p>活动详情</p>").putExtra("title", "活动");
        // The title extra becomes the activity title and the content extra is loaded as the page's
        // HTML.
        WebViewActivity page = AppDriver.start(WebViewActivity.class, intent);
        assertEquals("活动", page.getTitle().toString());
        WebView webView = page.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("活动详情"));
    }
}
