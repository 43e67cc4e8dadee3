/*
 * Formats epoch milliseconds in the default time zone; creating a new SimpleDateFormat per call
 * means no formatter is shared across threads.
 */
package com.calrarex.pay.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm
     */
    public static String FormatForDownloadTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
