/*
 * Carries a numeric error code along with the message, so callers can tell kinds of failure apart.
 * Every constructor chains into the (code, message) one, using CODE_DEFAULT when no code is given.
 */
package com.project.bmp_z_comm.clientBlue.comm;

import com.project.zz_baselibrary.common.util.LbStrUtil;

public class BlueException extends Exception {

    public static final int CODE_APP_OLD = 40203;

    // 服务升级的异常
    public static final int CODE_APP_UPDATE = 40202;

    // 默认异常
    public static final int CODE_DEFAULT = 40200;

    // 取消的异常
    public static final int CODE_CANCEL = 40206;

    // 相机相关异常
    public static final int CODE_CAMERA_ERROR = 40205;

    // 蓝牙设备之间的差异
    public static final int CODE_BLUE_DIFF = 40207;

    // 未连接的异常
    public static final int CODE_NOT_CONNECT = 40201;

    // 任务之间的差异
    public static final int CODE_TASK_DIFF = 40204;

    // 上传中的异常
    public static final int CODE_UPLOAD_ING = 40208;

    /**
     * Read through getErrorCode; each constructor sets it, so the CODE_DEFAULT initializer matters
     * only as the value passed by the code-less constructors.
     */
    private int errorCode = CODE_DEFAULT;
    public int getErrorCode() {
        return errorCode;
    }


    public BlueException(int errorCode, String message) {
        super(message);

        this.errorCode = errorCode;
    }


    public BlueException(String message) {
        this(CODE_DEFAULT, message);
    }
    public BlueException(int errorCode) {
        this(errorCode, "");
    }
    /**
     * A null cause gives an empty message; otherwise only the cause's message, passed through
     * LbStrUtil.toValidStr, is kept, because the cause object itself is not handed to super.
     */
    public BlueException(Throwable cause) {
        this(CODE_DEFAULT, cause == null ? "" : LbStrUtil.toValidStr(cause.getMessage()));
    }
    public BlueException(int errorCode, Throwable cause) {
        this(errorCode, cause == null ? "" : LbStrUtil.toValidStr(cause.getMessage()));
    }

}
