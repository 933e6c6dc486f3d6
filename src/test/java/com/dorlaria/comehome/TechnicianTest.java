/*
 * Exercises the technician and shop screens under Robolectric: category listing by distance with
 * paging and the map toggle, the technician profile and photos, follow, ratings, certificates,
 * shop tabs with a one-time coupon claim, the share poster and the service package. open starts an
 * activity from key/value extras and settles it. rowText and recycledLabels inspect list rows
 * through the adapter itself, binding detached view holders, so rows off screen and row reuse can
 * be checked without scrolling. The tests lean on HomeTest for view lookup, login and row taps,
 * and on BookedOrder to create paid orders. setUp resets the server before each test.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.comehome.activity.AuthenticationInformationLookActivity;
import com.dorlaria.comehome.activity.ClassifyListActivity;
import com.dorlaria.comehome.activity.ErWeiMaActivity;
import com.dorlaria.comehome.activity.FuwuTaocanActivity;
import com.dorlaria.comehome.activity.JiShiDetailActivity;
import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.activity.PingJiaPingFenActivity;
import com.dorlaria.comehome.activity.ShopDetailsActivity;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Technicians and shops. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {

    @Before
    public void setUp() {
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    /**
     * extras alternate key and value. An odd count makes extras[i + 1] throw
     * ArrayIndexOutOfBoundsException; with three extras, i = 2 reads index 3.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = AppDriver.start(cls, intent);
        // Gives the activity 500 ms to load its data before the caller asserts.
        AppDriver.settle(500);
        return activity;
    }

    /** A row's text as the list would show it, whether or not the row is on screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Uses the view type of that position, so the holder gets the layout the row really uses.
        // The holder is never attached, so the row need not be on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The id must name a TextView in that row's layout, or the cast fails.
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The labels a row shows when the list reuses it: bound to technician first, then to second. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String recycledLabels(RecyclerView list, String first, String second) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Assumes the rows of this list use view type 0.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binds the same holder to the first name's row and then the second's, as a list does when
        // it recycles a row. If a name appears twice, the last matching row wins.
        for (String name : new String[]{first, second}) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (name.equals(rowText(list, i, R.id.tv_name))) {
                    adapter.bindViewHolder(holder, i);
                }
            }
        }
        // A hidden label container hides every label, whatever each one's own visibility.
        boolean row = holder.itemView.findViewById(R.id.ll_biaoqian).getVisibility() == View.VISIBLE;
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_biaoqian_1, R.id.tv_biaoqian_2, R.id.tv_biaoqian_3}) {
            TextView label = holder.itemView.findViewById(id);
            if (row && label.getVisibility() == View.VISIBLE) {
                // Joins visible labels with single spaces: visible "A" and "C" give "A C".
                shown.append(shown.length() == 0 ? "" : " ").append(label.getText());
            }
        }
        return shown.toString();
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void categoryListsByDistanceAndLoadsTheNextPage() {
        ClassifyListActivity category = open(ClassifyListActivity.class, "id", "1", "title", "休闲按摩", "address", "石家庄市");
        RecyclerView list = HomeTest.list("recycleView");
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        double previous = -1;
        for (int i = 0; i < 10; i++) {
            String d = rowText(list, i, R.id.tv_juli);
            // Converts the distance text to metres: "1.2km" gives 1200, "850m" gives 850. The km
            // test comes first, because "km" also ends in "m".
            double metres = d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) * 1000 : Double.parseDouble(d.replace("m", ""));
            // The rows must come in non-decreasing distance; previous starts at -1, so the first
            // row always passes.
            assertTrue(metres >= previous);
            previous = metres;
        }
        ((TwinklingRefreshLayout) AppDriver.find("refresh")).startLoadMore();
        AppDriver.settle(500);
        assertEquals(11, list.getAdapter().getItemCount());

        AppDriver.click("btn_ditu");
        assertTrue(AppDriver.find("rl_two").isShown());
        // a keyword that matches no district leaves the map where it is
        DistrictResult none = new DistrictResult(new DistrictSearchQuery(), new ArrayList<>());
        // Sets an exception on the result, so the callback receives an error result rather than
        // districts.
        none.setAMapException(new AMapException());
        // The callback is called directly, bypassing any real district search.
        category.onDistrictSearched(none);
        AppDriver.click("btn_liebiao");
        assertTrue(AppDriver.find("rl_one").isShown());
    }

    @Test
    public void technicianPageShowsProfileAndOpensPhotos() {
        open(JiShiDetailActivity.class, "id", "1");
        assertEquals("李晓雨", HomeTest.text("tv_name"));
        assertEquals("全身舒缓按摩", HomeTest.text("tv_name_state"));
        assertEquals("326", HomeTest.text("tv_num_order"));
        assertEquals("4.7", HomeTest.text("tv_num_pingfne"));
        assertEquals("0", HomeTest.text("tv_num_guanzhu"));
        assertTrue(HomeTest.text("tv_jianjie").contains("从业8年"));
        RecyclerView photos = HomeTest.list("recycleView_photo");
        assertEquals(3, photos.getAdapter().getItemCount());
        assertTrue(HomeTest.list("recycleView_xiangmu").getAdapter().getItemCount() > 0);

        // A tap on the second photo opens a dialog showing it.
        HomeTest.tapRow(photos, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFinishedAndReviewedOrderCountsOnTheTechniciansPage() {
        HomeTest.logIn();
        // The token of the account that logIn signed in, read back from the server to make orders
        // for it.
        String token = AppDriver.server().tokenOf("13800001111");
        AppDriver.server().setBalance("13800001111", "1000.00");
        // out is the order number that pay returns; later calls look the order up by it.
        String out = BookedOrder.book(token, "10:00").pay(token).out;
        BookedOrder.advance(out, 5);
        // A review with all three scores set to 1, after the order has been moved on.
        BookedOrder.call(token, "userapi/order/toEvaluation", "order_id", AppDriver.server().orderIdOf(out), "type", "3",
                "content", "一般", "evaluation_true_description", "1", "evaluation_service_skill", "1",
                "evaluation_service_attitude", "1");
        open(JiShiDetailActivity.class, "id", "1");
        // The finished order lifts the order count from 326 to 327.
        assertEquals("327", HomeTest.text("tv_num_order"));
        // (5.0 + 4.8 + 4.0 + 5.0 + 1.0) / 5
        assertEquals("4.0", HomeTest.text("tv_num_pingfne"));
    }

    @Test
    public void followNeedsLoginAndToggles() {
        JiShiDetailActivity page = open(JiShiDetailActivity.class, "id", "2");
        AppDriver.click("btn_guanzhu");
        // Without login, following sends the user to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());

        HomeTest.logIn();
        AppDriver.click("btn_guanzhu");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", HomeTest.text("tv_num_guanzhu"));
        // A second click on the same button unfollows, and the count goes back to 0.
        AppDriver.click("btn_guanzhu");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("0", HomeTest.text("tv_num_guanzhu"));
    }

    @Test
    public void ratingsListTheTechniciansReviews() {
        SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW, "1");
        JiShiDetailActivity page = open(JiShiDetailActivity.class, "id", "1");
        AppDriver.click("btn_pingfen");
        Intent intent = next(page);
        assertEquals(PingJiaPingFenActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records a started activity, so the test starts it itself with the
        // recorded intent.
        AppDriver.start(PingJiaPingFenActivity.class, intent);
        AppDriver.settle(500);
        // The overall score matches the 4.7 on the profile.
        assertEquals("综合评分：4.7分", HomeTest.text("tv_score"));
        assertTrue(((ListView) AppDriver.find("listView")).getAdapter().getCount() > 0);
    }

    @Test
    public void certificatesShowEachInItsSlot() throws Exception {
        HomeTest.logIn();
        JiShiDetailActivity page = open(JiShiDetailActivity.class, "id", "1");
        AppDriver.click("btn_look_zizhi");
        // A confirmation dialog stands between the button and the certificate screen.
        AppDriver.click("pw_dialog_confirm");
        Intent intent = next(page);
        assertEquals("1", intent.getStringExtra("id"));
        AuthenticationInformationLookActivity look = AppDriver.start(AuthenticationInformationLookActivity.class, intent);
        AppDriver.settle(500);
        assertEquals("李晓雨", HomeTest.text("tv_name"));
        // pic1 and pic2 are private fields, read by reflection and matched by substring, to show
        // that each image went into its own slot.
        assertTrue(field(look, "pic1").contains("massage"));
        assertTrue(field(look, "pic2").contains("health"));
        AppDriver.click("jishi_zige_pic");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones,
     * and throws NoSuchFieldException for a missing name. The value must be a String.
     */
    private static String field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(target);
    }

    @Test
    public void shopShowsItsListsAndACouponIsClaimedOnce() {
        JiShiDetailActivity page = open(JiShiDetailActivity.class, "id", "7");
        AppDriver.click("btn_dianpu");
        Intent intent = next(page);
        // Technician 7 belongs to shop 2, which is what the shop button passes on.
        assertEquals("2", intent.getStringExtra("id"));
        ShopDetailsActivity shop = AppDriver.start(ShopDetailsActivity.class, intent);
        AppDriver.settle(500);
        assertEquals("悦康养生会所", HomeTest.text("tv_shop_name"));
        // The default tab lists five rows; switching tabs below replaces the list's contents.
        assertEquals(5, HomeTest.list("recycleView").getAdapter().getItemCount());

        AppDriver.clickText("套餐");
        assertEquals(3, HomeTest.list("recycleView").getAdapter().getItemCount());
        HomeTest.tapRow(HomeTest.list("recycleView"), 0);
        assertEquals(FuwuTaocanActivity.class.getName(), next(shop).getComponent().getClassName());

        HomeTest.logIn();
        AppDriver.clickText("优惠券");
        HomeTest.tapRow(HomeTest.list("recycleView"), 0);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Lets the list rebind after the claim, so that the visible row shows the claimed state.
        AppDriver.settle(500);
        // findViewHolderForAdapterPosition only finds a row that is laid out, which holds for
        // position 0 after settling.
        TextView pill = HomeTest.list("recycleView").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_times);
        assertEquals("已领取", pill.getText().toString());
        // A second tap on the claimed coupon gives the already-claimed toast instead of a second
        // claim.
        HomeTest.tapRow(HomeTest.list("recycleView"), 0);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());

        AppDriver.clickText("评价");
        assertTrue(((ListView) AppDriver.find("listView")).getAdapter().getCount() > 0);
        AppDriver.clickText("关于");
        assertTrue(HomeTest.text("tv_about").length() > 0);
    }

    @Test
    public void aReusedShopRowShowsTheNextTechniciansLabels() {
        open(ShopDetailsActivity.class, "id", "2");
        // 周雪 has one label, 冯丽娜 four: the row shows her first three
        assertEquals("温柔细心 手法专业 草本SPA", recycledLabels(HomeTest.list("recycleView"), "周雪", "冯丽娜"));
    }

    @Test
    public void shareOffersTargetsAndSavesThePosterShown() {
        HomeTest.logIn();
        JiShiDetailActivity page = open(JiShiDetailActivity.class, "id", "1");
        AppDriver.click("btn_fenxiang");
        AppDriver.click("btn_weixn");
        // The first share target only toasts here, so no activity is started.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The share panel is opened again before the second target is chosen.
        AppDriver.click("btn_fenxiang");
        AppDriver.click("btn_erweima");
        Intent intent = next(page);
        assertEquals(ErWeiMaActivity.class.getName(), intent.getComponent().getClassName());
        // The poster screen is opened with type "3" when the share comes from a technician page.
        assertEquals("3", intent.getStringExtra("type"));

        AppDriver.start(ErWeiMaActivity.class, intent);
        AppDriver.settle(500);
        ConvenientBanner<?> banner = (ConvenientBanner<?>) AppDriver.find("banner");
        assertEquals(2, banner.getViewPager().getAdapter().getCount());
        // The second of the two posters is selected, so the save applies to the page being shown.
        banner.getViewPager().setCurrentItem(1);
        AppDriver.settle(200);
        AppDriver.click("btn_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // listFiles returns null when the directory is missing, hence the not-null check before
        // the length.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertNotNull(saved);
        assertTrue(saved.length > 0);
    }

    @Test
    public void servicePackageOpensTheBooking() {
        JiShiDetailActivity page = open(JiShiDetailActivity.class, "id", "1");
        // Tapping the first package row opens the booking screen for this technician.
        HomeTest.tapRow(HomeTest.list("recycleView_xiangmu"), 0);
        Intent intent = next(page);
        assertEquals(FuwuTaocanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("jishiId"));
        AppDriver.start(FuwuTaocanActivity.class, intent);
        AppDriver.settle(500);
        assertEquals("全身舒缓按摩", HomeTest.text("tv_server_name"));
    }
}
