/*
 * Subclass of TimeOutException that adds four codes in the 203xx block and otherwise only forwards
 * each constructor to its parent. Handlers catching TimeOutException receive it too and must
 * branch on getErrorCode.
 */
package com.project.bmp_z_comm.exception;

/**
 * 描述说明：
 * 登录异常类
 */
public class LoginException extends TimeOutException{

    /**
     * 20300 has no description; the codes described below follow it in order, from 20301 to 20303.
     */
    public static final int ERROR_CODE_MUST_APP_UPDATE = 20300;
    /**
     * 此设备未绑定，需要进行绑定审核
     */
    public static final int ERROR_CODE_NEW_DEVICE = 20301;
    /**
     * 需人脸认证
     */
    public static final int ERROR_CODE_NEED_FACE_AUTH = 20302;

    /**
     * 微信授权用户进行授权
     */
    public static final int ERROR_CODE_NEED_WX_AUTH = 20303;

    /**
     * The no-arg and message-only forms use BaseException's ERROR_CODE_DEFAULT (20100), not one of
     * the 203xx codes declared here.
     */
    public LoginException() {
        super(ERROR_CODE_DEFAULT);
    }

    public LoginException(int errorCode) {
        super(errorCode);
    }

    public LoginException(String message) {
        super(ERROR_CODE_DEFAULT, message);
    }

    public LoginException(int errorCode, String message) {
        super(errorCode, message);
    }

    public LoginException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public LoginException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public LoginException(int errorCode, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(errorCode, message, cause, enableSuppression, writableStackTrace);
    }
}
