/*
 * Holds the image address of a toolbox QR code, empty until filled in.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 工具箱系统二维码
 */
public class AL_ToolNumQrcodePojo implements Serializable {
    private String imageUrl = "";//二维码图片地址

    public String getImageUrl() {
        return imageUrl;
    }
}
