/*
 * Turns a scanned login payload into a hex SHA-512 signature and builds a device description
 * string. encryptLoginInfo Base64-decodes the payload and AES-decrypts it with DEVICE_UNIQUE_KEY.
 * It then reads clientIp, nonce and timestamp from the resulting JSON, hashes them together with
 * the same key, and renders the digest through toHex.
 */
package com.project.zz_applibrary.util;

import android.annotation.SuppressLint;
import android.os.Build;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.util.LbAesUtil;
import com.project.zz_baselibrary.util.LbLogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * @Description: 登陆工具类
 */
public class LaLoginUtil {

    /**
     * 设备唯一标识字符串密钥
     */
    private static final String DEVICE_UNIQUE_KEY = "YOUR_DEVICE_UNIQUE_KEY";
    /**
     * Lookup table for toHex; the index is a 4-bit nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 对登录二维码进行处理(base64 -> aes解密 -> sha512(toHex))
     *
     * @param loginInfo 原始字符串
     * @return 处理后的字符串
     */
    public static final String encryptLoginInfo(String loginInfo) {
        // Every occurrence of "&ot=4" is stripped, but only when the payload ends with it. The
        // rest is Base64-decoded with flag 2 and decrypted with the device key.
        String sourceStr = LbAesUtil.decryptToStr(Base64Utils.decode(
                loginInfo.endsWith("&ot=4") ? loginInfo.replaceAll("&ot=4", "") : loginInfo,
                2
                ),
                DEVICE_UNIQUE_KEY
        );

        Map resultMap = LaJsonUtil.initJsonObjValues(sourceStr, Map.class);
        // Missing keys become empty strings, so the hashed text looks like
        // "clientIp=&nonce=abc&timestamp=123;" followed by the key.
        String info = String.format("clientIp=%s&nonce=%s&timestamp=%s;%s",
                resultMap.containsKey("clientIp") ? BL_StringUtil.toValidString((String) resultMap.get("clientIp")):"",
                resultMap.containsKey("nonce") ? BL_StringUtil.toValidString((String) resultMap.get("nonce")):"",
                resultMap.containsKey("timestamp") ? BL_StringUtil.toValidString((String) resultMap.get("timestamp")):"",
                DEVICE_UNIQUE_KEY
        );

        // Only the hashing is inside the try; decode, decrypt and JSON errors reach the caller.
        // SHA-512 gives 64 bytes, so the result is 128 hex characters, or "" on failure.
        try {
            byte[] sourceBytes = info.getBytes(StandardCharsets.UTF_8);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            byte[] shaBytes = messageDigest.digest(sourceBytes);

            return toHex(shaBytes);
        } catch (Exception e) {
            LbLogUtil.e("登陆二维码解析失败...", e);
            return "";
        }
    }

    /**
     * 获取设备唯一标识字符串
     *
     * @return 返回值
     */
    @SuppressLint("MissingPermission")
    public static final String getDeviceUniqueStr() {
        // Every field is followed by a comma, the last one included, and the root flag comes from
        // BL_AppUtil.hasRootPrivilege().
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("manufacturer=%s,", Build.MANUFACTURER));
        sb.append(String.format("model=%s,", Build.MODEL));
        sb.append(String.format("device=%s,", Build.DEVICE));
        sb.append(String.format("board=%s,", Build.BOARD));
        sb.append(String.format("display=%s,", Build.DISPLAY));
        sb.append(String.format("host=%s,", Build.HOST));
        sb.append(String.format("id=%s,", Build.ID));
        sb.append(String.format("serial=%s,", Build.SERIAL));
        sb.append(String.format("fingerprint=%s,", Build.FINGERPRINT));
        sb.append(String.format("isRoot=%s,", BL_AppUtil.hasRootPrivilege()));
        return sb.toString();
    }

    /**
     * 数组转换为16进制字符串
     *
     * @param bytes 数组
     * @return 返回值
     */
    public static String toHex(byte[] bytes) {
        // Two characters per byte; the masks split the signed byte into unsigned nibbles. For
        // example, byte -89 (0xA7) gives 0xA0 >> 4 = 10 -> 'a' and 7 -> '7', so "a7".
        final StringBuilder hexString = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(HEX_DIGITS[(bytes[i] & 0xF0) >> 4]).append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return hexString.toString();
    }
}
