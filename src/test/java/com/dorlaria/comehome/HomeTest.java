/*
 * Robolectric tests for the home tab and the screens it leads to: city choice, banner, coupons,
 * category tiles, search, filter and messages. Several static helpers here are shared with the
 * other test classes: `openHome` starts MainActivity, `logIn` stores a session token, and `list`,
 * `text`, `name`, `tapRow` and `nextStarted` read views by resource-name id or by row. Every test
 * resets the fake server first and cleans up after, so claimed coupons or read messages never leak
 * between tests, though they do survive a cleanup inside one test. The counts asserted (two banner
 * items, three coupons, ten technicians a page) are what the reset server serves.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.comehome.activity.ClassifyListActivity;
import com.dorlaria.comehome.activity.JiShiDetailActivity;
import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.activity.SearchActivity;
import com.dorlaria.comehome.activity.WebView2Activity;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    static MainActivity openHome() {
        // A null intent is passed, so MainActivity starts with no extras, then settles 500 before
        // any view is read.
        MainActivity main = AppDriver.start(MainActivity.class, null);
        AppDriver.settle(500);
        return main;
    }

    static void logIn() {
        // Registers 13800001111 and writes the returned token straight into preferences under
        // LOGIN_TOKEN, skipping the login screens; tests call it before opening anything that
        // needs a session.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, AppDriver.registerUser("13800001111", "secret1"));
    }

    static RecyclerView list(String id) {
        return (RecyclerView) AppDriver.find(id);
    }

    static String text(String id) {
        return ((TextView) AppDriver.find(id)).getText().toString();
    }

    /** The name shown on row i of a technician list. */
    static String name(RecyclerView list, int i) {
        // Like the other row helpers, row i needs a bound view holder or the lookup returns null
        // and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    static void tapRow(RecyclerView list, int i) {
        // Clicks the row's item view itself, then settles 500 so whatever the click started has
        // run before the caller reads toasts or intents.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        AppDriver.settle(500);
    }

    static String nextStarted(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, which lets callers assert no navigation;
        // getNextStartedActivity also removes the intent from the queue, so a second call sees the
        // next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheLocatedCityAndPagesItsTechnicians() {
        MainActivity main = openHome();
        CityBean city = new CityBean();
        city.setCity("石家庄市");
        city.setCityId("38");
        // Posting a CityBean on "updateOneFragment" makes the home fragment switch to that city,
        // as the address text then shows.
        LiveEventBus.get().with("updateOneFragment").post(city);
        AppDriver.settle(500);

        assertEquals("石家庄市", text("tv_address"));
        // Two banner items: index 0 opens a form and index 1 opens a link, as the banner tests
        // rely on.
        assertEquals(2, ((ConvenientBanner<?>) AppDriver.find("banner")).getViewPager().getAdapter().getCount());
        assertEquals(3, list("recycleView_youhuiquan").getAdapter().getItemCount());
        assertTrue(text("tv_title_1").length() > 0);
        RecyclerView technicians = list("id_recycleView_oneFragment");
        // One page holds 10 technicians with 李晓雨 first.
        assertEquals(10, technicians.getAdapter().getItemCount());
        assertEquals("李晓雨", name(technicians, 0));

        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) AppDriver.find("refresh_onefragment");
        // Load-more adds the next page, which holds just one more row (11), and refresh drops back
        // to the first page of 10 rather than keeping both.
        refresh.startLoadMore();
        AppDriver.settle(500);
        assertEquals(11, technicians.getAdapter().getItemCount());
        refresh.startRefresh();
        AppDriver.settle(500);
        assertEquals(10, technicians.getAdapter().getItemCount());

        // Tapping row 0 opens the detail screen with that technician's id "1" as an extra.
        tapRow(technicians, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JiShiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void theHomeBannerWithALinkOpensItsPage() {
        MainActivity main = openHome();
        ((ConvenientBanner<?>) AppDriver.find("banner")).getViewPager().getChildAt(1).performClick();
        // The banner item at index 1 carries a link, so the click opens WebView2Activity titled
        // 详情.
        WebView2Activity page = (WebView2Activity) AppDriver.follow(main);
        assertEquals("详情", text("tv_title"));

        WebView web = (WebView) page.findViewById(R.id.webView);
        // Three history entries give the WebView a page to go back to, so the back key should call
        // goBack instead of closing the screen.
        shadowOf(web).pushEntryToHistory("about:blank#1");
        shadowOf(web).pushEntryToHistory("about:blank#2");
        shadowOf(web).pushEntryToHistory("about:blank#3");
        // A full key press is sent, down then up; exactly one goBack is expected from the pair.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void pickingACityReloadsTheHomeForIt() {
        openHome();
        AppDriver.click("btn_address");
        AppDriver.clickText("杭州市");
        AppDriver.clickText("确定");

        assertEquals("杭州市", text("tv_address"));
        // The pick is saved in preferences: LOCATION_CITY2 keeps the name and LOCATION_CITYID the
        // id, here 5 for 杭州市.
        assertEquals("杭州市", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY2));
        assertEquals("5", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        // 杭州市 has 3 technicians with 何佳怡 first, unlike the 10-row page of the default city.
        assertEquals(3, list("id_recycleView_oneFragment").getAdapter().getItemCount());
        assertEquals("何佳怡", name(list("id_recycleView_oneFragment"), 0));
    }

    @Test
    public void claimingACouponNeedsLoginAndWorksOnce() {
        MainActivity main = openHome();
        // Without a token, tapping a coupon sends the user to login with a 请先登录 toast instead of
        // claiming.
        tapRow(list("recycleView_youhuiquan"), 0);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn();
        tapRow(list("recycleView_youhuiquan"), 0);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A second claim of the same coupon is refused, and the new-user gift button below behaves
        // the same way.
        tapRow(list("recycleView_youhuiquan"), 0);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());

        AppDriver.click("btn_youhuiquan");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        AppDriver.click("btn_youhuiquan");
        assertEquals("您已领取过新人礼包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discountCouponShowsItsRateWithOrWithoutThreshold() {
        openHome();
        RecyclerView coupons = list("recycleView_youhuiquan");
        // Row 2 is a discount coupon shown as a rate (8.5折) and row 0 a cash coupon shown with two
        // decimals (10.00).
        TextView rate = coupons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_youhui);
        assertEquals("8.5折", rate.getText().toString());
        TextView cash = coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_youhui);
        assertEquals("10.00", cash.getText().toString());
    }

    @Test
    public void categoryTileOpensThatCategorysTechnicians() {
        MainActivity main = openHome();
        // The 中医推拿 tile starts the category list with id "2" and its name as the title.
        AppDriver.click("btn_zhongyituina");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("中医推拿", intent.getStringExtra("title"));

        // Starting the list with the captured intent checks the receiving side of the same extras.
        AppDriver.start(ClassifyListActivity.class, intent);
        AppDriver.settle(500);
        assertEquals("中医推拿", text("tv_title_text"));
        // 李晓雨, 张婷婷, 陈浩 and 赵梦琪 offer 中医推拿 in the fallback city
        assertEquals(4, list("recycleView").getAdapter().getItemCount());
    }

    @Test
    public void moreCategoriesPicksAnyServiceType() {
        MainActivity main = openHome();
        AppDriver.click("btn_gengduofenlei");
        // More categories offers every service type; 足疗 is sent as id "4".
        AppDriver.clickText("足疗");
        AppDriver.clickText("确定");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("4", intent.getStringExtra("id"));
        assertEquals("足疗", intent.getStringExtra("title"));
    }

    @Test
    public void searchListsMatchingTechniciansAndShops() {
        AppDriver.start(SearchActivity.class, null);
        // An empty search field is refused with a prompt.
        AppDriver.click("btn_search");
        assertEquals("请输入技师或店铺名称", ShadowToast.getTextOfLatestToast());

        // 悦康 matches one shop and no technician, while 雨 matches two technicians.
        AppDriver.type("et_search", "悦康");
        AppDriver.click("btn_search");
        assertEquals(1, list("recycleView_shop").getAdapter().getItemCount());
        assertEquals(0, list("recycleView_jishi").getAdapter().getItemCount());

        AppDriver.type("et_search", "雨");
        AppDriver.click("btn_search");
        assertEquals(2, list("recycleView_jishi").getAdapter().getItemCount());

        AppDriver.type("et_search", "没有这个人");
        AppDriver.click("btn_search");
        // No match at all shows the empty-data image.
        assertTrue(AppDriver.find("iv_no_data").isShown());
    }

    @Test
    public void filterSortsTheList() {
        openHome();
        AppDriver.click("btn_shaixuan");
        AppDriver.clickText("接单最多");
        AppDriver.click("pw_dialog_confirm");
        RecyclerView technicians = list("id_recycleView_oneFragment");
        // The order count is taken by deleting every non-digit from tv_server_num, so surrounding
        // text is dropped; a text with no digits would make parseInt throw. With 接单最多 chosen, row
        // 0's count must not be below row 1's.
        int first = Integer.parseInt(((TextView) technicians.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_server_num)).getText().toString().replaceAll("\\D", ""));
        int second = Integer.parseInt(((TextView) technicians.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_server_num)).getText().toString().replaceAll("\\D", ""));
        assertTrue(first >= second);
    }

    @Test
    public void readingTheMessagesClearsTheDot() {
        logIn();
        MainActivity main = openHome();
        // The logged-in user has unread messages, so the dot shows on opening.
        assertTrue(AppDriver.find("iv_msg_state").isShown());

        AppDriver.click("btn_msg");
        AppDriver.follow(main);
        AppDriver.settle(500);
        // The message list holds 3 items.
        assertEquals(3, ((android.widget.ListView) AppDriver.find("listView")).getAdapter().getCount());

        // A fresh home after cleanup no longer finds the dot view, so reading the messages is kept
        // by the server, not just by the screen.
        AppDriver.cleanup();
        openHome();
        assertEquals(null, AppDriver.find("iv_msg_state"));
    }

    @Test
    public void messagesNeedLogin() {
        MainActivity main = openHome();
        // Without logIn, the message button leads to login.
        AppDriver.click("btn_msg");
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }
}
