/*
 * Robolectric tests drive PaExtDialog inside a real Activity. Before each test, SDK state is reset
 * and an account with uid "77" is stored. Tests pass openAppid 77 (the same user) or 8 (another
 * user), then click buttons. They check the LogoutResult the callback captures, plus the
 * activities started and services stopped as recorded by the activity's shadow.
 */
package com.calrarex.pay.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.TestSupport;
import com.calrarex.pay.callback.PpaLogoutCallback;
import com.calrarex.pay.core.ForumUtil;
import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.PapaPlugin;
import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.pa.dto.AccountUtil;
import com.calrarex.pay.pa.dto.LogoutResult;
import com.calrarex.pay.pa.dto.UserInfo;
import com.calrarex.pay.pa.service.FloatWindowService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaExtDialogTest {

    /**
     * Supplies a fresh file per test for the ad icon PNG.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity game;
    /**
     * Stays null until the dialog fires the callback. JUnit builds a new instance per test, so no
     * reset is needed.
     */
    private LogoutResult result;
    private final PpaLogoutCallback callback = new PpaLogoutCallback() {
        @Override
        public void onLoginOut(LogoutResult logoutResult) {
            result = logoutResult;
        }
    };

    /**
     * Order matters: reset SDK state, build a started activity, then save the account that later
     * comparisons use.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtil.getInstance(game).saveAccountData(
                JsonMapper.getInstance().fromJson("{uid:'77',token:'t'}", UserInfo.class).getAccountBean());
    }

    /**
     * Theme argument is 0, and every dialog shares one callback, so clicks land in the result
     * field.
     */
    private PaExtDialog show(int openAppid) {
        PaExtDialog dialog = new PaExtDialog(game, 0, callback, openAppid);
        dialog.show();
        return dialog;
    }

    /**
     * The cast requires the id to name a TextView inside the dialog's content.
     */
    private static String text(PaExtDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void exitReportsTheStoredUid() {
        PaExtDialog dialog = show(77);
        assertEquals("退出游戏", text(dialog, R.id.extText));
        assertEquals("进入社区", text(dialog, R.id.cancle));
        // Clicking exit must report code 1001 with the stored uid "77" and close the dialog.
        dialog.findViewById(R.id.extApp).performClick();
        assertEquals(1001, result.getCode());
        assertEquals("77", result.getOpenUid());
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void shortConstructorShowsTheDialog() {
        PaExtDialog dialog = new PaExtDialog(game);
        dialog.show();
        dialog.onShow();
        assertEquals("确定", text(dialog, R.id.extText));
        dialog.findViewById(R.id.extApp).performClick();
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void forumButtonOpensCommunityForTheSameUser() {
        PaExtDialog dialog = show(77);
        dialog.findViewById(R.id.enterForm).performClick();
        assertEquals(1002, result.getCode());
        // getNextStartedActivity consumes the recorded intent. EXTRA_TAB defaults to 0 here, so
        // reading 4 proves the dialog set it.
        Intent main = shadowOf(game).getNextStartedActivity();
        assertEquals(PapaPlugin.PACKAGE_NAME, main.getComponent().getPackageName());
        assertEquals(4, main.getIntExtra(ForumUtil.EXTRA_TAB, 0));
        assertEquals(FloatWindowService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void forumButtonCancelsForAnotherUser() {
        // Here openAppid 8 differs from the stored uid "77", so both labels change and the dismiss
        // type stays 0.
        PaExtDialog dialog = show(8);
        dialog.onShow();
        assertEquals("确定", text(dialog, R.id.extText));
        assertEquals("取消", text(dialog, R.id.cancle));
        assertEquals(0, dialog.getDismisType());
        dialog.findViewById(R.id.enterForm).performClick();
        assertEquals(1003, result.getCode());
        // Null means no activity was started and no service was stopped for another user.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(shadowOf(game).getNextStoppedService());
    }

    @Test
    public void onShowForTheSameUserStopsTheFloatWindow() {
        PaExtDialog dialog = show(77);
        dialog.onShow();
        // For the matching user, onShow sets dismiss type 1 and also stops the float window
        // service.
        assertEquals(1, dialog.getDismisType());
        assertEquals(FloatWindowService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void storedAdIsShownAndOpensItsLink() throws Exception {
        // A 6x2 PNG. Checking a width of 6 later ties the displayed bitmap to this file.
        String icon = TestSupport.png(tmp.newFile("ad.png"), 6, 2).toURI().toString();
        // commit writes synchronously, so the ad JSON is stored before the dialog is created.
        PrefUtil.getPref(game).edit().putString(PrefUtil.KEY_AD,
                "{\"icon\":\"" + icon + "\",\"url\":\"http://ads.test/exit\"}").commit();
        PaExtDialog dialog = show(77);
        ImageView ad = dialog.findViewById(R.id.adImage);
        assertEquals(6, TestSupport.awaitBitmap(ad).getWidth());
        ad.performClick();
        Intent open = shadowOf(game).getNextStartedActivity();
        // The ad click should open its url with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://ads.test/exit", open.getDataString());
    }
}
