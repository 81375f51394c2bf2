/*
 * Runs the punch screen: saving a punch, loading one month of punches for the calendar, and
 * loading a punch's attachments for its detail view. All three work through the injected
 * PunchPagePojo, which serves as a cache: fetched months are remembered in its year-month set, and
 * attachment lists are kept in its annex map keyed by the punch id as a string. Save and month
 * results are checked inside flatMap before the switch to the main thread, and the page object is
 * updated there too; only the view calls come after observeOn. A saved punch that gets a positive
 * id back is added to the page, and its pending attachments are uploaded under that id.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.PunchModel2;
import com.project.bmp_business.contract.PunchView;
import com.project.bmp_business.pojo.PunchPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 打卡
 */
@ActivityScope
public class PunchPresenter extends BasePresenter<PunchModel2, PunchView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    PunchPagePojo punchPagePojo;

    @Inject
    public PunchPresenter(PunchModel2 model, PunchView rootView) {
        super(model, rootView);
    }

    /**
     * A null punch is ignored without touching the view.
     */
    public void savePunch(AL_PunchPojo punchPojo) {
        if (null == punchPojo) {
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }

        // handleSaveResult runs before observeOn, so it does not run on the main thread, and the
        // upload it starts is launched from there too.
        mModel.savePunchData(BL_NetUtil.objToJsonBody(punchPojo))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> handleSaveResult(punchPojo, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveSuccess(result), throwable -> onSaveError(throwable));
    }

    private ObservableSource<Boolean> handleSaveResult(AL_PunchPojo punchPojo, AL_NormalPojoResult result) throws Exception {
        if (null != result && result.isSuccess()) {

            // 返回的新ID有效时记录打卡并上传附件
            if (LbStrUtil.getLongFromStr((String) result.getData(), 0l) > 0) {
                // The returned data must be a String and is parsed with a fallback of 0; for a
                // reply of 57 the punch gets id 57 and the annex list is uploaded keyed by "57",
                // while 0 or less skips both steps and still counts as success.
                punchPojo.setId(LbStrUtil.getLongFromStr((String) result.getData()));
                punchPagePojo.addPunchPojo(punchPojo);
                CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadFileList(punchPagePojo.getAnnexListData(), (punchPojo.getId() + "")));
            }

            return Observable.just(true);
        }
        // Only a null or unsuccessful result fails, and its message falls back to the save-data
        // string rather than the get-data one.
        return Observable.error(new Throwable((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata)));
    }

    private void onSaveSuccess(Boolean aBoolean) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // initCurrentPageData(true) rebuilds the page after addPunchPojo has already added the new
        // punch, and punching is enabled again.
        punchPagePojo.initCurrentPageData(true);
        mRootView.setPunchEnabled(true);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    public void loadPunchMonth(String yearMonth, boolean isFirstMonth) {
        // An invalid yearMonth returns silently, with no loading view or message.
        if (!LbDateUtil.isValid(yearMonth)) {
            return;
        }

        // A month already in the set is not fetched again and the calendar just redraws; keys are
        // added in yyyy-MM form, so only a yearMonth in that same form can match.
        if (punchPagePojo.getCalendarYearMonthSet().contains(yearMonth)) {
            if (null != mRootView) {
                mRootView.refreshPunchCalendar();
            }
            return;
        }

        // The request covers the whole month of the given date, from its first to its last moment,
        // formatted as yyyy-MM-dd HH:mm:ss.
        Date originalDate = LbDateUtil.parseDate(yearMonth);

        Date monthStart = LbDateUtil.getBeginOfMonth(originalDate);
        Date monthEnd = LbDateUtil.getEndOfMonth(originalDate);

        // Only the first month shows the loading view; later months load quietly, though both
        // handlers hide loading either way.
        if (isFirstMonth) {
            if (null != mRootView) {
                mRootView.showLoading();
            }
        }

        mModel.getPunchListData(LbDateUtil.formatDate(monthStart, "yyyy-MM-dd HH:mm:ss"), LbDateUtil.formatDate(monthEnd, "yyyy-MM-dd HH:mm:ss"))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleMonthPunches(originalDate, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPunchMonthLoaded(isFirstMonth, result), throwable -> onMonthLoadError(throwable));
    }

    private ObservableSource<Boolean> handleMonthPunches(Date originalDate, AL_NormalPojoResult result) throws Exception {

        if (null != result && result.isSuccess()) {


            // The month is marked loaded before its records are added and only on success, so a
            // failed month is fetched again on the next call.
            punchPagePojo.getCalendarYearMonthSet().add(LbDateUtil.formatDate(originalDate, "yyyy-MM"));

            List<AL_PunchPojo> punchPojos = null == result.getData() ? new ArrayList() : (List) result.getData();

            for (AL_PunchPojo pojo : punchPojos) {
                if (null == pojo) {
                    continue;
                }

                // A punch without a valid punch date takes its create time instead; null items and
                // those with neither date valid are skipped.
                if (!LbDateUtil.isValid(pojo.getPunchDate()) && LbDateUtil.isValid(pojo.getCreateTime())) {
                    pojo.setPunchDate(pojo.getCreateTime());
                }
                if (!LbDateUtil.isValid(pojo.getPunchDate())) {
                    continue;
                }

                punchPagePojo.addPunchPojo(pojo);
            }
            return Observable.just(true);
        }
        return Observable.error(new Throwable((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    private void onPunchMonthLoaded(boolean isFirstMonth, Boolean aBoolean) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // For the first month the current date is reset to now before the page data is rebuilt and
        // the calendar redrawn.
        if (isFirstMonth) {
            punchPagePojo.setCurDate(new Date());
        }
        punchPagePojo.initCurrentPageData(true);
        mRootView.setPunchEnabled(true);
        mRootView.refreshPunchCalendar();
    }

    private void onMonthLoadError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    public void loadAttachments(AL_PunchPojo data) {
        // A punch without a positive id has no attachments to look up, and without a view there is
        // nothing to show them in.
        if (null == data || null == data.getId() || data.getId() <= 0) {
            return;
        }

        if (null == mRootView) {
            return;
        }

        // Attachments are fetched only when the annex map has no entry for this id; a cached list,
        // even an empty one, is shown without a request.
        if (!punchPagePojo.getAnnexMapData().containsKey(data.getId() + "")

                && punchPagePojo.getAnnexMapData().get(data.getId() + "") == null) {
            mRootView.showLoading();
            CommFileUtil.getAttachmentListWithResult(data.getId() + "", "25", result -> onAttachmentsLoaded(data, result), throwable -> onAttachmentsError(data, throwable));
        } else {
            mRootView.showPunchDetail(data, (List) punchPagePojo.getAnnexMapData().get(data.getId() + ""));
        }
    }

    private void onAttachmentsLoaded(AL_PunchPojo data, List<LaAttachmentPojo> result) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        List<LaFilePojo> annexList = new ArrayList<>();
        List<LaAttachmentPojo> temList = null == result ? new ArrayList() : result;
        for (LaAttachmentPojo each : temList) {
            if (null == each) {
                continue;
            }
            // Each non-null attachment becomes a LaFilePojo, and the list is stored even when
            // empty, so later calls for this punch use the cache.
            annexList.add(new LaFilePojo(1003).init(each));
        }
        punchPagePojo.getAnnexMapData().put(data.getId() + "", annexList);
        mRootView.showPunchDetail(data, (List) punchPagePojo.getAnnexMapData().get(data.getId() + ""));
    }

    private void onAttachmentsError(AL_PunchPojo data, Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Nothing is cached on failure, so the detail opens with whatever the map holds for this
        // id, which is null if it was never loaded, and a later call tries again.
        mRootView.showPunchDetail(data, (List) punchPagePojo.getAnnexMapData().get(data.getId() + ""));
    }

    @Override
    public void onDestroy() {
        // Base class cleanup runs first, then the injected framework references are dropped;
        // punchPagePojo and its caches are kept.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
