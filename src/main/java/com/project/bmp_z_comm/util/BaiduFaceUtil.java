/*
 * Wraps the Baidu face API and the app's own password, WeChat and user-info endpoints in RxJava
 * Observable chains for face registration, face lookup, face login and account binding. Every
 * Baidu call first goes through getTokenRequest, which stores the access token in an instance
 * field after the first success, so the single object from getInstance reuses it. The tenant id
 * picks the face group: a tenant in the dedicated list gets its own group, other tenants share the
 * public group, and a blank tenant searches all groups. The binding flows chain password login, an
 * existence check, the Baidu add and a server update in that order, and any failed step emits an
 * error so later requests are never sent.
 */
package com.project.bmp_z_comm.util;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.exception.FaceAuthException;
import com.project.bmp_z_comm.exception.LoginException;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.FaceBindPojo;
import com.project.bmp_z_comm.pojo.WxBindPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.pojo.baiduAi.LaBaiduFaceUserPojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 百度人脸提供的相关工具类
 */
public class BaiduFaceUtil {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that reads a
     * non-null value also sees a fully built object.
     */
    private static volatile BaiduFaceUtil instance = null;

    /**
     * Private so that getInstance is the only way to create an object, which keeps the faceToken
     * cache shared by all callers.
     */
    private BaiduFaceUtil(){
    }

