package com.project.zz_baselibrary.common.extend;

/**
 * Contract for a view with expanded and collapsed states; changeExpand sets the state that
 * isExpand reports.
 */
public interface LbFold {
    /**
     * 是否已展开
     * @return
     */
    boolean isExpand();

    /**
     * 变更展开状态
     * @param isExpand
     */
    void changeExpand(boolean isExpand);
}
