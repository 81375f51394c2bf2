/*
 * Model contract for an apply form detail page: query a form's detail from a URL plus an item URL,
 * and remove a device from the form.
 */
package com.project.bmp_liftSite.data;

import com.jess.arms.mvp.IModel;
import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

public interface ApplyFormDetailModel2 extends IModel {
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanLfs>> queryApplyFormDetail(String url, String itemUrl);

    Observable<AL_NormalPojoResult> removeApplyFormDevice(Object o);
}
