/*
 * Robolectric tests of AccountUtil covering how server user info maps to the stored account and
 * how saving, reading, logging out and tampering behave in shared preferences. setUp resets the
 * SDK singletons before fetching AccountUtil and the preferences, so each test gets helpers bound
 * to its own fresh application. account() builds a minimal bean whose token comes from the uid, so
 * uid 42 gives token tok42.
 */
package com.calrarex.pay.pa.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.calrarex.pay.TestSupport;
import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.PapaPlugin;
import com.calrarex.pay.core.PrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Application app;
    private AccountUtil accounts;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        app = RuntimeEnvironment.getApplication();
        accounts = AccountUtil.getInstance(app);
        prefs = PrefUtil.getPref(app);
    }

    private static AccountBean account(String uid) {
        return JsonMapper.getInstance().fromJson("{uid:'" + uid + "',token:'tok" + uid + "'}", UserInfo.class).getAccountBean();
    }

    @Test
    public void serverUserInfoBecomesTheLocalAccount() {
        // Server fields arrive as strings or numbers; the bean is expected to convert them (uid
        // "1024" to 1024, papaMoney "30" to 30, registerTime to a long) and rename some (account
        // to userName, password to pass).
        UserInfo info = JsonMapper.getInstance().fromJson("{\"uid\":\"1024\",\"account\":\"player\",\"papaMoney\":\"30\","
                + "\"registerTime\":\"1500000000\",\"gender\":1,\"token\":\"abc\",\"level\":\"7\",\"exp\":\"15\","
                + "\"password\":\"pw\",\"mobile\":\"138\",\"account_type\":3,\"rule\":{},\"sdk_main\":[{},{}]}", UserInfo.class);
        AccountBean bean = info.getAccountBean();
        assertEquals(1024, bean.getUid());
        assertEquals("abc", bean.getToken());
        // Serializing the bean back to a JsonObject exposes fields this test has no getter for;
        // the rule object {} comes back as the string "{}".
        JsonObject stored = JsonMapper.getInstance().fromJson(JsonMapper.getInstance().toJson(bean), JsonObject.class);
        assertEquals("player", stored.get("userName").getAsString());
        assertEquals(30, stored.get("papaMoney").getAsInt());
        assertEquals(1500000000L, stored.get("registerTime").getAsLong());
        assertEquals(7, stored.get("level").getAsInt());
        assertEquals(3, stored.get("account_type").getAsInt());
        assertEquals("pw", stored.get("pass").getAsString());
        assertEquals("{}", stored.get("rule").getAsString());
    }

    /**
     * An empty uid yields 0 without error, while building an account from uid "abc" must throw
     * NumberFormatException.
     */
    @Test
    public void emptyUidIsSkippedAndTextUidFails() {
        assertEquals(0, account("").getUid());
        try {
            account("abc");
            throw new AssertionError("a non-numeric uid was accepted");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void accountIsStoredReadAndLoggedOut() {
        // With nothing saved, the uid and later the token read as the string "0", not null.
        assertEquals("0", accounts.getUid());
        accounts.saveAccountData(account("42"));
        assertEquals("42", accounts.getUid());
        assertEquals("tok42", accounts.getToken());
        // Saving also makes the uid readable through PrefUtil.
        assertEquals("42", PrefUtil.getInstance(app).getUid());
        // The raw account_data preference must not contain the token in plain text.
        assertFalse(prefs.getString("account_data", "").contains("tok42"));
        // Logging out drops the account; getAccountData then gives null and the token falls back
        // to "0".
        accounts.accountLoginOut(app);
        assertNull(accounts.getAccountData());
        assertEquals("0", accounts.getToken());

        // The sdcard copy and the local icon path round-trip while logged out, so they are kept
        // apart from the account data.
        accounts.setAccountToSdcard(account("43"));
        assertEquals(43, accounts.getAccountFromeSdcard().getUid());
        accounts.setLocalUserIcon("/sdcard/icon.png");
        assertEquals("/sdcard/icon.png", accounts.getLocalUserIcon());
    }

    /**
     * A stored account altered by one character must read as no account.
     */
    @Test
    public void tamperedAccountReadsAsNone() {
        accounts.saveAccountData(account("42"));
        String sealed = prefs.getString("account_data", "");
        // Index 5 becomes 'B' if it was 'A' and 'A' otherwise, so the stored string always
        // changes.
        char flipped = sealed.charAt(5) == 'A' ? 'B' : 'A';
        prefs.edit().putString("account_data", sealed.substring(0, 5) + flipped + sealed.substring(6)).commit();
        // Tampering gives null and uid "0" rather than an exception.
        assertNull(accounts.getAccountData());
        assertEquals("0", accounts.getUid());
    }

    /**
     * The show-gift flag is turned on by a save that changes the account, unless the plugin
     * package is installed.
     */
    @Test
    public void papaGiftFlagIsSetOnlyWhenTheAccountChanges() {
        accounts.saveAccountData(account("42"));
        assertTrue(prefs.getBoolean(PrefUtil.KEY_SHOW_PAPA_GIFT, false));
        prefs.edit().putBoolean(PrefUtil.KEY_SHOW_PAPA_GIFT, false).commit();
        // Saving the same uid 42 again leaves the cleared flag off.
        accounts.saveAccountData(account("42"));
        assertFalse(prefs.getBoolean(PrefUtil.KEY_SHOW_PAPA_GIFT, true));

        PackageInfo papa = new PackageInfo();
        papa.packageName = PapaPlugin.PACKAGE_NAME;
        // Registers a package named like the plugin with the shadow package manager.
        shadowOf(app.getPackageManager()).installPackage(papa);
        prefs.edit().putBoolean(PrefUtil.KEY_SHOW_PAPA_GIFT, true).commit();
        accounts.saveAccountData(account("43"));
        // With the plugin installed, saving a new uid 43 turns off a flag that was preset to true.
        assertFalse(prefs.getBoolean(PrefUtil.KEY_SHOW_PAPA_GIFT, true));
    }
}
