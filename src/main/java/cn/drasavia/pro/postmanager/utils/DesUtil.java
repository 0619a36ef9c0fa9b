/*
 * Encrypts and decrypts strings with DES under the fixed key in mPassword, carrying the ciphertext
 * as Base64 text. It also builds a six-digit admin password from the current date and the half of
 * the day. getAdmainPassWord encrypts the date joined with one of two fixed suffixes, chosen by AM
 * or PM, keeps only the digits of the Base64 result, and pads or trims that to six characters.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    /**
     * DESKeySpec uses the first eight bytes of this string's platform-charset bytes and throws if
     * there are fewer than eight.
     */
    private String mPassword = "DES_KEY_PLACEHOLDER";
    /**
     * Appended to the date before encryption; getAdmainPassWord picks this one or the next by
     * Calendar.AM_PM.
     */
    private String ADMN_LOGIN_MORNING = "6d6f726e696e675f61646d696e5f6c6f67696e";
    private String ADMN_LOGIN_AFTERNOON = "61667465726e6f6f6e5f61646d696e5f6c6f67696e";

    private DesUtil() {
    }

    public static DesUtil getInstatce() {
        return DesUtilInstance.mDesUtil;
    }

    private static class DesUtilInstance {
        public static DesUtil mDesUtil = new DesUtil();
    }

    /**
     * 加密
     *
     * @param message 明文
     * @return Base64 编码的密文
     */
    public String encrypt(String message) {
        // Returns null for null or empty input; any failure inside the try is only printed, and it
        // also returns null.
        if (TextUtils.isEmpty(message))
            return null;
        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(mPassword.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            // CRLF pairs are removed before encrypting, and the text is turned into bytes with the
            // platform default charset.
            byte[] bt = cipher.doFinal(message.replace("\r\n", "").getBytes());
            return new String(Base64.encode(bt, Base64.DEFAULT), "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     *
     * @param message Base64 编码的密文
     * @return 解密后的字符串
     */
    public String decrypt(String message) throws Exception {
        // Unlike encrypt, this method lets failures such as malformed Base64 or bad padding reach
        // the caller as exceptions; only empty input returns null.
        if (TextUtils.isEmpty(message))
            return null;
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(mPassword.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key, sr);
        // The key and algorithm must match encrypt, or doFinal fails or yields wrong bytes.
        byte[] bt = cipher.doFinal(Base64.decode(message.replace("\r\n", "").getBytes("UTF-8"), Base64.DEFAULT));
        return new String(bt, "UTF-8");
    }


    /**
     * 返回管理员密码
     */
    public String getAdmainPassWord() {
        StringBuilder buffer = new StringBuilder();
        // Formats the date as year-month-day in the default locale and uses it as the plaintext
        // prefix.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String password = null;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(currentTimeMillis);
            int ampm = mCalendar.get(Calendar.AM_PM);
            // Matches each non-digit character, so replaceAll leaves only the digits of the Base64
            // ciphertext.
            Pattern pattern = Pattern.compile("[^0-9]");
            Matcher matcher = null;
            // Calendar.AM_PM is always AM or PM, so one of the two cases sets matcher.
            switch (ampm) {
                case Calendar.AM:
                    matcher = pattern.matcher(encrypt(date + ADMN_LOGIN_MORNING));// 加密
                    break;
                case Calendar.PM:
                    matcher = pattern.matcher(encrypt(date + ADMN_LOGIN_AFTERNOON));// 加密
                    break;
            }
            buffer.append(matcher.replaceAll(""));
            // Worked example: leftover digits "4071" are padded to "407100", and "8305129" is cut
            // to "830512"; if any step throws, the exception is printed and null is returned.
            if (buffer.toString().length() < 6) {
                while (buffer.toString().length() < 6) {
                    buffer.append("0");
                }
                password = buffer.toString().trim();
            } else {
                password = buffer.toString().substring(0, 6).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return password;
    }


}
