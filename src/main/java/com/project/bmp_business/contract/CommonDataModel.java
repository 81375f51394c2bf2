/*
 * Gathers the shared calls used around sign-in and start-up. There are three login routes, each
 * taking a prebuilt RequestBody and returning an AL_LoginBean. It also covers menu, tenant, grid,
 * child-account and identity lookups, and profile and password edits. The reference loads (achieve
 * type, getLuaTenantData tree, dictionary, table versions and region tree) return Flowable. All
 * other calls return Observable, so callers must use the matching RxJava type when they chain or
 * merge results.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.LaAccountPojo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Five calls take a parameter map, four take a RequestBody, three take a single String, and the
 * rest take nothing.
 */
public interface CommonDataModel extends IModel {
    /**
     * Takes no parameters. Its payload is a bare String, not a parsed bean.
     */
    Flowable<AL_NormalPojoResult<String>> getAchieveType();

    // 通过用户名、密码登录
    Observable<AL_NormalPojoResult<AL_LoginBean>> loginByPassWord(RequestBody json);

    // 微信SDK登录
    Observable<AL_NormalPojoResult<AL_LoginBean>> loginByWx(RequestBody json);

    /**
     * The third login route. Like the other two it takes a ready-made RequestBody, so callers
     * build the body themselves.
     */
    Observable<AL_NormalPojoResult<AL_LoginBean>> loginByUserId(RequestBody json);

    // 获取菜单功能列表
    Observable<AL_NormalPojoResult<List<LaMenuRolePojo>>> getMenuList(String platformAlias);

    // 通过供销社id获取供销社信息
    Observable<AL_NormalPojoResult<AL_TenantPojo>> getTenantInfo(String id);

    // 获取lua供销社树形结构
    Flowable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTenantData(Map<String, String> params);


    // 获取用户网格列表
    Observable<AL_NormalPojoResult<List<LaTenantGridPojo>>> getTenantGridList(String accountId);

    // 提交用户个人信息编辑
    Observable<AL_NormalPojoResult> submitUserInfoEdit(RequestBody json);

    // 提交用户修改密码
    Observable<AL_NormalPojoResult> submitUserPasswordEdit(RequestBody json);

    // 请求基础字典数据
    Flowable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getDictData(Map<String, String> param);

    // 请求基础数据版本信息
    Flowable<AL_NormalPojoResult<List<AL_BasicDataTableVersionPojo>>> getBasicDataVersions(Map<String, String> param);

    // 获取区划信息
    Flowable<AL_NormalPojoResult<List<AL_RegionPojo>>> getRegionTree(Map<String, String> param);

    // 获取身份下的子帐号列表
    Observable<AL_NormalPojoResult<List<LaAccountPojo>>> getChildAccountList();

    // 获取所有身份列表
    Observable<AL_NormalPojoResult<List<AL_IdentityPojo>>> getIdentityList();

}
