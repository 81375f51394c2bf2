/*
 * A model contract for the profile. It fetches the user, uploads a file, and submits an edit.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

public interface UserInfoModel extends IModel {
    // 获取用户信息
    Observable<AL_NormalPojoResult<AL_UserPojo>> getUserInfo();

    // 上传文件
    Observable<AL_NormalPojoResult<LaAttachmentPojo>> doFileUploadWithResult(
            @PartMap Map<String, RequestBody> params
    );

    // 提交个人信息编辑
    Observable<AL_NormalPojoResult> submitUserInfoEdit(RequestBody json);

}
