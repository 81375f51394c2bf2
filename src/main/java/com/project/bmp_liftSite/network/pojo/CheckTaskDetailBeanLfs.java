package com.project.bmp_liftSite.network.pojo;

import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;

/**
 * 自检任务详情
 */
public class CheckTaskDetailBeanLfs extends AL_CheckTaskDetailBean {
}
