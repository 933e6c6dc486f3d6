/*
 * Robolectric tests for applying as a technician or as a shop through the home tab's apply button,
 * plus the real-name verification screen. A test walks the form field by field, pressing submit
 * after each step to check the toast names the next thing missing, then checks the JSON the fake
 * server stored in `applications()`. Helpers pick an option from a dialog, verify a name and ID
 * number on the linked screen, and answer the gallery's request with a picture. setUp removes two
 * LiveEventBus channels by reflection before each test, since a new form would otherwise receive
 * their last values.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.comehome.activity.RealNameAuthenticationActivity2;
import com.dorlaria.comehome.activity.SettledJiShiActivity;
import com.dorlaria.comehome.activity.SettledShopActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Joining as a technician or a shop. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    /**
     * An ID number the verification screen accepts; the refusal test uses the same digits except
     * the last.
     */
    static final String ID = "110105199003074210";

    @Before
    public void setUp() throws Exception {
        AppDriver.server().reset();
        // a city or verification posted by an earlier test would be delivered again (sticky)
        Field channels = LiveEventBus.class.getDeclaredField("channels");
        // channels is a private map inside the bus; removing the two keys drops those channels
        // along with their last posted values.
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(LiveEventBus.get())).remove("updateSettledJiShiActivity");
        ((Map<?, ?>) channels.get(LiveEventBus.get())).remove("updateSettledJiShiActivity2");
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    static Activity openForm(String choice) {
        HomeTest.logIn();
        MainActivity main = HomeTest.openHome();
        AppDriver.click("btn_shenqingruzhu");
        AppDriver.clickText(choice);
        // Choosing 技师入驻 or 商家入驻 in the apply dialog decides which form opens; callers check the
        // class.
        return AppDriver.follow(main);
    }

    static void submitSays(String toast) {
        AppDriver.click("btn_comit");
        // Compares the latest toast, so a submit that shows no toast would be judged against an
        // older one.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void pick(String id, String option) {
        AppDriver.click(id);
        AppDriver.clickText(option);
        // Every option dialog here is confirmed with 确定.
        AppDriver.clickText("确定");
    }

    static void verify(Activity form) {
        AppDriver.click("btn_renzheng");
        // The verification screen opens from the form; after 认证成功 the form itself must show 已认证,
        // so the result has to reach it.
        AppDriver.follow(form);
        AppDriver.type("et_name", "张三");
        AppDriver.type("et_code", ID);
        submitSays("认证成功");
        assertEquals("已认证", HomeTest.text("tv_renzheng"));
    }

    /** Taps the view, and the gallery it opens hands back a picked, compressed picture. */
    static void photo(Activity form, View tap) throws Exception {
        // the gallery ignores a second open within 800 ms of real time, which a finger never beats
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the static lastClickTime to 0 makes each call look like the first open, so
        // several photo taps can run back to back.
        last.setLong(null, 0L);
        tap.performClick();
        AppDriver.settle(100);
        // The selector is never run; its pending request is answered here with the written file,
        // marked compressed with the same path.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File file = new File(form.getCacheDir(), "photo.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        AppDriver.settle(500);
    }

    static void idPhotos(Activity form) throws Exception {
        // Front then back of the ID card, each through the same photo path.
        photo(form, AppDriver.find("btn_iv_shenfenzheng_zheng"));
        photo(form, AppDriver.find("btn_iv_shenfenzheng_fan"));
    }

    static void assertHas(String json, String... keyValues) {
        // Arguments are key, value pairs; an odd count throws at keyValues[i + 1]. Each pair must
        // appear as a quoted string, so a number sent unquoted would fail.
        for (int i = 0; i < keyValues.length; i += 2) {
            assertTrue(json, json.contains("\"" + keyValues[i] + "\":\"" + keyValues[i + 1] + "\""));
        }
    }

    @Test
    public void aTechnicianApplies() throws Exception {
        Activity form = openForm("技师入驻");
        assertTrue(form instanceof SettledJiShiActivity);
        // Each submit names the first check still failing, so the toasts below follow the form's
        // check order.
        submitSays("请选择工作城市");
        HomeTest.tapRow(HomeTest.list("recycleView_address"), 2);
        submitSays("请实名认证");
        AppDriver.click("btn_city");
        AppDriver.follow(form);
        AppDriver.clickText("海口市");
        assertEquals("海口市", HomeTest.text("tv_city"));
        verify(form);
        submitSays("请填写姓名");

        AppDriver.type("et_name", "张三");
        pick("btn_sex", "女");
        pick("btn_age", "20岁");
        // A seven-digit number is refused as a phone.
        AppDriver.type("et_phone", "1380000");
        submitSays("请填写正确手机号");
        AppDriver.type("et_phone", "13800002222");
        AppDriver.type("et_address", "海口市龙华区");
        submitSays("请填写工作经验");
        pick("btn_work_experience", "3-5年");
        assertEquals("3-5年", HomeTest.text("tv_experience"));
        AppDriver.type("et_context", "足疗店工作三年");
        submitSays("请选择身份证正面照");
        idPhotos(form);
        submitSays("请选择生活照");
        RecyclerView life = HomeTest.list("recycleView_shenghuozhao");
        photo(form, life.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head));
        // After one life photo the list has 2 rows.
        assertEquals(2, life.getAdapter().getItemCount());
        submitSays("请填写备注");
        AppDriver.type("et_remark", "周末可接单");

        submitSays("提交成功");
        assertTrue(form.isFinishing());
        List<String> sent = AppDriver.server().applications();
        assertEquals(1, sent.size());
        // Picked options are sent as codes: 女 as sex "2", 20岁 as age "20" and 3-5年 as
        // work_experience_id "3".
        assertHas(sent.get(0), "type", "technician", "work_city_id", "6", "name", "张三", "realname", "张三",
                "id_number", ID, "sex", "2", "age", "20", "mobile", "13800002222", "work_experience_id", "3",
                "work_experien", "足疗店工作三年", "remark", "周末可接单");
        // The life photo must be sent as an uploaded URL under /upload/u/, not a local path.
        assertTrue(sent.get(0), sent.get(0).matches(".*\"life_photo\":\"http[^\",]+/upload/u/[^\",]+\".*"));
    }

    @Test
    public void aShopApplies() throws Exception {
        Activity form = openForm("商家入驻");
        assertTrue(form instanceof SettledShopActivity);
        submitSays("请选择入驻城市");
        // Row 0 of the city list is sent as open_city_ids "1".
        HomeTest.tapRow(HomeTest.list("recycleView_address"), 0);
        verify(form);
        AppDriver.type("et_shop_name", "康乐养生馆");
        AppDriver.type("et_phone", "13800003333");
        submitSays("请填写邮箱");
        AppDriver.type("et_email", "kangle@example.com");
        // The et_address field carries the team size on this form and is sent as teams_num "12".
        AppDriver.type("et_address", "12");
        // 是 and 否 are sent as "1" and "0".
        pick("btn_tuandui_jingyan", "是");
        pick("btn_shifouchongshiguo", "否");
        submitSays("请选择身份证正面照");
        idPhotos(form);

        submitSays("提交成功");
        assertTrue(form.isFinishing());
        List<String> sent = AppDriver.server().applications();
        assertEquals(1, sent.size());
        assertHas(sent.get(0), "type", "shop", "open_city_ids", "1", "shop_name", "康乐养生馆", "teams_num", "12",
                "is_have_team_management", "1", "is_worked_massage", "0", "email", "kangle@example.com");
    }

    @Test
    public void aWrongIdNumberIsRefused() {
        HomeTest.logIn();
        // The code differs from ID only in its last digit; it is refused and the screen stays
        // open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameAuthenticationActivity2.class)
                .putExtra("name", "张三").putExtra("code", "110105199003074211");
        Activity screen = AppDriver.start(RealNameAuthenticationActivity2.class, intent);
        submitSays("身份证号码有误，认证失败");
        assertFalse(screen.isFinishing());
    }
}
