/*
 * Shows one feedback record read-only, or lets the user write a new one with a title, content and
 * image attachments and submit it through the presenter. initData copies an optional record id
 * from the intent into the injected page pojo, wires the header, attachment grid and submit
 * button, then asks the presenter to load the detail. showPreview, the view callback, redraws
 * every section, and each section reads detailPojo.isEdit() to decide whether inputs are enabled,
 * processing info is visible and submit appears. The attachment list in detailPojo is shared by
 * the adapter, the item click handler and onFileResult, and each change to it there ends in
 * refreshAttachmentList.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApplyFormSubmitView;
import com.project.bmp_business.di.DaggerFeedBackDetailComponent;
import com.project.bmp_business.mvp.presenter.FeedBackDetailPresenter;
import com.project.bmp_business.pojo.FeedBackDetailPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 反馈详情
 */
public class FeedBackDetailActivity extends LaBaseFileActivity<FeedBackDetailPresenter> implements ApplyFormSubmitView {

    private LinearLayout titleArea;
    private LinearLayout leftBackLayout, centerTitleLayout, rightTitleLayout;
    private ImageView leftBackImage;
    private TextView centerTitle, rightTitle;

    // 标题区域
    private LinearLayout titleInputArea;
    private LinearLayout titleInputLayout;
    private EditText titleInput;
    // 内容区域
    private LinearLayout contentArea;
    private LinearLayout contentLayout;
    private EditText contentInput;
    // 附件区域
    private LinearLayout attachmentArea;
    private RecyclerView attachmentRecyclerView;
    // 处理信息区域
    private LinearLayout handleArea;
    private TextView handleStatusText;
    private LinearLayout handleContentLayout;
    private EditText handleContentInput;
    private LinearLayout handleTimeArea;
    private LinearLayout handleTimeLayout;
    private TextView handleTimeText;
    // 操作区域
    private LinearLayout operateArea;
    private TextView submitButton;

