/*
 * Confirmation page for syncing and uploading recorded video tasks from a bound camera device.
 * initData reads the device MAC address and the task list from the intent, marks every task as
 * chosen, shows the list and asks the presenter to load check plans, and onStateChanged then
 * redraws the list and header. Each row can be toggled, or deleted on the device over Bluetooth.
 * Submitting resolves the Bluetooth client and collects the chosen tasks, with a warning when any
 * plan allows only one uploaded video. The device is then either asked to batch upload by itself,
 * or, after permission and Wifi checks, a local sync is queued through VideoSyncUploadManager.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.StateView;
import com.project.bmp_z_comm.di.component.VideoSyncUploadListComponent2;
import com.project.bmp_z_comm.adapter.VideoTaskFileAdapter;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.mvp.presenter.VideoSyncUploadListPresenter;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoSyncUploadListActivity extends BL_Activity<VideoSyncUploadListPresenter> implements StateView {
    //————————————————————————————————————————————————————————头部布局——————————————————————————————————————————————————————————

    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;
    //————————————————————————————————————————————————————————业务视图-列表——————————————————————————————————————————————————————————

    private RecyclerView recyclerView;
    private LinearLayout operateLayout;
    private TextView submitButton;
    //————————————————————————————————————————————————————————业务——————————————————————————————————————————————————————————

    @Inject
    List<VideoTaskFilePojo> taskFiles;
    private VideoTaskFileAdapter adapter;
    /**
     * A blank value means no device is bound; deleting and uploading then stop with a message.
     */
    private String bindMacAddress = "";//绑定蓝牙的Mac地址

    /***
     * 读取页面传递参数
     * */
    private void initIntentData() {
        if (taskFiles == null) {
            taskFiles = new ArrayList<>();
        }
        // Cleared first so the list holds only the tasks passed in this intent.
        taskFiles.clear();
        if (getIntent() == null) {
            return;
        }
        //region 1.绑定蓝牙Mac地址
        if (getIntent().hasExtra("bindMacAddress")) {
            bindMacAddress = getIntent().getStringExtra("bindMacAddress");
        }
        //endregion

        //region 2.页面列表
        if (getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            VideoTaskFilePojo pojo = null;
            for (Object item : (ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list")) {
                // Nulls and non-task entries are skipped. Each accepted task starts as chosen, so
                // submitting straight away includes all of them.
                if (item == null || !(item instanceof VideoTaskFilePojo)) {
                    continue;
                }

                pojo = (VideoTaskFilePojo) item;
                pojo.setChoose(true);
                taskFiles.add(pojo);
            }
        }
        //endregion
    }

    private void setupListeners() {
        submitButton.setOnClickListener(this);
    }

    /***
     * 适配器设置
     * */
    private void setupAdapter() {
        if (taskFiles == null) {
            taskFiles = new ArrayList<>();
        }
        // The list is not cleared here, because initIntentData has just filled it.
        adapter = new VideoTaskFileAdapter(getBindActivity(), taskFiles);
        adapter.setOnItemViewClickListener((view, position, pojo) -> onItemClick(view, position, pojo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /***
     * 状态改变
     * */
    @Override
    public void onStateChanged() {
        rightTitleLayout.setVisibility(View.VISIBLE);
        // The label shows "全不选" (select none) when the presenter reports every task chosen, and
        // "全选" (select all) otherwise.
        rightTitle.setText(mPresenter != null && mPresenter.isAllChosen() ? "全不选" : "全选");
        adapter.notifyDataSetChanged();
        // The operate area and submit button are shown once the state has changed.
        operateLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    private void onDeleteSuccess(VideoTaskFilePojo pojo, BlueStrConfig blueConfig) {
        hideLoading();
        // Removed by task object rather than by position, so the list does not depend on the index
        // at click time.
        taskFiles.remove(pojo);
        onStateChanged();
    }

    private void showDeleteError(BlueException e) {
        hideLoading();
        String msg = "";
        if (e != null && LbStrUtil.isNotBlank(e.getMessage())) {
            msg = e.getMessage();
        } else {
            msg = "删除失败";
        }
        showMessage(msg);
    }

    /***
     * 移除该任务
     * */
    private void deleteTask(VideoTaskFilePojo pojo, Object obj) {
        // The client is looked up by the bound MAC on each delete. If no client is found, the
        // delete is refused with a message.
        BlueClientComm blueClient = null;
        if (!LbStrUtil.isBlank(bindMacAddress)) {
            blueClient = BlueClientManager.getInstance().getClientByMacAddress(bindMacAddress);
        }
        if (blueClient == null) {
            showMessage("页面绑定的摄像头设备为空");
            return;
        }

        showLoading();
        // The device is asked to update the upload status of this check log id, and hideLoading
        // runs in both the success and the error callback.
        ClientUtil.updateUploadStatusByCheckLogId(blueClient, pojo.getCheckLogId(), (config) -> onDeleteSuccess(pojo, config), (e) -> showDeleteError(e));
    }

    /***
     * 列表点击事件
     * @param view 点击视图
     * @param position 索引
     * @param pojo 模型 {@link VideoTaskFilePojo}
     *
     * 1.删除任务
     * 2.选中状态
     * */
    private void onItemClick(View view, int position, VideoTaskFilePojo pojo) {
        if (pojo == null) {
            return;
        }

        //region 1.移除任务
        if (view.getId() == R.id.bmp_comm_itvf_ti_delete_layout) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该任务", (obj) -> deleteTask(pojo, obj));
            //endregion

            //region 2.选中状态
        } else if (view.getId() == R.id.bmp_comm_itvf_item_layout || view.getId() == R.id.bmp_comm_itvf_ti_choose_layout) {
            pojo.setChoose(!pojo.isChoose());
            onStateChanged();
        }
        //endregion
    }

    private void startUpload(boolean forceHandle) {
        BlueClientComm blueClient = null;
        if (!LbStrUtil.isBlank(bindMacAddress)) {
            blueClient = BlueClientManager.getInstance().getClientByMacAddress(bindMacAddress);
        }
        if (blueClient == null) {
            showMessage("页面绑定的摄像头设备为空");
            return;
        }
        // Only tasks marked as chosen take part in the upload.
        List<VideoTaskFilePojo> list = LbChooseUtil.getChoosePojoList(taskFiles);
        if (list == null || list.isEmpty()) {
            showMessage(R.string.bl_error_need_choose_data);
            return;
        }

        // Set when any chosen task's check plan allows only one uploaded video. Tasks without a
        // plan are skipped.
        boolean flag = false;
        for (VideoTaskFilePojo pojo : list) {
            if (pojo == null || pojo.getCheckPlan() == null) {
                continue;
            }

            if (pojo.getCheckPlan().isVideoUploadSingle()) {
                flag = true;
                break;
            }
        }
        // Example: with three chosen tasks, one of them single-video, the first pass shows this
        // warning and returns. Confirming calls startUpload(true), which repeats the client and
        // choice checks but skips this dialog.
        if (!forceHandle && flag) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                    , "存在福建的任务,上传前请确认对应视频录制完整且已同步(福建监管要求只能上传一个视频)"
                    , "确认并上传"
                    , (obj) -> confirmUploadSingle(obj));
            return;
        }

        // When ClientUtil.isClientZfy accepts the client, the device uploads the tasks by id
        // itself; any other client takes the local sync path.
        if (ClientUtil.isClientZfy(blueClient)) {
            confirmBatchUpload(blueClient, LbChooseUtil.getAllIdList(list));
        } else {
            // The local path needs the floating window permission. The user is sent to grant it
            // and must then submit again.
            if (!LbPmUtil.checkPmFloatingWindow(getBindActivity())) {
                LbPmUtil.askPmFloatingWindow(getBindActivity());
                return;
            }

            // If the Wifi binding belongs to another device, the user can clear it. Nothing is
            // uploaded in that pass, so submit must be pressed again afterwards.
            if (WifiClientManager.getInstance().isBlueConflict(bindMacAddress)) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                        , "Wifi绑定的设备不是当前设备,需清除绑定后重试(将会中断正在处理的同步任务)"
                        , "清除绑定"
                        , (obj) -> clearWifiBinding(obj));
                return;
            }

            // The storage permission is requested with code 7001; once it is granted, the chosen
            // list is handed to startHandle.
            askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("视频同步", "存储"), (value) -> startHandle(list, value));
        }
    }

    private void confirmUploadSingle(Object obj) {
        startUpload(true);
    }

    private void clearWifiBinding(Object obj) {
        WifiClientManager.getInstance().clear();
        // Clears the upload manager state as well as the Wifi binding, which the dialog warns will
        // interrupt running sync tasks.
        VideoSyncUploadManager.getInstance().clearAllInfo();
        AL_DialogUtil.showToast(getBindActivity(), "Wifi绑定清除成功");
    }

    private void onUploadQueued(Object obj) {
        showToast("任务已添加至批量处理队列");
        // The page closes once the manager reports the tasks as queued.
        killMyself();
    }

    private void showHandleError(VhException e) {
        String msg = "";
        if (e != null && LbStrUtil.isNotBlank(e.getMessage())) {
            msg = e.getMessage();
        } else {
            msg = "未知异常";
        }

        showMessage(msg);
    }

    private void startHandle(List<VideoTaskFilePojo> list, int value) {
        // The manager receives the bound MAC and the chosen tasks; success closes the page, and
        // failure shows its message or "未知异常".
        VideoSyncUploadManager.getInstance().handleStart(bindMacAddress, list, (obj) -> onUploadQueued(obj), (e) -> showHandleError(e));
    }

    private void showUploadError(BlueException e) {
        hideLoading();
        String msg = "";
        if (e != null && LbStrUtil.isNotBlank(e.getMessage())) {
            msg = e.getMessage();
        } else {
            msg = "视频文件上传失败...";
        }

        showMessage(msg);
    }

    private void uploadByTasks(BlueClientComm blueClient, List<String> ids, Object obj) {
        showLoading();
        // The loading view stays up until the device replies, and both callbacks hide it.
        ClientUtil.videoUploadByTaskList(blueClient, ids, (blueConfig) -> onUploadStarted(blueConfig), (e) -> showUploadError(e));
    }

    private void onUploadStarted(BlueStrConfig config) {
        hideLoading();
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
        // Closes after the device accepts the request, since the message points the user to the
        // recording device for upload progress.
        killMyself();
    }

    private void confirmBatchUpload(BlueClientComm blueClient, List<String> ids) {
        // Repeats the client and id checks, so a null client or an empty id list never reaches the
        // dialog.
        if (blueClient == null) {
            showMessage("页面绑定的摄像头设备为空");
            return;
        }

        if (ids == null || ids.isEmpty()) {
            showMessage(R.string.bl_error_need_choose_data);
            return;
        }

        // The upload starts only when the user confirms this notice about networking, keeping the
        // camera app open and checking the records afterwards.
        LbDialogUtil.showStrSureDialog(getBindActivity(), "通知摄像头设备上传视频(批量处理),该操作比较耗时,上传过程不可控,需注意以下几点：\n\n" +
                "1、视频上传前,确认摄像头已联网；\n" +
                "2、视频上传时,不要关闭摄像头软件；\n" +
                "3、视频上传时,尽量不要将摄像头软件切换至后台(防止系统关闭摄像头软件);\n" +
                "4、视频上传后,务必检查确认(对应任务都已生成上传记录)；", (obj) -> uploadByTasks(blueClient, ids, obj));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_video_sync_upload_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // The intent data must be read before setupAdapter, so the adapter starts with the passed
        // tasks.
        initIntentData();
        setupListeners();
        setupAdapter();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("处理确认");

        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        // Starts as select all; onStateChanged later sets the label from the presenter's
        // isAllChosen.
        rightTitle.setText("全选");
        // Asks the presenter to load check plans. startUpload later reads each chosen task's plan
        // and skips any task whose plan is null.
        mPresenter.loadCheckPlans();
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        recyclerView = findViewById(R.id.bmp_comm_avsyul_recyclerview);
        operateLayout = findViewById(R.id.bmp_comm_avsyul_operate_layout);
        submitButton = findViewById(R.id.bmp_comm_avsyul_operate_submit);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            //region 全选
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            // The header's right button calls the presenter's startSync, after a null check on
            // mPresenter.
            if (mPresenter != null) {
                mPresenter.startSync();
            }
            //endregion

            //region 提交
        } else if (view.getId() == R.id.bmp_comm_avsyul_operate_submit) {
            // A normal submit, so the single-video warning still appears when it applies.
            startUpload(false);
            //endregion
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that fills taskFiles and the presenter for this page.
        VideoSyncUploadListComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
