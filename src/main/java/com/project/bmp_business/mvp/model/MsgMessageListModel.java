/*
 * Provides the message list screen with a paged message list and a way to mark one message as
 * read. Both go through the AL_Service Retrofit interface taken from the repository manager, with
 * arguments forwarded unchanged and the Observable returned.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.MessageModel;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MsgMessageListModel
        extends BaseModel
        implements MessageModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MsgMessageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_MsgListPojo>>> getMsgListData(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getMsgListData(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateMsgHasRead(String id) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).updateMsgHasRead(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
