/*
 * Robolectric tests for the enterprise group-buy form, opened from the mine tab, from a home
 * banner item, or started directly with an id. Each test begins from a reset fake server and ends
 * with `AppDriver.cleanup()`, so no activity or submission carries into the next test. The form's
 * rows live in a RecyclerView, so `field` reaches into a row's view holder by adapter position. A
 * submit is judged both by its latest toast and by what the server recorded in
 * `formSubmissions()`. The picture test answers the gallery's pending request itself, then fetches
 * the uploaded URL to compare bytes.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.comehome.activity.EnterpriseGroupActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The enterprise group-buy form and the banner's form. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseFormTest {

    @Before
    public void setUp() {
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    /**
     * Logs in first, since the form is used as a signed-in user. With a null id the intent carries
     * no "id" extra; the picture test passes "1", the same id the first banner item sends in the
     * banner test.
     */
    static EnterpriseGroupActivity open(String id) {
        HomeTest.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseGroupActivity.class);
        EnterpriseGroupActivity form = AppDriver.start(EnterpriseGroupActivity.class, id == null ? intent : intent.putExtra("id", id));
        AppDriver.settle(500);
        return form;
    }

    /** The view with this id in form row i. */
    static View field(int i, int id) {
        // Row i must currently have a bound view holder: findViewHolderForAdapterPosition returns
        // null for rows not laid out, and this line would then throw.
        return ((RecyclerView) AppDriver.find("recycleView")).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void theMineTabOpensTheFormWithoutABannerAndItNamesAnEmptyRequiredField() {
        HomeTest.logIn();
        MainActivity main = HomeTest.openHome();
        AppDriver.click("btn_ly5");
        AppDriver.click("btn_qiye");
        Activity form = AppDriver.follow(main);
        assertEquals("企业团购", HomeTest.text("tv_tuangou"));
        assertEquals("先填写信息提交后会有工作人员联系您", HomeTest.text("tv_3"));
        ((TextView) field(1, R.id.et_text)).setText("王芳");
        ((TextView) field(2, R.id.et_text)).setText("13800002222");

        // Rows 1 and 2 are filled but row 0 is left empty, so the submit is refused with a toast
        // naming that field's title and nothing reaches the server.
        AppDriver.click("btn_comit");
        assertEquals("标题为企业名称的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().formSubmissions().isEmpty());
        ((TextView) field(0, R.id.et_text)).setText("某某科技");
        // Once row 0 is filled the same submit goes through, the activity finishes itself and the
        // server holds exactly the text typed there.
        AppDriver.click("btn_comit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertTrue(AppDriver.server().formSubmissions().get(0).contains("某某科技"));
    }

    @Test
    public void aFullFormWithAPictureIsSubmitted() throws Exception {
        EnterpriseGroupActivity form = open("1");
        assertEquals("春季企业团购报名", HomeTest.text("tv_tuangou"));
        assertEquals("*联系人", ((TextView) field(0, R.id.tv_name)).getText().toString());
        ((TextView) field(0, R.id.et_text)).setText("王芳");
        ((TextView) field(1, R.id.et_text)).setText("13800002222");
        // Row 2 is a single-choice field: tapping its text opens an option list, and the option
        // confirmed with 确定 is written back into the same view.
        field(2, R.id.tv_text_dan).performClick();
        AppDriver.settle(100);
        AppDriver.clickText("10-50人");
        AppDriver.clickText("确定");
        assertEquals("10-50人", ((TextView) field(2, R.id.tv_text_dan)).getText().toString());
        // 中医推拿 is a multi-choice option; the sent JSON carries it as "中医推拿," with a trailing
        // comma, as the assertion below expects.
        AppDriver.clickText("中医推拿");

        AppDriver.click("btn_comit");
        // With everything else filled, the only thing still missing is the badge photo in row 4.
        assertEquals("标题为工牌照片的图片没有上传", ShadowToast.getTextOfLatestToast());

        // the gallery hands back the picked, cropped and compressed picture
        field(4, R.id.iv_img).performClick();
        // The picture selector is never run; the test takes its pending for-result request and
        // answers it directly.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picture bytes are written into the cache dir so the media's path names a real,
        // readable file.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        File photo = new File(form.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the path and the compressed path point at the same file, so whichever one the form
        // reads it gets these bytes.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        // RESULT_OK plus the selector's own result packing hands the media list back exactly as a
        // real pick would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        AppDriver.settle(500);

        AppDriver.click("btn_comit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        List<String> sent = AppDriver.server().formSubmissions();
        assertEquals(1, sent.size());
        // Passing the JSON as the assertion message prints the whole body when either value is
        // missing.
        assertTrue(sent.get(0), sent.get(0).contains("\"value\":\"10-50人\"") && sent.get(0).contains("\"value\":\"中医推拿,\""));
        // Pattern.quote keeps any dots or other regex characters in the base URL literal; the
        // captured group is the full upload URL under upload/u/.
        Matcher url = Pattern.compile("\"value\":\"(" + Pattern.quote(AppDriver.server().baseUrl()) + "upload/u/[^\"]+)\"").matcher(sent.get(0));
        assertTrue(sent.get(0), url.find());
        // Fetching that URL over real HTTP proves the server stored the same bytes the form
        // uploaded.
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.group(1))).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertArrayEquals(png, served.body());
    }

    @Test
    public void theHomeBannerWithAFormOpensIt() {
        MainActivity main = HomeTest.openHome();
        ((ConvenientBanner<?>) AppDriver.find("banner")).getViewPager().getChildAt(0).performClick();
        // Child 0 of the banner pager is the item that carries a form; the click only starts an
        // intent, so the test reads it from the shadow instead of following it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EnterpriseGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }
}
