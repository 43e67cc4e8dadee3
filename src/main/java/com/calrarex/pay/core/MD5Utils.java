/*
 * Builds MD5 signatures: getAccountSign orders the parameters by key, joins them and hashes the
 * result with md5.
 */
package com.calrarex.pay.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    /**
     * 账号接口签名：参数按键名排序后拼成 key=value&key=value，取 MD5 的十六进制小写串。
     * 值为 null 时按空串参与签名。
     */
    public static String getAccountSign(Map<String, String> args) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts keys in String order, so {b=2, a=1, c=null} becomes
        // a=1&b=2&c=. A null key throws NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(args).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            String value = entry.getValue();
            text.append(entry.getKey()).append('=').append(value == null ? "" : value);
        }
        return md5(text.toString());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff drops sign extension and %02x pads to two digits, so byte -1
                // gives ff and 5 gives 05, making 32 hex characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
