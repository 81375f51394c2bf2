/*
 * Holds the option list for a choice-type extra input item, on top of the fields it inherits from
 * ExtraInputPojo.
 */
package com.project.bmp_z_comm.adapter.extraInput;

import com.project.zz_applibrary.pojo.AL_ChooseListPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选/多选类型的额外录入项:选项列表;选中值以"、"连接存于 contentStr
 */
public class ExtraInputRadioPojo extends ExtraInputPojo {
    private List<AL_ChooseListPojo> dataList = new ArrayList<>(); // 选项

    public ExtraInputRadioPojo() {
    }

    public List<AL_ChooseListPojo> getDataList() {
        return dataList;
    }

    /**
     * Keeps the given reference as is, so passing null makes getDataList return null.
     */
    public void setDataList(List<AL_ChooseListPojo> dataList) {
        this.dataList = dataList;
    }
}
