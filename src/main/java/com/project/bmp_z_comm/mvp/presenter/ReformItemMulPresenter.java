/*
 * Drives a reform page that steps through a list of check items, one item at a time. For each item
 * it loads the locally stored reform record and builds the choice lists the view shows: reform
 * reasons, config options, confirm ways and not-qualified reasons. It also builds the attachment
 * list for the item. The shared page state lives in the injected pagePojo. saveAndNext loads an
 * item on the main thread, and this must run before checkAndSaveData, which reads the current item
 * and record that loading puts in place. Saving stores the record locally and can upload
 * unsubmitted records and pending attachments, while attachment fetches and file replacement
 * report back through callbacks.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ActionView;
import com.project.bmp_z_comm.contract.EmptyModel;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.AnnexUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Activity-scoped presenter. The view is reached only through mRootView, which may already be null
 * when an asynchronous result arrives, so callbacks check it first.
 */
@ActivityScope
public class ReformItemMulPresenter extends BasePresenter<EmptyModel, ActionView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;//全局的一个Context
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page state shared with the view. It holds the item list, the current index, the current
     * reform record and every list the view displays, and the methods here change those lists in
     * place.
     */
    @Inject
    ReformItemMulPagePojo pagePojo;

    @Inject
    public ReformItemMulPresenter(EmptyModel model, ActionView rootView) {
        super(model, rootView);
    }

    /**
     * 功能：处理加载结果
     * 参数：response 是否加载成功
     */
    private void handleLoadResult(Boolean response) throws Exception {
        // Results arrive asynchronously; nothing happens when mRootView is null.
        if (mRootView == null) return;
        mRootView.hideLoading();

        if (response) {
            mRootView.refreshData();
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * 功能：加载数据异常
     * 参数：throwable 异常
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * Returns false and leaves the page state as it was when the item list is null, the index is
     * out of range or the item is null. Otherwise it makes the item current, fills every list and
     * returns true. Runs inside the map step of saveAndNext, so an exception here reaches
     * handleLoadError.
     */
    private Boolean loadItemData(int itemIndex, Boolean b) throws Exception {
        if (pagePojo.getCheckItemPojoList() == null)
            return false;

        // The index must fall in 0..size-1. For example, with 3 items an index of 3 or -1 returns
        // false.
        if (itemIndex < 0 || itemIndex > pagePojo.getCheckItemPojoList().size() - 1)
            return false;

        if (pagePojo.getCheckItemPojoList().get(itemIndex) == null)
            return false;
        // The index is set first so that getCurrentCheckItemPojo below, and later
        // checkAndSaveData, refer to this item.
        pagePojo.setCurrentItemIndex(itemIndex);

        AL_CheckItemPojo pojo = pagePojo.getCurrentCheckItemPojo();

        //刷新checkLogDetailBackUpPojo(只有离开的时候才保存)
        AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo("" + pagePojo.getCheckPlanId(), "" + pojo.getCheckPlanDetailId());
        // A stored record with a detail id of 0 or less counts as absent and is replaced by a
        // fresh one carrying the plan and detail ids, so later steps never see null. Edits stay in
        // memory until checkAndSaveData stores them.
        if (checkLogDetailBackUpPojo == null || checkLogDetailBackUpPojo.getCheckPlanDetailId() <= 0) {
            checkLogDetailBackUpPojo = new AL_CheckLogDetailBackUpPojo();
            checkLogDetailBackUpPojo.setCheckLogId(pagePojo.getCheckPlanId());
            checkLogDetailBackUpPojo.setCheckPlanDetailId(pojo.getCheckPlanDetailId());
        }
        pagePojo.setCheckBackUpDetailPojo(checkLogDetailBackUpPojo);

        //整改原因
        pagePojo.getResultsData().clear();
        long answerGroupId;
        // A positive complex answer group id on the page takes priority over the item's own answer
        // group for the reform reasons.
        if (pagePojo.getComplexAnswerGroupId() > 0)
            answerGroupId = pagePojo.getComplexAnswerGroupId();
        else
            answerGroupId = pojo.getItemAnswerGroupId();

        List<AL_CheckItemAnswerPojo> answerPojoList = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);
        if (answerPojoList != null) {
            for (int i = 0; i < answerPojoList.size(); i++) {
                AL_CheckItemAnswerPojo ss = (AL_CheckItemAnswerPojo) answerPojoList.get(i);
                if (ss == null)
                    continue;
                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                // An answer is marked chosen when its id equals the reform reason stored on the
                // record.
                filterListPojo.setCheckd(ss.getItemAnswerId() == checkLogDetailBackUpPojo.getReformCheckReason());
                filterListPojo.setCode("" + ss.getItemAnswerId());
                filterListPojo.setName(LbStrUtil.toValidStr(ss.getAnswer()));
                filterListPojo.setPojo(ss);
                pagePojo.getResultsData().add(filterListPojo);
            }
        }

        //是否配置
        pagePojo.getConfigureData().clear();
        // Config options come from dict code "config_option" at level "2". mRootView is used here
        // without a null check.
        List<AL_DictDataPojo> configDictDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(mRootView.getBindActivity(), "config_option", "2");
        if (configDictDataList != null) {
            for (int i = 0; i < configDictDataList.size(); i++) {
                AL_DictDataPojo ss = (AL_DictDataPojo) configDictDataList.get(i);
                if (ss == null)
                    continue;
                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                // The stored value is compared as text with the dict key, so a key of 1 matches a
                // stored "1".
                filterListPojo.setCheckd(LbStrUtil.toValidStr(checkLogDetailBackUpPojo.getReformIsConfig()).equals("" + ss.getDictKey()));
                filterListPojo.setCode("" + ss.getDictKey());
                filterListPojo.setName(LbStrUtil.toValidStr(ss.getDictValue()));
                filterListPojo.setPojo(ss);
                pagePojo.getConfigureData().add(filterListPojo);
            }
        }

        //整改确认方式
        pagePojo.getConfirmWayData().clear();
        List<AL_DictDataPojo> confirmWayList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("confirm_way", "2");
        // A null result is treated as an empty list, so the loop below simply adds nothing.
        if (confirmWayList == null) {
            confirmWayList = new ArrayList<>();
        }
        for (AL_DictDataPojo ss : confirmWayList) {
            if (ss == null)
                continue;
            BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
            filterListPojo.setCheckd(LbStrUtil.toValidStr(checkLogDetailBackUpPojo.getReformConfirmWay()).equals("" + ss.getDictKey()));
            filterListPojo.setCode("" + ss.getDictKey());
            filterListPojo.setName(LbStrUtil.toValidStr(ss.getDictValue()));
            filterListPojo.setPojo(ss);
            pagePojo.getConfirmWayData().add(filterListPojo);
        }

        //不合格原因
        pagePojo.getNgReasonData().clear();
        List<AL_CheckItemAnswerNgDetailPojo> ngReasonPojoList = AL_CheckItemUtil.getInstance().getNgReasonList(pojo.getItemAnswerNgId());
        if (ngReasonPojoList != null) {
            for (int i = 0; i < ngReasonPojoList.size(); i++) {
                AL_CheckItemAnswerNgDetailPojo ss = ngReasonPojoList.get(i);
                if (ss == null)
                    continue;
                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                // The picker code is the not-qualified id as text, and it is parsed back into a
                // long when the reason is auto-selected below.
                pickerPojo.setPickerCode(LbStrUtil.toValidStr(ss.getItemAnswerNgId()));
                pickerPojo.setPickerName(LbStrUtil.toValidStr(ss.getNgReason()));
                pickerPojo.setPickerPojo(ss);
                pagePojo.getNgReasonData().add(pickerPojo);
            }
        }

        // When the result is not qualified, no reason is stored yet and exactly one reason is
        // offered, that reason is preselected on the record. With zero or several reasons nothing
        // is chosen, and checkAndSaveData later asks the user to pick one.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) && LbStrUtil.isBlank(checkLogDetailBackUpPojo.getReformNgReason())) {
            if (pagePojo.getNgReasonData() != null && pagePojo.getNgReasonData().size() == 1) {
                checkLogDetailBackUpPojo.refreshReformNgReason(LbStrUtil.getLongFromStr(((BL_PickerPojo) pagePojo.getNgReasonData().get(0)).getPickerCode()), ((BL_PickerPojo) pagePojo.getNgReasonData().get(0)).getPickerName(), true);
            }
        }

        //刷新附件列表
        List<LaAttachmentPojo> attachmentPojoList = AL_AttachmentUtil.getInstance().getAttachmentList("" + pojo.getCheckPlanDetailId(), "4");
        // The list is first filled from local attachments of type "4". loadItemAttachments then
        // fetches the attachments again and refreshes the list when its callback runs.
        refreshAnnexList(attachmentPojoList);
        loadItemAttachments(pojo);

        return true;
    }

    /**
     * When check is true, the current item must pass checkAndSaveData (which saves and uploads it)
     * before the move happens. An index past the last item ends the page with RESULT_OK: with 5
     * items, itemIndex 5 finishes the activity, while a negative index still goes to loading and
     * fails there.
     */
    public void saveAndNext(boolean check, int itemIndex) {
        if (mRootView == null || mRootView.getBindActivity() == null)
            return;

        if (check && !checkAndSaveData(true))
            return;

        // Hides the keyboard before the page changes to another item or closes.
        BL_AppUtil.hideKeyboard(mRootView.getBindActivity(), mRootView.getBindActivity().getWindow().peekDecorView());

        if (itemIndex > pagePojo.getCheckItemPojoList().size() - 1) {
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }

        // Loading refills the shown lists, so it runs on the main thread with its result; a false
        // result and an error both show the same get-data message.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .map(flag -> loadItemData(itemIndex, flag))
                .subscribe(flag -> handleLoadResult(flag)
                        , throwable -> handleLoadError(throwable));
    }

    //查询整改项附件
    public void loadItemAttachments(AL_CheckItemPojo pojo) {
        if (pojo == null)
            return;
        // Fetches the attachments of type "4" for the item's plan detail. Success goes to
        // onAttachmentsSaved and failure to onAttachmentSaveError.
        CommFileUtil.getAttachmentListWithResult("" + pojo.getCheckPlanDetailId(), "4", true
                , attachments -> onAttachmentsSaved(pojo, attachments)
                , throwable -> onAttachmentSaveError(throwable));
    }

    //是否有未提交的数据
    public boolean hasUnsubmittedData() {
        // Returns true as soon as a backup record for the plan is unsubmitted, or is submitted but
        // still has type "4" attachments waiting to be submitted. A null list counts as empty and
        // gives false.
        List<AL_CheckLogDetailBackUpPojo> tempBackUpData = pagePojo.getCheckDetailBackUpList(pagePojo.getCheckPlanId(), false);
        if (tempBackUpData == null) {
            tempBackUpData = new ArrayList<>();
        }
        for (AL_CheckLogDetailBackUpPojo ss : tempBackUpData) {
            if (ss == null) continue;
            if (!ss.isSubmit()) {
                return true;
            } else {
                //附件有未提交的
                List<LaAttachmentPojo> attaList = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit("" + ss.getCheckPlanDetailId(), "4");
                if (attaList != null && attaList.size() > 0)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //替换附件
    public void replaceAnnexFile(LaFilePojo newPojo) {
        if (newPojo == null)
            return;

        if (!newPojo.isFileNetEdit()) {
            //同时保存
            saveAnnexFile(newPojo);
            return;
        }

        if (mRootView != null)
            mRootView.showLoading();

        //文件编辑替换
        CommUploadUtil.replaceFileWithResult(newPojo
                , fileItemPojo -> onFileReplaced(fileItemPojo)
                , throwable -> onFileReplaceError(throwable));
    }

    //保存附件信息
    private void onAttachmentsSaved(AL_CheckItemPojo pojo, List attachments) {
        // The fetched attachments are stored locally before the list is rebuilt from local
        // storage.
        AL_AttachmentUtil.getInstance().saveAttachment(attachments);
        // The fetch is asynchronous and the user may have moved to another item. The list is
        // rebuilt only when the current item still has the same positive detail id: a fetch for
        // detail 12 arriving while detail 15 is shown leaves the list alone.
        boolean reload = pagePojo.getCurrentCheckItemPojo() != null
                && pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() > 0
                && pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() == pojo.getCheckPlanDetailId();

        if (reload) {
            refreshAnnexList(AL_AttachmentUtil.getInstance().getAttachmentList("" + pojo.getCheckPlanDetailId(), "4"));
        }
        // The view reloads whether or not the list was rebuilt.
        if (null != mRootView) mRootView.reloadData();
    }
    private void onAttachmentSaveError(Throwable throwable) {
        // On failure the view still reloads and shows the locally built list.
        if (null != mRootView) mRootView.reloadData();
    }

    private void onFileReplaced(LaFilePojo newPojo) {
        if (mRootView == null)
            return;

        mRootView.hideLoading();
        saveAnnexFile(newPojo);
    }

    private void onFileReplaceError(Throwable throwable) {
        if (mRootView == null)
            return;

        mRootView.hideLoading();
        // Uses the throwable's message when there is one, and otherwise the fixed replace-failed
        // text.
        String errorMessage = throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "编辑替换失败!";
        mRootView.showMessage(errorMessage);
    }

    /**
     * An index in range replaces the entry at that same position, and the stored attachment is
     * deleted before the new one is saved. Any other index, including -1 for a null pojo, appends
     * instead. With 3 entries, index 1 replaces the second entry and index 3 appends a fourth.
     */
    private void saveAnnexFile(LaFilePojo pojo) {
        int position = pojo != null ? pojo.getIndexInList() : -1;
        if (position >= 0 && position <= pagePojo.getAnnexListData().size() - 1) {
            //替换处理
            pagePojo.getAnnexListData().remove(position);
            AL_AttachmentUtil.getInstance().deleteAttachment(pojo.toAttachment());
            pagePojo.getAnnexListData().add(position, pojo);
            AL_AttachmentUtil.getInstance().saveAttachment(pojo);
        } else {
            if (pojo != null) {
                pagePojo.getAnnexListData().add(pojo);
                AL_AttachmentUtil.getInstance().saveAttachment(pojo);
            }
        }
        if (mRootView != null) mRootView.reloadData();
    }

    //刷新附件列表
    private void refreshAnnexList(List<LaAttachmentPojo> attachmentPojoList) {
        // Clearing comes first, so null or empty input leaves the annex list empty.
        pagePojo.getAnnexListData().clear();
        if (attachmentPojoList == null || attachmentPojoList.isEmpty())
            return;
        for (LaAttachmentPojo ss : attachmentPojoList) {
            if (ss == null)
                continue;
            // Entries get the edit tag when the page is editable and the view tag otherwise.
            LaFilePojo attachmentPojo = new LaFilePojo(pagePojo.isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(ss);
            pagePojo.getAnnexListData().add(attachmentPojo);
        }
    }

    //上传补录数据
    public void uploadBackUpData(List<AL_CheckLogDetailBackUpPojo> backupDataList) {
        // Records that are null or have no positive detail id are skipped. Only unsubmitted
        // records are saved through CheckTaskHelpUtil, but pending attachments are collected from
        // every valid record, whether submitted or not.
        if (backupDataList == null || backupDataList.size() <= 0)
            return;

        List<AL_CheckLogDetailBackUpPojo> backUpDataList = new ArrayList<>();
        List<LaAttachmentPojo> attachmentPojoList = new ArrayList<>();
        for (int i = 0; i < backupDataList.size(); i++) {
            AL_CheckLogDetailBackUpPojo ss = (AL_CheckLogDetailBackUpPojo) backupDataList.get(i);
            if (ss == null || ss.getCheckPlanDetailId() <= 0)
                continue;

            if (!ss.isSubmit())
                backUpDataList.add(ss);

            List<LaAttachmentPojo> attaList = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit("" + ss.getCheckPlanDetailId(), "4");
            if (attaList != null)
                attachmentPojoList.addAll(attaList);
        }

        if (backUpDataList.size() > 0) {
            //保存检查项补录数据
            CheckTaskHelpUtil.saveCheckLogDetailBackUpData(backUpDataList);
        }

        if (attachmentPojoList.size() > 0) {
            //上传附件
            List attachmentUploadPojoList = CommUploadUtil.initValidUploadAttachmentList(attachmentPojoList, "" + pagePojo.getCheckPlanId());
            CommUploadUtil.uploadFile(attachmentUploadPojoList);
        }
    }

    /**
     * Needs loadItemData to have run, since it reads the current item and reform record without
     * null checks. Each failed rule shows a message and returns false at once. On success the
     * record is stored locally and, when upload is true, that single record goes to
     * uploadBackUpData.
     */
    public boolean checkAndSaveData(boolean upload) {
        if (mRootView == null)
            return false;

        // Not-qualified results need a reason, and a remark too when the tenant setting requires
        // one. Other results need a valid reform date only when the template shows the confirm
        // date.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            //整改原因
            if (LbStrUtil.isBlank(pagePojo.getCheckBackUpDetailPojo().getReformNgReason())) {
                mRootView.showMessage("请先选择不合格原因");
                return false;
            }
            //整改备注
            if (AL_TenantUtil.isCheckMustRemarkNoQualify() && LbStrUtil.isBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark())) {
                mRootView.showMessage("请先录入备注说明");
                return false;
            }
        } else {
            if (TempUtil.isShowConfirmDate(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckBackUpDetailPojo().getReformDate())) {
                mRootView.showMessage("请先选择整改日期!");
                return false;
            }
        }

        // Items that require an annex fail unless AnnexUtil accepts the current annex list.
        if (pagePojo.getCurrentCheckItemPojo().isAnnexMust()) {
            if (!AnnexUtil.isAnnexValid(pagePojo.getAnnexListData())) {
                mRootView.showMessage("需上传见证资料,请先上传");
                return false;
            }
        }

        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());

        if (upload) {
            List<AL_CheckLogDetailBackUpPojo> backupDataList = new ArrayList<>();
            backupDataList.add(pagePojo.getCheckBackUpDetailPojo());
            uploadBackUpData(backupDataList);
        }

        return true;
    }

    /**
     * Nothing happens for a null item, a log id of 0 or less, or a blank scene type. Otherwise the
     * detail list is refreshed for this item, and an event carrying the item is posted so that
     * listeners refresh their check details.
     */
    public void refreshItemReform(AL_CheckItemPojo checkItemPojo, long id_checkLog) {
        if (checkItemPojo == null || id_checkLog <= 0)
            return;

        if (LbStrUtil.isBlank(checkItemPojo.getSceneType()))
            return;

        //刷新整改项数据
        CheckTaskUtil.refreshDetailListByCheckItemReform(id_checkLog, checkItemPojo, null);

        BL_MessageEvent<MsgRefreshCheckDetail> eventMessage = new BL_MessageEvent(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL);
        eventMessage.setEntity(new MsgRefreshCheckDetail().addItem(checkItemPojo));
        EventBus.getDefault().post(eventMessage);
    }
}
