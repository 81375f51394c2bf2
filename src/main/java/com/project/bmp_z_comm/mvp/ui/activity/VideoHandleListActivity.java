/*
 * Lists local audio and video handling tasks, shows live upload progress on each row, and lets the
 * user cancel a task. initView binds the views. initData reads the intent flag, wires
 * pull-to-refresh and the adapter, then asks the presenter to load tasks, and every pull repeats
 * that load. refreshHat redraws the list and ends the refresh animation. The page registers with
 * VideoSyncUploadManager in onCreate and unregisters in onDestroy, and onProgress matches each
 * event to a row by check log id, caching the last matched row to skip the search.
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

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.HatView;
import com.project.bmp_z_comm.di.component.VideoHandleListComponent2;
import com.project.bmp_z_comm.adapter.VideoTaskHandlerAdapter;
import com.project.bmp_z_comm.mvp.presenter.VideoHandleListPresenter;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.bmp_z_comm.video.cb.SyncUploadProgressCb;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/***
 * 监察本地音视频上传页面
 * 1.移除上传任务
 * */
public class VideoHandleListActivity extends BL_Activity<VideoHandleListPresenter> implements HatView, SyncUploadProgressCb {
    //————————————————————————————————————————————————————————头部布局——————————————————————————————————————————————————————————

    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    //————————————————————————————————————————————————————————业务视图-列表——————————————————————————————————————————————————————————

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    //————————————————————————————————————————————————————————业务——————————————————————————————————————————————————————————

    private boolean loadHandling = false;
    /**
     * Filled by the Dagger component in setupActivityComponent and handed by reference to the
     * adapter, so the rows follow any change to this list.
     */
    @Inject
    List<VideoTaskHandlerPojo> taskList;
    private VideoTaskHandlerAdapter adapter;
    /**
     * Row last matched in onProgress, where -1 means no match yet. It is paired with
     * selectedCheckLogId so that a stale index can be detected.
     */
    private int selectedIndex = -1;
    private String selectedCheckLogId = "";

    private void readIntent() {
        if (getIntent() == null) {
            return;
        }
        // The default of true applies only when the extra exists but is not a boolean. An absent
        // extra keeps the field false.
        if (getIntent().hasExtra("loadDataHandleIng")) {
            loadHandling = getIntent().getBooleanExtra("loadDataHandleIng", true);
        }
    }

    /***
     * 刷新设置
     * */
    private void initRefresh() {
        // Only pull-down is used, and every pull reloads the whole list through loadData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData(refreshLayout));
    }

