/*
 * Shows one inspection apply form and its devices so the user can claim (receive) selected
 * devices, assign each a report template and sub-systems, or end a device's check. Dagger fills
 * pagePojo with the shared page state; initData reads the intent, builds the list, wires listeners
 * and asks the presenter for the detail. The presenter reports back through showDetailLoading and
 * hideDetailLoading, which redraw the header card, the list and the action bar from pagePojo.
 * Picker flows are chained callbacks: presenter load, then a picker dialog, then a write into the
 * device objects, then an adapter refresh. Add/edit mode comes from the pageTag extra.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.clientlist.DeviceReceiveAdapter;
import com.project.bmp_liftNormal.contract.CheckReceiveDetailView;
import com.project.bmp_liftNormal.di.component.DaggerCheckReceiveDetailComponent;
import com.project.bmp_liftNormal.mvp.presenter.CheckReceiveDetailPresenterLfn;
import com.project.bmp_liftNormal.pojo.TempChildSystemPojo;
import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApplyTerminateDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_applibrary.widget.AL_PickerMul;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the view for CheckReceiveDetailPresenterLfn; every list and form value lives in the
 * injected pagePojo, not in the views.
 */
public class CheckReceiveDetailLfnActivity extends BL_Activity<CheckReceiveDetailPresenterLfn> implements CheckReceiveDetailView {

    //页面中使用的参数
    @Inject
    CheckReceiveDetailPagePojoLfn pagePojo;//页面数据管理对象
    /**
     * Built once in initDeviceList and used by hideDetailLoading and the per-item refreshes, so it
     * must exist before either runs.
     */
    private DeviceReceiveAdapter deviceAdapter;//设备适配器
    /**
     * Created lazily on the first terminate request and reused afterwards; onTerminateSuccess
     * closes this same instance.
     */
    private ApplyTerminateDialog terminateDialog;//终止弹窗

    private LinearLayout titleBarLayout;//头布局
    //头布局左右中控件
    private LinearLayout leftBackLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftBackImage;
    private TextView centerTitleText;
    private TextView rightTitleText;
    //通用的详情页面中的控件
    private LinearLayout applyInfoLayout;//申请单信息
    private LinearLayout applyOneLayout;
    private LinearLayout useCompanyLayout;//使用单位
    private TextView useCompanyText;
    private LinearLayout applyTwoLayout;
    private LinearLayout villageLayout;//小区名称
    private TextView villageText;
    private LinearLayout applyThreeLayout;
    private LinearLayout contactPersonLayout;//联系人
    private TextView contactPersonNameText;
    private LinearLayout contactPhoneLayout;//联系电话
    private TextView contactPhoneText;
    private LinearLayout applyFourLayout;
    private LinearLayout checkNatureLayout;//检查性质
    private TextView checkTypeText;
    private LinearLayout checkNumLayout;//检查条数
    private TextView checkNumText;
    private LinearLayout applyFiveLayout;
    private LinearLayout planTimeLayout;//计划时间
    private TextView planTimeText;
    private LinearLayout acceptNameLayout;//受理人
    private TextView acceptNameText;
    //页面单独的控件
    //搜索栏
    private ImageView checkAllImage;//全选
    private ImageView searchIconImage;//检索图标
    private EditText searchInput;//检索框
    private ImageView searchClearImage;//检索清空
    private LinearLayout batchChooseLayout;//批量维护布局
    //设备列表
    private RecyclerView deviceRecyclerView;
    //底部按钮
    private LinearLayout operateLayout;//操作布局
    private TextView receiveButton;//领用按钮

