/*
 * Runs the screen that creates a new maintenance task: the user picks a client in one picker
 * activity, then that client's devices in another, and submits through the presenter. All state
 * lives in the injected MaintainSession, and both list adapters are built over the lists the
 * session returns. Every change (picker result, delete confirmation) updates the session first and
 * then calls refreshView, which re-derives every section's visibility from hasValidClient and
 * getDeviceCount. The client list returns through the intent extra "bl_page_pojo_list", while
 * devices go out and come back through the CommDeviceUtil singleton. initData relies on the views
 * that initView looks up and on mSession being injected by setupActivityComponent.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.adapter.ClientListAdapter;
import com.project.bmp_maintain.adapter.DeviceListAdapter2;
import com.project.bmp_maintain.contract.MaintainTaskAddDependencies;
import com.project.bmp_maintain.di.DaggerMaintainTaskAddComponent;
import com.project.bmp_maintain.mvp.presenter.MtTaskAddPresenter;
import com.project.bmp_maintain.pojo.state.MaintainSession;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 维保任务新增
 */
public class MtTaskAddActivity extends BL_Activity<MtTaskAddPresenter> implements MaintainTaskAddDependencies
{
    /**
     * Filled by the Dagger component built in setupActivityComponent; initData, the refresh
     * methods and the click handlers all read it, so it must be injected before initData runs.
     */
    @Inject
    MaintainSession          mSession;

    private LinearLayout     bl_iha_layout;
    private LinearLayout     bl_iha_left_img_layout;
    private LinearLayout     bl_iha_center_title_layout;
    private ImageView        bl_iha_left_img;
    private TextView         bl_iha_center_title;

    private LinearLayout     amta_client_add_area_layout;
    private LinearLayout     amta_client_add_layout;

    private NestedScrollView amta_client_valid_area;
    private RecyclerView     amta_client_recyclerview;
    private ClientListAdapter     clientListAdapter;

    private LinearLayout     amta_device_add_area_layout;
    private LinearLayout     amta_device_add_layout;

    private LinearLayout     amta_device_valid_area_layout;

    private LinearLayout     amta_mti_maintain_info_area_layout;
    private LinearLayout     amta_mti_maintain_num_layout;
    private TextView         amta_mti_maintain_num_title;
    private TextView         amta_mti_maintain_num;
    private LinearLayout     amta_mti_maintain_time_layout;
    private TextView         amta_mti_maintain_time_title;
    private TextView         amta_mti_maintain_time;

    private LinearLayout     amta_device_list_area_layout;
    private LinearLayout     amta_device_add_item_layout;
    private RecyclerView     amta_device_recyclerview;
    private DeviceListAdapter2    deviceListAdapter2;

    private LinearLayout     amta_operate_layout;
    private TextView         amta_operate_submit;

    /**
     * Stays empty unless the launching intent carries "bl_page_title"; initData shows a fixed
     * default title when this is blank.
     */
    private String           mPageTitle = "";

    /**
     * Leaves mPageTitle unchanged when there is no intent or the extra is absent.
     */
    private void loadPageTitle ()
    {
        if (this.getIntent() == null)
        {
            return;
        }
        if (this.getIntent().hasExtra("bl_page_title"))
        {
            mPageTitle = this.getIntent().getStringExtra("bl_page_title");
        }

    }

    /**
     * All four views dispatch to this activity's onClick, which branches on view id; the header
     * back button is wired separately in initData.
     */
    private void bindClickListeners ()
    {
        amta_client_add_layout.setOnClickListener(this);
        amta_device_add_layout.setOnClickListener(this);
        amta_device_add_item_layout.setOnClickListener(this);
        amta_operate_submit.setOnClickListener(this);
    }

    private void initAdapters ()
    {
        // Clearing the session's client list before building the adapter means each opening of
        // this screen starts with no client selected.
        mSession.getClients().clear();
        this.clientListAdapter = new ClientListAdapter(this.getBindActivity(), mSession.getClients()).setChooseMode(false).setDeleteMode(true);
        // The adapter reports the tapped view, position and item; onClientDeleteClick acts only
        // when the tapped view is the row's delete button.
        this.clientListAdapter.setClickListener((_view, _position, _pojo) -> {
            onClientDeleteClick(_view, _position, _pojo);
        });
        this.amta_client_recyclerview.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        // Nested scrolling is off so the list scrolls with the enclosing NestedScrollView instead
        // of on its own.
        this.amta_client_recyclerview.setNestedScrollingEnabled(false);
        this.amta_client_recyclerview.setAdapter(this.clientListAdapter);
        // The same reset and adapter setup is applied to devices, so the device list also starts
        // empty.
        mSession.getDevices().clear();
        this.deviceListAdapter2 = new DeviceListAdapter2(this.getBindActivity(), mSession.getDevices()).setChooseMode(false).setDeleteMode(true);
        this.deviceListAdapter2.setClickListener((_view, _position, _pojo) -> {
            onDeviceDeleteClick(_view, _position, _pojo);
        });
        amta_device_recyclerview.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        amta_device_recyclerview.setNestedScrollingEnabled(false);
        amta_device_recyclerview.setAdapter(this.deviceListAdapter2);
    }

