/*
 * Serializable holder for one face-library user entry, pairing a group id with a user info string;
 * both start as empty strings, so getters return non-null until a setter stores null.
 */
package com.project.zz_applibrary.pojo.baiduAi;

import java.io.Serializable;

/**
 * 类的介绍：百度人脸库用户
 */
public class LaBaiduFacePojo implements Serializable {
    // 用户所属的group_id
    private String group_id = "";
    // 用户信息
    private String user_info = "";

    public String getGroup_id() {
        return group_id;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
}
