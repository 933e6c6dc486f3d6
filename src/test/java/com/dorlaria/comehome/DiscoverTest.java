/*
 * Tests the discover tab and the detail screen of a post, without logging in. The test opens home,
 * switches to the tab, refreshes the list, opens the first post from the intent the home screen
 * started, and then reopens home to check that the visit was counted.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.comehome.activity.FaXianDesActivity;
import com.dorlaria.comehome.activity.JiShiDetailActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab and a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void setUp() {
        // No login here, so the tab and the post are loaded without a user token.
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    @Test
    public void discoverListsPostsAndAPostOpensWithItsPicturesCountingAView() {
        MainActivity main = HomeTest.openHome();
        AppDriver.click("btn_ly2");
        RecyclerView posts = (RecyclerView) AppDriver.find("recycleView");
        assertEquals(3, posts.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) AppDriver.find("refresh")).startRefresh();
        AppDriver.settle(500);
        assertEquals(3, posts.getAdapter().getItemCount());

        HomeTest.tapRow(posts, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FaXianDesActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen is started by the test from the intent that home produced, so it
        // receives exactly the extras the tap put in.
        FaXianDesActivity des = AppDriver.start(FaXianDesActivity.class, intent);
        AppDriver.settle(500);
        int pictures = ((ConvenientBanner<?>) AppDriver.find("banner")).getViewPager().getAdapter().getCount();
        assertTrue(pictures > 0);
        // The banner counter starts at the first picture, e.g. "1/3" for three pictures.
        assertEquals("1/" + pictures, HomeTest.text("tv_banner_num"));
        assertTrue(HomeTest.text("tv_context").length() > 0);
        assertTrue(HomeTest.text("tv_zhenshimiaoshu").startsWith("真实描述："));
        AppDriver.click("ll_jishi_des");
        assertEquals(JiShiDetailActivity.class.getName(), shadowOf(des).getNextStartedActivity().getComponent().getClassName());

        // Destroys both screens, then opens home again so that the list is fetched anew and the
        // first post's view count reflects the visit above.
        AppDriver.cleanup();
        HomeTest.openHome();
        AppDriver.click("btn_ly2");
        posts = (RecyclerView) AppDriver.find("recycleView");
        String first = ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString();
        assertTrue(first, first.endsWith("1次浏览"));
    }
}
