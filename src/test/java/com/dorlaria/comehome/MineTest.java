/*
 * Robolectric tests for the mine tab (FiveFragment) and the screens it opens. Each test resets the
 * fake server, logs in through HomeTest.logIn and keeps MOBILE's token. It sets up server state
 * either directly on AppDriver.server() or through API calls made with that token, then opens the
 * tab or screen and compares its views with that state. payOrder books and balance-pays an order
 * and leaves its order number in lastOut for follow-up calls. Views are looked up inside
 * FiveFragment's own view, because the hidden home tab holds views with the same ids.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.comehome.activity.ErWeiMaActivity;
import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.activity.PersonalInfoActivity;
import com.dorlaria.comehome.activity.PingJiaCenterActivity;
import com.dorlaria.comehome.activity.XieYiActivity;
import com.dorlaria.comehome.dialog.DialogEditNumHint;
import com.dorlaria.comehome.fragment.FiveFragment;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * setUp looks the token up by this number, so it must match the account HomeTest.logIn signs
     * in with.
     */
    private static final String MOBILE = "13800001111";
    /**
     * token is set in setUp for every test. lastOut holds the order number ("out") of the order
     * payOrder paid most recently.
     */
    private String token, lastOut;

    @Before
    public void setUp() {
        AppDriver.server().reset();
        HomeTest.logIn();
        token = AppDriver.server().tokenOf(MOBILE);
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    private JsonObject call(String path, String... keyValues) {
        // Sends an API request as this test's user and returns the parsed JSON answer.
        return BookedOrder.call(token, path, keyValues);
    }

    /** Books package 1 with technician 1 tomorrow and pays it from the balance; returns what it cost. */
    private BigDecimal payOrder(String hour) {
        // book returns an unpaid order for the given hour, and pay settles it from the balance,
        // giving an order with its number (out) and its total.
        BookedOrder order = BookedOrder.book(token, hour).pay(token);
        lastOut = order.out;
        // Parsing the total as BigDecimal keeps sums and balance arithmetic exact.
        return new BigDecimal(order.total);
    }

    private static MainActivity mineTab() {
        MainActivity main = HomeTest.openHome();
        // btn_ly5 is the mine-tab button. A logged-in user reaches fiveFragment with it, as
        // MainActivityTest also shows.
        AppDriver.click("btn_ly5");
        return main;
    }

    /** A view of the mine tab (the hidden home tab holds views with the same ids). */
    private static View mine(MainActivity main, int id) {
        // Searches the attached fragments for the mine tab and throws an AssertionError if it is
        // not there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FiveFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String mineText(MainActivity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    /** The picture Glide was asked to draw into the view. */
    private static String picture(View image) {
        // Glide keeps its request in this view tag, and the request's text includes the model it
        // loads.
        String request = String.valueOf(image.getTag(R.id.glide_custom_view_target_tag));
        return request.substring(request.indexOf("[model=") + 7, request.indexOf(", transcodeClass"));
    }

    /** Taps an entry of the mine tab and starts the screen it asks for. */
    private static Activity open(MainActivity main, int id) {
        mine(main, id).performClick();
        // The click only asks for a screen. follow then starts the activity main asked for and
        // returns it.
        AppDriver.settle(300);
        return AppDriver.follow(main);
    }

    private static RecyclerView list() {
        return HomeTest.list("recycleView");
    }

    private static String row(int i, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only the
        // first few rows can be read this way.
        return ((TextView) list().findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsMeAndMyCounts() {
        // Balance, coupon, follow and avatar are all set on the server before the tab opens, so
        // the first load has to show them.
        AppDriver.server().setBalance(MOBILE, "88.50");
        call("userapi/index/getNewPeopleCoupon");
        call("userapi/index/collect", "collect_id", "3", "type", "2");
        call("userapi/mycenter/modifyUserinfo", "type", "1", "avatar", AppDriver.server().baseUrl() + "upload/a/me.png");
        MainActivity main = mineTab();
        // The expected default name ends with MOBILE's last four digits.
        assertEquals("用户1111", mineText(main, R.id.tv_name));
        assertEquals(MOBILE, mineText(main, R.id.tv_phone));
        assertEquals("普通用户", mineText(main, R.id.tv_vip));
        assertEquals(AppDriver.server().baseUrl() + "upload/a/me.png", picture(mine(main, R.id.iv_head)));
        assertEquals("88.50", mineText(main, R.id.tv_money));
        // 100 is the registration gift, which the points screen lists as its own row.
        assertEquals("100", mineText(main, R.id.tv_jifen));
        assertEquals("2", mineText(main, R.id.tv_youhuiquan));
        assertEquals("1", mineText(main, R.id.tv_guanzhu));
    }

    @Test
    public void editingTheProfileShowsOnTheMineTab() throws Exception {
        MainActivity main = mineTab();
        // Tapping ll_user opens the profile screen, which starts with the registered name and no
        // gender.
        PersonalInfoActivity info = (PersonalInfoActivity) open(main, R.id.ll_user);
        assertEquals("用户1111", HomeTest.text("tv_name"));
        assertEquals("", HomeTest.text("tv_xingbie"));

        AppDriver.click("btn_xingming");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // The name is typed with spaces around it and both screens show it trimmed, so the mine
        // tab is updated without being reopened.
        AppDriver.type("et_text", " 小明 ");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("小明", HomeTest.text("tv_name"));
        assertEquals("小明", mineText(main, R.id.tv_name));

        AppDriver.click("btn_xingbie");
        // Confirming without picking a gender stores "女".
        AppDriver.click("pw_dialog_confirm");
        assertEquals("女", HomeTest.text("tv_xingbie"));
        // The btn_address dialog takes an age. 200 is rejected with a toast, and 28 is accepted
        // and shown in tv_addre.
        AppDriver.click("btn_address");
        AppDriver.type("et_text", "200");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        AppDriver.type("et_text", "28");
        AppDriver.click("pw_dialog_confirm");
        AppDriver.click("btn_weixin");
        AppDriver.type("et_text", "wx_xm");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("28", HomeTest.text("tv_addre"));
        assertEquals("wx_xm", HomeTest.text("tv_wx"));
        // The mine tab joins gender, age and WeChat id, separated by two spaces.
        assertEquals("女  28岁  微信：wx_xm", mineText(main, R.id.tv_info));

        // the gallery hands back a picked, compressed picture: uploaded, saved and drawn
        AppDriver.click("btn_head");
        // btn_head launches the picker for a result, and the test replies to that same intent with
        // a picked picture.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        File photo = new File(info.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picture is marked as compressed with its compress path set to the same file, so
        // whichever path the screen uploads points at these bytes.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        AppDriver.settle(500);
        // The avatar the server now holds must be an uploaded file under upload/u/, and Glide must
        // have been asked to draw it on both screens.
        String avatar = call("userapi/mycenter/personalData").getAsJsonObject("data").get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(AppDriver.server().baseUrl() + "upload/u/"));
        assertEquals(avatar, picture(AppDriver.find("btn_head")));
        assertEquals(avatar, picture(mine(main, R.id.iv_head)));
        // Fetching the avatar URL with the JDK client checks that the server stored exactly the
        // bytes the app picked.
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(avatar)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertArrayEquals(png, served.body());

        // all of it is what the profile loads next time
        AppDriver.start(PersonalInfoActivity.class, null);
        AppDriver.settle(500);
        assertEquals("小明", HomeTest.text("tv_name"));
        assertEquals("女", HomeTest.text("tv_xingbie"));
        assertEquals("28", HomeTest.text("tv_addre"));
    }

    @Test
    public void aFileSentWithFormFieldsIsUploaded() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        List<String> answers = new ArrayList<>();
        // Uploads a small file together with a form field through the app's helper and collects
        // each success body.
        OkgoUtils.upFile(MyUrl.Uploadqiniu, null, null, Map.of("token", token), photo, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answers.add(response.body());
            }
        });
        AppDriver.settle(200);
        // The collected list is the failure message. get(0) throws if no success callback arrived
        // within the wait.
        assertTrue(answers.toString(), answers.get(0).contains("上传成功"));
    }

    @Test
    public void vipCentreShowsGradeExpiryAndGrowth() {
        MainActivity main = mineTab();
        open(main, R.id.btn_huiyuan);
        // Before any order the user has no grade, no expiry date and no discount.
        assertEquals("普通用户", HomeTest.text("tv_jibie"));
        assertEquals("未开通", HomeTest.text("tv_daoqi_time"));
        assertEquals("暂无折扣", HomeTest.text("tv_zhekou"));
        // Closes the VIP screen so that the next open(...) starts and reads a fresh one.
        AppDriver.cleanupLast();

        // four paid orders lift the growth past 白银会员's 500
        AppDriver.server().setBalance(MOBILE, "1000.00");
        int growth = 0;
        for (String hour : new String[]{"10:00", "12:00", "14:00", "16:00"}) {
            // Growth adds the integer part of each total, because intValue truncates. The sum is
            // compared with the screen's growth value below.
            growth += payOrder(hour).intValue();
        }
        open(main, R.id.btn_huiyuan);
        assertEquals("白银会员", HomeTest.text("tv_jibie"));
        // The expiry is expected one year after today, in LocalDate's yyyy-MM-dd form followed by
        // "到期".
        assertEquals(LocalDate.now().plusYears(1) + "到期", HomeTest.text("tv_daoqi_time"));
        assertEquals("9.5折", HomeTest.text("tv_zhekou"));
        assertEquals("成长值 " + growth, HomeTest.text("tv_chengzhanzhi"));
        // The next grade thresholds shown, 500 and 2000.
        assertEquals("500", HomeTest.text("btn_num2"));
        assertEquals("2000", HomeTest.text("btn_num3"));
        assertTrue(picture(AppDriver.find("iv_dengji")).endsWith("upload/vip/v1.png"));
        // The rules text exists only after btn_zhangcheng is tapped.
        assertNull(AppDriver.find("tv_neirong"));
        AppDriver.click("btn_zhangcheng");
        assertTrue(AppDriver.find("tv_neirong").isShown());
    }

    @Test
    public void walletShowsWhatABalancePaymentLeft() {
        AppDriver.server().setBalance(MOBILE, "500.00");
        BigDecimal paid = payOrder("10:00");
        // The expected balance is 500.00 minus the order total, written with two decimals the way
        // the screen shows money.
        String left = new BigDecimal("500.00").subtract(paid).setScale(2).toPlainString();
        MainActivity main = mineTab();
        assertEquals(left, mineText(main, R.id.tv_money));
        Activity wallet = open(main, R.id.btn_qianbao);
        assertEquals(left, HomeTest.text("tv_money"));

        AppDriver.click("btn_chongzhi");
        // The recharge button only starts ChongzhiZhekouActivity. The recharge itself is then done
        // through the API.
        assertEquals(com.dorlaria.comehome.activity.ChongzhiZhekouActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // a recharge is paid, and the recharge screen tells the wallet as it closes
        String pack = call("userapi/index/userRecharge").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Pays the first recharge package. completeRecharge then finishes it on the server and
        // returns the new balance text.
        call("userapi/index/userRechargePay", "recharge_id", pack, "pay_type", "2");
        String now = AppDriver.server().completeRecharge(MOBILE);
        // Posting this event stands in for the recharge screen closing, and makes the open wallet
        // reload its balance.
        LiveEventBus.get().with("updateMyWalletActivity").post("");
        AppDriver.settle(500);
        assertEquals(now, HomeTest.text("tv_money"));
    }

    @Test
    public void pointsInvitationsAndFollowsListWhatTheServerHolds() {
        AppDriver.server().setBalance(MOBILE, "500.00");
        BigDecimal paid = payOrder("10:00");
        MainActivity main = mineTab();
        open(main, R.id.btn_jifen);
        // Points are the 100 registration points plus the order total's integer part. The newest
        // row, the order's points, comes first and the registration gift second.
        assertEquals(String.valueOf(100 + paid.intValue()), HomeTest.text("tv_jifen"));
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("+" + paid.intValue(), row(0, R.id.tv_money_jifen));
        assertEquals("注册赠送", row(1, R.id.tv_title_jifen));
        AppDriver.cleanupLast();

        String code = call("userapi/mycenter/inviteInfo", "type", "3").getAsJsonObject("data").get("invite_code").getAsString();
        // Registers six users, 13900000000 to 13900000005, each with a fresh SMS code and this
        // user's invite code.
        for (int i = 0; i < 6; i++) {
            String mobile = "1390000000" + i;
            AppDriver.post("userapi/sms/send", "mobile", mobile, "event", "register");
            AppDriver.post("userapi/login/register", "mobile", mobile, "password", "secret1", "repassword", "secret1",
                    "code", AppDriver.server().smsCode(mobile, "register"), "invitecode", code);
        }
        Activity invite = open(main, R.id.btn_yaoqinghaoyou);
        assertEquals(code, HomeTest.text("tv_yaoqingma"));
        assertEquals("已邀请6人", HomeTest.text("tv_num"));
        // The first page shows five of the six invitees, newest first, so row 0 is the one ending
        // in 0005. btn_more loads the sixth and then disappears.
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("139****0005", row(0, R.id.tv_zhanghao));
        assertEquals("¥ 10.00", row(0, R.id.tv_money));
        AppDriver.click("btn_more");
        assertEquals(6, list().getAdapter().getItemCount());
        assertNull(AppDriver.find("btn_more"));
        AppDriver.click("btn_yaoqing");
        Intent poster = shadowOf(invite).getNextStartedActivity();
        assertEquals(ErWeiMaActivity.class.getName(), poster.getComponent().getClassName());
        // The invite button opens the QR poster screen with type "3".
        assertEquals("3", poster.getStringExtra("type"));
        AppDriver.cleanupLast();

        // Follows technicians 1 and 2. The list shows them in that order.
        call("userapi/index/collect", "collect_id", "1", "type", "2");
        call("userapi/index/collect", "collect_id", "2", "type", "2");
        Activity follows = open(main, R.id.btn_wodeguanzhu);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("王静", row(0, R.id.tv_name));
        assertEquals("李晓雨", row(1, R.id.tv_name));
        // Opens the first technician's page and unfollows them there. After that page closes, the
        // follow list shows only the other one.
        HomeTest.tapRow(list(), 0);
        AppDriver.follow(follows);
        AppDriver.click("btn_guanzhu");
        AppDriver.cleanupLast();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("李晓雨", row(0, R.id.tv_name));
    }

    @Test
    public void myReviewsListAndEachOpensItsReview() {
        AppDriver.server().setBalance(MOBILE, "1000.00");
        String[] contents = {"手法很好", "一般般"};
        for (int i = 0; i < 2; i++) {
            // The two orders use different hours. Each is moved to status 5 and then reviewed with
            // type "1" and then "2", so both reviews exist before the list opens.
            payOrder(i == 0 ? "10:00" : "14:00");
            BookedOrder.advance(lastOut, 5);
            call("userapi/order/toEvaluation", "order_id", AppDriver.server().orderIdOf(lastOut), "type", i == 0 ? "1" : "2", "content", contents[i],
                    "evaluation_true_description", "5", "evaluation_service_skill", "4", "evaluation_service_attitude", "3");
        }
        MainActivity main = mineTab();
        Activity reviews = open(main, R.id.btn_pingjia);
        assertEquals(2, list().getAdapter().getItemCount());
        // The newest review, the second, is listed first, with the name followed by its rating
        // word.
        assertEquals("李晓雨  中评", row(0, R.id.tv_name));
        assertEquals("一般般", row(0, R.id.tv_content));
        for (int i = 0; i < 2; i++) {
            list().findViewHolderForAdapterPosition(i).itemView.performClick();
            // The click only records the intent, so the test starts PingJiaCenterActivity with
            // that same intent to check that it shows the row's text.
            Intent next = shadowOf(reviews).getNextStartedActivity();
            assertEquals(PingJiaCenterActivity.class.getName(), next.getComponent().getClassName());
            AppDriver.start(PingJiaCenterActivity.class, next);
            AppDriver.settle(500);
            assertEquals(row(i, R.id.tv_content), HomeTest.text("et_pingjia"));
            AppDriver.cleanupLast();
        }
    }

    @Test
    public void logOutAndTheOrdersAndMineTabsAskToLogInAgain() {
        MainActivity main = mineTab();
        // Logging out is confirmed in a dialog. It clears the saved token and user id, drops the
        // token on the server and shows the home tab again.
        mine(main, R.id.btn_tuichu).performClick();
        AppDriver.settle(300);
        AppDriver.click("pw_dialog_confirm");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        assertNull(AppDriver.server().tokenOf(MOBILE));
        assertTrue(AppDriver.find("tv_address").isShown());

        // After logout both the orders tab and the mine tab toast and start LoginActivity again.
        for (String tab : new String[]{"btn_ly4", "btn_ly5"}) {
            AppDriver.click(tab);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutEndsTheSessionEvenWhenTheServerIsDown() {
        MainActivity main = mineTab();
        // With the server down, logout still clears the local session, only with a different
        // toast.
        AppDriver.server().setAvailable(false);
        mine(main, R.id.btn_tuichu).performClick();
        AppDriver.settle(300);
        AppDriver.click("pw_dialog_confirm");
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        assertTrue(AppDriver.find("tv_address").isShown());
    }

    @Test
    public void joiningAndItsProcessAreReachedFromTheMineTab() {
        MainActivity main = mineTab();
        mine(main, R.id.btn_ruzhu).performClick();
        AppDriver.settle(300);
        // The join entry opens a dialog whose button starts SettledJiShiActivity. The process
        // entry opens XieYiActivity with type "4".
        AppDriver.click("pw_dialog_shouye");
        assertEquals(com.dorlaria.comehome.activity.SettledJiShiActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine(main, R.id.btn_liucheng).performClick();
        Intent process = shadowOf(main).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), process.getComponent().getClassName());
        assertEquals("4", process.getStringExtra("type"));
    }

    @Test
    public void theQuantityDialogTakesOneOrMore() {
        List<String> taken = new ArrayList<>();
        // Creating the dialog shows it. The callback receives the accepted text.
        new DialogEditNumHint(mineTab(), taken::add);
        AppDriver.click("pw_dialog_confirm");
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        // An empty entry and "0" are both refused with their own toasts. "3" is passed on as text
        // and the dialog closes.
        AppDriver.type("et_text", "0");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("兑换数量最少为一个", ShadowToast.getTextOfLatestToast());
        AppDriver.type("et_text", "3");
        AppDriver.click("pw_dialog_confirm");
        assertEquals(List.of("3"), taken);
        assertNull(AppDriver.find("et_text"));
    }
}
