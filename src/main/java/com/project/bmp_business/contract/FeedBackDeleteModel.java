/*
 * Declares one feedback delete call, with every argument carried in the parameter map and a raw
 * result.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface FeedBackDeleteModel extends IModel {
    Observable<AL_NormalPojoResult> deleteFeedBackData(Map<String, String> map);
}
