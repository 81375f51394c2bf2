/*
 * Adds the single code 20200 to BaseException and is the parent of LoginException and
 * FaceAuthException. It has no no-arg or message-only constructor, so every instance needs an
 * explicit code; those subclasses pass ERROR_CODE_DEFAULT themselves when none is given.
 */
package com.project.bmp_z_comm.exception;

import com.project.bmp_z_comm.exception.extend.BaseException;

/**
 * 描述说明：
 * 超时异常类
 */
public class TimeOutException extends BaseException{

    public static final int ERROR_CODE_TIME_OUT = 20200;



    public TimeOutException(int errorCode) {
        super(errorCode);
    }

    public TimeOutException(int errorCode, String message) {
        super(errorCode, message);
    }

    public TimeOutException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public TimeOutException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public TimeOutException(int errorCode, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(errorCode, message, cause, enableSuppression, writableStackTrace);
    }
}
