/*
 * Activity-scoped model for account data and shared reference data, forwarded to AL_Service or
 * ApiServiceComm. Three login calls (password, loginByWx and user id) each take a ready request
 * body and return an AL_LoginBean result. Reference data comes back as Flowable: data-table
 * versions, Lua tenant data, the region tree, dictionary data and achieve type. Login, account,
 * identity, menu and tenant calls return Observable, so callers must subscribe to the two groups
 * with the matching RxJava types.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CommonDataModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.LaAccountPojo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserModel extends BaseModel implements CommonDataModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    @Override
    public Flowable<AL_NormalPojoResult<List<AL_BasicDataTableVersionPojo>>> getBasicDataVersions(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getBasicDataVersion(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaAccountPojo>>> getChildAccountList() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getChildAccountList();
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>> getIdentityList() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getIdentityList();
    }

    @Override
    public Flowable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTenantData(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getLuaTenantData(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaMenuRolePojo>>> getMenuList(String accountId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getMenuList(accountId);
    }

    @Override
    public Flowable<AL_NormalPojoResult<List<AL_RegionPojo>>> getRegionTree(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getRegionTree(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaTenantGridPojo>>> getTenantGridList(String paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getTenantGridList(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_TenantPojo>> getTenantInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getTenantInfo(id);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_LoginBean>> loginByPassWord(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .loginByPassWord(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_LoginBean>> loginByWx(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .loginByWx(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_LoginBean>> loginByUserId(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .loginByUserId(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitUserInfoEdit(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .submitUserInfoEdit(params);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitUserPasswordEdit(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .submitUserPasswordEdit(params);
    }

    @Override
    public Flowable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getDictData(Map<String, String> paramsMap) {
        // paramsMap is forwarded as it is, as in the other Flowable calls.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getDictData(paramsMap)
                ;
    }

    @Override
    public Flowable<AL_NormalPojoResult<String>> getAchieveType() {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getAchieveType();
    }
}
