/*
 * Robolectric tests for the after-sale screens: refund requests before and after acceptance,
 * refund details, the refund list, and writing and reading reviews. Each test resets the server
 * behind AppDriver and logs in. It then books an order, pays it with the balance, moves it to the
 * status under test and opens a screen with the order id in the "id" extra. The checks read view
 * text, drawables and toasts, and ask the server, through the same user's token, whether the
 * request landed.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.comehome.activity.ApplyRefundActivity;
import com.dorlaria.comehome.activity.ApplyRefundActivity2;
import com.dorlaria.comehome.activity.ApplyRefundDetailsActivity;
import com.dorlaria.comehome.activity.ApplyRefundDetailsActivity2;
import com.dorlaria.comehome.activity.MyRefundListActivity;
import com.dorlaria.comehome.activity.PingJiaActivity;
import com.dorlaria.comehome.activity.PingJiaCenterActivity;
import com.dorlaria.comehome.activity.PingJiaOrderActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Refunds, my refunds and reviews. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    private static final String MOBILE = "13800001111";
    /**
     * Set per test by order(): out is the order's number for server calls, and id is the order id
     * that screens and the API take. total and carPrice are the paid amount and the part kept back
     * on some refunds.
     */
    private String token, out, id, total, carPrice;

    @Before
    public void setUp() {
        // Reset before logging in, so no orders, balance or reviews carry over between tests.
        AppDriver.server().reset();
        HomeTest.logIn();
        token = AppDriver.server().tokenOf(MOBILE);
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    private JsonObject call(String path, String... keyValues) {
        return BookedOrder.call(token, path, keyValues);
    }

    /** Books technician 1 for package 1 tomorrow at 10:00 and pays with the balance, moved to this status. */
    private void order(String status) {
        // A balance large enough for the booking, so paying with it succeeds.
        AppDriver.server().setBalance(MOBILE, "1000.00");
        BookedOrder order = BookedOrder.book(token, "10:00").pay(token);
        out = order.out;
        total = order.total;
        carPrice = order.carPrice;
        id = AppDriver.server().orderIdOf(out);
        // The status is given as text and parsed, so a non-number throws here.
        BookedOrder.advance(out, Integer.parseInt(status));
    }

    private <T extends Activity> T open(Class<T> cls) {
        T activity = AppDriver.start(cls, new Intent().putExtra("id", id));
        // Gives the screen's requests time to answer before the test reads its views.
        AppDriver.settle(500);
        return activity;
    }

    private String info(String field) {
        return call("userapi/order/orderInfo", "order_id", id).getAsJsonObject("data").get(field).getAsString();
    }

    private static int res(String idName) {
        // Returns the resource the image view's drawable came from, so tests can tell selected and
        // unselected icons apart.
        return shadowOf(((ImageView) AppDriver.find(idName)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void refundBeforeTheShopAcceptsShowsAmountAndShopThenApplies() {
        order("1");
        ApplyRefundActivity refund = open(ApplyRefundActivity.class);
        assertEquals("¥" + total, HomeTest.text("tv_tui_money"));
        assertTrue(HomeTest.text("tv_shop_name").length() > 0);
        // the advice after the waiting time is dark grey only, not also inside the green span
        Spanned des = (Spanned) ((TextView) AppDriver.find("tv_des")).getText();
        // Looks only at the spans over the first full-width comma: there must be exactly one, the
        // dark grey one.
        ForegroundColorSpan[] spans = des.getSpans(des.toString().indexOf("，"), des.toString().indexOf("，") + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xFF222222, spans[0].getForegroundColor());

        AppDriver.click("btn_left");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
        // The server's order info now flags the refund request.
        assertEquals("1", info("waitorder_refund_money"));
    }

    @Test
    public void refundAfterAcceptanceFollowsTheResponsibleParty() {
        order("3");
        ApplyRefundActivity2 refund = open(ApplyRefundActivity2.class);
        assertEquals("¥" + total, HomeTest.text("tv_pay_money"));
        AppDriver.click("btn_ll_benren");
        // Own fault keeps carPrice back: a total of 200.00 with a carPrice of 30.00 shows ¥170.00.
        // toPlainString keeps the figure out of exponent form.
        assertEquals("¥" + new BigDecimal(total).subtract(new BigDecimal(carPrice)).toPlainString(), HomeTest.text("tv_tui_money"));
        AppDriver.click("btn_ll_jishi");
        // Technician's fault refunds the whole total.
        assertEquals("¥" + total, HomeTest.text("tv_tui_money"));
        AppDriver.click("btn_comit");
        // Without a reason the request is refused before the confirm dialog.
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());

        AppDriver.type("et_remark", "技师迟到");
        AppDriver.click("btn_comit");
        AppDriver.click("pw_dialog_confirm");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
        assertEquals("1", info("waitservice_refund_money"));
    }

    @Test
    public void approvedRefundDetails() {
        order("3");
        // Applied through the API with type 1 and approved on the server, so the details screen
        // has a finished refund to show.
        call("userapi/order/waitServiceApplyRefund", "order_id", id, "type", "1", "content", "时间有变");
        AppDriver.server().approveRefund(out);
        open(ApplyRefundDetailsActivity.class);
        assertEquals("已退款", HomeTest.text("tv_des"));
        assertEquals("¥" + new BigDecimal(total).subtract(new BigDecimal(carPrice)).toPlainString(), HomeTest.text("tv_tui_money"));
        assertEquals("¥" + carPrice, HomeTest.text("tv_kou_money"));
        assertEquals("时间有变", HomeTest.text("et_remark"));
        // Type 1 marks iv_select_benren as chosen.
        assertEquals(R.mipmap.xuanzhonga, res("iv_select_benren"));

        // This screen reads everything from the intent extras.
        AppDriver.start(ApplyRefundDetailsActivity2.class, new Intent().putExtra("returned_TotalMoney", "99.00")
                .putExtra("returned_Time", "2026-01-02 10:00").putExtra("returned_des", "原路退回"));
        assertEquals("¥99.00", HomeTest.text("tv_tui_money"));
        assertEquals("2026-01-02 10:00", HomeTest.text("tv_pay_time"));
        assertEquals("原路退回", HomeTest.text("tv_tui_des"));
    }

    @Test
    public void myRefundsListAndARowOpensTheOrder() {
        order("1");
        call("userapi/order/waitOrderApplyRefund", "order_id", id);
        MyRefundListActivity list = AppDriver.start(MyRefundListActivity.class, null);
        AppDriver.settle(500);
        RecyclerView rows = HomeTest.list("recycleView");
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row shows the total without the ¥ sign.
        assertEquals(total, ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total_money)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(com.dorlaria.comehome.activity.OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        // A row opens the order with its id and the state the list passes, here "1".
        assertEquals("1", next.getStringExtra("orderState"));
    }

    @Test
    public void reviewWithStarsTextAndPhoto() throws Exception {
        order("5");
        PingJiaActivity review = open(PingJiaActivity.class);
        AppDriver.click("btn_comit");
        // The kind of review is checked before the text.
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast());
        AppDriver.click("btn_haoping");
        AppDriver.click("btn_comit");
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        AppDriver.type("et_pingjia", "手法专业，很准时");
        AppDriver.click("btn_xingxing13");
        // Tapping the third star of the first row leaves the fourth on xingxinger1, the icon for
        // stars past the rating; the rating is stored as 3 below.
        assertEquals(R.mipmap.xingxinger1, res("btn_xingxing14"));

        // the gallery hands back a picked, compressed picture, which is uploaded
        HomeTest.list("recycleView_pic").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        File photo = new File(review.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        AppDriver.settle(500);
        // The picture list grows from one cell to two.
        assertEquals(2, HomeTest.list("recycleView_pic").getAdapter().getItemCount());

        AppDriver.click("btn_comit");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        // Reviewing moves the order to status 6.
        assertEquals("6", AppDriver.server().orderStatus(out));
        JsonObject evaluation = call("userapi/order/orderEvaluation", "order_id", id).getAsJsonObject("data");
        assertEquals("3", evaluation.get("evaluation_true_description").getAsString());
        assertEquals(1, evaluation.getAsJsonArray("images").size());
        // The text also appears among technician 1's reviews.
        assertTrue(call("/userapi/index/technicianEvaluaiton", "technician_id", "1").toString().contains("手法专业，很准时"));
    }

    @Test
    public void readTheReviewOfAnOrderAndByItsId() {
        order("5");
        // A review of type 2 with ratings 4, 3 and 2, made through the API so it can be read back.
        call("userapi/order/toEvaluation", "order_id", id, "type", "2", "content", "还可以", "evaluation_true_description", "4",
                "evaluation_service_skill", "3", "evaluation_service_attitude", "2");
        open(PingJiaOrderActivity.class);
        assertEquals("还可以", HomeTest.text("et_pingjia"));
        // Type 2 shows the zhongping icon. In each row, stars are xingxinger up to the rating and
        // xingxinger1 after it: 4 lights star 14 but not 15, and 2 leaves star 33 off.
        assertEquals(R.mipmap.zhongping, res("iv_zhongping"));
        assertEquals(R.mipmap.xingxinger, res("btn_xingxing14"));
        assertEquals(R.mipmap.xingxinger1, res("btn_xingxing15"));
        assertEquals(R.mipmap.xingxinger1, res("btn_xingxing33"));
        // No pictures were sent, so the picture area is hidden.
        assertEquals(View.GONE, AppDriver.find("et_pingjia").getRootView().findViewById(R.id.ll_pic).getVisibility());

        // PingJiaCenterActivity takes the review's own id in the same extra, so id is swapped
        // before opening it.
        id = call("userapi/order/orderEvaluation", "order_id", id).getAsJsonObject("data").get("id").getAsString();
        open(PingJiaCenterActivity.class);
        assertEquals("还可以", HomeTest.text("et_pingjia"));
        // Skill 3 lights star 23 but not 24.
        assertEquals(R.mipmap.xingxinger, res("btn_xingxing23"));
        assertEquals(R.mipmap.xingxinger1, res("btn_xingxing24"));
    }
}
