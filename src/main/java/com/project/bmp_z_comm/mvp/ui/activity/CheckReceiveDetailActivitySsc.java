/*
 * Shows a check application's summary and its list of linked devices, and lets the user record
 * which device is received for each row. The application bean arrives in the launching Intent and
 * is kept in the injected page pojo, whose device list also backs the RecyclerView adapter. After
 * setup the presenter is asked to load the devices; each SelectionView callback then redraws the
 * summary and rebinds the list. A row can open a paged detail dialog, or a menu that leads either
 * to a form dialog for a new device or to a paged search dialog for an existing one. Both paths
 * end in presenter submit calls, and the form path first asks for confirmation when the device is
 * reported as a duplicate.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import static com.project.zz_baselibrary.common.util.LbStrUtil.getResStr;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isBlank;
import static com.project.zz_baselibrary.common.util.LbStrUtil.isNotBlank;
import static com.project.zz_baselibrary.common.util.LbStrUtil.toValidStr;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.SelectionView;
import com.project.bmp_z_comm.adapter.DeviceReceiveAdapterSsc;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.bmp_z_comm.di.component.DaggerCheckReceiveDetailComponent;
import com.project.bmp_z_comm.mvp.presenter.CheckReceiveDetailPresenterSsc;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;
import com.project.bmp_z_comm.widget.DeviceInfoDialogSsc;
import com.project.bmp_z_comm.widget.DeviceSearchDialog;
import com.project.bmp_z_comm.widget.DeviceSureInfoDialogSsc;
import com.project.bmp_z_comm.widget.pojo.DeviceSearchSurePojo;
import com.project.bmp_z_comm.widget.pojo.DeviceSureInfoSsc;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.extend.LbDialogLoad;
import com.project.zz_baselibrary.common.util.BL_AppUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CheckReceiveDetailActivitySsc extends BL_Activity<CheckReceiveDetailPresenterSsc> implements SelectionView {
    @Inject
    CheckReceiveDetailPagePojoSsc pagePojo;

    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private LinearLayout applyInfoArea;

    private LinearLayout applyOneLayout;
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;

    private LinearLayout applyTwoLayout;
    private LinearLayout contactPersonLayout;
    private TextView contactPersonText;
    private LinearLayout contactPhoneLayout;
    private TextView contactPhoneText;

    private LinearLayout applyThreeLayout;
    private LinearLayout checkNatureLayout;
    private TextView checkNatureText;
    private LinearLayout checkNumLayout;
    private TextView checkNumText;

    private LinearLayout applyFourLayout;
    private LinearLayout planTimeLayout;
    private TextView planTimeText;

    private RecyclerView deviceRecyclerView;
    private DeviceReceiveAdapterSsc deviceAdapter;
    private DeviceSureInfoDialogSsc sureInfoDialog;
    private DeviceSearchDialog searchDialog;
    private DeviceInfoDialogSsc detailDialog;

    /**
     * Stays empty unless the Intent supplies a title, in which case initData uses the default
     * string resource.
     */
    private String pageTitle = "";
    /**
     * Defaults to view-only, so the adapter is not in edit mode unless the Intent passes an add or
     * edit tag.
     */
    private String pageTag = "bl_page_view";


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_check_receive_detail_ssc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the header layout as the title bar for immersive mode, with light status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // parseIntent must run first, because initDeviceList reads pageTag through isEditMode and
        // the title below reads pageTitle.
        parseIntent();
        initDeviceList();
        bindClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(isNotBlank(pageTitle) ? pageTitle : getResStr(R.string.bmp_comm_check_receive));

        // Only starts loading here; the summary and rows are drawn later, in onSelectionChanged.
        mPresenter.loadApplyDevices();
    }

    private void parseIntent() {
        if (getIntent() == null) {
            return;
        }
        // Only an AL_ApplyFormListBean is accepted; an extra of any other type is ignored, and the
        // pojo keeps whatever apply info it already had.
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_ApplyFormListBean) {
            pagePojo.setApplyInfoPojo((AL_ApplyFormListBean) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    /**
     * 绑定申请单信息区域点击监听
     */
    private void bindClickListeners() {
        applyInfoArea.setOnClickListener(this);
    }

    private void initDeviceList() {
        // Empties the shared list before the adapter is built over it, so the first screen shows
        // no rows until the presenter fills the list.
        pagePojo.getDeviceList().clear();
        // The edit flag is fixed here from pageTag; refreshDeviceAdapter reapplies it on each
        // later refresh.
        deviceAdapter = new DeviceReceiveAdapterSsc(getBindActivity(), pagePojo.getDeviceList()).setEdit(isEditMode());
        deviceAdapter.setOnItemViewClickListener((view, position, pojo) -> onDeviceItemClick(view, position, pojo));
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 关闭弹窗并提交设备领用信息
     */
    private void onDeviceSubmitted(LbDialog dialog, Map<String, String> params, Object result) {
        // The form dialog closes only after the duplicate check passes. The server result is not
        // used, and the same params are sent again through submitAndFinish.
        dialog.close();
        if (mPresenter != null) {
            mPresenter.submitAndFinish(params);
        }
    }

    /**
     * 处理设备重复提示
     */
    private void confirmDuplicateSubmit(LbDialog dialog, Map<String, String> params, Boolean isDuplicate) {
        // Both branches lead to the same callback. A null or false flag submits at once with a
        // null result, and true submits only if the user confirms the prompt.
        BL_Consumer<Object> callback = (result) -> onDeviceSubmitted(dialog, params, result);
        if (isDuplicate == null || !isDuplicate) {
            callback.onAccept(null);
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "该设备在系统中已存在,请确认是否继续提交?", callback);
        }
    }

    /**
     * 设备信息提交
     */
    private void submitDeviceInfo(LbDialog dialog, DeviceSureInfoSsc pojo) {
        // Checks run in order and stop at the first failure with a toast, leaving the form dialog
        // open so the user can correct it.
        if (pojo == null) {
            showToast("设备领用信息为空");
            return;
        }
        if (isBlank(pojo.getCheckDocId()) || isBlank(pojo.getCheckSpotId())) {
            showToast("关键信息为空(申请单ID或设备维护信息ID)");
            return;
        }
        if (isBlank(pojo.getPropertyCompanyName())) {
            showToast("请先录入使用单位");
            return;
        }
        if (isBlank(pojo.getVillageName())) {
            showToast("请先录入小区名称");
            return;
        }
        if (isBlank(pojo.getDeviceCode())) {
            showToast("请先录入设备代码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("checkDocId", toValidStr(pojo.getCheckDocId()));
        params.put("checkSpotId", toValidStr(pojo.getCheckSpotId()));

        params.put("propertyCompanyName", toValidStr(pojo.getPropertyCompanyName()));
        params.put("villageName", toValidStr(pojo.getVillageName()));
        params.put("deviceCode", toValidStr(pojo.getDeviceCode()));
        // The boolean flag is sent as "1" or "0". Product number and registration number are
        // optional and pass through toValidStr without being checked.
        params.put("deviceCodeCustom", pojo.getDeviceCodeCustom() ? "1" : "0");
        params.put("productNo", toValidStr(pojo.getProductNo()));
        params.put("useRegisterNo", toValidStr(pojo.getUseRegisterNo()));
        if (mPresenter != null) {
            // The presenter is handed a callback that receives the duplicate flag, and the dialog
            // and params are captured so the confirm step can close and resubmit.
            mPresenter.submitReceive(params, (isDuplicate) -> confirmDuplicateSubmit(dialog, params, isDuplicate));
        }
    }

    /**
     * 设备领用检索设备列表错误处理
     */
    private void onDeviceListError(LbDialogLoad dialog, Throwable error) {
        // A non-blank exception message replaces the fixed fallback text.
        String msg = "获取设备信息失败";
        if (error != null && isNotBlank(error.getMessage())) {
            msg = error.getMessage();
        }
        showToast(msg);

        // With no dialog there is no list to reset, so only the toast is shown.
        if (dialog == null) {
            return;
        }
        dialog.refreshListShow(false, false);
    }

    /**
     * 设备领用检索设备列表
     */
    private void loadDeviceList(int currentPage, boolean isRefresh, Map<String, String> params, LbDialogLoad dialog) {
        // Its signature matches the search dialog's load-more callback. The dialog supplies the
        // query params, and an empty map stops the request before it reaches the presenter.
        if (params == null || params.isEmpty()) {
            showToast("获取设备信息失败,查询参数为空");
            return;
        }
        if (mPresenter != null) {
            mPresenter.loadDevicePojoList(params,
                    (list) -> {
                        // A null dialog drops the page quietly; otherwise the records, the refresh
                        // flag and the hasMore result are passed on, and the dialog is shown
                        // again.
                        if (dialog == null) return;
                        dialog.changeDataShow(list.getRecords(), isRefresh, list.hasMore()).show();
                    },
                    (error) -> onDeviceListError(dialog, error));
        }
    }

    /**
     * 提交设备检索结果
     */
    private void submitSearchResult(LbDialog dialog, DeviceSearchSurePojo searchSure) {
        // The search dialog stays open on any validation failure and closes only once all three
        // ids are present.
        if (searchSure == null) {
            showToast("设备信息为空");
            return;
        }
        if (isBlank(searchSure.getCheckDocId()) || isBlank(searchSure.getCheckSpotId())) {
            showToast("关键信息为空(申请单ID或设备维护信息ID)");
            return;
        }
        if (isBlank(searchSure.getDeviceId())) {
            showToast("关键信息为空(设备ID)");
            return;
        }
        dialog.close();
        // Only the application, spot and chosen device ids are sent, unlike the new-device form,
        // which sends every entered field.
        Map<String, String> params = new HashMap<>();
        params.put("checkDocId", toValidStr(searchSure.getCheckDocId()));
        params.put("checkSpotId", toValidStr(searchSure.getCheckSpotId()));
        params.put("deviceId", toValidStr(searchSure.getDeviceId()));
        if (mPresenter != null) {
            mPresenter.submitAndFinish(params);
        }
    }

    /**
     * 加载设备明细错误处理
     */
    private void onDeviceDetailError(LbDialogLoad dialog, Throwable error) {
        // Mirrors onDeviceListError, with a fallback message for the detail list.
        String msg = "获取设备明细失败";
        if (error != null && isNotBlank(error.getMessage())) {
            msg = error.getMessage();
        }
        showToast(msg);

        if (dialog == null) {
            return;
        }
        dialog.refreshListShow(false, false);
    }

    /**
     * 加载关联设备明细信息
     */
    private void loadDeviceDetail(int currentPage, boolean isRefresh, Map<String, String> params, LbDialogLoad dialog) {
        if (params == null || params.isEmpty()) {
            showToast("获取设备明细失败,查询参数为空");
            return;
        }
        // checkSpotId must be present and non-blank. It is passed both as a separate argument and
        // inside the full params map.
        if (params.containsKey("checkSpotId") && !isBlank(params.get("checkSpotId"))) {
            if (mPresenter != null) {
                mPresenter.loadDeviceInfoList(params.get("checkSpotId"), params,
                        (list) -> {
                            if (dialog == null) return;
                            dialog.changeDataShow(list.getRecords(), isRefresh, list.hasMore()).show();
                        },
                        (error) -> onDeviceDetailError(dialog, error));
            }
        } else {
            showToast("获取设备明细失败,关键ID为空");
        }
    }

    /**
     * 处理关联设备点击事件
     */
    private void onDeviceItemClick(View view, int position, ApplyFormDeviceInfoPojoSsc pojo) {
        // Two child views of a row are handled, and clicks on any other view id are ignored.
        if (pojo == null || view == null) {
            return;
        }
        if (view.getId() == R.id.bmp_comm_idrs_receive_has_detail_layout) {
            // Only null is rejected here, not blank strings, unlike the blank checks in the submit
            // methods.
            if (pojo.getCheckDocId() == null || pojo.getCheckSpotId() == null) {
                showMessage("获取设备明细异常,关键信息为空");
                return;
            }
            // The detail dialog is reset to this row and shown before loadPageData(true) starts
            // its first page, so results arrive in a visible dialog.
            getDetailDialog().resetPageInfo(pojo).show();
            getDetailDialog().loadPageData(true);
        } else if (view.getId() == R.id.bmp_comm_idrs_operate_receive) {
            if (pojo.getCheckDocId() == null || pojo.getCheckSpotId() == null) {
                showMessage("领用异常,关键信息为空");
                return;
            }
            // The chosen label is passed on as text, so the menu labels must match the string
            // compared in onOperateMenuSelected.
            AL_DialogUtil.showStrMenu(getBindActivity(),
                    Arrays.asList("新增设备领用", "选择设备领用"),
                    (menuStr) -> onOperateMenuSelected(pojo, menuStr));
        }
    }

    /**
     * 操作项选择的回调
     */
    private void onOperateMenuSelected(ApplyFormDeviceInfoPojoSsc pojo, String menuStr) {
        // Only the exact first label opens the new-device form. Any other string, including the
        // second label, goes to the search path.
        if (toValidStr(menuStr).equals("新增设备领用")) {
            // Created lazily here rather than through a getter, and reused with each row's data
            // replaced by changePageInfo.
            if (sureInfoDialog == null) {
                initSureInfoDialog();
            }
            sureInfoDialog.changePageInfo(pojo).show();
        } else {
            // The search needs owner type and device type from the row; without them the search
            // dialog is not opened.
            if (isBlank(pojo.getOwnerType()) || isBlank(pojo.getDeviceType())) {
                showMessage("设备信息获取失败,关键信息为空");
                return;
            }
            getSearchDialog().resetPageInfo(pojo).show();
            getSearchDialog().loadPageData(true);
        }
    }

    private boolean isEditMode() {
        // Only the "bl_page_add" and "bl_page_edit" tags enable editing, so the default
        // "bl_page_view" or any other tag gives false.
        return (pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit"));
    }

    /**
     * Assumes the application bean is set, since every line below dereferences getApplyInfoPojo()
     * without a null check.
     */
    public void showApplyInfo() {
        applyInfoArea.setVisibility(View.VISIBLE);

        applyOneLayout.setVisibility(View.VISIBLE);
        ApplyUtilAdapter.changeUseUnitShow(useCompanyText, null, pagePojo.getApplyInfoPojo());

        applyTwoLayout.setVisibility(View.VISIBLE);
        contactPersonText.setText(toValidStr(pagePojo.getApplyInfoPojo().getPropertyLinkName()));
        contactPhoneText.setText(toValidStr(pagePojo.getApplyInfoPojo().getPropertyLinkTel()));

        applyThreeLayout.setVisibility(View.VISIBLE);
        // The check type code is turned into a label through the "check_type" dictionary for the
        // application's tenant.
        checkNatureText.setText(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                        pagePojo.getApplyInfoPojo().getCheckType(), pagePojo.getApplyInfoPojo().getTenantId()));
        ApplyUtilAdapter.changeCheckNumShow(checkNumText, pagePojo.getApplyInfoPojo());

        applyFourLayout.setVisibility(View.VISIBLE);
        planTimeText.setText(toValidStr(pagePojo.getApplyInfoPojo().getPreCheckStartDate()));
    }

    /**
     * Created on first use and reused afterward, so the load-more and submit callbacks are
     * attached only once.
     */
    public DeviceSearchDialog getSearchDialog() {
        if (searchDialog == null) {
            initSearchDialog();
        }
        return searchDialog;
    }

    public DeviceInfoDialogSsc getDetailDialog() {
        if (detailDialog == null) {
            initDetailDialog();
        }
        return detailDialog;
    }

    public void initSureInfoDialog() {
        // The dialog is 95% of the screen width and as tall as its content; a 1080 px wide screen
        // gives (int)(1080 × 0.95) = 1026 px.
        sureInfoDialog = new DeviceSureInfoDialogSsc(getBindActivity(),
                (int) ((double) BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sureInfoDialog.setCallBack(this::submitDeviceInfo);
    }

    public void initSearchDialog() {
        // The dialog is 98% by 95% of the screen, so a 1080 × 1920 px screen gives (int)1058.4 =
        // 1058 px wide and 1824 px high.
        searchDialog = new DeviceSearchDialog(getBindActivity(),
                (int) ((double) BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98),
                (int) ((double) BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95));
        // Paging requests go to loadDeviceList, and the selected device goes to
        // submitSearchResult.
        searchDialog.setLoadMoreCb(this::loadDeviceList);
        searchDialog.setCallBack(this::submitSearchResult);
    }

    public void initDetailDialog() {
        detailDialog = new DeviceInfoDialogSsc(getBindActivity(),
                (int) ((double) BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98),
                (int) ((double) BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95));
        // Only paging is wired here, because the detail dialog has no submit callback.
        detailDialog.setLoadMoreCb(this::loadDeviceDetail);
    }

    @Override
    public void onSelectionChanged() {
        showApplyInfo();
        refreshDeviceAdapter();
    }

    @Override
    protected void initView() {
        // Binds each view field used elsewhere in the class. Later methods use these fields
        // without null checks, so every id must exist in the layout.
        leftImg = (ImageView)findViewById(R.id.bl_iha_left_img);
        leftImgLayout = (LinearLayout)findViewById(R.id.bl_iha_left_img_layout);
        headerLayout = (LinearLayout)findViewById(R.id.bl_iha_layout);
        centerTitleLayout = (LinearLayout)findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView)findViewById(R.id.bl_iha_center_title);

        applyInfoArea = (LinearLayout)findViewById(R.id.bmp_comm_acreds_apply_info_area);

        applyOneLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_one_layout);
        useCompanyLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_use_company_layout);
        useCompanyText = (TextView)findViewById(R.id.bmp_comm_acreds_ai_use_company);

        applyTwoLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_two_layout);
        contactPersonLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_contact_person_layout);
        contactPersonText = (TextView)findViewById(R.id.bmp_comm_acreds_ai_contact_person);
        contactPhoneLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_contact_phone_layout);
        contactPhoneText = (TextView)findViewById(R.id.bmp_comm_acreds_ai_contact_phone);

        applyThreeLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_three_layout);
        checkNatureLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_check_nature_layout);
        checkNatureText = (TextView)findViewById(R.id.bmp_comm_acreds_ai_check_nature);
        checkNumLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_check_num_layout);
        checkNumText = (TextView)findViewById(R.id.bmp_comm_acreds_ai_check_num);

        applyFourLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_four_layout);
        planTimeLayout = (LinearLayout)findViewById(R.id.bmp_comm_acreds_ai_plan_time_layout);
        planTimeText = (TextView)findViewById(R.id.bmp_comm_acreds_ai_plan_time);

        deviceRecyclerView = (RecyclerView)findViewById(R.id.bmp_comm_acreds_device_recyclerview);
    }

    public void refreshDeviceAdapter() {
        // Reapplies the edit flag and then rebinds every row from the shared list.
        deviceAdapter.setEdit(isEditMode()).notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // The activity is closed before the back transition animation runs.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_comm_acreds_apply_info_area) {
            // Opening the application detail needs both an application bean and a non-blank check
            // document id.
            if (pagePojo.getApplyInfoPojo() == null
                    || !isNotBlank(pagePojo.getApplyInfoPojo().getCheckDocId())) {
                showMessage("未发现相关联的申请单信息");
                return;
            }
            Intent intent = new Intent(getBindActivity(), ApplyFormDetailActivitySsc.class);
            intent.putExtra("deviceSpecies", pagePojo.getApplyInfoPojo().getDeviceSpecies());
            intent.putExtra("bl_page_id", toValidStr(pagePojo.getApplyInfoPojo().getCheckDocId()));
            // The detail screen is always opened read-only, whatever this page's tag is, and
            // hasCheck is derived from the application status.
            intent.putExtra("bl_page_tag", "bl_page_view");
            intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(pagePojo.getApplyInfoPojo().getApplyStatus()));
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields, including pagePojo, which parseIntent and initDeviceList
        // depend on.
        DaggerCheckReceiveDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
