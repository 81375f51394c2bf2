/*
 * Model contract for the client list: one call that takes request parameters and returns an
 * Observable wrapping a list result of AL_ClientPojo records.
 */
package com.project.bmp_maintain.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientListModel2 extends IModel {

    // 获取甲方单位列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> getClientList(Map<String, String> params);
}
