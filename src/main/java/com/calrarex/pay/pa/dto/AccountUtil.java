/*
 * Single shared store for the signed-in account. An AccountBean is turned into JSON by JsonMapper,
 * encrypted with AESUtils, and kept in PrefUtil; a copy in the same format can also be written to
 * and read from a hidden file on external storage. getUid and getToken decode the stored account
 * on every call and return "0" when none decodes. Saving first compares the uid with the stored
 * one, so that a change of user resets the gift-display flag.
 */
package com.calrarex.pay.pa.dto;

import android.content.Context;
import android.os.Environment;

import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.PapaPlugin;
import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.core.StringUtils;
import com.calrarex.pay.pa.Utile.AESUtils;
import com.calrarex.pay.pa.Utile.FileOpenUtils;

import java.io.IOException;

public class AccountUtil {

    private Context context;

    /**
     * Created on the first getInstance call; the Context from that first call is kept from then
     * on, and contexts passed later are ignored.
     */
    private static AccountUtil instance;

    PrefUtil prefDef;

    private AccountUtil(Context context) {
        this.context = context;
    }

    public static AccountUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AccountUtil(context);
            // Must run right after construction so prefDef is set before any other method touches
            // it.
            instance.init();
        }
        return instance;
    }

    private void init() {
        prefDef = PrefUtil.getInstance(context);
    }

    public String getUid() {
        // No cache: each call decrypts and parses the stored preference again.
        AccountBean accountBean = getAccountData();
        if (accountBean == null) {
            return "0";
        } else {
            // The uid is numeric (it is compared with 0 below) and becomes a string by
            // concatenation.
            return accountBean.getUid() + "";
        }
    }

    public String getToken() {
        AccountBean accountBean = getAccountData();
        if (accountBean == null) {
            return "0";
        } else {
            return accountBean.getToken();
        }
    }

    public void setLocalUserIcon(String filePath) {
        prefDef.setUserLocalIcon(filePath);
    }

    public String getLocalUserIcon() {
        return prefDef.getUserLocalIcon();
    }

    public void saveAccountData(AccountBean accountBean) {
        // The change check has to run before the new data is written, because it reads the old
        // stored account. Example: stored uid 5, new uid 7 gives a change, and the flag is set to
        // true exactly when PapaPlugin.isIntallPapa returns false.
        if (isAccountChanged(accountBean)) {
            prefDef.setShowPapaGift(!PapaPlugin.isIntallPapa(context));
        }
        String accountData = JsonMapper.getInstance().toJson(accountBean);
        prefDef.setAccountData(AESUtils.encrypt(accountData));
    }

    /**
     * Returns true in three cases: no old account and a new one with a nonzero uid; an old account
     * and a null new one; or both present with different uids. Example: nothing stored and a new
     * uid of 0 gives false.
     */
    private boolean isAccountChanged(AccountBean newAccount) {
        boolean ret = false;
        AccountBean oldAccount = getAccountData();
        if (oldAccount == null) {
            if (newAccount != null && newAccount.getUid() != 0) {
                ret = true;
            }
        } else {
            if (newAccount == null) {
                ret = true;
            } else {
                if (oldAccount.getUid() != newAccount.getUid()) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    public void accountLoginOut(Context context) {
        // Writing an empty string makes getPrefAccount return null, so afterwards getUid and
        // getToken give "0".
        prefDef.setAccountData("");
    }

    public AccountBean getAccountData() {
        return getPrefAccount();
    }

    public AccountBean getAccountFromeSdcard() {
        String account = null;
        AccountBean accountBean = null;
        try {
            // A missing file, failed decryption or parse error is printed and caught, and the
            // method returns null.
            account = FileOpenUtils.readFromeSDCard(Environment.getExternalStorageDirectory() + "/mgpapa/paysdk/.accountV2");
            accountBean = JsonMapper.getInstance().fromJson(AESUtils.decrypt(account), AccountBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountBean;
    }

    public void setAccountToSdcard(AccountBean accountBean) {
        try {
            String message = AESUtils.encrypt(JsonMapper.getInstance().toJson(accountBean));
            // Uses the same encrypted JSON format as the preference, so getAccountFromeSdcard can
            // read it back; only IOException is caught here.
            FileOpenUtils.saveToSDCard(".accountV2", Environment.getExternalStorageDirectory() + "/mgpapa/paysdk/", message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private AccountBean getPrefAccount() {
        try {
            String accountString = prefDef.getAccountData();
            // A null or empty entry means no account, and no decryption is tried.
            if (StringUtils.isEmpty(accountString)) {
                return null;
            }

            // Decryption or parse failures also return null, so callers treat a damaged entry the
            // same as no account.
            return JsonMapper.getInstance().fromJson(AESUtils.decrypt(accountString), AccountBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
