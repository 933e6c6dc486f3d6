/*
 * Robolectric tests for the orders tab and the order details screen, run against the fake server
 * with a logged-in user. setUp gives that user a balance large enough for every order to be paid
 * from it. Orders are created through BookedOrder and moved through their statuses on the server
 * with moveTo, before or between screen checks. The tests then check which rows, buttons and texts
 * each status shows, and what the buttons start or change on the server.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.comehome.activity.FuwuTaocanActivity;
import com.dorlaria.comehome.activity.OrderDetailsActivity;
import com.dorlaria.comehome.activity.PayActivity;
import com.dorlaria.comehome.activity.PingJiaActivity;
import com.dorlaria.comehome.activity.ServerAddTimeActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The orders tab and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static final String MOBILE = "13800001111";
    private String token;

    @Before
    public void setUp() {
        AppDriver.server().reset();
        HomeTest.logIn();
        token = AppDriver.server().tokenOf(MOBILE);
        // Every test pays from this balance, so 5000.00 covers all the orders a test books.
        AppDriver.server().setBalance(MOBILE, "5000.00");
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    /** Moves a paid order on as the shop and technician would; a finished order gets its review. */
    private void moveTo(String no, int status) {
        // BookedOrder.advance goes up to status 5 only. Status 6 means 5 plus a posted review, so
        // moveTo(no, 6) first advances to 5 and then reviews.
        BookedOrder.advance(no, Math.min(status, 5));
        if (status == 6) {
            AppDriver.post("userapi/order/toEvaluation", "token", token, "order_id", AppDriver.server().orderIdOf(no),
                    "type", "1", "content", "很好", "evaluation_true_description", "5",
                    "evaluation_service_skill", "5", "evaluation_service_attitude", "5");
        }
    }

    private static void tab(String title) {
        // Clicks each child of ll_tabs whose text equals the title. Every child is cast to
        // TextView, and if nothing matches the method only waits.
        android.view.ViewGroup tabs = (android.view.ViewGroup) AppDriver.find("ll_tabs");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((android.widget.TextView) tabs.getChildAt(i)).getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
        AppDriver.settle(500);
    }

    private static MainActivity ordersTab() {
        MainActivity main = HomeTest.openHome();
        AppDriver.click("btn_ly4");
        return main;
    }

    private OrderDetailsActivity details(String no) {
        String id = AppDriver.server().orderIdOf(no);
        // Opens the details as the list would, passing the order's current server status as
        // "orderState" and its id.
        OrderDetailsActivity activity = AppDriver.start(OrderDetailsActivity.class,
                new Intent().putExtra("orderState", AppDriver.server().orderStatus(no)).putExtra("id", id));
        AppDriver.settle(500);
        return activity;
    }

    @Test
    public void ordersTabListsMyOrdersByStateWithPaging() {
        // Books eleven unpaid orders from 09:00 to 19:00, plus one paid order at 20:00, for twelve
        // in all.
        for (int h = 9; h < 20; h++) {
            BookedOrder.book(token, String.format("%02d:00", h));
        }
        BookedOrder.book(token, "20:00").pay(token);
        MainActivity main = ordersTab();
        RecyclerView all = HomeTest.list("rv_order");
        assertEquals(12, all.getAdapter().getItemCount());

        tab("待支付");
        RecyclerView unpaid = HomeTest.list("rv_order");
        // The unpaid tab's first page holds 10 rows. Loading more adds the eleventh, and
        // refreshing goes back to the first page's 10.
        assertEquals(10, unpaid.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) AppDriver.find("refresh_order")).startLoadMore();
        AppDriver.settle(500);
        assertEquals(11, unpaid.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) AppDriver.find("refresh_order")).startRefresh();
        AppDriver.settle(500);
        assertEquals(10, unpaid.getAdapter().getItemCount());

        tab("待接单");
        assertEquals(1, HomeTest.list("rv_order").getAdapter().getItemCount());
        HomeTest.tapRow(HomeTest.list("rv_order"), 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The single order waiting to be accepted opens its details with orderState "1".
        assertEquals("1", details.getStringExtra("orderState"));
    }

    @Test
    public void aFailedNextPageLoadsOnTheNextTry() {
        for (int h = 9; h < 20; h++) {
            BookedOrder.book(token, String.format("%02d:00", h));
        }
        ordersTab();
        tab("待支付");
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) AppDriver.find("refresh_order");
        // A load-more attempt made while the server is down must not move the page on, because the
        // next attempt still brings row 11.
        AppDriver.server().setAvailable(false);
        refresh.startLoadMore();
        AppDriver.settle(500);
        AppDriver.server().setAvailable(true);
        refresh.startLoadMore();
        AppDriver.settle(500);
        assertEquals(11, HomeTest.list("rv_order").getAdapter().getItemCount());
    }

    @Test
    public void theListsAnswerOrFailureAfterTheAppIsClosedIsLeft() {
        // For both a success and a failure, the screen is closed before the refresh answers. The
        // test passes only if delivering that answer afterwards throws nothing.
        for (boolean up : new boolean[]{true, false}) {
            AppDriver.server().setAvailable(true);
            ordersTab();
            AppDriver.server().setAvailable(up);
            ((TwinklingRefreshLayout) AppDriver.find("refresh_order")).startRefresh();
            AppDriver.cleanup();
            AppDriver.settle(500);
        }
    }

    @Test
    public void detailsShowTheOrderAndButtonsByState() {
        String no = BookedOrder.book(token, "10:00").pay(token).out;
        details(no);
        // A paid order waits to be accepted and offers a refund on the left button. At status 3
        // the right button becomes add-time.
        assertEquals("订单待接单", HomeTest.text("tv_order_state"));
        assertEquals("申请退款", HomeTest.text("btn_left"));
        assertTrue(HomeTest.text("tv_address").contains("建设大街1号"));
        assertEquals("全身舒缓按摩", HomeTest.text("tv_server_name"));
        assertEquals(1, HomeTest.list("recycleView_jishi").getAdapter().getItemCount());
        AppDriver.cleanup();

        moveTo(no, 3);
        details(no);
        assertEquals("订单待服务", HomeTest.text("tv_order_state"));
        assertEquals("我要加钟", HomeTest.text("btn_right"));
    }

    @Test
    public void cancelUnpaidAndDeleteFinishedAfterConfirming() {
        String unpaid = BookedOrder.book(token, "10:00").out;
        String done = BookedOrder.book(token, "11:00").pay(token).out;
        moveTo(done, 6);
        ordersTab();
        RecyclerView all = HomeTest.list("rv_order");
        assertEquals(2, all.getAdapter().getItemCount());
        // Row 0 is the unpaid order, which gets cancelled. The finished order is then row 0 and
        // gets deleted, and the cancelled order's server status is "0".
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_left).performClick();
        AppDriver.settle(500);
        AppDriver.click("pw_dialog_confirm");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HomeTest.list("rv_order").getAdapter().getItemCount());

        HomeTest.list("rv_order").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_left).performClick();
        AppDriver.settle(500);
        AppDriver.click("pw_dialog_confirm");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, HomeTest.list("rv_order").getAdapter().getItemCount());
        assertEquals("0", AppDriver.server().orderStatus(unpaid));
    }

    @Test
    public void payAnUnpaidOrderFromTheList() {
        BookedOrder.book(token, "10:00");
        MainActivity main = ordersTab();
        HomeTest.list("rv_order").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_right).performClick();
        AppDriver.settle(500);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The time extra is checked only against its pattern, and the amount only for being above
        // zero.
        assertTrue(pay.getStringExtra("times").matches("1[45]:\\d\\d"));
        assertTrue(Double.parseDouble(pay.getStringExtra("totalMoney")) > 0);
    }

    @Test
    public void payingFromTheDetailsShowsThePaidOrder() {
        OrderDetailsActivity details = details(BookedOrder.book(token, "10:00").out);
        // An unpaid order has no acceptance-time row.
        assertNull(AppDriver.find("ll_jishi_jiedan_time"));
        AppDriver.click("btn_right");
        AppDriver.follow(details);
        AppDriver.click("btn_yue");
        AppDriver.click("btn_pay");
        AppDriver.type("et_password", "123456");
        AppDriver.click("pw_dialog_confirm");
        // After the balance payment with a password, the details reload and show the paid state
        // with subtotal and statement views.
        AppDriver.settle(3000);
        assertEquals("订单待接单", HomeTest.text("tv_order_state"));
        assertNotNull(AppDriver.find("tv_xiaoji_money"));
        assertNotNull(AppDriver.find("tv_shengming"));
    }

    @Test
    public void finishingTheServiceLeadsToTheReview() {
        String no = BookedOrder.book(token, "10:00").pay(token).out;
        moveTo(no, 4);
        OrderDetailsActivity details = details(no);
        // At status 4 the right button finishes the service. Confirming it sets the server status
        // to 5 and starts the review screen.
        assertEquals("服务完成", HomeTest.text("btn_right"));
        AppDriver.click("btn_right");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("5", AppDriver.server().orderStatus(no));
        assertEquals(PingJiaActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // the service countdown stops with the reload
        AppDriver.settle(2000);
        assertEquals("订单待评价", HomeTest.text("tv_order_state"));
    }

    @Test
    public void addTimeIsPaidFromTheBalanceAndShown() {
        String no = BookedOrder.book(token, "10:00").pay(token).out;
        moveTo(no, 4);
        OrderDetailsActivity details = details(no);
        AppDriver.click("btn_left");
        ServerAddTimeActivity add = (ServerAddTimeActivity) AppDriver.follow(details);
        // Picks the first add-time option by its text, which leads to PayActivity. A balance
        // payment closes PayActivity and adds one row to the details' add-time list.
        AppDriver.clickText(((android.widget.ListView) AppDriver.find("listView")).getAdapter().getItem(0).toString());
        PayActivity pay = (PayActivity) AppDriver.follow(add);
        AppDriver.click("btn_yue");
        AppDriver.click("btn_pay");
        AppDriver.type("et_password", "123456");
        AppDriver.click("pw_dialog_confirm");
        assertTrue(pay.isFinishing());
        AppDriver.settle(500);
        assertEquals(1, HomeTest.list("recycleView_jiazhong").getAdapter().getItemCount());
    }

    @Test
    public void orderAgainOpensThePackage() {
        String no = BookedOrder.book(token, "10:00").pay(token).out;
        moveTo(no, 6);
        OrderDetailsActivity details = details(no);
        AppDriver.click("btn_right");
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(FuwuTaocanActivity.class.getName(), again.getComponent().getClassName());
        // For a reviewed order, the right button reopens package "1", the package BookedOrder
        // books.
        assertEquals("1", again.getStringExtra("id"));
    }

    @Test
    public void callingGoesThroughTheRelayUntilTheServiceIsDone() {
        String no = BookedOrder.book(token, "10:00").pay(token).out;
        moveTo(no, 3);
        OrderDetailsActivity details = details(no);
        AppDriver.click("btn_shop_phone");
        AppDriver.click("pw_dialog_confirm");
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Before the service is finished, calling dials a number starting with 170. At status 6
        // only a toast appears.
        assertTrue(dial.getDataString().startsWith("tel:170"));
        AppDriver.cleanup();

        moveTo(no, 6);
        details = details(no);
        AppDriver.click("btn_shop_phone");
        assertEquals("服务完成后就不可以再联系商家", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complainNeedsText() {
        String no = BookedOrder.book(token, "10:00").pay(token).out;
        OrderDetailsActivity details = details(no);
        AppDriver.click("btn_tousu");
        AppDriver.follow(details);
        // Submitting an empty complaint is refused. The text of the submitted complaint must reach
        // the server.
        AppDriver.click("btn_comit");
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        AppDriver.type("et_content", "技师迟到了");
        AppDriver.click("btn_comit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().complaints().contains("技师迟到了"));
    }
}
