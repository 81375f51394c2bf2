/*
 * Checked exception for database operation failures, built from a message, a cause, or both.
 */
package com.project.zz_baselibrary.db.util;

/**
 * 数据库操作的错误异常
 */
@SuppressWarnings({"unused"})
public class BL_DbException extends Exception {

    public BL_DbException(String message) {
        super(message);
    }

    public BL_DbException(String message, Throwable th) {
        super(message, th);
    }

    public BL_DbException(Throwable th) {
        super(th);
    }
}
