/*
 * Finds the first position of a byte pattern inside a byte array, giving -1 for null, empty or
 * unmatched input.
 */
package com.melbebex.www.jcprintersdk.util;

/**
 * @Description: 字节检索工具类
 */
public class ByteSearchUtils {
    /**
     * bytes[]查找子Bytes[]
     *
     * @param pData   目标字节
     * @param pTarget 需要查找的字节集合
     * @return 目标字节开头位置
     */
    public static int indexOfBytes(byte[] pData, byte[] pTarget) {
        int iDataSrcLen = 0;
        int iTargetLen = 0;
        if ((pData == null) || (pTarget == null)
                || ((iDataSrcLen = pData.length) == 0)
                || ((iTargetLen = pTarget.length) == 0)) {
            return -1;
        }
        for (int i = 0; i < iDataSrcLen; i++) {
            // A match must leave at least one byte after it: {5, 6} in {4, 5, 6} gives -1.
            if (pData[i] == pTarget[0] && i + pTarget.length < iDataSrcLen) {
                int j = 1;
                while (j < iTargetLen && pData[i + j] == pTarget[j]) {
                    j++;
                }
                if (j == iTargetLen) return i;
            }
        }
        return -1;
    }
}
