package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.widget.PopMenu;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail page for one check task: shows and edits the check log of a check plan, its dates,
 * dynamic parameter groups, the in-factory NG confirmation and video upload. Edits go to the check
 * log held in pagePojo.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener{
    private ImageView backIcon;
    private TextView titleText;
    private ImageView actionIcon2;
    private LinearLayout checkLayerArea;
    private LinearLayout checkLayerLayout;
    private RecyclerView checkLayerNoRecycler;
    private ImageView checkDateIcon;
    private LinearLayout checkDateLayout;
    private TextView checkDateLabel;
    private NestedScrollView scrollView;
    private TextView checkDateText2;
    private TextView hintText;
    private RecyclerView recyclerView;
    private RecyclerView annexTwoRecycler;
    private LinearLayout basicInfoLayout;
    private LinearLayout attachmentLayout;
    private TextView customerSignDateLabel;
    private TextView customerSignDateText;
    private LinearLayout customerSignDateLayout;
    private ImageView customerSignIcon;
    private LinearLayout contentLayout;
    private LinearLayout checkEndDateLayout;
    private TextView checkEndDateLabel;
    private TextView checkEndDateText;
    private ImageView checkEndDateIcon;
    private LinearLayout checkDateGroup;
    private LinearLayout customerNotifyReceiveDateArea;
    private ImageView customerSignAddIcon;   //签字操作
    private LinearLayout bottomLayout;
    private PopMenu loadingDialog;      //展示页面操作

    private ImageView beforePhotoDeleteImage;

    private ImageView checkResultIcon;
    private ImageView cngConfirmDateIcon;
    private ImageView cngConfirmDateEditIcon;

    private PlayerView playerView;
    private SimpleExoPlayer exoPlayer;

    private TextView balanceFactorText;
    private TextView humidityHintText;
    private ImageView headerIcon;
    private LinearLayout useInfoOperateLayout;

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    //厂内不合格确认布局
    private LinearLayout cngConfirmLayout,cngConfirmContent;
    private LinearLayout cngResultLayout;
    private LinearLayout cngConfirmDateLayout;
    private AL_ChooseListAdapter cngConfirmAdapter,cngResultAdapter;
    private TextView cngConfirmDateText;
    private TextView cngConfirmDateLabel;

    private void onSpeedLimiterChecked(RadioGroup group, int checkedId) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            // checkedId can belong to no view, for example after the group is cleared, so a null
            // lookup ends here.
            if (findViewById(checkedId) == null) {
                return;
            }
            // Only a real tap counts. Programmatic checks made while the page refreshes must not
            // overwrite or save the log.
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            clearEtFocus();
            // An id other than yes/no leaves the value as an empty string, which is still passed
            // to refreshIsSpeed.
            String value = "";
            if (checkedId == R.id.bmp_actd_speed_limiter_yes) {
                value = "1";
            } else if (checkedId == R.id.bmp_actd_speed_limiter_no) {
                value = "0";
            }
            // The log is saved right after the change, so the choice persists even if the page is
            // left.
            pagePojo.getCheckLog().refreshIsSpeed(value, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            List<String> list = new ArrayList<>();
            // The template's speed group name is passed only when isSpeed is not "1". With "1" the
            // presenter gets an empty list.
            if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
                list.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
            }
            if (mPresenter != null) {
                mPresenter.loadDynamicGroups(list);
            }
            refreshHeaderState();
            refreshAdapters();
        }
    }

    /**
     * Clicks on one row of the first dynamic group list open that group's parameter detail page.
     */
    private void onDynamicParamClick(View v, int position, Object obj) {
        clearEtFocus();
        // Also covers an empty list: size - 1 is -1, so every position returns.
        if (position < 0 || position > pagePojo.getDynamicListOne().size() - 1) {
            return;
        }
        if (pagePojo.getDynamicListOne().get(position) == null) {
            return;
        }
        if (pagePojo.getDynamicListOne().get(position).getBindPojo() == null) {
            return;
        }
        AL_PageGroupPojo groupPojo = pagePojo.getDynamicListOne().get(position);
        if (v.getId() == R.id.al_ipp_item_layout || v.getId() == R.id.al_ipp_operate) {
            if (groupPojo != null && groupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
                AL_DynamicParamGroupPojo paramGroupPojo = (AL_DynamicParamGroupPojo) groupPojo.getBindPojo();
                Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
                intent.putExtra("bl_page_title", LbStrUtil.toValidStr(groupPojo.getGroupName()));
                intent.putExtra("bl_page_can_edit", groupPojo.isEdit());
                intent.putExtra("groupId", paramGroupPojo.getParamId().longValue() + "");
                intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
                intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                intent.putExtra("templateId", pagePojo.getTemplatePojo().getId() + "");
                intent.putExtra("checkLogId", pagePojo.getCheckLog().getCheckLogId() + "");
                // A null device id is sent as "" rather than the text "null".
                intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? pagePojo.getDevicePojo().getDeviceId() + "" : "");
                intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
                intent.putExtra("dynamicParamGroupPlace", "1");
                intent.putExtra("dynamicParamGroupIndex", position);
                intent.putExtra("showInfoConfirm", mPresenter != null && mPresenter.isConfirmTagMatchedInTask(groupPojo.getGroupName()));
                intent.putExtra("hasInfoConfirm", mPresenter != null && mPresenter.hasConfirmTag(groupPojo.getGroupName()));
                // Request code 10004 marks the return from the dynamic parameter detail page.
                startActivityForResult(intent, 10004);
            }
        }
    }

    private void reloadCheckData(Object obj) {
        if (mPresenter != null) {
            mPresenter.loadCheckPersons();
        }
    }

    private void viewStartCheckImage(int position) {
        CommFileUtil.goToViewFile(getBindActivity(),
                new LaFilePojo().resetLocalInfo(LaGeoInfoUtil.getInstance().getGeoInfoStartCheckImg(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")));
    }

    //厂内不合格确认展示
    private void refreshCngConfirmLayout() {
        // The confirmation block shows only when type C is shown, this plan has no B NG items and
        // has at least one C NG item. Otherwise it is hidden.
        if (!isTypeCShown()) {
            cngConfirmLayout.setVisibility(View.GONE);
            return;
        }
        boolean isEdit = pagePojo.isPageEdit();
        int bNgCount = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        int cNgCount = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bNgCount > 0 || cNgCount <= 0) {
            cngConfirmLayout.setVisibility(View.GONE);
            return;
        }
        cngConfirmLayout.setVisibility(View.VISIBLE);
        cngConfirmContent.setVisibility(View.VISIBLE);
        //厂内不合格核实结果展示
        for (int index = 0; index < pagePojo.getCngConfirmList().size(); index++) {
            // Exactly the items whose code equals the log's cngResult as a string are chosen. For
            // example, cngResult 2 matches code "2". A null result or a null log chooses none.
            if (pagePojo.getCngConfirmList().get(index) != null) {
                pagePojo.getCngConfirmList().get(index).setChoose(pagePojo.getCheckLog() != null && pagePojo.getCheckLog().getCngResult() != null
                        && LbStrUtil.toValidStr(pagePojo.getCngConfirmList().get(index).getCode()).equals(pagePojo.getCheckLog().getCngResult() + ""));
            }
        }
        cngConfirmAdapter.setEdit(isEdit);
        cngConfirmAdapter.notifyDataSetChanged();

        //厂内不合格核实结果-厂内不合格核实结果展示
        cngResultLayout.setVisibility(View.VISIBLE);
        for (int index = 0; index < pagePojo.getCngResultList().size(); index++) {
            if (pagePojo.getCngResultList().get(index) != null) {
                // Same matching as above, but against the log's checkResult.
                pagePojo.getCngResultList().get(index).setChoose(pagePojo.getCheckLog() != null && pagePojo.getCheckLog().getCheckResult() != null
                        && LbStrUtil.toValidStr(pagePojo.getCngResultList().get(index).getCode()).equals(pagePojo.getCheckLog().getCheckResult() + ""));

            }
        }
        cngResultAdapter.setEdit(isEdit);
        cngResultAdapter.notifyDataSetChanged();

        //日期展示
        cngConfirmDateLayout.setVisibility(View.VISIBLE);
        // The date is formatted as yyyy-MM-dd. The edit icons depend on edit mode and on whether a
        // confirm time exists.
        cngConfirmDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEdit, LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()),
                cngConfirmDateLabel, cngConfirmDateLayout, cngConfirmDateText, cngConfirmDateIcon, cngConfirmDateEditIcon);
    }

    private void initMenuPopup(List<BL_MenuPojo> menuList) {
        // A null menu list becomes empty, so the popup is always built.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        loadingDialog = new PopMenu(getBindActivity(), -2, menuList);
    }

    private void copyCheckTask(View v) {
        clearEtFocus();
        // Ids are stored as strings in the shared CheckTaskUtil instance, and the menu closes
        // after the toast.
        CheckTaskUtil.getInstance().setCheckTaskId(pagePojo.getCheckLog().getCheckLogId() + "");
        CheckTaskUtil.getInstance().setCheckTempId(pagePojo.getTemplatePojo().getId() + "");
        AL_DialogUtil.showToast(getBindActivity(), "复制成功");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Four outcomes. A null result reloads the task with a message. Success uploads the returned
     * list. Failure with a non-empty list offers to skip the bad videos, and the list size is the
     * count of normal ones. Failure with no list offers to clear the local videos.
     */
    private void handleUploadVideoInfo(LbResultPojo resultPojo) throws Exception {
        if (resultPojo == null) {
            reloadCheckTask("初始化待上传视频信息失败!");
            return;
        }
        if (resultPojo.isSuccess()) {
            // The data is cast unchecked and must be a List of the videos to upload.
            uploadLocalVideos((List) resultPojo.getData());
            return;
        }

        if (resultPojo.getData() != null && !((List) resultPojo.getData()).isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    String.format("存在异常的视频信息,请确认是否跳过异常视频并继续上传(%s个正常)?%s",
                            ((List) resultPojo.getData()).size(),
                            LbStrUtil.toValidStr(resultPojo.getMsg())),
                    "跳过继续上传",
                    value -> {
                        handleCheckLayerResult(resultPojo, value);
                    },
                    LbStrUtil.getResStr(R.string.bl_cancle), value -> {
                        showVideoUploadException(value);
                    });
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("本地视频信息均异常,请确认是否清除本地视频?%s",
                        resultPojo.getMsg()),
                LbStrUtil.getResStr(R.string.bl_sure),
                value -> clearLocalVideoFiles(value),
                LbStrUtil.getResStr(R.string.bl_cancle), value -> showLocalVideoError(resultPojo, value));
    }

    private void onVideoUploadFailed(VideoDevicePojoBase devicePojo, BlueException blueException) {
        hideLoading();
        showSaving();
        showBlueErrorDialog(devicePojo, blueException, value -> {
            clickHiddenButton(value);
        });
    }

    private void onVideoUploadStarted(BlueStrConfig uploadFileConfig) {
        hideLoading();
        showSaving();
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    //刷新检验日期,检验截止日期的展示
    private void refreshCheckDateLayout() {
        // Both plan dates are copied into the log with flag false before any visibility check.
        // Because of this the log is refreshed even when the date group stays hidden.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        //计划截止日期
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);
        //检验日期展示
        if (!TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {
            checkDateGroup.setVisibility(View.GONE);
            return;
        }
        //有检验日期
        checkDateGroup.setVisibility(View.VISIBLE);
        checkDateLayout.setVisibility(View.VISIBLE);
        // isAp takes precedence: the assessment label wins over the 检验/检测 choice.
        checkDateLabel.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估日期" : String.format("本次%s日期:", (pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测")));
        checkDateText2.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd"));

        LbUiUtil.changeDateLayoutShow(checkDateLabel, checkDateLayout, checkDateText2, null,
                checkDateIcon, pagePojo.isPageEdit(),
                BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()), false);
        //截止日期展示
        if (!TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {
            checkEndDateLayout.setVisibility(View.GONE);
            return;
        }
        //有截止日期
        checkEndDateLayout.setVisibility(View.VISIBLE);
        checkEndDateLabel.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估截止日期" : String.format("%s截止日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
        checkEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));

        LbUiUtil.changeDateLayoutShow(checkEndDateLabel, checkEndDateLayout, checkEndDateText, null, checkEndDateIcon,
                pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate()),
                false);
    }

    /**
     * Each call builds a new player with adaptive track selection driven by a bandwidth meter, and
     * attaches it to playerView in place of any earlier one.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(exoPlayer);
    }

    private void onGenerateButtonClick(String fileName, AL_AppBtnPojo appBtnPojo, View v) {
        clearEtFocus();
        // Both generating and downloading need the network, so the check comes before either path.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Templates that need a device variety block generation until the device has one.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo()) && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // In edit mode generation goes through lockCheck with the title "生成<fileName>". Read-only
        // pages only download the existing file.
        if (pagePojo.isPageEdit()) {
            lockCheck(String.format("生成%s", fileName), value -> {
                onAppBtnClick(appBtnPojo, value);
            });
        } else {
            if (mPresenter != null) {
                mPresenter.downloadCommFile(appBtnPojo);
            }
        }
    }

    /**
     * Same tap-only guard and save order as the speed limiter handler, without reloading dynamic
     * groups.
     */
    private void onPageEmptyChecked(RadioGroup group, int checkedId) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            if (findViewById(checkedId) == null) {
                return;
            }
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            clearEtFocus();
            String value = "";
            if (checkedId == R.id.bmp_actd_page_empty_yes) {
                value = "1";
            } else if (checkedId == R.id.bmp_actd_page_empty_no) {
                value = "0";
            }
            pagePojo.getCheckLog().refreshIsPage(value, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshHeaderState();
        }
    }

    //根据动态参数获取特殊项
    private AL_SpecialItemPojo getSpecialItemPojo2(String bindTagRela2) {
        // A blank tag gives null and never touches the map.
        if (LbStrUtil.isBlank(bindTagRela2)) {
            return null;
        }
        // Items are created on first request and cached per tag. A null result is not cached, so
        // creation is tried again on the next call.
        if (!pagePojo.getSpecialMap().containsKey(bindTagRela2) || pagePojo.getSpecialMap().get(bindTagRela2) == null) {
            AL_SpecialItemPojo itemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(bindTagRela2, pagePojo.getCheckLog().getCheckLogId() + "");
            if (itemPojo != null) {
                pagePojo.getSpecialMap().put(bindTagRela2, itemPojo);
            }
        }
        return pagePojo.getSpecialMap().get(bindTagRela2);
    }

    private void uploadChosenVideo(int index) {
        // The index is not used; the upload always takes the device stored in pagePojo.
        handleVideoDevice(pagePojo.getVideoDeviceChoose(),false);
    }

    private void openPictureSource(String itemTitle) {
        // Only the exact title "拍照" opens the camera. Any other title, null included, opens the
        // album.
        if (LbStrUtil.toValidStr(itemTitle).equals("拍照")) {
            LaPhotoCameraConfig photoCameraConfig = new LaPhotoCameraConfig(false, true, 20301);
            openCamera(40301, photoCameraConfig);
        } else {
            LaPhotoAlbumConfig photoAlbumConfig = new LaPhotoAlbumConfig(new LaMatisseConfig(1));
            choosePicture(40300, photoAlbumConfig);
        }
    }

    private void refreshCustomerSignLayout() {
        // The enabled state follows edit mode on every refresh, whether or not the area is shown.
        customerSignDateLayout.setEnabled(pagePojo.isPageEdit());
        customerSignDateLabel.setText(CommGybUtil.getGybReceiveDateTips(pagePojo.getCheckPlanPojo().getCheckType()));
        customerSignDateText.setEnabled(pagePojo.isPageEdit());
        actionIcon2.setEnabled(pagePojo.isPageEdit());
        customerSignAddIcon.setEnabled(pagePojo.isPageEdit());

        if (mPresenter.isCustomerSignDateEnabled()) {
            customerNotifyReceiveDateArea.setVisibility(View.VISIBLE);
            customerSignDateLayout.setVisibility(View.VISIBLE);
            //设置签字日期
            customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));
            // The add and action icons are only ever made visible here. In read-only mode they
            // keep their layout state.
            if (pagePojo.isPageEdit()) {
                customerSignAddIcon.setVisibility(View.VISIBLE);
                actionIcon2.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding the outer area also hides the sign date layout inside it.
            customerNotifyReceiveDateArea.setVisibility(View.GONE);
        }
    }

}
