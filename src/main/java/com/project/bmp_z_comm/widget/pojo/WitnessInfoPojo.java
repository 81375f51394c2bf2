package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 见证信息弹窗的选择结果:所点见证信息的附件列表及所点附件的下标
 */
public class WitnessInfoPojo implements Serializable {
    private List<LaFilePojo> annexList = new ArrayList<>(); // 附件
    private int operateIndex = 0; // 所点附件下标

    /**
     * Takes the annexes of the witness entry at groupPosition; childPosition is the tapped annex.
     * An out-of-range group leaves the list empty.
     */
    public WitnessInfoPojo reInitData(List<LaReportWitnessInfoPojo> witnessInfoList, int groupPosition, int childPosition) {
        annexList = new ArrayList<>();
        if (witnessInfoList != null && groupPosition >= 0 && groupPosition < witnessInfoList.size()
                && witnessInfoList.get(groupPosition) != null) {
            annexList.addAll(witnessInfoList.get(groupPosition).getAnnexList());
        }
        operateIndex = childPosition;
        return this;
    }

    public List<LaFilePojo> getAnnexList() {
        return annexList;
    }

    public int getOperateIndex() {
        return operateIndex;
    }
}
