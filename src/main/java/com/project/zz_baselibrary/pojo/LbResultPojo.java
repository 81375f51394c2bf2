/*
 * Carries the outcome of an operation: a success flag, a message, a data payload of type T, and
 * the throwable of a failure. It starts as a failure with an empty message unless a constructor or
 * setter changes that.
 */
package com.project.zz_baselibrary.pojo;

/**
 * 操作结果 对象(成功标识 + 信息 + 数据 + 异常)
 */
public class LbResultPojo<T> {

    //是否成功
    private boolean success = false;

    //提示信息
    private String msg = "";

    //结果数据
    private T data;

    //失败时的异常
    private Throwable throwable;

    public LbResultPojo() {
    }

    public LbResultPojo(boolean success) {
        this.success = success;
    }

    public LbResultPojo(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public LbResultPojo(boolean success, String msg, T data) {
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    /**
     * 失败结果: 信息取自异常
     */
    public LbResultPojo(Throwable throwable) {
        // msg comes from getMessage() and can therefore be null, unlike the "" default kept by the
        // other constructors. A null throwable gives "".
        this.success = false;
        this.throwable = throwable;
        this.msg = throwable != null ? throwable.getMessage() : "";
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
