package com.project.bmp_a_top.network;

import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.network.pojo.ExpenseProjectPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 网络请求API接口
 */
public interface ApiServiceTop {
    //查询检查报告列表数据
    @GET("/api/elev-check/checkReport/list")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListData(@QueryMap Map<String, String> filterMap);

    //删除检查报告
    @POST("/api/elev-check/checkReport/{reportId}/remove")
    Observable<AL_NormalPojoResult> deleteCheckReport(@Path("reportId") String reportId);

    //提交检查报告
    @POST("/api/elev-check/checkReport/submit")
    Observable<AL_NormalPojoResult> submitCheckReport(@QueryMap Map<String, String> filterMap);

    //校验检查报告是否允许分享
    @POST("/api/elev-check/checkReport/{reportId}/validateIsAllowShare")
    Observable<AL_NormalPojoResult<Boolean>> validateIsAllowShare(@Path("reportId") String reportId);

    //[审核] 获取审核人列表数据
    @GET("/api/elev-system/user/user-list-by-role")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserList(@Query("roleAlias") String roleAlias);

    //获取检查人员列表数据
    @GET("/api/elev-system/user/checkBy-list")
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckPersonListData(@Query("deptName") String deptName, @Query("date") String date);

    //[审核] 查询已审核的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/auditing/processed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditHas(@QueryMap Map<String, String> filterMap);

    //[审核] 查询未审核的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/auditing/unprocessed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataAuditWait(@QueryMap Map<String, String> filterMap);

    //[核准] 查询已核准的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/approved/processed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyHas(@QueryMap Map<String, String> filterMap);

    //[核准] 查询已审核的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/approved")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifid(@QueryMap Map<String, String> filterMap);

    //[核准] 查询未核准的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/approved/unprocessed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataRatifyWait(@QueryMap Map<String, String> filterMap);

    //[报告] 查询已套打的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/printed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataPrinted(@QueryMap Map<String, String> filterMap);

    //[提交] 查询已填写人工意见的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/waitSubmit/processed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitHas(@QueryMap Map<String, String> filterMap);

    //[提交] 查询未填写人工意见的检查报告列表数据
    @GET("/api/elev-check/checkReport/list/waitSubmit/unprocessed")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportListDataSubmitWait(@QueryMap Map<String, String> filterMap);

    //[审核核准] 审核通过
    @POST("/api/elev-check/checkReportAudit/audit/pass")
    Observable<AL_NormalPojoResult> approvalAdoptCheckReport(@Body RequestBody requestBody);

    //[审核核准] 核准通过
    @POST("/api/elev-check/checkReportAudit/approval/pass")
    Observable<AL_NormalPojoResult> ratifyAdoptCheckReport(@Body RequestBody requestBody);

    //[审核核准] 审核驳回
    @POST("/api/elev-check/checkReportAudit/audit/reject")
    Observable<AL_NormalPojoResult> approvalRejectCheckReport(@Body RequestBody requestBody);

    //[审核核准] 核准驳回
    @POST("/api/elev-check/checkReportAudit/approval/reject")
    Observable<AL_NormalPojoResult> ratifyRejectCheckReport(@Body RequestBody requestBody);

    //根据报告id检测上传
    @POST("/api/elev-check/checkReportAudit/detectUpload")
    Observable<AL_NormalPojoResult> detectUpload(@Query("reportIds") String reportIds);

    //获取审核设置的人员列表数据
    @GET("/api/elev-system/role/roleList")
    Observable<AL_NormalPojoResult<List<AL_UserPojo>>> getAuditSetPersonData(@Query("roleAlias") String roleAlias);