    /***
     * 适配器设置
     * */
    private void setupAdapter() {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        // Cleared so the list starts empty until the presenter delivers tasks, even if the
        // injected list already held items.
        taskList.clear();
        adapter = new VideoTaskHandlerAdapter(getBindActivity(), taskList);
        adapter.setOnItemViewClickListener((view, position, pojo) -> onItemClick(view, position, pojo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /***
     * 视图状态改变-刷新
     * */
    @Override
    public void refreshHat() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            // Both indicators are ended so that whichever one is running stops.
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    /***
     * 刷新数据
     * @param refreshLayout 刷新控件
     * */
    private void loadData(RefreshLayout refreshLayout) {
        // The refreshLayout argument is not used here; the animation is ended in refreshHat.
        mPresenter.startLoadVideoTasks(loadHandling);
    }

    /***
     * 移除成功回调
     * @param position 索引
     * @param obj 自定义参数
     *
     * 消息通知
     * */
    private void onRemoveSuccess(int position, Object obj) {
        showToast("取消成功");
        // The bounds check keeps an old position, such as 5 after the list shrank to 3 rows, away
        // from the adapter. The row is redrawn rather than removed, so its new state shows in
        // place.
        if (adapter != null && position >= 0 && position <= adapter.getItemCount() - 1) {
            adapter.notifyItemChanged(position);
        }
    }

    /***
     * 移除错误
     * @param e 错误对象
     *
     * 消息异常提示
     * */
    private void showRemoveError(VhException e) {
        String msg = "";
        // Falls back to the generic operation error string when the exception is null or its
        // message is blank.
        if (e != null && LbStrUtil.isNotBlank(e.getMessage())) {
            msg = e.getMessage();
        } else {
            msg = LbStrUtil.getResStr(R.string.bl_error_operate);
        }
        showMessage(msg);
    }

    /***
     * 移除任务2
     * */
    private void removeTask2(VideoTaskHandlerPojo pojo, int position, Object obj) {
        // The manager identifies the task by its check log id and reports success and failure
        // through the two lambdas.
        VideoSyncUploadManager.getInstance().removeTask(pojo.getCheckLogId(),(ob) -> onRemoveSuccess(position, ob), (e) -> showRemoveError(e));
    }

    /***
     * 列表点击事件
     * @param view 点击视图
     * @param position 索引
     * @param pojo 模型 {@link VideoTaskHandlerPojo}
     *
     * 1.删除任务
     * */
    private void onItemClick(View view, int position, VideoTaskHandlerPojo pojo) {
        // Rows without a VideoHandlePojo have no task to remove, so clicks on them do nothing.
        if (pojo == null || pojo.getVideoHandlePojo() == null) {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除该任务?", (obj) -> removeTask2(pojo, position, obj));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_video_handle_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the status bar treatment over the header layout, with light status bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        readIntent();
        initRefresh();
        setupAdapter();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // The title depends on loadHandling, so readIntent must run before this line.
        centerTitle.setText(loadHandling ? "本次处理任务" : "最近处理历史");
        // The first load happens here; later loads come from pull-to-refresh.
        mPresenter.startLoadVideoTasks(loadHandling);
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        refreshLayout = findViewById(R.id.bmp_comm_avhl_refreshlayout);
        recyclerView = findViewById(R.id.bmp_comm_avhl_recyclerview);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // Finishes the page, then plays the back transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component that fills the @Inject fields of this activity, taskList among
        // them.
        VideoHandleListComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //region 生命周期
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits progress callbacks to the
        // lifetime of this page.
        VideoSyncUploadManager.getInstance().registerProgressCallBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoSyncUploadManager.getInstance().unRegisterProgressCallBack(this);
    }

    @Override
    public void onProgress(int processVal, LaVideoHandlePojo videoHandlePojo) {
        // An event without a usable check log id cannot be matched to a row, so it is dropped.
        if (taskList == null || taskList.isEmpty() || videoHandlePojo == null|| LbStrUtil.isBlank(videoHandlePojo.getCheckLogId())) {
            return;
        }

        // Fast path: an event for the cached task updates that row directly, with no scan.
        if (videoHandlePojo.getCheckLogId().equals(selectedCheckLogId)
                && selectedIndex >= 0 && selectedIndex <= taskList.size() -1
                && taskList.get(selectedIndex) != null && taskList.get(selectedIndex).getVideoHandlePojo() != null
                && selectedCheckLogId.equals(taskList.get(selectedIndex).getVideoHandlePojo().getCheckLogId())){
            // The cached index is checked again because the list may have been reloaded. If that
            // row no longer holds this task, the search below runs instead.
            taskList.get(selectedIndex).setVideoHandlePojo(videoHandlePojo);
            if (adapter != null && selectedIndex <= adapter.getItemCount() - 1) {
                adapter.notifyItemChanged(selectedIndex);
            }
            return;
        }

        // Linear search by check log id. For example, a progress event for "B" with rows A, B, C
        // sets selectedIndex to 1, so the next event for "B" takes the fast path. If no row
        // matches, the cache keeps its old values.
        VideoTaskHandlerPojo item = null;
        for(int i = 0;i<taskList.size();i++){
            item = taskList.get(i);
            if(item != null && item.getVideoHandlePojo() != null
                    && videoHandlePojo.getCheckLogId().equals(item.getVideoHandlePojo().getCheckLogId())){

                selectedIndex = i;
                selectedCheckLogId = item.getVideoHandlePojo().getCheckLogId();
                item.setVideoHandlePojo(videoHandlePojo);
                break;
            }
        }
        // The index is checked against the adapter count because selectedIndex may still hold a
        // value from an earlier match.
        if (adapter != null && selectedIndex >= 0 && selectedIndex <= adapter.getItemCount() - 1) {
            adapter.notifyItemChanged(selectedIndex);
        }
    }
    //endregion
}
