/*
 * A model contract for notices and credentials. It fetches the user's published notices, marks one
 * read by id, lists positions that are expiring, and asks for invoice-apply permission.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_applibrary.pojo.LaUserCredentialPojo;

import io.reactivex.Observable;

import java.util.List;

public interface SystemInfoModel extends IModel {
    // 获取本人发布通知
    Observable<AL_NormalPojoResult<List<LaPublishInformPojo>>> getSystemPublishInfo();

    // 本人已阅读
    Observable<AL_NormalPojoResult> readSystemPublishInfo(String id);

    // 用户岗位到期
    Observable<AL_NormalPojoResult<List<LaUserCredentialPojo>>> getUserPositionExpire();

    /**
     * The payload is a Boolean; the call takes no parameters.
     */
    Observable<AL_NormalPojoResult<Boolean>> getInvoiceApplyPermission();

}
