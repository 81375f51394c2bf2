/*
 * Checked exception that carries an integer error code next to its message. Every constructor
 * funnels into the (int, String) one, so a missing code falls back to CODE_DEFAULT and a missing
 * message becomes an empty string.
 */
package com.project.zz_baselibrary.common.exception;

import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 异常类
 * <p>
 */
public class LbBaseException extends Exception {


    //默认异常码
    public final static int CODE_DEFAULT = 10100;
    //错误码
    private int errorCode = CODE_DEFAULT;


    public int getErrorCode() {
        return errorCode;
    }


    public LbBaseException(int errorCode) {
        this(errorCode, "");
    }


    public LbBaseException(String msg) {
        this(CODE_DEFAULT, msg);
    }

    public LbBaseException(Throwable cause) {
        // A null cause gives an empty message; otherwise the cause's message is passed through
        // LbStrUtil.toValidStr.
        this(CODE_DEFAULT, cause != null ? LbStrUtil.toValidStr(cause.getMessage()) : "");
    }

    public LbBaseException(int errorCode, Throwable cause) {
        this(errorCode, cause != null ? LbStrUtil.toValidStr(cause.getMessage()) : "");
    }

    public LbBaseException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }
}
