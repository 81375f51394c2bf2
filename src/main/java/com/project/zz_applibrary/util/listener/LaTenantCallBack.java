package com.project.zz_applibrary.util.listener;

/**
 * The interface La tenant call back.
 */
public interface LaTenantCallBack {
    /**
     * Gets target tenant id.
     *
     * @return the target tenant id
     */
    String getTargetTenantId();
}
