/*
 * An Android screen that records one sign-in or sign-out for a check plan. The mode comes from the
 * intent's "bl_page_tag" extra. The user fills in up to three inputs: an elevator number (sign-in
 * only, and only when the intent says the plan has no lift code), a location fetched after a
 * location-permission request, and camera photos. All of these are held in the injected pagePojo,
 * and the photo list is shared with a 4-column grid adapter. Submit checks the required inputs in
 * order, builds a parameter map stamped with the current time and the stored location, and passes
 * it to the presenter's submitSignIn or submitSignOut. initData reads the intent first, then
 * builds the adapter, and only then calls refreshView, because the view refresh depends on both.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.EmptyView;
import com.project.bmp_z_comm.di.component.PunchYcComponentImpl;
import com.project.bmp_z_comm.mvp.presenter.PunchYcPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PunchYcActivity extends LaBaseFileActivity<PunchYcPresenter> implements EmptyView {

    private LinearLayout titleBar;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private LinearLayout punchEditArea;


    private LinearLayout elevatorNoArea;
    private TextView elevatorNoTitle;
    private LinearLayout elevatorNoLayout;
    private EditText elevatorNoEdit;
    private TextView elevatorNoUnit;

    private TextView punchAddressTitle;
    private LinearLayout punchAddressArea;
    private LinearLayout punchAddressLayout;
    private TextView punchAddress;

    private LinearLayout attachmentArea;
    private TextView attachmentTitle;
    private RecyclerView attachmentRecyclerView;

    private LinearLayout operateLayout;
    private TextView submitButton;

    /**
     * Injected page state: check plan id, lift-code flag, edit flag, annex list and max size,
     * annex bus type and the last fetched location.
     */
    @Inject
    PunchYcPagePojo pagePojo;

    private LaFileEditAdapter fileAdapter;
    /**
     * Stays 0 (sign-in) when the intent has no "bl_page_tag" extra.
     */
    private int pageTag = 0; //0:签到 1:签退

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_punch_yc;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which fills pagePojo
        // before initData reads it.
        PunchYcComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the custom title bar below the status bar and uses light status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // Must run before the title and refreshView, since both branch on pageTag and the
        // lift-code flag set here.
        initIntentExtras();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(com.project.bmp_z_comm.R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(pageTag == 0 ? "检验签到" : "检验签退");

        // The adapter must exist before refreshView, because refreshAttachments reads fileAdapter.
        initAttachmentList();
        bindListeners();
        refreshView();
    }

    @Override
    protected void initView() {
        titleBar = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        punchEditArea = (LinearLayout) findViewById(R.id.bmp_comm_apy_punch_edit_area);
        elevatorNoArea = (LinearLayout) findViewById(R.id.bmp_comm_apy_elevator_no_area);
        elevatorNoTitle = (TextView) findViewById(R.id.bmp_comm_apy_elevator_no_title);
        elevatorNoLayout = (LinearLayout) findViewById(R.id.bmp_comm_apy_elevator_no_layout);
        elevatorNoEdit = (EditText) findViewById(R.id.bmp_comm_apy_elevator_no);
        elevatorNoUnit = (TextView) findViewById(R.id.bmp_comm_apy_elevator_no_unit);
        punchAddressTitle = (TextView) findViewById(R.id.bmp_comm_apy_punch_address_title);
        punchAddressArea = (LinearLayout) findViewById(R.id.bmp_comm_apy_punch_address_area);
        punchAddressLayout = (LinearLayout) findViewById(R.id.bmp_comm_apy_punch_address_layout);
        punchAddress = (TextView) findViewById(R.id.bmp_comm_apy_punch_address);
        attachmentArea = (LinearLayout) findViewById(R.id.bmp_comm_apy_attachment_area);
        attachmentTitle = (TextView) findViewById(R.id.bmp_comm_apy_attachment_title);
        attachmentRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_apy_attachment_recyclerview);
        operateLayout = (LinearLayout) findViewById(R.id.bmp_comm_apy_operate_layout);
        submitButton = (TextView) findViewById(R.id.bmp_comm_apy_operate_submit);
    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> picBeans) {
        // Only handles results for request code 40100, the code onAttachmentClick passes to
        // openCamera; any other request or a cancelled capture is ignored.
        if (resultCode == RESULT_OK && requestCode == 40100) {
            if (picBeans != null && !picBeans.isEmpty()) {
                for (String picPath : picBeans) {
                    // Paths that LbFileUtil rejects are skipped, so a partly bad batch still adds
                    // its valid photos.
                    if (!LbFileUtil.isValidFile(picPath)) continue;
                    // Each photo gets the edit or view tag from pagePojo's edit flag, the check
                    // plan id and the annex bus type, so these values must be set before the
                    // camera returns.
                    pagePojo.getAnnexListData().add(new LaFilePojo(pagePojo.isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW)
                            .setFileBusId(pagePojo.getCheckPlanId())
                            .setFileBusType(pagePojo.getAnnexBusType())
                            .resetLocalInfo(picPath, true));
                }
                refreshAttachments();
            }
        }
    }

    //region----------------------init methods----------------------

    private void initIntentExtras() {
        // Without an intent the defaults stay and the annex bus type below is not set.
        if (getIntent() == null) return;
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.setCheckPlanId(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent().hasExtra("hasLiftCode")) {
            pagePojo.setHasLiftCode(getIntent().getBooleanExtra("hasLiftCode", false));
        }

        if (getIntent().hasExtra("bl_page_tag")) {
            // Every later check compares pageTag with 0, so any non-zero value behaves as
            // sign-out.
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
        // The annex bus type is picked by mode and stamped on each new photo in onFileResult.
        pagePojo.setAnnexBusType(pageTag == 0 ? "24" : "35");
    }

    private void bindListeners() {
        // Re-runs the elevator-number layout update through BL_AppUtil's text-change hook, so it
        // tracks whether the field is blank.
        BL_AppUtil.setTextChangedOnFocusListener(elevatorNoEdit, editable -> {
            updateElevatorNoVisibility(editable);
        });
        punchAddressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initAttachmentList() {
        // The adapter wraps the same list object pagePojo holds, so adding or removing items there
        // and then calling notifyDataSetChanged updates the grid.
        fileAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListData())
                .setShowTitle(false)
                .setMaxSize(pagePojo.getAnnexListMaxSize())
                .setOnClickListener((view, viewTag, pojo) -> {
                    onAttachmentClick(view, viewTag, pojo);
                });
        // Four photos per row; nested scrolling is off so the grid scrolls with the page rather
        // than on its own.
        attachmentRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 4));
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        attachmentRecyclerView.setAdapter(fileAdapter);
    }
    //endregion

    //region----------------------public methods----------------------
    public void refreshAttachments() {
        boolean isEdit = pagePojo.isEdit();
        attachmentArea.setVisibility(View.VISIBLE);
        attachmentTitle.setText((pageTag == 0 ? "签到" : "签退") + "照片");

        // The return value is ignored, so any change changeFileList makes for the edit flag and
        // max size lands in the shared list before the redraw.
        AL_FileUtil.changeFileList(isEdit, fileAdapter.getMaxSize(), pagePojo.getAnnexListData());
        fileAdapter.setEdit(isEdit);
        fileAdapter.notifyDataSetChanged();
    }

    public void showLocationInfo() {
        boolean isEdit = pagePojo.isEdit();
        punchAddressArea.setVisibility(View.VISIBLE);
        // The address row is clickable only in edit mode, so a location can only be requested
        // while editing.
        punchAddressLayout.setEnabled(isEdit);

        punchAddressTitle.setText((pageTag == 0 ? "签到" : "签退") + "地点");
        punchAddress.setHint(isEdit ? "点击获取定位信息" : "位置信息");
        punchAddress.setHintTextColor(BL_ColorUtil.getResColor(isEdit ? R.color.bl_tc_blue : R.color.bl_tc_black));
        // With no location yet the text is empty and the hint shows instead.
        punchAddress.setText(pagePojo.getLocationPojo() != null ? LbStrUtil.toValidStr(pagePojo.getLocationPojo().getAddressStr()) : "");
    }

    public void refreshView() {
        boolean isEdit = pagePojo.isEdit();
        punchEditArea.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The elevator number is asked for only when signing in for a plan the intent marked as
        // having no lift code; the same condition gates the submit check and the "code" parameter.
        elevatorNoArea.setVisibility(pageTag == 0 && !pagePojo.isHasLiftCode() ? View.VISIBLE : View.GONE);
        updateElevatorNoVisibility(elevatorNoEdit.getText());
        showLocationInfo();
        refreshAttachments();

        operateLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText((pageTag == 0 ? "签到" : "签退") + "提交");
    }
    //endregion

    //region----------------------overwrite ui click events----------------------

    @Override
    public void onClick(View view) {
        // Back: closes the screen and plays the return animation.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_comm_apy_punch_address_layout) {
            // Asks for the location permission with request code 7001, and requestLocation runs
            // from the callback.
            askPm(LbPmUtil.PM_LOCATION, 7001, new LbPmTips("获取定位信息", "定位"), tag -> {
                requestLocation(tag);
            });
        } else if (view.getId() == R.id.bmp_comm_apy_operate_submit) {
            // Checks run in order: elevator number (only when its area is shown), then location,
            // then photos. The first failure shows a message and aborts the submit.
            if (pageTag == 0 && !pagePojo.isHasLiftCode() && LbStrUtil.isBlank(elevatorNoEdit.getText().toString())) {
                showMessage("请先录入电梯编号!");
                return;
            }
            if (!pagePojo.getLocationPojo().isValid()) {
                showMessage("请先获取定位信息!");
                return;
            }
            // Only entries that CommUploadUtil keeps as valid upload files count, so a list
            // holding only non-uploadable items fails this check.
            if (CommUploadUtil.initValidUploadFileList(pagePojo.getAnnexListData()).isEmpty()) {
                showMessage(String.format("请先录入%s照片!", pageTag == 0 ? "签到" : "签退"));
                return;
            }

            if (pageTag == 0) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("checkPlanId", LbStrUtil.toValidStr(pagePojo.getCheckPlanId()));//单据id
                // Sends an empty code when the plan already has a lift code.
                paramsMap.put("code", pageTag == 0 && !pagePojo.isHasLiftCode() ? elevatorNoEdit.getText().toString() : "");//电梯编号
                // The time is taken at the moment of the click, formatted as yyyy-MM-dd HH:mm:ss.
                // Coordinates are turned into strings by concatenation, so a latitude of 31.25 is
                // sent as "31.25".
                paramsMap.put("sign_time", LbDateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));//签到时间
                paramsMap.put("sign_la", pagePojo.getLocationPojo().getLatitude() + "");//定位（纬度）
                paramsMap.put("sign_ln", pagePojo.getLocationPojo().getLongitude() + "");//定位（经度）
                paramsMap.put("sign_location", LbStrUtil.toValidStr(pagePojo.getLocationPojo().getAddressStr()));//定位地点

                // With no presenter the submit is silently dropped.
                if (mPresenter != null) mPresenter.submitSignIn(paramsMap);
            } else {
                // Sign-out sends the same location data under end_* keys and no elevator code.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("checkPlanId", LbStrUtil.toValidStr(pagePojo.getCheckPlanId()));//单据id
                paramsMap.put("end_time", LbDateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));//签退时间
                paramsMap.put("end_la", pagePojo.getLocationPojo().getLatitude() + "");//定位（纬度）
                paramsMap.put("end_ln", pagePojo.getLocationPojo().getLongitude() + "");//定位（经度）
                paramsMap.put("end_location", LbStrUtil.toValidStr(pagePojo.getLocationPojo().getAddressStr()));//定位地点

                if (mPresenter != null) mPresenter.submitSignOut(paramsMap);
            }
        }
    }

    //endregion

    //region----------------------private methods----------------------
    private void updateElevatorNoVisibility(Editable editable) {
        // Lets BL_AppUtil lay out the title, field and unit from the edit flag and whether the
        // text is non-blank.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isEdit(), LbStrUtil.isNotBlank(editable.toString()),
                elevatorNoTitle, elevatorNoLayout, elevatorNoEdit, elevatorNoUnit);
    }

    //附件点击：删除、拍照添加或查看
    private void onAttachmentClick(View view, int viewTag, LaFilePojo pojo) {
        // Clicks without an item are ignored.
        if (pojo == null) return;
        if (view.getId() == R.id.al_ife_file_delete) {//删除
            // Removes by object from the shared list, then refreshes so the list is re-shaped and
            // the grid redrawn.
            pagePojo.getAnnexListData().remove(pojo);

            refreshAttachments();
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // The add tile opens the camera; any other tile opens the file viewer.
            if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // -1 means no limit. Otherwise, with max 3 and an item count of 4 the toast shows,
                // while an item count of 3 still opens the camera.
                if (fileAdapter.getMaxSize() != -1 && fileAdapter.getMaxSize() < fileAdapter.getItemCount()) {
                    showToast(String.format("最多允许上传%s个附件", fileAdapter.getMaxSize()));
                    return;
                }

                openCamera(40100);
            } else {
                CommFileUtil.goToViewFile(getBindActivity(), pojo);
            }
        }
    }

    private void onLocationSuccess(AL_LocationPojo addressPojo) {
        // Loading is hidden on both outcomes; a null result keeps any earlier location.
        hideLoading();
        if (addressPojo == null) {
            showMessage("获取定位信息为空");
            return;
        }

        // Stores the location that submit validation and the parameter map read, then redraws the
        // address row.
        pagePojo.setLocationPojo(addressPojo);
        showLocationInfo();
    }

    private void onLocationError(Throwable error) {
        hideLoading();
        // Shows the error's own message when it has a non-blank one, otherwise a generic failure
        // text.
        showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage()) ? error.getMessage() : "获取定位信息失败");
    }

    private void requestLocation(int pmResultTag) {
        // The loading indicator stays up until onLocationSuccess or onLocationError hides it.
        showLoading();
        LaLocationUtilBd.getLocationCb(pojo -> {
            onLocationSuccess(pojo);
        }, error -> {
            onLocationError(error);
        });
    }
    //endregion
}