    /**
     * Injected in setupActivityComponent and holding the current record, the edit flag, the
     * attachment list and its max size; it must be injected before initData, since
     * loadIdFromIntent dereferences it at once.
     */
    @Inject
    FeedBackDetailPagePojo detailPojo;// 数据
    // 附件列表
    private LaFileEditAdapter annexAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_feedback_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tying ImmersionBar to the header layout keeps the header below the status bar;
        // statusBarDarkFont(false) keeps light status icons over it.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        // 加载参数
        loadIdFromIntent();
        // 加载界面展示
        leftBackLayout.setVisibility(View.VISIBLE);
        // Clicks on the back area go to onClick, which finishes this screen with the back
        // animation.
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_idea_feedback);
        // The listener is bound here for every mode, but the entry is shown only in edit mode by
        // updateRightTitleVisibility.
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText("我的反馈");
        // 加载附件列表
        initAttachmentList();
        // 加载操作栏
        bindSubmitListener();
        // 加载数据
        mPresenter.loadFeedBackDetail();
    }

    /**
     * 赋id
     */
    private void loadIdFromIntent() {
        // The id arrives as a string extra because FeedBackListActivity puts pojo.getId() + ""
        // under "bl_page_id"; without the extra the pojo keeps whatever id it had.
        if (getIntent().hasExtra("bl_page_id")) {
            detailPojo.getCurrentFeedBackPojo().setId(BL_StringUtil.getLongFromString(getIntent().getStringExtra("bl_page_id")));
        }
    }

    /**
     * 底部提交按钮
     */
    private void bindSubmitListener() {
        submitButton.setOnClickListener(this);
    }

    /**
     * 初始化附件RecyclerView
     */
    private void initAttachmentList() {
        // Every later change to getAnnexListData() goes through refreshAttachmentList, which calls
        // notifyDataSetChanged on this adapter.
        annexAdapter = new LaFileEditAdapter(getBindActivity(), detailPojo.getAnnexListData())
                .setShowTitle(false)
                .setMaxSize(detailPojo.getAnnexListMaxSize())
                .setOnClickListener((view, position, pojo) -> onAnnexItemClick(view, position, pojo));
        // The column count is the same max size given to the adapter, so for example a max of 4
        // lays the attachments out in a 4-column grid.
        attachmentRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), detailPojo.getAnnexListMaxSize()));
        // Nested scrolling is off so the grid moves with the page instead of scrolling on its own.
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        attachmentRecyclerView.setAdapter(annexAdapter);
    }

    /**
     * 按菜单选择打开相机或相册
     */
    private void openPhotoSource(String item, int position) {
        // Only the exact menu text "拍照" opens the camera with request code 40100; the other entry
        // opens the album with code 40000, capped at the max attachment count; onFileResult
        // accepts exactly these two codes.
        if (item.equals("拍照")) {
            openCamera(40100);
        } else {
            choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(detailPojo.getAnnexListMaxSize())));
        }
    }

    /**
     * 附件列表点击
     */
    private void onAnnexItemClick(View view, int position, LaFilePojo pojo) {
        // A click without a bound item does nothing.
        if (pojo == null) {
            return;
        } else if (view.getId() == R.id.al_ife_file_delete) {
            // After removing the item, refreshAttachmentList rebuilds the list through changeFileList
            // and refreshes the adapter.
            detailPojo.getAnnexListData().remove(pojo);
            // Without this refresh the grid would keep showing the removed file.
            refreshAttachmentList();
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // 新增的，直接选择照片资源，其他都是查看
            if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // A max of -1 disables the check; otherwise it blocks only when the item count
                // exceeds the max, e.g. max 3 with 4 items shows the toast and no menu opens.
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
                    return;
                }
                // The menu item text and position are handed to openPhotoSource, which picks the
                // source by text alone.
                BottomMenu.build(getBindActivity())
                        .setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"}))
                        .setOnMenuItemClickListener((item, position1) -> openPhotoSource( item, position1))
                        .show();
            } else {
                // 其他，直接打开
                CommFileUtil.goToViewFile(getBindActivity(), pojo);
            }
        }
    }

    /**
     * 判断操作区域显隐
     */
    public void updateOperateVisibility() {
        // The area is hidden first, so in view mode it stays hidden; only edit mode shows it with
        // the submit button.
        boolean isEdit = detailPojo.isEdit();
        operateArea.setVisibility(View.GONE);
        if (isEdit) {
            operateArea.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Used by showPreview; the same edit flag drives the enabled state and the hint, so a
        // viewed record shows read-only text with no hint.
        boolean isEdit = detailPojo.isEdit();
        contentArea.setVisibility(View.VISIBLE);
        contentInput.setEnabled(isEdit);
        contentInput.setHint(isEdit ? "请描述您要反馈的问题与建议..." : "");
        // toValidString keeps a null content from reaching setText.
        contentInput.setText(BL_StringUtil.toValidString(detailPojo.getCurrentFeedBackPojo().getContent()));
    }

    /**
     * 显示处理信息
     */
    public void showHandleInfo() {
        // Edit mode is a new submission with nothing processed yet, so the processing block
        // appears only when viewing.
        if (detailPojo.isEdit()) {
            handleArea.setVisibility(View.GONE);// 编辑模式，不展示处理信息
        } else {
            // 处理状态
            handleArea.setVisibility(View.VISIBLE);
            // The raw status key is turned into display text through the "feedback_status"
            // dictionary and shown in parentheses.
            handleStatusText.setText("(" + AL_DictDataUtil.getInstance().getDictValueByKey("feedback_status", detailPojo.getCurrentFeedBackPojo().getHandleStatus()) + ")");
            // 状态为1时标红
            if (BL_StringUtil.toValidString(detailPojo.getCurrentFeedBackPojo().getHandleStatus()).equals("1")) {
                // Status "1" is shown in red and every other status, including a null one, in
                // blue.
                handleStatusText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                handleStatusText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
            }
            // 处理结果
            handleContentInput.setText(BL_StringUtil.toValidString(detailPojo.getCurrentFeedBackPojo().getHandleContent()));
            // 处理时间
            handleTimeText.setText(BL_DateUtil.formatDateTime(detailPojo.getCurrentFeedBackPojo().getHandleDate(), "yyyy年MM月dd日 HH:mm:ss"));
        }
    }

    /**
     * 显示标题
     */
    public void showTitle() {
        // Same edit-flag rule as showContent: editable with the input hint, or read-only with no
        // hint.
        boolean isEdit = detailPojo.isEdit();
        titleInputArea.setVisibility(View.VISIBLE);
        titleInput.setEnabled(isEdit);
        titleInput.setHint(isEdit ? BL_StringUtil.getResString(R.string.bl_input_hint) : "");
        titleInput.setText(BL_StringUtil.toValidString(detailPojo.getCurrentFeedBackPojo().getTitle()));
    }

    /**
     * 右上角“我的反馈”入口显隐
     */
    public void updateRightTitleVisibility() {
        // The "my feedback" link is offered only while writing, so a record opened from the list
        // has no link back into the list.
        if (detailPojo.isEdit()) {
            rightTitleLayout.setVisibility(View.VISIBLE);
        } else {
            rightTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes sections in a fixed order; refreshAttachmentList uses annexAdapter, so this must
     * only run after initData has created it.
     */
    @Override
    public void showPreview() {
        // 右上角“我的反馈”入口显隐
        updateRightTitleVisibility();
        // 显示标题
        showTitle();
        // 显示内容
        showContent();
        // 刷新附件列表
        refreshAttachmentList();
        // 显示处理信息
        showHandleInfo();
        // 判断操作区域显隐
        updateOperateVisibility();
    }

    /**
     * 刷新附件列表
     */
    @Override
    public void refreshAttachmentList() {
        // changeFileList gets the edit flag and the adapter's max size. The area is hidden when the
        // list is null or empty.
        boolean isEdit = detailPojo.isEdit();
        AL_FileUtil.changeFileList(isEdit, annexAdapter.getMaxSize(), detailPojo.getAnnexListData());
        // Visibility is checked after changeFileList, so the area follows the list as that call
        // left it.
        if (detailPojo.getAnnexListData() != null && detailPojo.getAnnexListData().size() > 0) {
            attachmentArea.setVisibility(View.VISIBLE);
        } else {
            attachmentArea.setVisibility(View.GONE);
        }
        // The edit flag is set before notifyDataSetChanged so rebound items pick up the current
        // mode.
        annexAdapter.setEdit(isEdit);
        annexAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // initData uses every field bound here, so initView has to run before it.
        titleArea = this.findViewById(R.id.bl_iha_layout);
        leftBackLayout = this.findViewById(R.id.bl_iha_left_img_layout);
        leftBackImage = this.findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = this.findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = this.findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = this.findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = this.findViewById(R.id.bl_iha_right_title);

        // 标题
        titleInputArea = this.findViewById(R.id.bmp_afbd_title_area);
        titleInputLayout = this.findViewById(R.id.bmp_afbd_title_layout);
        titleInput = this.findViewById(R.id.bmp_afbd_title);
        // 内容
        contentArea = this.findViewById(R.id.bmp_afbd_content_area);
        contentLayout = this.findViewById(R.id.bmp_afbd_content_layout);
        contentInput = this.findViewById(R.id.bmp_afbd_content);
        // 附件
        attachmentArea = this.findViewById(R.id.bmp_afbd_attachment_area);
        attachmentRecyclerView = this.findViewById(R.id.bmp_afbd_attachment_recyclerview);
        // 处理信息
        handleArea = this.findViewById(R.id.bmp_afbd_handle_area);
        handleStatusText = this.findViewById(R.id.bmp_afbd_handle_status);
        // 处理结果
        handleContentLayout = this.findViewById(R.id.bmp_afbd_handle_content_layout);
        handleContentInput = this.findViewById(R.id.bmp_afbd_handle_content);
        // 处理时间
        handleTimeArea = this.findViewById(R.id.bmp_afbd_handle_time_area);
        handleTimeLayout = this.findViewById(R.id.bmp_afbd_handle_time_layout);
        handleTimeText = this.findViewById(R.id.bmp_afbd_handle_time);

        // 操作区域
        operateArea = this.findViewById(R.id.bmp_afbd_operate_area);
        submitButton = this.findViewById(R.id.bmp_afbd_operate_submit);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // Closes this screen and then plays the back transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            // 我的反馈
            startActivity(new Intent(getBindActivity(), FeedBackListActivity.class));
            // The forward transition is played right after starting the list screen.
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_afbd_operate_submit) {
            // 判断标题是否存在
            if (titleInput.getText() == null || !BL_StringUtil.isValidString(titleInput.getText().toString())) {
                // Submission stops here on an empty title, before anything is sent.
                showMessage("请先输入标题!");
                return;
            }
            // 判断内容是否存在
            if (contentInput.getText() == null || !BL_StringUtil.isValidString(contentInput.getText().toString())) {
                // The same check for the content field, run only once the title has passed.
                showMessage("请简单描述您要反馈的问题与建议!");
                return;
            }
            // 上报接口
            Map<String, String> pageData = new HashMap<>();
            // The map holds only the title and content text; the attachments stay in detailPojo's
            // list.
            pageData.put("title", BL_StringUtil.toValidString(titleInput.getText().toString()));
            pageData.put("content", BL_StringUtil.toValidString(contentInput.getText().toString()));
            // saveFeedBack receives the two trimmed-to-valid strings; nothing on this screen
            // changes after the call.
            mPresenter.saveFeedBack(pageData);
        }
    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> filePathList) {
        // Results with other request codes or a cancelled picker are ignored.
        if (resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40100)) {
            if (filePathList == null || filePathList.isEmpty()) {
                return;
            }
            for (String path : filePathList) {
                // Invalid path strings are skipped instead of aborting the whole batch.
                if (!BL_StringUtil.isValidString(path)) {
                    continue;
                }
                File tempFile = new File(path);
                // Paths whose file no longer exists are skipped.
                if (!tempFile.exists()) {
                    continue;
                }

                // 直接添加到文件列表
                detailPojo.getAnnexListData().add(new LaFilePojo(detailPojo.isEdit() ? 1002 : 1003)
                            .setFileBusType("28")
                            .resetLocalInfo(path, true));
            }
            // One refresh after the loop covers all files added from this result.
            refreshAttachmentList();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // detailPojo and the presenter's dependencies.
        DaggerFeedBackDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
