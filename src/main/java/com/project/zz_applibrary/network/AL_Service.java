/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface: each method pairs a GET or
 * POST path with typed arguments, and Retrofit builds the request from them at call time.
 * Arguments reach the request in four ways: @QueryMap and @Query become URL query parameters,
 * @Path fills a braced segment of the path, @Body sends a prebuilt okhttp RequestBody, and @Header
 * adds a request header. Every response is decoded into AL_NormalPojoResult, with paged lists
 * nested in AL_NormalListResult. Five methods return an RxJava Flowable and the rest return
 * Observable.
 */
package com.project.zz_applibrary.network;

import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_applibrary.network.bean.AL_QrcodeUuidBindPojo;
import com.project.zz_applibrary.network.bean.AL_RolePojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;
import com.project.zz_applibrary.pojo.AL_ToolNumQrcodePojo;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_applibrary.pojo.LaToolItemPojo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AL_Service {
    /**
     * 全量获取字典数据
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-basic/dict/list")
    Flowable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getDictData(@QueryMap Map<String, String> parameters);

    /**
     * 根据库的code参数  获取对应的list列表
     *
     * @param code 字典code
     */
    @GET("/api/elev-basic/dict/getList")
    Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getDictDataByCode(@Query("code") String code);

    /**
     * 获取基础地区信息的列表数据  带有层级
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-basic/region/lazy-tree")
    Flowable<AL_NormalPojoResult<List<AL_RegionPojo>>> getRegionTree(@QueryMap Map<String, String> parameters);

    /**
     * 根据二维码uuid获取绑定信息（免鉴权）
     *
     * @param qrcodeUuid 二维码uuid
     */
    @GET("/api/elev-market/skip-auth/qrCodeDevice/detail")
    Observable<AL_NormalPojoResult<AL_QrcodeUuidBindPojo>> getQrcodeDeviceId(@Query("qrcodeUuid") String qrcodeUuid);

    /**
     * 根据二维码uuid获取绑定信息
     *
     * @param qrcodeUuid 二维码uuid
     */
    @GET("/api/elev-market/qrCodeDevice/detail")
    Observable<AL_NormalPojoResult<AL_QrcodeUuidBindPojo>> getQrcodeUuidBind(@Query("qrcodeUuid") String qrcodeUuid);

    /**
     * 保存二维码跟设备的绑定关系
     *
     * @param body 请求体
     */
    @POST("/api/elev-market/qrCodeDevice/save")
    Observable<AL_NormalPojoResult> saveQrcodeUuidBind(@Body RequestBody body);

    /**
     * 获取检验计划的列表数据
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListData(@QueryMap Map<String, String> parameters);

    /**
     * 根据计划的id  查询这个计划的详情
     *
     * @param checkPlanId 计划id
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/get-by-id")
    Observable<AL_NormalPojoResult<AL_CheckPlanPojo>> getCheckTaskDetailById(@Path("checkPlanId") String checkPlanId);

    /**
     * 根据设备id获取设备详情
     *
     * @param deviceId 设备id
     */
    @GET("/api/elev-basic/skip-auth/device/detail")
    Observable<AL_NormalPojoResult<AL_DevicePojo>> getDeviceInfoById(@Query("deviceId") String deviceId);

    /**
     * 检验计划复制功能
     *
     * @param parameters 查询参数
     */
    @POST("/api/elev-check/checkLog/copy")
    Observable<AL_NormalPojoResult> copyCheckTaskDetail(@QueryMap Map<String, String> parameters);

    /**
     * 检验项目复制功能--基础信息部分
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-basic/device/copy")
    Observable<AL_NormalPojoResult> copyDeviceCommInfo(@QueryMap Map<String, String> parameters);

    /**
     * 添加平衡系数
     */
    @POST("/api/elev-check/checkBalanceFactor/save")
    Observable<AL_NormalPojoResult> saveBalanceFactor(@Body RequestBody body);

    /**
     * 保存检验记录
     *
     * @param body 请求体
     */
    @POST("/api/elev-check/checkLog/saveDetail")
    Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>> saveCheckLogDetailData(@Body RequestBody body);

    /**
     * 获取基础数据表的版本列表
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-basic/tableVersion/list")
    Flowable<AL_NormalPojoResult<List<AL_BasicDataTableVersionPojo>>> getBasicDataVersion(@QueryMap Map<String, String> parameters);

    /**
     * 根据id查询对应的设备信息列表数据
     *
     * @param deviceId 设备id
     */
    @GET("/api/elev-market/checkDocDevice/getCheckDocDeviceByDeviceId")
    Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getCheckDocDeviceByDeviceId(@Query("deviceId") String deviceId);

    /**
     * 系统登录
     *
     * @param body 请求体
     */
    @POST("/api/elev-auth/token")
    Observable<AL_NormalPojoResult<AL_LoginBean>> loginByPassWord(@Body RequestBody body);

    /**
     * 根据角色获取人员列表
     *
     * @param roleAlias 角色别名
     */
    @GET("/api/elev-system/user/user-list-by-role")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserList(@Query("roleAlias") String roleAlias);

    /**
     * 生成复验任务
     */
    @POST("/api/elev-check/checkPlan/generateRecheck")
    Observable<AL_NormalPojoResult> generateRecheckTask(@Body RequestBody body);

    /**
     * 获取生成复验任务列表数据 待处理
     */
    @GET("/api/elev-check/checkPlan/list/waitGenRecheck")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckGenerateListDataGenerateWait(@QueryMap Map<String, String> parameters);

    /**
     * 获取生成复验任务列表数据 已完成
     */
    @GET("/api/elev-check/xxxxxx/xxxxx")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckGenerateListDataGenerateHas(@QueryMap Map<String, String> parameters);

    /**
     * 获取租户的lua脚本列表数据
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-system/tenantlua/list")
    Flowable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTenantData(@QueryMap Map<String, String> parameters);

    /**
     * 更新GPS
     */
    @POST("/api/elev-check/checkPlan/updateGPS")
    Observable<AL_NormalPojoResult> updateGPS(@Body RequestBody body);

    /**
     * 工具箱功能
     * 获取用户信息
     */
    @GET("/api/elev-system/user/info")
    Observable<AL_NormalPojoResult<AL_UserPojo>> getUserInfo();

    /**
     * 工具箱功能
     * 获取站内消息的列表数据
     */
    @GET("/api/elev-desk/noticeRecord/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_MsgListPojo>>> getMsgListData(@QueryMap Map<String, String> parameters);

    /**
     * 工具箱功能
     * 设置站内消息为已读
     *
     * @param msgId 消息id
     */
    @POST("/api/elev-desk/noticeRecord/markRead/{msgId}")
    Observable<AL_NormalPojoResult> updateMsgHasRead(@Path("msgId") String msgId);

    /**
     * 工作台功能
     * 工作台-打卡记录列表数据
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @GET("/api/elev-system/punchcardrecord/list")
    Observable<AL_NormalPojoResult<List<AL_PunchPojo>>> getPunchListData(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 工作台功能
     * 工作台-保存打卡
     *
     * @param body 请求体
     */
    @POST("/api/elev-system/punchcardrecord/save")
    Observable<AL_NormalPojoResult<String>> savePunchData(@Body RequestBody body);

    /**
     * 工具箱功能
     * 保存用户信息
     *
     * @param body 请求体
     */
    @POST("/api/elev-system/user/updateApp")
    Observable<AL_NormalPojoResult> updateUserInfo(@Body RequestBody body);

    /**
     * 工具箱
     * 获取用户的工具箱的上一次编号，如果当前还没有存储工具箱的编号，则提供这个接口获取
     */
    @GET("/api/elev-check/toolbox/createSystemQrcode")
    Observable<AL_NormalPojoResult<AL_ToolNumQrcodePojo>> getToolNumSystemQrcode();

    /**
     * 工具箱
     * 获取领取的工具列表
     */
    @GET("/api/elev-check/toolbox/getReceiveTool")
    Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getReceiveTool();


    /**
     * 工具箱
     * 更新用户的工具箱的ID
     */
    @POST("/api/elev-system/user/{userId}/updateToolnum/{toolnum}")
    Observable<AL_NormalPojoResult<Boolean>> updateToolBoxNum(@Path("userId") String userId, @Path("toolnum") String toolnum);

    /**
     * 工具箱 意见建议
     *
     * @param body 请求体
     */
    @POST("/api/elev-system/feedback/submit")
    Observable<AL_NormalPojoResult<String>> saveFeedBackData(@Body RequestBody body);

    /**
     * 反馈意见的列表数据
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-system/feedback/page")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_FeedBackPojo>>> getFeedBackList(@QueryMap Map<String, String> parameters);

    /**
     * 反馈意见根据ID查询
     *
     * @param id 反馈id
     */
    @GET("/api/elev-system/feedback/feedbackById")
    Observable<AL_NormalPojoResult<AL_FeedBackPojo>> getFeedBackData(@Query("id") String id);


    /**
     * 批量保存或更新动态参数值
     *
     * @param body 请求体
     */
    @POST("/api/elev-check/checkLogParamResult/saveOrUpdateBatch")
    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParamValue(@Body RequestBody body);

    /**
     * 工具箱
     * 修改密码
     *
     * @param body 请求体
     */
    @POST("/api/elev-system/user/update-password")
    Observable<AL_NormalPojoResult> submitUserPasswordEdit(@Body RequestBody body);

    /**
     * 工具箱 个人信息修改接口
     *
     * @param body 请求体
     */
    @POST("/api/elev-system/user/update")
    Observable<AL_NormalPojoResult> submitUserInfoEdit(@Body RequestBody body);


    /**
     * 微信登录
     */
    @POST("/api/elev-auth/wxToken/app")
    Observable<AL_NormalPojoResult<AL_LoginBean>> loginByWx(@Body RequestBody body);


    /**
     * 人脸登录的接口
     *
     * @param body 里面存放的是userId
     */
    @POST("/api/elev-auth/face/token")
    Observable<AL_NormalPojoResult<AL_LoginBean>> loginByUserId(@Body RequestBody body);


    /**
     * 根据租户id获取租户信息
     *
     * @param tenantId 租户id
     */
    @GET("/api/elev-system/sys/tenant-id")
    Observable<AL_NormalPojoResult<AL_TenantPojo>> getTenantInfo(@Query("tenantId") String tenantId);

    /**
     * 密码登录
     *
     * @param skipPwdFlag skipPwdLoginLimit 请求头
     * @param body        请求体
     */
    @POST("/api/elev-auth/token")
    Observable<AL_NormalPojoResult<AL_LoginBean>> authByPwd(@Header("skipPwdLoginLimit") String skipPwdFlag, @Body RequestBody body);

    /**
     * 工作台功能
     * 工作台-添加人员分配
     */
    @POST("/api/elev-system/user/workPlan/save")
    Observable<AL_NormalPojoResult> saveUserWorkPlan(@Body RequestBody body);

    /**
     * 工作台功能
     * 工作台-获取人员分配列表
     */
    @GET("/api/elev-system/user/workPlan/{userId}/list")
    Observable<AL_NormalPojoResult<List<AL_UserWorkPlanPojo>>> getUserWorkPlanList(@Path("userId") String userId);

    /**
     * 工作台功能
     * 工作台-添加人员分配-部门下的角色列表
     *
     * @param deptId 部门id
     */
    @GET("/api/elev-system/role/list")
    Observable<AL_NormalPojoResult<List<AL_RolePojo>>> getRoleList(@Query("deptId") String deptId);

    /**
     * 工作台功能
     * 工作台-人员分配管理页面-待审批列表
     */
    @GET("/api/elev-system/user/workPlan/list/waitAudit")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalWait(@QueryMap Map<String, String> parameters);

    /**
     * 工作台功能
     * 工作台-人员分配管理页面-已审批列表
     */
    @GET("/api/elev-system/user/workPlan/list/audited")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalHas(@QueryMap Map<String, String> parameters);

    /**
     * 工作台功能
     * 工作台-人员分配管理页面-已拒绝列表
     */
    @GET("/api/elev-system/user/workPlan/list/rejected")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_UserWorkPlanPojo>>> getPersonManageListApprovalReject(@QueryMap Map<String, String> parameters);

    /**
     * 工作台功能
     * 工作台-人员分配管理页面-审批
     */
    @POST("/api/elev-system/user/workPlan/audit")
    Observable<AL_NormalPojoResult> auditUserWorkPlan(@Body RequestBody body);

    /**
     * 工作台功能
     * 工作台-人员分配管理页面-删除审批
     */
    @POST("/api/elev-system/user/workPlan/{id}/delete")
    Observable<AL_NormalPojoResult> deleteUserWorkPlan(@Path("id") String id);

    /**
     * 工作台功能
     * 工作台-人员分配管理页面-提前终止
     */
    @POST("/api/elev-system//user/workPlan/endedEarly")
    Observable<AL_NormalPojoResult> endedEarlyUserWorkPlan(@Body RequestBody body);


    /**
     * 检查单(报告)列表数据
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListData(@QueryMap Map<String, String> parameters);

    /**
     * 可添加纠正(修正)的检查单列表数据
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataCanAdd(@QueryMap Map<String, String> parameters);

    /**
     * 提交状态下  待办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/waitSubmit/unprocessed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitWait(@QueryMap Map<String, String> parameters);

    /**
     * 提交状态下  已办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/waitSubmit/processed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitHas(@QueryMap Map<String, String> parameters);


    /**
     * 审批状态下  待办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/auditing/unprocessed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditWait(@QueryMap Map<String, String> parameters);


    /**
     * 审批状态下  已办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/auditing/processed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditHas(@QueryMap Map<String, String> parameters);


    /**
     * 批准状态下  待办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/approved/unprocessed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyWait(@QueryMap Map<String, String> parameters);

    /**
     * 批准状态下  已办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/approved/processed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyHas(@QueryMap Map<String, String> parameters);

    /**
     * 打印状态下  已办的列表数据
     */
    @GET("/api/elev-check/checkReport/list/printed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataPrinted(@QueryMap Map<String, String> parameters);


    /**
     * 已批准的列表数据
     */
    @GET("/api/elev-check/checkReport/list/approved")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifid(@QueryMap Map<String, String> parameters);

    /**
     * 审批通过
     */
    @POST("/api/elev-check/checkReportAudit/audit/pass")
    Observable<AL_NormalPojoResult> adpotCheckReport(@Body RequestBody body);

    /**
     * 审批拒绝
     */
    @POST("/api/elev-check/checkReportAudit/audit/reject")
    Observable<AL_NormalPojoResult> rejectCheckReport(@Body RequestBody body);

    /**
     * 审核通过
     */
    @POST("/api/elev-check/checkReportAudit/approval/pass")
    Observable<AL_NormalPojoResult> approvalCheckReport(@Body RequestBody body);

    /**
     * 审核中拒绝
     */
    @POST("/api/elev-check/checkReportAudit/approval/reject")
    Observable<AL_NormalPojoResult> approvalRejectCheckReport(@Body RequestBody body);


    /**
     * 修正报告的审核记录
     *
     * @param correctId 修正报告id
     */
    @GET("/api/elev-check/checkReportAudit/correctAuditRecordList")
    Observable<AL_NormalPojoResult<List<AL_ApprovalRecordListPojo>>> getApprovalRecordListCorrectReport(@Query("correctId") String correctId);


    /**
     * 修正报告 待办
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctAuditList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataApprovalWait(@QueryMap Map<String, String> parameters);

    /**
     * 修正报告 已办
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctIsAuditList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataApprovalHas(@QueryMap Map<String, String> parameters);

    /**
     * 修正报告 已拒绝
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctAuditRejectList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataApprovalReject(@QueryMap Map<String, String> parameters);


    /**
     * 修正报告 待提交
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctNoSubmitList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataSubmitWait(@QueryMap Map<String, String> parameters);

    /**
     * 修正报告 已提交
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctIsSubmitList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataSubmitHas(@QueryMap Map<String, String> parameters);

    /**
     * 修正报告 待批准
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctApprovalList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataRatifyWait(@QueryMap Map<String, String> parameters);

    /**
     * 修正报告 已批准
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctIsApprovalList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataRatifyHas(@QueryMap Map<String, String> parameters);

    /**
     * 修正报告 批准已拒绝
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkReport/correctApprovalRejectList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCorrectReportListDataRatifyReject(@QueryMap Map<String, String> parameters);


    /**
     * 修正报告的提交或者保存接口
     */
    @POST("/api/elev-check/reportCorrect/submit")
    Observable<AL_NormalPojoResult> saveCorrectReport(@Query("isSubmit") boolean isSubmit, @Body RequestBody body);


    /**
     * 修正报告的批准接口
     */
    @POST("/api/elev-check/reportCorrect/approval")
    Observable<AL_NormalPojoResult> ratifyCorrectReport(@Body RequestBody body);

    /**
     * 修正报告的审批接口
     */
    @POST("/api/elev-check/reportCorrect/audit")
    Observable<AL_NormalPojoResult> approvalCorrectReport(@Body RequestBody body);


    /**
     * 删除修正报告
     */
    @POST("/api/elev-check/reportCorrect/remove")
    Observable<AL_NormalPojoResult> deleteCorrectReport(@Query("ids") String ids);


    /**
     * 删除检验报告
     */
    @POST("/api/elev-check/checkReport/{reportId}/remove")
    Observable<AL_NormalPojoResult> deleteCheckReport(@Path("reportId") String reportId);


    /**
     * 根据设备编码获取检验报告列表
     *
     * @param deviceCode 设备编码
     */
    @GET("/api/elev-check/skip-auth/checkPlan/getReportListByDeviceId")
    Observable<AL_NormalPojoResult<List<AL_CheckReportListPojo>>> getReportListByDeviceId(@Query("deviceCode") String deviceCode);


    /**
     * 根据报告ID查询检验报告详情
     *
     * @param reportId 报告id
     */
    @GET("/api/elev-check/checkReport/{reportId}/getPageDTO-by-id")
    Observable<AL_NormalPojoResult<AL_CheckReportListPojo>> getCheckReportDetailById(@Path("reportId") String reportId);


    /**
     * 个人检验任务列表数据--待检验
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/firstCheck/list/waitCheck")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckWait(@QueryMap Map<String, String> parameters);


    /**
     * 个人检验任务列表数据--检验中
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/firstCheck/list/checking")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckIng(@QueryMap Map<String, String> parameters);


    /**
     * 个人检验任务列表数据--已检验
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/firstCheck/list/checked")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckHas(@QueryMap Map<String, String> parameters);


    /**
     * 个人检验任务列表数据--复验中
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/firstCheck/list/verifying")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstVerifyIng(@QueryMap Map<String, String> parameters);


    /**
     * 综合检验任务列表数据--待检验
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/complexCheck/list/waitCheck")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckWait(@QueryMap Map<String, String> parameters);


    /**
     * 综合检验任务列表数据--检验中
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/complexCheck/list/checking")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckIng(@QueryMap Map<String, String> parameters);


    /**
     * 综合检验任务列表数据-- 已检验
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/complexCheck/list/checked")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexCheckHas(@QueryMap Map<String, String> parameters);


    /**
     * 综合检验任务列表数据-- 复验中
     *
     * @param parameters 查询参数
     */
    @GET("/api/elev-check/checkPlan/complexCheck/list/verifying")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataComplexVerifyIng(@QueryMap Map<String, String> parameters);


    /**
     * 综合检验任务-获取副检验人员的列表
     *
     * @param checkPlanId 计划id
     * @param parameters  查询参数
     */
    @GET("/api/elev-check/checkPlan/{checkPlanId}/getAssignCheckByList")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getViceCheckByList(@Path("checkPlanId") String checkPlanId,@QueryMap Map<String, String> parameters);


    /**
     * 首页统计--获取统计类型
     */
    @GET("/api/elev-statement/app/home/statistics/type")
    Flowable<AL_NormalPojoResult<String>> getAchieveType();


    /**
     * 提交检验报告
     *
     * @param params 查询参数
     */
    @POST("/api/elev-check/checkReport/submit")
    Observable<AL_NormalPojoResult> submitCheckReport(@QueryMap Map<String, String> params);

}
