/*
 * Drives the app under Robolectric, against the server reached through AppDriver.server(), to
 * check what arrives over the push connection: notifications for a granted coupon and a member
 * upgrade, the forced return to login when the same account logs in again, the enforced-update
 * download, and reconnecting after the server drops the socket. setUp resets the server before
 * each test, and tearDown hands cleanup to AppDriver. Push traffic runs in real time, so the tests
 * wait with await. await alternately runs the main looper and polls a probe until the probe yields
 * non-null or eight seconds pass. openBound is the common start for the socket tests: a registered
 * user, a stored token, MainActivity running and a push client known to the server.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.activity.MessageSystemListActivity;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The push socket, its notifications, logged in elsewhere, the update download. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Registered again by every test that calls openBound, after setUp has reset the server.
     */
    private static final String MOBILE = "13800000111";

    /**
     * Used to read the notification manager, the activities started and the external files
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    /** Polls (real time, at most 8 s) while the main looper runs, until probe gives non-null. */
    private static <T> T await(String what, Supplier<T> probe) {
        // The deadline is wall-clock time, not looper time. A probe that never turns non-null
        // fails after about 8000 ms plus the final settle.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            // Lets posted main-thread work, such as handling a push message, run before each
            // probe.
            AppDriver.settle(100);
            T v = probe.get();
            if (v != null) {
                return v;
            }
            try {
                // A short real pause gives background threads time between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // The screen dump in the message shows what the app displayed when the wait gave up.
        throw new AssertionError("timed out waiting for " + what + "\n" + AppDriver.screen());
    }

    /** Logs the user in, opens the main screen and waits until its push client is bound. */
    private String openBound() {
        String token = AppDriver.registerUser(MOBILE, "secret1");
        // The token must be stored before MainActivity starts, so that the activity comes up
        // logged in and opens the socket.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, token);
        AppDriver.start(MainActivity.class, null);
        // pushClientOf stays null until the app has bound, so this wait is itself the check that
        // binding happened.
        await("chatbind", () -> AppDriver.server().pushClientOf(MOBILE));
        return token;
    }

    /**
     * Returns the first posted notification whose EXTRA_TITLE matches, or null, which keeps await
     * polling.
     */
    private Notification notification(String title) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void boundAppShowsAGrantedCouponAndItsNotificationOpensSystemMessages() {
        String token = openBound();
        // Maps the condition to true or null for await; exactly one connection means no duplicate
        // socket before the grant.
        await("one connection", () -> AppDriver.server().pushConnections() == 1 ? true : null);

        // The grant is made by a server call with the user's token; the app must learn of it over
        // push.
        AppDriver.post("userapi/index/getPlatformCoupon", "token", token, "coupon_id", "2");
        Notification n = await("coupon notification", () -> notification("收到优惠券"));
        assertEquals("您获得1张优惠券：满200.00减30.00元", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent exposes the intent inside the PendingIntent, so its target can be checked
        // without sending it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertEquals(MessageSystemListActivity.class.getName(), open.getComponent().getClassName());

        // The balance must cover the four bookings below; the test expects the upgrade
        // notification only after they are paid.
        AppDriver.server().setBalance(MOBILE, "1000.00");
        for (String hour : new String[]{"10:00", "12:00", "14:00", "16:00"}) {
            BookedOrder.book(token, hour).pay(token);
        }
        Notification grade = await("member notification", () -> notification("会员升级"));
        assertEquals("恭喜您升级为白银会员", grade.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void loginOfTheSameAccountElsewhereSendsThisAppToLogin() {
        openBound();
        // a second screen over the main one: only the top one answers, once
        AppDriver.start(MessageSystemListActivity.class, null);
        // Lets the second screen resume before the remote login, so that it is the top one.
        AppDriver.settle(300);
        // A fresh login of the same mobile through the API plays the other device.
        AppDriver.post("userapi/login/login", "mobile", MOBILE, "password", "secret1");

        await("logged-in-elsewhere toast", () ->
                "您的账号已在其他设备登录，请重新登录".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A second started activity would mean the screen underneath also reacted, which the
        // comment above rules out.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The session token is cleared to an empty string, not removed.
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        assertNull(AppDriver.server().pushClientOf(MOBILE));
    }

    @Test
    public void enforcedUpdateStaysUpDownloadsAndStartsTheInstaller() throws Exception {
        // Sets the latest-version record that MainActivity's update check reads on start.
        AppDriver.server().setLatestVersion(2, "必须更新", "download/comehome-latest.apk", 1);
        SharedPreferenceUtil.SaveData("dingweimain", true);
        AppDriver.start(MainActivity.class, null);
        AppDriver.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Neither back nor a touch outside the window may dismiss an enforced update.
        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        assertTrue(dialog.isShowing());
        // The dialog offers no cancel button at all.
        assertNull(AppDriver.find("btn_quxiao"));

        AppDriver.click("btn_queding");
        await("download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dorlaria.comehome.fileprovider", install.getData().getAuthority());
        // Fetches the same file straight from the server with java.net.http, to compare byte for
        // byte with what the app saved.
        byte[] served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
                AppDriver.server().baseUrl() + "download/comehome-latest.apk")).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        File apk = new File(app.getExternalFilesDir(null), "comehome.apk");
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // After the download the dialog stays up, and its confirm button now offers the install.
        assertTrue(dialog.isShowing());
        assertEquals("立即安装", ((android.widget.TextView) AppDriver.find("btn_queding")).getText().toString());
    }

    @Test
    public void droppedPushConnectionIsMadeAgain() {
        openBound();
        String first = AppDriver.server().pushClientOf(MOBILE);
        AppDriver.server().dropPushConnections();

        // Only a non-null client that differs from the first counts, so the old binding cannot
        // satisfy the wait.
        String again = await("rebound client", () -> {
            String c = AppDriver.server().pushClientOf(MOBILE);
            return c != null && !c.equals(first) ? c : null;
        });
        assertNotEquals(first, again);
        // Exactly one connection means the reconnect replaced the dropped socket rather than
        // adding one.
        assertEquals(1, AppDriver.server().pushConnections());
        // Reaches MainActivity through a view's context to show that the drop did not close the
        // main screen.
        assertFalse(((MainActivity) AppDriver.find("btn_ly1").getContext()).isFinishing());
    }
}
