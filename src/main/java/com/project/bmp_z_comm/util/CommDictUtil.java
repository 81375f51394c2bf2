/*
 * Builds the selectable entries of one dictionary code at level "2", read through AL_DictDataUtil
 * with the application context. Null entries and the entry whose dictKey is 1 are dropped. A new
 * list is always returned, empty when the lookup gives null or nothing.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用字典数据 工具类
 */
public class CommDictUtil {

    /**
     * 通用查询 - 唯一码绑定字典(二级)的有效选择项
     *
     * @return
     */
    public static final List<AL_DictDataPojo> getBwlUniqueNoBandDictChooseList() {
        // 结果数据
        List<AL_DictDataPojo> result = new ArrayList<>();
        // 控制数据
        List<AL_DictDataPojo> uniqueBandList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(BL_Application.getApplication().getApplicationContext(), "bwl_unique_num_band", "2");
        // 循环处理
        if (uniqueBandList != null && !uniqueBandList.isEmpty()) {
            // Keeps the order the dictionary lookup returned.
            for (AL_DictDataPojo pBand : uniqueBandList) {
                // Null entries are skipped so getDictKey below cannot throw.
                if (pBand == null) continue;
                // 字典key为1的不算
                if (pBand.getDictKey() == 1) continue;
                // 暂放
                result.add(pBand);
            }
        }
        // Never null; callers can iterate it without a check.
        return result;
    }

}
