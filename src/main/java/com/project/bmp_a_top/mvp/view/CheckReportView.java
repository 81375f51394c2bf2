/*
 * Defines the view contract a check-report screen implements: refresh, row removal by index,
 * approval records, load completion, and the current selection map.
 */
package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;
import java.util.Map;

public interface CheckReportView extends BL_View {

    void refreshData();

    void removeReport(int position);

    void showApprovalRecords(List<AL_ApprovalRecordListPojo> list);

    void finishLoad(boolean success, boolean hasMore);

    Map<String, AL_CheckReportListPojo> getChooseMap();
}
