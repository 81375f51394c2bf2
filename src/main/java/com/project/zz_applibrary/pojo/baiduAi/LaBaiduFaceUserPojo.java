/*
 * Serializable holder for one matched user: group id, user id and user info as strings that start
 * empty, and a float score.
 */
package com.project.zz_applibrary.pojo.baiduAi;

import java.io.Serializable;

/**
 * 类的介绍：百度人脸用户信息
 */
public class LaBaiduFaceUserPojo implements Serializable {
    // 用户所属的group_id
    private String group_id = "";
    // 用户user_id
    private String user_id = "";
    // 用户信息
    private String user_info = "";
    // 用户分数
    private float score = 0;

    public String getGroup_id() {
        return group_id;
    }

    /**
     * Returns 0 when no score was set, which cannot be told apart from a real score of zero.
     */
    public float getScore() {
        return score;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
}
