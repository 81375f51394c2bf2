/*
 * Displays and edits one group of a device's dynamic parameters as a grid of page items, passing
 * each edit to local save utilities and sending submit and confirm actions to the presenter.
 * initData reads the launching intent into the injected pagePojo, then builds the title bar and
 * the grid adapter, then asks the presenter to load items. showEmptyState then pushes the loaded
 * bindings into the adapter. Picker requests remember their target item in pendingItemIndex and
 * pendingFilePojo, because file results and uploaded links arrive later through onFileResult and
 * setDeviceNames. Closing always goes through setRefreshEnabled, which returns the group place and
 * index to the caller.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DeviceNameView;
import com.project.bmp_z_comm.di.component.DynamicParamDetailComponentImpl;
import com.project.bmp_z_comm.mvp.presenter.DynamicParamDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * <pre>
 *     @desc   : 设备参数填报-详情
 * </pre>
 */
public class DynamicParamDetailActivity extends LaBaseFileActivity<DynamicParamDetailPresenter> implements DeviceNameView, GalleryFinal.OnHanlderResultCallback {

    private LinearLayout rootLayout;

    private LinearLayout leftLayout;
    private ImageView leftImage;

    private LinearLayout centerTitleLayout;
    private ImageView centerLeftImage;
    private TextView centerTitleView;
    private LinearLayout rightTitleLayout;
    private TextView rightTitleView;

    private RecyclerView recyclerView;

    /**
     * Shared page state: intent parameters, the item list the adapter and span lookup both read,
     * the special-item cache and the global bind map. readIntentExtras writes into it, so it must
     * already be injected before initData runs.
     */
    @Inject
    DynamicParamDetailPagePojo pagePojo;
    private AL_PageItemAdapter pageItemAdapter;

