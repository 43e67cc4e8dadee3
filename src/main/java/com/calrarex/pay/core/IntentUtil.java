/*
 * Starts activities from a Context. getInstance builds a new wrapper on each call, and start(url)
 * opens an ACTION_VIEW intent for the parsed URL.
 */
package com.calrarex.pay.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开广告等链接
 */
public class IntentUtil {

    private Context context;

    private IntentUtil(Context context) {
        this.context = context;
    }

    public static IntentUtil getInstance(Context context) {
        return new IntentUtil(context);
    }

    public void start(String url) {
        start(context, url);
    }

    public void start(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 非 Activity 的 context 需要新任务栈
     */
    static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so the flag is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