    /**
     * Returns without action when the item or the session is null or the click came from any view
     * other than the delete layout. Otherwise it asks for confirmation and runs clearClients from
     * the dialog callback.
     */
    private void onClientDeleteClick (View _view, int _position, AL_ClientPojo _pojo)
    {
        if (_pojo == null)
        {
            return;
        }
        if (mSession == null)
        {
            return;
        }
        if (_view.getId() != R.id.bmp_comm_icl_delete_layout)
        {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "继续删除会清空已选择设备,确认删除?", (_result) -> {
            clearClients(_result);
        });
    }

    // removing the client also drops every selected device
    private void clearClients (Object _result)
    {
        // After the session reset, refreshView recomputes every section from session state, so no
        // view has to be adjusted by hand here.
        mSession.reset();
        refreshView();
    }

    /**
     * Mirrors onClientDeleteClick for device rows, filtering on the device delete id and removing
     * only the tapped device after confirmation.
     */
    private void onDeviceDeleteClick (View _view, int _position, AL_DevicePojo _pojo)
    {
        if (_pojo == null)
        {
            return;
        }
        if (mSession == null)
        {
            return;
        }
        if (_view.getId() != R.id.bmp_comm_idl_delete_layout)
        {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "确认删除该设备?", (_result) -> {
            removeDevice(_pojo, _result);
        });
    }

    private void removeDevice (AL_DevicePojo _pojo, Object _result)
    {
        // List.remove(Object) drops the first equal element and leaves the list unchanged if none
        // matches. For example, removing the only device makes getDeviceCount 0, so refreshView
        // shows the device add area again and hides the info, device list and submit sections.
        mSession.getDevices().remove(_pojo);
        refreshView();
    }

    @Override
    protected int getLayoutResource ()
    {
        return R.layout.bmp_mt_activity_mt_task_add;
    }

    @Override
    public void initData (@Nullable Bundle savedInstanceState)
    {
        // Uses the header layout as the title bar so ImmersionBar pads it below the status bar,
        // and keeps light status bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        loadPageTitle();
        // Must come after initView, which finds the RecyclerViews, and before refreshView, which
        // calls notifyDataSetChanged on both adapters.
        this.initAdapters();
        bindClickListeners();
        bl_iha_left_img_layout.setVisibility(View.VISIBLE);
        bl_iha_left_img_layout.setOnClickListener(this);
        bl_iha_left_img.setImageResource(R.mipmap.bl_icon_left_back);
        bl_iha_center_title_layout.setVisibility(View.VISIBLE);
        // Falls back to the fixed task-add title when no usable title was passed in.
        bl_iha_center_title.setText(LbStrUtil.isNotBlank(mPageTitle) ? mPageTitle : "维保任务新增");
        refreshView();
    }

    @Override
    protected void initView ()
    {
        // Each lookup binds a field to its view id in the layout set by getLayoutResource; every
        // later method assumes these are non-null.
        bl_iha_layout = this.findViewById(R.id.bl_iha_layout);
        bl_iha_left_img_layout = this.findViewById(R.id.bl_iha_left_img_layout);
        bl_iha_left_img = this.findViewById(R.id.bl_iha_left_img);
        bl_iha_center_title_layout = this.findViewById(R.id.bl_iha_center_title_layout);
        bl_iha_center_title = this.findViewById(R.id.bl_iha_center_title);
        amta_client_add_area_layout = this.findViewById(R.id.bmp_mt_amta_client_add_area);
        amta_client_add_layout = this.findViewById(R.id.bmp_mt_amta_client_add_layout);
        amta_client_valid_area = this.findViewById(R.id.bmp_mt_amta_client_valid_area);
        amta_client_recyclerview = this.findViewById(R.id.bmp_mt_amta_client_recyclerview);
        amta_device_add_area_layout = this.findViewById(R.id.bmp_mt_amta_device_add_area);
        amta_device_add_layout = this.findViewById(R.id.bmp_mt_amta_device_add_layout);
        amta_device_valid_area_layout = this.findViewById(R.id.bmp_mt_amta_device_valid_area);
        amta_mti_maintain_info_area_layout = this.findViewById(R.id.bmp_mt_amta_mti_maintain_info_area);
        amta_mti_maintain_num_layout = this.findViewById(R.id.bmp_mt_amta_mti_maintain_num_layout);
        amta_mti_maintain_num_title = this.findViewById(R.id.bmp_mt_amta_mti_maintain_num_title);
        amta_mti_maintain_num = this.findViewById(R.id.bmp_mt_amta_mti_maintain_num);
        amta_mti_maintain_time_layout = this.findViewById(R.id.bmp_mt_amta_mti_maintain_time_layout);
        amta_mti_maintain_time_title = this.findViewById(R.id.bmp_mt_amta_mti_maintain_time_title);
        amta_mti_maintain_time = this.findViewById(R.id.bmp_mt_amta_mti_maintain_time);
        amta_device_list_area_layout = this.findViewById(R.id.bmp_mt_amta_device_list_area);
        amta_device_add_item_layout = this.findViewById(R.id.bmp_mt_amta_device_add_item_layout);
        amta_device_recyclerview = this.findViewById(R.id.bmp_mt_amta_device_recyclerview);
        amta_operate_layout = this.findViewById(R.id.bmp_mt_amta_operate_layout);
        amta_operate_submit = this.findViewById(R.id.bmp_mt_amta_operate_submit);
    }

