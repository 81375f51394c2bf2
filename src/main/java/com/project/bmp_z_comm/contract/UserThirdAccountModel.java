/*
 * Model contract for third-party accounts that lists a user's accounts by user id and queries a
 * binding through a query map, the latter returning an untyped result.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserThirdAccountModel extends IModel {
    /**
     * 获取用户第三方账号信息
     */
    Observable<AL_NormalPojoResult<List<LaUserThirdAccountPojo>>> getUserThirdAccountList(String userId);

    /**
     * 第三方账号绑定查询
     */
    Observable<AL_NormalPojoResult> queryThirdAccountBind(Map<String, String> query);
}