    /**
     * Stays empty unless the intent supplies a title; initTitleBar then falls back to the
     * bl_detail string resource.
     */
    private String pageTitle="";
    /**
     * Defaults to read-only; only the bl_page_can_edit extra enables the update icon and the
     * submit branch of onClick.
     */
    private boolean canEdit=false;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_dynamic_param_detail;
    }
    @Override
    protected void initView() {
        rootLayout=(LinearLayout) findViewById(R.id.bl_iha_layout);
        leftLayout=(LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImage=(ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout=(LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImage=(ImageView) findViewById(R.id.bl_iha_center_left_img);
        centerTitleView=(TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout=(LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitleView=(TextView) findViewById(R.id.bl_iha_right_title);
        recyclerView=(RecyclerView) findViewById(R.id.bmp_comm_adpd_recyclerview);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are read before the title bar is built because the title text and right-button
        // label depend on pageTitle, canEdit and the info-confirm flags. The adapter is created
        // before loadPageItems so that showEmptyState has an adapter to fill.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        //读取前页参数
        readIntentExtras();

        initTitleBar();
        initRecyclerView();

        mPresenter.loadPageItems(canEdit);
    }
    /**
     * 刷新 更新按钮
     */
    private void refreshUpdateButton(){
        // The update icon is visible only while the presenter reports local data not yet sent to
        // the server; it is re-checked after every local save and after loading.
        boolean hasValue=mPresenter!=null&& ((DynamicParamDetailPresenter)mPresenter).hasUnsubmittedData();
        if(hasValue){
            centerLeftImage.setVisibility(View.VISIBLE);
            centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        }else{
            centerLeftImage.setVisibility(View.GONE);
        }
    }

    /**
     * 读取前页参数
     */
    private void readIntentExtras(){
        // Each value is copied only when its key is present, so a missing extra keeps the field
        // default (canEdit false, title empty). getIntExtra returns the given fallback, 1 for
        // deviceSpecies or -1 for the group index, only when the key exists with a non-int value.
        if(getIntent()==null){
            return;
        }
        //bl_page_title
        if(getIntent().hasExtra("bl_page_title")){
            this.pageTitle=LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        //bl_page_can_edit
        if(getIntent().hasExtra("bl_page_can_edit")){
            this.canEdit=getIntent().getBooleanExtra("bl_page_can_edit",false);
        }
        //showInfoConfirm
        if(getIntent().hasExtra("showInfoConfirm")){
            this.pagePojo.setShowInfoConfirm(getIntent().getBooleanExtra("showInfoConfirm",false));
        }
        //hasInfoConfirm
        if(getIntent().hasExtra("hasInfoConfirm")){
            this.pagePojo.setHasInfoConfirm(getIntent().getBooleanExtra("hasInfoConfirm",false));
        }
        //分组id
        if(getIntent().hasExtra("groupId")){
            this.pagePojo.setGroupId(LbStrUtil.toValidStr(getIntent().getStringExtra("groupId")));
        }
        //dy参数标识
        if(getIntent().hasExtra("show_tag")){
            this.pagePojo.setDyShowTag(LbStrUtil.toValidStr(getIntent().getStringExtra("show_tag")));
        }
        //巡检id
        if(getIntent().hasExtra("checkPlanId")){
            this.pagePojo.setCheckPlanId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkPlanId")));
        }
        //巡检日志id
        if(getIntent().hasExtra("checkLogId")){
            this.pagePojo.setCheckLogId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkLogId")));
        }
        //模板id
        if(getIntent().hasExtra("templateId")){
            this.pagePojo.setTemplateId(LbStrUtil.toValidStr(getIntent().getStringExtra("templateId")));
        }
        //设备id
        if(getIntent().hasExtra("deviceId")){
            this.pagePojo.setDeviceId(LbStrUtil.toValidStr(getIntent().getStringExtra("deviceId")));
        }
        //设备种类
        if(getIntent().hasExtra("deviceSpecies")){
            this.pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies",1));
        }
        //参数组存储位置
        if(getIntent().hasExtra("dynamicParamGroupPlace")){
            this.pagePojo.setDynamicParamGroupPlace(LbStrUtil.toValidStr(getIntent().getStringExtra("dynamicParamGroupPlace")));
        }
        //参数组索引
        if(getIntent().hasExtra("dynamicParamGroupIndex")){
            this.pagePojo.setDynamicParamGroupIndex(getIntent().getIntExtra("dynamicParamGroupIndex",-1));
        }
    }

    private void initRecyclerView(){
        // The list is cleared before the adapter wraps it so the grid starts empty. Items arrive
        // later in this same list object, which the adapter and the span lookup share.
        this.pagePojo.getPageItemList().clear();
        pageItemAdapter=new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        //特殊数据回调
        pageItemAdapter.setSpecialCallBack(
                phId->loadSpecialItem(phId),
                pojo->saveSpecialItem(pojo));
        //数值项改动回调
        pageItemAdapter.setOnValueChangeCallBack((position,updateValue)->saveValueItem(position,updateValue));
        //文件操作回调
        pageItemAdapter.setOnFileEditCallBack((position, piPojo, laFilePojo) -> onFileEdit(position, piPojo, laFilePojo));
        recyclerView.setAdapter(pageItemAdapter);
        // A six-column grid: each item takes its pageRatio in columns, so ratio 2 puts three items
        // on a row and ratio 3 puts two.
        gridLayoutManager=new GridLayoutManager(getBindActivity(),6);
        //自定义跨度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null list or item, a ratio of 0 or below, or a ratio of 6 or more falls back
                // to the full row. For example, ratio 0 or 8 gives 6 columns and ratio 4 gives 4.
                if(DynamicParamDetailActivity.this.pagePojo.getPageItemList()==null
                        ||DynamicParamDetailActivity.this.pagePojo.getPageItemList().get(position)==null
                        ||DynamicParamDetailActivity.this.pagePojo.getPageItemList().get(position).getPageRatio()<=0
                        ||DynamicParamDetailActivity.this.pagePojo.getPageItemList().get(position).getPageRatio()>=gridLayoutManager.getSpanCount()){
                    return gridLayoutManager.getSpanCount();
                }
                return DynamicParamDetailActivity.this.pagePojo.getPageItemList().get(position).getPageRatio();
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initTitleBar(){
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerLeftImage.setVisibility(View.GONE);
        centerLeftImage.setOnClickListener(this);
        centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        // Shown hidden here; refreshUpdateButton makes it visible once unsubmitted data exists.
        centerTitleView.setText(LbStrUtil.isNotBlank(this.pageTitle)?this.pageTitle:LbStrUtil.getResStr(R.string.bl_detail));

        // The right button appears in edit mode or when info confirmation is requested. With
        // confirmation, the label is "回退" (roll back) if confirmation already exists, otherwise
        // "确认" (confirm); without it, the label is the submit string.
        boolean showTitleRight=this.canEdit||this.pagePojo.isShowInfoConfirm();
        String titleRightTitle=this.pagePojo.isShowInfoConfirm()
                ?(this.pagePojo.hasInfoConfirm()?"回退" : "确认")
                :(LbStrUtil.getResStr(R.string.bl_submit));
        rightTitleLayout.setVisibility(showTitleRight?View.VISIBLE:View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitleView.setText(titleRightTitle);
    }

    /**
     * 加载特殊数据项
     */
    private AL_SpecialItemPojo loadSpecialItem(String phId){
        // Results are cached in the special map by phId, so each placeholder is built from the
        // check log at most once while it succeeds. A null result is not cached and is rebuilt on
        // the next request.
        if(LbStrUtil.isBlank(phId)){
            return null;
        }
        AL_SpecialItemPojo data=null;
        //映射表加载
        if(this.pagePojo.getSpecialMap().containsKey(phId)
                &&this.pagePojo.getSpecialMap().get(phId)!=null){
            data= this.pagePojo.getSpecialMap().get(phId);
            return data;
        }

        data= AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(phId,this.pagePojo.getCheckLogId());
        if(data!=null){
            this.pagePojo.getSpecialMap().put(phId, data);
        }
        return data;
    }

    /**
     * 保存特殊数据项
     */
    private void saveSpecialItem(AL_SpecialItemPojo pojo){
        // Only a dynamic-parameter binding is persisted. Any other non-null binding type still
        // refreshes the update icon and broadcasts the not-submitted event.
        if(pojo==null){
            return;
        }
        if(pojo.getBindPojo()==null){
            return;
        }
        if(pojo.getBindPojo() instanceof AL_DynamicParamValuePojo){
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) pojo.getBindPojo(),false);
        }
        //刷新更新按钮
        refreshUpdateButton();
        //发送eventbus消息
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
    }

    /**
     * 保存数值项
     */
    private void saveValueItem(int position,Object updateValue){
        // Dispatches on the runtime type of the changed value to the matching save utility. A
        // value of any other type is not saved, but the icon refresh and event still run.
        if(updateValue==null){
            return;
        }
        if(updateValue instanceof AL_DynamicParamValuePojo){
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) updateValue,false);
        }else if(updateValue instanceof AL_DeviceBasePojo){
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) updateValue,false);
        } else if (updateValue instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) updateValue,false);
        }
        //刷新更新按钮
        refreshUpdateButton();
        //发送eventbus消息
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
    }

    /**
     * 文件操作
     */
    private void onFileEdit(int position, AL_PIFilePojo piPojo, LaFilePojo fileItem){
        // Rejects a position outside the current item list, e.g. 5 when the list has 5 items.
        if(position<0||position>pagePojo.getPageItemList().size()-1){
            return;
        }
        if(piPojo==null||piPojo.getBindPojo()==null){
            return;
        }
        if(fileItem==null){
            return;
        }
        //增加文件
        if(fileItem.getFileEditTag()== LaFilePojo.FILE_TAG_ADD){
            // A maxLimit of -1 means no limit. Otherwise the toast blocks adding only when the
            // current list size is already above the limit: with a limit of 3, size 4 blocks and
            // size 3 still opens the menu.
            if(piPojo.getMaxLimit()!=-1&&piPojo.getMaxLimit()<piPojo.getDataList().size()){
                AL_DialogUtil.showToast(String.format("最多允许上传%s个附件",piPojo.getMaxLimit()));
                return;
            }
            BottomMenu.build(getBindActivity())
                    .setMenuTextList(Arrays.asList("拍照","请相册选择"))
                    .setOnMenuItemClickListener((text1, index1) -> showPhotoChooser(position,piPojo,text1,index1))
                    .show();
        }else{
            // Any tag other than add opens the existing file for viewing.
            CommFileUtil.goToViewFile(getBindActivity(),fileItem);
        }

    }
    /* 待处理项 */
    private int pendingItemIndex=-1;
    private AL_PIFilePojo pendingFilePojo=null;
    private void showPhotoChooser(int position,AL_PIFilePojo piPojo,String text, int index1) {
        this.pendingItemIndex=position;
        this.pendingFilePojo=piPojo;
        // Only the exact "拍照" (take photo) label opens the camera; any other menu entry opens the
        // album. Request codes 40100 and 40000 are matched again in onFileResult.
        if(text.equals("拍照")){
            openCamera(40100
                    , new LaPhotoCameraConfig(false,TempUtil.isPhotoAddWatermark(pagePojo.getTemplateId())));
        }else{
            choosePicture(40000
                    , new LaPhotoAlbumConfig(new LaMatisseConfig(this.pendingFilePojo.getMaxLimit()==-1
                            ?-1
                            :this.pendingFilePojo.getMaxLimit()-AL_FileUtil.countFiles(this.pendingFilePojo.getDataList()))));
        }
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving always returns the group result with
        // refreshAll false.
        setRefreshEnabled(false);
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bl_iha_left_img_layout){
            setRefreshEnabled(false);
        }else if(v.getId()==R.id.bl_iha_center_left_img){//保存
            // The update icon saves only in edit mode. limitJudge returns a non-blank description
            // when items are out of range; that text is added to the prompt, but both dialogs lead
            // to the same submit.
            if(!canEdit){
                return;
            }
            String anomalyStr= LaPIUtil.limitJudge(pagePojo.getPageItemList());
            //存在异常
            if(LbStrUtil.isNotBlank(anomalyStr)){
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),String.format("检测到异常数据,请确认是否继续提交?\n%s",anomalyStr),
                        obj->this.confirmAnomalyExit(obj));
            }else{
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),"是否需要将数据保存到服务器并关闭当前页面?",
                        obj->this.confirmSaveAndClose(obj));
            }
        }else if(v.getId()==R.id.bl_iha_right_title_layout){//提交
            //信息确认
            if(this.pagePojo.isShowInfoConfirm()&&this.pagePojo.hasInfoConfirm()){
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),"请确认是否继续(设备信息回退)?",
                        obj->this.confirmInfoBack(obj));
            }else if(this.pagePojo.isShowInfoConfirm()&&!this.pagePojo.hasInfoConfirm()){
                String anomalyStr= LaPIUtil.limitJudge(pagePojo.getPageItemList());
                //存在异常
                if(LbStrUtil.isNotBlank(anomalyStr)){
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),String.format("检测到异常数据,请确认是否继续(设备信息确认)?\n%s",anomalyStr),
                            obj->this.confirmInfoWithAnomaly(obj));
                }else{
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),"请确认是否继续(设备信息确认)?",
                            obj->this.confirmInfo(obj));
                }
            }else if(canEdit){
                String anomalyStr= LaPIUtil.limitJudge(pagePojo.getPageItemList());
                //存在异常
                if(LbStrUtil.isNotBlank(anomalyStr)){
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),String.format("检测到异常数据,请确认是否继续提交?\n%s",anomalyStr),
                            obj->this.submitWithAnomalyCheck(obj));
                }else{
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),"是否需要将数据保存到服务器并关闭当前页面?",
                            obj->this.saveAndCloseConfirm(obj));
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view, which fills pagePojo and
        // the presenter.
        DynamicParamDetailComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> fileList) {
        // Cancelled or failed picks are ignored; album and camera results share one path.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode) {
                case 40000://相册选择
                case 40100: {//拍照
                    List<String> validFiles=new ArrayList<>();
                    //读取待上传文件
                    if(fileList!=null&&fileList.size()>0){
                        for(String path:fileList){
                            if(LbStrUtil.isBlank(path)){
                                continue;
                            }
                            File file=new File(path);
                            if(!(new File(path)).exists()){
                                continue;
                            }
                            validFiles.add(path);
                        }
                    }
                    //上传文件
                    if(validFiles.size()>0){
                        // Uploads under the pending item's business type and the current check log
                        // id.
                        mPresenter.uploadFiles(""+this.pendingFilePojo.getBusType(),this.pagePojo.getCheckLogId(),validFiles);
                    }
                }
                break;
            }
        }
    }


    @Override
    public void setDeviceNames(List<String> deviceNames) {
        // Accepts links only while the pending target is still valid: index within the list, item
        // and binding present, and a positive business type.
        if(this.pendingItemIndex<0){
            return;
        }
        if(this.pendingItemIndex>pagePojo.getPageItemList().size()-1){
            return;
        }
        if(this.pendingFilePojo==null||this.pendingFilePojo.getBindPojo()==null){
            return;
        }
        if(this.pendingFilePojo.getBusType()<=0){
            return;
        }
        if(deviceNames!=null&&deviceNames.size()>0){
            List<LaFilePojo> dataList=new ArrayList<>();
            for(String netUrl:deviceNames){
                // Each returned string becomes a network file entry, editable or view-only
                // according to the pending item's edit flag.
                dataList.add(new LaFilePojo(this.pendingFilePojo.isEdit()?LaFilePojo.FILE_TAG_EDIT:LaFilePojo.FILE_TAG_VIEW)
                        .setFileLinkUrl(netUrl)
                        .resetNetInfo());
            }
            // The adapter attaches the new entries to the item at the pending position.
            pageItemAdapter.addPiFilePojoFile(pendingItemIndex,pendingFilePojo,dataList);
        }
    }
    @Override
    public void setRefreshEnabled(boolean enabled) {
        // The group place and index tell the caller which group to reload; refreshAll asks for a
        // full refresh. The result is always RESULT_OK, even when the user only backs out.
        Intent intent=new Intent();
        intent.putExtra("dynamicParamGroupPlace",this.pagePojo.getDynamicParamGroupPlace());
        intent.putExtra("dynamicParamGroupIndex",this.pagePojo.getDynamicParamGroupIndex());
        intent.putExtra("refreshAll",enabled);
        setResult(Activity.RESULT_OK, intent);
        killMyself();
    }



    @Override
    public void showEmptyState() {
        // Merges the loaded global bindings into the adapter, rebuilds its interlock refresh map
        // and redraws everything, then re-checks the update icon for already-saved local data.
        pageItemAdapter.addMapToGbMap(pagePojo.getGlobalBindPojoMap(),true)
                .initInterLockRefreshMap()
                .notifyDataSetChanged();
        this.refreshUpdateButton();
    }


    /**
     * Dialog callbacks ignore their argument. Confirming with or without anomalies calls the same
     * presenter method.
     */
    private void confirmInfo(Object obj) {
        mPresenter.confirmDevice();
    }
    private void confirmInfoWithAnomaly(Object obj) {
        mPresenter.confirmDevice();
    }
    private void confirmInfoBack(Object obj) {
        mPresenter.confirmDeviceBack();
    }
    /**
     * All four save or submit paths make the same call with the current edit flag; the dialogs
     * differ only in the prompt text.
     */
    private void confirmSaveAndClose(Object obj) {
        mPresenter.submitDynamicData(this.canEdit,false);
    }
    private void confirmAnomalyExit(Object obj) {
        mPresenter.submitDynamicData(this.canEdit,false);
    }
    private void saveAndCloseConfirm(Object obj) {
        mPresenter.submitDynamicData(this.canEdit,false);
    }
    private void submitWithAnomalyCheck(Object obj) {
        mPresenter.submitDynamicData(this.canEdit,false);
    }


}
