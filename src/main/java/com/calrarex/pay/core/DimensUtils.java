/*
 * Converts fixed dp sizes to pixels by scaling with display density and rounding: at density
 * 2.625, 308 dp gives 808.5 + 0.5, cast to 809 px.
 */
package com.calrarex.pay.core;

import android.content.Context;

public class DimensUtils {

    public static int get308dp(Context context) {
        return dpToPx(context, 308);
    }

    public static int get200dp(Context context) {
        return dpToPx(context, 200);
    }

    private static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
