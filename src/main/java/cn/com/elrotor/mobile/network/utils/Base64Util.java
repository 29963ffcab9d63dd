/*
 * Decodes Base64 with default flags and reads the bytes as UTF-8 text.
 */
package cn.com.elrotor.mobile.network.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64解码为字符串
 */
public class Base64Util {

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
