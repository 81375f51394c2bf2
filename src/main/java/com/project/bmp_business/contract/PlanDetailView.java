/*
 * View callbacks for a plan detail page: a caller pushes apply-form, task and identity lists, sets
 * the refresh and load-more states, and signals when plan loading completes.
 */
package com.project.bmp_business.contract;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

/**
 * Shares showApplyFormList, refreshWorkPlan, showCheckTaskList, showIdentityList and
 * refreshPlanLoadState with CheckAssignView, so both pages can be driven the same way through
 * those methods.
 */
public interface PlanDetailView extends BL_View {
    void onPlanLoadComplete();

    void setRefreshAndLoadMore(boolean refresh, boolean loadMore);

    void showApplyFormList(List<AL_ApplyFormListBean> list);

    /**
     * Redraws the department filter and the week schedule; refreshPlanLoadState redraws the plan
     * load state.
     */
    void refreshWorkPlan();

    void showCheckTaskList(List<AL_CheckPlanPojo> list);

    void showIdentityList(List<AL_IdentityPojo> list);

    void refreshPlanLoadState();
}
