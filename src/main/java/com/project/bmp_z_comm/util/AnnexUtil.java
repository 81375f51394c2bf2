/*
 * Reports whether a list of attachment records holds at least one entry whose file is usable
 * locally or over the network.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.pojo.LaFilePojo;

import java.util.List;

/**
 * 附件工具类
 */
public class AnnexUtil {

    /**
     * 判断附件是否有效 网络或本地图片是否有效, 新上传的图片
     *
     * @param imgList 图片地址列表
     * @return 是否有效
     */
    public static final boolean isAnnexValid(List<LaFilePojo> imgList) {
        if (imgList != null && !imgList.isEmpty()) {
            for (LaFilePojo imgFilePojo : imgList) {
                // Null entries are skipped, and the first passing entry returns true; a null or
                // empty list, or one with no passing entry, yields false.
                if (imgFilePojo != null && (imgFilePojo.isFileLocalValid() || imgFilePojo.isFileNetValid())) {
                    return true;
                }
            }
        }
        return false;
    }

}
