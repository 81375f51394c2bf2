package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import java.util.Date;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Detail page for one check task. Its state comes from the injected pagePojo, and most edits are
 * written straight to the check log and saved at once.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    private LinearLayout conditionLayout4;
    //地理位置相关
    private LinearLayout geoInfoArea;
    private LinearLayout giStartCheckArea;//开始检测前
    private TextView giStartCheckHas;
    private LinearLayout giStartCheckAddressRefreshLayout;
    private ImageView giStartCheckImg;
    private ImageView giStartCheckImgAdd;
    private ImageView giStartCheckImgDelete;
    private TextView giStartCheckAddress;
    private LinearLayout bottomLayout3;
    private TextView giStartCheckOperateSure;
    private LinearLayout giBeforeBwlArea;//备忘录前
    private TextView giBeforeBwlHas;
    private LinearLayout giBeforeBwlAddressRefreshLayout;
    private LinearLayout bottomLayout2;
    private TextView hintText;
    private LinearLayout beforeGeoLayout;
    private ImageView beforePhotoImage;
    private ImageView beforePlaceholderImage;
    private ImageView beforePhotoDeleteImage;
    private TextView beforeHintText;
    private TextView beforeAddressText;
    private TextView titleText2;
    private ImageView actionIcon2;
    private LinearLayout bottomBarLayout;
    private LinearLayout dateLayout;
    private LinearLayout checkDateLayout2;
    private ImageView headerIcon;
    private ImageView lockIcon;
    private TextView rectifyEndDateLabel;
    private EditText areaEdit;
    private TextView humidityHintText;
    private AL_ChooseListAdapter cngConfirmAdapter;
    private TextView humidityLabel;
    private LinearLayout humidityEditLayout;
    private TextView humidityUnitText;
    //抽查层位
    private LinearLayout checkLayerArea;
    private TextView layerTitleText;
    private ImageView addIcon;
    private ImageView actionImage;
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private CheckLayerListAdapter checkLayerAdapter;
    private RecyclerView recyclerView;
    private CheckItemDialog checkItemDialog;
    private RecyclerView checkItemRecyclerView;
    private ImageView backIcon;

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    private void toggleCngChoose(View view, AL_ChooseListPojo chooseNode) {
        // Focus is cleared before the null check, so even a tap on an empty node ends any text
        // editing.
        clearEtFocus();
        if (null == chooseNode) return;
        // Read the old state before the loop clears every entry, so the list stays single choice.
        // Tapping the chosen entry leaves none chosen; tapping another entry chooses only that
        // one.
        boolean toBeChoose = !chooseNode.isChoose();
        StreamSupport.stream(pagePojo.getCngConfirmList()).forEach(el -> el.setChoose(false));
        chooseNode.setChoose(toBeChoose);
        // At most one entry is chosen here, so the merged string holds one code at most before it
        // is parsed to a long.
        String cngResults = LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngConfirmList());
        pagePojo.getCheckLog().refreshCngResult(LbStrUtil.getLongFromStr(cngResults), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        cngConfirmAdapter.notifyDataSetChanged();
        refreshHeaderState();
    }

    private void generateReport(Object extObj) {
        // chooseReportResult runs only after the lock check passes.
        checkLockThenRun("生成报告", okObj -> chooseReportResult(okObj));
    }

    private void saveCheckDates() {
        // The plan dates are rewritten on every call, date only and with false as the flag. The
        // defaults below use the full date-time and true as the flag.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);

        // Defaults are written only in edit mode and only where the field has no valid date yet,
        // so an existing value is never replaced.
        if (pagePojo.isPageEdit() && TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {//编辑状态下，当前日期未赋值默认自动赋当前值
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())) {
                pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"), true);
            }
            // This must run after the check date default above, because it copies the check date.
            // On a fresh page the end date then equals the "now" value just written.
            if (TempUtil.isCheckScope(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())) {//结尾排查日期同样
                pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckLog().getCheckDate(), true);
            }
        }
        Date nextCheckDate;
        //定期检测时间的计算
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1)
        {//仅在v1模板生效; 没有值才赋值
            if (TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()))
            {
                nextCheckDate = null;
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextCheckDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                // The next check date is written only when one was derived; otherwise the field
                // stays empty.
                if (null != nextCheckDate && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }
        //年度排查日期
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1)
        {//仅在v1模板生效; 没有值才赋值
            if (TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()))
            {
                Date nextExamineDate = null;
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextExamineDate = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                if (null != nextExamineDate && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextExamineDate, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(nextExamineDate, "yyyy-MM-dd HH:mm:ss"), true);
                } else {
                    // When no next examine date can be derived from the device, it falls back to
                    // the check date plus one year, moved to the end of that month. For example, a
                    // check made mid-March gives the last day of March of the following year. This
                    // fallback exists only here; the next check date above gets no fallback.
                    nextExamineDate = LbDateUtil.addYears(BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate()), 1);
                    nextExamineDate = LbDateUtil.getEndOfMonth(nextExamineDate);
                    pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(nextExamineDate, "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }
        // Saved once at the end, whether or not any branch above changed the log.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    }

    private void refreshGeoInfoView()
    {
        // The whole location section is hidden when there is no presenter or the plan is not
        // synced from the supervisory platform.
        if (null == mPresenter || !((CheckTaskDetailPresenter)mPresenter).isSyncFromSupervisoryPlatformCd()) {
            geoInfoArea.setVisibility(View.GONE);
            return;
        }
        geoInfoArea.setVisibility(View.VISIBLE);
        boolean isEdit = pagePojo.isPageEdit();
        // Both location records are looked up by the check plan id as a string.
        LaGeoInfoPojo giPojoStartCheck = LaGeoInfoUtil.getInstance().getGeoInfoStartCheck(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        LaGeoInfoPojo giPojoBeforeBwl = LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwl(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        //开始检测前区域
        giStartCheckArea.setVisibility(View.VISIBLE);
        //备忘录区域
        giBeforeBwlArea.setVisibility(View.VISIBLE);
        // There are three states. While the record upload is needed, the start-check step is open
        // and the memo step shows a red hint to confirm the start-check step first. While only the
        // memo upload is needed, the start-check step is shown as uploaded and the memo step is
        // open. Otherwise both steps are read-only and the memo photo and address are hidden.
        if (mPresenter.needUploadRecord())
        {
            giStartCheckAddressRefreshLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            giStartCheckHas.setVisibility(View.GONE);
            giStartCheckHas.setText("");
            giStartCheckHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
            giStartCheckOperateSure.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            bottomLayout3.setVisibility(View.VISIBLE);
            giStartCheckAddress.setVisibility(View.VISIBLE);
            giStartCheckAddress.setText(giPojoStartCheck.isAddressValid() ? LbStrUtil.toValidStr(giPojoStartCheck.getAddress()) : "未获取到定位信息");
            giStartCheckAddress.setTextColor(BL_ColorUtil.getResColor(giPojoStartCheck.isAddressValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
            // A photo shows the delete icon, and no photo shows the add icon. Either icon appears
            // only in edit mode.
            if (giPojoStartCheck.isImgValid())
            {
                Glide.with(getBindActivity()).load(giPojoStartCheck.getLocalPath()).into(giStartCheckImg);
                giStartCheckImgAdd.setVisibility(View.GONE);
                giStartCheckImgDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            } else {
                giStartCheckImg.setImageResource(R.drawable.bl_image_none);
                giStartCheckImgAdd.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                giStartCheckImgDelete.setVisibility(View.GONE);
            }

            giBeforeBwlAddressRefreshLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            giBeforeBwlHas.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            giBeforeBwlHas.setText("需先确认\"开始检测前\"信息");
            giBeforeBwlHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            beforeHintText.setVisibility(View.GONE);
            beforeGeoLayout.setVisibility(View.VISIBLE);
            beforeAddressText.setVisibility(View.VISIBLE);
            beforeAddressText.setText(giPojoBeforeBwl.isAddressValid() ? LbStrUtil.toValidStr(giPojoBeforeBwl.getAddress()) : "未获取到定位信息");
            beforeAddressText.setTextColor(BL_ColorUtil.getResColor(giPojoBeforeBwl.isAddressValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
            if (giPojoBeforeBwl.isImgValid()) {
                Glide.with(getBindActivity()).load(giPojoBeforeBwl.getLocalPath()).into(beforePhotoImage);
                beforePlaceholderImage.setVisibility(View.GONE);
                beforePhotoDeleteImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            } else {
                beforePhotoImage.setImageResource(R.drawable.bl_image_none);
                beforePlaceholderImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                beforePhotoDeleteImage.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.needUploadMemo())
            {
                giStartCheckAddressRefreshLayout.setVisibility(View.GONE);
                giStartCheckHas.setVisibility(View.VISIBLE);
                giStartCheckHas.setText("已确认上传");
                giStartCheckHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
                giStartCheckOperateSure.setVisibility(View.GONE);
                bottomLayout3.setVisibility(View.GONE);
                giBeforeBwlAddressRefreshLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                giBeforeBwlHas.setVisibility(View.GONE);
                giBeforeBwlHas.setText("");
                giBeforeBwlHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
                beforeHintText.setVisibility(View.VISIBLE);
                beforeGeoLayout.setVisibility(View.VISIBLE);
                beforeAddressText.setVisibility(View.VISIBLE);
                beforeAddressText.setText(giPojoBeforeBwl.isAddressValid() ? LbStrUtil.toValidStr(giPojoBeforeBwl.getAddress()) : "未获取到定位信息");
                beforeAddressText.setTextColor(BL_ColorUtil.getResColor(giPojoBeforeBwl.isAddressValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
                if (giPojoBeforeBwl.isImgValid()) {
                    Glide.with(getBindActivity()).load(giPojoBeforeBwl.getLocalPath()).into(beforePhotoImage);
                    beforePlaceholderImage.setVisibility(View.GONE);
                    beforePhotoDeleteImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                } else {
                    beforePhotoImage.setImageResource(R.drawable.bl_image_none);
                    beforePlaceholderImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    beforePhotoDeleteImage.setVisibility(View.GONE);
                }
            } else {
                giStartCheckAddressRefreshLayout.setVisibility(View.GONE);
                giStartCheckHas.setVisibility(View.VISIBLE);
                giStartCheckHas.setText("拍照/定位信息已确认上传 或 设备信息未确认");
                giStartCheckHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                giStartCheckOperateSure.setVisibility(View.GONE);
                bottomLayout3.setVisibility(View.GONE);
                giBeforeBwlAddressRefreshLayout.setVisibility(View.GONE);
                giBeforeBwlHas.setVisibility(View.VISIBLE);
                giBeforeBwlHas.setText("拍照/定位信息已确认上传 或 设备信息未确认");
                giBeforeBwlHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                beforeHintText.setVisibility(View.GONE);
                beforeGeoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showBwlSuggestPicker(View anchorView) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "备忘录不合格情况及建议", CheckTaskUtil.getBwlInfoSuggestList(), okCode -> confirmPushRecord(okCode));
    }

    private void onHumidityChanged(final Editable s) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) return;
        pagePojo.getCheckLog().refreshHumidity(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        // The edit layout is refreshed after the save, so it reflects the stored humidity rather
        // than the raw input.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getHumidity()), humidityLabel, humidityEditLayout, areaEdit, humidityUnitText);
        refreshHeaderState();
    }
    // --------------- 设备相关 ----------------
    private void startDeviceInfoActivity(boolean isTechnology, Intent intent) {
        if (null == intent) return;
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(isTechnology ? R.string.bmp_device_technology_info : R.string.bmp_device_use_info));
        intent.putExtra("bl_page_can_edit", isEditMode());
        intent.putExtra("bl_page_id", pagePojo.getCheckPlanPojo().getDeviceId());
        intent.putExtra("hideDeviceColumns", pagePojo.getTemplatePojo().getHideDeviceColumns());
        intent.putExtra("templateId", pagePojo.getTemplatePojo().getId() + "");
        intent.putExtra("isShowTechnology", isTechnology);
        // The request code tells the results apart: 10002 for technology info, 10001 for use info.
        // The result handling must use the same codes.
        startActivityForResult(intent, isTechnology ? 10002 : 10001);
        AL_AppUtil.startGoToNextActivityAnim(this);
    }

    // --------------- 位置相关2(地理位置信息) ----------------

    private void requestLocationPermission2(Object extObj) {
        // Permission request code 7004. requestLocation2 runs only after the permission is
        // granted.
        askPm(LbPmUtil.PM_LOCATION, 7004, new LbPmTips("获取定位", "定位"), okCode -> requestLocation2(okCode));
    }

    private void refreshCheckResult2()
    {
        // Results are only recomputed while the page is editable.
        if (!pagePojo.isPageEdit() || null == pagePojo.getCheckLog()) return;
        Integer checkResult = CheckTaskUtil.reInitCheckResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), pagePojo.isJc());
        // A null recomputed result leaves the stored result untouched and unsaved.
        if (null == checkResult) return;
        // A stored null result is treated as -1, so it counts as different from any recomputed
        // value other than -1.
        if ((pagePojo.getCheckLog().getCheckResult() == null ? -1 : pagePojo.getCheckLog().getCheckResult()) != checkResult) {
            pagePojo.getCheckLog().refreshCheckResult(checkResult, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        }
    }

    private void refreshLayerList()
    {
        // The layer area appears only when the template shows layers outside and at least one
        // layer exists.
        if (TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo()) && !pagePojo.getCheckLayerList().isEmpty()) {
            checkLayerArea.setVisibility(View.VISIBLE);
            String customTitle = TempUtil.getLayerTitle(pagePojo.getTemplatePojo());
            layerTitleText.setText(LbStrUtil.isNotBlank(customTitle) ? customTitle + ":" : "抽查层站:");
            addIcon.setImageResource(pagePojo.isPageEdit() ? R.drawable.al_vector_select_layer_blue : R.drawable.al_vector_select_layer_gray);
            for (CheckLayerPojo layerPojo : pagePojo.getCheckLayerList()) {
                // Layers without a check item are skipped and keep their previous value.
                if (null == layerPojo || null == layerPojo.getCheckItemPojo()) continue;
                AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), layerPojo.getCheckItemPojo().getCheckPlanDetailId());
                // A layer with no stored detail row gets the NOT_EXISTS_CHAR marker instead of an
                // empty value.
                layerPojo.setCheckLayerValue(null != checkLogDetailPojo ? LbStrUtil.toValidStr(checkLogDetailPojo.getCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
            }
            // The edit flag is set before the notify, so rows redraw with the current edit state.
            checkLayerAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        } else {
            checkLayerArea.setVisibility(View.GONE);
        }
    }

    private void performHiddenClick(View v) {
        // Hands the click to the lock icon, so both share the lock icon's handler.
        lockIcon.performClick();
    }

    private void choosePhotoOrCamera(String title) {
        // Only the exact title "拍照" opens the camera (request 40501). Any other title, null
        // included, opens the album (request 40500).
        if (LbStrUtil.toValidStr(title).equals("拍照")) {
            openCamera(40501);
        } else {
            choosePicture(40500, new LaPhotoAlbumConfig(new LaMatisseConfig()));
        }
    }

    private void gotoVideoDeviceConnect(VideoDevicePojoBase detailPojo, Object extObj) {
        // The client held by detailPojo is released before the connect page gets the same object.
        // The result returns with request code 60100.
        detailPojo.releaseBlueClient();
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), detailPojo, 60100);
    }

    private void retryVideoDeviceCheck(VideoDevicePojoBase videoDevicePojoBase, Object extObj) {
        // Always passes true for the retry.
        handleVideoDevice(videoDevicePojoBase, true);
    }

    //设备信息重新拉取
    private void reloadDevicePojo(String okCallback)
    {
        Long deviceId = 0L;
        if (pagePojo.getDevicePojo() != null && null != pagePojo.getDevicePojo().getDeviceId() && pagePojo.getDevicePojo().getDeviceId() > 0) {
            deviceId = pagePojo.getDevicePojo().getDeviceId();
        }
        // A positive device id on the check plan overrides the id taken from the current device.
        // If neither source gives a positive id, nothing is reloaded.
        if (null != pagePojo.getCheckPlanPojo() && LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId()) > 0) {
            deviceId = LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId());
        }
        if (deviceId <= 0) return;
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(deviceId + "", pagePojo.getDeviceSpecies());
        if (devicePojo == null || null == devicePojo.getDeviceId()) return;
        //不空，则判断是否有变更
        final boolean isSupervisionChange = pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo && devicePojo instanceof AL_DevicePojo
                ? !LbDateUtil.isSame(((AL_DevicePojo)pagePojo.getDevicePojo()).getSupervisionCheckDate(),((AL_DevicePojo)devicePojo).getSupervisionCheckDate(), "yyyy-MM") : false;
        // The new device is stored before the script runs, so the callback and refreshAfterAction
        // already see it.
        pagePojo.setDevicePojo(devicePojo);
        runLuaScript(okCallback, new LaLuaScriptCallBackImpl(getBindActivity(), extObj -> refreshAfterAction(isSupervisionChange, extObj)));
    }

}
