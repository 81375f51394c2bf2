/*
 * Holds the face-service access token in a field named access_token, which is empty by default and
 * has a getter and a setter.
 */
package com.project.zz_applibrary.pojo.baiduAi;

import java.io.Serializable;

/**
 * 类的介绍：百度人脸服务授权令牌
 */
public class LaBaiduFaceTokenPojo implements Serializable {
    private String access_token = "";// 授权令牌

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
