package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaSalaryPojo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *     desc   : 获取薪资数据模型
 * </pre>
 */
public interface SalaryModel extends IModel {

    /**
     * 获取薪资列表数据
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaSalaryPojo>>> getSalaryInfo(Map<String, String> map);

}
