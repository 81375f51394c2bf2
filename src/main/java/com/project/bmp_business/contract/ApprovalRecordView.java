/*
 * A view contract for an approval record list. It receives the records and the state of its
 * refresh control.
 */
package com.project.bmp_business.contract;

import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface ApprovalRecordView extends BL_View {

    // 展示审核记录列表
    void showApprovalRecords(List<AL_ApprovalRecordListPojo> ApprovalList);

    /**
     * The first flag turns refreshing on or off; the second shows or stops the busy state.
     */
    void setListRefreshState(boolean isEnable, boolean isRefreshing);
}
