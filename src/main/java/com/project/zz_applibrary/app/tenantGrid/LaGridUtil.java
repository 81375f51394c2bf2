/*
 * Tells whether features are switched on for the signed-in user's tenant. Each method reads the
 * current tenant id from AL_UserUtil, looks up that tenant's grid entry under one key from
 * LaGridConstant, and reports true exactly when an entry comes back. Nothing is cached here, so
 * every call repeats both lookups and sees the latest tenant.
 */
package com.project.zz_applibrary.app.tenantGrid;

import com.project.zz_applibrary.app.tenantGrid.base.LaGridConstant;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaTenantGridUtil;

public class LaGridUtil {
    public static final boolean isWorkPlanOpen(){
        // Only presence matters: the returned object's contents are never read, so any non-null
        // entry counts as on.
        Object gridPojo = LaTenantGridUtil.getInstance().getTenantGridPojo(AL_UserUtil.getInstance().getTenantId(), LaGridConstant.GRID_WORK_PLAN);
        return gridPojo != null;
    }

    public static final boolean isApSPIRKChangeYes(){
        Object gridPojo = LaTenantGridUtil.getInstance().getTenantGridPojo(AL_UserUtil.getInstance().getTenantId(), LaGridConstant.GRID_SPlRK_CHANGE_YES);
        return gridPojo != null;
    }

    public static final boolean isAiMatchDevice(){
        Object gridPojo = LaTenantGridUtil.getInstance().getTenantGridPojo(AL_UserUtil.getInstance().getTenantId(), LaGridConstant.GRID_AI_MATCH_DEVICE);
        return gridPojo != null;
    }

    public static final boolean isVerifyCanCheck(){
        Object gridPojo = LaTenantGridUtil.getInstance().getTenantGridPojo(AL_UserUtil.getInstance().getTenantId(), LaGridConstant.GRID_VERIFY_CAN_CHECK);
        return gridPojo != null;
    }

    // 是否禁止上传视频
    @SuppressWarnings("all")
    public static final boolean isVideoUploadForbid(){
        // Here a true result means video upload is forbidden, so callers block uploading when the
        // entry exists rather than enabling a feature.
        Object gridPojo = LaTenantGridUtil.getInstance().getTenantGridPojo(AL_UserUtil.getInstance().getTenantId(), LaGridConstant.GRID_FORBID_VIDEO_UPLOAD);
        return gridPojo != null;
    }
}
