/*
 * Exception used to interrupt work, built from an error code, a message, a cause, or a code paired
 * with a cause or a message, each handed unchanged to the matching LbBaseException constructor.
 */
package com.project.zz_baselibrary.blue.exception;

import com.project.zz_baselibrary.common.exception.LbBaseException;

public class LBBlueInterruptException extends LbBaseException {

    public final static int CODE_NULL_USER_INFO = 10200;
    public final static int CODE_DIFF_USER_INFO = 10201;

    public LBBlueInterruptException(int errorCode) {
        super(errorCode);
    }

    public LBBlueInterruptException(String message) {
        super(message);
    }

    public LBBlueInterruptException(Throwable cause) {
        super(cause);
    }

    public LBBlueInterruptException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public LBBlueInterruptException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
