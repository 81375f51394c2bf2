/*
 * Walks a user through the check items of one plan and scene, one at a time. For each item it
 * loads the saved backup record, the answer choices, dictionary options, not-qualified reasons and
 * attachments into the shared injected page object, then tells the view to redraw. loadCheckItems
 * fetches the item list off the main thread and then calls switchToItem at index 0. switchToItem
 * can first validate and save the current item, and it closes the activity once the index runs
 * past the end. validateAndSave persists the current backup and may pass it to submitBackUpData,
 * which saves unsubmitted backups and uploads pending attachments. Callbacks can arrive after the
 * view is gone, so most view calls are guarded by a null check on mRootView.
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
import com.project.bmp_z_comm.contract.DeviceMarkerModel;
import com.project.bmp_z_comm.contract.ActionBaseView;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;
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
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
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
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Reform scene detail presenter - handles back up data management,
 * submission operations, and item switching
 */
@ActivityScope
public class ReformSceneDetailPresenter extends BasePresenter<DeviceMarkerModel, ActionBaseView>
{
    /**
     * Injected together with application, imageLoader and appManager. onDestroy sets all four to
     * null, so they must not be used after the presenter is destroyed.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Holds all page state that the methods share: the item list, the current index and item, the
     * current backup, the four option lists and the annex list. Loading writes to it, while
     * validation and the view read from it.
     */
    @Inject
    ReformScenePagePojo reformScenePagePojo;