    /**
     * The first null check avoids locking once the object exists. The second check inside the lock
     * stops two threads that both saw null from each creating an object.
     */
    public static BaiduFaceUtil getInstance(){
        if(instance == null){
            synchronized (BaiduFaceUtil.class) {
                if (instance == null) {
                    instance = new BaiduFaceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * URL_FACE_SEARCH is used by the existence check, which lists the users of a group.
     * URL_FACE_AUTH is used by getFaceAuthRequest to search groups for a matching face.
     */
    private static final String URL_GET_TOKEN = "https://aip.baidubce.com/oauth/2.0/token";
    private static final String URL_FACE_ADD = "https://aip.baidubce.com/rest/2.0/face/v3/faceset/user/add";
    private static final String URL_FACE_SEARCH = "https://aip.baidubce.com/rest/2.0/face/v3/faceset/user/get";
    private static final String URL_FACE_AUTH = "https://aip.baidubce.com/rest/2.0/face/v3/search";

    //公共分组:不在专有分组中的租户注册的人脸
    private static final String GROUP_ID_LIST_OTHER = "000000";
    //专有分组:分组id即租户id
    private static final String[] GROUP_ID_LIST_UNIQUE = {
            "329315",
    };

    //分组-添加-计算得到的分组id
    private static final String initGroupIdAdd(String tenantId){
        // Example: tenant "329315" returns "329315". Any other tenant, including blank or null,
        // returns "000000", because isTenantInGroupUnique returns false for blank input.
        if(isTenantInGroupUnique(tenantId)){
            return tenantId;
        } else {
            return GROUP_ID_LIST_OTHER;
        }
    }

    //分组-获取-计算得到的分组id
    private static final String initGroupIdListInfo(String tenantId)
    {
        // A blank tenant gives a comma-joined list with the public group first, then each
        // non-blank dedicated id. With the current array this is "000000,329315", so the search
        // covers every group.
        if(LbStrUtil.isBlank(tenantId)){
            StringBuilder groudSb = new StringBuilder();
            groudSb.append( GROUP_ID_LIST_OTHER ); //公共分组-先添加
            for(String gId : GROUP_ID_LIST_UNIQUE ){
                if(!LbStrUtil.isBlank(gId)){
                    groudSb.append("," + gId ); //专有分组-添加 唯一的分组id
                }
            }
            return groudSb.toString();
        } else {
            // A non-blank tenant resolves to the same single group that initGroupIdAdd picks, so
            // lookups and searches hit the group where that tenant's faces were added.
            if(isTenantInGroupUnique(tenantId)){//专有分组
                return tenantId;
            } else {//公共分组
                return GROUP_ID_LIST_OTHER;
            }
        }
    }

    //判断一个租户ID 是否在 专有分组里
    private static final boolean isTenantInGroupUnique(String tenantId){
        // Blank input returns false before the loop. The loop skips blank entries and needs an
        // exact equals match.
        if(LbStrUtil.isBlank(tenantId)){
            return false;
        } else {
            for(String gId : GROUP_ID_LIST_UNIQUE){
                if(!LbStrUtil.isBlank(gId) && gId.equals(tenantId)){
                    return true;
                }
            }
            return false;
        }
    }

    //百度人脸授权token缓存
    private String faceToken = "";

    /**
     * Checks an account and password against the app server and emits the matching user. The bind
     * flows use it to find the account's user id and tenant.
     */
    public Observable<AL_UserPojo> getAccountPwdAuthRequest(String account, String pwd){
        // Bad input is returned as an error Observable rather than thrown, so subscribers always
        // get it in onError.
        if(LbStrUtil.isBlank(account)){
            return Observable.error( new Throwable("账号为空") );
        }
        if(LbStrUtil.isBlank(pwd)){
            return Observable.error( new Throwable("密码为空") );
        }
        //账号密码认证
        Map<String, String> userBasicInfo = new HashMap<>();
        // Account and password are trimmed before sending, so surrounding spaces typed by the user
        // do not cause a failed login.
        userBasicInfo.put("account", LbStrUtil.toValidStr(account.trim()));
        userBasicInfo.put("password", LbStrUtil.toValidStr(pwd.trim()));
        userBasicInfo.put("grantType", "password");
        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(AL_Service.class)
                .authByPwd("true", BL_NetUtil.mapToFormBody(userBasicInfo))
                .flatMap(result -> { //获取用户ID
                    // A result counts as valid only with the success flag, data, a userId above 0
                    // and a non-blank tenantId. Callers depend on the tenantId to pick face
                    // groups.
                    boolean isValid = result != null && result.isSuccess() && result.getData() != null && result.getData().getUserId() > 0 && LbStrUtil.isNotBlank(result.getData().getTenantId());
                    if(!isValid){
                        return Observable.error( new Throwable("获取用户信息失败") );
                    } else {
                        return Observable.just(new AL_UserPojo().init(result.getData()));
                    }
                });
    }
    
    /**
     * 百度人脸-添加-提交
     * @param headImgStr 人脸照片(BASE64)
     * @return 百度人脸face_token
     */
    public Observable<String> getBaiduFaceAddRequest(String headImgStr, String tenantId, String userId){
        // tenantId is not checked here. A blank value falls back to the public group through
        // initGroupIdAdd.
        if(LbStrUtil.isBlank(headImgStr)){
            return Observable.error( new Throwable("无效的人脸照片") );
        }
        if(LbStrUtil.isBlank(userId)){
            return Observable.error( new Throwable("用户ID为空") );
        }
        //获取令牌
        return getTokenRequest()
                //添加人脸
                .flatMap(pojoToken -> {
                    // Rejects a blank token before any face request is sent. getTokenRequest
                    // itself already errors when the token response has no access token.
                    if(LbStrUtil.isBlank(pojoToken)){
                        return Observable.error( new Throwable("授权获取失败") );
                    }

                    Map<String, String> faceInfoParam = new HashMap<>();
                    faceInfoParam.put("image", headImgStr);
                    faceInfoParam.put("user_id", userId);
                    faceInfoParam.put("image_type", "BASE64");
                    // The group is chosen by the same rule the existence check and search use, so
                    // the new face can be found again under this tenant.
                    faceInfoParam.put("group_id", initGroupIdAdd(tenantId));
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).baiduFaceAdd(URL_FACE_ADD, pojoToken, BL_NetUtil.mapToFormBody(faceInfoParam));
                })
                //返回face_token
                .flatMap(pojoResult -> {
                    // Success is judged only by a non-blank face_token in the result. Otherwise
                    // Baidu's error_msg is passed on when present, or a generic message is used.
                    boolean isValid = pojoResult != null && pojoResult.getResult() != null && LbStrUtil.isNotBlank(pojoResult.getResult().getFace_token());
                    if(isValid){
                        return Observable.just( pojoResult.getResult().getFace_token() );
                    } else {
                        return Observable.error( new Throwable(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getError_msg()) ? pojoResult.getError_msg() : "人脸录入失败") );
                    }
                });
    }

    /**
     * 百度人脸-查询检测
     * @param userId
     * @return 人脸是否已存在
     */
    public Observable<Boolean> getBaiduFaceExistRequest(String userId){
        // The public overload takes the tenant from the user stored in AL_UserUtil. The bind flows
        // call the private overload with the tenant returned by password login instead.
        return getBaiduFaceExistRequest(userId, AL_UserUtil.getInstance().getTenantId());
    }

    private Observable<Boolean> getBaiduFaceExistRequest(String userId, String tenantId){
        if(LbStrUtil.isBlank(userId)){
            return Observable.error( new Throwable("用户ID为空") );
        }
        //获取令牌
        return getTokenRequest()
                //查询人脸
                .flatMap(pojoToken -> {
                    if(LbStrUtil.isBlank(pojoToken)){
                        return Observable.error( new Throwable("授权获取失败") );
                    }

                    Map<String, String> faceInfoParam = new HashMap<>();
                    faceInfoParam.put("user_id", userId);
                    faceInfoParam.put("group_id", initGroupIdListInfo(tenantId));
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).baiduFaceSearch(URL_FACE_SEARCH, pojoToken, BL_NetUtil.mapToFormBody(faceInfoParam));
                })
                //判断是否存在
                .flatMap(pojoResult -> {
                    // A null response has no error code. Otherwise the code is converted with
                    // LbStrUtil.toValidStr before it is compared.
                    String errorCode = pojoResult == null ? "" : LbStrUtil.toValidStr(pojoResult.getError_code());
                    // An empty code, "0" and "223103" all let the result be read. Any other code
                    // ends the chain with Baidu's message. Example: a response with code "223103"
                    // and no result passes here and emits false.
                    if(pojoResult == null || (!errorCode.isEmpty() && !errorCode.equals("0") && !errorCode.equals("223103"))){
                        return Observable.error( new Throwable(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getError_msg()) ? pojoResult.getError_msg() : "人脸信息获取失败") );
                    }
                    // Emits true only when user_list is present and has at least one entry.
                    boolean isValid = pojoResult.getResult() != null && pojoResult.getResult().getUser_list() != null && pojoResult.getResult().getUser_list().size() > 0;
                    return Observable.just( isValid );
                });
    }