    /*
    OPEX通报配置及数据操作
     */
    //OPEX通报 - 获取配置列表数据
    @GET("/api/elev-system/errorapplyconfig/list")
    Observable<AL_NormalPojoResult<List<AL_OpexConfigPojo>>> getOpexConfigListData(@QueryMap Map<String, String> filterMap);
    //OPEX通报 - 获取单个数据
    @GET("/api/elev-system/errorbill/findone")
    Observable<AL_NormalPojoResult<AL_OpexPojo>> getOpexData(@Query("ids") String ids);
    //OPEX通报 - 提交数据
    @POST("/api/elev-system/errorbill/submit")
    Observable<AL_NormalPojoResult> saveOpexData(@Body RequestBody requestBody);
    //OPEX通报 - 审核数据
    @POST("/api/elev-system/errorbill/update")
    Observable<AL_NormalPojoResult> auditOpexData(@Body RequestBody requestBody);
    //OPEX通报 - 删除数据
    @POST("/api/elev-system/errorbill/remove")
    Observable<AL_NormalPojoResult> deleteOpexData(@Query("ids") String ids);

    /*
     * OPEX通报
     */
    //查询OPEX通报 - 我的OPEX列表数据
    @GET("/api/elev-system/errorbill/applylist")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListMyself(@QueryMap Map<String, String> filterMap);

    //[审核] 查询已审核的OPEX通报列表数据
    @GET("/api/elev-system/errorbill/auditedlist")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListDataAuditHas(@QueryMap Map<String, String> filterMap);

    //[审核] 查询未审核的OPEX通报列表数据
    @GET("/api/elev-system/errorbill/auditlist")
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListDataAuditWait(@QueryMap Map<String, String> filterMap);

    /*
     * 回款申报
     */
    //查询回款申报 - 待录入列表数据
    @GET("/api/elev-pay/proceedsRecord/getProceedsRecord?enteringStatus=2")
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeWaitRecord(@QueryMap Map<String, String> filterMap);

    //查询回款申报 - 列表数据：enteringStatus=1
    @GET("/api/elev-pay/proceedsRecord/getProceedsRecord?enteringStatus=1")
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeWaitCollect(@QueryMap Map<String, String> filterMap);

    //查询回款申报 - 已录入列表数据
    @GET("/api/elev-pay/proceedsRecord/getProceedsRecord?enteringStatus=3")
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeHasRecord(@QueryMap Map<String, String> filterMap);

    //查询回款申报 - 付款申报录入记录
    @GET("/api/elev-pay/proceedsRecord/getProceedsEnteringRecord")
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>>> getPayIncomeRecordHistory(@HeaderMap Map<String, String> headMap, @Query("proceedsRecordId") String proceedsRecordId, @QueryMap Map<String, String> filterMap);
    //查询回款申报 - 付款申报录入数据汇总
    @GET("/api/elev-pay/payClaimCt")
    Observable<String> getPayClaimCt(@QueryMap Map<String, String> filterMap);

    //回款申报 - 认领
    @GET("/api/elev-pay/proceedsRecord/claim")
    Observable<AL_NormalPojoResult> payIncomeReceive(@HeaderMap Map<String, String> headMap, @Query("proceedsRecordId") String proceedsRecordId, @Query("enteringRemark") String enteringRemark);

    //回款申报 - 回绝
    @GET("/api/elev-pay/proceedsRecord/huichi")
    Observable<AL_NormalPojoResult> payIncomeHuiChi(@HeaderMap Map<String, String> headMap, @Query("proceedsRecordId") String proceedsRecordId, @Query("enteringRemark") String enteringRemark);

    //回款申报 - 录入提交
    @POST("/api/elev-pay/proceedsRecord/enteringSubmit")
    Observable<AL_NormalPojoResult> payIncomeRecordSubmit(@HeaderMap Map<String, String> headMap, @Query("needAudit") String needAudit, @Query("enteringRemark") String enteringRemark, @Body RequestBody requestBody);
    //回款申报 - 撤回
    @POST("/api/elev-pay/payProceedsRecordAudit/save")
    Observable<AL_NormalPojoResult> payIncomeReCall(@HeaderMap Map<String, String> headMap, @Body RequestBody requestBody);

