/*
 * Lists OCR recognition results in a RecyclerView and lets the user confirm or cancel them. The
 * list object mData is created once and handed to the adapter. changePageInfo then refills that
 * same list in place and notifies the adapter. Confirming with a callback and a non-empty list
 * passes the list to the callback and leaves closing to it. In every other case confirming simply
 * closes.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.OcrTxtAdapter;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;

import java.util.ArrayList;
import java.util.List;

//ocr的识别结果 列表展示
public class OcrTxtDialog extends LbDialog<List<OcrTxtPojo>> {
    //欲导入的资源
    private TextView title; //@title::start
    private RecyclerView recyclerview;

    private LinearLayout operate_layout; //@operate::start
    private TextView operate_cancel;
    private TextView operate_sure;

    private OcrTxtAdapter mAdapter;
    /**
     * Shared with mAdapter by reference, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<OcrTxtPojo> mData = new ArrayList<>();

    public OcrTxtDialog(AppCompatActivity activity, int mode, int position) {
        super(activity, mode, position);
        initView();
        initRecyclerView();
        initListener();
        // This runs after initRecyclerView, so mAdapter exists here. The title is still set on the
        // first pass.
        changePageShow();
    }

    private void changePageShow() {
        if (null != title) title.setText("识别匹配结果");

        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        //结果下方 取消
        operate_cancel.setOnClickListener(view -> {
            close();
        });

        //结果下方 确定
        operate_sure.setOnClickListener(view -> {
            // With a callback and results, the dialog stays open after the callback. With an empty
            // list, or no callback, it closes and no result is reported.
            if (mCb != null && mData != null && !mData.isEmpty()) {
                mCb.onAccept(this, mData);
            } else {
                close();
            }
        });
    }

    private void initRecyclerView() {
        if (mData == null) mData = new ArrayList<>();
        mData.clear();

        // The adapter gets the live mData list, so later in-place changes show up after
        // notifyDataSetChanged.
        mAdapter = new OcrTxtAdapter(mActivity, mData);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the list does not compete with a scrolling parent in
        // the layout.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        //init title
        title = mDialog.findViewById(R.id.bmp_comm_dfm_title);
        recyclerview = mDialog.findViewById(R.id.bmp_comm_dfm_recyclerview);

        //init operate
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dfm_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dfm_operate_cancel);

        operate_sure = mDialog.findViewById(R.id.bmp_comm_dfm_operate_sure);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_ocr_txt;
    }

    /******************************************欲使用的外部方法:传入识别结果,确定后回调结果列表***************/
    public OcrTxtDialog changePageInfo(List<OcrTxtPojo> ocrPojoList) {
        if (null == mData) mData = new ArrayList<>();
        mData.clear();
        // A null argument empties the list instead of throwing. The items are copied into mData,
        // so the adapter keeps the same list.
        mData.addAll(null == ocrPojoList ? new ArrayList<>() : ocrPojoList);
        changePageShow();
        return OcrTxtDialog.this;
    }
}
