/*
 * Loads ranking lists and trend-chart points for two parallel data sets, check and market, and
 * stores them in the injected KpiPagePojo that the view redraws from. A rank load chains two
 * requests. The first is a daily ranking for the page's rank date, whose records fill the day
 * list. The second is a monthly ranking, whose records fill the month list and whose hasMore sets
 * the view's refresh state. A trend load replaces the line-chart entries from a single request,
 * and every request builds its headers from the tenant chosen in kpiPage.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.github.mikephil.charting.data.Entry;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.contract.ListRefreshView;
import com.project.bmp_business.contract.StatisticsModel;
import com.project.bmp_business.pojo.KpiPagePojo;
import com.project.zz_applibrary.pojo.AL_RankPojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_TrendChartBean;
import com.project.zz_baselibrary.common.util.BL_DateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class KpiPresenter extends BasePresenter<StatisticsModel, ListRefreshView> {
	@Inject
	RxErrorHandler errorHandler;
	@Inject
	Application application;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AppManager appManager;
	/**
	 * This is shared page state: rank date, chosen tenant, day and month rank lists and line-chart
	 * entries are all read or written through it by both paths.
	 */
	@Inject
	KpiPagePojo kpiPage;

	@Inject
	public KpiPresenter(StatisticsModel model, ListRefreshView rootView) {
		super(model, rootView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
		this.imageLoader = null;
		this.appManager = null;
		this.application = null;
	}


	/**
	 * 加载排名数据
	 */
	public void loadCheckRank(Map<String, String> params, boolean isRefresh) {
		// A null map skips the whole load without showing loading; a non-null map is changed in
		// place, and its dateType and dateValue keys are overwritten.
		if(params == null) {return;}
		if(mRootView != null) { mRootView.showLoading(); }
		// dateType 1 with a yyyy-MM-dd date asks for the daily ranking, and loadCheckDayRank later
		// rewrites both keys in this same map for the monthly call.
		params.put("dateType", "1");
		params.put("dateValue", BL_DateUtil.formatDateTime(this.kpiPage.getRankDate(), "yyyy-MM-dd"));
		// The flatMap steps run on the main thread, and the second observeOn is needed because the
		// month request subscribes on its own new thread; an error in either request skips the
		// later steps and goes to onCheckRankError, so a failed day request sends no month
		// request.
		mModel.getCheckIndexRanking(CommTenantUtil.initTenantHeaders(kpiPage.getChooseTenantId()), params)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())

				.flatMap(dayResult-> loadCheckDayRank(isRefresh, params, dayResult))
				.observeOn(AndroidSchedulers.mainThread())

				.flatMap(monthResult-> parseCheckMonthRank(isRefresh, monthResult))

				.subscribe(endResult->onCheckRankSuccess(endResult),error->onCheckRankError(error));
	}

	/**
	 * 加载趋势图
	 */
	public void loadCheckTrend(String xAxisValue) {
		mRootView.showLoading();
		// The x-axis value goes straight to the model, and the response is parsed into kpiPage on
		// the main thread before the view redraws.
		mModel.getCheckTrendChart(CommTenantUtil.initTenantHeaders(this.kpiPage.getChooseTenantId()), xAxisValue )
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(lineResult -> parseCheckTrendData(lineResult))
				.subscribe(endResult->onCheckTrendSuccess(endResult),error->onCheckTrendError(error));
	}

	//--------------------------month and trends chart data handle
	/**
	 * 趋势图加载完成，通知到页面
	 */
	private void onCheckTrendSuccess(Boolean isSuccess) throws Exception {
		if(mRootView == null) {return;}
		this.mRootView.hideLoading();
		// The Boolean is ignored, because the view redraws from kpiPage's line-chart entries.
		this.mRootView.refreshTrendChart();
	}

	private void onCheckTrendError(Throwable throwable) throws Exception {
		if(mRootView == null) {return;}
		// On error the chart is redrawn from whatever entries kpiPage already holds.
		this.mRootView.refreshTrendChart();
		this.mRootView.hideLoading();
	}

	//解析趋势图
	private ObservableSource<Boolean> parseCheckTrendData(AL_NormalPojoResult<List<AL_TrendChartBean>> lineResult) throws Exception {
		// Entries are cleared only when data is present, so a null response keeps the previous
		// points; null beans are skipped, and each other bean becomes an Entry of its x and y
		// values.
		if(lineResult != null && lineResult.getData() != null) {
			kpiPage.getLineChartData().clear();
			for(AL_TrendChartBean bean: lineResult.getData()) {
				if(bean == null) {continue;}
				kpiPage.getLineChartData().add(new Entry(bean.getXaxis(), bean.getYaxis() ));
			}
		}
		// Always emits true, so the chain always reaches the success callback.
		return Observable.just(true);
	}

	//解析月度综合数据
	private ObservableSource<Boolean> parseCheckMonthRank(boolean isRefresh, AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>> result) throws Exception {
		// On load-more the month records are appended, and on refresh they replace the list.
		if(isRefresh) {
			kpiPage.getMonthRankData().clear();
		}

		boolean hasMore = false;
		if(result != null && result.getData() != null && result.getData().getRecords() != null) {
			// Only the month result's hasMore is emitted; the day result's paging flag is never
			// read, so paging follows the month list.
			hasMore = result.getData().hasMore();
			kpiPage.getMonthRankData().addAll(result.getData().getRecords());
		}

		return Observable.just(hasMore);
	}
	//加载本月综合排名
	private ObservableSource<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>> loadCheckDayRank(boolean isRefresh, Map<String, String> params, AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>> dayResult) throws Exception {
		// Receives the day response on the main thread, stores its records, and then returns the
		// month request as the next step of the chain.
		if(isRefresh) {
			this.kpiPage.getDayRankData().clear();
		}
		if(dayResult != null && dayResult.getData() != null && dayResult.getData().getRecords() != null) {
			this.kpiPage.getDayRankData().addAll(dayResult.getData().getRecords());
		}

		// Where the first call sent a full date, this call sends only year and month with dateType
		// 2 and reuses every other key in the caller's map.
		params.put("dateType", "2");
		params.put("dateValue", BL_DateUtil.formatDateTime(this.kpiPage.getRankDate(), "yyyy-MM"));
		return mModel.getCheckIndexRanking(CommTenantUtil.initTenantHeaders(this.kpiPage.getChooseTenantId()), params).subscribeOn(Schedulers.newThread());
	}
	//返回综合排名结果
	private void onCheckRankSuccess(Boolean hasMore) throws Exception {
		if(mRootView == null) {return;}
		this.mRootView.hideLoading();
		// refreshRankHeader runs on success as well, so the rank header is redrawn after every load.
		this.mRootView.refreshRankHeader();
		this.mRootView.setRefreshState(true, hasMore);
	}
	private void onCheckRankError(Throwable throwable) throws Exception {
		if(mRootView == null) {return;}
		// Loading ends and the header is redrawn, both refresh flags go false, and any rows
		// already stored stay in kpiPage.
		this.mRootView.hideLoading();
		this.mRootView.refreshRankHeader();
		this.mRootView.setRefreshState(false, false);
	}
	//---------------------------------------
	//-------------------------business and trends data handle
	/**
	 * 趋势图加载完成，通知到页面
	 */
	private void onMarketTrendSuccess(Boolean isSuccess) throws Exception {
		if(mRootView == null) {return;}
		this.mRootView.hideLoading();
		this.mRootView.refreshTrendChart();
	}

	private void onMarketTrendError(Throwable throwable) throws Exception {
		if(mRootView == null) {return;}
		this.mRootView.refreshTrendChart();
		this.mRootView.hideLoading();
	}

	//解析趋势图
	private ObservableSource<Boolean> parseMarketTrendData(AL_NormalPojoResult<List<AL_TrendChartBean>> lineResult) throws Exception {
		// Same parsing as parseCheckTrendData, but for the market trend response.
		if(lineResult != null && lineResult.getData() != null) {
			this.kpiPage.getLineChartData().clear();
			for(AL_TrendChartBean bean: lineResult.getData()) {
				if(bean == null) {continue;}
				kpiPage.getLineChartData().add(new Entry(bean.getXaxis(), bean.getYaxis() ));
			}
		}
		return Observable.just(true);
	}

	//解析月度综合数据
	private ObservableSource<Boolean> parseMarketMonthRank(boolean isRefresh, AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>> result) throws Exception {
		// Same merge as parseCheckMonthRank, fed by the market monthly ranking.
		if(isRefresh) {
			this.kpiPage.getMonthRankData().clear();
		}

		boolean hasMore = false;
		if(result != null && result.getData() != null && result.getData().getRecords() != null) {
			hasMore = result.getData().hasMore();
			this.kpiPage.getMonthRankData().addAll(result.getData().getRecords());
		}

		return Observable.just(hasMore);
	}
	//加载本月综合排名
	private ObservableSource<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>> loadMarketDayRank(boolean isRefresh, Map<String, String> params, AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>> dayResult) throws Exception {
		// Mirrors loadCheckDayRank, but the follow-up monthly request goes to the market ranking
		// endpoint.
		if(isRefresh) {
			this.kpiPage.getDayRankData().clear();
		}
		if(dayResult != null && dayResult.getData() != null && dayResult.getData().getRecords() != null) {
			this.kpiPage.getDayRankData().addAll(dayResult.getData().getRecords());
		}

		params.put("dateType", "2");
		params.put("dateValue", BL_DateUtil.formatDateTime(this.kpiPage.getRankDate(), "yyyy-MM"));
		return mModel.getMarketIndexRanking(CommTenantUtil.initTenantHeaders(this.kpiPage.getChooseTenantId()), params).subscribeOn(Schedulers.newThread());
	}
	//返回综合排名结果
	private void onMarketRankSuccess(Boolean hasMore) throws Exception {
		if(mRootView == null) {return;}
		this.mRootView.hideLoading();
		this.mRootView.refreshRankHeader();
		this.mRootView.setRefreshState(true, hasMore);
	}
	/**
	 * A failure in either market request ends here and switches off refresh and load-more.
	 */
	private void handleMarketRankError(Throwable throwable) throws Exception {
		if(mRootView == null) {return;}
		this.mRootView.hideLoading();
		this.mRootView.refreshRankHeader();
		this.mRootView.setRefreshState(false, false);
	}
	//----------------------
	/**
	 * 加载趋势图
	 */
	public void loadMarketTrend(String xAxisValue) {
		// Loading is shown only when a view is attached, while the request is sent either way.
		if(mRootView != null) {
			mRootView.showLoading();
		}
		mModel.getMarketTrendChart(CommTenantUtil.initTenantHeaders(this.kpiPage.getChooseTenantId()), xAxisValue )
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.flatMap(lineResult -> parseMarketTrendData(lineResult))
			.subscribe(data->onMarketTrendSuccess(data),err->onMarketTrendError(err));
	}

	/**
	 * 加载排名数据
	 */
	public void loadMarketRank(Map<String, String> params, boolean isRefresh) {
		// This is the same day-then-month flow as loadCheckRank, using the market ranking call for
		// both requests and the same in-place map changes.
		if(params == null) {return;}
		if(mRootView != null) { mRootView.showLoading(); }
		params.put("dateType", "1");
		params.put("dateValue", BL_DateUtil.formatDateTime(this.kpiPage.getRankDate(), "yyyy-MM-dd"));
		mModel.getMarketIndexRanking(CommTenantUtil.initTenantHeaders(kpiPage.getChooseTenantId()), params)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())

			.flatMap(dayResult-> loadMarketDayRank(isRefresh, params, dayResult))
			.observeOn(AndroidSchedulers.mainThread())

			.flatMap(monthResult-> parseMarketMonthRank(isRefresh, monthResult))

			.subscribe(endResult->onMarketRankSuccess(endResult),error->handleMarketRankError(error));
	}
}