    /**
     * When the throwable is null or its message is blank, the fixed fallback text in the code is
     * shown instead.
     */
    private void onReplaceFileError(Throwable t) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        String errorMsg = (t == null || !LbStrUtil.isNotBlank(t.getMessage())) ? "\u7f16\u8f91\u66ff\u6362\u5931\u8d25!" : t.getMessage();
        mRootView.showMessage(errorMsg);
    }

    /**
     * Places the edited file back into the annex list and the attachment store. An index inside
     * the list replaces that entry in place; a negative or out-of-range index appends. With a null
     * pojo nothing changes, but the view still redraws.
     */
    private void updateAnnexFile(LaFilePojo filePojo) {
        int index = (filePojo != null) ? filePojo.getIndexInList() : -1;
        // Upper bound is size minus one, so with an empty list (bound -1) every index appends. For
        // a list of 3, index 1 replaces entry 1, while index 3 or -1 appends.
        if (index >= 0 && index <= reformScenePagePojo.getAnnexListData().size() - 1) {
            reformScenePagePojo.getAnnexListData().remove(index);
            // The old entry is deleted from the store using the new pojo's attachment form, then
            // the new one is saved at the same position.
            AL_AttachmentUtil.getInstance().deleteAttachment(filePojo.toAttachment());
            reformScenePagePojo.getAnnexListData().add(index, filePojo);
            AL_AttachmentUtil.getInstance().saveAttachment(filePojo);
        } else if (filePojo != null) {
            reformScenePagePojo.getAnnexListData().add(filePojo);
            AL_AttachmentUtil.getInstance().saveAttachment(filePojo);
        }
        if (mRootView != null) {
            mRootView.refreshAttachments();
        }
    }

    private void refreshAnnexList(List<LaAttachmentPojo> attachments) {
        // The list is cleared before the null/empty check, so empty input leaves an empty annex
        // list rather than stale entries.
        reformScenePagePojo.getAnnexListData().clear();
        if (attachments == null || attachments.isEmpty()) return;
        for (LaAttachmentPojo att : attachments) {
            if (att == null) continue;
            // Each entry is tagged editable or view-only from the page's isEdit flag at the moment
            // of loading.
            LaFilePojo annexPojo = new LaFilePojo(reformScenePagePojo.isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(att);
            reformScenePagePojo.getAnnexListData().add(annexPojo);
        }
    }

    /**
     * Rebuilds everything the page shows for the item at index. It returns FALSE with no state
     * changed when the list is null, the index is out of range, or the entry is null; otherwise it
     * returns TRUE. The second parameter is ignored and only lets the method fit the map step in
     * switchToItem.
     */
    private Boolean loadCheckItemData(int index, Boolean unused) throws Exception
    {
        if (reformScenePagePojo.getCheckItemPojoList() == null) return Boolean.FALSE;
        if (index < 0 || index > reformScenePagePojo.getCheckItemPojoList().size() - 1) return Boolean.FALSE;
        if (reformScenePagePojo.getCheckItemPojoList().get(index) == null) return Boolean.FALSE;

        reformScenePagePojo.setCurrentItemIndex(index);
        AL_CheckItemPojo checkItem = reformScenePagePojo.getCurrentCheckItemPojo();
        AL_CheckLogDetailBackUpPojo backUp = AL_CheckBackUpUtil.getInstance()
            .getCldbuPojo(reformScenePagePojo.getCheckPlanId() + "",
                          checkItem.getCheckPlanDetailId() + "");
        // A missing backup, or one with a non-positive detail id, is replaced by an empty one
        // carrying the plan and detail ids. Later reads then never see null, and all choices start
        // unselected.
        if (backUp == null || backUp.getCheckPlanDetailId() <= 0L) {
            backUp = new AL_CheckLogDetailBackUpPojo();
            backUp.setCheckLogId(reformScenePagePojo.getCheckPlanId());
            backUp.setCheckPlanDetailId(checkItem.getCheckPlanDetailId());
        }
        reformScenePagePojo.setCheckBackUpDetailPojo(backUp);

        reformScenePagePojo.getResultsData().clear();
        // A positive complex answer group id overrides the item's own group. For example, 0 falls
        // back to the item's group id, while 7 loads answers of group 7 for every item.
        long answerGroupId = reformScenePagePojo.getComplexAnswerGroupId() > 0L ? reformScenePagePojo.getComplexAnswerGroupId()
                : checkItem.getItemAnswerGroupId();
        List<AL_CheckItemAnswerPojo> results = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                AL_CheckItemAnswerPojo result = results.get(i);
                if (result == null) continue;
                BL_FilterListPojo resPojo = new BL_FilterListPojo();
                // An answer starts checked only when its id equals the backup's reformCheckReason,
                // so a saved choice is restored when the user comes back to the item.
                resPojo.setCheckd(result.getItemAnswerId() == backUp.getReformCheckReason());
                resPojo.setCode(result.getItemAnswerId() + "");
                resPojo.setName(LbStrUtil.toValidStr(result.getAnswer()));
                resPojo.setPojo(result);
                reformScenePagePojo.getResultsData().add(resPojo);
            }
        }

        reformScenePagePojo.getConfigureData().clear();
        List<AL_DictDataPojo> configDicts = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("config_option", "2");
        // A null dictionary result becomes an empty list, so the option list simply stays empty.
        if (configDicts == null) configDicts = new ArrayList();
        for (AL_DictDataPojo dict : configDicts) {
            if (dict == null) continue;
            BL_FilterListPojo dictPojo = new BL_FilterListPojo();
            // Dictionary keys are compared as strings: key 1 becomes "1" and is checked only if
            // the backup's reformIsConfig is exactly "1".
            dictPojo.setCheckd(LbStrUtil.toValidStr(backUp.getReformIsConfig()).equals(dict.getDictKey() + ""));
            dictPojo.setCode(dict.getDictKey() + "");
            dictPojo.setName(LbStrUtil.toValidStr(dict.getDictValue()));
            dictPojo.setPojo(dict);
            reformScenePagePojo.getConfigureData().add(dictPojo);
        }

        reformScenePagePojo.getConfirmWayData().clear();
        List<AL_DictDataPojo> confirmDicts = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("confirm_way", "2");
        if (confirmDicts == null) confirmDicts = new ArrayList();
        for (AL_DictDataPojo dict : confirmDicts) {
            if (dict == null) continue;
            BL_FilterListPojo dictPojo = new BL_FilterListPojo();
            // Same string matching as the configure options, against the backup's
            // reformConfirmWay.
            dictPojo.setCheckd(LbStrUtil.toValidStr(backUp.getReformConfirmWay()).equals(dict.getDictKey() + ""));
            dictPojo.setCode(dict.getDictKey() + "");
            dictPojo.setName(LbStrUtil.toValidStr(dict.getDictValue()));
            dictPojo.setPojo(dict);
            reformScenePagePojo.getConfirmWayData().add(dictPojo);
        }

        reformScenePagePojo.getNgReasonData().clear();
        List<AL_CheckItemAnswerNgDetailPojo> ngReasons = AL_CheckItemUtil.getInstance()
            .getNgReasonList(checkItem.getItemAnswerNgId());
        if (ngReasons != null) {
            for (int i = 0; i < ngReasons.size(); i++) {
                AL_CheckItemAnswerNgDetailPojo ngReason = ngReasons.get(i);
                if (ngReason == null) continue;
                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                // The reason id is stored as a string code; the preselect step below parses it
                // back to a long.
                pickerPojo.setPickerCode(LbStrUtil.toValidStr(ngReason.getItemAnswerNgId()));
                pickerPojo.setPickerName(LbStrUtil.toValidStr(ngReason.getNgReason()));
                pickerPojo.setPickerPojo(ngReason);
                reformScenePagePojo.getNgReasonData().add(pickerPojo);
            }
        }

        // Preselect the only available not-qualified reason
        if (CheckTaskUtil.isResultNoQualified(reformScenePagePojo.getChooseResult())
                && LbStrUtil.isBlank(backUp.getReformNgReason())
                && reformScenePagePojo.getNgReasonData() != null
                && reformScenePagePojo.getNgReasonData().size() == 1) {
            long ngId = LbStrUtil.getLongFromStr(((BL_PickerPojo) reformScenePagePojo.getNgReasonData().get(0)).getPickerCode());
            String ngName = ((BL_PickerPojo) reformScenePagePojo.getNgReasonData().get(0)).getPickerName();
            // Writes the single reason into the backup. This only happens while its saved reason
            // is blank, so a reason the user already chose is never overwritten.
            backUp.refreshReformNgReason(ngId, ngName, true);
        }

        // Local attachments are shown right away; loadAnnexAttachments then fetches again
        // asynchronously and may replace this list in onAnnexSaved.
        List<LaAttachmentPojo> annexAtts = AL_AttachmentUtil.getInstance()
            .getAttachmentList(checkItem.getCheckPlanDetailId() + "", "4");
        refreshAnnexList(annexAtts);
        loadAnnexAttachments(checkItem);

        return Boolean.TRUE;
    }

    /**
     * FALSE comes from the bounds and null checks in loadCheckItemData, and maps to the generic
     * load-error message.
     */
    private void onCheckItemDataLoaded(Boolean result) throws Exception
    {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result) {
            mRootView.refreshPage();
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    private void onCheckItemDataLoadError(Throwable t) throws Exception
    {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * Saves the fetched attachments. The annex list is rebuilt only if the fetched item is still
     * the current one, compared by positive detail id. For example, if the user moved from detail
     * 10 to 11 before the reply for 10 arrived, the list for 11 is left alone; only the attachment
     * view redraws.
     */
    private void onAnnexSaved(AL_CheckItemPojo checkItem, List attachList)
    {
        AL_AttachmentUtil.getInstance().saveAttachment(attachList);
        boolean isCurrent = reformScenePagePojo.getCurrentCheckItemPojo() != null
                && reformScenePagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() > 0L
                && reformScenePagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() == checkItem.getCheckPlanDetailId();
        if (isCurrent) {
            List<LaAttachmentPojo> annexAtts = AL_AttachmentUtil.getInstance()
                .getAttachmentList(checkItem.getCheckPlanDetailId() + "", "4");
            refreshAnnexList(annexAtts);
        }
        if (mRootView != null) {
            mRootView.refreshAttachments();
        }
    }

    /**
     * On failure the annex list is left as it was and the view only redraws.
     */
    private void onAnnexSaveError(Throwable t)
    {
        if (mRootView != null) {
            mRootView.refreshAttachments();
        }
    }

    /**
     * Runs on the background thread via flatMap. Missing scene, non-positive plan id or blank
     * scene type returns FALSE before the list is cleared, so an earlier list survives. Otherwise
     * the list is replaced with the query result, and an empty result leaves it empty.
     */
    private ObservableSource<Boolean> queryCheckItemsFromBackUp(Boolean unused) throws Exception
    {
        if (reformScenePagePojo.getScenePojo() == null
                || reformScenePagePojo.getCheckPlanId() <= 0L
                || LbStrUtil.isBlank(reformScenePagePojo.getScenePojo().getSceneType())) {
            return Observable.just(Boolean.FALSE);
        }
        List<AL_CheckItemPojo> checkList = AL_CheckItemUtil.getInstance()
            .getTcItemListByBackUp(reformScenePagePojo.getScenePojo().getCheckPlanId(),
                                   reformScenePagePojo.getScenePojo().getSceneType());
        reformScenePagePojo.getCheckItemPojoList().clear();
        if (checkList == null || checkList.isEmpty()) {
            return Observable.just(Boolean.FALSE);
        }
        reformScenePagePojo.getCheckItemPojoList().addAll(checkList);
        return Observable.just(Boolean.TRUE);
    }

    /**
     * The boolean is not read; whether the item list is empty decides between the error message
     * and loading the first item.
     */
    private void onCheckItemsQueried(Boolean result) throws Exception
    {
        if (reformScenePagePojo.getCheckItemPojoList().isEmpty()) {
            if (mRootView == null) return;
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
        } else {
            // The first item is loaded without validation, since nothing has been entered yet; the
            // loading indicator stays until onCheckItemDataLoaded hides it.
            switchToItem(false, 0);
        }
    }

    private void onCheckItemsQueryError(Throwable t) throws Exception
    {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    private void onReplaceFileSuccess(LaFilePojo pojo)
    {
        if (mRootView == null) return;
        mRootView.hideLoading();
        updateAnnexFile(pojo);
    }

    /**
     * Edits that are not network edits update the list at once. Network edits show loading and go
     * through CommUploadUtil, whose success and error callbacks both hide it.
     */
    public void replaceAnnex(LaFilePojo pojo)
    {
        if (pojo == null) return;
        if (!pojo.isFileNetEdit()) {
            updateAnnexFile(pojo);
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(pojo,
            replaced -> onReplaceFileSuccess(replaced),
            t -> onReplaceFileError(t));
    }

    /**
     * Entries that are null or have a non-positive detail id are skipped. Only backups not yet
     * submitted are saved, but pending attachments are gathered for every remaining backup,
     * including submitted ones. Empty input does nothing.
     */
    public void submitBackUpData(List<AL_CheckLogDetailBackUpPojo> backUps)
    {
        if (backUps == null || backUps.size() <= 0) return;
        List<AL_CheckLogDetailBackUpPojo> toSubmit = new ArrayList();
        List<LaAttachmentPojo> attachsToSubmit = new ArrayList();
        for (int i = 0; i < backUps.size(); i++) {
            AL_CheckLogDetailBackUpPojo backUp = backUps.get(i);
            if (backUp == null || backUp.getCheckPlanDetailId() <= 0L) continue;
            if (!backUp.isSubmit()) {
                toSubmit.add(backUp);
            }
            List<LaAttachmentPojo> attList = AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit(backUp.getCheckPlanDetailId() + "", "4");
            if (attList != null) {
                attachsToSubmit.addAll(attList);
            }
        }
        if (toSubmit.size() > 0) {
            CheckTaskHelpUtil.saveCheckLogDetailBackUpData(toSubmit);
        }
        if (attachsToSubmit.size() > 0) {
            // Pending attachments are converted into upload files using the page's plan id as a
            // string, and the result is passed straight to the upload.
            List<LaFilePojo> validAtts = CommUploadUtil.initValidUploadAttachmentList(attachsToSubmit,
                reformScenePagePojo.getCheckPlanId() + "");
            CommUploadUtil.uploadFile(validAtts);
        }
    }

    /**
     * Rules are checked in order and the first failure returns false with nothing saved. The
     * backup is persisted only after every rule passes, and checkAnnex also submits it. Returns
     * false when mRootView is null.
     */
    public boolean validateAndSave(boolean checkAnnex)
    {
        if (mRootView == null) return false;
        // A not-qualified result needs a reason, and a remark when the tenant setting requires
        // one. Any other result needs a valid reform date, but only when the template shows the
        // confirm date.
        if (CheckTaskUtil.isResultNoQualified(reformScenePagePojo.getChooseResult())) {
            if (LbStrUtil.isBlank(reformScenePagePojo.getCheckBackUpDetailPojo().getReformNgReason())) {
                mRootView.showMessage("\u8bf7\u5148\u9009\u62e9\u4e0d\u5408\u683c\u539f\u56e0");
                return false;
            }
            if (AL_TenantUtil.isCheckMustRemarkNoQualify()
                    && LbStrUtil.isBlank(reformScenePagePojo.getCheckBackUpDetailPojo().getReformRemark())) {
                mRootView.showMessage("\u8bf7\u5148\u5f55\u5165\u5907\u6ce8\u8bf4\u660e");
                return false;
            }
        } else {
            if (TempUtil.isShowConfirmDate(reformScenePagePojo.getTemplatePojo())
                    && !BL_DateUtil.isValidDateString(reformScenePagePojo.getCheckBackUpDetailPojo().getReformDate())) {
                mRootView.showMessage("\u8bf7\u5148\u9009\u62e9\u6574\u6539\u65e5\u671f!");
                return false;
            }
        }
        // The attachment rule applies to both branches above, and only to items marked as needing
        // an annex.
        if (reformScenePagePojo.getCurrentCheckItemPojo().isAnnexMust()
                && !AnnexUtil.isAnnexValid(reformScenePagePojo.getAnnexListData())) {
            mRootView.showMessage("\u9700\u4e0a\u4f20\u89c1\u8bc1\u8d44\u6599,\u8bf7\u5148\u4e0a\u4f20");
            return false;
        }
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformScenePagePojo.getCheckBackUpDetailPojo());
        if (checkAnnex) {
            List<AL_CheckLogDetailBackUpPojo> backUps = new ArrayList();
            backUps.add(reformScenePagePojo.getCheckBackUpDetailPojo());
            submitBackUpData(backUps);
        }
        return true;
    }

    public void refreshCheckItemReform(AL_CheckItemPojo checkItem, long planId)
    {
        // Null item, non-positive plan id or blank scene type returns with nothing refreshed and
        // no event posted.
        if (checkItem == null || planId <= 0L) return;
        if (LbStrUtil.isBlank(checkItem.getSceneType())) return;
        CheckTaskUtil.refreshDetailListByCheckItemReform(planId, checkItem, null);
        // After the detail list is updated, an AL_EB_REFRESH_CHECK_DETAIL event carrying this item
        // is posted on the default EventBus.
        BL_MessageEvent msgEvent = new BL_MessageEvent(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL);
        MsgRefreshCheckDetail refreshMsg = new MsgRefreshCheckDetail().addItem(checkItem);
        msgEvent.setEntity(refreshMsg);
        EventBus.getDefault().post(msgEvent);
    }

    /**
     * With validate true, the current item must pass validateAndSave(true), which also submits its
     * backup and attachments, before leaving it. A target past the end, such as index 5 of 5
     * items, sets RESULT_OK and closes the page. A negative index reaches loadCheckItemData, which
     * returns FALSE and shows the load error.
     */
    public void switchToItem(final boolean validate, int targetIndex)
    {
        if (mRootView == null) return;
        if (mRootView.getBindActivity() == null) return;
        if (validate && !validateAndSave(true)) return;

        // The keyboard is hidden before leaving the item, whether the page then closes or the next
        // item loads.
        BL_AppUtil.hideKeyboard(mRootView.getBindActivity(), mRootView.getBindActivity().getWindow().peekDecorView());

        if (targetIndex > reformScenePagePojo.getCheckItemPojoList().size() - 1) {
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            // Loading refills the shown lists, so it and the result are handled on the main thread,
            // where the view is refreshed.
            Observable
                .just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .map(b -> loadCheckItemData(targetIndex, b))
                .subscribe(
                    result -> onCheckItemDataLoaded(result),
                    t -> onCheckItemDataLoadError(t));
        }
    }

    /**
     * Fetches the item's attachments with the same type code "4" used elsewhere here; both
     * outcomes end in a view redraw.
     */
    public void loadAnnexAttachments(AL_CheckItemPojo checkItem)
    {
        if (checkItem == null) return;
        CommFileUtil.getAttachmentListWithResult(
            checkItem.getCheckPlanDetailId() + "",
            "4",
            true,
            attList -> onAnnexSaved(checkItem, attList),
            t -> onAnnexSaveError(t));
    }

    /**
     * The loading shown here is hidden by onCheckItemsQueried on an empty list, by
     * onCheckItemsQueryError, or later by onCheckItemDataLoaded after the first item loads.
     */
    public void loadCheckItems()
    {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable
            .just(Boolean.TRUE)
            .subscribeOn(Schedulers.newThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .flatMap(this::queryCheckItemsFromBackUp)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> onCheckItemsQueried(result),
                t -> onCheckItemsQueryError(t));
    }

    /**
     * Reads each item's backup from the store, not from the page, and keeps only backups that
     * exist and are not yet submitted. A null or empty item list gives an empty result.
     */
    public List<AL_CheckLogDetailBackUpPojo> getUnsubmittedBackUps()
    {
        List<AL_CheckLogDetailBackUpPojo> result = new ArrayList();
        if (reformScenePagePojo.getCheckItemPojoList() == null) return result;
        if (reformScenePagePojo.getCheckItemPojoList().isEmpty()) return result;
        for (AL_CheckItemPojo checkItem : reformScenePagePojo.getCheckItemPojoList()) {
            AL_CheckLogDetailBackUpPojo backUp = AL_CheckBackUpUtil.getInstance()
                .getCldbuPojo(reformScenePagePojo.getCheckPlanId() + "",
                              checkItem.getCheckPlanDetailId() + "");
            if (backUp != null && !backUp.isSubmit()) {
                result.add(backUp);
            }
        }
        return result;
    }

    /**
     * Queries the item list from the backup store again instead of using the page's list. It
     * returns true at the first item with an unsubmitted backup or any pending attachment, and
     * false when no item has either or the query is empty.
     */
    public boolean hasUnsubmittedData()
    {
        List<AL_CheckItemPojo> checkList = AL_CheckItemUtil.getInstance()
            .getTcItemListByBackUp(reformScenePagePojo.getScenePojo().getCheckPlanId(),
                                   reformScenePagePojo.getScenePojo().getSceneType());
        if (checkList == null || checkList.isEmpty()) return false;
        for (AL_CheckItemPojo checkItem : checkList) {
            AL_CheckLogDetailPojo backUp = AL_CheckBackUpUtil.getInstance()
                .getCldbuPojo(reformScenePagePojo.getCheckPlanId() + "",
                              checkItem.getCheckPlanDetailId() + "");
            if (backUp != null && !backUp.isSubmit()) {
                return true;
            }
            List<LaAttachmentPojo> attList = AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit(checkItem.getCheckPlanDetailId() + "", "4");
            if (attList != null && attList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy()
    {
        // The base class cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The model and view are supplied by dependency injection and passed to the base presenter.
     */
    @Inject
    public ReformSceneDetailPresenter(DeviceMarkerModel model, ActionBaseView view)
    {
        super(model, view);
    }
}
