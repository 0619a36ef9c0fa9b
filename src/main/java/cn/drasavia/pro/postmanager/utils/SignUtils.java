/*
 * Builds a request signature by copying the params into a TreeMap for key order, joining each
 * non-empty entry except sign as key=value pairs, and hashing the joined text with MD5 into
 * uppercase hex.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名: 除 sign 外的非空参数按参数名升序拼成 key=value&key=value, 取其 MD5 (32位大写)
 */
public class SignUtils {

    public static String signByMd5(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Example: {b=2, a=1, c=, sign=x} becomes a=1&b=2 before hashing.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so each byte prints as
                // exactly two hex digits.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
