/*
 * Decrypts AES data into a UTF-8 string. toKeyBytes first fits the text key to a valid AES key
 * length, and every failure is logged and returned as "".
 */
package com.project.zz_baselibrary.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密(AES/ECB/PKCS5Padding)
 * <p>
 * 密钥取 UTF-8 字节,不足 16/24/32 字节时 以 0 补齐到下一档,超过 32 字节时 截取前 32 字节。
 */
public class LbAesUtil {

    /**
     * 解密为 UTF-8 字符串,失败返回 ""
     */
    public static String decryptToStr(byte[] data, String key) {
        if (data == null || key == null) return "";
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(toKeyBytes(key), "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // The failure is logged, and "" is returned, which is the same value an empty
            // plaintext gives.
            LbLogUtil.e("AES解密失败...", e);
            return "";
        }
    }

    private static byte[] toKeyBytes(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        // For example, a 10-byte key gets 6 zero bytes to reach 16, a 20-byte key is padded to 24,
        // and a 40-byte key is cut to its first 32 bytes.
        int len = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return Arrays.copyOf(raw, len);
    }
}