    /**
     * 百度人脸-认证
     * @param authAccount 认证账号
     * @return 用户id
     */
    public Observable<String> getFaceAuthRequest(String headImgStr, String tenantId, String tenantUserId, String authAccount){
        if(LbStrUtil.isBlank(headImgStr)){
            return Observable.error( new Throwable("人脸信息为空") );
        }
        //获取令牌
        return getTokenRequest()
                //搜索人脸
                .flatMap(pojoToken -> {
                    if(LbStrUtil.isBlank(pojoToken)){
                        return Observable.error( new Throwable("授权获取失败") );
                    }

                    Map<String, String> faceInfoParam = new HashMap<>();
                    faceInfoParam.put("image", headImgStr);
                    faceInfoParam.put("image_type", "BASE64");
                    // Baidu is asked for at most 5 candidates at threshold 80. The client applies
                    // the same 80 cutoff again to each returned score.
                    faceInfoParam.put("match_threshold", "80");
                    faceInfoParam.put("max_user_num", "5");
                    faceInfoParam.put("group_id_list", initGroupIdListInfo(tenantId));
                    if(LbStrUtil.isNotBlank(tenantUserId)){
                        faceInfoParam.put("user_id", tenantUserId );
                    }
                    return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).baiduFaceAuth(URL_FACE_AUTH, pojoToken, BL_NetUtil.mapToFormBody(faceInfoParam));
                })
                //根据匹配到的用户进行认证
                .flatMap(pojoResult -> {
                    // Error code "222207" becomes the same ERROR_CODE_USER_EMPTY exception as an
                    // empty match list, so callers handle every kind of no-match in one way.
                    if(pojoResult != null && LbStrUtil.toValidStr(pojoResult.getError_code()).equals("222207")){
                        return Observable.error( new FaceAuthException(FaceAuthException.ERROR_CODE_USER_EMPTY, "未匹配到人脸") );
                    }
                    boolean isValid = pojoResult != null && pojoResult.getResult() != null;
                    if(isValid){
                        if(pojoResult.getResult().getUser_list() != null && !pojoResult.getResult().getUser_list().isEmpty()){
                            // The Set removes duplicate ids, so a user that matches more than once
                            // is sent to the server only once.
                            Set<String> userIds = new HashSet<>();
                            for(LaBaiduFaceUserPojo user : pojoResult.getResult().getUser_list()){
                                // Keeps candidates scoring at least 80 that have a user id.
                                // Example: scores 92 and 79.5 keep only the first candidate.
                                if(user != null && !(user.getScore() < 80) && !LbStrUtil.isBlank( user.getUser_id() )){
                                    userIds.add( user.getUser_id() );
                                }
                            }
                            if(userIds.isEmpty()){
                                return Observable.error( new FaceAuthException(FaceAuthException.ERROR_CODE_USER_EMPTY, "未匹配到人脸") );
                            }

                            Map<String, String> userInfoParam = new HashMap<>();
                            // Ids are joined with commas in HashSet iteration order, which has no
                            // defined sequence.
                            userInfoParam.put("userIds", LbStrUtil.mergeStr(",", userIds) );
                            if(LbStrUtil.isNotBlank(authAccount)){
                                userInfoParam.put("authAccount", authAccount );
                            }
                            // Only the server decides which app user the face ids and the optional
                            // authAccount map to. Its reply is checked in the next step.
                            return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).userAuth(BL_NetUtil.mapToJsonBody( userInfoParam ));
                        } else {
                            return Observable.error( new FaceAuthException(FaceAuthException.ERROR_CODE_USER_EMPTY, "未匹配到人脸") );
                        }
                    } else {
                        // No result and no 222207 code gives a FaceAuthException with only a
                        // message and no error code.
                        return Observable.error( new FaceAuthException(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getError_msg()) ? pojoResult.getError_msg() : "人脸信息获取失败") );
                    }
                })
                .flatMap(pojoAuthResult -> {
                    // A successful reply with null data still fails as a no-match error. Otherwise
                    // the user id is turned into a string by concatenation.
                    boolean isValid = pojoAuthResult != null && pojoAuthResult.isSuccess();
                    if(isValid){
                        if(pojoAuthResult.getData() == null){
                            return Observable.error( new FaceAuthException(FaceAuthException.ERROR_CODE_USER_EMPTY, "未匹配到用户") );
                        } else {
                            return Observable.just( "" + pojoAuthResult.getData().getId() );
                        }
                    } else {
                        return Observable.error( new FaceAuthException(pojoAuthResult != null && LbStrUtil.isNotBlank(pojoAuthResult.getMsg()) ? pojoAuthResult.getMsg() : "用户认证失败") );
                    }
                });
    }

    /**
     * 微信用户认证
     * @param code
     * @return 用户id
     */
    public Observable<String> getWxAuthRequest(String code, String state, String authAccount){
        // code and state are both required and share one error message, so a caller cannot tell
        // which one was missing.
        if(LbStrUtil.isBlank(code)){
            return Observable.error( new Throwable("微信相关信息为空") );
        }
        if(LbStrUtil.isBlank(state)){
            return Observable.error( new Throwable("微信相关信息为空") );
        }
        //微信登录参数
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("code", code );
        jsonMap.put("state", state );
        if(LbStrUtil.isNotBlank(authAccount)){
            jsonMap.put("authAccount", authAccount );
        }
        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(AL_Service.class)
                .loginByWx(BL_NetUtil.mapToJsonBody( jsonMap ))
                .flatMap(pojo -> {
                    // Requires success, data and a userId above 0. The server message is dropped
                    // in favour of a fixed text.
                    boolean isValid = pojo != null && pojo.isSuccess() && pojo.getData() != null && pojo.getData().getUserId() > 0;
                    if(isValid){
                        return Observable.just( "" + pojo.getData().getUserId() );
                    } else {
                        return Observable.error( new Throwable("获取微信对应账号失败") );
                    }
                });
    }

    /**
     * 获取百度人脸服务-app-token
     * @return
     */
    public Observable<String> getTokenRequest(){
        // A cached token is returned without a network call.
        if(LbStrUtil.isNotBlank(faceToken)){//获取本地缓存令牌
            return Observable.just( faceToken );
        }

        //获取令牌
        Map<String, String> tokenParam = new HashMap<>();
        // Uses the OAuth client-credentials grant, sending the app's key pair as query parameters.
        tokenParam.put("grant_type", "client_credentials");
        tokenParam.put("client_id", "YOUR_BAIDU_API_KEY" );
        tokenParam.put("client_secret", "YOUR_BAIDU_SECRET_KEY" );
        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).getBaiduAccessToken(URL_GET_TOKEN, tokenParam)
                .flatMap(pojo -> {
                    boolean isValid = pojo != null && LbStrUtil.isNotBlank(pojo.getAccess_token());
                    if(isValid){
                        // The assignment inside just() stores the token for later calls while also
                        // emitting it.
                        return Observable.just( faceToken = pojo.getAccess_token() );
                    } else {
                        return Observable.error( new Throwable("授权获取失败") );
                    }
                });
    }

    /**
     * 微信号绑定
     * @param pojo
     * @param tenantUserId 已认证的用户id,非空时需与账号对应的用户一致
     * @return
     */
    public Observable<AL_LoginBean> getWxBindRequest(WxBindPojo pojo, String tenantUserId){
        // Requires the WeChat code and state, then the account and password, before any network
        // call is made.
        boolean isParamValid = pojo != null && !LbStrUtil.isBlank(pojo.getWxCode()) && !LbStrUtil.isBlank(pojo.getWxState());
        if(!isParamValid){
            return Observable.error( new LoginException("微信用户相关信息为空") );
        }
        if(LbStrUtil.isBlank(pojo.getAccount())){
            return Observable.error( new LoginException("请先录入账号") );
        }
        if(LbStrUtil.isBlank(pojo.getPwd())){
            return Observable.error( new LoginException("请先录入密码") );
        }
        return getAccountPwdAuthRequest(pojo.getAccount(), pojo.getPwd())
                .flatMap(pojoData -> {
                    boolean isValid = pojoData != null && pojoData.getId() > 0 && LbStrUtil.isNotBlank(pojoData.getTenantId());
                    if(!isValid){
                        return Observable.error( new LoginException("用户信息获取失败") );
                    } else {
                        //2.账号是否已绑定了人脸
                        if(LbStrUtil.isNotBlank(tenantUserId)){
                            if(tenantUserId.equals("" + pojoData.getId())){
                                return Observable.just(false);
                            } else {
                                return Observable.error( new LoginException("人脸认证未通过(信息不匹配)") );
                            }
                        } else {
                            // Without a tenantUserId, the account's tenant group is checked. An
                            // existing face emits true, which becomes ERROR_CODE_NEED_FACE_AUTH so
                            // the caller can ask for face login first.
                            return getBaiduFaceExistRequest( "" + pojoData.getId(), pojoData.getTenantId() );
                        }
                    }
                })
                .flatMap(isBinded -> {
                    if(isBinded){
                        return Observable.error( new LoginException(LoginException.ERROR_CODE_NEED_FACE_AUTH, "账号已绑定人脸,需先进行人脸认证") );
                    } else {
                        // The WeChat code and state are sent together with the account and
                        // password to loginByWx, along with the wxBind flag.
                        Map<String, String> jsonMap = new HashMap<>();
                        jsonMap.put("code", pojo.getWxCode());
                        jsonMap.put("state", pojo.getWxState());
                        jsonMap.put("wxBind", "0" );
                        jsonMap.put("account", pojo.getAccount() );
                        jsonMap.put("password", pojo.getPwd() );
                        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(AL_Service.class).loginByWx(BL_NetUtil.mapToJsonBody(jsonMap));
                    }
                })
                .flatMap(pojoResult -> {
                    // The login bean is emitted only when the reply is successful and has data.
                    // Otherwise the server message is used when present.
                    boolean isValid = pojoResult != null && pojoResult.isSuccess() && pojoResult.getData() != null;
                    if(isValid){
                        return Observable.just( pojoResult.getData() );
                    } else {
                        return Observable.error( new LoginException(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : "绑定失败") );
                    }
                });
    }

    /**
     * 人脸关联-或跟新
     * @param faceBindPojo
     * @param tenantUserId 已认证的用户id,非空时需与账号对应的用户一致
     * @return 用户id
     */
    public Observable<String> getFaceBindRequest(FaceBindPojo faceBindPojo, String tenantUserId){
        // Checks that a photo, account and password are present. Later steps write userId,
        // tenantId and unionId into faceBindPojo and read them back, so the same object must not
        // be reused by another flow while this one runs.
        boolean isParamValid = faceBindPojo != null && !LbStrUtil.isBlank(faceBindPojo.getBestImage());
        if(!isParamValid){
            return Observable.error( new LoginException("人脸用户相关信息为空") );
        }
        if(LbStrUtil.isBlank(faceBindPojo.getAccount())){
            return Observable.error( new LoginException("请先录入账号") );
        }
        if(LbStrUtil.isBlank(faceBindPojo.getPwd())){
            return Observable.error( new LoginException("请先录入密码") );
        }

        //获取账号对应的用户id
        return getAccountPwdAuthRequest(faceBindPojo.getAccount(), faceBindPojo.getPwd())
                .flatMap(pojo -> {
                    boolean isValid = pojo != null && pojo.getId() > 0 && LbStrUtil.isNotBlank(pojo.getTenantId());
                    if(!isValid){
                        return Observable.error( new LoginException("用户信息获取失败") );
                    } else {
                        faceBindPojo.setUserId( "" + pojo.getId() );
                        faceBindPojo.setTenantId( pojo.getTenantId() );
                        faceBindPojo.setUnionId( pojo.getUnionId() );
                        //1.百度人脸是否存在
                        return getBaiduFaceExistRequest(faceBindPojo.getUserId(), faceBindPojo.getTenantId());
                    }
                })
                .flatMap(isFacExist -> {
                    // An existing face ends the chain with a plain Throwable, not a
                    // LoginException.
                    if(isFacExist){
                        return Observable.error( new Throwable("账号已绑定人脸,不需要重复绑定") );
                    } else {
                        // A non-blank tenantUserId (already WeChat-authenticated) must match the
                        // account. Otherwise a non-blank unionId counts as WeChat already bound.
                        if(LbStrUtil.isNotBlank(tenantUserId)){
                            if(tenantUserId.equals(faceBindPojo.getUserId())){
                                return Observable.just(false);
                            } else {
                                return Observable.error( new LoginException("微信认证未通过(信息不匹配)") );
                            }
                        } else {
                            return Observable.just( LbStrUtil.isNotBlank( faceBindPojo.getUnionId() ) );
                        }
                    }
                })
                .flatMap(isWxBinded -> {
                    // True leads to ERROR_CODE_NEED_WX_AUTH. False adds the face to the group of
                    // the account's tenant.
                    if(isWxBinded){
                        return Observable.error( new LoginException(LoginException.ERROR_CODE_NEED_WX_AUTH, "账号已绑定微信,需先进行微信认证") );
                    } else {
                        return getBaiduFaceAddRequest(faceBindPojo.getBestImage(), faceBindPojo.getTenantId(), faceBindPojo.getUserId());
                    }
                })
                .flatMap(faceToken -> {
                    // This faceToken is the lambda parameter holding the Baidu face_token from the
                    // add step, not the cached access-token field.
                    if(LbStrUtil.isBlank(faceToken)){
                        return Observable.error( new Throwable("人脸录入失败"));
                    } else {
                        //绑定人脸
                        AL_UserPojo updatePojo = AL_UserUtil.getInstance().getUserPojo();
                        // The stored local user is updated only when it is the account being
                        // bound. The ids are compared as strings.
                        if(updatePojo != null && faceBindPojo.getUserId().equals("" + updatePojo.getId())){
                            updatePojo.setFaceId( faceToken ); //更新人脸信息
                            AL_UserUtil.getInstance().updateUserPojo( updatePojo );
                        }

                        //提交用户人脸信息
                        Map<String, String> param = new HashMap<>();
                        // The server record is updated with the user id and the new Baidu
                        // face_token, after the local update.
                        param.put("id", faceBindPojo.getUserId()); //用户id
                        param.put("faceId", LbStrUtil.toValidStr( faceToken ) ); //百度人脸-唯一id

                        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).submitUserInfoEdit(BL_NetUtil.mapToJsonBody(param));
                    }
                })
                .flatMap(pojoResult -> {
                    // On success the flow emits the user id found by password login. A failed
                    // server update gives a generic error, even though the face is already added
                    // to Baidu by this point.
                    boolean isValid = pojoResult != null && pojoResult.isSuccess();
                    if(isValid){
                        return Observable.just( faceBindPojo.getUserId() );
                    } else {
                        return Observable.error( new Throwable("绑定失败"));
                    }
                });
    }

}