    @Override
    public void setupActivityComponent (@NonNull AppComponent appComponent)
    {
        // Passes this activity as the MaintainTaskAddDependencies and injects its @Inject fields,
        // including mSession.
        DaggerMaintainTaskAddComponent.builder().appComponent(appComponent).maintainTaskAddDependencies(this).build().inject(this);
    }

    public void refreshMaintainInfo ()
    {
        // The info block appears only with a valid client and at least one device; the device list
        // and submit bar use the same condition.
        if (mSession.hasValidClient() == false || mSession.getDeviceCount() == 0)
        {
            amta_mti_maintain_info_area_layout.setVisibility(View.GONE);
            return;
        }
        amta_mti_maintain_info_area_layout.setVisibility(View.VISIBLE);
        amta_mti_maintain_num_layout.setVisibility(View.VISIBLE);
        // Appending "" turns the int count into the String that %s formats; for example, 3 devices
        // display as "3台".
        amta_mti_maintain_num.setText(String.format("%s台", mSession.getDeviceCount() + ""));
        amta_mti_maintain_time_layout.setVisibility(View.VISIBLE);
        // Shows the session start time as a date only, with no time of day.
        amta_mti_maintain_time.setText(LbDateUtil.formatDate(mSession.getStartTime(), "yyyy-MM-dd"));
    }

