/*
 * Computes SM3 digests of file contents with Bouncy Castle and returns them as lowercase hex. The
 * single-path form logs any failure and returns an empty string. The list form feeds every file,
 * in list order, into one shared digest, so its result covers their concatenated bytes, and its
 * errors reach the caller.
 */
package com.project.zz_baselibrary.util;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.io.DigestInputStream;
import org.bouncycastle.util.encoders.Hex;

import java.io.FileInputStream;
import java.util.List;

/**
 * 提供加密相关操作
 */
public class LbEncryptUtil {

    /**
     * 1 << 20 is 1,048,576 bytes, so each read takes at most 1 MiB.
     */
    private static final int BUFFER_SIZE = 1 << 20;

    /**
     * 获取文件的 Sm3 值
     * @param filePath
     * @return
     */
    public static String encryptBySm3(String filePath) {
        String sm3 = "";
        try {
            SM3Digest digestSM3 = new SM3Digest();
            try (FileInputStream fileInputStream = new FileInputStream(filePath); DigestInputStream digestInputStream = new DigestInputStream(fileInputStream, digestSM3);) {
                byte[] b = new byte[BUFFER_SIZE];
                // The loop body is empty because DigestInputStream updates the digest as bytes
                // pass through read; the loop only drains the stream.
                while (digestInputStream.read(b) != -1) {
                }
            }
            byte[] sm3Result = new byte[digestSM3.getDigestSize()];
            digestSM3.doFinal(sm3Result, 0);
            sm3 = Hex.toHexString(sm3Result);
        }catch (Exception e){
            LbLogUtil.e(
                    "数字签名计算异常( filePath = %s )",
                    e,
                    BL_StringUtil.toValidString(filePath)
            );
        }
        // Still the empty string if any step in the try threw.
        return sm3;
    }

    /**
     * 获取文件的 Sm3 值
     * @param filePathList
     * @return
     * @throws Exception
     */
    public static String encryptBySm3(List<String> filePathList) throws Exception {
        SM3Digest digestSM3 = new SM3Digest();
        byte[] b = new byte[BUFFER_SIZE];
        // An empty list gives the digest of zero bytes, and reordering the paths changes the
        // result.
        for (String filePath : filePathList) {

            FileInputStream fileInputStream = new FileInputStream(filePath);
            try {
                DigestInputStream digestInputStream = new DigestInputStream(fileInputStream, digestSM3);
                while (digestInputStream.read(b) != -1) {
                }
            } finally {
                // Closing the file stream here releases the file even when a read throws.
                fileInputStream.close();
            }
        }
        byte[] sm3Result = new byte[digestSM3.getDigestSize()];
        digestSM3.doFinal(sm3Result, 0);
        String sm3 = Hex.toHexString(sm3Result);
        return sm3;
    }

}
