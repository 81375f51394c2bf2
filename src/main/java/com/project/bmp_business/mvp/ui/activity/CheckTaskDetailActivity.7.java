package com.project.bmp_business.mvp.ui.activity;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ConditionListAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 检验任务详情
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView,
        View.OnLongClickListener {
    private ConditionListAdapter chooseListAdapter;
    private LinearLayout topInfoLayout;
    private TextView titleText;
    private ImageView attachIconD;
    private ImageView attachIconA;
    private LinearLayout bottomBtnLayout;
    private LinearLayout balanceLayout;
    private LinearLayout balanceTypeChooseLayout;
    private LinearLayout balanceTableLayout;
    private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;
    private LinearLayout balanceInputLayout;
    private LinearLayout videoLayout;
    private EditText balanceUp30Input;
    private EditText balanceDown30Input;
    private EditText balanceUp40Input;
    private EditText balanceDown40Input;
    private EditText balanceFactorEdit;
    private EditText balanceUp45Input;
    private EditText balanceDown45Input;
    private EditText balanceUp50Input;
    private TextView checkDateText;
    private TextView nextCheckDateText;
    private EditText balanceDown50Input;
    private TextView nextExamineDateText;
    private EditText balanceUp60Input;
    private TextView startAddressText;
    private TextView endAddressText;
    private EditText balanceDown60Input;
    private TextView checkerText;
    private RadioGroup balanceTypeChooseGroup;
    private TextView remarkText;
    private RadioButton balanceTypeChooseInput;
    private RadioButton balanceTypeChooseTable;
    private LinearLayout annexTwoLayout;
    private TextView annexTwoTitle;
    private NestedScrollView scrollView;
    private LinearLayout toolInfoLayout;
    private RecyclerView recyclerView;
    private ImageView addTableIcon;
    private LinearLayout viceCheckLayout;
    private PopMenu loadingDialog;
    private LinearLayout toolNumChooseLayout;
    private TextView toolNumLabel;
    private LinearLayout startBtnLayout;
    private TextView toolNumText;
    private TextView viceCheckNameText;
    private LinearLayout stopBtnLayout;
    private ImageView toolNumArrow;
    private LinearLayout finishBtnLayout;
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private List<AL_ChooseListPojo> chooseItems = new ArrayList<>();
    private long startTime = 0L;
    private long endTime = 0L;
    private String extraInfo = "";

    private void stopCheckTask(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // The network, recording and syncing checks run before the confirm dialog. Each one shows
        // its own message and stops the suspend request.
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u5f55\u5236\u64cd\u4f5c,\u4e0d\u5141\u8bb8\u4e2d\u6b62,\u8bf7\u7ed3\u675f\u5f55\u5236\u540e\u91cd\u8bd5");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("\u5f53\u524d\u6b63\u5728\u540c\u6b65\u89c6\u9891,\u4e0d\u5141\u8bb8\u4e2d\u6b62,\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u53d6\u6d88\u540c\u6b65\u540e\u91cd\u8bd5");
            return;
        }
        // Any open loading popup is dismissed first, so it is not left behind the confirm dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "\u786e\u8ba4\u4e2d\u6b62\u8be5\u4efb\u52a1\u7684\u68c0\u9a8c", o -> requestTaskSuspend(o));
    }

    private void enablePageEdit(Object o) {
        uploadVideos(true);
    }

    private void saveNextDates(boolean nextCheckChanged, Date nextCheckDate, boolean nextExamineChanged,
                               Date nextExamineDate, Object o) {
        // Only a changed date is rewritten, formatted as "yyyy-MM-dd HH:mm:ss".
        if (nextCheckChanged) {
            pagePojo.getCheckLog().refreshNextCheckDate(LbDateUtil.formatDate(nextCheckDate, "yyyy-MM-dd HH:mm:ss"), true);
        }
        if (nextExamineChanged) {
            pagePojo.getCheckLog().refreshNextExamineDate(LbDateUtil.formatDate(nextExamineDate, "yyyy-MM-dd HH:mm:ss"), true);
        }
        // The log is saved even when neither date changed. Then both date rows and the header are
        // redrawn from the saved log.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        showNextCheckDateLayout();
        showNextExamineDateLayout();
        refreshHeaderState();
    }

    private void confirmVideoDeviceAction(VideoDevicePojoBase videoDevicePojoBase, Object o) {
        startVideoOn(videoDevicePojoBase, true);
    }

    /**
     * Returns true, meaning blocked, for a null device as well, but shows a message only when this
     * task is syncing. Callers must treat true as "do not proceed".
     */
    private boolean checkVideoSyncBusy(VideoDevicePojoBase videoDevicePojoBase) {
        if (videoDevicePojoBase == null) {
            return true;
        }
        if (!VideoDeviceUtil.isSyncIngCurTask(videoDevicePojoBase)) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65\u64cd\u4f5c(\u5f53\u524d\u4efb\u52a1),\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }

    /**
     * 生成告知书
     */
    private void generateNoticeDoc(Object o) {
        performAppButtonAction(5, false, null, null);
    }

    // 下次检验日期类别:1、2,其他为空
    private void onNextInspectTypeChanged(RadioGroup group, int checkedId) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            // The checked id can have no matching view, for example when the group is cleared.
            // Then nothing is saved.
            if (findViewById(checkedId) == null) {
                return;
            }
            // 只处理用户手动点击触发的变化
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            clearEtFocus();
            // Only the two radio ids map to "1" or "2". Any other checked id stores an empty type.
            String nextDateType = checkedId == R.id.bmp_actd_next_inspect_type_01 ? "1"
                    : checkedId == R.id.bmp_actd_next_inspect_type_02 ? "2" : "";
            pagePojo.getCheckLog().refreshNextDateType(nextDateType, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshHeaderState();
        }
    }

    private void onCheckConditionChoose(View view, AL_ChooseListPojo data) {
        clearEtFocus();
        if (data == null) {
            return;
        }
        // A tap on the "no" layout sets the choose flag to true and a tap on the "yes" layout
        // clears it, so a chosen item marks a non-fitting condition. A tap on any other view
        // leaves the flag alone.
        if (view.getId() == R.id.bmp_iwcl_fit_no_layout) {
            data.setChoose(true);
        } else if (view.getId() == R.id.bmp_iwcl_fit_yes_layout) {
            data.setChoose(false);
        }
        // The NG id string is rebuilt from the whole chooseItems list on every tap, joined with
        // commas. It is then saved before the adapter redraws, so storage and list stay in step.
        pagePojo.getCheckLog().refreshNgIds(LbStrUtil.mergeChooseCodeChoose(",", false, chooseItems), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        chooseListAdapter.notifyDataSetChanged();
        refreshHeaderState();
    }

    private void triggerPhotoIconClick(Object o) {
        attachIconA.performClick();
    }

    private void setGeoDetailInfo(AL_LocationPojo locationPojo) {
        hideLoading();
        // The plan id is turned into a string key by concatenation. Loading is hidden before the
        // save, so the indicator is dismissed even if the save or refresh throws.
        LaGeoInfoUtil.getInstance().saveGeoInfoStartCheckAddress("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), locationPojo);
        refreshGeoInfoView();
    }

    /**
     * Plan ids of zero or below are rejected with a message. True means invalid.
     */
    private boolean isCheckPlanIdInvalid() {
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            return false;
        }
        showMessage("\u9519\u8bef\u7684\u68c0\u9a8c\u4efb\u52a1ID,\u8bf7\u518d\u64cd\u4f5c\u4e00\u6b21");
        return true;
    }

    private void onTaskSubmitSuccess(Object o) {
        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        // The event is posted before the reload, and the reload runs only when a presenter exists.
        EventBus.getDefault().post(new BL_MessageEvent("90902"));
        if (mPresenter != null) {
            mPresenter.refreshPageData(true);
        }
    }

    private void clearLocalVideoFiles(Object o) {
        // Local video files for this plan are removed first, and then the task reloads with the
        // reason text.
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        reloadCheckTask("\u672c\u5730\u89c6\u9891\u4fe1\u606f\u5747\u5f02\u5e38,\u7528\u6237\u6e05\u9664\u672c\u5730\u89c6\u9891");
    }

    private void refreshVideoState() {
        refreshVideoDeviceViews();
        // Task state is refreshed only once the sync manager reports no work for this plan id, so
        // the task state is not redrawn while a sync for this task is still in progress.
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            refreshTaskState();
        }
    }

    private void gotoVideoDeviceConnectPage(VideoDevicePojoBase base, Object o) {
        // 60100 is the request code passed to the connect page.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }

    private void showAppendixTwo() {
        if (!TempUtil.isNeedAppendixTwo(pagePojo.getTemplatePojo())) {
            annexTwoLayout.setVisibility(View.GONE);
            return;
        }
        annexTwoLayout.setVisibility(View.VISIBLE);
        // A fixed title is used when the template gives a blank appendix title. The add-row
        // control is offered only in edit mode.
        annexTwoTitle.setText(LbStrUtil.isNotBlank(TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo()))
                ? TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo()) : "\u9644\u8868\u4e09:");
        tableInputAdapter.setShowAdd(pagePojo.isPageEdit());
        tableInputAdapter.notifyDataSetChanged();
    }

    /**
     * Same contract as checkVideoSyncBusy, for remote upload: null or uploading returns true, and
     * only uploading shows a message.
     */
    private boolean checkVideoUploadBusy(VideoDevicePojoBase videoDevicePojoBase) {
        if (videoDevicePojoBase == null) {
            return true;
        }
        if (!videoDevicePojoBase.isUploadingRemote()) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u4e0a\u4f20\u64cd\u4f5c\u3010\u5f55\u50cf\u8bbe\u5907\u3011,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }

    private void onGenerateNoticeClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Device variety is required only when the template asks for it. It is checked before the
        // edit-mode lock is taken.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // In edit mode the notice is produced through lockCheck, which ends in
        // performAppButtonAction(5, ...). Outside edit mode the presenter creates it directly.
        if (pagePojo.isPageEdit()) {
            lockCheck("\u751f\u6210\u544a\u77e5\u4e66", o -> generateNoticeDoc(o));
        } else {
            if (mPresenter != null) {
                mPresenter.createNoticeDoc();
            }
        }
    }

    private void onBalanceFactorChanged2(Editable s) {
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            // Each text change writes the 50% down value and saves it straight away. It is ignored
            // while the page data or the factor is null.
            pagePojo.getCheckBalanceFactor().refreshPercentage50Down(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    // 优先取缓存,没有则按动态参数初始化并缓存
    private AL_SpecialItemPojo getSpecialItemPojo(String key) {
        // A blank key returns null without touching the cache.
        if (LbStrUtil.isBlank(key)) {
            return null;
        }
        // Only a non-null cached entry is reused. A key that maps to null falls through and is
        // initialised again.
        if (pagePojo.getSpecialMap().containsKey(key) && pagePojo.getSpecialMap().get(key) != null) {
            return (AL_SpecialItemPojo) pagePojo.getSpecialMap().get(key);
        }
        AL_SpecialItemPojo pojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key,
                "" + pagePojo.getCheckLog().getCheckLogId());
        // A failed initialisation is not cached, so the next call for the same key tries again.
        if (pojo != null) {
            pagePojo.getSpecialMap().put(key, pojo);
        }
        return pojo;
    }

    private void freezeConnectFrame(VideoDevicePojoBase videoDevicePojoBase, BlueException exception) {
        hideLoading();
        // Loading is hidden and the saving state is shown before the dialog. Retry re-clicks
        // attachIconA.
        showSaving();
        showBlueErrorDialog(videoDevicePojoBase, exception, o -> triggerPhotoIconClick(o));
    }

    private void showErrorMsg(Throwable throwable) {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    // 天平类型:"0"或空不显示;"1"表格;"2"录入;"3"可选择,其他按表格
    private void showBalanceFactor(boolean initChoose) {
        boolean pageEdit = pagePojo.isPageEdit();
        if (mPresenter != null && !LbStrUtil.isBlank(mPresenter.getBalanceType())
                && !mPresenter.getBalanceType().equals("0")) {
            // The factor field accepts only digits, the decimal point and
            // AL_Constant.NOT_EXISTS_CHAR.
            balanceFactorEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));
            balanceLayout.setVisibility(View.VISIBLE);
            balanceTypeChooseLayout.setVisibility(mPresenter.getBalanceType().equals("3") ? View.VISIBLE : View.GONE);
            balanceTypeChooseGroup.setEnabled(pageEdit);
            balanceTypeChooseTable.setEnabled(pageEdit);
            balanceTypeChooseInput.setEnabled(pageEdit);
            if (mPresenter.getBalanceType().equals("2")) {
                balanceTypeChooseGroup.check(R.id.bmp_actd_balance_type_choose_input);
            } else if (mPresenter.getBalanceType().equals("1")) {
                balanceTypeChooseGroup.check(R.id.bmp_actd_balance_type_choose_table);
            } else if (mPresenter.getBalanceType().equals("3")) {
                if (initChoose) {
                    balanceTypeChooseGroup.check(LbStrUtil.isNotBlank(pagePojo.getCheckBalanceFactor().getBalanceFactorValue())
                            ? R.id.bmp_actd_balance_type_choose_input : R.id.bmp_actd_balance_type_choose_table);
                }
            } else {
                balanceTypeChooseGroup.check(R.id.bmp_actd_balance_type_choose_table);
            }
            // Input and table visibility follow the radio that ends up checked. If neither is
            // checked, both are hidden.
            balanceInputLayout.setVisibility(balanceTypeChooseGroup.getCheckedRadioButtonId() == R.id.bmp_actd_balance_type_choose_input ? View.VISIBLE : View.GONE);
            balanceTableLayout.setVisibility(balanceTypeChooseGroup.getCheckedRadioButtonId() == R.id.bmp_actd_balance_type_choose_table ? View.VISIBLE : View.GONE);
            balanceFactorEdit.setEnabled(pageEdit);
            balanceFactorEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getBalanceFactorValue()));
            balanceFactorEdit.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp30Input.setEnabled(pageEdit);
            balanceUp30Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage30Up()));
            balanceUp30Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown30Input.setEnabled(pageEdit);
            balanceDown30Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage30Down()));
            balanceDown30Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp40Input.setEnabled(pageEdit);
            balanceUp40Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage40Up()));
            balanceUp40Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown40Input.setEnabled(pageEdit);
            balanceDown40Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage40Down()));
            balanceDown40Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp45Input.setEnabled(pageEdit);
            balanceUp45Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage45Up()));
            balanceUp45Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown45Input.setEnabled(pageEdit);
            balanceDown45Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage45Down()));
            balanceDown45Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp50Input.setEnabled(pageEdit);
            balanceUp50Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage50Up()));
            balanceUp50Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown50Input.setEnabled(pageEdit);
            balanceDown50Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage50Down()));
            balanceDown50Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp60Input.setEnabled(pageEdit);
            balanceUp60Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage60Up()));
            balanceUp60Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown60Input.setEnabled(pageEdit);
            balanceDown60Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage60Down()));
            balanceDown60Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            // The return keeps the final line from hiding the balance section that was just shown.
            return;
        }
        balanceLayout.setVisibility(View.GONE);
    }

    private void showBlueErrorDialog(VideoDevicePojoBase videoDevicePojoBase, BlueException blueException, LbConsumer retryConsumer) {
        // Nothing is shown when the device or the bound activity is null.
        if (videoDevicePojoBase != null && getBindActivity() != null) {
            // Error codes 40201 and 40202 each get their own two-choice dialog and return. Any
            // other code, and a null exception, fall through to the three-button dialog.
            if (blueException != null && blueException.getErrorCode() == 40201) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "\u5c1a\u672a\u8fde\u63a5\u5230\u5f55\u50cf\u8bbe\u5907,\u662f\u5426\u8fdb\u5165\u5bf9\u5e94\u9875\u9762\u8fdb\u884c\u8fde\u63a5",
                        o -> openVideoDeviceConnect(videoDevicePojoBase, o));
                return;
            }
            if (blueException != null && blueException.getErrorCode() == 40202) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "\u5bf9\u5e94\u5f55\u50cf\u8bbe\u5907APP\u7248\u672c\u9700\u8981\u5347\u7ea7,\u524d\u53bb\u5347\u7ea7",
                        o -> openVideoDeviceConnectRetry(videoDevicePojoBase, o));
                return;
            }
            // This uses the exception message when it is not blank, and a fixed text otherwise.
            // Retry passes null to retryConsumer, and a null retryConsumer makes retry do nothing.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    blueException != null && LbStrUtil.isNotBlank(blueException.getMessage()) ? blueException.getMessage()
                    : "\u84dd\u7259\u8fde\u63a5\u5931\u8d25", "\u53bb\u91cd\u65b0\u8fde\u63a5", o -> gotoVideoDeviceConnect(videoDevicePojoBase, o),
                    "\u91cd\u8bd5", o -> {
                if (retryConsumer != null) {
                    retryConsumer.onAccept(null);
                }
            }, "\u53d6\u6d88", o -> Functions.emptyConsumer());
        }
    }

    private void onSubmitConfirm(Object o) {
        if (mPresenter == null) {
            return;
        }
        // Submits with false and null. On success the page toasts, posts the event and reloads its
        // data.
        mPresenter.submitCheckTask(false, null, o2 -> onTaskSubmitSuccess(o2));
    }

    private void showLocalVideoError(LbResultPojo localVideoInfo, Object object) {
        reloadCheckTask("\u672c\u5730\u89c6\u9891\u4fe1\u606f\u5747\u5f02\u5e38:" + localVideoInfo.getMsg());
    }

    private void refreshOnMainThread(float value, VideoSyncPojo data) {
        Runnable runnable = () -> refreshVideoState();
        // Video sync callbacks may arrive on a worker thread, but views may only be touched on the
        // main thread. When already on the main looper the refresh runs inline, so it has finished
        // before this method returns; otherwise it is posted with runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    private void triggerAttachIconClick(Object o) {
        attachIconD.performClick();
    }

    private void showToolAndViceInfo() {
        toolInfoLayout.setVisibility(View.VISIBLE);
        viceCheckLayout.setVisibility(View.VISIBLE);
        toolNumText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), true,
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getToolNumId()), toolNumLabel, toolNumChooseLayout, toolNumText, toolNumArrow);
        viceCheckNameText.setText(LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getViceCheckByName()));
    }

    private void runLuaScript(String scriptName, LaLuaScriptCallBack callBack) {
        // The script receives this activity in the list, and the page objects in the map under the
        // key names used here.
        List list = new ArrayList<>();
        list.add(this);
        Map map = new HashMap<>();
        map.put("checkPlanPojo", pagePojo.getCheckPlanPojo());
        map.put("reportTemplatePojo", pagePojo.getTemplatePojo());
        map.put("devicePojo", pagePojo.getDevicePojo());
        map.put("checkBalanceFactorPojo", pagePojo.getCheckBalanceFactor());
        map.put("checkLogPojo", pagePojo.getCheckLog());
        AL_LuaScriptManager.getInstance()
                .init("temp", pagePojo.getTemplatePojo() != null ? "" + pagePojo.getTemplatePojo().getId() : "", scriptName, map, list, callBack)
                .execute();
    }
}