    public void refreshOperateLayout ()
    {
        // Hiding the submit bar until both a client and a device exist keeps submit unreachable
        // early; onClick still checks both again.
        if (mSession.hasValidClient() == false || mSession.getDeviceCount() == 0)
        {
            amta_operate_layout.setVisibility(View.GONE);
            return;
        }
        amta_operate_layout.setVisibility(View.VISIBLE);
        amta_operate_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches reset the adapter to non-choose, delete-enabled mode and notify it; only the
     * RecyclerView's visibility differs.
     */
    public void refreshClientList ()
    {
        if (mSession.hasValidClient() == false)
        {
            this.amta_client_recyclerview.setVisibility(View.GONE);
            this.clientListAdapter.setChooseMode(false).setDeleteMode(true).notifyDataSetChanged();
            return;
        }
        this.amta_client_recyclerview.setVisibility(View.VISIBLE);
        this.clientListAdapter.setChooseMode(false).setDeleteMode(true).notifyDataSetChanged();
    }

    /**
     * Shows or hides every section according to the selected client and devices.
     */
    public void refreshView ()
    {
        // Each add area and its matching valid area are complementary. With no valid client, the
        // client add area is VISIBLE and the client valid area is INVISIBLE, so it keeps its
        // space. Device areas swap the same way on a device count of zero.
        this.amta_client_add_area_layout.setVisibility(mSession.hasValidClient() == false ? View.VISIBLE : View.GONE);
        this.amta_client_valid_area.setVisibility(mSession.hasValidClient() == false ? View.INVISIBLE : View.VISIBLE);
        this.amta_device_add_area_layout.setVisibility(mSession.getDeviceCount() == 0 ? View.VISIBLE : View.GONE);
        this.amta_device_valid_area_layout.setVisibility(mSession.getDeviceCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Each sub-refresh then sets the finer visibility inside the areas toggled above and
        // notifies the adapters.
        refreshClientList();
        refreshMaintainInfo();
        refreshDeviceList();
        refreshOperateLayout();
    }

    public void refreshDeviceList ()
    {
        // Requires a client as well as devices, matching the info and submit sections.
        if (mSession.hasValidClient() == false || mSession.getDeviceCount() == 0)
        {
            amta_device_list_area_layout.setVisibility(View.GONE);
            return;
        }
        amta_device_list_area_layout.setVisibility(View.VISIBLE);
        // The add-item row inside the list stays visible, so further devices can be added after
        // the first.
        amta_device_add_item_layout.setVisibility(View.VISIBLE);
        this.deviceListAdapter2.setChooseMode(false).setDeleteMode(true).notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        // Client picker result: the list comes back as a serializable extra under
        // the same key used to launch it. It is accepted only when the result is OK and the extra
        // is a non-null ArrayList.
        if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_CLIENT_LIST && data != null && data.hasExtra("bl_page_pojo_list")
                && data.getSerializableExtra("bl_page_pojo_list") != null
                && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList)
        {
            // The cast is unchecked; the loop below checks each element and skips nulls and
            // non-client entries.
            ArrayList<AL_ClientPojo> result_arr = (ArrayList<AL_ClientPojo>) data.getSerializableExtra("bl_page_pojo_list");
            // Clearing first makes the picker's result replace the previous selection rather than
            // add to it.
            mSession.getClients().clear();
            for (Object _obj : result_arr)
            {
                if (_obj == null)
                {
                    continue;
                }
                if (!(_obj instanceof AL_ClientPojo))
                {
                    continue;
                }
                // Each accepted element is passed to setClient in list order.
                mSession.setClient((AL_ClientPojo) _obj);
            }
            refreshView();
        }
        else if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_DEVICE_LIST)
        {
            // Device picker result: devices come back through the CommDeviceUtil
            // singleton, not the intent. The holder was filled with the current selection just
            // before launch.
            List<AL_DeviceBasePojo> _data = CommDeviceUtil.getInstance().getData();
            // The device selection is likewise replaced wholesale, keeping only non-null
            // AL_DevicePojo entries from the holder.
            mSession.getDevices().clear();
            for (AL_DeviceBasePojo _pojo : _data)
            {
                if (_pojo == null)
                {
                    continue;
                }
                if (!(_pojo instanceof AL_DevicePojo))
                {
                    continue;
                }
                mSession.getDevices().add((AL_DevicePojo) _pojo);
            }
            // Emptying the singleton after copying keeps this selection from carrying over into
            // the next picker launch.
            CommDeviceUtil.getInstance().clear();
            refreshView();
        }
        else
        {
            // Any other request code, or a cancelled result, falls through to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick (View _v)
    {
        // Back closes this screen and plays the backward transition animation.
        if (_v.getId() == R.id.bl_iha_left_img_layout)
        {
            this.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(this.getBindActivity());
        }
        else if (_v.getId() == R.id.bmp_mt_amta_client_add_layout)
        {
            Intent _intent = new Intent(this.getBindActivity(), ClientListActivityMt.class);
            // The current clients are sent as a new ArrayList, which is Serializable as the
            // putExtra overload needs, so the picker can show the existing choice.
            ArrayList<AL_ClientPojo> _dataCopys = new ArrayList<AL_ClientPojo>();
            _dataCopys.addAll(mSession.getClients());
            _intent.putExtra("bl_page_pojo_list", _dataCopys);
            this.startActivityForResult(_intent, AL_Constant.AL_GOTO_CLIENT_LIST);
            AL_AppUtil.startGoToNextActivityAnim(this.getBindActivity());
        }
        else if (_v.getId() == R.id.bmp_mt_amta_device_add_layout || _v.getId() == R.id.bmp_mt_amta_device_add_item_layout)
        {
            // Device selection is blocked until a client exists, because the picker is keyed by
            // that client's id.
            if (mSession.hasValidClient() == false)
            {
                this.showMessage("请先维护客户信息");
                return;
            }
            //  选择设备
            Intent _intent = new Intent(this.getBindActivity(), DeviceListActivityMt.class);
            // The first client's custId is sent as a decimal string; for example, 1024 becomes
            // "1024".
            _intent.putExtra("bl_page_id", "" + mSession.getFirstClient().getCustId().longValue());
            // Seeds the shared holder with the current devices; onActivityResult reads the holder
            // back when the picker returns OK.
            CommDeviceUtil.getInstance().setData(mSession.getDevices());
            this.startActivityForResult(_intent, AL_Constant.AL_GOTO_DEVICE_LIST);
            AL_AppUtil.startGoToNextActivityAnim(this.getBindActivity());
        }
        else if (_v.getId() == R.id.bmp_mt_amta_operate_submit)
        {
            // Submit checks the client first, then the device count, showing a separate message
            // for each and returning before the presenter is called.
            if (mSession.hasValidClient() == false)
            {
                this.showMessage("请先维护客户信息");
                return;
            }
            if (mSession.getDeviceCount() == 0)
            {
                this.showMessage("请先维护设备信息");
                return;
            }
            // submitTask is skipped silently when no presenter was injected.
            if (mPresenter != null)
            {
                mPresenter.submitTask();
            }
        }
    }
}