    //费用申请 - 费用类别项目 - 获取列表
    @GET("/api/elev-market/marketItem/list")
    Observable<AL_NormalPojoResult<List<ExpenseProjectPojo>>> getExpenseProjectList(@QueryMap Map<String, String> filterMap);

    //费用申请 - 费用申请列表数据 - 待提交
    @GET("/api/elev-market/marketExpenses/list?expensesStatus=0&querySource=0")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitSubmit(@QueryMap Map<String, String> filterMap);
    //费用申请 - 费用申请列表数据 - 审核中
    @GET("/api/elev-market/marketExpenses/list?expensesStatus=1&querySource=0")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseAuditIng(@QueryMap Map<String, String> filterMap);
    //费用申请 - 费用申请列表数据 - 待确定
    @GET("/api/elev-market/marketExpenses/confirmingList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitSure(@QueryMap Map<String, String> filterMap);
    //费用申请 - 费用申请列表数据 - 已结束
    @GET("/api/elev-market/marketExpenses/list?expensesStatus=5&querySource=0")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseCompleted(@QueryMap Map<String, String> filterMap);

    //费用申请 - 费用申请列表数据 - 待审核
    @GET("/api/elev-market/marketExpenses/auditingList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitAudit(@QueryMap Map<String, String> filterMap);
    //费用申请 - 费用申请列表数据 - 已审核
    @GET("/api/elev-market/marketExpenses/auditedList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseHasAudit(@QueryMap Map<String, String> filterMap);
    //费用申请 - 费用申请列表数据 - expensesStatus=4
    @GET("/api/elev-market/marketExpenses/list?expensesStatus=4&querySource=0")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseFinanceHasSure(@QueryMap Map<String, String> filterMap);
    //费用申请 - 费用申请列表数据 - 已确定
    @GET("/api/elev-market/marketExpenses/confirmedList")
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseHasSure(@QueryMap Map<String, String> filterMap);

    //费用申请 - 删除 费用申请列表数据
    @POST("/api/elev-market/marketExpenses/remove")
    Observable<AL_NormalPojoResult> removeExpenseListPojo(@Query("ids") String ids);

    //费用申请 - 删除 费用申请 明细项数据
    @POST("/api/elev-market/marketExpensesDetail/remove")
    Observable<AL_NormalPojoResult> removeExpenseItemPojo(@Query("ids") String ids);

    //费用申请 - 获取 费用申请 明细项列表数据
    @GET("/api/elev-market/marketExpensesDetail/{expensesId}/list")
    Observable<AL_NormalPojoResult<List<ExpenseItemPojo>>> getExpenseDetailList(@Path("expensesId") String expensesId);

    //费用申请 - 提交/暂存 费用申请数据
    @POST("/api/elev-market/marketExpenses/submit")
    Observable<AL_NormalPojoResult<String>> saveExpenseListPojo(@Query("isSubmit") boolean isSubmit, @Body RequestBody requestBody);

    //费用申请 - 提交 费用申请 明细项数据
    @POST("/api/elev-market/marketExpensesDetail/{expensesId}/submit")
    Observable<AL_NormalPojoResult<String>> saveExpenseItemPojo(@Path("expensesId") String expensesId, @Body RequestBody requestBody);

    //费用申请 - 获取 费用申请审核 历史数据
    @GET("/api/elev-market/marketExpensesAudit/{expensesId}/getAuditRecord")
    Observable<AL_NormalPojoResult<List<ExpenseAuditPojo>>> getExpenseAuditHistory(@Path("expensesId") String expensesId, @QueryMap Map<String, String> filterMap);

    //费用申请 - 审批 费用申请数据
    @POST("/api/elev-market/marketExpenses/audit")
    Observable<AL_NormalPojoResult> auditExpenseListPojo(@Body RequestBody requestBody);

}
