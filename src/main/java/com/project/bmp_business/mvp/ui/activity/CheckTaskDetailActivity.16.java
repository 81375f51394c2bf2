package com.project.bmp_business.mvp.ui.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import io.reactivex.internal.functions.Functions;
import java.util.List;

import javax.inject.Inject;

/**
 * Task detail screen that rebuilds its operate-button list from pagePojo state and shows the video
 * device area for video templates.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    private ImageView iconViewA;
    private LinearLayout bottomLayout;
    private VideoDeviceAdapter videoDeviceAdapter;
    private LinearLayout videoDeviceDetailArea;
    private TextView textViewA;
    private ImageView attachIconA;
    private RadioButton radioButtonA;
    private ImageView attachIconB;
    private ImageView attachIconC;
    private RadioButton radioButtonB;
    private ImageView attachIconD;
    private LinearLayout layoutA;
    private LinearLayout layoutB;
    private AL_AppBtnAdapter appButtonAdapter;
    private TextView cddRecordTip;
    private TextView textViewB;
    private TextView textViewC;
    private TextView textViewD;
    private RadioButton radioButtonC;
    private LinearLayout layoutC;
    private ImageView iconViewB;
    private ImageView iconViewC;
    private TextView textViewE;
    private LinearLayout layoutD;
    private LinearLayout layoutE;
    private TextView textViewF;
    private LinearLayout layoutF;
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private ImageView iconViewD;
    private VideoUploadDialog videoUploadDialog;
    private ImageView iconViewE;
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private LinearLayout layoutG;
    private TextView textViewG;
    private TextView textViewH;
    private boolean firstLoad = true;

    public void buildOperateButtons() {
        // Clear first so that a rebuild never duplicates buttons. The order of the adds below is
        // the order the buttons are shown in.
        pagePojo.getOperateBtnPojoList().clear();

        // 锁模式
        if (pagePojo.isLockModeOpen()) {
            // Single-user lock has three states: held by me (release), held by someone else (a
            // disabled notice), or free (acquire). Without single-user lock, a lock held by
            // another user is not shown.
            if (pagePojo.isLockBySingle()) {
                if (pagePojo.isLockedCur()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("释放锁(提交数据)", this::performHiddenClick));
                } else if (pagePojo.isLockedOther()) {
                    // Notice-only entries are disabled for both display and click, and their
                    // listener does nothing.
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("%s 已锁定", LbStrUtil.toValidStr(pagePojo.getLockedNameOther())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                } else {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("获取锁(锁定后方可编辑数据)", this::triggerPhotoButtonClick));
                }
            } else {
                if (pagePojo.isLockedCur()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("释放锁(提交数据)", this::triggerHiddenButton));
                } else {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("获取锁(锁定后方可编辑数据)", this::clickHiddenButton));
                }
            }
        }

        // 校核模式
        if (pagePojo.isVerifyModeOpen()) {
            if (CheckUtil.isCheckIngVerifyWait(pagePojo.getCheckPlanPojo())) {
                if (pagePojo.isPersonVerifyOnly()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("%s 正在检验中", LbStrUtil.toValidStr(pagePojo.getPersonCheckName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                }
            } else if (CheckUtil.isCheckIngVerifyIng(pagePojo.getCheckPlanPojo())) {
                if (pagePojo.isPersonCheckOnly()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已交由 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                }
            } else if (CheckUtil.isCheckIngVerifyHas(pagePojo.getCheckPlanPojo())) {
                if (CheckUtil.isReportNot(pagePojo.getCheckPlanPojo()) && pagePojo.isPersonVerifyOnly() &&
                        pagePojo.isVerifyReportByCheck()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pagePojo.getPersonCheckName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                } else if (CheckUtil.isReportNot(pagePojo.getCheckPlanPojo()) && pagePojo.isPersonCheckOnly() &&
                        pagePojo.isVerifyReportByVerify()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                }
            }
        }

        // 提交校核
        if (CheckUtil.isTaskCanVerifyStart(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen(),
                pagePojo.isReformMust(), pagePojo.isTaskBackUpValid(), false)) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("提交给 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName()))
                    , this::onSubmitClick));
        }

        // 校核驳回
        if (CheckUtil.isTaskCanVerifyReject(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核驳回", this::onClickPageAction));
        }

        // 校核通过
        if (CheckUtil.isTaskCanVerifyAdopt(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen(), pagePojo.isVerifyReportByCheck())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核通过", this::onPassClick));
        }

        // 生成复检任务
        if (pagePojo.isNeedRecheck()) {
            // Counts every failed item of the plan. The number is shown inside the label, for
            // example "(2项不合格)".
            int notConformList = AL_CheckLogDetailUtil.getInstance().countNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("(%s项不合格)生成复检任务", notConformList + ""), this::onSaveClick));
        }

        // 任务撤回
        if (CheckUtil.isTaskCanFinishUndo(pagePojo.getCheckPlanPojo())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("任务撤回", this::onRevokeClick));
        }

        // 生成报告
        if (CheckUtil.isTaskCanReport(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen(), pagePojo.isReformMust(), pagePojo.isVerifyReportByCheck(), false)) {

            AL_AppBtnPojo pojoA = AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32");
            int countB = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            int countC = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());

            boolean isCanSubmit = CheckUtil.isTaskCanReportChecking(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen(),
                    pagePojo.isVerifyModeOpen(), pagePojo.isReformMust(), pagePojo.isVerifyReportByCheck(), false);

            String btnName = "生成报告(有不合格项,请先完成整改)";
            boolean enabled;

            // The report button starts disabled only when reporting is allowed, rectification is
            // required and none exists yet. In every other case it is a plain enabled "生成报告".
            // Entering this branch with countB=0 and countC=2 leaves the default "rectify first"
            // label and disables the button.
            if (isCanSubmit && pagePojo.isReformMust() && !CheckUtil.isReformHas(pagePojo.getCheckPlanPojo())) {
                if (!pagePojo.isJc() && !pagePojo.isJcSelf()) {
                    // When the template has no button configured under type "32", the report is
                    // allowed whatever the failure counts are.
                    if (pojoA == null) {
                        btnName = "生成报告";
                        enabled = true;
                    } else if (countB > 0 || countC <= 0 || countC > 3) {
                        //关键项不合格、全部合格或一般项不合格超过3个时,不走整改直接生成
                        if (countB == 0 && countC == 0) {
                            btnName = "生成【合格】报告\n(项目全部符合,不走整改)";
                        } else if (countB > 0) {
                            btnName = "生成【不合格】报告\n(存在不符合关键项目,不走整改)";
                        } else if (countC > 3) {
                            btnName = "生成【不合格】报告\n(一般项目不符合数超过3个,不走整改)";
                        } else {
                            btnName = "生成报告";
                        }
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                } else if ((countB + countC) <= 0) {
                    btnName = "生成报告";
                    enabled = true;
                } else {
                    enabled = false;
                }
            } else {
                btnName = "生成报告";
                enabled = true;
            }

            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnName, this::onRefreshClick)
                    .setEnabled(enabled)
                    .setClickEnabled(enabled));
        }


        if (CheckUtil.isTaskCanFileGzs(pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {

            boolean isReGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(),
                    pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String suggestStr = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);


            String gysStr = "";
            // The suggestion text is read only once the task backup is valid. It is appended in
            // parentheses only when non-blank, so "X" plus "Y" gives "X(Y)", and a blank value
            // leaves just "X".
            if (pagePojo.isTaskBackUpValid()) {
                gysStr = AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict", pagePojo.getCheckLog().getSuggestionKey());
            }

            String btnStr = String.format("%s%s", LbStrUtil.toValidStr(suggestStr),
                    LbStrUtil.isNotBlank(gysStr) ? String.format("(%s)", gysStr) : "");
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnStr, this::onGenerateNoticeClick));
        }


        if (CheckUtil.isTaskCanFileBwl(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {

            boolean isReGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeBwl(),
                    pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String suggestStr = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);

            String gysStr = "";
            if (pagePojo.isTaskBackUpValid()) {
                gysStr = AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict", pagePojo.getCheckLog().getSuggestionKey());
            }

            String btnStr = String.format("%s%s", LbStrUtil.toValidStr(suggestStr),
                    LbStrUtil.isNotBlank(gysStr) ? String.format("(%s)", gysStr) : "");

            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnStr, this::onGenerateRecordClick));
        }

        if (CheckUtil.isTaskCanFileYjtzsFc(pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {

            // In edit mode the button generates the file; otherwise it only views it.
            boolean isReGen = pagePojo.isPageEdit();
            boolean isNg = AL_CheckLogDetailUtil.getInstance().countNgList(pagePojo.getCheckPlanPojo().getCheckPlanId()) > 0;

            String fFormName = isNg ? "整改意见通知书(不合格)" : "整改意见通知书(合格)";
            // A failed item picks the failing notice with file type 32; with no failures the file
            // type is 119. Name and type must stay paired.
            String fFormType = "" + (isNg ? 32 : 119);


            AL_AppBtnPojo btnPojo = new AL_AppBtnPojo()
                    .setButtonName(String.format("%s%s", isReGen ? "生成" : "查看", fFormName))
                    .setFileSuffix(fFormName).setFileType(fFormType);
            // The listener is attached after btnPojo is built so that the click handler can pass
            // this same button object back.
            btnPojo.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGenerateButtonClick(fFormName, btnPojo, v);
                }
            });

            pagePojo.getOperateBtnPojoList().add(btnPojo);
        }

        //备忘录推送到所在省份监管
        if (CheckUtil.isTaskCanPushBwl(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            AL_RegionPojo regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pagePojo.getCheckPlanPojo().getProvinceCode());
            // Pushing needs a confirmed backup. Without one, a disabled button explains why. A
            // missing region yields empty parentheses.
            if (pagePojo.isTaskBackUpValid()) {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("备忘录推送监管(%s)", regionPojo != null ? LbStrUtil.toValidStr(regionPojo.getTitle()) : ""), this::confirmPushRecords));
            } else {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo()
                        .setButtonName(String.format("备忘录推送监管(%s)\n(备忘录未确认,请先确认)", regionPojo != null ? LbStrUtil.toValidStr(regionPojo.getTitle()) : ""))
                        .setEnabled(false)
                        .setClickEnabled(false));
            }
        }

        //备忘录推送到江西省监管
        if (CheckUtil.isTaskCanPushBwlJx(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            if (pagePojo.isTaskBackUpValid()) {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("备忘录推送监管(江西省)", this::showBwlSuggestPicker));
            } else {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo()
                        .setButtonName("备忘录推送监管(江西省)\n(备忘录未确认,请先确认)")
                        .setEnabled(false)
                        .setClickEnabled(false));
            }
        }

        //查看中止单
        if (CheckUtil.isTaskCanFileZzdCur(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("查看中止单", this::requestSyncData));
        }

        //报告模板配置的按钮
        String templateId = "" + pagePojo.getTemplatePojo().getId();//报告模板
        // Loaded before the permission check; the list is used only when that check passes and it
        // is non-empty.
        List<AL_AppBtnPojo> appBtnPojoList = AL_AppBtnUtil.getInstance()
                .getAppBtnListByReportTemplateId(templateId, !pagePojo.isComplex(), false);
        if (CheckUtil.isTaskCanShowAppBtn(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen()) && appBtnPojoList != null && !appBtnPojoList.isEmpty()) {
            for (AL_AppBtnPojo item : appBtnPojoList) {
                // Null entries in the configured list are skipped rather than shown.
                if (item == null) {
                    continue;
                }
                // Every template button is forced enabled here, whatever flags it arrived with.
                item.setEnabled(true).setClickEnabled(true);

                //不可重新生成时,按钮改为查看
                boolean isCanReport = CheckUtil.isFileReGenInCheck(item, pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
                // When the file can't be regenerated, every "生成" in the label becomes "查看". The
                // pattern has no regex metacharacters, so replaceAll acts as a literal replace.
                if (!isCanReport && LbStrUtil.toValidStr(item.getButtonName()).contains("生成")) {
                    item.setButtonName(item.getButtonName().replaceAll("生成", "查看"));
                }

                // Each listener captures its own loop item, so a click reports the button that was
                // pressed.
                item.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAppBtnClick(item, v);
                    }
                });

                pagePojo.getOperateBtnPojoList().add(item);
            }
        }

        // The adapter may not exist yet when this runs. The list is still rebuilt, and only the
        // refresh is skipped.
        if (appButtonAdapter != null) {
            appButtonAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showSaving() {
        // Templates with neither video flag hide both video areas and skip all device handling.
        if (!pagePojo.isTempVideo() && !pagePojo.isTempVideoPit()) {
            //不显示视频列表
            bottomLayout.setVisibility(View.GONE);
            videoDeviceDetailArea.setVisibility(View.GONE);
            return;
        }

        //初始化选中的设备
        pagePojo.initVideoDeviceChoose();
        boolean editA = pagePojo.isVideoEdit();
        VideoDevicePojoBase pojoBase = pagePojo.getVideoDeviceChoose();


        // The bottom bar belongs to the pit video template only.
        bottomLayout.setVisibility(pagePojo.isTempVideoPit() ? View.VISIBLE : View.GONE);
        //设备列表
        videoDeviceAdapter.setEdit(editA)
                .setAdd(editA && BlueClientManager.getInstance().isPitCanAdd("")).notifyDataSetChanged();

        // The adapter is refreshed before this check, so an empty list still picks up the edit and
        // add state.
        if (pagePojo.getVideoDeviceList().isEmpty()) {
            videoDeviceDetailArea.setVisibility(View.GONE);
            return;
        }

        videoDeviceDetailArea.setVisibility(View.VISIBLE);
        //未在录制时显示
        attachIconA.setVisibility(editA &&
                !(pojoBase != null && pojoBase.isRecordIng()) ? View.VISIBLE : View.GONE);


        attachIconB.setVisibility(editA && pojoBase != null && pojoBase.isRecordIngCurTask() ? View.VISIBLE : View.GONE);
        cddRecordTip.setVisibility(editA && pojoBase != null && pojoBase.isRecordIng() ? View.VISIBLE : View.GONE);

        cddRecordTip.setText(pojoBase != null && pojoBase.isRecordIng() ? LbStrUtil.toValidStr(pojoBase.getRecordTip()) : "");

        // With no chosen device, the laser and LED controls fall back to the gray icon and a
        // transparent background. The LED control still shows whenever editing is on.
        attachIconC.setVisibility(editA && pojoBase != null && pojoBase.showLaser() ? View.VISIBLE : View.GONE);
        attachIconC.setImageResource(editA && pojoBase != null && pojoBase.isLaserOn() ? R.drawable.bl_vector_laser_white :
                R.drawable.bl_vector_laser_gray);
        attachIconC.setBackgroundResource(editA && pojoBase != null && pojoBase.isLaserOn() ? R.color.bl_bg_blue_transparent :
                android.R.color.transparent);

        attachIconD.setVisibility(editA ? View.VISIBLE : View.GONE);
        attachIconD.setImageResource(editA && pojoBase != null && pojoBase.isLedOn() ? R.drawable.bl_vector_led_white :
                R.drawable.bl_vector_led_gray);
        attachIconD.setBackgroundResource(editA && pojoBase != null && pojoBase.isLedOn() ? R.color.bl_bg_blue_transparent :
                android.R.color.transparent);

        // Reached only when the device list is non-empty.
        refreshVideoUploadUi();
    }


}
