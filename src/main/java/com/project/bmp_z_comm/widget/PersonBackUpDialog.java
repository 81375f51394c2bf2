/*
 * Shows a read-only list of identities with a single button that closes the dialog. The
 * constructor builds the adapter over the shared mData list before the first redraw.
 * changePageInfo copies the supplied identities into that same list and notifies the adapter. No
 * result is ever passed to the callback.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.PersonBackUpListAdapter;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;

import java.util.ArrayList;
import java.util.List;

//身份列表展示弹窗
public class PersonBackUpDialog extends LbDialog<AL_IdentityPojo> {
    //欲导入的资源
    private RecyclerView recyclerview; //@content::start

    private LinearLayout operate_layout; //@operate::start
    private TextView operate_sure;

    private PersonBackUpListAdapter mAdapter;
    /**
     * The adapter holds this exact list, so it is only cleared and refilled, never replaced.
     */
    private List<AL_IdentityPojo> mData = new ArrayList<>();

    public PersonBackUpDialog(AppCompatActivity activity, int mode, int position) {
        super(activity, mode, position);
        initView();
        initListener();
        // Must come before changePageShow, which calls mAdapter with no null check.
        initRecyclerView();
        changePageShow();
    }

    private void changePageShow() {
        // Depends on mAdapter having been created by initRecyclerView.
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        //文字下方 确定
        operate_sure.setOnClickListener(view -> {
            // The button only closes; mCb is not called.
            close();
        });
    }

    private void initRecyclerView() {
        //recyclerview 列表展示
        mAdapter = new PersonBackUpListAdapter(mActivity, mData);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the list does not compete with a scrolling parent in
        // the layout.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        //init content
        recyclerview = mDialog.findViewById(R.id.bmp_comm_dpbu_recyclerview);

        //init operate
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dpbu_operate_layout);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dpbu_operate_sure);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_person_back_up;
    }

    /******************************************欲使用的外部方法:啥也不回调 传入参数****************/
    public PersonBackUpDialog changePageInfo(List<AL_IdentityPojo> identityPojoList) {
        if (null == mData) mData = new ArrayList<>();
        mData.clear();
        // A null argument leaves the list empty. The items are copied in, so the adapter keeps
        // seeing the same list object.
        if (null != identityPojoList) mData.addAll(identityPojoList);

        changePageShow();
        return this;
    }
}
