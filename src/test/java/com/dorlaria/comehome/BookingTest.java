/*
 * Tests booking and paying end to end under Robolectric. Each test resets the backend server, logs
 * the test user in through HomeTest, then drives the screens through AppDriver and checks order
 * status, balance and addresses on the server. The helpers build on one another: confirm reaches
 * the confirm-order screen, addAddress and pickTime fill it in, and order submits it to reach the
 * pay screen. tearDown destroys every activity started through AppDriver. A test that builds an
 * activity with Robolectric directly must destroy it itself.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorlaria.comehome.activity.AddAddressActivity;
import com.dorlaria.comehome.activity.AddressManagementListActivity;
import com.dorlaria.comehome.activity.ChongzhiZhekouActivity;
import com.dorlaria.comehome.activity.ConfirmOrderActivity;
import com.dorlaria.comehome.activity.FuwuTaocanActivity;
import com.dorlaria.comehome.activity.LocationSourceActivity2;
import com.dorlaria.comehome.activity.PayActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Booking and paying. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Number under which the server's tokenOf, setBalance and balanceOf find the test user, so it
     * has to be the one HomeTest.logIn signs in with.
     */
    private static final String MOBILE = "13800001111";

    /**
     * Reset comes before logIn so that the login, and any coupon, address or order a test makes,
     * start from empty server state.
     */
    @Before
    public void setUp() {
        AppDriver.server().reset();
        HomeTest.logIn();
    }

    /**
     * Without this, screens left from one test would still receive network answers and clicks
     * while the next test runs.
     */
    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    /** Opens the package of technician 1 and books it: the confirm-order screen. */
    private static ConfirmOrderActivity confirm() {
        // Package 1 with technician 1, the same pair that BookedOrder.book uses when it goes
        // through the server directly.
        FuwuTaocanActivity taocan = AppDriver.start(FuwuTaocanActivity.class,
                new Intent().putExtra("id", "1").putExtra("jishiId", "1"));
        // Lets the package screen receive its data before the booking button is clicked.
        AppDriver.settle(500);
        AppDriver.click("btn_yuyue");
        // follow returns the newest activity the app started; if the click starts nothing, taocan
        // comes back and the cast throws.
        return (ConfirmOrderActivity) AppDriver.follow(taocan);
    }

    /** Adds an address from the confirm screen and picks it there. */
    private static void addAddress(Activity confirm) {
        AppDriver.click("btn_address");
        Activity list = AppDriver.follow(confirm);
        AppDriver.click("btn_add_address");
        // The form is now the newest started controller, so cleanupLast after saving destroys the
        // form and not the list.
        AppDriver.follow(list);
        AppDriver.type("et_name", "张三");
        AppDriver.type("et_phone", "13800001111");
        AppDriver.type("et_address", "石家庄市长安区");
        AppDriver.type("et_detail", "建设大街1号");
        AppDriver.click("btn_save");
        AppDriver.cleanupLast();
        // Pausing and resuming the list makes it reload, so the saved address appears as row 0; it
        // is the only one because setUp cleared the server.
        AppDriver.resume(list);
        HomeTest.tapRow((RecyclerView) AppDriver.find("recycleView"), 0);
    }

    /** Picks the first bookable time of tomorrow. */
    private static void pickTime(Activity confirm) {
        AppDriver.click("btn_server_time");
        AppDriver.follow(confirm);
        // clickText searches the topmost window first, so these texts are matched in the time
        // picker and not on the confirm screen below it.
        AppDriver.clickText("明天");
        AppDriver.clickText("10:00");
    }

    /** A booked, unpaid order: the pay screen. */
    private static PayActivity order() {
        ConfirmOrderActivity confirm = confirm();
        addAddress(confirm);
        pickTime(confirm);
        AppDriver.click("btn_pay");
        // Ends on the pay screen with the order submitted but not paid.
        return (PayActivity) AppDriver.follow(confirm);
    }

    @Test
    public void bookingWithAddressTimeTechnicianAndCoupon() {
        // The coupon is claimed before the confirm screen opens so that the screen's coupon list
        // holds it; the checks further down expect it to take 10 off.
        AppDriver.post("userapi/index/getPlatformCoupon", "token", AppDriver.server().tokenOf(MOBILE), "coupon_id", "1");
        ConfirmOrderActivity confirm = confirm();
        assertEquals("全身舒缓按摩", HomeTest.text("tv_server_name"));
        // Paying with no address chosen is refused with a toast and starts no screen.
        AppDriver.click("btn_pay");
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        addAddress(confirm);
        assertTrue(HomeTest.text("tv_address").contains("建设大街1号"));
        pickTime(confirm);
        assertEquals("明天", HomeTest.text("tv_time1"));
        assertEquals("10:00", HomeTest.text("tv_time2"));

        AppDriver.click("btn_jishi");
        AppDriver.follow(confirm);
        ListView technicians = (ListView) AppDriver.find("listView");
        // Picks a row that is not already checked, so clicking it adds a technician: if row 0 is
        // checked, other is 1, and the order ends with two technicians.
        int other = technicians.isItemChecked(0) ? 1 : 0;
        AppDriver.clickText(technicians.getAdapter().getItem(other).toString());
        AppDriver.click("btn_ok");
        assertEquals(2, HomeTest.list("recycleView_jishi").getAdapter().getItemCount());

        // The amount reads like "¥298.00"; substring(1) drops the currency sign before the number
        // is parsed.
        String before = HomeTest.text("tv_shi_paymoney");
        AppDriver.click("btn_youhuiquan");
        AppDriver.follow(confirm);
        AppDriver.clickText(((ListView) AppDriver.find("listView")).getAdapter().getItem(0).toString());
        assertEquals("-¥10.00", HomeTest.text("tv_youhuiquan_money"));
        // For example, 298.00 before the coupon must become 288.00 after it, within 0.001.
        assertEquals(Double.parseDouble(before.substring(1)) - 10, Double.parseDouble(HomeTest.text("tv_shi_paymoney").substring(1)), 0.001);

        AppDriver.click("btn_pay");
        // The pay screen is only read from the intent, not started, so the order's status can be
        // checked while it is still unpaid ("0").
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("0", AppDriver.server().orderStatus(pay.getStringExtra("orderNo")));
        // The amount handed to the pay screen must be the discounted total shown, without its
        // currency sign.
        assertEquals(HomeTest.text("tv_shi_paymoney").substring(1), pay.getStringExtra("totalMoney"));
    }

    @Test
    public void aDiscountCouponFollowsTheCount() {
        // Coupon 3's amount depends on the count: raising the count with btn_jia must change the
        // shown discount.
        AppDriver.post("userapi/index/getPlatformCoupon", "token", AppDriver.server().tokenOf(MOBILE), "coupon_id", "3");
        ConfirmOrderActivity confirm = confirm();
        addAddress(confirm);
        pickTime(confirm);
        AppDriver.click("btn_youhuiquan");
        AppDriver.follow(confirm);
        AppDriver.clickText(((ListView) AppDriver.find("listView")).getAdapter().getItem(0).toString());
        String one = HomeTest.text("tv_youhuiquan_money");
        AppDriver.click("btn_jia");
        assertNotEquals(one, HomeTest.text("tv_youhuiquan_money"));

        AppDriver.click("btn_pay");
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(HomeTest.text("tv_shi_paymoney").substring(1), pay.getStringExtra("totalMoney"));
    }

    @Test
    public void balancePaymentNeedsTheRightPasswordAndDeductsOnce() throws InterruptedException {
        // a new user's first balance payment makes its password (123456) the payment password
        String token = AppDriver.server().tokenOf(MOBILE);
        // The first order only sets the payment password; the balance is set again afterwards so
        // that the final check can start from exactly 1000.00.
        AppDriver.server().setBalance(MOBILE, "1000.00");
        BookedOrder.book(token, "16:00").pay(token);
        AppDriver.server().setBalance(MOBILE, "1000.00");
        PayActivity pay = order();
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        String total = pay.getIntent().getStringExtra("totalMoney");
        // The countdown on tv_shengyu_time must read 14 or 15 followed by two digits.
        assertTrue(HomeTest.text("tv_shengyu_time").matches("1[45]:\\d\\d"));

        // Picks balance as the pay method; btn_pay then opens the password dialog.
        AppDriver.click("btn_yue");
        AppDriver.click("btn_pay");
        AppDriver.type("et_password", "000000");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the order unpaid.
        assertEquals("0", AppDriver.server().orderStatus(orderNo));

        // Waits in real time and not looper time, so settle could not take its place; the same
        // pause comes before each repeated pay tap in these tests.
        Thread.sleep(2100);
        AppDriver.click("btn_pay");
        AppDriver.type("et_password", "123456");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppDriver.server().orderStatus(orderNo));
        // Checks that the total was deducted exactly once: a total of 298.00 leaves 702.00, where
        // a second deduction would leave 404.00.
        assertEquals(new java.math.BigDecimal("1000.00").subtract(new java.math.BigDecimal(total)).toPlainString(),
                AppDriver.server().balanceOf(MOBILE));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws InterruptedException {
        // Built directly, so AppDriver.cleanup does not destroy it; the test does that at its end.
        // It gets the same intent as the pay screen that order() reached.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, order().getIntent()).setup();
        AppDriver.settle(500);
        String orderNo = controller.get().getIntent().getStringExtra("orderNo");
        // The first tap uses whatever method the screen has selected by default.
        controller.get().findViewById(R.id.btn_pay).performClick();
        AppDriver.settle(500);
        assertEquals("0", AppDriver.server().orderStatus(orderNo));

        Thread.sleep(2100);
        controller.get().findViewById(R.id.btn_zhifubao).performClick();
        AppDriver.settle(100);
        controller.get().findViewById(R.id.btn_pay).performClick();
        AppDriver.settle(500);
        Intent alipay = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(alipay.getDataString().startsWith("alipays://"));
        // Coming back to the screen with no result from the wallet must show the cancel-or-fail
        // toast and leave the order unpaid.
        controller.pause().resume();
        AppDriver.settle(500);
        assertEquals("支付取消或失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppDriver.server().orderStatus(orderNo));
        // a return address without a code is only logged
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("comehome://pay?errmsg=ok")));
        assertFalse(controller.get().isFinishing());
        // Needed because this controller is not in AppDriver's list.
        controller.pause().stop().destroy();
    }

    @Test
    public void rechargePackagesListAndOneIsChosen() {
        // Started with no intent at all.
        ChongzhiZhekouActivity recharge = AppDriver.start(ChongzhiZhekouActivity.class, null);
        AppDriver.settle(500);
        RecyclerView packages = HomeTest.list("recycleView");
        // The server offers three recharge packages.
        assertEquals(3, packages.getAdapter().getItemCount());
        HomeTest.tapRow(packages, 1);
        assertNotNull(packages.findViewHolderForAdapterPosition(1));
        AppDriver.click("btn_zhifubao");
        AppDriver.click("btn_pay");
        Intent alipay = shadowOf(recharge).getNextStartedActivity();
        assertTrue(alipay.getDataString().startsWith("alipays://"));
        // A return address without a code must neither finish the screen nor crash it.
        AppDriver.newIntent(recharge, new Intent(Intent.ACTION_VIEW, Uri.parse("comehome://pay?errmsg=ok")));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        AddressManagementListActivity list = AppDriver.start(AddressManagementListActivity.class, null);
        AppDriver.settle(500);
        AppDriver.click("btn_add_address");
        AppDriver.follow(list);
        AppDriver.type("et_name", "张三");
        // A seven-digit number is rejected before anything reaches the server.
        AppDriver.type("et_phone", "1380000");
        AppDriver.click("btn_save");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        AppDriver.type("et_phone", "13800001111");
        AppDriver.type("et_address", "石家庄市长安区");
        AppDriver.type("et_detail", "建设大街1号");
        AppDriver.click("btn_save");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        AppDriver.cleanupLast();
        AppDriver.resume(list);
        RecyclerView rows = HomeTest.list("recycleView");
        assertEquals(1, rows.getAdapter().getItemCount());

        // Edit and delete are buttons inside the row, so they are clicked on the row's own views
        // and not found by id across the screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
        AppDriver.follow(list);
        // Lets the edit form load the saved address before its fields are read.
        AppDriver.settle(500);
        assertEquals("张三", HomeTest.text("et_name"));
        AppDriver.type("et_detail", "建设大街2号");
        AppDriver.click("btn_save");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        AppDriver.cleanupLast();
        AppDriver.resume(list);
        assertTrue(HomeTest.text("tv_address").endsWith("建设大街2号"));

        // Deleting stays on the list, so only the server's answer needs settling; afterwards the
        // adapter must hold no rows.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        AppDriver.settle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void theRegionIsAPlacePickedOnTheMapAndItsLatLngIsSaved() {
        AddAddressActivity form = AppDriver.start(AddAddressActivity.class, null);
        AppDriver.click("et_address");
        LocationSourceActivity2 picker = (LocationSourceActivity2) AppDriver.follow(form);
        // Searching with an empty keyword is refused with a toast.
        AppDriver.click("btn_search");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // AMap's search service answers as it would on a phone: nothing, then one place
        PoiSearch.Query query = new PoiSearch.Query("万达", "", "石家庄市");
        // The picker's search callback is called directly, first with a result of no places, which
        // must show iv_no_date.
        picker.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 20, 0, new ArrayList<>()), 1000);
        assertTrue(AppDriver.find("iv_no_date").isShown());
        PoiItem place = new PoiItem("B1", new LatLonPoint(38.0428, 114.5149), "万达广场", "长安区建设大街");
        picker.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 20, 1, new ArrayList<>(List.of(place))), 1000);
        AppDriver.settle(100);
        // Picking the place makes the picker finish itself, so cleanupLast destroys it, and the
        // form shows the place's title.
        HomeTest.tapRow(HomeTest.list("rv_location_source_list"), 0);
        AppDriver.cleanupLast();
        assertEquals("万达广场", HomeTest.text("et_address"));

        AppDriver.type("et_name", "张三");
        AppDriver.type("et_phone", "13800001111");
        AppDriver.type("et_detail", "1号楼");
        AppDriver.click("btn_save");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The saved address is read back from the server; its lat and lng must equal the picked
        // point within 1e-9.
        JsonObject saved = BookedOrder.call(AppDriver.server().tokenOf(MOBILE), "userapi/mycenter/addressList")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(38.0428, saved.get("lat").getAsDouble(), 1e-9);
        assertEquals(114.5149, saved.get("lng").getAsDouble(), 1e-9);
    }
}
