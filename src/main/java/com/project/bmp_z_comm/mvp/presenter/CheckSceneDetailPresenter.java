/*
 * Drives a check-scene detail screen, with every method reading and writing the injected
 * checkScenePage state. loadData reads the scene's check items on a background thread and then
 * calls goToItem(false, 0). goToItem calls loadCheckItem on the main thread, which fills that
 * item's answer, config, risk, not-qualified reason, suggestion, consequence and attachment lists
 * and auto-selects any option that has exactly one choice. validateAndSave checks the current
 * item's required fields in a fixed order, then saves its log detail locally and can queue an
 * upload; goToItem calls it first when doCheck is true. updateCheckBy calls the server first and
 * changes local data only after a successful reply.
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
import com.project.bmp_z_comm.contract.CheckResultView;
import com.project.bmp_z_comm.contract.DetailCheckRepository;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;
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
import com.project.zz_applibrary.db.util.AL_CheckPersonUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanDetailUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckRiskKindConfigUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 描述：检查场景详情Presenter
 */
@ActivityScope
public class CheckSceneDetailPresenter extends BasePresenter<DetailCheckRepository, CheckResultView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared page state. It holds the item list, the current index, the current log detail and
     * backup, the chosen options and every option list this class clears and refills. Methods here
     * read it on both background and main threads.
     */
    @Inject
    CheckScenePagePojo checkScenePage;

    /**
     * The model is used only for updateDetailCheckBy; the view receives every loading, message and
     * result callback.
     */
    @Inject
    public CheckSceneDetailPresenter(DetailCheckRepository model, CheckResultView rootView) {
        super(model, rootView);
    }

    /**
     * Error callback for replacing a network file. It uses the throwable's own message when that
     * message is not blank and otherwise shows the generic replace-failed text.
     */
    private void handleReplaceError(Throwable throwable) {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        String msg = "编辑替换失败!";
        if (null != throwable && LbStrUtil.isNotBlank(throwable.getMessage())) {
            msg = throwable.getMessage();
        }
        mRootView.showMessage(msg);
    }

    /**
     * Success callback for updateCheckBy, run on the main thread. On success it writes the new
     * checker to the local plan detail only when userIds parses to a positive long, then posts a
     * page refresh event and reloads the current index. On failure it shows the server message, or
     * a generic one when the result or its message is missing.
     */
    private void onUpdateCheckByResult(String planDetailId, String userIds, AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null != result && result.isSuccess()) {
            AL_CheckPlanDetailPojo planDetailPojo = AL_CheckPlanDetailUtil.getInstance().getCheckPlanDetailPojoById(planDetailId);
            if (null != planDetailPojo && LbStrUtil.getLongFromStr(userIds) > 0) {
                planDetailPojo.setCheckBy(LbStrUtil.getLongFromStr(userIds));
                AL_CheckPlanDetailUtil.getInstance().saveCheckPlanDetailPojo(planDetailPojo);

                // Keeps the in-memory current item in step with the saved row, so isCurCheckByEdit
                // and the reload below see the new checker without reading the database again.
                checkScenePage.getCurrentCheckItemPojo().setCheckBy(LbStrUtil.getLongFromStr(userIds));
            }

            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL_PAGE));
            // doCheck is false, so this reload runs no validation and saves nothing; it only
            // rebuilds the lists for the same index.
            goToItem(false, checkScenePage.getCurrentItemIndex());
        } else {
            mRootView.showMessage(null == result || LbStrUtil.isBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg());
        }
    }

    /**
     * Network failure for updateCheckBy; BL_NetErrorMsg turns the throwable into the text that is
     * shown.
     */
    private void onUpdateCheckByError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    /**
     * Puts an annex into the list and storage. An index inside 0..size-1 replaces that slot; any
     * other index, including -1, appends. Example: with 3 annexes, index 1 replaces slot 1, while
     * index 3 or -1 appends as a fourth. A null tag adds nothing, but the view is still notified.
     */
    private void saveAnnex(LaFilePojo eventTag) {
        int position = null == eventTag ? -1 : eventTag.getIndexInList();
        if (position >= 0 && position <= checkScenePage.getAnnexListData().size() - 1) {
            //编辑替换
            checkScenePage.getAnnexListData().remove(position);
            // Deletes the stored attachment built from the incoming pojo before it is saved again
            // below.
            AL_AttachmentUtil.getInstance().deleteAttachment(eventTag.toAttachment());
            checkScenePage.getAnnexListData().add(position, eventTag);
            //保存
            AL_AttachmentUtil.getInstance().saveAttachment(eventTag);
        } else if (null != eventTag) {
            checkScenePage.getAnnexListData().add(eventTag);
            AL_AttachmentUtil.getInstance().saveAttachment(eventTag);
        }

        if (null != mRootView) {
            mRootView.onCheckFailed();
        }
    }

    /**
     * Runs on the main thread from goToItem, as it refills the shown lists, and returns false for
     * a null list, an out-of-range position or a null item. onCheckItemLoaded turns false into a
     * load error. The index is set before the current item is read below.
     */
    private Boolean loadCheckItem(int position, Boolean aBoolean) throws Exception {
        if (null == this.checkScenePage.getCheckItemPojoList()) {
            return false;
        }

        if (position < 0 || position > this.checkScenePage.getCheckItemPojoList().size() - 1 || null == this.checkScenePage.getCheckItemPojoList().get(position)) {
            return false;
        }

        this.checkScenePage.setCurrentItemIndex(position);

        AL_CheckItemPojo itemPojo = this.checkScenePage.getCurrentCheckItemPojo();
        // Looks up the saved log detail for this item's plan detail id. If none is found, or its
        // id is not positive, a fresh detail is built for the current plan and item.
        AL_CheckLogDetailPojo detailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId("" + itemPojo.getCheckPlanDetailId());
        if (null == detailPojo || detailPojo.getCheckPlanDetailId() <= 0) {
            detailPojo = CheckTaskUtil.newCheckLogDetail(this.checkScenePage.getCheckPlanId(), itemPojo, true);
        }

        this.checkScenePage.setCurrentCheckLogDetailPojo(detailPojo);

        AL_CheckLogDetailBackUpPojo backUpDetailPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo("" + this.checkScenePage.getCheckPlanId(), "" + itemPojo.getCheckPlanDetailId());
        // A backup whose plan detail id is not positive counts as missing, so null is stored for
        // it.
        if (null != backUpDetailPojo && backUpDetailPojo.getCheckPlanDetailId() <= 0) {
            backUpDetailPojo = null;
        }
        this.checkScenePage.setCheckBackUpDetailPojo(backUpDetailPojo);

        //检查结果列表
        this.checkScenePage.getResultsData().clear();
        // A positive complex answer group overrides the item's own group. Example: complex id 0
        // and item group 7 gives 7; complex id 12 gives 12 whatever the item has.
        long answerGroupId = this.checkScenePage.getComplexAnswerGroupId() > 0 ? this.checkScenePage.getComplexAnswerGroupId() : itemPojo.getItemAnswerGroupId();
        List<AL_CheckItemAnswerPojo> answerPojoList = AL_CheckItemUtil.getInstance().getTcItemAnswer(answerGroupId);
        if (null != answerPojoList) {
            for (int i = 0; i < answerPojoList.size(); i++) {
                AL_CheckItemAnswerPojo answerPojo = answerPojoList.get(i);
                if (null == answerPojo) {
                    continue;
                }

                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                // An answer shows as checked when its id equals the detail's saved checkReason.
                filterListPojo.setCheckd(answerPojo.getItemAnswerId() == detailPojo.getCheckReason());
                filterListPojo.setCode("" + answerPojo.getItemAnswerId());
                filterListPojo.setName(LbStrUtil.toValidStr(answerPojo.getAnswer()));
                filterListPojo.setPojo(answerPojo);

                this.checkScenePage.getResultsData().add(filterListPojo);
            }
        }

        //配置选项列表
        this.checkScenePage.getConfigureData().clear();
        // Config options come from the "config_option" dictionary at level "2". One is checked
        // when the detail's isConfig string equals its key.
        List<AL_DictDataPojo> configureList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("config_option", "2");
        if (null != configureList) {
            for (int i = 0; i < configureList.size(); i++) {
                AL_DictDataPojo dataPojo = configureList.get(i);
                if (null == dataPojo) {
                    continue;
                }

                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                filterListPojo.setCheckd(LbStrUtil.toValidStr(detailPojo.getIsConfig()).equals("" + dataPojo.getDictKey()));
                filterListPojo.setCode("" + dataPojo.getDictKey());
                filterListPojo.setName(LbStrUtil.toValidStr(dataPojo.getDictValue()));
                filterListPojo.setPojo(dataPojo);

                this.checkScenePage.getConfigureData().add(filterListPojo);
            }
        }

        //风险类别配置列表
        this.checkScenePage.getRiskKindConfigData().clear();
        //严重程度
        this.checkScenePage.getSeverityData().clear();
        //概率等级
        this.checkScenePage.getProbabilityLevelData().clear();
        //风险类别
        this.checkScenePage.getRiskKindData().clear();
        //刷新风险相关信息
        CheckTaskUtil.refreshRiskKindConfigAuto(itemPojo, detailPojo, this.checkScenePage.getChooseResult(), this.checkScenePage.isAp());
        // The four risk lists above are cleared first, so they stay empty when showSPlRK is false.
        // This first refresh runs with no config; the one after the auto-select passes the chosen
        // config.
        CheckTaskUtil.refreshSPIRKAuto(itemPojo, detailPojo, this.checkScenePage.getChooseResult(), null, this.checkScenePage.isAp(), this.checkScenePage.isRiskKindConfigValid());
        if (CheckTaskUtil.showSPlRK(isAp(), itemPojo)) {
            //风险类别配置列表
            List<BL_FilterListPojo> riskKindConfigLit = LaCheckRiskKindConfigUtil.getInstance().getCheckRiskKindConfigListFilter("" + this.checkScenePage.getTemplateId(), "" + itemPojo.getItemId(), detailPojo.getRiskKindConfig());
            this.checkScenePage.getRiskKindConfigData().addAll(null == riskKindConfigLit ? new ArrayList<BL_FilterListPojo>() : riskKindConfigLit);
            // When the config is editable and exactly one option exists, that option is checked.
            // The detail is refreshed only if the chosen config value differs from the saved one.
            if (this.checkScenePage.isApRiskKindConfigEdit() && this.checkScenePage.getRiskKindConfigData().size() == 1) {
                //自动选择
                this.checkScenePage.getRiskKindConfigData().get(0).setCheckd(true);
                String configValue = this.checkScenePage.getChooseRiskKindConfig().getConfigValue();

                if (!LbStrUtil.toValidStr(configValue).equals(LbStrUtil.toValidStr(detailPojo.getRiskKindConfig()))) {
                    detailPojo.refreshRiskKindConfig(configValue, true);
                }
            }

            CheckTaskUtil.refreshSPIRKAuto(itemPojo, detailPojo, this.checkScenePage.getChooseResult(), this.checkScenePage.getChooseRiskKindConfig(), this.checkScenePage.isAp(), this.checkScenePage.isRiskKindConfigValid());

            //严重程度
            List<AL_DictDataPojo> severityList = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("severity", ",", itemPojo.getSeverity());
            // Falls back to the whole "severity" dictionary at level "2" when the item-specific
            // list is empty.
            if (severityList.isEmpty()) {
                severityList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("severity", "2");
            }

            if (null == severityList) {
                severityList = new ArrayList<>();
            }
            for (int i = 0; i < severityList.size(); i++) {
                AL_DictDataPojo dataPojo = severityList.get(i);
                if (null == dataPojo) {
                    continue;
                }

                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                filterListPojo.setCheckd(LbStrUtil.toValidStr(detailPojo.getSeverity()).equals("" + dataPojo.getDictKey()));
                filterListPojo.setCode("" + dataPojo.getDictKey());
                // Unlike the other lists, the name shown here is the dict key, not the dict value.
                filterListPojo.setName("" + dataPojo.getDictKey());
                filterListPojo.setPojo(dataPojo);

                this.checkScenePage.getSeverityData().add(filterListPojo);
            }

            if (this.checkScenePage.isApSPIRKEdit() && this.checkScenePage.getSeverityData().size() == 1) {
                //自动选择
                this.checkScenePage.getSeverityData().get(0).setCheckd(true);
                // A chosen key above 0 becomes its string, and anything else becomes "". Example:
                // key 3 gives "3" and key 0 gives "". The detail is written only when the result
                // differs.
                String severity = this.checkScenePage.getChooseSeverity().getDictKey() > 0 ? ("" + this.checkScenePage.getChooseSeverity().getDictKey()) : "";

                if (!LbStrUtil.toValidStr(severity).equals(LbStrUtil.toValidStr(detailPojo.getSeverity()))) {
                    detailPojo.refreshSeverity(severity, true);
                }
            }

            //概率等级
            List<AL_DictDataPojo> probabilityLevelList = AL_DictDataUtil.getInstance().getDictListByKeyWithTenant("probability_level", ",", itemPojo.getProbabilityLevel());
            // Same fallback as severity: the item's own probability levels first, then the level
            // "2" dictionary list.
            if (probabilityLevelList.isEmpty()) {
                probabilityLevelList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("probability_level", "2");
            }

            if (null == probabilityLevelList) {
                probabilityLevelList = new ArrayList<>();
            }
            for (int i = 0; i < probabilityLevelList.size(); i++) {
                AL_DictDataPojo dataPojo = probabilityLevelList.get(i);
                if (null == dataPojo) {
                    continue;
                }

                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                filterListPojo.setCheckd(LbStrUtil.toValidStr(detailPojo.getProbabilityLevel()).equals("" + dataPojo.getDictKey()));
                filterListPojo.setCode("" + dataPojo.getDictKey());
                filterListPojo.setName(LbStrUtil.toValidStr(dataPojo.getDictValue()));
                filterListPojo.setPojo(dataPojo);

                this.checkScenePage.getProbabilityLevelData().add(filterListPojo);
            }

            if (this.checkScenePage.isApSPIRKEdit() && this.checkScenePage.getProbabilityLevelData().size() == 1) {
                //自动选择
                this.checkScenePage.getProbabilityLevelData().get(0).setCheckd(true);
                // Same rule as severity: a positive chosen key becomes its string, otherwise "",
                // and the detail changes only on a difference.
                String probability = this.checkScenePage.getChooseProbabilityLevel().getDictKey() > 0 ? ("" + this.checkScenePage.getChooseProbabilityLevel().getDictKey()) : "";

                if (!LbStrUtil.toValidStr(probability).equals(LbStrUtil.toValidStr(detailPojo.getProbabilityLevel()))) {
                    detailPojo.refreshProbabilityLevel(probability, true);
                }
            }

            //刷新风险类别
            detailPojo.refreshRiskKind(this.checkScenePage.isApRiskKindConfigEdit(), true);
            //风险类别
            List<AL_DictDataPojo> riskKindList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("risk_kind", "2");
            if (null == riskKindList) {
                riskKindList = new ArrayList<>();
            }
            for (int i = 0; i < riskKindList.size(); i++) {
                AL_DictDataPojo dataPojo = riskKindList.get(i);
                if (null == dataPojo) {
                    continue;
                }

                BL_FilterListPojo filterListPojo = new BL_FilterListPojo();
                filterListPojo.setCheckd(LbStrUtil.toValidStr(detailPojo.getRiskKind()).equals("" + dataPojo.getDictKey()));
                filterListPojo.setCode("" + dataPojo.getDictKey());
                filterListPojo.setName(LbStrUtil.toValidStr(dataPojo.getDictValue()));
                filterListPojo.setPojo(dataPojo);

                this.checkScenePage.getRiskKindData().add(filterListPojo);
            }
        }

        //不合格原因列表
        this.checkScenePage.getNgReasonData().clear();
        // Not-qualified reasons come from the item's NG id. Each code is the reason's id as a
        // string, which the auto-select below turns back into a long.
        List<AL_CheckItemAnswerNgDetailPojo> ngDetailPojoList = AL_CheckItemUtil.getInstance().getNgReasonList(itemPojo.getItemAnswerNgId());
        if (null != ngDetailPojoList) {
            for (int i = 0; i < ngDetailPojoList.size(); i++) {
                AL_CheckItemAnswerNgDetailPojo detailPojo1 = ngDetailPojoList.get(i);
                if (null == detailPojo1) {
                    continue;
                }

                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                pickerPojo.setPickerCode(LbStrUtil.toValidStr(detailPojo1.getItemAnswerNgId()));
                pickerPojo.setPickerName(LbStrUtil.toValidStr(detailPojo1.getNgReason()));
                pickerPojo.setPickerPojo(detailPojo1);

                this.checkScenePage.getNgReasonData().add(pickerPojo);
            }
        }

        // Auto-select happens only when the chosen result is not qualified, no reason is saved
        // yet, and exactly one reason exists. The same rule applies to suggestions and
        // consequences below.
        if (CheckTaskUtil.isResultNoQualified(this.checkScenePage.getChooseResult()) && LbStrUtil.isBlank(detailPojo.getNgReason()) && null != this.checkScenePage.getNgReasonData() && this.checkScenePage.getNgReasonData().size() == 1) {
            //自动选择
            detailPojo.refreshNgReason(LbStrUtil.getLongFromStr(this.checkScenePage.getNgReasonData().get(0).getPickerCode()), this.checkScenePage.getNgReasonData().get(0).getPickerName(), true);
        }

        //建议措施列表
        this.checkScenePage.getSuggestData().clear();
        List<LaCheckSuggestDetail> suggestDetailPojoList = AL_CheckItemUtil.getInstance().getSuggestList(itemPojo.getSuggestId());
        if (null != suggestDetailPojoList) {
            for (int i = 0; i < suggestDetailPojoList.size(); i++) {
                LaCheckSuggestDetail detailPojo1 = suggestDetailPojoList.get(i);
                if (null == detailPojo1) {
                    continue;
                }

                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                // A null suggest id gives an empty picker code.
                pickerPojo.setPickerCode(null == detailPojo1.getSuggestDetailId() ? "" : ("" + detailPojo1.getSuggestDetailId()));
                pickerPojo.setPickerName(LbStrUtil.toValidStr(detailPojo1.getSuggestReason()));
                pickerPojo.setPickerPojo(detailPojo1);

                this.checkScenePage.getSuggestData().add(pickerPojo);
            }
        }

        if (CheckTaskUtil.isResultNoQualified(this.checkScenePage.getChooseResult()) && LbStrUtil.isBlank(detailPojo.getSuggest()) && null != this.checkScenePage.getSuggestData() && this.checkScenePage.getSuggestData().size() == 1) {
            //自动选择
            detailPojo.refreshSuggest(LbStrUtil.getLongFromStr(this.checkScenePage.getSuggestData().get(0).getPickerCode()), this.checkScenePage.getSuggestData().get(0).getPickerName(), true);
        }

        //后果列表
        this.checkScenePage.getConsequenceData().clear();
        List<LaCheckConsequenceDetail> detailPojoList = AL_CheckItemUtil.getInstance().getConsequenceList(itemPojo.getConsequenceId());
        if (null != detailPojoList) {
            for (int i = 0; i < detailPojoList.size(); i++) {
                LaCheckConsequenceDetail detailPojo1 = detailPojoList.get(i);
                if (null == detailPojo1) {
                    continue;
                }

                BL_PickerPojo pickerPojo = new BL_PickerPojo();
                pickerPojo.setPickerCode(null == detailPojo1.getConsequenceDetailId() ? "" : ("" + detailPojo1.getConsequenceDetailId()));
                pickerPojo.setPickerName(LbStrUtil.toValidStr(detailPojo1.getConsequenceReason()));
                pickerPojo.setPickerPojo(detailPojo1);

                this.checkScenePage.getConsequenceData().add(pickerPojo);
            }
        }

        // A consequence is stored by its name only, with no id, unlike reasons and suggestions.
        if (CheckTaskUtil.isResultNoQualified(this.checkScenePage.getChooseResult()) && LbStrUtil.isBlank(detailPojo.getRiskConsequence()) && null != this.checkScenePage.getConsequenceData() && this.checkScenePage.getConsequenceData().size() == 1) {
            //自动选择
            detailPojo.refreshRiskConsequence(this.checkScenePage.getConsequenceData().get(0).getPickerName(), true);
        }

        // Shows the locally stored type "4" attachments first. loadAttachments then fetches the
        // list again and replaces it through onAttachmentSaved.
        List<LaAttachmentPojo> netList = AL_AttachmentUtil.getInstance().getAttachmentList("" + itemPojo.getCheckPlanDetailId(), "4");
        refreshAnnexList(netList);
        //加载附件
        loadAttachments(itemPojo);
        return true;
    }

    /**
     * Final step of goToItem. True calls onCheckPassed; false (for example an invalid index) shows
     * the get-data error.
     */
    private void onCheckItemLoaded(Boolean aBoolean) throws Exception {
        if (null == mRootView) return;

        mRootView.hideLoading();
        if (aBoolean) {
            mRootView.onCheckPassed();
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    private void onCheckItemLoadError(Throwable throwable) throws Exception {
        if (null == mRootView) return;

        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * Saves the fetched attachments, then refreshes the shown annex list only if the current item
     * still has the same positive plan detail id. The callback can arrive after goToItem has moved
     * to another item.
     */
    private void onAttachmentSaved(AL_CheckItemPojo checkDetail, List list) {
        //重新保存
        AL_AttachmentUtil.getInstance().saveAttachment(list);
        if (checkScenePage.getCurrentCheckItemPojo() != null && checkScenePage.getCurrentCheckItemPojo().getCheckPlanDetailId() > 0L && checkScenePage.getCurrentCheckItemPojo().getCheckPlanDetailId() == checkDetail.getCheckPlanDetailId()) {
            //更新当前的显示
            List<LaAttachmentPojo> netList = AL_AttachmentUtil.getInstance().getAttachmentList("" + checkDetail.getCheckPlanDetailId(), "4");
            refreshAnnexList(netList);
        }

        if (null != mRootView) {
            mRootView.onCheckFailed();
        }
    }

    /**
     * Fetch failures are not shown as messages; the view only gets the same onCheckFailed call as
     * on success.
     */
    private void onAttachmentSaveError(Throwable throwable) {

        if (null != mRootView) {
            mRootView.onCheckFailed();
        }
    }

    /**
     * Runs on a background thread inside loadData's flatMap and always emits true. Each early
     * return leaves the existing item list untouched; onTcItemLoaded then decides by whether that
     * list is empty.
     */
    private ObservableSource<Boolean> loadTcItemList(Boolean aBoolean) throws Exception {
        if (checkScenePage.getCheckPlanId() <= 0) {
            return Observable.just(true);
        }

        if (checkScenePage.getScenePojo() == null || LbStrUtil.isBlank(checkScenePage.getScenePojo().getSceneType())) {
            return Observable.just(true);
        }
        // With switchShowMine set, only the items for the current user (and the main-check flag)
        // are read; otherwise all items of the scene type are read.
        List<AL_CheckItemPojo> itemPojoList = checkScenePage.isSwitchShowMine() ? AL_CheckItemUtil.getInstance().getTcItemListCur(checkScenePage.getCheckPlanId(), checkScenePage.getScenePojo().getSceneType(), AL_UserUtil.getInstance().getUserId(), checkScenePage.isMainCheck()) : AL_CheckItemUtil.getInstance().getTcItemList(checkScenePage.getCheckPlanId(), checkScenePage.getScenePojo().getSceneType());
        if (null == itemPojoList || itemPojoList.isEmpty()) {
            return Observable.just(true);
        }

        // Cleared and refilled in place, not replaced, so any holder of this list sees the new
        // items.
        checkScenePage.getCheckItemPojoList().clear();
        checkScenePage.getCheckItemPojoList().addAll(itemPojoList);


        // Check persons are reloaded only when check groups are open; otherwise the list keeps
        // what it had.
        if (checkScenePage.isCheckGroupOpen()) {
            //获取检查人
            checkScenePage.getCheckPersonPojoList().clear();
            checkScenePage.getCheckPersonPojoList().addAll(AL_CheckPersonUtil.getInstance().getCheckPersonListByPlanId("" + checkScenePage.getCheckPlanId()));
        }
        return Observable.just(true);
    }

    /**
     * An empty list means nothing could be shown. Otherwise the first item opens without
     * validation.
     */
    private void onTcItemLoaded(Boolean aBoolean) throws Exception {
        if (checkScenePage.getCheckItemPojoList().isEmpty()) {
            if (null == mRootView) return;

            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
            return;
        }

        goToItem(false, 0);
    }

    private void onTcItemLoadError(Throwable throwable) throws Exception {
        if (null == mRootView) return;

        mRootView.hideLoading();
        mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    /**
     * Result of a successful file replace. If the view is already gone, the annex is not saved.
     */
    private void onFileReplaced(LaFilePojo filePojo) {
        if (null == mRootView) return;

        mRootView.hideLoading();
        saveAnnex(filePojo);
    }

    /**
     * Files edited from the network are replaced through the upload util, with loading shown and
     * results back in onFileReplaced or handleReplaceError. Local files are saved straight away.
     */
    public void replaceAnnex(LaFilePojo eventTag) {
        if (null == eventTag) {
            return;
        }

        if (eventTag.isFileNetEdit()) {
            if (null != mRootView) {
                mRootView.showLoading();
            }

            CommUploadUtil.replaceFileWithResult(eventTag, laFilePojo -> onFileReplaced(laFilePojo), throwable -> handleReplaceError(throwable));
        } else {
            saveAnnex(eventTag);
        }
    }

    /**
     * Batches the given logs. Entries that are null or have a non-positive id are skipped.
     * Unsubmitted logs are saved together, and each detail's pending type "4" attachments are
     * gathered whether or not its log was submitted. Then one save and one upload run for the
     * page's plan.
     */
    public void saveAndUploadCheckLogs(List<AL_CheckLogDetailPojo> logDetailPojos) {
        if (null == logDetailPojos || logDetailPojos.isEmpty()) {
            return;
        }

        List<AL_CheckLogDetailPojo> saveData = new ArrayList<>();
        List<LaAttachmentPojo> updateAnnexList = new ArrayList<>();
        for (AL_CheckLogDetailPojo detailPojo : logDetailPojos) {
            if (null == detailPojo || detailPojo.getCheckPlanDetailId() <= 0) {
                continue;
            }

            //保存检查结果记录
            if (!detailPojo.isSubmit()) {
                saveData.add(detailPojo);
            }

            List<LaAttachmentPojo> noUploadList = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit("" + detailPojo.getCheckPlanDetailId(), "4");
            if (null == noUploadList || noUploadList.isEmpty()) {
                continue;
            }

            updateAnnexList.addAll(noUploadList);
        }

        if (!saveData.isEmpty()) {
            CheckTaskHelpUtil.saveCheckLogDetailData(saveData);
        }

        if (!updateAnnexList.isEmpty()) {
            //上传附件
            CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadAttachmentList(updateAnnexList, "" + checkScenePage.getCheckPlanId()));
        }
    }

    /**
     * Checks the current item in a fixed order: layers, risk fields, backup info, not-qualified
     * fields, then annexes. The first failure shows its message and returns false with nothing
     * saved. Returns false with no view. On success it always saves locally; needSave also queues
     * save and upload.
     */
    public boolean validateAndSave(boolean needSave) {
        if (null == mRootView) {
            return false;
        }

        boolean saveLayer = false;

        // When isCheck is true, a missing layer value is filled with NOT_EXISTS_CHAR instead of
        // blocking the save.
        if (CheckTaskUtil.showCheckLayer(checkScenePage.getCurrentCheckItemPojo()) && !CheckTaskUtil.isCheckLayerValid(checkScenePage.getCurrentCheckLogDetailPojo())) {
            if (!checkScenePage.isCheck()) {
                mRootView.showMessage("请输入抽查层数!");
                return false;
            }

            // saveLayer holds the refresh result. When it is true, the detail list is refreshed
            // after the local save.
            saveLayer = checkScenePage.getCurrentCheckLogDetailPojo().refreshCheckLayer(AL_Constant.NOT_EXISTS_CHAR, true);
        }

        if (CheckTaskUtil.showCheckNoLayer(checkScenePage.getCurrentCheckItemPojo()) && !CheckTaskUtil.isCheckNoLayerValid(checkScenePage.getCurrentCheckLogDetailPojo())) {

            if (!checkScenePage.isCheck()) {
                mRootView.showMessage("请输入不符合层数!");
                return false;
            }

            saveLayer = checkScenePage.getCurrentCheckLogDetailPojo().refreshNoCheckLayer(AL_Constant.NOT_EXISTS_CHAR, true);
        }

        // Risk fields are required only when they are shown and a result has been chosen (answer
        // id above 0).
        if (CheckTaskUtil.showSPlRK(checkScenePage.isAp(), checkScenePage.getCurrentCheckItemPojo()) && checkScenePage.getChooseResult().getItemAnswerId() > 0) {
            if (checkScenePage.isApRiskKindConfigEdit() && checkScenePage.isRiskKindConfigValid() && LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getRiskKindConfig())) {
                mRootView.showMessage("请选择不满足程度");
                return false;
            }
            if (checkScenePage.isApSPIRKEdit() && LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getSeverity())) {
                mRootView.showMessage("请选择严重程度");
                return false;
            }

            if (checkScenePage.isApSPIRKEdit() && LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getProbabilityLevel())) {
                mRootView.showMessage("请选择概率等级");
                return false;
            }

            if (checkScenePage.isApSPIRKEdit() && LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getRiskKind())) {
                mRootView.showMessage("请生成风险类别【选择严重程度与概率等级自动生成】");
                return false;
            }
        }

        if (checkScenePage.showBackUpInfo()) {
            // The reform remark is required, while an invalid reform date is silently set to today
            // as "yyyy-MM-dd" and the backup is saved at once.
            if (LbStrUtil.isBlank(checkScenePage.getCheckBackUpDetailPojo().getReformRemark())) {
                mRootView.showMessage("请输入整改说明");
                return false;
            }

            if (!BL_DateUtil.isValidDateString(checkScenePage.getCheckBackUpDetailPojo().getReformDate())) {
                checkScenePage.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"), true);

                AL_CheckBackUpUtil.getInstance().saveCldbuPojo(checkScenePage.getCheckBackUpDetailPojo());
            }
        }

        // Extra requirements apply only to a not-qualified result: the hidden danger level when it
        // is shown, a reason, and a remark when the tenant demands one.
        if (CheckTaskUtil.isResultNoQualified(checkScenePage.getChooseResult())) {
            if (CheckTaskUtil.isShowHiddenDangerLevel(checkScenePage.isShowHiddenDangerLevel(), true, checkScenePage.getCurrentCheckItemPojo()) && LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getDangerLevel())) {
                mRootView.showMessage("请先选择隐患级别");
                return false;
            }

            if (LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getNgReason())) {
                mRootView.showMessage("请先选择不合格原因");
                return false;
            }

            if (AL_TenantUtil.isCheckMustRemarkNoQualify() && LbStrUtil.isBlank(checkScenePage.getCurrentCheckLogDetailPojo().getRemark())) {
                mRootView.showMessage("请先录入备注说明");
                return false;
            }
        }

        if (checkScenePage.getCurrentCheckItemPojo().isAnnexMust() && !AnnexUtil.isAnnexValid(checkScenePage.getAnnexListData())) {
            mRootView.showMessage("需上传见证资料,请先上传");
            return false;
        }

        // A missing detail, or one whose id is negative, is replaced by a fresh one, so the save
        // below never gets null.
        if (null == checkScenePage.getCurrentCheckLogDetailPojo() || checkScenePage.getCurrentCheckLogDetailPojo().getCheckPlanDetailId() < 0) {
            checkScenePage.setCurrentCheckLogDetailPojo(CheckTaskUtil.newCheckLogDetail(checkScenePage.getCheckPlanId(), checkScenePage.getCurrentCheckItemPojo(), true));
        }

        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(checkScenePage.getCurrentCheckLogDetailPojo());

        if (saveLayer) {
            // Runs after the save, so the refresh reads the updated layer values.
            refreshCheckDetailList(checkScenePage.getCurrentCheckItemPojo(), checkScenePage.getCheckPlanId());
        }

        if (needSave) {
            List<AL_CheckLogDetailPojo> saveData = new ArrayList<>();
            saveData.add(checkScenePage.getCurrentCheckLogDetailPojo());

            saveAndUploadCheckLogs(saveData);
        }

        return true;
    }

    /**
     * Blank ids fail at once with a message and send no request.
     */
    public void updateCheckBy(String planDetailId, String userIds) {
        if (LbStrUtil.isBlank(planDetailId) || LbStrUtil.isBlank(userIds)) {

            if (null != mRootView) {
                mRootView.showMessage("操作失败,关键信息为空");
            }
            return;
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }

        //先请求接口,成功后本地数据更新
        mModel.updateDetailCheckBy(planDetailId, userIds).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更改UI
                .subscribe(result -> onUpdateCheckByResult(planDetailId, userIds, result), throwable -> onUpdateCheckByError(throwable));//请求失败的错误处理

    }

    /**
     * Needs an item with a scene type and a positive plan id. It refreshes the detail list for
     * that item, then posts an event that carries the item so listeners can update it.
     */
    public void refreshCheckDetailList(AL_CheckItemPojo currentCheckItemPojo, long checkPlanId) {
        if (null == currentCheckItemPojo || checkPlanId <= 0) {
            return;
        }

        if (LbStrUtil.isBlank(currentCheckItemPojo.getSceneType())) {
            return;
        }

        CheckTaskUtil.refreshDetailListByCheckItem(checkPlanId, currentCheckItemPojo, null, false, AL_UserUtil.getInstance().getUserId(), false);

        BL_MessageEvent messageEvent = new BL_MessageEvent(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL);
        messageEvent.setEntity(new MsgRefreshCheckDetail().addItem(currentCheckItemPojo));

        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Opens the item at position. With doCheck, the current item must pass validateAndSave(true)
     * first. A position past the last index closes the screen with RESULT_OK; for example, with 5
     * items position 5 closes. A negative position reaches loadCheckItem, which returns false and
     * shows the get-data error.
     */
    public void goToItem(boolean doCheck, int position) {
        if (null == mRootView || null == mRootView.getBindActivity()) {
            return;
        }

        if (doCheck && !validateAndSave(true)) {
            return;
        }

        // The keyboard is hidden before leaving or reloading, so it does not stay open over the
        // next item or the previous screen.
        BL_AppUtil.hideKeyboard(mRootView.getBindActivity(), mRootView.getBindActivity().getWindow().peekDecorView());

        if (position > checkScenePage.getCheckItemPojoList().size() - 1) {
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }

        //获取检查结果
        Observable.just(true).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).map(aBoolean -> loadCheckItem(position, aBoolean))//在主线程更改列表与UI
                .subscribe(aBoolean -> onCheckItemLoaded(aBoolean), throwable -> onCheckItemLoadError(throwable));
    }

    /**
     * Fetches type "4" attachments for the item's plan detail id; both outcomes come back through
     * onAttachmentSaved or onAttachmentSaveError.
     */
    public void loadAttachments(AL_CheckItemPojo checkDetail) {
        if (null == checkDetail) {
            return;
        }

        CommFileUtil.getAttachmentListWithResult("" + checkDetail.getCheckPlanDetailId(), "4", true, list -> onAttachmentSaved(checkDetail, list), throwable -> onAttachmentSaveError(throwable));
    }

    /**
     * flatMap runs after subscribeOn, so loadTcItemList's database reads run on a new thread. Only
     * the result handling switches to the main thread.
     */
    public void loadData() {
        if (null != mRootView) {
            mRootView.showLoading();
        }
        //获取检查项目列表
        Observable.just(true).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(aBoolean -> loadTcItemList(aBoolean)).observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更改UI
                .subscribe(aBoolean -> onTcItemLoaded(aBoolean), throwable -> onTcItemLoadError(throwable));
    }

    /**
     * Clearing first means a null or empty list leaves no annexes. Every entry gets the same edit
     * or view tag, chosen by whether the current user may edit the current item.
     */
    private void refreshAnnexList(List<LaAttachmentPojo> netList) {
        checkScenePage.getAnnexListData().clear();
        if (null == netList || netList.isEmpty()) return;

        for (LaAttachmentPojo attachmentPojo : netList) {
            if (null == attachmentPojo) {
                continue;
            }

            checkScenePage.getAnnexListData().add(new LaFilePojo(isCurCheckByEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).init(attachmentPojo));
        }
    }

    /**
     * 当前场景是否有未提交的检查记录
     */
    public boolean hasUnsubmittedData() {
        // Uses the scene pojo's own plan id and scene type, so scenePojo must be non-null here.
        List<AL_CheckLogDetailPojo> logDetailPojos = AL_CheckItemUtil.getInstance().getUnSubmittedCheckLogDetailData(checkScenePage.getScenePojo().getCheckPlanId(), checkScenePage.getScenePojo().getSceneType());
        return null != logDetailPojos && !logDetailPojos.isEmpty();
    }

    /**
     * Null-safe: returns false when no page state was injected.
     */
    public boolean isAp() {
        return null != checkScenePage && checkScenePage.isAp();
    }

    /**
     * Edit rights depend on the current item, the page's edit flag, whether check groups are open,
     * the user id and the main-check flag.
     */
    public boolean isCurCheckByEdit() {
        return CheckTaskUtil.isCurCheckByEdit(checkScenePage.getCurrentCheckItemPojo(), checkScenePage.isEdit(), checkScenePage.isCheckGroupOpen(), AL_UserUtil.getInstance().getUserId(), checkScenePage.isMainCheck());
    }

    /**
     * The base cleanup runs first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
