/*
 * Checked exception type carrying an int error code; it extends TimeOutException and only forwards
 * to its constructors, so a catch of TimeOutException or BaseException also catches it, and
 * handlers tell the cases apart by type or by getErrorCode.
 */
package com.project.bmp_z_comm.exception;

public class FaceAuthException extends TimeOutException{
    /**
     * These codes sit in the 204xx block, apart from 20100 (the BaseException default) and 20200
     * (TimeOutException).
     */
    public static final int ERROR_CODE_USER_EMPTY = 20400;
    public static final int ERROR_CODE_USER_MUL = 20401;

    /**
     * The no-arg and message-only forms take no code, so they fall back to ERROR_CODE_DEFAULT
     * (20100), inherited from BaseException.
     */
    public FaceAuthException() {
        super(ERROR_CODE_DEFAULT);
    }

    public FaceAuthException(int errorCode) {
        super(errorCode);
    }

    public FaceAuthException(String message) {
        super(ERROR_CODE_DEFAULT, message);
    }

    public FaceAuthException(int errorCode, String message) {
        super(errorCode, message);
    }

    public FaceAuthException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public FaceAuthException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public FaceAuthException(int errorCode, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(errorCode, message, cause, enableSuppression, writableStackTrace);
    }
}
