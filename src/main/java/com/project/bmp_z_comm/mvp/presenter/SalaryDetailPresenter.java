/*
 * Loads one month's salary record for the current user and turns it into a fixed table of
 * label/value rows on the injected page object. loadSalaryDetail runs an RxJava chain on a new
 * thread that first fills the table with blank values. It then requests the month of pagePojo's
 * current date, checks the response and refills the table from the first returned record. Back on
 * the main thread, the chain ends by hiding the loading indicator or by showing an error message.
 * The page object's detail list is the state that links these steps, and fillDetailList rewrites
 * it in full each time.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ProgressView;
import com.project.bmp_z_comm.contract.SalaryModel;
import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaSalaryPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.tableItem.LbTableItemTwo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SalaryDetailPresenter extends BasePresenter<SalaryModel, ProgressView> {
	
	/***************************************本类内部使用的参数*********************************************/
	
	@Inject
	RxErrorHandler errorHandler;
	@Inject
	Application application;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AppManager appManager;
	
	/***************************************本类外部需要使用的参数*********************************************/
	@Inject
	SalaryDetailPagePojo pagePojo;
	
	/***************************************本类的构造函数*********************************************/
	
	@Inject
	public SalaryDetailPresenter(SalaryModel model, ProgressView rootView) {
		// The superclass keeps the model and view as mModel and mRootView, which every method
		// below reads.
		super(model, rootView);
	}
	
	/***************************************控件的业务逻辑*********************************************/
	
	private Boolean fillDefaultDetail(Boolean isPullDown) throws Exception{
		// Ignores isPullDown and fills the table with empty values, so every label is present
		// before the request returns. The boolean it returns (false only when pagePojo is null)
		// reaches requestSalary as needDefaultFlag, which that method does not read.
		return fillDetailList(null);
	}
	
	private ObservableSource<AL_NormalPojoResult<AL_NormalListResult<LaSalaryPojo>>> requestSalary(Boolean needDefaultFlag) throws Exception {
		// Builds the query parameters for mModel.getSalaryInfo from the page's current date.
		Map<String, String> map = new HashMap<>();
		map.put("selectCurrentUser", "1");
		// Both date bounds get the same value, so the query covers the single month of pagePojo's
		// current date.
		map.put("wageTime0",
				BL_DateUtil.getEndDayOfMonth(pagePojo.getCurDate().getTime(), "yyyy-MM"));
		map.put("wageTime1",
				BL_DateUtil.getEndDayOfMonth(pagePojo.getCurDate().getTime(), "yyyy-MM"));
		// The request is subscribed on its own thread and bound to the view's lifecycle, so the
		// chain is disposed when that lifecycle ends.
		return mModel.getSalaryInfo(map).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
	}
	
	private ObservableSource<Boolean> handleSalaryResult(AL_NormalPojoResult<AL_NormalListResult<LaSalaryPojo>> result) throws Exception {
		if (result != null && result.isSuccess()) {
			// A successful response with no data, a null record list or an empty list is turned
			// into an error, which ends in showError rather than in hideLoadingView.
			if (result.getData() == null || result.getData().getRecords() == null || result.getData().getRecords().isEmpty()) {
				return Observable.error(new Throwable("未获取到对应的工资明细信息"));
			}
			//获取到结果的对象
			LaSalaryPojo salary = result.getData().getRecords().get(0);
			// Only the first record is used; a null first entry is treated the same as an empty
			// list.
			if(salary == null) {
				return Observable.error(new Throwable("未获取到对应的工资明细信息"));
			}
			
			//填充列表
			fillDetailList(salary);
			// The true emitted here is what hideLoadingView receives as hasDefaultDetail.
			return Observable.just(true);
		} else {
			// Uses the server's message when it is not blank, otherwise the generic get-data error
			// string from resources.
			return Observable.error(new Throwable(!LbStrUtil.isBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
		}
	}
	
	/**
	 * Returns early when mRootView is null, so a result that arrives after mRootView is gone is dropped.
	 */
	private void hideLoadingView(Boolean hasDefaultDetail) throws Exception{
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();//隐藏进度条
		mRootView.showProgress();
	}
	
	private void showError(Throwable throwable) throws Exception{
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();//隐藏进度条
		mRootView.showProgress();
		// BL_NetErrorMsg.convertStatusCode maps the throwable to the message shown to the user.
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
	}
	
	/**
	 * Passing null produces the same rows with "" as every value; this is how fillDefaultDetail
	 * builds the placeholder table.
	 */
	private boolean fillDetailList(LaSalaryPojo salary) {
		if(pagePojo == null) {
			return false;
		}
		// Clearing first means a repeat load replaces the rows instead of appending, keeping the
		// table at 26 rows in this fixed order.
		pagePojo.getDetailList().clear();
		pagePojo.getDetailList().add(new LbTableItemTwo("归属分公司\n事业部", salary != null ? LbStrUtil.toValidStr(salary.getDeptName()) : ""));
		// The record holds a key for the department, which is turned into display text through the
		// "belong_dept" dictionary.
		pagePojo.getDetailList().add(new LbTableItemTwo("归属部门", salary != null ? AL_DictDataUtil.getInstance().getDictValueByKey("belong_dept", LbStrUtil.toValidStr(salary.getBelongDept())) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("姓名", salary != null ? LbStrUtil.toValidStr(salary.getEmployeeName()) : ""));
		// Numeric fields from here on are formatted by BL_FormatUtil.getPointTwoString.
		pagePojo.getDetailList().add(new LbTableItemTwo("出勤", salary != null ? BL_FormatUtil.getPointTwoString(salary.getClockingIn()) : ""));
		
		// The wage date is shown as year and month only, in the same "yyyy-MM" pattern used for
		// the request.
		pagePojo.getDetailList().add(new LbTableItemTwo("工资日期", salary != null ? BL_DateUtil.formatDateTime(salary.getWageTime(), "yyyy-MM") : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("基本工资\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getBasicWage()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("技能工资\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getSkillWage()) : ""));
		
		pagePojo.getDetailList().add(new LbTableItemTwo("提成工资\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getRoyaltyWage()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("绩效工资\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getMeritWage()) : ""));
		
		pagePojo.getDetailList().add(new LbTableItemTwo("油补\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getOilSubsidy()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("竞业限制金\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getNonCompeteFee()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("岗位工资\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getPostWage()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("司龄工资\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getSeniorityWage()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("中餐补贴\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getLunchSubsidy()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("津贴\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getSubsidy()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("其他\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getOtherWage()) : ""));
		
		// The subtotal comes from the record's sumWage and is not computed from the rows above, so
		// it may differ from their sum.
		pagePojo.getDetailList().add(new LbTableItemTwo("小计\n(应发工资)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getSumWage()) : ""));
		
		pagePojo.getDetailList().add(new LbTableItemTwo("福利金额\n(福利)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getBonus()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("福利备注\n(福利)", salary != null ? LbStrUtil.toValidStr(salary.getBonusRemark()) : ""));
		
		pagePojo.getDetailList().add(new LbTableItemTwo("社会保险\n(代扣代缴)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getSocialSecurity()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("住房公积金\n(代扣代缴)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getHousingFund()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("本月应扣个税\n(代扣代缴)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getPersonalIncomeTax()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("上月个税补差\n(代扣代缴)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getLastMonthPitDiff()) : ""));
		pagePojo.getDetailList().add(new LbTableItemTwo("其它\n(代扣代缴)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getOtherDeduct()) : ""));
		
		// Like the earlier subtotal, this is the record's sumDeduct value as sent, not a sum of
		// the deduction rows.
		pagePojo.getDetailList().add(new LbTableItemTwo("小计\n(代扣代缴)", salary != null ? BL_FormatUtil.getPointTwoString(salary.getSumDeduct()) : ""));
		
		// Net pay is the record's actualWage field, shown last.
		pagePojo.getDetailList().add(new LbTableItemTwo("实发工资", salary != null ? BL_FormatUtil.getPointTwoString(salary.getActualWage()) : ""));
		return true;
	}
	
	public void loadSalaryDetail() {
		if (mRootView != null) {
			mRootView.showLoading();//显示进度条
		}
		// The order matters: placeholder rows first, then the request, then the real rows;
		// observeOn comes only before subscribe, so every step before it runs off the main thread.
		Observable.just(true)
				.subscribeOn(Schedulers.newThread())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.map(this::fillDefaultDetail)
				.flatMap(this::requestSalary)
				.flatMap(this::handleSalaryResult)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::hideLoadingView, this::showError);
	}

	@Override
	public void onDestroy() {
		// After the superclass cleanup, the injected helpers are set to null so the presenter no
		// longer holds them once its view is gone.
		super.onDestroy();
		this.errorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}
}
