/*
 * Robolectric tests that start MainActivity through AppDriver against its fake server, which is
 * reset before each test. Tests act on the screen by clicking tabs, pressing back, feeding
 * location fixes straight to the activity's listener and answering startup dialogs. They then
 * check visible fragments, toasts, started intents, values saved through SharedPreferenceUtil and
 * what the server recorded. open() waits after starting so startup requests can answer before any
 * assertion.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.fragment.OneFragment;
import com.dorlaria.comehome.fragment.TwoFragment;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main shell's tabs, location, version check and push registration. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Each test begins from the server's reset state and then adjusts it itself, for example
        // with the discover flag, the latest version or a registered user.
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        // Closes what AppDriver started, so no activity from this test is still running when the
        // next one opens MainActivity.
        AppDriver.cleanup();
    }

    private MainActivity open() {
        // A null intent starts the activity with no extras.
        MainActivity main = AppDriver.start(MainActivity.class, null);
        // Gives startup requests and queued main-thread work 500 ms to finish, so fragments, the
        // discover flag and the first-launch dialogs are in place.
        AppDriver.settle(500);
        return main;
    }

    @Test
    public void tabsSwitchAndLoggedOutTabsAskToLogIn() {
        MainActivity main = open();
        // The first tab (oneFragment) is the one shown at launch.
        assertTrue(main.oneFragment.isVisible());

        AppDriver.click("btn_ly2");
        assertTrue(main.twoFragment.isVisible());
        assertFalse(main.oneFragment.isVisible());

        AppDriver.click("btn_ly3");
        // The third tab opens a dialog instead of a fragment, and confirming it dismisses the
        // dialog, so its other button can no longer be found.
        assertEquals("暂无开通 敬请期待", ((TextView) AppDriver.find("tv_title")).getText().toString());
        AppDriver.click("pw_dialog_confirm");
        assertNull(AppDriver.find("pw_dialog_shouye"));

        // With no saved token, the orders tab starts LoginActivity with "from" = 1 and shows a
        // toast. fourFragment is never created, so it stays null.
        AppDriver.click("btn_ly4");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("from", 0));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(main.fourFragment);
    }

    @Test
    public void loggedInUserReachesOrdersAndMineTabs() {
        // Saving a freshly registered user's token before launch makes MainActivity start logged
        // in.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, AppDriver.registerUser("13800000011", "secret1"));
        MainActivity main = open();
        AppDriver.click("btn_ly5");
        assertTrue(main.fiveFragment.isVisible());
        AppDriver.click("btn_ly4");
        assertTrue(main.fourFragment.isVisible());
        // Logged in, neither tab tap starts LoginActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void discoverTabFollowsTheServer() {
        // When the server turns the discover tab off, its button is hidden and the flag is stored
        // locally as "0".
        AppDriver.server().setShowDiscover(false);
        MainActivity main = open();
        assertEquals(View.GONE, main.btnLy2.getVisibility());
        assertEquals("0", SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW));
    }

    @Test
    public void firstBackAsksForASecond() {
        MainActivity main = open();
        // A true return means the key was consumed. The first press only toasts and the activity
        // keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * Builds a successful fix (error code 0) at fixed coordinates with an empty quality report.
     * Callers vary only the place names.
     */
    private static AMapLocation fix(String province, String city, String district) {
        AMapLocation loc = new AMapLocation("gps");
        loc.setErrorCode(0);
        loc.setProvince(province);
        loc.setCity(city);
        loc.setDistrict(district);
        loc.setLatitude(30.27);
        loc.setLongitude(120.15);
        loc.setLocationQualityReport(new AMapLocationQualityReport());
        return loc;
    }

    @Test
    public void thirdFixStoresTheCityAndTellsTheHomeTab() {
        MainActivity main = open();
        List<CityBean> told = new ArrayList<>();
        // Collects every CityBean posted to "updateOneFragment" while main is alive, so the test
        // can count the posts.
        LiveEventBus.get().with("updateOneFragment", CityBean.class).observe(main, told::add);

        // After two fixes the latitude is already saved but the city is still empty. The city, its
        // id and the home-tab event come only with the third fix.
        main.locationListener.onLocationChanged(fix("浙江省", "杭州市", "西湖区"));
        main.locationListener.onLocationChanged(fix("浙江省", "杭州市", "西湖区"));
        AppDriver.settle(500);
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY));
        assertEquals("30.27", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));

        main.locationListener.onLocationChanged(fix("浙江省", "杭州市", "西湖区"));
        AppDriver.settle(500);
        assertEquals("杭州市", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY));
        assertEquals("5", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        // Exactly one post follows the third fix, carrying the city id "5" that the server
        // assigned.
        assertEquals(1, told.size());
        assertEquals("5", told.get(0).getCityId());
    }

    @Test
    public void hainanUsesTheDistrictAndAnUnknownCityIsToasted() {
        MainActivity main = open();
        for (int i = 0; i < 3; i++) {
            main.locationListener.onLocationChanged(fix("海南省", "海南省", "琼海市"));
        }
        AppDriver.settle(500);
        assertEquals("琼海市", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY));

        MainActivity other = open();
        for (int i = 0; i < 3; i++) {
            other.locationListener.onLocationChanged(fix("西藏自治区", "拉萨市", "城关区"));
        }
        AppDriver.settle(500);
        assertEquals("该城市暂未开通服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLaunchAsksForLocationThenANewerVersionShowsTheUpdateDialog() {
        // Registers a newer version 2 with notes and an APK URL on the fake server, so the startup
        // version check finds an update.
        AppDriver.server().setLatestVersion(2, "修复了已知问题", AppDriver.server().baseUrl() + "app.apk", 1);
        open();
        // On first launch the location-permission dialog comes first. Cancelling it records
        // "dingweimain" so the dialog is not repeated, and only after that does the update dialog
        // appear.
        assertEquals("位置权限申请", ((TextView) AppDriver.find("tv_title")).getText().toString());
        AppDriver.click("btn_quxiao");
        assertTrue(SharedPreferenceUtil.getBooleanData("dingweimain"));
        AppDriver.settle(500);
        assertEquals("修复了已知问题", ((TextView) AppDriver.find("tv_content")).getText().toString());
        // The update dialog is expected to have a confirm button and no cancel button.
        assertNotNull(AppDriver.find("btn_queding"));
        assertNull(AppDriver.find("btn_quxiao"));
    }

    @Test
    public void pushRegistrationReachesTheServer() {
        open();
        // Waits longer than other tests, giving the push SDK time to produce a registration id and
        // the app time to send it.
        AppDriver.settle(3000);
        String regid = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(regid.isEmpty());
        // The id sent last to the server must be the one the device holds now.
        assertEquals(regid, AppDriver.server().regids().get(AppDriver.server().regids().size() - 1));
    }
}
