/*
 * Serializable response holder for a face search. Status fields are strings that start empty, and
 * the nested ResultPojo holds only a list of LaBaiduFacePojo entries with group id and user info,
 * with no token or score. Both getResult() and getUser_list() return null until set, so callers
 * check each level.
 */
package com.project.zz_applibrary.pojo.baiduAi;

import java.io.Serializable;
import java.util.List;

/**
 * 类的介绍：百度人脸查找信息
 */
public class LaBaiduFaceResultSearchPojo implements Serializable {
    private String error_code = "";// 错误码
    private String error_msg = "";// 错误描述
    private String log_id = "";// 日志id
    private String timestamp = "";// 时间戳
    private String cached = "";// 是否命中缓存
    /**
     * Stays null when no result was set, even if error_code is empty.
     */
    private ResultPojo result = null;// 详细

    public String getCached() {
        return cached;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getLog_id() {
        return log_id;
    }

    public ResultPojo getResult() {
        return result;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCached(String cached) {
        this.cached = cached;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setResult(ResultPojo result) {
        this.result = result;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 类的介绍：获取的结果
     */
    public static class ResultPojo implements Serializable {
        /**
         * Null by default, not an empty list; the setter keeps the caller's list reference.
         */
        private List<LaBaiduFacePojo> user_list = null;

        public List<LaBaiduFacePojo> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<LaBaiduFacePojo> user_list) {
            this.user_list = user_list;
        }
    }
}
