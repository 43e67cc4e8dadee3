/*
 * Shows short system toasts. Each getInstance call wraps the given context in a new object, and
 * show must run on a Looper thread.
 */
package com.calrarex.pay.core;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static ToastUtils getInstance(Context context) {
        return new ToastUtils(context);
    }

    /**
     * 系统 Toast
     */
    public void showToastSystem(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
