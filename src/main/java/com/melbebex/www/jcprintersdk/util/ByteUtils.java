/*
 * Static byte helpers: integer and hex conversions in both directions, two-digit hex text,
 * unsigned reads and packing a run of 0/1 bytes into byte values. The bit packing flows from
 * bytesToBitValues through splitBinary and splitBinaryChunks down to padBinaryChunk, each working
 * on the bit string the previous one built.
 */
package com.melbebex.www.jcprintersdk.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 *  @Description: 字节工具类
 */
public class ByteUtils {

    /**
     * 字节数组(最后至多4个字节)转int
     *
     * @param bytes  字节数组
     * @return 整数
     */
    public static int bytesToInt(byte[] bytes) {
        // Reads up to the last four bytes, most significant first; null gives 0. Bytes are read
        // unsigned: {0x01, 0x02} gives 258 and {(byte) 0xFF} gives 255.
        if (bytes == null) {
            return 0;
        }
        int value = 0;
        for (int byteIndex = 0; byteIndex < Math.min(4, bytes.length); byteIndex++) {
            value += (bytes[(bytes.length - 1) - byteIndex] & 0xFF) << (byteIndex * 8);
        }
        return value;
    }

    /**
     * 字节转十六进制字符串
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // Bytes below 16 give a single digit, so {10, 1} gives "a1"; bytesToHexString keeps two
        // digits per byte.
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Integer.toHexString(b & 255));
        }
        return sb.toString();
    }

    /**
     * 十六进制转字节数组
     *
     * @param str 十六进制字符串
     * @return 字节数组
     */
    public static byte[] hexToBytes(@NonNull String str) {
        // Length must be a multiple of 4 and below 256, otherwise NumberFormatException. Each
        // digit pair becomes one byte, so "0aff" gives {10, -1}, and a non-hex character also
        // throws NumberFormatException.
        if (str.length() % 4 != 0) {
            throw new NumberFormatException();
        }
        if (str.length() < 256) {
            int length = str.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < str.length(); i += 2) {
                bytes[i / 2] = Integer.valueOf(str.substring(i, i + 2), 16).byteValue();
            }
            return bytes;
        }
        throw new NumberFormatException();
    }

    /**
     * int 转为16进制字节数组
     *
     * @param n 整数
     * @return 字节数组
     */
    public static byte[] intToHexBytes(int n) {
        // Yields the fewest big-endian bytes: 300 is "12c", padded to "012c", giving {0x01, 0x2C}.
        // 0 gives {0}, and a negative value gives four two's-complement bytes.
        String hexStr = Integer.toHexString(n);
        if (hexStr.length() % 2 != 0) {
            hexStr = "0" + hexStr;
        }
        byte[] array = new byte[hexStr.length() / 2];
        for (int i = 0; i < array.length; i++) {
            int j = i * 2;
            array[i] = (byte) Integer.parseInt(hexStr.substring(j, j + 2), 16);
        }
        return array;
    }

    /**
     * 将bit字符串每8位拆分，组成列表
     *
     * @param binaryStr bit字符串
     * @param iNumber   需要拆分的段数
     * @return 列表
     */
    private static List<String> splitBinaryChunks(String binaryStr, int iNumber) {
        // Chunk i covers characters i*8 up to (i+1)*8; the count from splitBinary keeps every
        // start inside the string, so padBinaryChunk's null is not reached from here.
        List<String> binaryList = new ArrayList<>();
        for (int i = 0; i < iNumber; i++) {
            binaryList.add(padBinaryChunk(binaryStr, i * 8, (i + 1) * 8));
        }
        return binaryList;
    }

    /**
     * 按8位拆分bit字符串，不足8位的部分单独成段
     *
     * @param binaryStr bit字符串
     * @return 列表
     */
    private static List<String> splitBinary(String binaryStr) {
        //完整的8位段数
        int iNumber = binaryStr.length() / 8;
        //检测是否有不足8位的剩余部分
        boolean isPaddingByte = binaryStr.length() % 8 != 0;
        //有剩余部分时多加一段
        if (isPaddingByte) {
            iNumber = iNumber + 1;
        }
        //返回bit段列表
        return splitBinaryChunks(binaryStr, iNumber);
    }

    /**
     * bit字节数组转字节值列表
     *
     * @param longbyte bit字节数组，eg: byte[] a = new byte[]{0x1,0x0,0x1,0x1,0x0}
     */
    public static List<Integer> bytesToBitValues(byte[] longbyte) {
        // Each byte is appended in decimal, so only 0 and 1 values form a bit string. {1, 0, 1, 1,
        // 0, 0, 0, 0, 1, 1} gives "10110000" and "00000011", that is 176 and 3. A value such as 2
        // makes parseInt throw NumberFormatException, and an empty array gives an empty list.
        StringBuilder longbinarystring = new StringBuilder();
        for (byte b : longbyte) {
            //拼接字符串
            longbinarystring.append(b);
        }
        //取得bit段list
        List<String> iNumberList = splitBinary(longbinarystring.toString());
        //字节值list
        List<Integer> bytes = new ArrayList<>();
        //转换成int存入list
        for (int i = 0, iSize = iNumberList.size(); i < iSize; i++) {
            int value = Integer.parseInt(iNumberList.get(i), 2);
            bytes.add(value);
        }
        return bytes;
    }

    /**
     * 截取bit段，不足8位时在前面补0
     *
     * @param longString bit字符串
     * @param begin      开始位置
     * @param end        结束位置
     * @return bit段，开始位置超出长度时返回null
     */
    private static String padBinaryChunk(String longString, int begin, int end) {
        int length = longString.length();
        // Null only when begin is past the end; begin equal to the length gives "00000000".
        if (begin > length) {
            return null;
        }
        if (end <= length) {
            return longString.substring(begin, end);
        }
        // The short tail is padded on the left, so its bits become the low bits: "11" becomes 3,
        // not 192.
        StringBuilder sb = new StringBuilder(longString.substring(begin, length));
        for (int i = 0; i < 8 - longString.substring(begin, length).length(); i++) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    /**
     * 将 byte 数组类型的数据转换成十六进制字符串类型的数据
     *
     * @param bytes 需要转化的字节数组
     * @return 字节数组对应的十六进制字符串
     */
    public static String bytesToHexString(byte... bytes) {
        StringBuilder ret = new StringBuilder();
        if (bytes == null) {
            return ret.append("").toString();
        }
        for (byte b : bytes) {
            //取最后两位十六进制
            ret.append(Integer.toHexString(b & 0xFF | 0xFFFFFF00).substring(6));
        }
        return ret.toString();
    }

    /**
     * 将字节数组转换为以逗号分隔的0x形式十六进制字符串
     */
    public static String bytesToHexLiteral(final byte[] result) {
        // Same two-digit formatting, joined as "0x0a, 0xff"; null or empty input gives an empty
        // string.
        StringBuilder ret = new StringBuilder();
        if (result == null || result.length == 0) {
            return ret.append("").toString();
        }
        ret.append("0x" + Integer.toHexString(result[0] & 0xFF | 0xFFFFFF00)
                .substring(6));
        for (int i = 1; i < result.length; i++) {
            ret.append(", ");
            ret.append("0x" + Integer.toHexString(result[i] & 0xFF | 0xFFFFFF00)
                    .substring(6));
        }
        return ret.toString();
    }


    /**
     * 以无符号格式返回byte
     *
     * @param b b
     * @return int
     */
    public static int toUnsigned(byte b) {
        //0xFF =1111 1111 取出低八位
        return b & 0xFF;
    }


    /**
     * 将int转为大端序存储的字节数组
     */
    public static byte[] intToBigEndianBytes(int value) {
        // 由高位到低位
        byte byte0 = (byte) ((value >> 24) & 0xFF);
        byte byte1 = (byte) ((value >> 16) & 0xFF);
        byte byte2 = (byte) ((value >> 8) & 0xFF);
        byte byte3 = (byte) (value & 0xFF);
        // Most significant byte first, so 258 gives {0, 0, 1, 2}; bytesToInt reads such an array
        // back to the same value.
        return new byte[]{byte0, byte1, byte2, byte3};
    }
}
