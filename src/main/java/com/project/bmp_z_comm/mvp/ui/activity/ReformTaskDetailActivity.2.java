package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements View.OnLongClickListener, ReformItemView {

    private RecyclerView deviceListRecycler;
    private VideoDeviceAdapter videoDeviceAdapter;

    private LinearLayout backLayout;
    private ImageView backIcon;
    private LinearLayout titleCenterLayout;
    private ImageView refreshIcon;
    private ImageView auxIcon;
    private TextView titleText;
    private LinearLayout menuIconLayout;
    private LinearLayout rightTextLayout;
    private RecyclerView operateBtnRecycler;
    @Inject
    ReformTaskDetailPagePojo pagePojo;
    private ImageView centerLeftImg;
    private RecyclerView dynamicListOneRecycler;
    private RecyclerView dynamicListTwoRecycler;
    private LaFileEditAdapter fileEditAdapter, attachmentAdapter;
    private RecyclerView fileRecyclerView2;
    private RecyclerView photoRecyclerView2;
    private ImageView addIcon;
    private ImageView hiddenClickIcon;
    private VideoRecordDialog videoRecordDialog;
    // Total bytes of the videos to upload and bytes already uploaded
    private long totalUploadSize = 0, uploadedSize = 0;
    private VideoUploadDialog videoUploadDialog;
    private CheckDetailListAdapter checkDetailAdapter;
    private AL_PageGroupAdapter firstPageGroupAdapter;
    private AL_PageGroupAdapter pageGroupAdapterTwo;
    private RecyclerView checkDetailRecycler;
    private RecyclerView reformRemarkRecycler;
    private TextView statusText;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView checkPlanNameText;
    private TextView rectifyEndDateLabel;
    private AL_ChooseCbListAdapter chooseCbListAdapter;
    private RadioButton checkAllRadio;


    private void initAdapters() {
        // Each list in pagePojo is cleared and then handed to its adapter, which keeps that same
        // list instance. Later loads must fill these lists in place, because a new list object
        // would not be seen by the adapter. The two file lists are not cleared here, so files
        // already in them stay shown.
        pagePojo.getVideoDeviceList().clear();
        videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), pagePojo.getVideoDeviceList());
        videoDeviceAdapter.setOnItemViewClickListener((view, index, pojoBase) ->
                onVideoItemClick(view, index, pojoBase));
        // A long press connects to the device, while a plain click goes to onVideoItemClick.
        videoDeviceAdapter.setOnItemViewLongClickListener((view, index, pojoBase) ->
                onVideoDeviceConnect(view, index, pojoBase));
        deviceListRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        deviceListRecycler.setNestedScrollingEnabled(false);
        deviceListRecycler.setAdapter(videoDeviceAdapter);

        pagePojo.getCheckDetailList().clear();
        checkDetailAdapter = new CheckDetailListAdapter(getBindActivity()
                , pagePojo.getCheckPlanPojo().getCheckPlanId()
                , pagePojo.getCheckDetailList());
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp())
                .setReform(true)
                .setEdit(pagePojo.isPageEdit());
        checkDetailAdapter.setOnItemViewClickListener(new CheckDetailListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemMulClick(View view, int itemIndex, CheckDetailPojo itemPojo) {
                clearEtFocus();
                if (itemPojo == null || itemPojo.getCheckItemList().isEmpty()) {
                    return;
                }
                // A detail with exactly one check item skips the multi-item page and opens the
                // item dialog for position 0 directly.
                if (itemPojo.getCheckItemList().size() == 1) {
                    onItemSingleClick(view, itemIndex, 0, (AL_CheckItemPojo) itemPojo.getCheckItemList().get(0));
                } else {
                    Intent itemIntent = new Intent(getBindActivity(), ReformItemMulActivity.class);
                    itemIntent.putExtra("bl_page_pojo_list", itemPojo.getCheckItemList());
                    // The title is the item name with the count in brackets, for example "Name(3)"
                    // for three check items.
                    itemIntent.putExtra("bl_page_title", String.format("%s(%s)", itemPojo.getItemName(), itemPojo.getCheckItemList().size()));
                    itemIntent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                    itemIntent.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                    // The answer group id is added only for complex plans whose template id parses
                    // to a value above zero. In every other case the next page gets no
                    // "itemAnswerGroupId" extra.
                    if (pagePojo.getCheckPlanPojo() != null && pagePojo.isComplex()) {
                        if (pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                            itemIntent.putExtra("itemAnswerGroupId"
                                    , LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                        }
                    }
                    itemIntent.putExtra("isNewLawsSzze", pagePojo.isNewLawsSzze());
                    itemIntent.putExtra("bl_page_can_edit", pagePojo.isPageEdit());
                    itemIntent.putExtra("bl_is_check", pagePojo.isJc());
                    startActivity(itemIntent);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }

            @Override
            public void onItemSingleClick(View view, int itemIndex, int position, AL_CheckItemPojo itemPojo) {
                clearEtFocus();
                if (itemPojo == null) {
                    return;
                }
                // Plan id and detail id are turned into strings to form the key of the backup
                // record for this item.
                AL_CheckLogDetailBackUpPojo cldbuPojo = AL_CheckBackUpUtil.getInstance()
                        .getCldbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "" + itemPojo.getCheckPlanDetailId());
                getReformItemDialog().changeEdit(pagePojo.isPageEdit())
                        .changePagePojo(itemIndex, position, pagePojo.isComplex()
                        , pagePojo.getTemplatePojo(), itemPojo, cldbuPojo).show();

                // The item is still selected in the presenter after the dialog is shown, but only
                // while a presenter is attached.
                if (mPresenter != null) {
                    mPresenter.loadCheckItemAttachments(itemPojo);
                }
            }

            @Override
            public void onSceneClick(View view, int itemIndex, AL_InspectionScenePojo sceneItemPojo) {
                clearEtFocus();
                if (sceneItemPojo == null) {
                    return;
                }
                // Only a click on the item layout opens the scene page; clicks on other views in
                // the row do nothing here.
                if (view.getId() == R.id.bmp_comm_icsl_item_layout) {
                    Intent intent2 = new Intent(getBindActivity(), ReformSceneDetailActivity.class);
                    intent2.putExtra("bl_page_pojo", sceneItemPojo);
                    intent2.putExtra("bl_page_title"
                            , LbStrUtil.toValidStr(sceneItemPojo.getSceneTypeName()));
                    intent2.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent2.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                    if (pagePojo.getCheckPlanPojo() != null && pagePojo.isComplex()) {
                        if (pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                            intent2.putExtra("itemAnswerGroupId"
                                    , LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                        }
                    }
                    intent2.putExtra("bl_page_can_edit"
                            , pagePojo.isPageEdit());
                    startActivity(intent2);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }

        });
        checkDetailRecycler.setAdapter(checkDetailAdapter);
        checkDetailRecycler.setNestedScrollingEnabled(false);
        checkDetailRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));

        pagePojo.getDynamicListOne().clear();
        firstPageGroupAdapter = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListOne());
        // The first group pairs getSpecialItem with saveSpecialItem2 and saves edits through
        // saveEditedObject. The second group uses a separate set of callbacks, so the two must not
        // be swapped.
        firstPageGroupAdapter.setSpecialCallBack(key -> getSpecialItem(key)
                , pojo -> saveSpecialItem2(pojo));
        firstPageGroupAdapter.setOnValueChangeCallBack((index1, index2, object) ->
                saveEditedObject(index1, index2, object));
        firstPageGroupAdapter.setOnItemViewClickListener((view, index, pojo) ->
                openDynamicParamDetail(view, index, pojo));
        dynamicListOneRecycler.setAdapter(firstPageGroupAdapter);
        dynamicListOneRecycler.setNestedScrollingEnabled(false);
        dynamicListOneRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        pagePojo.getDynamicListTwo().clear();
        pageGroupAdapterTwo = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListTwo());
        pageGroupAdapterTwo.setSpecialCallBack(key -> getSpecialItemPojo(key)
                , pojo -> saveSpecialItem(pojo));
        pageGroupAdapterTwo.setOnValueChangeCallBack((index1, index2, object) ->
                saveEditedValue(index1, index2, object));
        pageGroupAdapterTwo.setOnItemViewClickListener((view, index, pojo) ->
                openDynamicParamDetail2(view, index, pojo));
        dynamicListTwoRecycler.setAdapter(pageGroupAdapterTwo);
        dynamicListTwoRecycler.setNestedScrollingEnabled(false);
        dynamicListTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        fileEditAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getGzsUploadFiles());
        // This grid holds at most one file and stays editable even when the page is not, unlike
        // the attachment grid below.
        fileEditAdapter.setShowTitle(true)
                .setMaxSize(1)
                .setEdit(true);
        fileEditAdapter.setOnClickListener((view, index, pojo) ->
                onFileItemClick(view, index, pojo));
        fileRecyclerView2.setAdapter(fileEditAdapter);
        fileRecyclerView2.setNestedScrollingEnabled(false);
        fileRecyclerView2.setLayoutManager(new GridLayoutManager(getBindActivity(), 3));

        attachmentAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getWitnessDataUploadFiles());
        // Attachments allow up to 100 files and can be edited only when the page is editable.
        attachmentAdapter.setShowTitle(true)
                .setMaxSize(100)
                .setEdit(pagePojo.isPageEdit());
        attachmentAdapter.setOnClickListener((view, index, pojo) ->
                onFileItemClick2(view, index, pojo));
        photoRecyclerView2.setAdapter(attachmentAdapter);
        photoRecyclerView2.setNestedScrollingEnabled(false);
        photoRecyclerView2.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));

        pagePojo.getReformRemarkList().clear();
        chooseCbListAdapter = new AL_ChooseCbListAdapter(getBindActivity(), pagePojo.getReformRemarkList());
        chooseCbListAdapter.setEdit(pagePojo.isPageEdit());
        chooseCbListAdapter.setOnItemViewClickListener((view, pojo) ->
                onReformRemarkChoose(view, pojo));
        chooseCbListAdapter.setSpecialCallBack(key -> getSpecialItemPojo2(key), pojo->onSpecialItemChanged(pojo));
        reformRemarkRecycler.setAdapter(chooseCbListAdapter);
        reformRemarkRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        pagePojo.getOperateBtnPojoList().clear();
        appBtnAdapter = new AL_AppBtnAdapter(getBindActivity(), pagePojo.getOperateBtnPojoList());
        operateBtnRecycler.setAdapter(appBtnAdapter);
        operateBtnRecycler.setNestedScrollingEnabled(false);
        operateBtnRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Only values bound to an AL_DynamicParamValuePojo are written. Other bound types just refresh
     * the title, and a missing item or bound object refreshes nothing.
     */
    private void saveSpecialItem(AL_SpecialItemPojo specialItemPojo) {
        if (specialItemPojo == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance()
                    .saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo()
                            , false);
        }
        refreshTitle();
    }

    /**
     * checkVideoTask touches views, so it must run on the main thread. It runs inline when already
     * there and is posted otherwise.
     */
    private void onVideoSyncProgress(float progress, VideoSyncPojo syncPojo) {
        Runnable runnable = () -> checkVideoTask();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    /**
     * performClick sends this through the same click handler as a real tap on the image.
     */
    private void clickCenterLeftImg(Object value) {
        centerLeftImg.performClick();
    }

    private void initTitleBar() {
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        backIcon.setImageResource(R.mipmap.bl_icon_left_back);
        refreshIcon.setVisibility(View.GONE);
        refreshIcon.setOnClickListener(this);
        refreshIcon.setImageResource(R.drawable.bl_vector_update_black);
        titleCenterLayout.setVisibility(View.VISIBLE);
        titleText.setText("\u6574\u6539\u8be6\u60c5");
        titleText.setOnClickListener(this);
        menuIconLayout.setVisibility(View.GONE);
        rightTextLayout.setVisibility(View.GONE);
    }

    private void playVideoIfValid(LbCodeStr codeStr) {
        // Plays only when the code points to a valid file; a null codeStr does nothing.
        if (codeStr != null && LbFileUtil.isValidFile(codeStr.getCode())) {
            playVideo(LbStrUtil.toValidStr(codeStr.getCode()));
        }
    }

    /**
     * Uploads for whichever device is currently chosen in pagePojo; the dialog value is ignored.
     */
    private void uploadChosenDeviceVideo(Object value) {
        uploadVideoByTask(pagePojo.getVideoDeviceChoose());
    }

    private void initVideoRecordDialog() {
        // The dialog is 98% of the screen width and 70% of its height; a 1080x1920 screen gives
        // 1058x1344 after the casts truncate.
        int dialogWidth = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int dialogHeight = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        // The record dialog gets its own new empty list. The upload dialog below shares pagePojo's
        // upload list, so changes made through pagePojo show in that dialog.
        ArrayList<LaVideoRecordPojo> recordList = new ArrayList<>();
        videoRecordDialog = new VideoRecordDialog(getBindActivity(), dialogWidth, dialogHeight, recordList);
    }

    /**
     * Saves the edited object through the util that matches its type. Any other type is not saved,
     * but the title is still refreshed; only a null object skips both.
     */
    private void saveEditedValue(int index1, int index2, Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) object, false);
        } else if (object instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) object, false);
        } else if (object instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) object, false);
        }
        refreshTitle();
    }

    private void showVideoInfo(VideoInfo videoInfo) {
        // Both the loading view and the upload dialog are closed before the result is shown,
        // whether or not the info was read.
        hideLoading();
        hideUploadDialog();
        if (videoInfo != null) {
            showMessage(String.format("\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s"
                    , BL_FormatUtil.getTimeStr(videoInfo.getVideoDuration())));
        } else {
            showMessage("\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25");
        }
    }

    /**
     * Loading and the upload dialog are closed first so the error is not hidden behind them.
     */
    private void onBlueConnectError(VideoDevicePojoBase pojoBase, BlueException exception) {
        hideLoading();
        hideUploadDialog();
        // Retrying goes through the same click as choosing the device
        showBlueConnectError(pojoBase, exception, value -> clickCenterLeftImg(value));
    }

    private void initVideoUploadDialog() {
        int dialogWidth = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int dialogHeight = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        ArrayList<LaVideoUploadPojo> uploadList = pagePojo.getVideoRecordUploadList();
        videoUploadDialog = new VideoUploadDialog(getBindActivity(), dialogWidth, dialogHeight, uploadList);
    }

    private void onUploadLocalVideosConfirm(Object value) {
        uploadLocalVideos(true);
    }

    private void onHideUploadDialog(Object value) {
        hideUploadDialog();
    }

    /**
     * Copies the given list so the loop and the upload work on a fixed snapshot; a null list
     * counts as empty. With nothing to upload, the user is asked whether to clear local videos,
     * and the method stops before any totals change.
     */
    private void prepareVideoUpload(List<LaVideoUploadPojo> list) {
        List<LaVideoUploadPojo> uploadList = new ArrayList<>();
        if (list != null) {
            uploadList.addAll(list);
        }
        if (uploadList.isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                    , "\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5,\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u672c\u5730\u89c6\u9891?"
                    , LbStrUtil.getResStr(R.string.bl_sure), value -> clearUploadedVideoCache(value)
                    , LbStrUtil.getResStr(R.string.bl_cancle), value -> showUploadCompleteMessage(value));
            return;
        }
        // Runs before the sizes are summed into totalUploadSize below.
        resetSyncState(true, "");
        for (LaVideoUploadPojo uploadPojo : uploadList) {
            // Null entries add nothing to the total but stay in the list handed on for upload.
            if (uploadPojo == null) {
                continue;
            }
            totalUploadSize += uploadPojo.getVideoTotalSize();
        }
        // On WIFI the upload starts at once. Otherwise nothing uploads until the dialog is
        // confirmed. The size shown there uses integer division, so 5,767,168 bytes left shows as
        // 5 and anything under 1,048,576 bytes shows as 0.
        if (BL_NetUtil.isWifi(getBindActivity())) {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI\u7f51\u7edc,\u5f00\u59cb\u4e0a\u4f20...");
            uploadNextVideo(uploadList);
        } else {
            // Off WIFI, ask first and show the remaining size in MB
            AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                    , "\u5f53\u524d\u975eWIFI\u7f51\u7edc,\u7ee7\u7eed\u5c06\u6d88\u8017" + (totalUploadSize - uploadedSize) / 1024L / 1024L
                            + "M\u6d41\u91cf\uff0c\u662f\u5426\u4e0a\u4f20\uff1f"
                    , LbStrUtil.getResStr(R.string.bl_sure), value -> startVideoUpload(uploadList, value)
                    , LbStrUtil.getResStr(R.string.bl_cancle), value -> onCancelUploadNotWifi(value));
        }
    }
}
