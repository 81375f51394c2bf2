/*
 * Loads, shows and saves one feedback record together with its attachments, keeping all page state
 * in the injected FeedBackDetailPagePojo. loadFeedBackDetail clears the attachment list and, when
 * no record with a positive id exists, installs a default one filled with tenant, department, user
 * and current time. A record with a positive id is fetched from the model. On success it is
 * stored, the preview is shown and its attachments are fetched and appended as LaFilePojo items.
 * saveFeedBack posts the form as JSON and, when the response holds a positive id, starts an upload
 * of the page's attachments; on success it clears that list and shows the preview.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApplyFormSubmitView;
import com.project.bmp_business.contract.FeedBackModel;
import com.project.bmp_business.pojo.FeedBackDetailPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FeedBackDetailPresenter extends BasePresenter<FeedBackModel, ApplyFormSubmitView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application    application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager     appManager;

    /**
     * Shared page state: the current feedback record, the edit flag and the attachment list read
     * and written by every step below.
     */
    @Inject
    FeedBackDetailPagePojo feedBackDetailPage;


    @Inject
    public FeedBackDetailPresenter(FeedBackModel model, ApplyFormSubmitView rootView) {
        super(model, rootView);
    }


    /**
     * 获取附件列表成功
     *
     * @param attachments
     */
    private void onAttachmentsLoaded(List<LaAttachmentPojo> attachments) {
        // The loading indicator shown by loadFeedBackDetail stays up through the attachment fetch
        // and is hidden here or in onAttachmentsError.
        this.mRootView.hideLoading();
        if (attachments != null && !attachments.isEmpty()) {
            for (LaAttachmentPojo attachmentPojo : attachments) {
                if (attachmentPojo == null) continue;
                // Items are appended, not replaced, which is why loadFeedBackDetail clears the
                // list first. The code passed to LaFilePojo depends only on the page's edit flag.
                this.feedBackDetailPage.getAnnexListData().add(new LaFilePojo(
                        this.feedBackDetailPage.isEdit() ? 1002 : 1003
                ).init(attachmentPojo));
            }
        }
        // refreshAttachmentList is reached on both success and failure of the attachment fetch.
        this.mRootView.refreshAttachmentList();
    }

    /**
     * 获取附件列表失败
     *
     * @param throwable
     */
    private void onAttachmentsError(Throwable throwable) {
        this.mRootView.hideLoading();
        this.mRootView.refreshAttachmentList();
    }

    /**
     * 获取反馈成功
     *
     * @param normalBeanNormalPojoResult
     */
    private void onFeedBackLoaded(AL_NormalPojoResult<AL_FeedBackPojo> normalBeanNormalPojoResult) throws Exception{
        // The record is used only when the result is non-null, successful and carries data;
        // anything else falls to the message branch.
        if (normalBeanNormalPojoResult != null && normalBeanNormalPojoResult.isSuccess() && normalBeanNormalPojoResult.getData() != null) {
            this.feedBackDetailPage.setCurrentFeedBackPojo(normalBeanNormalPojoResult.getData());
            // The preview is shown before attachments arrive, and the attachment list is refreshed
            // later by either callback.
            this.mRootView.showPreview();
            // The numeric id is turned into a string by concatenation, and the attachment result
            // goes to one of the two handlers above.
            CommFileUtil.getAttachmentListWithResult(this.feedBackDetailPage.getCurrentFeedBackPojo().getId() + "", "28", attachments -> {
                this.onAttachmentsLoaded(attachments);
            }, error -> {
                this.onAttachmentsError(error);
            });
        } else {
            // Loading is hidden here because no attachment request follows on this path.
            this.mRootView.hideLoading();
            this.mRootView.showMessage(normalBeanNormalPojoResult != null && BL_StringUtil.isValidString(normalBeanNormalPojoResult.getMsg()) ? normalBeanNormalPojoResult.getMsg() : BL_StringUtil.getResString(R.string.bl_error_getdata));
        }
    }

    /**
     * 获取反馈失败
     *
     * @param throwable
     */
    private void onFeedBackError(Throwable throwable) throws  Exception{
        // A failed fetch shows the network error message instead of the preview.
        this.mRootView.hideLoading();
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(this.application, throwable));
    }

    /**
     * 获取指定文件上传任务
     *
     * @param responsePojoNormalPojoResult
     */
    private ObservableSource<Boolean> uploadAttachments(AL_NormalPojoResult<String> responsePojoNormalPojoResult) throws Exception {
        // A successful response continues the chain; anything else becomes an error that reaches
        // onSaveError.
        if (responsePojoNormalPojoResult != null && responsePojoNormalPojoResult.isSuccess()) {
            // The response data is parsed as the saved record's id. Only a positive value, for
            // example "42" giving 42, triggers the attachment upload.
            long id = BL_StringUtil.getLongFromString(responsePojoNormalPojoResult.getData());
            if (id > 0) {
                // The upload is started with the annex list and the response data string, and the
                // chain does not wait on any result from uploadFile here.
                CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadFileList(this.feedBackDetailPage.getAnnexListData(), responsePojoNormalPojoResult.getData()));
            }
            // TRUE is emitted on every successful response, including when the parsed id is not
            // positive and no upload was started.
            return Observable.just(Boolean.TRUE);
        } else {
            // The server message is used when it is valid, otherwise the save-data error string.
            return Observable.error(new Throwable(responsePojoNormalPojoResult != null && BL_StringUtil.isValidString(responsePojoNormalPojoResult.getMsg())
                    ? responsePojoNormalPojoResult.getMsg()
                    : BL_StringUtil.getResString(R.string.bl_error_savedata)));
        }
    }

    /**
     * 提交反馈成功
     *
     * @param aBoolean
     */
    private void onSaveSuccess(Boolean aBoolean) throws Exception {
        this.mRootView.hideLoading();
        // Clearing the attachments after saving means a later loadFeedBackDetail refills the list
        // from the server.
        this.feedBackDetailPage.getAnnexListData().clear();
        this.mRootView.showPreview();
    }

    /**
     * 提交反馈失败
     *
     * @param throwable
     */
    private void onSaveError(Throwable throwable) throws Exception {
        // Both network errors and the error built in uploadAttachments end here.
        this.mRootView.hideLoading();
        this.mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(this.application, throwable));
    }

    /**
     * 获取反馈详情
     */
    public void loadFeedBackDetail() {
        // Cleared first because onAttachmentsLoaded appends, so repeated loads would otherwise
        // duplicate items.
        this.feedBackDetailPage.getAnnexListData().clear();
        // A missing record, or one whose id is null, zero or negative, is replaced by a default
        // record built from the current user.
        if (this.feedBackDetailPage.getCurrentFeedBackPojo() == null || this.feedBackDetailPage.getCurrentFeedBackPojo().getId() == null || this.feedBackDetailPage.getCurrentFeedBackPojo().getId() <= 0) {
            //默认信息
            AL_FeedBackPojo feedBackPojo = new AL_FeedBackPojo();
            // The tenant id is read through the view's bound activity, so the view must be
            // attached when this runs.
            feedBackPojo.setTenantId(AL_UserUtil.getInstance().getTenantId(this.mRootView.getBindActivity()));
            feedBackPojo.setCreateDept(AL_UserUtil.getInstance().getDeptId());
            feedBackPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
            feedBackPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            this.feedBackDetailPage.setCurrentFeedBackPojo(feedBackPojo);
        }

        // Only records with a positive id go to the network; all others skip it and show the
        // preview directly.
        if (this.feedBackDetailPage.getCurrentFeedBackPojo() != null && this.feedBackDetailPage.getCurrentFeedBackPojo().getId() != null && this.feedBackDetailPage.getCurrentFeedBackPojo().getId() > 0) {
            this.mRootView.showLoading();
            this.mModel.getFeedBackData(this.feedBackDetailPage.getCurrentFeedBackPojo().getId() + "")
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(normalBeanNormalPojoResult -> {
                        this.onFeedBackLoaded(normalBeanNormalPojoResult);
                    }, throwable -> {
                        this.onFeedBackError(throwable);
                    });
        } else {
            this.mRootView.showPreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 保存反馈
     * @param formDataMap
     */
    public void saveFeedBack(Map<String, String> formDataMap) {
        // The indicator is hidden in onSaveSuccess or onSaveError.
        this.mRootView.showLoading();
        this.mModel.saveFeedBackData(BL_NetUtil.mapToJsonBody(formDataMap))
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(responsePojoNormalPojoResult -> this.uploadAttachments(responsePojoNormalPojoResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    this.onSaveSuccess(aBoolean);
                }, throwable -> {
                    this.onSaveError(throwable);
                });
    }
}
