/*
 * Declares the apply-form model operations as RxJava Observables of AL_NormalPojoResult, typed by
 * payload where a result is expected (a detail bean, report templates, dictionary data) and left
 * raw for the submit, save, status and update calls.
 */
package com.project.bmp_liftNormal.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ApplyFormApi extends IModel {
    Observable<AL_NormalPojoResult> submitApplyForm(Map<String, String> param);

    Observable<AL_NormalPojoResult> saveApplyForm(Object param);

    Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String applyFormId);

    Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> param);

    Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getTemplateSceneList(String type);

    /**
     * Takes header values and body fields as two separate maps, unlike the other calls here.
     */
    Observable<AL_NormalPojoResult> updateApplyFormStatus(Map<String, String> headers,Map<String,String> bodyMap);

    Observable<AL_NormalPojoResult> updateApplyForm(Object param);
}
