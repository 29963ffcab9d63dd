/*
 * Hashes strings with MD5 into a 32-char lowercase hex string.
 */
package cn.com.elrotor.mobile.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具
 */
public class MD5Tools {

    /**
     * 32位小写MD5
     */
    public static String getMD5Str(String str) {
        try {
            // String.valueOf makes a null input hash the text "null"; text is encoded as UTF-8.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, so each byte gives exactly
                // two hex digits; for example, -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
