/*
 * Shared configuration constants: a page size plus the keys under which the app's key-value store
 * keeps session and login data, the chosen environment, hat pairing, video recording progress and
 * per-user settings. Keys are matched by value, so changing a string makes earlier stored data
 * unreachable.
 */
package com.project.zz_applibrary.common;

public class AL_Configure {

    public static final int AL_PAGE_SIZE = 10;

    public static final String  AL_SP_USERINFO          = "Harmonywisdom";
    public static final String  AL_SP_USERID            = "current_id";
    public static final String  AL_SP_PROTOCOL          = "current_protocol";
    public static final String  AL_SP_PASSWORD          = "current_password";
    public static final String  AL_SP_ACCOUNT           = "current_userId";
    public static final String  AL_SP_ACCESS_TOKEN      = "access_token";
    public static final String  AL_SP_REFRESH_TOKEN     = "refresh_token";
    /**
     * LaConfig.getEnvCode reads and LaConfig.saveEnvCode writes the selected environment code
     * under this key.
     */
    public static final String  AL_SP_ENV_CODE          = "env_code";
    public static final String  AL_SP_HAT_MAC           = "hat_mac";
    public static final String  AL_SP_HAT_NAME          = "hat_name";

    public static final String AL_SP_INVOICE_APPLY  = "show_invoice_apply";
    /**
     * LaConfig.isCheckItemCombine reads this key and falls back to the tenant's setting when
     * nothing is stored.
     */
    public static final String AL_SP_IS_CHECK_ITEM_COMBINE          = "is_check_item_combine";

    public static final String  AL_SP_VIDEO_START_TIME  = "video_start_time";
    public static final String  AL_SP_VIDEO_CHECKLOG_ID = "video_checklog_id";
    public static final String  AL_SP_VIDEO_UUID        = "video_uuid";

    public static final String  AL_SP_ROOT_DEVICE_USE   = "root_device_use";

    public static final String AL_SP_HAS_SHOW_VIDEO_TIPS = "has_show_video_tips";

    // 安全帽日志删除设置
    public static final String AL_SP_HAT_CHECK_LOG_DELETE_SET   = "al_sp_hat_check_log_delete_set";
    //视频上传方式的设置
    public static final String AL_SP_FILE_SYNC_WITH_HAT_WAY      = "al_sp_file_sync_with_hat_way";
    public static final String AL_SP_ACHIEVE_TYPE                = "achieve_type";
}
