/*
 * Declares the model side of an apply-form flow. Each call returns an RxJava Observable of
 * AL_NormalPojoResult. Only the detail lookup types its payload, as ApplyFormDetailBean; the
 * others leave the result raw.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ApplyFormModel2 extends IModel {

    // 请求申请记录列表
    Observable<AL_NormalPojoResult> queryApplyRecords(Map<String, String> params);

    // 根据申请单ID获取详情
    Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String id);

    // 提交申请
    Observable<AL_NormalPojoResult> submitApplyForm(Object body);

    // 保存申请
    Observable<AL_NormalPojoResult> saveApplyForm(Map<String, String> param, Map<String, String> pic);

    // 取消申请
    Observable<AL_NormalPojoResult> cancelApply(Object body);
}
