/*
 * Helpers for forum rows and navigation. Post text is built in stages: attachPostBeanTag prefixes
 * bracketed tag names to the message, and setTextViewSpan prepends colored best and reward marks.
 * setPostBeanTag then searches that text for each bracketed tag, colors it and puts the result in
 * a TextView. The go methods build explicit intents and start them through
 * IntentUtil.startActivity; the ones aimed at the companion app swallow ActivityNotFoundException.
 */
package com.calrarex.pay.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.calrarex.pay.pa.activity.ImagePagerActivity;
import com.calrarex.pay.pa.activity.ShareWebBackDirectActivity;
import com.calrarex.pay.pa.dto.AccountUtil;
import com.calrarex.pay.pa.dto.ForumBean;

import java.util.List;

/**
 * 论坛列表的工具方法
 */
public class ForumUtil {

    private static final String BEST_MARK = "精华 ";
    private static final String ASK_MARK = "悬赏";
    /** 伴侣应用主界面的页签参数 */
    public static final String EXTRA_TAB = "tab";

    private static final int BEST_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int ASK_COLOR = Color.rgb(0xFB, 0x8C, 0x00);
    private static final int TAG_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    /**
     * attachPostBeanTag and setPostBeanTag both use this wrapper, so the text one searches for
     * matches the text the other inserts.
     */
    private static String tagText(ForumBean.ForumPostsBean.TagInfo tagInfo) {
        return "【" + tagInfo.getName() + "】";
    }

    /**
     * 标签名依次放在正文前面，如 "【攻略】【新手】正文"
     */
    public static String attachPostBeanTag(String message, List<ForumBean.ForumPostsBean.TagInfo> tagInfos) {
        StringBuilder text = new StringBuilder();
        // A null tag list and a null message both add nothing, so passing null for both gives an
        // empty result.
        if (tagInfos != null) {
            for (ForumBean.ForumPostsBean.TagInfo tagInfo : tagInfos) {
                text.append(tagText(tagInfo));
            }
        }
        return text.append(message == null ? "" : message).toString();
    }

    /**
     * 最佳帖前加 "精华 "，悬赏问题前加 "悬赏" 和金额，两处标记着色
     */
    public static SpannableString setTextViewSpan(TextView tv, String text, boolean best, boolean ask, String money) {
        String bestMark = best ? BEST_MARK : "";
        // The reward mark carries a trailing space; a null money leaves just 悬赏 followed by the
        // space.
        String askMark = ask ? ASK_MARK + (money == null ? "" : money) + " " : "";
        // Example: best and ask true, money "50" and text "求助" give "精华 悬赏50 求助". The best span
        // covers 0 to 3 and the reward span 3 to 8, spaces included.
        SpannableString ss = new SpannableString(bestMark + askMark + text);
        if (best) {
            ss.setSpan(new ForegroundColorSpan(BEST_COLOR), 0, bestMark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (ask) {
            ss.setSpan(new ForegroundColorSpan(ASK_COLOR), bestMark.length(), bestMark.length() + askMark.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 给文本中每个标签名着色，并设置到 TextView
     */
    public static void setPostBeanTag(TextView tv, SpannableString ss, List<ForumBean.ForumPostsBean.TagInfo> tagInfos) {
        if (tagInfos != null) {
            String text = ss.toString();
            for (ForumBean.ForumPostsBean.TagInfo tagInfo : tagInfos) {
                String tag = tagText(tagInfo);
                // indexOf finds only the first match, so a tag name listed twice colors the same
                // range twice.
                int start = text.indexOf(tag);
                if (start >= 0) {
                    ss.setSpan(new ForegroundColorSpan(TAG_COLOR), start, start + tag.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The text is set even when tagInfos is null, keeping only the spans added earlier.
        tv.setText(ss);
    }

    public static void setTextViewValue(TextView tv, String value, String fallback) {
        // A null or empty value shows the fallback instead, so setTextViewValue(tv, null, "0")
        // shows "0".
        tv.setText(StringUtils.isEmpty(value) ? fallback : value);
    }

    public static boolean isLogined(Context context) {
        // Logged in means AccountUtil returns any non-null account data.
        return AccountUtil.getInstance(context).getAccountData() != null;
    }

    /**
     * 打开大图浏览，从第 index 张开始
     */
    public static void goImagePagerActivity(Context context, int index, String[] urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(ImagePagerActivity.EXTRA_INDEX, index);
        intent.putExtra(ImagePagerActivity.EXTRA_URLS, urls);
        IntentUtil.startActivity(context, intent);
    }

    public static void goShareWebBackDirectActivity(Context context, String url) {
        Intent intent = new Intent(context, ShareWebBackDirectActivity.class);
        intent.putExtra(ShareWebBackDirectActivity.EXTRA_URL, url);
        IntentUtil.startActivity(context, intent);
    }

    /**
     * 伴侣应用的账号中心
     */
    public static void goMyAccountCenterActivity(Context context) {
        startPapa(context, new Intent().setClassName(PapaPlugin.PACKAGE_NAME,
                PapaPlugin.PACKAGE_NAME + ".AccountCenterActivity"));
    }

    /**
     * 伴侣应用的主界面，打开第 tab 个页签（4 为社区）
     */
    public static void goMGMainActivity(Context context, int tab) {
        startPapa(context, new Intent().setClassName(PapaPlugin.PACKAGE_NAME,
                PapaPlugin.PACKAGE_NAME + ".MainActivity").putExtra(EXTRA_TAB, tab));
    }

    /**
     * When the companion app is absent, starting its activity throws ActivityNotFoundException;
     * the exception is printed and the call returns without opening anything.
     */
    private static void startPapa(Context context, Intent intent) {
        try {
            IntentUtil.startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
