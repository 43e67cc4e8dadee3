/*
 * Loads the ad stored for a slot. The key is KEY_ADVER plus the position, so slot 2 reads adver_2,
 * and a missing or empty entry returns null.
 */
package com.calrarex.pay.pa.Utile;

import android.content.Context;

import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.core.StringUtils;
import com.calrarex.pay.pa.dto.AdverPayErrorInfo;

/**
 * 支付页广告，按广告位以 JSON 保存在 SDK 的 SharedPreferences 中
 */
public class AdUtil {

    /** 键名为 KEY_ADVER + 广告位 */
    public static final String KEY_ADVER = "adver_";

    public static AdverPayErrorInfo getadverInfo(int position, Context context) {
        String json = PrefUtil.getPref(context).getString(KEY_ADVER + position, "");
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return JsonMapper.getInstance().fromJson(json, AdverPayErrorInfo.class);
    }
}
