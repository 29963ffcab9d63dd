/*
 * Encrypts text with AES, using the 16-byte MD5 digest of the key string as the key, and returns
 * the ciphertext as unwrapped Base64. The two-step variant feeds the first result back in with the
 * same key.
 */
package cn.com.elrotor.mobile.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具：以key的MD5为密钥做AES加密，结果Base64
 */
public class SecretUtil {

    /**
     * 一次加密
     */
    public static String startOneStep(String key, String data) {
        try {
            // String.valueOf maps a null key or null data to the text "null". The 16-byte digest
            // makes the key AES-128.
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 两次加密：一次加密的结果再以同一key加密
     */
    public static String startTwoStep(String key, String data) {
        return startOneStep(key, startOneStep(key, data));
    }
}
