/*
 * Declares a feedback read by id and a save from a serialized RequestBody. The read emits a full
 * AL_FeedBackPojo, and the save emits only a String payload.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FeedBackModel extends IModel {
    Observable<AL_NormalPojoResult<AL_FeedBackPojo>> getFeedBackData(String id);

    Observable<AL_NormalPojoResult<String>> saveFeedBackData(RequestBody requestBody);
}
