package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Detail screen for a rectification task. Its check* guards share one rule: true means stop the
 * action, and a null device always stops it.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {
    private LinearLayout anchorLayout;
    private PopMenu actionSheet;

    private ImageView backIcon;
    private ImageView syncIcon;

    private TextView checkPlanNameText;
    private TextView statusText;

    private LinearLayout baseInfoArea;

    private LinearLayout contentLayout;

    private AL_PageGroupAdapter firstPageGroupAdapter;
    private AL_PageGroupAdapter pageGroupAdapterTwo;

    @Inject
    ReformTaskDetailPagePojo pagePojo;

    private RadioButton checkAllRadio;

    /**
     * True blocks the caller. With no Bluetooth client, the user is offered the connect page and
     * the current action is dropped, not resumed.
     */
    private boolean ensureBlueConnected(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.getBlueClient() == null) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?", (da) -> {
                gotoVideoDeviceConnect(videoDevicePojo, da);
            });
            return true;
        }
        return false;
    }

    /**
     * Toggles the menu: a call while it is showing dismisses it. The popup is built once, and
     * later calls only swap its items.
     */
    private void showPopupList(List menus, View anchorView) {
        if (actionSheet == null) {
            initMenuPopup(menus);
        } else {
            actionSheet.setItems(menus);
        }

        if (actionSheet.isShowing()) {
            actionSheet.dismiss();
        } else {
            actionSheet.showAsDropDown(anchorLayout);
        }
    }

    private void onCancelUploadNotWifi(Object data) {
        showUploadMessage("当前非WIFI网络,用户取消上传");
    }


    private void saveReformDictValue(AL_DictDataPojo reformJhsy) {
        if (reformJhsy == null) {
            return;
        }
        if (pagePojo.getCheckBackUp() == null) {
            return;
        }
        // The dict key is stored as text. With a null CheckBackUp the change is dropped silently.
        pagePojo.getCheckBackUp().setQsJhsy("" + reformJhsy.getDictKey());
        AL_CheckBackUpUtil.getInstance().saveCbuPojo(pagePojo.getCheckBackUp(), false);
        refreshTitle();
        refreshJy2023View();
    }

    private boolean checkRecording(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isRecordIng()) {
            // The suffix tells the user whether the running recording belongs to this task or to
            // another one.
            showMessage(String.format("正在录制视频%s,请稍后再试", videoDevicePojo.isRecordCheckLogIdConflict() ? "(其他任务)" : "(当前任务)"));
            return true;
        } else {
            return false;
        }
    }

    /**
     * isPressed() lets through only a real tap. When the radio is set from code, the listener also
     * fires, and saving then would rewrite the check log with the value it just loaded.
     */
    private void onNextInspectTypeChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null) {
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        if (findViewById(checkedId) == null) {
            return;
        }
        if (!findViewById(checkedId).isPressed()) {
            return;
        }
        clearEtFocus();
        // An unrecognised radio id leaves the type as the empty string, and that is still saved.
        String type = "";
        if (checkedId == R.id.bmp_comm_arftd_next_inspect_type_01) {
            type = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_next_inspect_type_02) {
            type = "2";
        }
        pagePojo.getCheckLog().refreshNextDateType(type, true);
        //保存
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshTitle();
    }

    private void handleVideoStartError(VideoDevicePojoBase videoDevicePojo, BlueException exception) {
        hideLoading();
        hideUploadDialog();
        // 40204 is the one error that offers a forced stop. All other errors get the generic
        // Bluetooth dialog, whose retry replays the record click.
        if (exception != null && exception.getErrorCode() == 40204) {//设备正在录制其他任务
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "设备正在录制其他视频,请确认是否强制结束?", (da) -> {
                onRecordSyncDone(videoDevicePojo, da);
            });
            return;
        }
        showBlueConnectError(videoDevicePojo, exception, (da) -> {
            triggerRecordClick(da);
        });
    }

    private boolean checkRecordingCurTask(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isRecordIngCurTask()) {
            showMessage("正在录制视频(当前任务),请先停止录制");
            return true;
        } else {
            return false;
        }
    }

    private void onRecordStopResult(BlueStrConfig resultData) {
        hideLoading();
        hideUploadDialog();
    }

    private void onClearRecordInfo(Object o) {
        HatSpUtil.clearHatRecordInfo();
        hideUploadDialog();
    }

    /**
     * True means the sync queue cannot take another item. The limit shown in the message is fixed
     * text, not read from VideoSyncManager.
     */
    private boolean checkSyncQueueFull() {
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        showMessage(String.format("当前视频同步处理队列已达到最大值( %s ),请稍后再试", "10"));
        return true;
    }

    /**
     * The accept callback gets reSignState, not the value passed to the confirmation callback, and
     * da is not used.
     */
    private void refreshAndAccept(String reSignState, LbConsumer accept, Object da) {
        confirmRectifyPending(reSignState, (es) -> {
            if (accept != null) {
                accept.onAccept(reSignState);
            }
        });
    }

    private void saveReformAppendix(Editable s) {
        if (pagePojo == null) {
            return;
        }
        if (pagePojo.getCheckBackUp() == null) {
            return;
        }
        // The text is passed through toValidStr before saving. Each edit is written to storage
        // straight away and the title is refreshed.
        pagePojo.getCheckBackUp().refreshReformAppenda(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckBackUpUtil.getInstance().saveCbuPojo(pagePojo.getCheckBackUp());
        refreshTitle();
    }

    /**
     * The record is only saved when the device returns a valid start time. Otherwise the toast
     * shows but nothing is persisted or uploaded.
     */
    private void onRecordStarted(VideoDevicePojoBase videoDevicePojo, BlueStrConfig resultData) {
        hideLoading();
        hideUploadDialog();

        AL_DialogUtil.showToast(getBindActivity(), "录制开启");
        if (resultData == null) {
            return;
        }
        if (!BL_DateUtil.isValidDateString(resultData.getStartTime())) {
            return;
        }
        // The plan id is turned into a string by concatenation, so an id of 0 is still passed on
        // as "0".
        LaVideoRecordPojo videoRecordPojo = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", videoDevicePojo, resultData.getStartTime());
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(videoRecordPojo, false);//保存
        if (mPresenter != null) {
            mPresenter.uploadUnsubmittedVideoRecords();
        }
    }

    /**
     * True blocks. With goon false the user is asked first, and confirmAccept is expected to come
     * back with goon true. With goon true the Wifi client is cleared, which drops any sync in
     * progress, and the action goes ahead.
     */
    private boolean checkWifiBlueConflict(VideoDevicePojoBase videoDevicePojo, boolean goon, BL_Consumer<Object> confirmAccept) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (WifiClientManager.getInstance().isBlueConflict(videoDevicePojo.getMacAddress())) {
            if (!goon) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", confirmAccept);
                return true;
            } else {
                WifiClientManager.getInstance().clear();
                return false;
            }
        } else {
            return false;
        }
    }

    private void clickStartSync(Object data) {
        // Reuses the sync icon's click handler so a retry runs the same checks as a manual tap.
        syncIcon.performClick();
    }

    private void startReportEditPage(LaFilePojo report, List cachePojos, Intent intent) {
        intent.putExtra("bl_page_pojo", report);
        // Copied into an ArrayList because putExtra needs a concrete Serializable type, not the
        // List interface.
        ArrayList<Object> all = new ArrayList<>();
        all.addAll(cachePojos);
        intent.putExtra("bl_page_pojo_list", all);
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_format));
        intent.putExtra("bl_page_tag", "bl_page_edit");

        // The edit page is started before the close-all event is posted, so the app never drops to
        // an empty back stack. Event "90902" closes every open page, and killMyself() also closes
        // this one.
        getBindActivity().startActivity(intent);

        //杀掉退出当前所有界面
        EventBus.getDefault().post(new BL_MessageEvent("90902"));
        killMyself();
    }

    /**
     * True blocks. Video sync progress is reported only through notifications, so sync does not
     * start while they are off.
     */
    private boolean checkNotificationEnabled() {
        if (LbNotificationUtil.isNotificationEnabled(getBindActivity())) {
            return false;
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "检测到应用通知消息未开启,视频同步处理进度需通过通知反馈,请先开启...", (da) -> {
                gotoNotificationSetting(da);
            });
            return true;
        }
    }

    /**
     * Order: the leader/sign check runs first, then the pending-rectify confirmation, then accept.
     */
    private void confirmAndAccept(String reSignState, LbConsumer accept, Object da) {
        checkLeaderAndSign((es) -> {
            refreshAndAccept(reSignState, accept, es);
        });
    }

    /**
     * Blank keys return null. A built item is cached in the special map, but a null result is not,
     * so it is rebuilt on the next call.
     */
    private AL_SpecialItemPojo getSpecialItem(String obj) {
        if (LbStrUtil.isBlank(obj)) {
            return null;
        }
        AL_SpecialItemPojo specialItemPojo = null;
        // The map can hold a key with a null value, so both tests are needed before trusting the
        // cached entry.
        if (pagePojo.getSpecialMap().containsKey(obj) && pagePojo.getSpecialMap().get(obj) != null) {
            specialItemPojo = pagePojo.getSpecialMap().get(obj);
        } else {
            specialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(obj, pagePojo.getCheckLog().getCheckLogId() + "");
            if (specialItemPojo != null) {
                pagePojo.getSpecialMap().put(obj, specialItemPojo);
            }
        }
        return specialItemPojo;
    }

    private void retrySyncVideo(VideoDevicePojoBase videoDevicePojo, Object o) {
        // Passes true so startVideoRecord goes ahead past the checks it guards with this flag.
        startVideoRecord(videoDevicePojo, true);
    }

    private boolean checkSyncing(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isSyncIng()) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return true;
        } else {
            return false;
        }
    }

    private void handleVideoSyncError(VideoDevicePojoBase videoDevicePojo, BlueException exception) {
        hideLoading();
        hideUploadDialog();
        showBlueConnectError(videoDevicePojo, exception, (da) -> {
            clickStartSync(da);
        });
    }
    private void saveSpecialItem(AL_SpecialItemPojo obj) {
        if (obj == null) {
            return;
        }
        if (obj.getBindPojo() == null) {
            return;
        }
        // Only dynamic-param bindings are saved. Other bound types only refresh the title.
        if (obj.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) obj.getBindPojo(), false);
        }
        refreshTitle();
    }

    private void gotoVideoDeviceConnect2(VideoDevicePojoBase videoDevicePojo, Object o) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }


    /**
     * True means the id is invalid (zero or negative), so this blocks, despite its name.
     */
    private boolean checkPlanIdValid() {
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
            return false;
        } else {
            showMessage("错误的检验任务ID,请再操作一次");
            return true;
        }
    }

    private void onSyncStopResult(BlueStrConfig resultData) {
        hideLoading();
        hideUploadDialog();
    }

    /**
     * An index inside the list refreshes one row. Any other index, such as -1, refreshes the whole
     * adapter. A tag other than "1" or "2" updates both adapters with the same index.
     */
    private void notifyDynamicAdapters(String dyShowTag, int index, Boolean isDetail) throws Exception {
        if (dyShowTag.equals("1")) {
            if (index >= 0 && index <= pagePojo.getDynamicListOne().size() - 1) {
                firstPageGroupAdapter.notifyItemChanged(index);
            } else {
                firstPageGroupAdapter.notifyDataSetChanged();
            }
        } else if (dyShowTag.equals("2")) {
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                pageGroupAdapterTwo.notifyItemChanged(index);
            } else {
                pageGroupAdapterTwo.notifyDataSetChanged();
            }
        } else {
            // In this branch the first list's range is taken from the adapter's item count, not
            // from getDynamicListOne().
            if (index >= 0 && index <= firstPageGroupAdapter.getItemCount() - 1) {
                firstPageGroupAdapter.notifyItemChanged(index);
            } else {
                firstPageGroupAdapter.notifyDataSetChanged();
            }
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                pageGroupAdapterTwo.notifyItemChanged(index);
            } else {
                pageGroupAdapterTwo.notifyDataSetChanged();
            }
        }
    }

    private boolean checkUploadingRemote(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isUploadingRemote()) {
            showMessage("正在进行视频上传操作【录像设备端】,请稍后再试");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The global bind map is rebuilt first, so groups linked to a changed value read its new
     * state. Index rules match notifyDynamicAdapters: in range means one group, otherwise every
     * group; other tags do both lists. A null dyShowTag throws.
     */
    private ObservableSource refreshDynamicPageGroups(String dyShowTag, int index, Boolean isDetail) throws Exception {

        //处理后续关联组 刷新值
        mPresenter.refreshGlobalBindMap();
        if (dyShowTag.equals("1")) {
            if (index >= 0 && index <= pagePojo.getDynamicListOne().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListOne().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
        } else if (dyShowTag.equals("2")) {
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListTwo().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
        } else {
            if (index >= 0 && index <= pagePojo.getDynamicListOne().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListOne().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListTwo().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
        }
        // Returns a ready Observable so this can sit inside an Rx flatMap chain before the
        // adapters are notified.
        return Observable.just(true);
    }

    private boolean checkSyncingCurTask(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(videoDevicePojo)) {
            showMessage("正在进行视频同步操作(当前任务),请稍后再试");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Any non-null result Intent counts as a successful sign-out. The flag is set locally and the
     * callback gets null.
     */
    private void handleSignOutResult(LbConsumer reSignAccept, Intent data) {
        if (data != null) {
            pagePojo.getCheckPlanPojo().setIsSignOut("1");
            if (reSignAccept != null) {
                reSignAccept.onAccept(null);
            }
        } else {
            showMessage("盐城签退失败!");
        }
    }

    /**
     * Dispatches on the runtime type to the matching store. Unknown types are not saved, but the
     * title is still refreshed.
     */
    private void saveEditedObject(int index, int type, Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) obj, false);
        } else if (obj instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) obj, false);
        } else if (obj instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) obj, false);
        }
        refreshTitle();
    }

    private void clickStartRecord(Object o) {
        backIcon.performClick();
    }
}
