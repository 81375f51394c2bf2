/*
 * Key strings for per-tenant grid entries; LaGridUtil passes each value with the tenant id, so a
 * value must match the key the tenant's entry is stored under.
 */
package com.project.zz_applibrary.app.tenantGrid.base;

public class LaGridConstant {

    public final static String GRID_WORK_PLAN = "WORK_PLAN";

    // 审批结果 不合格是否可以改为合格
    public final static String GRID_SPlRK_CHANGE_YES = "EVALUATION_RESULTS";

    // 设备信息是否智能录入
    public final static String GRID_AI_MATCH_DEVICE = "EQUIPMENT_INFORMATION_AI_ENTRY";

    // 安全员、机构负责人审核时, 是否可以选择未检
    public final static String GRID_VERIFY_CAN_CHECK = "VERIFY_CAN_CHECK";

    // 是否禁止上传视频
    public final static String GRID_FORBID_VIDEO_UPLOAD = "FORBID_VIDEO_UPLOAD";
}
