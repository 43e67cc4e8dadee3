/*
 * Reads and writes SDK settings in one private SharedPreferences file. The static getPref and
 * getAd open the file from any context. The instance methods use a singleton holding the
 * application context, and every setter commits with apply(), which writes in the background.
 */
package com.calrarex.pay.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrarex.pay.pa.dto.AccountUtil;

/**
 * SDK 的本地配置（SharedPreferences）
 */
public class PrefUtil {

    private static final String PREF_NAME = "calrarex_pay";
    /** 退出弹窗的广告，JSON 文本 */
    public static final String KEY_AD = "ad";
    private static final String KEY_ACCOUNT_DATA = "account_data";
    private static final String KEY_USER_LOCAL_ICON = "user_local_icon";
    public static final String KEY_SHOW_PAPA_GIFT = "show_papa_gift";

    private static PrefUtil instance;

    private Context context;
    private SharedPreferences pref;

    private PrefUtil(Context context) {
        this.context = context;
        this.pref = getPref(context);
    }

    public static PrefUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold an Activity; the
            // context passed on later calls is ignored.
            instance = new PrefUtil(context.getApplicationContext());
        }
        return instance;
    }

    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getAd(Context context) {
        // An unset ad gives an empty string rather than null; the account and icon getters below
        // do the same.
        return getPref(context).getString(KEY_AD, "");
    }

    public void setAccountData(String accountData) {
        // apply() updates the in-memory values at once, so getAccountData sees the new value
        // immediately, even before the disk write finishes.
        pref.edit().putString(KEY_ACCOUNT_DATA, accountData).apply();
    }

    public String getAccountData() {
        return pref.getString(KEY_ACCOUNT_DATA, "");
    }

    public void setUserLocalIcon(String filePath) {
        pref.edit().putString(KEY_USER_LOCAL_ICON, filePath).apply();
    }

    public String getUserLocalIcon() {
        return pref.getString(KEY_USER_LOCAL_ICON, "");
    }

    public void setShowPapaGift(boolean show) {
        pref.edit().putBoolean(KEY_SHOW_PAPA_GIFT, show).apply();
    }

    /**
     * 当前账号的 uid，没有账号时为 "0"
     */
    public String getUid() {
        return AccountUtil.getInstance(context).getUid();
    }
}
