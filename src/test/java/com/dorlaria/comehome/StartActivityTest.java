/*
 * Checks the splash screen under Robolectric. On first launch the test runs the policy dialog:
 * accepting stores "oneAppFirst" and opens MainActivity with its tabs, while refusing twice
 * finishes the app. Later launches skip the dialog and branch on the stored session. An accepted
 * token is kept and leads to main. A refused one clears the token and user id, toasts and leads to
 * LoginActivity. An unreachable server toasts errintent and still leads to main. Each test settles
 * long enough for the splash delay, plus the session call where there is one, then reads the
 * started activity from the application's shadow.
 */
package com.dorlaria.comehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorlaria.comehome.activity.LoginActivity;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The splash, the policy dialogs and the session check. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        AppDriver.server().reset();
    }

    @After
    public void tearDown() {
        AppDriver.cleanup();
    }

    /**
     * Each call takes the next recorded start and returns null when none is left, so a null proves
     * that nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsPolicyAndAcceptingOpensMainWithTabs() {
        StartActivity start = AppDriver.start(StartActivity.class, null);
        // Waits for the policy dialog to appear; clicking before it is shown would find no button.
        AppDriver.settle(1000);
        AppDriver.click("pw_dialog_confirm");

        assertTrue(SharedPreferenceUtil.getBooleanData("oneAppFirst"));
        // follow returns the activity that the splash started, so its views can be checked.
        Activity main = AppDriver.follow(start);
        assertTrue(main instanceof MainActivity);
        AppDriver.settle(500);
        assertTrue(main.findViewById(R.id.btn_ly2).isShown());
        assertTrue(main.findViewById(R.id.btn_ly5).isShown());
    }

    @Test
    public void refusingBothDialogsClosesTheAppAndKeepsTheFlagUnset() {
        StartActivity start = AppDriver.start(StartActivity.class, null);
        AppDriver.settle(1000);
        // The first refusal does not close the app; a second dialog with its own confirm label
        // takes its place.
        AppDriver.click("pw_dialog_cancel");
        assertEquals("同意并继续", ((TextView) AppDriver.find("pw_dialog_confirm")).getText().toString());
        // Only this second refusal finishes the splash, and the flag stays unset, so the dialog
        // returns on the next launch.
        AppDriver.click("pw_dialog_cancel");

        assertTrue(start.isFinishing());
        assertFalse(SharedPreferenceUtil.getBooleanData("oneAppFirst"));
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchWithoutUserSkipsDialogsAndOpensMain() {
        SharedPreferenceUtil.SaveData("oneAppFirst", true);
        StartActivity start = AppDriver.start(StartActivity.class, null);
        // 1600 ms covers the splash delay when there is no session to check.
        AppDriver.settle(1600);

        // With the flag set, no dialog button is present and find returns null.
        assertNull(AppDriver.find("pw_dialog_confirm"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterLaunchWithValidTokenOpensMain() {
        String token = AppDriver.registerUser("13800000001", "secret1");
        SharedPreferenceUtil.SaveData("oneAppFirst", true);
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, token);
        // A user id is stored as well, because the refused-token case expects both keys cleared.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "1");
        StartActivity start = AppDriver.start(StartActivity.class, null);
        // The extra settle time allows for the session check made over the network before the next
        // screen opens.
        AppDriver.settle(2000);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals(token, SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
    }

    @Test
    public void refusedTokenDropsTheSessionAndGoesToLogin() {
        SharedPreferenceUtil.SaveData("oneAppFirst", true);
        // A token the server never issued, so the check refuses it.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "no-such-token");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "1");
        AppDriver.start(StartActivity.class, null);
        AppDriver.settle(2000);

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
    }

    @Test
    public void networkErrorOnSessionCheckToastsAndStillOpensMain() {
        SharedPreferenceUtil.SaveData("oneAppFirst", true);
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "any");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "1");
        // Makes the server unreachable, so the session check ends in a network error instead of a
        // verdict.
        AppDriver.server().setAvailable(false);
        AppDriver.start(StartActivity.class, null);
        AppDriver.settle(2000);

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The expected text comes from resources, so the test follows any change to errintent.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errintent), ShadowToast.getTextOfLatestToast());
    }
}
