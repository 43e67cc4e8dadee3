/*
 * Encrypts text to Base64 and back with AES through the javax.crypto Cipher API. Both directions
 * share one fixed key and transformation, so decrypt reverses only the output of encrypt.
 */
package com.calrarex.pay.pa.Utile;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地账号数据的 AES 加解密，密文为 Base64 文本
 */
public class AESUtils {

    private static final String KEY = "c4lr4rexP4ySdkV2";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text) {
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 不是 encrypt 得到的文本会抛出 IllegalArgumentException
     */
    public static String decrypt(String text) {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key is the UTF-8 bytes of KEY, sixteen of them, so AES runs with a 128-bit key.
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Crypto failures, including bad padding from foreign input, surface as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
