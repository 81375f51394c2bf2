/*
 * Presenter for a page that steps through the check items of one check plan, one item at a time.
 * It keeps all page state in the injected pagePojo. goToItem can first validate and save the
 * current item, then loads the item at the requested index from the local database. Loading fills
 * pagePojo's option lists (answers, config options, risk fields, not-qualified reasons,
 * suggestions, consequences, attachments), marks the saved choices as checked, and fills
 * single-option fields automatically. validateAndSave enforces the required fields before the
 * detail record is stored and, when leaving, submitted with its pending attachments. Attachment
 * edits, the remote attachment fetch and the checker change all end in callbacks that update
 * pagePojo and notify the bound view.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DetailCheckModel;
import com.project.bmp_z_comm.contract.SignatureView;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.AnnexUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanDetailUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckRiskKindConfigUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Activity-scoped presenter. Every method reads or writes the same pagePojo, and the loaders
 * assume setCurrentItemIndex has already picked the current item. Calls that touch the page lists
 * are made from the main thread or from callbacks on it.
 */
@ActivityScope
public class CheckItemMulPresenter extends BasePresenter<DetailCheckModel, SignatureView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared page state: the item list, the current index, the current detail and backup records,
     * the chosen options, and the option lists that the view shows. Loading an item clears and
     * refills these lists in place, so the list objects the view already holds stay the same.
     */
    @Inject
    CheckItemMulPagePojo pagePojo;

    /**
     * Dagger supplies the model and view, and BasePresenter exposes them as mModel and mRootView.
     * Every view call in this class checks mRootView for null first, because callbacks can arrive
     * after the view is released.
     */
    @Inject
    public CheckItemMulPresenter(DetailCheckModel model, SignatureView rootView) {
        super(model, rootView);
    }

    /**
     * Replaces the contents of the attachment list. Because the list is cleared first, a null or
     * empty input leaves it empty. The edit or view tag depends on the current item, so this must
     * run after the current index is set.
     */
    private void setAnnexList(List<LaAttachmentPojo> list) {
        pagePojo.getAnnexListData().clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (LaAttachmentPojo item : list) {
            if (item == null) {
                continue;
            }
            // isCurrentCheckByEdit is evaluated again for each attachment against the current
            // item. If the current user can edit that item, every entry gets the edit tag;
            // otherwise every entry gets the view tag.
            pagePojo.getAnnexListData().add(new LaFilePojo(isCurrentCheckByEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(item));
        }
    }

    /**
     * Returns false, without changing any state, when the item list is null, the position is out
     * of range, or the entry is null. Otherwise it rebuilds every option list for that item and
     * returns true, which the Rx chain in goToItem passes on to handleLoadResult.
     */
    private Boolean loadItemData(int position, Boolean isKillMyself) throws Exception {
        if (pagePojo.getCheckItemPojoList() == null) {
            return false;
        }
        // Valid positions run from 0 to size-1. For example, with 3 items position 2 loads and
        // position 3 or -1 returns false.
        if (position < 0 || position > pagePojo.getCheckItemPojoList().size() - 1) {
            return false;
        }
        if (pagePojo.getCheckItemPojoList().get(position) == null) {
            return false;
        }

        // The index is stored before the current item is read back through pagePojo, so every
        // later step in this method and in setAnnexList works on the new item.
        pagePojo.setCurrentItemIndex(position);
        AL_CheckItemPojo tcp = pagePojo.getCurrentCheckItemPojo();
        //set detail pojo
        AL_CheckLogDetailPojo detailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(tcp.getCheckPlanDetailId() + "");
        // When no stored detail exists, or the stored one has no positive plan detail id, a fresh
        // detail is built from the plan id and the item. The lists below mark their checked
        // entries from this detail.
        if (detailPojo == null || detailPojo.getCheckPlanDetailId() <= 0) {
            detailPojo = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanId(), tcp, true);
        }
        pagePojo.setCurrentCheckLogDetailPojo(detailPojo);

        AL_CheckLogDetailBackUpPojo backUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(pagePojo.getCheckPlanId() + "", tcp.getCheckPlanDetailId() + "");
        // A backup record without a positive plan detail id is treated as absent, so pagePojo
        // holds null rather than an empty record.
        if (backUpPojo == null || backUpPojo.getCheckPlanDetailId() <= 0) {
            backUpPojo = null;
        }
        pagePojo.setCheckBackUpDetailPojo(backUpPojo);

        pagePojo.getResultsData().clear();
        // A positive complex answer group id overrides the item's own group. For example, complex
        // id 12 loads group 12's answers, and complex id 0 falls back to the item's group.
        long answerGroupId = pagePojo.getComplexAnswerGroupId() > 0 ? pagePojo.getComplexAnswerGroupId() : tcp.getItemAnswerGroupId();
        List<AL_CheckItemAnswerPojo> ansList = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);
        if (ansList != null) {
            for (int i = 0; i < ansList.size(); i++) {
                AL_CheckItemAnswerPojo aciap = ansList.get(i);
                if (aciap == null) {
                    continue;
                }
                BL_FilterListPojo<AL_CheckItemAnswerPojo> filterListPojo = new BL_FilterListPojo<AL_CheckItemAnswerPojo>();
                // The answer whose id equals the detail's stored checkReason is pre-checked, which
                // restores the saved result.
                filterListPojo.setCheckd(aciap.getItemAnswerId() == detailPojo.getCheckReason());
                filterListPojo.setCode(aciap.getItemAnswerId() + "");
                filterListPojo.setName(LbStrUtil.toValidStr(aciap.getAnswer()));
                filterListPojo.setPojo(aciap);
                pagePojo.getResultsData().add(filterListPojo);
            }
        }

        pagePojo.getConfigureData().clear();
        // Config options come from the level-2 entries of the dictionary code "config_option". An
        // entry is checked when its key, as a string, equals the detail's isConfig value.
        List<AL_DictDataPojo> dictDataPojoList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("config_option", "2");
        if (dictDataPojoList != null) {
            for (int i = 0; i < dictDataPojoList.size(); i++) {
                AL_DictDataPojo dictDataPojo = dictDataPojoList.get(i);
                if (dictDataPojo == null) {
                    continue;
                }
                BL_FilterListPojo<AL_DictDataPojo> filterListPojo = new BL_FilterListPojo<AL_DictDataPojo>();
                filterListPojo.setCheckd(LbStrUtil.toValidStr(detailPojo.getIsConfig()).equals(dictDataPojo.getDictKey() + ""));
                filterListPojo.setCode(dictDataPojo.getDictKey() + "");
                filterListPojo.setName(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
                filterListPojo.setPojo(dictDataPojo);
                pagePojo.getConfigureData().add(filterListPojo);
            }
        }

        //ap风险辨识-清空风险类型相关数据
        pagePojo.getRiskKindConfigData().clear();
        // All four risk lists are cleared up front, so they stay empty for items where showSPlRK
        // is false.
        pagePojo.getSeverityData().clear();
        pagePojo.getProbabilityLevelData().clear();
        pagePojo.getRiskKindData().clear();
        // The automatic risk refresh runs once with no chosen config. It runs again at the
        // refreshSPIRKAuto call inside the branch, after a single config option may have been
        // auto-selected.
        CheckTaskUtil.refreshRiskKindConfigAuto(tcp, detailPojo, pagePojo.getChooseResult(), pagePojo.isAp());
        CheckTaskUtil.refreshSPIRKAuto(tcp, detailPojo, pagePojo.getChooseResult(), null, pagePojo.isAp(), pagePojo.isRiskKindConfigValid());

        if (CheckTaskUtil.showSPlRK(isApMode(), tcp)) {
            List<BL_FilterListPojo> riskKindConfigPojoList = LaCheckRiskKindConfigUtil.getInstance().getCheckRiskKindConfigListFilter(
                    pagePojo.getTemplateId() + "",
                    tcp.getItemId() + "",
                    detailPojo.getRiskKindConfig());
            // A null result from the config lookup is replaced by an empty list before addAll.
            pagePojo.getRiskKindConfigData().addAll(riskKindConfigPojoList == null ? new ArrayList<>() : riskKindConfigPojoList);
            // In editable mode, a lone config option is checked on the page and its value is
            // written to the detail. The write happens only when the value differs from the stored
            // one after both are passed through toValidStr.
            if (pagePojo.isApRiskKindConfigEdit() && pagePojo.getRiskKindConfigData().size() == 1) {
                ((BL_FilterListPojo) (pagePojo.getRiskKindConfigData().get(0))).setCheckd(true);
                String riskKindConfig = pagePojo.getChooseRiskKindConfig().getConfigValue();
                if (!LbStrUtil.toValidStr(riskKindConfig).equals(LbStrUtil.toValidStr(detailPojo.getRiskKindConfig()))) {
                    detailPojo.refreshRiskKindConfig(riskKindConfig, true);
                }
            }
            // Second refresh, now with the chosen config, so the severity and probability values
            // derived from it reach the detail before those lists are built.
            CheckTaskUtil.refreshSPIRKAuto(tcp, detailPojo, pagePojo.getChooseResult(), pagePojo.getChooseRiskKindConfig(), pagePojo.isAp(), pagePojo.isRiskKindConfigValid());

            //init severity
            List<AL_DictDataPojo> levelList = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("severity", ",", tcp.getSeverity());
            // If the tenant-filtered list for the item's severity keys comes back empty, the full
            // level-2 "severity" dictionary is used instead.
            if (levelList.isEmpty()) {
                levelList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("severity", "2");
            }
            levelList = levelList == null ? new ArrayList<>() : levelList;
            for (AL_DictDataPojo item : levelList) {
                if (item == null) {
                    continue;
                }
                BL_FilterListPojo<AL_DictDataPojo> filterListPojoirk = new BL_FilterListPojo<AL_DictDataPojo>();
                filterListPojoirk.setCheckd(LbStrUtil.toValidStr(detailPojo.getSeverity()).equals(item.getDictKey() + ""));
                filterListPojoirk.setCode(item.getDictKey() + "");
                // Unlike the other lists, severity entries show the dictionary key as their name,
                // not the dictionary value.
                filterListPojoirk.setName(item.getDictKey() + "");
                filterListPojoirk.setPojo(item);
                pagePojo.getSeverityData().add(filterListPojoirk);
            }
            // A lone severity option is auto-checked in editable mode. The chosen key becomes the
            // stored severity: for example, key 3 gives "3" and a key of 0 or less gives "". It is
            // written only if it differs from the stored value.
            if (pagePojo.isApSPIRKEdit() && pagePojo.getSeverityData().size() == 1) {
                ((BL_FilterListPojo) (pagePojo.getSeverityData().get(0))).setCheckd(true);
                String severity = pagePojo.getChooseSeverity().getDictKey() > 0 ? (pagePojo.getChooseSeverity().getDictKey() + "") : "";
                if (!LbStrUtil.toValidStr(severity).equals(LbStrUtil.toValidStr(detailPojo.getSeverity()))) {
                    detailPojo.refreshSeverity(severity, true);
                }
            }

            //init probability level
            List<AL_DictDataPojo> pList = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("probability_level", ",", tcp.getProbabilityLevel());
            // Same fallback as for severity: an empty tenant-filtered probability list is replaced
            // by the level-2 "probability_level" dictionary.
            if (pList.isEmpty()) {
                pList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("probability_level", "2");
            }
            pList = pList == null ? new ArrayList<>() : pList;
            for (AL_DictDataPojo item : pList) {
                if (item == null) {
                    continue;
                }
                BL_FilterListPojo<AL_DictDataPojo> filterListPojoirk = new BL_FilterListPojo<AL_DictDataPojo>();
                filterListPojoirk.setCheckd(LbStrUtil.toValidStr(detailPojo.getProbabilityLevel()).equals(item.getDictKey() + ""));
                filterListPojoirk.setCode(item.getDictKey() + "");
                filterListPojoirk.setName(LbStrUtil.toValidStr(item.getDictValue()));
                filterListPojoirk.setPojo(item);
                pagePojo.getProbabilityLevelData().add(filterListPojoirk);
            }
            // The lone probability option is auto-selected in the same way as severity. A chosen
            // key of 0 or less becomes the empty string.
            if (pagePojo.isApSPIRKEdit() && pagePojo.getProbabilityLevelData().size() == 1) {
                ((BL_FilterListPojo) (pagePojo.getProbabilityLevelData().get(0))).setCheckd(true);
                String value = pagePojo.getChooseProbabilityLevel().getDictKey() > 0 ? (pagePojo.getChooseProbabilityLevel().getDictKey() + "") : "";
                if (!LbStrUtil.toValidStr(value).equals(LbStrUtil.toValidStr(detailPojo.getProbabilityLevel()))) {
                    detailPojo.refreshProbabilityLevel(value, true);
                }
            }

            //init riskKind
            detailPojo.refreshRiskKind(pagePojo.isApRiskKindConfigEdit(), true);
            // refreshRiskKind runs on the detail just before this, after severity and probability
            // are settled, so the checked risk-kind entry reflects the updated value.
            List<AL_DictDataPojo> levelList1 = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("risk_kind", "2");
            levelList1 = levelList1 == null ? new ArrayList<>() : levelList1;
            for (AL_DictDataPojo item : levelList1) {
                if (item == null) {
                    continue;
                }
                BL_FilterListPojo<AL_DictDataPojo> filterListPojoirk = new BL_FilterListPojo<AL_DictDataPojo>();
                filterListPojoirk.setCheckd(LbStrUtil.toValidStr(detailPojo.getRiskKind()).equals(item.getDictKey() + ""));
                filterListPojoirk.setCode(item.getDictKey() + "");
                filterListPojoirk.setName(LbStrUtil.toValidStr(item.getDictValue()));
                filterListPojoirk.setPojo(item);
                pagePojo.getRiskKindData().add(filterListPojoirk);
            }
        }

        pagePojo.getNgReasonData().clear();
        // Not-qualified reasons come from the item's answer NG id. Each picker code holds the
        // reason's NG id as a string.
        List<AL_CheckItemAnswerNgDetailPojo> detailPojoList = AL_CheckItemUtil.getInstance().getNgReasonList(tcp.getItemAnswerNgId());
        if (detailPojoList != null) {
            for (int i = 0; i < detailPojoList.size(); i++) {
                AL_CheckItemAnswerNgDetailPojo detailPojo1 = detailPojoList.get(i);
                if (detailPojo1 == null) {
                    continue;
                }
                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                pickerPojo.setPickerCode(LbStrUtil.toValidStr(detailPojo1.getItemAnswerNgId()));
                pickerPojo.setPickerName(LbStrUtil.toValidStr(detailPojo1.getNgReason()));
                pickerPojo.setPickerPojo(detailPojo1);
                pagePojo.getNgReasonData().add(pickerPojo);
            }
        }
        // Auto-fill applies only when the chosen result is not qualified, no reason is stored yet,
        // and exactly one reason exists. The code is parsed back to a long for the detail. With
        // two or more reasons, the user must pick one.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())
                && LbStrUtil.isBlank(detailPojo.getNgReason())
                && pagePojo.getNgReasonData() != null
                && pagePojo.getNgReasonData().size() == 1) {
            detailPojo.refreshNgReason(
                    LbStrUtil.getLongFromStr(((BL_PickerPojo) (pagePojo.getNgReasonData().get(0))).getPickerCode()),
                    ((BL_PickerPojo) (pagePojo.getNgReasonData().get(0))).getPickerName(),
                    true
            );
        }

        pagePojo.getSuggestData().clear();
        // Suggestion pickers use the detail id as their code, or the empty string when the id is
        // null.
        List<LaCheckSuggestDetail> suggestDetails = AL_CheckItemUtil.getInstance().getSuggestList(tcp.getSuggestId());
        if (suggestDetails != null) {
            for (LaCheckSuggestDetail item : suggestDetails) {
                if (item == null) {
                    continue;
                }
                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                pickerPojo.setPickerCode(item.getSuggestDetailId() != null ? (item.getSuggestDetailId() + "") : "");
                pickerPojo.setPickerName(LbStrUtil.toValidStr(item.getSuggestReason()));
                pickerPojo.setPickerPojo(item);
                pagePojo.getSuggestData().add(pickerPojo);
            }
        }
        // Same single-option auto-fill rule as the reasons, applied to the suggestion.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())
                && LbStrUtil.isBlank(detailPojo.getSuggest())
                && pagePojo.getSuggestData() != null
                && pagePojo.getSuggestData().size() == 1) {
            detailPojo.refreshSuggest(
                    LbStrUtil.getLongFromStr(((BL_PickerPojo) (pagePojo.getSuggestData().get(0))).getPickerCode()),
                    ((BL_PickerPojo) (pagePojo.getSuggestData().get(0))).getPickerName(),
                    true
            );
        }

        pagePojo.getConsequenceData().clear();
        // Consequence pickers mirror the suggestion pickers, with the detail id as code or "" when
        // it is null.
        List<LaCheckConsequenceDetail> consequenceDetails = AL_CheckItemUtil.getInstance().getConsequenceList(tcp.getConsequenceId());
        if (consequenceDetails != null) {
            for (LaCheckConsequenceDetail item : consequenceDetails) {
                if (item == null) {
                    continue;
                }
                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                pickerPojo.setPickerCode(item.getConsequenceDetailId() != null ? (item.getConsequenceDetailId() + "") : "");
                pickerPojo.setPickerName(LbStrUtil.toValidStr(item.getConsequenceReason()));
                pickerPojo.setPickerPojo(item);
                pagePojo.getConsequenceData().add(pickerPojo);
            }
        }
        // The consequence auto-fill stores only the picker name; no id is written to the detail.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())
                && LbStrUtil.isBlank(detailPojo.getRiskConsequence())
                && pagePojo.getConsequenceData() != null
                && pagePojo.getConsequenceData().size() == 1) {
            detailPojo.refreshRiskConsequence(
                    ((BL_PickerPojo) (pagePojo.getConsequenceData().get(0))).getPickerName(),
                    true
            );
        }

        //附件
        List<LaAttachmentPojo> sqlAnnexList = AL_AttachmentUtil.getInstance().getAttachmentList(tcp.getCheckPlanDetailId() + "", "4");
        // Attachments of type "4" already stored locally for this plan detail are shown straight
        // away.
        setAnnexList(sqlAnnexList);

        // Starts the asynchronous attachment fetch. Its result arrives after this method has
        // returned and may replace the list set above.
        loadAnnexes(tcp);

        return true;
    }

    /**
     * Hides the loading indicator that goToItem showed. A true flag, meaning the item loaded,
     * calls onSignatureCleared on the view; false shows the generic get-data error.
     */
    private void handleLoadResult(Boolean isKillMyself) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (isKillMyself) {
            mRootView.onSignatureCleared();
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * Any exception thrown in loadItemData ends here. The page keeps whatever lists were already
     * refilled, and the user sees the generic get-data error.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * When the attachment's index is negative or past the end of the list (null input counts as
     * -1), the attachment is appended and stored. Otherwise it replaces the entry at that index in
     * memory and in storage. For example, in a list of 2, index 1 replaces the second entry and
     * index 5 appends. The view is notified in every case, even when the input is null.
     */
    private void updateAnnex(LaFilePojo pojo) {
        int annexIndex = pojo != null ? pojo.getIndexInList() : -1;
        if (annexIndex < 0 ||
                annexIndex > pagePojo.getAnnexListData().size() - 1) {
            if (pojo != null) {
                pagePojo.getAnnexListData().add(pojo);
                AL_AttachmentUtil.getInstance().saveAttachment(pojo);
            }
        } else {
            // Removing the entry and re-inserting at the same index keeps the attachment's
            // position in the list. The stored copy is deleted and saved again in step.
            pagePojo.getAnnexListData().remove(annexIndex);
            AL_AttachmentUtil.getInstance().deleteAttachment(pojo.toAttachment());
            pagePojo.getAnnexListData().add(annexIndex, pojo);
            AL_AttachmentUtil.getInstance().saveAttachment(pojo);
        }
        if (mRootView != null) {
            mRootView.onSignatureSaved();
        }
    }

    /**
     * Attachments not marked as edited on the network go straight to updateAnnex. Edited ones are
     * first replaced remotely through CommUploadUtil, and the list is updated only in the success
     * callback, with a loading indicator shown in between.
     */
    public void saveFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }

        //新增
        if (!pojo.isFileNetEdit()) {
            updateAnnex(pojo);
            return;
        }

        //编辑
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(pojo,
                //success
                pojo1 -> {
                    onFileReplaced(pojo1);
                },
                //error
                e -> {
                    onFileReplaceError(e);
                });
    }

    /**
     * After a remote replace, the returned attachment goes through the same index-based insert or
     * replace as a local save.
     */
    private void onFileReplaced(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        updateAnnex(pojo);
    }

    private void onFileReplaceError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // Shows the exception's message when it is a valid string. Otherwise, including when the
        // exception is null, a fixed replace-failed text is shown.
        mRootView.showMessage(e == null ? "编辑替换失败!" : (BL_StringUtil.isValidString(e.getMessage()) ? e.getMessage() : "编辑替换失败!"));
    }

    /**
     * Stores the fetched attachments. It reloads the page list from the database only if the
     * current item still has the same positive plan detail id as the item the fetch was started
     * for. For example, if a fetch started on detail 10 finishes after the user moved to detail
     * 11, the stored data is saved but the list of detail 11 stays untouched.
     */
    private void onAttachmentsSaved(AL_CheckItemPojo pojo, List list) {
        boolean hasAtta = list != null && !list.isEmpty();
        if (hasAtta) {
            AL_AttachmentUtil.getInstance().saveAttachment(list);
        }
        if (pagePojo.getCurrentCheckItemPojo() != null && pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() > 0 &&
                pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() == pojo.getCheckPlanDetailId()) {
            List<LaAttachmentPojo> attachments = AL_AttachmentUtil.getInstance().getAttachmentList(pojo.getCheckPlanDetailId() + "", "4");
            setAnnexList(attachments);
        }
        if (mRootView != null) {
            mRootView.onSignatureSaved();
        }
    }

    /**
     * A failed fetch still notifies the view the same way a successful one does, so the page is
     * not left waiting.
     */
    private void onAnnexFetchError(Throwable throwable) {
        if (mRootView != null) {
            mRootView.onSignatureSaved();
        }
    }

    /**
     * Entries that are null or have no positive plan detail id are skipped. Unsubmitted details go
     * to saveCheckLogDetailData. Pending type-"4" attachments are collected for every valid
     * detail, whether or not the detail itself was already submitted. The collected attachments
     * are filtered by initValidUploadAttachmentList for this plan before upload.
     */
    public void submitCheckDetails(List<AL_CheckLogDetailPojo> detailPojoList) {
        if (detailPojoList == null || detailPojoList.size() <= 0) {
            return;
        }
        List<AL_CheckLogDetailPojo> needSubmitDetailList = new ArrayList<>();
        List needSubmitAttachmentList = new ArrayList();
        for (int i = 0; i < detailPojoList.size(); i++) {
            AL_CheckLogDetailPojo detailPojo = detailPojoList.get(i);
            if (detailPojo == null || detailPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }
            if (!detailPojo.isSubmit()) {
                needSubmitDetailList.add(detailPojo);
            }
            List<LaAttachmentPojo> attachmentList = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(detailPojo.getCheckPlanDetailId() + "", "4");
            if (attachmentList != null && !attachmentList.isEmpty()) {
                needSubmitAttachmentList.addAll(attachmentList);
            }
        }
        if (!needSubmitDetailList.isEmpty()) {
            CheckTaskHelpUtil.saveCheckLogDetailData(needSubmitDetailList);
        }
        if (!needSubmitAttachmentList.isEmpty()) {
            needSubmitAttachmentList = CommUploadUtil.initValidUploadAttachmentList(needSubmitAttachmentList, pagePojo.getCheckPlanId() + "");
            CommUploadUtil.uploadFile(needSubmitAttachmentList);
        }
    }

    /**
     * Checks the rules in a fixed order: layers, risk fields, review info, not-qualified fields,
     * then required attachments. The first rule that fails shows its prompt and returns false,
     * before anything is saved. Only when every rule passes is the detail stored, and with canBack
     * it is also submitted.
     */
    public boolean validateAndSave(boolean canBack) {
        if (mRootView == null) {
            return false;
        }

        // Records whether a layer field was filled automatically, so the item's dependent details
        // are recomputed after the save.
        boolean isRefreshItem = false;

        if (CheckTaskUtil.showCheckLayer(pagePojo.getCurrentCheckItemPojo()) &&
                !CheckTaskUtil.isCheckLayerValid(pagePojo.getCurrentCheckLogDetailPojo())) {
            // Outside check mode, a missing layer count blocks the save. In check mode it is
            // filled with NOT_EXISTS_CHAR instead, and the return value of refreshCheckLayer
            // decides whether a refresh is needed.
            if (!pagePojo.isCheck()) {
                mRootView.showMessage("请输入抽查层数");
                return false;
            } else {
                isRefreshItem = pagePojo.getCurrentCheckLogDetailPojo().refreshCheckLayer(AL_Constant.NOT_EXISTS_CHAR, true);
            }
        }

        if (CheckTaskUtil.showCheckNoLayer(pagePojo.getCurrentCheckItemPojo()) &&
                !CheckTaskUtil.isCheckNoLayerValid(pagePojo.getCurrentCheckLogDetailPojo())) {
            // Same rule for the non-conforming layer count, except that filling it in check mode
            // always requests the item refresh.
            if (!pagePojo.isCheck()) {
                mRootView.showMessage("请输入不符合层数");
                return false;
            } else {
                pagePojo.getCurrentCheckLogDetailPojo().refreshNoCheckLayer(AL_Constant.NOT_EXISTS_CHAR, true);
                isRefreshItem = true;
            }
        }

        //ap风险辨识
        if (CheckTaskUtil.showSPlRK(pagePojo.isAp(), pagePojo.getCurrentCheckItemPojo()) &&
                pagePojo.getChooseResult().getItemAnswerId() > 0) {
            //ap风险辨识-配置-校验必选
            if (pagePojo.isApRiskKindConfigEdit() && pagePojo.isRiskKindConfigValid() &&
                    LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getRiskKindConfig())) {
                // The risk checks apply only when the risk section is shown for this item and an
                // answer with a positive id is chosen. They run in the order config, severity,
                // probability, then the derived risk kind, so the first missing one is reported.
                mRootView.showMessage("请选择不满足程度");
                return false;
            }
            if (pagePojo.isApSPIRKEdit() && LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getSeverity())) {
                mRootView.showMessage("请选择严重程度");
                return false;
            }
            if (pagePojo.isApSPIRKEdit() && LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getProbabilityLevel())) {
                mRootView.showMessage("请选择概率等级");
                return false;
            }
            //ap风险辨识-风险类别必须已生成
            if (pagePojo.isApSPIRKEdit() && LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getRiskKind())) {
                mRootView.showMessage("请生成风险类别【选择严重程度与概率等级自动生成】");
                return false;
            }
        }

        //隐患条目复查
        if (pagePojo.showBackUpInfo()) {
            // When review info is shown, a blank reform remark blocks the save.
            if (LbStrUtil.isBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark())) {
                mRootView.showMessage("请输入整改说明");
                return false;
            }
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckBackUpDetailPojo().getReformDate())) {
                // A missing or invalid reform date is set to today's date in yyyy-MM-dd format.
                // The backup record is stored immediately, separately from the detail saved
                // further down.
                pagePojo.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"), true);
                AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
            }
        }

        //不合格必填
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            //不合格时隐患级别必填
            if (CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.isShowHiddenDangerLevel(), true, pagePojo.getCurrentCheckItemPojo()) &&
                    LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getDangerLevel())) {
                mRootView.showMessage("请先选择隐患级别");
                return false;
            }

            // For a not-qualified result, a reason is always required. The danger level is
            // required only when isShowHiddenDangerLevel shows it, and the remark only when the
            // tenant setting requires it.
            if (LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getNgReason())) {
                mRootView.showMessage("请先选择不合格原因");
                return false;
            }
            if (AL_TenantUtil.isCheckMustRemarkNoQualify() &&
                    LbStrUtil.isBlank(pagePojo.getCurrentCheckLogDetailPojo().getRemark())) {
                mRootView.showMessage("请先录入备注说明");
                return false;
            }
        }

        //关键项必须上传附件
        if (pagePojo.getCurrentCheckItemPojo().isAnnexMust() && !AnnexUtil.isAnnexValid(pagePojo.getAnnexListData())) {
            // Items flagged as needing an attachment are checked against the in-memory attachment
            // list, so the remote list must already be merged in for it to count.
            mRootView.showMessage("需上传见证资料,请先上传");
            return false;
        }

        //1.save log detail
        if (pagePojo.getCurrentCheckLogDetailPojo() == null ||
                pagePojo.getCurrentCheckLogDetailPojo().getCheckPlanDetailId() < 0) {
            // A null detail, or one with a negative plan detail id, is replaced by a fresh detail
            // for the current item before saving.
            pagePojo.setCurrentCheckLogDetailPojo(CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanId(), pagePojo.getCurrentCheckItemPojo(), true));
        }
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        // The item refresh runs after the save, and only when a layer field was filled
        // automatically above.
        if (isRefreshItem) {
            refreshCheckItem(pagePojo.getCurrentCheckItemPojo(), pagePojo.getCheckPlanId());
        }

        // When leaving the page, only the current detail is passed on, which also uploads its
        // pending attachments.
        if (canBack) {
            List<AL_CheckLogDetailPojo> detailPojoList = new ArrayList<>();
            detailPojoList.add(pagePojo.getCurrentCheckLogDetailPojo());
            submitCheckDetails(detailPojoList);
        }

        return true;
    }

    /**
     * Blank arguments show a failure prompt and send no request. The model call runs on a new
     * thread, is bound to the view's lifecycle, and delivers its result on the main thread.
     */
    public void updateCheckBy(String checkPlanDetailId, String checkBy) {
        if (LbStrUtil.isBlank(checkPlanDetailId) || LbStrUtil.isBlank(checkBy)) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,关键信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.updateDetailCheckBy(checkPlanDetailId, checkBy)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> onCheckByUpdated(checkPlanDetailId, checkBy, result),
                        throwable -> onUpdateCheckByError(throwable)
                );
    }

    /**
     * On success, the local plan detail and the current item get the new checker only when checkBy
     * parses to a positive long. For example, "15" stores 15. A refresh event is posted either
     * way, and the current item is reloaded.
     */
    private void onCheckByUpdated(String checkPlanDetailId, String checkBy, AL_NormalPojoResult apiResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (apiResult != null && apiResult.isSuccess()) {
            AL_CheckPlanDetailPojo detailPojo = AL_CheckPlanDetailUtil.getInstance().getCheckPlanDetailPojoById(checkPlanDetailId);
            if (detailPojo != null && LbStrUtil.getLongFromStr(checkBy) > 0) {
                detailPojo.setCheckBy(LbStrUtil.getLongFromStr(checkBy));
                AL_CheckPlanDetailUtil.getInstance().saveCheckPlanDetailPojo(detailPojo);
                pagePojo.getCurrentCheckItemPojo().setCheckBy(LbStrUtil.getLongFromStr(checkBy));
            }
            EventBus.getDefault().post((new BL_MessageEvent(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL_PAGE)));
            // Reloads the same index without validation, so the page reflects the new checker
            // without saving the current input first.
            goToItem(false, pagePojo.getCurrentItemIndex());
        } else {
            // The server's message is shown when present; otherwise the generic operation-failed
            // resource text.
            mRootView.showMessage(apiResult != null && LbStrUtil.isNotBlank(apiResult.getMsg()) ? apiResult.getMsg()
                    : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onUpdateCheckByError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // The network error is turned into a user message by BL_NetErrorMsg.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Does nothing for a null item, a plan id of 0 or less, or an item without a valid scene type.
     * Otherwise it recomputes the detail list for the item with the current user's group settings,
     * then posts a refresh event that carries this item.
     */
    public void refreshCheckItem(AL_CheckItemPojo tcp, long planId) {
        if (tcp == null || planId <= 0) {
            return;
        }
        if (!BL_StringUtil.isValidString(tcp.getSceneType())) {
            return;
        }
        CheckTaskUtil.refreshDetailListByCheckItem(planId, tcp, null, pagePojo.isCheckGroupOpen(), AL_UserUtil.getInstance().getUserId(), pagePojo.isMainCheck());

        BL_MessageEvent messageEvent = new BL_MessageEvent(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL);
        messageEvent.setEntity(new MsgRefreshCheckDetail().addItem(tcp));
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * With checkInfo, the current item must pass validateAndSave(true), which also submits it,
     * before moving. A position past the last item closes the page with RESULT_OK. For example,
     * with 4 items, position 4 finishes the activity. A negative position reaches loadItemData,
     * which returns false, and the error message is shown.
     */
    public void goToItem(boolean checkInfo, int position) {
        if (mRootView == null || mRootView.getBindActivity() == null) {
            return;
        }
        if (checkInfo && !validateAndSave(true)) {
            return;
        }

        // Hides the soft keyboard before switching items or closing the page.
        BL_AppUtil.hideKeyboard(mRootView.getBindActivity(), mRootView.getBindActivity().getWindow().peekDecorView());

        if (position > pagePojo.getCheckItemPojoList().size() - 1) {
            //没有下一条了,回退
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showLoading();
        // Item loading refills the shown lists, so it runs on the main thread, where two loads
        // never overlap and the lists' adapters read them. The Boolean passed through map is
        // replaced by the return value of loadItemData, so handleLoadResult receives true only
        // when the item was found and loaded.
        Observable.just(true)
                .subscribeOn(Schedulers.single())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .map(isKillMyself -> loadItemData(position, isKillMyself))
                .subscribe(isKillMyself -> handleLoadResult(isKillMyself), throwable -> handleLoadError(throwable));
    }

    /**
     * Fetches type-"4" attachments for the item's plan detail. The item is captured in the
     * callback so onAttachmentsSaved can tell whether the page has since moved on.
     */
    public void loadAnnexes(AL_CheckItemPojo tcp) {
        if (tcp == null) {
            return;
        }
        CommFileUtil.getAttachmentListWithResult(tcp.getCheckPlanDetailId() + "", "4",
                true,
                //success
                list -> onAttachmentsSaved(tcp, list),
                //error
                throwable -> onAnnexFetchError(throwable));
    }

    /**
     * Returns true as soon as any item with a positive plan detail id has a stored detail or
     * backup record that is not submitted. Items with no stored record do not count, and an empty
     * list gives false.
     */
    public boolean hasUnsubmittedDetails() {
        if (pagePojo.getCheckItemPojoList().isEmpty()) {
            return false;
        }
        for (AL_CheckItemPojo itemPojo : pagePojo.getCheckItemPojoList()) {
            if (itemPojo == null || itemPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }
            AL_CheckLogDetailPojo detailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(itemPojo.getCheckPlanDetailId() + "");
            if (detailPojo != null && !detailPojo.isSubmit()) {
                return true;
            }
            AL_CheckLogDetailBackUpPojo backUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(pagePojo.getCheckPlanId() + "", itemPojo.getCheckPlanDetailId() + "");
            if (backUpPojo != null && !backUpPojo.isSubmit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe check, so it can be called before pagePojo is injected.
     */
    public boolean isApMode() {
        return pagePojo != null && pagePojo.isAp();
    }

    /**
     * Edit rights depend on the current item, the page's edit flag, check-group settings, the
     * logged-in user id and the main-check flag, all judged by CheckTaskUtil.
     */
    public boolean isCurrentCheckByEdit() {
        return CheckTaskUtil.isCurCheckByEdit(pagePojo.getCurrentCheckItemPojo(), pagePojo.isEdit(), pagePojo.isCheckGroupOpen(), AL_UserUtil.getInstance().getUserId(), pagePojo.isMainCheck());
    }

    /**
     * Releases the injected references after the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
