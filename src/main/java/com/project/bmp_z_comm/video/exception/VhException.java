package com.project.bmp_z_comm.video.exception;

import com.project.bmp_z_comm.exception.extend.BaseException;

/**
 * @Description: 文件处理异常
 */
public class VhException extends BaseException {
    public static final int ERROR_CODE_MAX_LIMIT = 20200;
    public static final int ERROR_CODE_HAS_HANDLE = 20201;

    public VhException(String errMsg) {
        // The single-argument form always uses ERROR_CODE_DEFAULT (20100), separate from the two
        // codes declared here.
        this(ERROR_CODE_DEFAULT, errMsg);
    }

    public VhException(int errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
