/*
 * Shows a dialog of saved invoices in a vertical RecyclerView, built on LbDialog, which provides
 * mDialog, mActivity, the callback and the layout from initViewResId. The caller fills the list
 * with changeInvoiceList. Tapping an item reports it through mCb.onAccept and closes the dialog,
 * while the cancel button only closes it.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.InvoiceListAdapter;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发票列表
 */
public class InvoiceListDialog extends LbDialog<LaInvoiceInfoPojo> {
    /**
     * The adapter is given this same list object, and changeInvoiceList changes it in place so the
     * adapter sees each update.
     */
    private List<LaInvoiceInfoPojo> mInvoiceList = new ArrayList<>();

    private RecyclerView recyclerview;
    private InvoiceListAdapter mAdapter;

    private LinearLayout operate_layout;
    private TextView operate_cancel;

    /**
     * initView must run first, and initRecyclerView must run before changePageShow, which uses
     * mAdapter.
     */
    public InvoiceListDialog(AppCompatActivity activity, int width, int height) {
        super(activity, width, height);
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    private void initListener() {
        operate_cancel.setOnClickListener((view) -> {
            close();
        });
    }

    private void initRecyclerView() {
        mAdapter = new InvoiceListAdapter(mActivity, mInvoiceList);
        // A null item is ignored. The callback runs before close, while the dialog is still
        // showing.
        mAdapter.setOnItemViewClickListener((view, position, pojo) -> {
            if (pojo == null) {
                return;
            }
            if (mCb != null) {
                mCb.onAccept(this, pojo);
            }
            close();
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        recyclerview = mDialog.findViewById(R.id.bmp_comm_dil_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dil_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dil_operate_cancel);
    }


    /**
     * Replaces the contents of the shown list; a null list leaves it empty.
     */
    public InvoiceListDialog changeInvoiceList(List<LaInvoiceInfoPojo> list) {
        if (mInvoiceList == null) {
            mInvoiceList = new ArrayList<>();
        }
        mInvoiceList.clear();
        if (list != null) {
            mInvoiceList.addAll(list);
        }
        changePageShow();
        return this;
    }

    /**
     * Hides the adapter's add and delete controls, then redraws every row.
     */
    public InvoiceListDialog changePageShow() {
        mAdapter.setShowAdd(false)
                .setShowDelete(false)
                .notifyDataSetChanged();
        return this;
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_invoice_list;
    }
}
