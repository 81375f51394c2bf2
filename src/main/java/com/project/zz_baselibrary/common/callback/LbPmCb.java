package com.project.zz_baselibrary.common.callback;

/**
 * 描述 权限检查回调
 */

public interface LbPmCb {
    /**
     * 权限检测完成回调
     *
     * @param code 1检测通过允许操作,0不允许操作
     */
    public void onAccept(int code);
}
