/*
 * Generic envelope for server replies, holding a status code, a success flag, business data of
 * type T, a message and optional cache settings.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 通用返回结果实体: {"code":200,"success":true,"data":...,"msg":"...","cacheInfo":{...}}
 * <p>
 * data 为具体业务数据; cacheInfo 为服务端给出的【缓存】配置(部分接口才有)。
 */
public class AL_NormalPojoResult<T> implements Serializable {

    private int code;//状态码
    private boolean success;//是否成功
    private T data;//业务数据
    /**
     * msg defaults to empty and has no setter, so it changes only through deserialization or
     * reflection.
     */
    private String msg = "";//提示信息
    /**
     * cacheInfo stays null when a reply carries none, so callers of getCacheInfo must check for
     * null.
     */
    private LaCacheInfoPojo cacheInfo;//缓存配置

    public AL_NormalPojoResult() {
    }

    /**
     * These constructors build results locally, leaving code at 0 and msg empty, with data null
     * unless it is passed in.
     */
    public AL_NormalPojoResult(boolean success) {
        this.success = success;
    }

    public AL_NormalPojoResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public LaCacheInfoPojo getCacheInfo() {
        return cacheInfo;
    }
}
