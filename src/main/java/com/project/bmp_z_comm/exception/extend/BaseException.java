/*
 * Checked exception that pairs the usual Throwable message and cause with an int error code and an
 * optional payload object read back through getData.
 */
package com.project.bmp_z_comm.exception.extend;

import android.annotation.SuppressLint;

public class BaseException extends Exception{
    public static final int ERROR_CODE_DEFAULT = 20100;
    /**
     * Every constructor overwrites this initial value, because each one takes an errorCode.
     */
    private int errorCode = ERROR_CODE_DEFAULT;
    private Object mData = null;

    public BaseException(int errorCode) {
        this.errorCode = errorCode;
    }

    public Object getData() {
        return mData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns this so the payload can be chained onto a throw, as in throw new
     * LoginException(code).setData(obj); the static type becomes BaseException.
     */
    public BaseException setData(Object data) {
        mData = data;
        return this;
    }
    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * Silences lint's NewApi check on the four-argument Throwable constructor with
     * enableSuppression and writableStackTrace, which was added at a later Android API level.
     */
    @SuppressLint("NewApi")
    public BaseException(int errorCode, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.errorCode = errorCode;
    }
}
