/*
 * Divides two ints in floating point, so ratio(1, 4) is 0.25, not 0.
 */
package com.melbebex.www.jcprintersdk.util;

public class MathUtils {

    /**
     * 比例计算函数
     */
    public static double ratio( int num1,  int num2) {
        return (double) num1 / num2;
    }
}
