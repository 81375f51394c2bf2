package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.TaskCancelDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * 检查任务详情Activity
 */
public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs>
        implements CheckReportView, View.OnLongClickListener {

    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    private ImageView firstActionIcon;
    private TextView titleText;
    private ImageView nextDateClearIcon;//下次检验日期清除icon
    private ImageView nextDateIcon;//下次检验日期icon
    private CheckDetailListAdapter checkDetailAdapter;//检查对象列表
    private CheckLayerListAdapter checkLayerAdapter;//抽查层站列表
    private CheckLayerListAdapter checkLayerAdapter2;//不符合层站列表
    private ImageView changeSureDateClear;
    private LinearLayout contentLayout;
    private NestedScrollView scrollView;
    private AL_PageGroupAdapter pageGroupAdapter;//页面分组列表Adapter
    private AL_PageGroupAdapter pageGroupAdapter2;//页面分组列表Adapter
    private VideoDeviceAdapter videoDeviceAdapter;//视频设备列表Adapter
    private LaFileEditAdapter fileEditAdapter;//文件列表Adapter
    private AL_ChooseListAdapter toolConfirmAdapter;
    private LinearLayout checkLayerArea;//抽查层站区域
    private TextView checkLayerTitle;//抽查层站标题
    private LinearLayout checkLayerNoArea;//不符合层站区域
    private TextView checkLayerNoTitle;//不符合层站标题
    private LinearLayout nextExamineDateArea;//下次检验日期区域
    private LinearLayout nextExamineDateLayout;//下次检验日期布局
    private TextView nextExamineDateText;//下次检验日期
    private LinearLayout nextInspectTypeArea;//下次检验方式区域
    private RadioGroup nextInspectTypeGroup;
    private RadioButton nextInspectType01;
    private RadioButton nextInspectType02;
    private LinearLayout pageEmptyArea;//整页空缩区域
    private RadioGroup pageEmptyGroup;
    private RadioButton pageEmptyYes;
    private RadioButton pageEmptyNo;
    private PopMenu loadingDialog;//菜单弹窗

    private String checkDateText2 = "";

    /**
     * 取消检查任务对话框
     *
     * @param view
     */
    private void showCancelTaskDialog(View view) {
        //隐藏键盘
        clearEtFocus();

        //网络不正常,不允许操作
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }

        //检查任务为快捷生成任务,不允许操作
        if (CheckUtil.isTaskQuicklyReport(pagePojo.getCheckPlanPojo())) {
            showMessage("当前数据为快捷生成的检验任务,不允许退回");
            return;
        }

        //如果正在进行视频的录制操作,不允许退回
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,不允许退回,请结束录制后重试");
            return;
        }

        //如果当前有任务正在同步视频,不允许退回
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("当前正在同步视频,不允许退回,请稍后再试或取消同步后重试");
            return;
        }

        //菜单弹窗隐藏掉
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        //弹出取消任务对话框,设置取消任务信息
        new TaskCancelDialog(getBindActivity(), (int) (((double) BL_AppUtil.getScreenWidthPx(getBindActivity())) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT)
                .changePageInfo(new TaskCancelPojo()
                        .setTips(LbStrUtil.getResStr(pagePojo.isTempVideo() ? R.string.bmp_comm_task_cancel_tips_video : R.string.bmp_comm_task_cancel_tips))
                        .setUserInfo(AL_UserUtil.getInstance().getUserId(), AL_UserUtil.getInstance().getName())
                        .setCancelTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")))
                .setCallBack((dialog, taskCancelPojo) -> cancelTask(dialog, taskCancelPojo)).show();
    }

    /**
     * 连接视频设备
     *
     * @param item
     * @param dataObject
     */
    private void connectVideoDevice(VideoDevicePojoBase item, Object dataObject) {
        // Connect and reconnect share request code 60100.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), item, 60100);
    }

    /**
     * 处理当前选中的视频设备
     *
     * @param buttonId
     */
    private void turnOffChosenVideoDevice(int buttonId) {
        // The false flag passed to handleVideoSync is what separates this call from
        // chooseVideoDevice, which passes true.
        handleVideoSync(pagePojo.getVideoDeviceChoose(), false);
    }

    /**
     * 控制视频设备灯开关
     *
     * @param item
     */
    private void toggleVideoDeviceLed(VideoDevicePojoBase item) {
        //未选中视频设备,不允许操作
        if (item == null) {
            return;
        }

        //视频设备检查未通过,不允许操作
        if (checkDeviceConnected(item)) {
            return;
        }

        //显示正在加载
        showLoading();

        //切换视频设备的灯开关状态
        ClientUtil.ledControl(item.getBlueClient(), (!item.isLedOn()),
                successMsg -> {
                    onConfigLoadFailed(successMsg);
                }, exp -> {
                    onUploadError(item, exp);
                });
    }

    /**
     * 刷新抽查层站列表数据
     */
    private void refreshCheckLayerList() {
        //抽查层站需要单独显示
        if (!TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo()) ||
                pagePojo.getCheckLayerList().isEmpty()) {
            //如果抽查层站不需要单独显示或者数据为空,不显示抽查层站layout
            checkLayerArea.setVisibility(View.GONE);
            return;
        }

        //显示抽查层站数据
        checkLayerArea.setVisibility(View.VISIBLE);

        //显示抽查层站标题
        String title = TempUtil.getLayerTitle(pagePojo.getTemplatePojo());

        // A template title gets a trailing colon. A blank title falls back to the default label.
        title = LbStrUtil.isNotBlank(title) ? title + ":" : "抽查层站:";

        checkLayerTitle.setText(title);

        //匹配抽查层站列表数据
        AL_CheckLogDetailPojo detailPojo;
        // Entries with no check item are skipped and keep their previous value. If no detail row
        // is found, the value is set to NOT_EXISTS_CHAR.
        for (CheckLayerPojo pojo : pagePojo.getCheckLayerList()) {
            if (pojo == null || pojo.getCheckItemPojo() == null) {
                continue;
            }

            //检查项目数据
            detailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getCheckItemPojo().getCheckPlanDetailId());

            //设置抽查层站值
            pojo.setCheckLayerValue(detailPojo != null ? LbStrUtil.toValidStr(detailPojo.getCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
        }

        //刷新层站列表
        checkLayerAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    /**
     * 转发点击事件给第一按钮
     *
     * @param view
     */
    private void forwardClickFirst(View view) {
        // This forwards to firstActionIcon, so the button's handler runs as if it were tapped
        // directly.
        firstActionIcon.performClick();
    }

    /**
     * 打开动态参数详情页面
     *
     * @param des
     * @param position
     * @param dataObject
     */
    private void openDynamicParamDetail(View des, int position, Object dataObject) {
        //页面分组列表position坐标错误,不允许操作
        if (position < 0 || position > pagePojo.getDynamicListTwo().size() - 1) {
            return;
        } else if (pagePojo.getDynamicListTwo().get(position) == null) {
            return;
        } else if (pagePojo.getDynamicListTwo().get(position).getBindPojo() == null) {
            return;
        }

        //当前对象为动态参数分组
        AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(position);
        // Only clicks on the item layout or its operate control open the detail page, and only for
        // dynamic-param group bindings.
        if ((des.getId() == R.id.al_ipp_item_layout || des.getId() == R.id.al_ipp_operate) &&
                pageGroupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
            //页面分组绑定对象
            AL_DynamicParamGroupPojo dynamicGroup = (AL_DynamicParamGroupPojo) pageGroupPojo.getBindPojo();

            //初始化动态参数详情页面Intent
            Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pageGroupPojo.getGroupName()));
            intent.putExtra("bl_page_can_edit", pageGroupPojo.isEdit());
            // Ids are sent as strings built with "" +. The group's paramId is unboxed here.
            intent.putExtra("groupId", "" + dynamicGroup.getParamId().longValue());
            intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
            intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("templateId", "" + pagePojo.getTemplatePojo().getId());
            intent.putExtra("checkLogId", "" + pagePojo.getCheckLog().getCheckLogId());
            // A null device id is sent as an empty string rather than "null".
            intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId().longValue() : "");
            intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
            // Place "2" and the index are read back in onDynamicParamResult to decide which list
            // to reload.
            intent.putExtra("dynamicParamGroupPlace", "2");
            intent.putExtra("dynamicParamGroupIndex", position);
            intent.putExtra("showInfoConfirm", false);
            intent.putExtra("hasInfoConfirm", false);
            // The result is matched by request code 10004.
            startActivityForResult(intent, 10004);
        }
    }

    /**
     * 生成检查报告事件
     *
     * @param dataObject
     */
    private void onGenerateReportClick(Object dataObject) {
        runWithNetworkCheck("生成报告", (dataObjectSub) -> {
            showSpecialPanel(dataObjectSub);
        });
    }

    /**
     * 重新初始化并刷新检查结果
     */
    private void refreshCheckResult3() {
        //不在编辑状态或者检查记录数据不存在
        if (!pagePojo.isPageEdit() || pagePojo.getCheckLog() == null) {
            return;
        }

        //重新初始化检查结果
        Integer result = CheckTaskUtil.reInitCheckResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), pagePojo.isJc());
        if (result == null) {
            return;
        }

        //检查结果数据
        long dbValue = pagePojo.getCheckLog().getCheckResult() != null ? pagePojo.getCheckLog().getCheckResult() : -1;

        //检查结果不相等,刷新检查结果
        if (dbValue != result) {
            // The in-memory log is updated first, then the same object is saved. Reordering these
            // would save the old result.
            pagePojo.getCheckLog().refreshCheckResult(result, true);

            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        }
    }

    /**
     * 刷新下次检验日期
     */
    private void refreshNextExamineDate2() {
        //模板不显示下次检验日期
        if (!TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo())) {
            nextExamineDateArea.setVisibility(View.GONE);
            return;
        }

        //显示下次检验日期布局
        nextExamineDateArea.setVisibility(View.VISIBLE);
        nextExamineDateLayout.setVisibility(View.VISIBLE);

        //编辑状态且数据库对象下次检验数据日期不合法
        if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()) &&
                (pagePojo.getCheckLog().getVersion() == null || pagePojo.getCheckLog().getVersion() <= 0)) {
            //下次检验日期为一年后
            Calendar calendar = Calendar.getInstance();
            // The default is one year from now. If the template does not use day precision, it
            // becomes the last day of that month. A mid-month date one year ahead therefore moves
            // to the month's final day.
            calendar.add(Calendar.YEAR, 1);

            //获取下次日期
            Date nextDate = calendar.getTime();

            if (!TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo())) {
                //非精确到天的日期取当月最后一天
                nextDate = BL_DateUtil.getEndDayOfMonth(nextDate);
            }

            //刷新下次检验日期
            pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.longToDateString(nextDate.getTime(), "yyyy-MM-dd HH:mm:ss"), true);

            // The default is saved at once so it is kept even if the user never edits the date.
            // The file list is refreshed only after this save.
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

            //刷新文件数据列表
            refreshFileEditAdapter();
        }

        //显示下次检验日期
        nextExamineDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));

        //日期按钮和清除按钮按编辑状态显示
        nextDateIcon.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);
        // Both date icons follow the edit state for visibility as well as for enabled state.
        nextDateClearIcon.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);

        //日期编辑控件限制
        nextExamineDateLayout.setEnabled(pagePojo.isPageEdit());
        nextExamineDateText.setEnabled(pagePojo.isPageEdit());
        nextDateClearIcon.setEnabled(pagePojo.isPageEdit());
        nextDateIcon.setEnabled(pagePojo.isPageEdit());
    }

    /**
     * 拷贝任务数据
     *
     * @param view
     */
    private void copyCheckTask(View view) {
        //清空输入控件焦点
        clearEtFocus();

        //设置复制的任务数据
        CheckTaskUtil.getInstance().setCheckTaskId("" + pagePojo.getCheckLog().getCheckLogId());
        CheckTaskUtil.getInstance().setCheckTempId("" + pagePojo.getTemplatePojo().getId());

        //提示拷贝成功
        AL_DialogUtil.showToast(getBindActivity(), "复制成功");

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 重新连接视频设备
     *
     * @param item
     * @param dataObject
     */
    private void reconnectVideoDevice(VideoDevicePojoBase item, Object dataObject) {
        //释放连接
        item.releaseBlueClient();

        //重新连接视频设备
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), item, 60100);
    }

    /**
     * 处理当前选中的视频设备
     *
     * @param dataObject
     */
    private void onVideoDeviceChooseClick(Object dataObject) {
        uploadVideoToDevice(pagePojo.getVideoDeviceChoose());
    }

    /**
     * 执行设备脚本
     *
     * @param interFaceName
     */
    private void runDeviceScript(String interFaceName) {
        // 0 means "no device". The device object's id is preferred, and the plan's string id is
        // the fallback. The script runs only for an id above 0.
        long deviceId = 0;

        if (pagePojo.isDeviceValid()) {
            //检查对象设备已存在,使用检查对象设备id
            deviceId = pagePojo.getDevicePojo().getDeviceId();
        } else if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId()) > 0) {
            //检查计划设备id
            deviceId = LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId());
        }

        //执行脚本需要设备id
        if (deviceId > 0) {
            //根据id从数据库查询设备数据
            AL_DeviceBasePojo _devicePojo = AL_DeviceUtil.getInstance().getDevicePojo("" + deviceId, pagePojo.getDeviceSpecies());

            //查询到设备数据
            if (_devicePojo != null && _devicePojo instanceof AL_DeviceLgdPojo) {
                //刷新设备数据
                pagePojo.setDevicePojo((AL_DeviceLgdPojo) _devicePojo);

                //调用脚本
                runLuaScript(interFaceName, new LaLuaScriptCallBackImpl(getBindActivity(),
                        (dataObject) -> {
                            reloadPage(dataObject);
                        }));
            }
        }
    }

    /**
     * 刷新下次检验方式显示
     */
    private void refreshNextInspectType() {
        //下次检验方式单选按钮,按照编辑状态设置编辑控件
        nextInspectType01.setEnabled(pagePojo.isPageEdit());
        nextInspectType02.setEnabled(pagePojo.isPageEdit());

        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null ||
                !mPresenter.isNextDateRequired()) {
            //下次检验方式不需要
            nextInspectTypeArea.setVisibility(View.GONE);
            return;
        }

        //下次检验方式区域显示
        nextInspectTypeArea.setVisibility(View.VISIBLE);

        //绑定下次检验方式数据
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("1")) {
            nextInspectTypeGroup.check(R.id.bmp_lfs_actd_next_inspect_type_01);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("2")) {
            nextInspectTypeGroup.check(R.id.bmp_lfs_actd_next_inspect_type_02);
        } else {
            nextInspectTypeGroup.clearCheck();
        }
    }

    /**
     * 转发点击事件给第一按钮
     *
     * @param view
     */
    private void forwardClickSecond(View view) {
        // This also forwards to firstActionIcon, not to a second control.
        firstActionIcon.performClick();
    }

    /**
     * Special items are cached per label. A blank label gives null. A null build result is not
     * cached, so the next call tries again.
     */
    private AL_SpecialItemPojo getSpecialItemPojo2(String label) {
        if (LbStrUtil.isBlank(label)) {
            return null;
        } else if (pagePojo.getSpecialMap().containsKey(label) && pagePojo.getSpecialMap().get(label) != null) {
            return pagePojo.getSpecialMap().get(label);
        }

        //根据动态参数项目数据标签生成专项检查数据
        AL_SpecialItemPojo itemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(label, "" + pagePojo.getCheckLog().getCheckLogId());
        if (itemPojo != null) {
            pagePojo.getSpecialMap().put(label, itemPojo);
        }
        return itemPojo;
    }

    /**
     * 选中视频设备点击事件
     *
     * @param item
     * @param dataObject
     */
    private void chooseVideoDevice(VideoDevicePojoBase item, Object dataObject) {
        // This path passes true to handleVideoSync, unlike turnOffChosenVideoDevice.
        handleVideoSync(item, true);
    }

    /**
     * 动态参数查看返回事件
     *
     * @param data Intent数据
     */
    private void onDynamicParamResult(Intent data) {
        // A missing place becomes "" and a missing index becomes -1. Both are passed on to
        // loadDynamicParams unchanged.
        String pagePlace = (data != null && data.hasExtra("dynamicParamGroupPlace")) ? LbStrUtil.toValidStr(data.getStringExtra("dynamicParamGroupPlace")) : "";

        int position = (data != null && data.hasExtra("dynamicParamGroupIndex")) ? data.getIntExtra("dynamicParamGroupIndex", -1) : -1;

        //重新加载动态参数
        loadDynamicParams(pagePlace, position);
    }

    /**
     * 刷新不符合层站列表数据
     */
    private void refreshNoCheckLayerList() {
        //不符合层站需要单独显示
        if (!TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo()) ||
                pagePojo.getCheckLayerNoList().isEmpty()) {
            //如果不符合层站不需要单独显示或者数据为空,不显示不符合层站layout
            checkLayerNoArea.setVisibility(View.GONE);
            return;
        }

        //显示不符合层站数据
        checkLayerNoArea.setVisibility(View.VISIBLE);

        //显示不符合层站标题
        String title = TempUtil.getNoLayerTitle(pagePojo.getTemplatePojo());

        // A template title gets a trailing colon. A blank title falls back to the default label.
        title = LbStrUtil.isNotBlank(title) ? title + ":" : "不符合层站:";

        checkLayerNoTitle.setText(title);

        //匹配不符合层站列表数据
        AL_CheckLogDetailPojo detailPojo;
        // This works the same way as the sampled layers, but reads getNoCheckLayer from the detail
        // row.
        for (CheckLayerPojo pojo : pagePojo.getCheckLayerNoList()) {
            if (pojo == null || pojo.getCheckItemPojo() == null) {
                continue;
            }

            //检查项目数据
            detailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getCheckItemPojo().getCheckPlanDetailId());

            //设置不符合层站值
            pojo.setCheckLayerValue(detailPojo != null ? LbStrUtil.toValidStr(detailPojo.getNoCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
        }

        //刷新层站列表
        checkLayerAdapter2.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    /**
     * 粘贴已复制的检查任务数据
     *
     * @param dataObject
     */
    private void uploadCheckLog(Object dataObject) {
        if (mPresenter == null) {
            return;
        }

        // The source is the copied task id, and the target is the current check log.
        mPresenter.pasteAnswer(CheckTaskUtil.getInstance().getCheckTaskId(), "" + pagePojo.getCheckLog().getCheckLogId());
    }

    /**
     * 显示空视图
     *
     * @param dataObject
     */
    private void onCloseClick(Object dataObject) {
        showEmptyView();
    }

    /**
     * 加载动态参数
     *
     * @param pagePlace
     * @param position
     */
    private void loadDynamicParams(String pagePlace, int position) {
        // The group refresh runs on a new thread, and the list update runs on the main thread. An
        // error from either step is swallowed, so no UI update follows.
        Observable.just(true)
                .observeOn(Schedulers.newThread())
                .flatMap((success) ->
                        refreshDynamicGroups(pagePlace, position, success)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((updateSuccess) ->
                                notifyDynamicChanged(pagePlace, position, updateSuccess),
                        throwable -> Functions.emptyConsumer());
    }

    /**
     * 刷新整页空缩选项显示
     */
    private void refreshPageEmptyOption() {
        //整页空缩单选按钮,按照编辑状态设置编辑控件
        pageEmptyYes.setEnabled(pagePojo.isPageEdit());
        pageEmptyNo.setEnabled(pagePojo.isPageEdit());

        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null ||
                !mPresenter.isPageTemplate()) {
            //不需要整页空缩方式
            pageEmptyArea.setVisibility(View.GONE);
            return;
        }

        //整页空缩方式显示
        pageEmptyArea.setVisibility(View.VISIBLE);

        //绑定整页空缩方式数据
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("0")) {
            pageEmptyGroup.check(R.id.bmp_lfs_actd_page_empty_no);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("1")) {
            pageEmptyGroup.check(R.id.bmp_lfs_actd_page_empty_yes);
        } else {
            pageEmptyGroup.clearCheck();
        }
    }

    /**
     * 保存专项检查数据
     *
     * @param specialItemPojo
     */
    private void saveSpecialItemValue(AL_SpecialItemPojo specialItemPojo) {
        if (specialItemPojo == null) {
            return;
        } else if (specialItemPojo.getBindPojo() == null) {
            return;
        }

        //保存专项检查对象
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            //保存动态参数值
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo(), false);
        }

        //通知刷新文件数据列表
        refreshFileEditAdapter();
    }

    /**
     * 视频队列同步
     *
     * @param dataObject
     */
    private void onSyncQueued(Object dataObject) {
        // The page is switched to the empty view and the sync status is refreshed after queuing.
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");

        showEmptyView();

        refreshSyncStatus();
    }

    /**
     * 刷新动态参数绑定对象专项检查数据
     */
    private void refreshSpecialMap() {
        //专项检查数据map不存在数据,无需刷新
        if (pagePojo.getSpecialMap() == null || pagePojo.getSpecialMap().size() <= 0) {
            return;
        }

        //专项检查项目数据
        AL_SpecialItemPojo itemPojo;

        // Every cached label is rebuilt from the current check log. Labels that can no longer be
        // built are removed from the map.
        for (String label : pagePojo.getSpecialMap().keySet()) {
            //根据动态参数项目数据标签生成专项检查数据
            itemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(label, "" + pagePojo.getCheckLog().getCheckLogId());
            if (itemPojo != null) {
                pagePojo.getSpecialMap().put(label, itemPojo);
            } else {
                pagePojo.getSpecialMap().remove(label);
            }
        }
    }
}
