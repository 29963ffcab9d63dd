/*
 * Encrypts a byte array with an RSA public key read from a Base64 string resource. The input is
 * cut into pieces small enough for one PKCS#1 v1.5 block each, and the encrypted pieces are joined
 * in input order.
 */
package cn.com.elrotor;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 公钥加密(上报数据用)，公钥取自资源push_rsa_public_key
 */
public class NativeUtils {

    // RSA 1024位，PKCS1填充时每段最多117字节
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * The key and cipher are rebuilt on every call. For example, 300 input bytes are encrypted as
     * pieces of 117, 117 and 66 bytes. Empty input skips the loop and returns an empty array.
     */
    public static byte[] rsaEncryptionPublic(byte[] data, Context context) throws Exception {
        byte[] keyBytes = android.util.Base64.decode(context.getString(R.string.push_rsa_public_key), android.util.Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // 分段加密
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
            // doFinal returns the cipher to its initialized state, so the same instance encrypts
            // every piece.
            out.write(cipher.doFinal(data, offset, Math.min(MAX_ENCRYPT_BLOCK, data.length - offset)));
        }
        return out.toByteArray();
    }
}
