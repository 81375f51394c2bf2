/*
 * Wraps tenant switching for group tenants. getGroupTenantList fetches the subordinate tenants
 * over the network and reports them through one of two callbacks. initTenantHeaders turns a chosen
 * tenant id into a request header, and initTenantId turns it into the tenant id actually used.
 * Both fall back to the signed-in user's own tenant when the id is invalid or the current tenant
 * is not a group tenant. All three read the shared tenant and user singletons.
 */
package com.project.bmp_z_comm.util;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: 租户相关工具类
 */
public class CommTenantUtil {

    /**
     * 获取当前集团租户的下属租户列表
     * （注意：子租户不能再请求，必须要在集团租户下才能拉取到列表）
     */
    public static final void getGroupTenantList(final BL_Consumer<List<AL_TenantPojo>> callGroup, final BL_Consumer<Throwable> callFail){
        // Checked before any request is built, so a non-group tenant gets an immediate failure
        // callback and no network call is made.
        if (!AL_TenantUtil.getInstance().isGroupTenant()) {
            if(callFail != null){
                callFail.onAccept(new Throwable("当前租户不是集团租户,无法获取下属租户列表"));
            }
            return;
        }
        //请求下属租户列表
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .getGroupTenantList(new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojoResult -> {
                    if(pojoResult != null && pojoResult.isSuccess()) {
                        // A successful response with a null or empty list still goes to callFail,
                        // so callGroup only ever receives a non-empty list.
                        if(pojoResult.getData() != null && !pojoResult.getData().isEmpty()){
                            if(callGroup != null){
                                callGroup.onAccept(pojoResult.getData());
                            }
                            return;
                        }
                        if(callFail != null){
                            callFail.onAccept(new Throwable("未获取到相关数据!"));
                        }
                        return;
                    }
                    if(callFail != null){
                        // Uses the server's message when it is a valid string, otherwise the
                        // generic load-error resource text.
                        callFail.onAccept(new Throwable(pojoResult != null && BL_StringUtil.isValidString(pojoResult.getMsg())
                                ? pojoResult.getMsg()
                                : BL_StringUtil.getResString(R.string.bl_error_getdata)));
                    }
                }, throwable -> {
                    if(callFail != null){
                        callFail.onAccept(throwable);
                    }
                });
    }

    /**
     * 初始化所选租户的请求头(集团租户下选择其他租户时使用)
     */
    public static final Map<String, String> initTenantHeaders(final String tenantId){
        final Map<String, String> myHeaders = new HashMap<>();
        if(!BL_StringUtil.isValidString(tenantId)){// 无效值
            return myHeaders;
        }
        if (!AL_TenantUtil.getInstance().isGroupTenant()) {// 非集团租户
            return myHeaders;
        }
        // Choosing the user's own tenant adds no header. For example, with own id "5", passing "5"
        // returns an empty map while "7" yields chosen-tenant-id=7.
        if(tenantId.equals(AL_UserUtil.getInstance().getTenantId())){
            return myHeaders;
        }
        myHeaders.put("chosen-tenant-id",tenantId);
        return myHeaders;
    }

    /**
     * 获取实际使用的租户id(非集团租户或传入无效值时使用当前用户的租户id)
     */
    public static final String initTenantId(final String tenantId){
        if(!BL_StringUtil.isValidString(tenantId)){// 无效值
            return AL_UserUtil.getInstance().getTenantId();
        }
        if (!AL_TenantUtil.getInstance().isGroupTenant()) {// 非集团租户
            return AL_UserUtil.getInstance().getTenantId();
        }
        // Unlike initTenantHeaders, an id equal to the user's own tenant id is returned unchanged
        // here.
        return tenantId;
    }
}
