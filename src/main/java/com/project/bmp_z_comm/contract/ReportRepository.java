package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

/**
 * 报告
 */
public interface ReportRepository extends IModel {

}