    //其他相关参数
    private String pageTitle = "";//页面标题
    /**
     * Defaults to view mode, so without a "bl_page_tag" extra the receive controls, choose mode
     * and batch entry stay hidden.
     */
    private String pageTag = "bl_page_view";//页面标识MARK

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfn_activity_check_receive_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        //获取页面参数
        readIntentExtras();
        //初始化列表
        initDeviceList();
        //控件监听
        bindListeners();
        //头布局
        leftBackLayout.setVisibility(View.VISIBLE);
        // The activity itself is the click listener; onClick tells the sources apart by view id.
        leftBackLayout.setOnClickListener(this);

        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the check-receive string resource when no title was passed.
        centerTitleText.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_receive));

        // The header "receive" action is shown only in add or edit mode; onClick routes it to the
        // same handler as the bottom receive button.
        rightTitleLayout.setVisibility(isAddOrEditMode() ? View.VISIBLE : View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitleText.setText(R.string.bl_receive);

        //数据请求
        mPresenter.loadApplyDetail(searchInput != null ? searchInput.getText().toString().trim() : "");
    }

    /**
     * 绑定控件监听
     */
    private void bindListeners() {
        applyInfoLayout.setOnClickListener(this);
        checkAllImage.setOnClickListener(this);
        batchChooseLayout.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        // Search icon, clear icon and keyboard action all end in presenter.searchDevices, each
        // with the trimmed text of the input.
        searchIconImage.setOnClickListener(view -> onSearchIconClick(view));
        searchClearImage.setOnClickListener(view -> clearSearch(view));
        searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
    }

    //==============================================列表================================================

    /**
     * 初始化设备列表
     */
    private void initDeviceList() {
        // Makes sure the shared list exists and starts empty; the adapter keeps this same list
        // object, so later changes made through pagePojo appear after a notify call.
        if (pagePojo.getDeviceShowList() == null) {
            pagePojo.setDeviceShowList(new ArrayList<>());
        }
        pagePojo.getDeviceShowList().clear();
        deviceAdapter = new DeviceReceiveAdapter(getBindActivity(), pagePojo.getDeviceShowList());
        deviceAdapter.setClickListener((view, position, pojo) -> onDeviceItemClick(view, position, pojo));
        // A long press on any row starts the terminate flow through confirmTerminate.
        deviceAdapter.setLongClickListener((view, position, pojo) -> confirmTerminate(view, position, pojo));
        // Turns off nested scrolling so scroll gestures are not passed on to a parent as nested
        // scrolls.
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 列表项点击
     *
     * @param view     视图对象
     * @param position 列表下标
     * @param pojo     设备数据
     */
    private void onDeviceItemClick(View view, int position, AL_DevicePojo pojo) {
        // Item callbacks can hand over a null device; nothing is done then.
        if (pojo == null) {
            return;
        }
        //设备选中操作
        if (view.getId() == R.id.bmp_lfn_idrl_choose_layout || view.getId() == R.id.bmp_lfn_idrl_item_layout) {
            // Flips the device's selection and then calls hideDetailLoading, which refreshes the
            // whole adapter and the check-all icon instead of just this row.
            pojo.setChoose(!pojo.isChoose());
            hideDetailLoading();
        }
        //调整检查模板
        else if (view.getId() == R.id.bmp_lfn_idrl_temp_layout) {
            // The consumer ignores its argument; it only opens the template load for this device
            // and position.
            LbConsumer<Object> consumer = object1 -> loadDeviceTemplates(pojo, position, object1);
            if (LbStrUtil.isNotBlank(pojo.getReportSceneId())) {
                // If the device already has sub-systems, the user must confirm first, since
                // picking another template clears the scene id in applyTemplateToDevice.
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "切换模板时将会清除已选择的子系统,请确认是否继续?", object1 -> consumer.onAccept(null));
            } else {
                consumer.onAccept(null);
            }
        }
        //调整子系统
        else if (view.getId() == R.id.bmp_lfn_idrl_child_system_layout) {
            // Sub-systems are loaded per template, so without a template id there is nothing to
            // choose from.
            if (LbStrUtil.isBlank(pojo.getReportTemplateId())) {
                showMessage("请先选择检查模板");
                return;
            }
            // Passes the device's current scene id along with its template id; the picker result
            // goes to applySceneToDevice for this row.
            mPresenter.loadSceneList(pojo.getReportTemplateId(), pojo.getReportSceneId(), data -> showDeviceScenePicker(pojo, position, data));
        }
        //查看设备信息
        else if (view.getId() == R.id.bmp_lfn_idrl_device_button) {
            Intent intent = new Intent(getBindActivity(), DeviceDetailLfnActivity.class);
            // Opens the device detail read-only; "bl_page_id" is an empty string when the device
            // has no id.
            intent.putExtra("deviceSpecies", "1");
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_device_info));
            intent.putExtra("bl_page_can_edit", false);
            intent.putExtra("bl_page_id", pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "");
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
    }

    /**
     * 绑定申请单信息
     */
    public void bindApplyInfo() {
        // Reads the apply record that readIntentExtras put into pagePojo; each text field goes
        // through toValidStr before display.
        applyInfoLayout.setVisibility(View.VISIBLE);

        useCompanyText.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getPropertyCompanyName()));
        villageText.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getVillageName()));
        contactPersonNameText.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getPropertyLinkName()));
        contactPhoneText.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getPropertyLinkTel()));

        // The check type is shown as its tenant-specific dictionary label looked up under
        // "check_type", not as the raw code.
        checkTypeText.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", pagePojo.getApplyInfoPojo().getCheckType(), pagePojo.getApplyInfoPojo().getTenantId()));
        ApplyUtilAdapter.changeCheckNumShow(checkNumText, pagePojo.getApplyInfoPojo());

        planTimeText.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getPreCheckStartDate()));
        acceptNameText.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getAcceptByName()));
    }

    /**
     * 更新底部操作显示状态
     */
    public void updateOperateVisibility() {
        // The bottom bar and the receive button share the add/edit condition, so in view mode no
        // receive action is reachable from the footer.
        operateLayout.setVisibility(isAddOrEditMode() ? View.VISIBLE : View.GONE);
        receiveButton.setVisibility(isAddOrEditMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定页面数据
     */
    @Override
    public void showDetailLoading() {
        // Implements the view callback: header card first, then list and toolbar state through
        // hideDetailLoading, then the footer.
        bindApplyInfo();
        hideDetailLoading();
        updateOperateVisibility();
    }

    @Override
    protected void initView() {
        //头布局
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftBackLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        leftBackImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleText = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleText = (TextView) findViewById(R.id.bl_iha_right_title);
        //申请单信息
        applyInfoLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_apply_info_layout);
        applyOneLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_one_layout);
        useCompanyLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_use_company_layout);
        useCompanyText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_use_company);
        applyTwoLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_two_layout);
        villageLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_village_layout);
        villageText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_village);
        applyThreeLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_three_layout);
        contactPersonLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_contact_person_layout);
        contactPersonNameText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_contact_person);
        contactPhoneLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_contact_phone_layout);
        contactPhoneText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_contact_phone);
        applyFourLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_four_layout);
        checkNatureLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_check_nature_layout);
        checkTypeText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_check_nature);
        checkNumLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_check_num_layout);
        checkNumText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_check_num);
        applyFiveLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_five_layout);
        planTimeLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_plan_time_layout);
        planTimeText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_plan_time);
        acceptNameLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_ai_accept_name_layout);
        acceptNameText = (TextView) findViewById(R.id.bmp_lfn_acrd_ai_accept_name);
        //搜索栏
        checkAllImage = (ImageView) findViewById(R.id.bmp_lfn_acrd_check_all);
        searchIconImage = (ImageView) findViewById(R.id.bmp_lfn_acrd_check_search_icon);
        searchInput = (EditText) findViewById(R.id.bmp_lfn_acrd_check_search_input);
        searchClearImage = (ImageView) findViewById(R.id.bmp_lfn_acrd_check_search_clear);
        batchChooseLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_tcs_choose_batch_layout);
        //设备列表
        deviceRecyclerView = (RecyclerView) findViewById(R.id.bmp_lfn_acrd_device_recyclerview);
        //底部按钮
        operateLayout = (LinearLayout) findViewById(R.id.bmp_lfn_acrd_operate_layout);
        receiveButton = (TextView) findViewById(R.id.bmp_lfn_acrd_operate_receive);
    }

    @Override
    public void hideDetailLoading() {
        // Redraws list-related state from pagePojo and the presenter; it is the common refresh
        // after selection, batch edits and data loads.
        checkAllImage.setImageResource(pagePojo.isShowDeviceChoose() ? R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_not);
        // The batch entry needs add/edit mode plus both presenter flags; a null presenter counts
        // as false, so the entry stays hidden.
        batchChooseLayout.setVisibility(isAddOrEditMode() && mPresenter != null && mPresenter.isApTask() && mPresenter.isApSureOnReceive() ? View.VISIBLE : View.GONE);
        // Choose mode follows the page mode, report columns show for isApTask and can be edited
        // only when isApSureOnReceive; the chained setters end in a full notifyDataSetChanged.
        deviceAdapter.setChooseMode(isAddOrEditMode()).setReportVisible(mPresenter != null && mPresenter.isApTask()).setReportEditable(mPresenter != null && mPresenter.isApSureOnReceive()).notifyDataSetChanged();
    }

    //==============================================列表================================================

    //==============================================页面动作按钮============================================

    @Override
    public void onClick(View v) {
        //左侧返回操作
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Closes the page and plays the back transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
        //查看申请单
        else if (v.getId() == R.id.bmp_lfn_acrd_apply_info_layout) {
            // Without an apply record or its checkDocId there is no form to open, so the user only
            // gets a message.
            if (pagePojo.getApplyInfoPojo() == null || LbStrUtil.isBlank(pagePojo.getApplyInfoPojo().getCheckDocId())) {
                showMessage("未发现相关联的申请单信息");
                return;
            }
            // GoToUtil picks the target screen from the check type and hands back an intent that
            // openApplyDetail fills in.
            GoToUtil.getInstance().gotoApplyDetail(getBindActivity(), "1", pagePojo.getApplyInfoPojo().getCheckType(), intent -> openApplyDetail(intent));
        }
        //全选
        else if (v.getId() == R.id.bmp_lfn_acrd_check_all) {
            // Toggles select-all: sends the opposite of the current isShowDeviceChoose flag, and
            // the icon follows that flag on the next hideDetailLoading.
            mPresenter.selectAllDevices(!pagePojo.isShowDeviceChoose());
        }
        //批量维护
        else if (v.getId() == R.id.bmp_lfn_acrd_tcs_choose_batch_layout) {
            // Batch editing works on pagePojo's waiting-to-receive list, so at least one device
            // has to be in it.
            if (pagePojo.getDeviceWaitReceiveList().isEmpty()) {
                showMessage("请先选择待领用的数据");
                return;
            }
            // After confirmation onBatchConfirm starts template, then sub-system selection; the
            // result overwrites the template and scenes of every waiting device.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "该操作会切换所有已选择设备的检查模板与子系统信息,请确认是否继续?", object1 -> onBatchConfirm(object1));
        }
        //领用数据
        else if (v.getId() == R.id.bmp_lfn_acrd_operate_receive || v.getId() == R.id.bl_iha_right_title_layout) {
            // The header receive action and the bottom button share this path.
            onReceiveClick();
        }
    }


    //==============================================页面动作按钮============================================

    /**
     * 初始化页面传递进来的参数
     */
    private void readIntentExtras() {
        // Every extra is optional; missing ones keep the field defaults, such as view mode and the
        // fallback title.
        if (getIntent() == null) {
            return;
        }
        // The apply record is taken only when it is an AL_ApplyFormListBean; any other
        // serializable value is ignored.
        if (getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills pagePojo and mPresenter; initData dereferences both, so injection has to be done
        // before it runs.
        DaggerCheckReceiveDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    //==============================================检查终止============================================

    /**
     * 初始化终止弹窗
     */
    private void initTerminateDialog() {
        // Sized to 95% of the screen width (1080 px gives 1026 px) with wrapped height; the submit
        // callback goes to submitTerminate.
        terminateDialog = new ApplyTerminateDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT, pojo -> submitTerminate(pojo));
    }


    /**
     * 显示终止弹窗
     *
     * @param pojo 待操作数据
     */
    public void showTerminateDialog(ApplyTerminatePojo pojo) {
        // A null payload opens nothing.
        if (pojo == null) {
            return;
        }
        if (terminateDialog == null) {
            initTerminateDialog();
        }
        // Title, warning, payload and view state are set again on every call, so the reused dialog
        // always shows the latest device.
        terminateDialog
                .changeDialogTitle("设备检查终止")
                .changeDialogTips("该设备终止后无法恢复,请谨慎操作")
                .changePagePojo(pojo)
                .changePageShow()
                .show();
    }

    /**
     * 提交终止请求
     *
     * @param pojo 待操作数据
     */
    private void submitTerminate(ApplyTerminatePojo pojo) {
        // The success callback runs onTerminateSuccess, which uses the dialog field, so this path
        // needs the dialog already created.
        mPresenter.submitTerminate(pojo, data -> onTerminateSuccess(data));
    }

    /**
     * 终止成功回调
     *
     * @param data 返回内容
     */
    private void onTerminateSuccess(Object data) {
        // After success the dialog closes, a toast confirms and the detail is loaded again with
        // the current search text to keep the filter.
        terminateDialog.close();
        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        mPresenter.loadApplyDetail(searchInput != null ? searchInput.getText().toString().trim() : "");
    }


    /**
     * 设备终止确认
     *
     * @param view     视图对象
     * @param position 列表下标
     * @param pojo     设备数据
     */
    private void confirmTerminate(View view, int position, AL_DevicePojo pojo) {
        // Only asks for confirmation; position and view are not used, and the confirmed path
        // builds the terminate payload.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认终止该设备检查?", data -> terminateDevice(pojo, data));
    }

    /**
     * 终止设备
     *
     * @param pojo 设备数据对象
     * @param data 返回的数据
     */
    private void terminateDevice(AL_DevicePojo pojo, Object data) {
        // Puts together the request from the apply form's checkDocId, the device's checkDeviceId,
        // the signed-in user and the current time as "yyyy-MM-dd HH:mm:ss"; the dialog then
        // collects the rest before submitting.
        ApplyTerminatePojo terminatePojo = new ApplyTerminatePojo();
        terminatePojo.setCheckDocId(pagePojo.getApplyInfoPojo().getCheckDocId());
        terminatePojo.setCheckDeviceId(pojo.getCheckDeviceId());
        terminatePojo.setTerminateUser(AL_UserUtil.getInstance().getUserId());
        terminatePojo.setTerminateUserName(AL_UserUtil.getInstance().getName());
        terminatePojo.setTerminateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        showTerminateDialog(terminatePojo);
    }
    //==============================================检查终止============================================

    /**
     * 批量维护确认
     *
     * @param data 返回的数据信息
     */
    private void onBatchConfirm(Object data) {
        // The consumer receives the template and sub-systems picked in the chained pickers and
        // writes them to all waiting devices.
        LbConsumer<TempChildSystemPojo> consumer = pojo -> applyBatchConfig(pojo);
        requestTemplateList(consumer);
    }

    /**
     * 是否是添加或编辑模式
     *
     * @return 是否为添加或编辑模式
     */
    private boolean isAddOrEditMode() {
        // Only the tags "bl_page_add" and "bl_page_edit" enable editing; any other value,
        // including the default "bl_page_view", is read-only.
        if (pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit")) {
            return true;
        }
        return false;
    }

    //=====================================页面业务整理====================================

    /**
     * 返回申请单跳转信息整理
     *
     * @param intent 跳转对象
     */
    private void openApplyDetail(Intent intent) {
        // GoToUtil may give no intent, and then nothing is opened.
        if (intent == null) {
            return;
        }
        intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getCheckDocId()));
        // The apply form is always opened in view mode; owner and started flags are worked out
        // from the current apply record by ApplyUtil.
        intent.putExtra("bl_page_tag", "bl_page_view");
        intent.putExtra("isOwnerMyself", ApplyUtil.isApplyOwnerMyself(pagePojo.getApplyInfoPojo()));
        intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(pagePojo.getApplyInfoPojo().getApplyStatus()));
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * 应用批量维护信息
     *
     * @param data 批量维护的数据对象
     */
    private void applyBatchConfig(TempChildSystemPojo data) {
        // Both a template and at least one sub-system id are required; picking a template with no
        // sub-systems selected stops here with a message.
        if (data == null || LbStrUtil.isBlank(data.getReportTemplateId()) || LbStrUtil.isBlank(data.getReportSceneId())) {
            showMessage("选择的关键性信息为空(检查模板为空或子系统信息为空)");
            return;
        }
        // Writes the same template and scene into every waiting device that has a checkDeviceId;
        // entries without one are skipped, then one hideDetailLoading refreshes the list.
        for (AL_DevicePojo pojo : pagePojo.getDeviceWaitReceiveList()) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())) {
                continue;
            }
            pojo.setReportTemplateId(LbStrUtil.toValidStr(data.getReportTemplateId()));
            pojo.setReportTemplateName(LbStrUtil.toValidStr(data.getReportTemplateName()));
            pojo.setReportSceneId(LbStrUtil.toValidStr(data.getReportSceneId()));
        }
        hideDetailLoading();
    }


    /**
     * 请求模版数据列表
     */
    private void requestTemplateList(LbConsumer<TempChildSystemPojo> consumer) {
        // A null consumer would leave the picked result with nowhere to go, so the chain is not
        // started.
        if (consumer == null) {
            return;
        }
        // One TempChildSystemPojo is carried through every later step (template picker, sub-system
        // picker, consumer) and filled in step by step.
        TempChildSystemPojo tempChildSystemPojo = new TempChildSystemPojo();
        Map<String, String> tempParams = new HashMap<>();
        // Templates are filtered by the apply form's device species and check type, each sent as a
        // non-null string.
        tempParams.put("deviceSpecies", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getDeviceSpecies()));
        tempParams.put("checkType", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getCheckType()));
        mPresenter.loadReportTemplates(tempParams, data -> showTemplatePicker(tempChildSystemPojo, consumer, data));
    }

    /**
     * 显示模板信息选择列表
     *
     * @param data 模板列表
     */
    private void showTemplatePicker(TempChildSystemPojo tempChildSystemPojo, LbConsumer<TempChildSystemPojo> consumer, List<AL_ReportTemplatePojo> data) {
        // An empty or null template list stops the chain with a message, so the consumer is never
        // called.
        if (data == null || data.isEmpty()) {
            showMessage("未获取到对应的模板数据");
            return;
        }
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择模板", data, pojo -> onTemplateSelected(tempChildSystemPojo, consumer, pojo));
    }


    /**
     * 监听模版的选择确认信息
     *
     * @param pojo 选择的模板
     */
    private void onTemplateSelected(TempChildSystemPojo tempChildSystemPojo, LbConsumer<TempChildSystemPojo> consumer, AL_ReportTemplatePojo pojo) {
        // A template without an id cannot key a sub-system lookup, so the chain stops.
        if (pojo == null || pojo.getReportTemplateId() == null) {
            showMessage("选择的模板信息为空");
            return;
        }
        // The scene id is reset before loading sub-systems, so no earlier selection carries over
        // to the new template.
        tempChildSystemPojo.setReportSceneId("");
        // The numeric template id becomes a string through concatenation, such as 12 becoming
        // "12".
        tempChildSystemPojo.setReportTemplateId(pojo.getReportTemplateId() + "");
        tempChildSystemPojo.setReportTemplateName(LbStrUtil.toValidStr(pojo.getTemplateName()));
        mPresenter.loadSceneList(tempChildSystemPojo.getReportTemplateId(), tempChildSystemPojo.getReportSceneId(), data -> showSystemPicker(tempChildSystemPojo, consumer, data));
    }

    /**
     * 显示子系统信息选择列表
     *
     * @param data 子系统列表
     */
    private void showSystemPicker(TempChildSystemPojo tempChildSystemPojo, LbConsumer<TempChildSystemPojo> consumer, List data) {
        if (data == null || data.isEmpty()) {
            showMessage("未获取到对应的子系统数据");
            return;
        }
        // Picker is 98% of screen width and half its height (1080x2340 px gives 1058x1170 px after
        // the int cast); the chosen ids are joined with "," into the scene id and the filled pojo
        // goes to the consumer.
        AL_PickerMul interpreter = new AL_PickerMul(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5), idList -> {
            // A null id list is treated as empty, so the scene id is built from no selections.
            tempChildSystemPojo.setReportSceneId(LbChooseUtil.getChooseIdStr(idList != null ? idList : new ArrayList<>(), ","));
            consumer.onAccept(tempChildSystemPojo);
        });
        interpreter
                .changeTitle("请选择子系统")
                .changePageInfo(data)
                .show();
    }

    /**
     * 列表设备模板信息请求(有则绑定)
     *
     * @param pojo     设备数据
     * @param position 列表对应的位置
     */
    private void loadDeviceTemplates(AL_DevicePojo pojo, int position, Object data) {
        // Same species and check-type filter as the batch path; the data argument from the confirm
        // dialog is not used.
        Map<String, String> tempParams = new HashMap<>();
        tempParams.put("deviceSpecies", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getDeviceSpecies()));
        tempParams.put("checkType", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getCheckType()));
        mPresenter.loadReportTemplates(tempParams, data1 -> showDeviceTemplatePicker(pojo, position, data1));
    }

    /**
     * 显示设备模板选择列表
     *
     * @param pojo 设备数据
     * @param position 列表对应位置
     * @param data 模板数据
     */
    private void showDeviceTemplatePicker(AL_DevicePojo pojo, int position, List<AL_ReportTemplatePojo> data) {
        if (data == null || data.isEmpty()) {
            showMessage("未获取到对应的模板数据");
            return;
        }
        // The picked template goes to applyTemplateToDevice for this device and row.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择模板", data, data1 -> applyTemplateToDevice(pojo, position, data1));
    }

    /**
     * 应用设备模板信息
     *
     * @param pojo     设备数据
     * @param position 列表对应的位置
     * @param data     选择的模板信息
     */
    private void applyTemplateToDevice(AL_DevicePojo pojo, int position, AL_ReportTemplatePojo data) {
        // A null pick or a template without an id leaves the device untouched.
        if (data == null || data.getReportTemplateId() == null) {
            return;
        }
        // Picking the template the device already has is a no-op, which keeps its sub-systems:
        // device id "12" and picked id 12 give "12".equals("12").
        if (LbStrUtil.isNotBlank(pojo.getReportTemplateId()) && pojo.getReportTemplateId().equals(data.getReportTemplateId() + "")) {
            return;
        }
        // A new template makes the old sub-systems meaningless, so the scene id is cleared and the
        // user has to pick them again.
        pojo.setReportSceneId("");
        pojo.setReportTemplateId(data.getReportTemplateId() + "");
        pojo.setReportTemplateName(LbStrUtil.toValidStr(data.getTemplateName()));
        // Only this row is redrawn, not the whole list.
        deviceAdapter.notifyItemChanged(position);
    }

    /**
     * 显示设备子系统选择列表
     *
     * @param pojo     设备数据
     * @param position 列表对应的位置
     * @param data     子系统列表
     */
    private void showDeviceScenePicker(AL_DevicePojo pojo, int position, List data) {
        if (data == null || data.isEmpty()) {
            showMessage("未获取到对应的子系统数据");
            return;
        }
        // Same 98% by 50% picker as the batch path, but the result is written to this single
        // device.
        AL_PickerMul interpreter = new AL_PickerMul(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5), idList -> applySceneToDevice(pojo, position, idList));
        interpreter
                .changeTitle("请选择子系统")
                .changePageInfo(data)
                .show();
    }

    /**
     * 应用子系统数据
     *
     * @param pojo     设备数据
     * @param position 列表对应的位置
     * @param data     选择的子系统信息
     */
    private void applySceneToDevice(AL_DevicePojo pojo, int position, List data) {
        // A null selection gives an empty scene id, which leaves the device without sub-systems
        // for the receive check.
        pojo.setReportSceneId(LbChooseUtil.getChooseIdStr(data != null ? data : new ArrayList<>(), ","));
        deviceAdapter.notifyItemChanged(position);
    }
    //=====================================页面业务整理====================================

    //=====================================页面远程接口================================

    /**
     * 检索图标点击
     *
     * @param v 操作视图
     */
    private void onSearchIconClick(View v) {
        // Hides the keyboard first, then searches with the trimmed input text.
        BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
        mPresenter.searchDevices(searchInput != null ? searchInput.getText().toString().trim() : "");
    }

    /**
     * 检查数据领用情况
     */
    private void onReceiveClick() {
        // Takes the template-and-scene path only when the tenant setting and LaCheckUtil.isAp for
        // the form's check type are both true; otherwise ids alone are sent.
        if (AL_TenantUtil.getInstance().isApSureOnTaskReceive() && LaCheckUtil.isAp(pagePojo.getApplyInfoPojo().getCheckType())) {
            submitWithScene(pagePojo.getDeviceWaitReceiveList());
        } else {
            submitReceive(pagePojo.getDeviceWaitReceiveList());
        }
    }

    /**
     * 检查数据领用情况(通用方式)
     */
    private void submitReceive(List<AL_DevicePojo> data) {
        // Both submit paths refuse an empty or null waiting list with the same message.
        if (data == null || data.isEmpty()) {
            showMessage("请先选择待领用的数据");
            return;
        }
        List<String> idList = new ArrayList<>();
        // Entries with a blank checkDeviceId are skipped; if all of them are blank, assignDevices
        // gets an empty list.
        for (AL_DeviceBasePojo pojo : data) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())) {
                continue;
            }
            idList.add(pojo.getCheckDeviceId());
        }
        mPresenter.assignDevices(idList, null);
    }

    /**
     * 检查数据领用情况(需同时提交检查模板与子系统信息)
     */
    private void submitWithScene(List<AL_DevicePojo> data) {
        if (data == null || data.isEmpty()) {
            showMessage("请先选择待领用的数据");
            return;
        }
        // Every selected device must have a scene id; pagePojo decides this, and one missing scene
        // blocks the whole submit.
        if (!pagePojo.isChooseDeviceHasSceneId()) {
            showMessage("当前选择的设备中存在未选择子系统的数据,请为其选择子系统");
            return;
        }
        // One map per device with checkDeviceId, reportTemplateId and reportSceneId, each sent as
        // a non-null string.
        List<Map<String, Object>> paramsList = new ArrayList<>();
        for (AL_DevicePojo pojo : data) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())) {
                continue;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("checkDeviceId", LbStrUtil.toValidStr(pojo.getCheckDeviceId()));
            params.put("reportTemplateId", LbStrUtil.toValidStr(pojo.getReportTemplateId()));
            params.put("reportSceneId", LbStrUtil.toValidStr(pojo.getReportSceneId()));
            paramsList.add(params);
        }
        mPresenter.terminateTask(paramsList);
    }

    /**
     * 检索框
     *
     * @param v        操作对象
     * @param actionId 操作key
     * @param event    操作事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden for every editor action, but a search is started only for
        // IME_ACTION_SEARCH.
        BL_AppUtil.hideKeyboard(getBindActivity(), v);
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mPresenter.searchDevices(v != null ? v.getText().toString().trim() : "");
        }
        // Returning true consumes every editor action, including non-search ones.
        return true;
    }

    /**
     * 清空搜索框
     *
     * @param v 操作视图
     */
    private void clearSearch(View v) {
        // The text is cleared before the search, so the search after it always runs with an empty
        // keyword and brings back the full list.
        searchInput.setText("");
        BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
        mPresenter.searchDevices(searchInput != null ? searchInput.getText().toString().trim() : "");
    }
    //=====================================页面远程接口================================
}
