/*
 * Shows a list of witness information for the user to pick one entry. The caller fills the list
 * with changeWitnessInfoList, which refills the list the adapter was given and refreshes the
 * adapter. Tapping an item passes a WitnessInfoPojo, built from the list and the tapped group and
 * child positions, to the callback's onAccept. A tap with no item, or with no callback set, closes
 * the dialog instead.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.ReportWitnessInfoAdapter;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 检验报告列表操作界面-见证信息选择-弹出界面
 */
public class ReportWitnessInfoDialog extends LbDialog<WitnessInfoPojo> {

    /**
     * This list is handed to the adapter in initRecyclerView, so it is refilled in place rather
     * than replaced.
     */
    private List<LaReportWitnessInfoPojo> mWitnessInfoList = new ArrayList<>();

    private RecyclerView recyclerview;
    private ReportWitnessInfoAdapter mAdapter;
    private LinearLayout operate_layout;
    private TextView operate_cancel;

    /**
     * 构造函数
     */
    public ReportWitnessInfoDialog(AppCompatActivity act, int layoutResID, int dialogStyle) {
        // Views are looked up first because the listener and adapter setup use them, and the
        // adapter must exist before changePageShow refreshes it.
        super(act, layoutResID, dialogStyle);
        this.initView();
        this.initListener();
        this.initRecyclerView();
        this.changePageShow();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        operate_cancel.setOnClickListener(view ->{
            this.close();
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mAdapter = new ReportWitnessInfoAdapter(this.mActivity,this.mWitnessInfoList);
        // A null item or a missing callback closes the dialog rather than returning a choice.
        mAdapter.setOnItemViewClickListener((view,groupPosition,childPosition,item)->{
            if (item != null && this.mCb != null){
                this.mCb.onAccept(this,new WitnessInfoPojo().reInitData(this.mWitnessInfoList,groupPosition,childPosition));
            } else {
                this.close();
            }
        });
        this.recyclerview.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_report_witness_info;
    }

    /**
     * 初始化页面控件
     *
     */
    private void initView() {
        this.recyclerview = this.mDialog.findViewById(R.id.bmp_comm_drwi_recyclerview);
        this.operate_layout = this.mDialog.findViewById(R.id.bmp_comm_drwi_operate_layout);
        this.operate_cancel = this.mDialog.findViewById(R.id.bmp_comm_drwi_operate_cancel);
    }

    /**
     * 改变页面显示
     */
    public ReportWitnessInfoDialog changePageShow() {
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     *
     * 改变见证信息列表内容显示
     *
     * @param witnessInfoList   见证信息列表信息
     */
    public ReportWitnessInfoDialog changeWitnessInfoList(List<LaReportWitnessInfoPojo> witnessInfoList){
        // A null argument leaves the list empty instead of failing. The entries are copied into
        // the existing list, so the adapter sees them on the refresh that follows.
        this.mWitnessInfoList = this.mWitnessInfoList == null?new ArrayList<>():this.mWitnessInfoList;
        this.mWitnessInfoList.clear();
        if (witnessInfoList != null){
            this.mWitnessInfoList.addAll(witnessInfoList);
        }
        this.changePageShow();
        return this;
    }
}
