/*
 * Declares a paged feedback query: the parameter map goes in, and an AL_NormalListResult of
 * AL_FeedBackPojo comes back inside AL_NormalPojoResult.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import io.reactivex.Observable;

import java.util.Map;

public interface FeedBackListModel2 extends IModel {
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_FeedBackPojo>>> getFeedBackList(Map<String, String> map);
}
