/*
 * A dialog for entering a correction to one or more check reports. It collects a dictionary-picked
 * correction type, a reason, a remark and a list of content entries, which are added or edited
 * through a nested CorrectContentDialog. All input is written into one CorrectPagePojo, which
 * changePageInfo resets and optionally pre-fills before changePageShow copies it back onto the
 * views. Save and submit run the same checks and hand that pojo to the callback, differing only in
 * the reCallIsSubmit flag.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.CorrectContentListAdapter;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectContentPojo;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectIdInfoPojo;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectPagePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportCorrectPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaJsonUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportCorrectDialog extends LbDialog<CorrectPagePojo> {
    private LinearLayout correct_total_info_area;//修正总体信息区域
    private LinearLayout correct_type_area;//修正类型区域
    private TextView correct_type_title;//修正类型标题文本控件
    private LinearLayout correct_type_layout;//修正类型布局
    private TextView correct_type;//修正类型文本控件
    private ImageView correct_type_choose;//修正类型选择控件
    private LinearLayout correct_reason_area;//修正原因区域
    private EditText correct_reason;//修正原因文本控件
    private LinearLayout correct_remark_area;//修正说明区域
    private EditText correct_remark;//修正说明文本控件

    private LinearLayout correct_content_info_area;//修正内容信息区域
    private TextView correct_num_title;//标题
    private LinearLayout correct_num_layout;//修正数量布局
    private TextView correct_num;//修正数量
    private TextView correct_num_unit;//修正数量单位
    private LinearLayout correct_content_area;//修改内容集合区域
    private TextView correct_content_add;//添加修正内容文本控件
    private RecyclerView correct_content_recyclerview;//修改内容集合控件

    private LinearLayout operate_layout;//操作布局
    private TextView operate_cancel;//取消按钮文本控件
    private TextView operate_save;//暂存按钮文本控件
    private TextView operate_submit;//提交按钮文本控件

    /**
     * The single form model shared by every listener, the adapter setup and the show methods;
     * getPagePojo recreates it if it is ever null.
     */
    private CorrectPagePojo mPagePojo = new CorrectPagePojo();
    private CorrectContentDialog contentDialog;
    private CorrectContentListAdapter mContentAdapter;

    /**
     * The order matters: listeners and the adapter touch views that initView must bind first, and
     * changePageShow calls into mContentAdapter, so initRecyclerView has to run before it.
     */
    public ReportCorrectDialog(AppCompatActivity mActivity, int pWidth, int pHeight) {
        super(mActivity, pWidth, pHeight);
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    private CorrectPagePojo getPagePojo(){
        if(mPagePojo == null){
            mPagePojo = new CorrectPagePojo();
        }
        return mPagePojo;
    }

    /**
     * Builds the content sub-dialog at most once and reuses it for every add and edit. Its width
     * is 90% of the screen width in pixels, so a 1080 px screen gives (int) 972.0 = 972.
     */
    private void initContentDialog(){
        if(contentDialog != null){
            return;
        }
        contentDialog = new CorrectContentDialog(
            mActivity,
            (int) (BL_AppUtil.getScreenWidthPx(mActivity) * 0.9),
            ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initListener(){
        // The picker stores the dictionary key as a string in the pojo, then looks the display
        // text back up by that key, so the model keeps the key and the view shows the value. A
        // null pick leaves both unchanged.
        correct_type_layout.setOnClickListener(v -> {
            clearEtFocus();
            AL_DialogUtil.showDictPicker(mActivity, "correct_type", true, pojo -> {
                if(pojo == null){
                    return;
                }
                getPagePojo().setCorrectType("" + pojo.getDictKey());
                correct_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey(
                    "correct_type",
                    getPagePojo().getCorrectType()));
                BL_AppUtil.changeChooseLayoutInfoShow(
                    mActivity,
                    true,
                    true,
                    correct_type_title,
                    correct_type_layout,
                    correct_type,
                    correct_type_choose);
            });
        });
        // Reason and remark are copied into the pojo through these listeners, so save and submit
        // read the pojo rather than the EditTexts.
        BL_AppUtil.setTextChangedOnFocusListener(correct_reason, editable -> {
            getPagePojo().setCorrectReason(editable.toString());
        });
        BL_AppUtil.setTextChangedOnFocusListener(correct_remark, editable -> {
            getPagePojo().setCorrectRemark(editable.toString());
        });
        // Each add opens the sub-dialog on a fresh CorrectContentPojo. On accept, the entry is
        // appended, the whole list and count are redrawn, and the sub-dialog closes.
        correct_content_add.setOnClickListener(v -> {
            clearEtFocus();
            if(contentDialog == null){
                initContentDialog();
            }
            contentDialog.changePageInfo(new CorrectContentPojo())
                            .setCallBack((dialog, pojo) -> {
                                getPagePojo().getCorrectContentList().add(pojo);
                                changeCorrectContentListShow();
                                if(dialog != null){
                                    dialog.close();
                                }
                            })
                            .show();
        });
        // Checks run in a fixed order (type, then reason, then at least one content entry). The
        // first failure shows a toast and stops, so a form missing both type and reason only
        // reports the type. This dialog is not closed here; the callback receives it and decides.
        operate_save.setOnClickListener(v -> {
            clearEtFocus();
            if(LbStrUtil.isBlank(getPagePojo().getCorrectType())){
                AL_DialogUtil.showToast(mActivity, "请先选择修正类型");
                return;
            }
            if(LbStrUtil.isBlank(getPagePojo().getCorrectReason())){
                AL_DialogUtil.showToast(mActivity, "请先录入修正原因");
                return;
            }
            if(getPagePojo().getCorrectContentList().isEmpty()){
                AL_DialogUtil.showToast(mActivity, "请先录入修正内容");
                return;
            }
            // Marks this as a temporary save so the callback can tell it apart from a submit,
            // which shares the same validation.
            getPagePojo().setReCallIsSubmit(false);
            if(mCb == null){
                return;
            }
            mCb.onAccept(this, getPagePojo());
        });
        operate_submit.setOnClickListener(v -> {
            clearEtFocus();
            if(LbStrUtil.isBlank(getPagePojo().getCorrectType())){
                AL_DialogUtil.showToast(mActivity, "请先选择修正类型");
                return;
            }
            if(LbStrUtil.isBlank(getPagePojo().getCorrectReason())){
                AL_DialogUtil.showToast(mActivity, "请先录入修正原因");
                return;
            }
            if(getPagePojo().getCorrectContentList().isEmpty()){
                AL_DialogUtil.showToast(mActivity, "请先录入修正内容");
                return;
            }
            // Same checks as save; only this flag differs, set to true for a final submit.
            getPagePojo().setReCallIsSubmit(true);
            if(mCb == null){
                return;
            }
            mCb.onAccept(this, getPagePojo());
        });
        operate_cancel.setOnClickListener(v -> close());
    }

    /**
     * The adapter is built on the pojo's content list and shows both the add row and the per-item
     * delete control.
     */
    private void initRecyclerView(){
        mContentAdapter = new CorrectContentListAdapter(mActivity, getPagePojo().getCorrectContentList())
                        .setShowAdd(true)
                        .setShowDelete(true);
        // Clicks are routed by the clicked view's id. The add row reuses the add button's handler,
        // the delete control removes the entry at that position, and any other view opens the
        // entry for editing.
        mContentAdapter.setOnItemViewClickListener((itemview, position, pojo) -> {
            if (itemview.getId() == R.id.bmp_comm_ia_item_layout){
                correct_content_add.performClick();
            }
            else if (itemview.getId() == R.id.bmp_comm_icc_delete_layout){
                clearEtFocus();
                // After removing the entry, only the removed row is animated and the count label
                // is updated directly, without a full list redraw.
                getPagePojo().getCorrectContentList().remove(position);
                if (mContentAdapter != null){
                    mContentAdapter.notifyItemRemoved(position);
                }
                correct_num.setText("" + getPagePojo().getCorrectContentList().size());
            }
            else{
                clearEtFocus();
                if(pojo == null){
                    return;
                }
                if(contentDialog == null){
                    initContentDialog();
                }
                contentDialog.changePageInfo(pojo)
                            .setCallBack((dialog, newPojo) -> {
                                // Edited values are copied into the existing entry object instead
                                // of replacing it in the list, so the list keeps the same element
                                // and only that row is refreshed.
                                pojo.init(newPojo);
                                if(mContentAdapter != null){
                                    mContentAdapter.notifyItemChanged(position);
                                }
                                if(dialog != null){
                                    dialog.close();
                                }
                            })
                            .show();
            }
        });
        correct_content_recyclerview.setAdapter(mContentAdapter);
        // Turns off the RecyclerView's own nested scrolling inside the dialog's layout.
        correct_content_recyclerview.setNestedScrollingEnabled(false);
        correct_content_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Binds every field from the dialog's view, which is inflated from the layout returned by
     * initViewResId.
     */
    private void initView(){
        correct_total_info_area = mDialog.findViewById(R.id.bmp_comm_drc_correct_total_info_area);
        correct_type_area = mDialog.findViewById(R.id.bmp_comm_drc_correct_type_area);
        correct_type_title = mDialog.findViewById(R.id.bmp_comm_drc_correct_type_title);
        correct_type_layout = mDialog.findViewById(R.id.bmp_comm_drc_correct_type_layout);
        correct_type = mDialog.findViewById(R.id.bmp_comm_drc_correct_type);
        correct_type_choose = mDialog.findViewById(R.id.bmp_comm_drc_correct_type_choose);
        correct_reason_area = mDialog.findViewById(R.id.bmp_comm_drc_correct_reason_area);
        correct_reason = mDialog.findViewById(R.id.bmp_comm_drc_correct_reason);
        correct_remark_area = mDialog.findViewById(R.id.bmp_comm_drc_correct_remark_area);
        correct_remark = mDialog.findViewById(R.id.bmp_comm_drc_correct_remark);
        correct_content_info_area = mDialog.findViewById(R.id.bmp_comm_drc_correct_content_info_area);
        correct_num_title = mDialog.findViewById(R.id.bmp_comm_drc_correct_num_title);
        correct_num_layout = mDialog.findViewById(R.id.bmp_comm_drc_correct_num_layout);
        correct_num = mDialog.findViewById(R.id.bmp_comm_drc_correct_num);
        correct_num_unit = mDialog.findViewById(R.id.bmp_comm_drc_correct_num_unit);
        correct_content_area = mDialog.findViewById(R.id.bmp_comm_drc_correct_content_area);
        correct_content_add = mDialog.findViewById(R.id.bmp_comm_drc_correct_content_add);
        correct_content_recyclerview = mDialog.findViewById(R.id.bmp_comm_drc_correct_content_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_drc_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_drc_operate_cancel);
        operate_save = mDialog.findViewById(R.id.bmp_comm_drc_operate_save);
        operate_submit = mDialog.findViewById(R.id.bmp_comm_drc_operate_submit);
    }

    /**
     * Sets the count label from the current list size and forces both row flags back on before a
     * full adapter refresh.
     */
    public ReportCorrectDialog changeCorrectContentListShow(){
        correct_content_info_area.setVisibility(View.VISIBLE);
        correct_num.setText("" + getPagePojo().getCorrectContentList().size());
        correct_content_area.setVisibility(View.VISIBLE);
        mContentAdapter.setShowAdd(true)
                    .setShowDelete(true)
                    .notifyDataSetChanged();
        return this;
    }

    /**
     * Makes the whole button bar visible each time the page is shown.
     */
    public ReportCorrectDialog changeCorrectOperateShow(){
        operate_layout.setVisibility(View.VISIBLE);
        operate_cancel.setVisibility(View.VISIBLE);
        operate_save.setVisibility(View.VISIBLE);
        operate_submit.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Pushes the pojo's type, reason and remark back into the views. The type label is resolved
     * from the stored dictionary key, the same way the picker does it.
     */
    public ReportCorrectDialog changeCorrectTotalInfoShow(){
        correct_total_info_area.setVisibility(View.VISIBLE);
        correct_type_area.setVisibility(View.VISIBLE);
        correct_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey(
            "correct_type",
            getPagePojo().getCorrectType()));
        BL_AppUtil.changeChooseLayoutInfoShow(
                mActivity,
                true,
                true,
                correct_type_title,
                correct_type_layout,
                correct_type,
                correct_type_choose);
        correct_reason_area.setVisibility(View.VISIBLE);
        correct_reason.setText(LbStrUtil.toValidStr(getPagePojo().getCorrectReason()));
        correct_remark_area.setVisibility(View.VISIBLE);
        correct_remark.setText(LbStrUtil.toValidStr(getPagePojo().getCorrectRemark()));
        return this;
    }

    /**
     * Wraps a single report in a list; a null report becomes an empty list, which resets the form
     * with no ids.
     */
    public ReportCorrectDialog changePageInfo(AL_CheckReportListPojo pojo){
        List<AL_CheckReportListPojo> list = new ArrayList<>();
        if(pojo != null){
            list.add(pojo);
        }
        return changePageInfo(list);
    }

    /**
     * Always resets the pojo and rebuilds its id list, skipping null reports. Existing correction
     * data is loaded only when exactly one report is given and it carries a correction, so two
     * reports that both have corrections still open a blank form.
     */
    public ReportCorrectDialog changePageInfo(List<AL_CheckReportListPojo> list){
        List<CorrectIdInfoPojo> idInfoList = new ArrayList<>();
        if(list == null){
            list = new ArrayList<>();
        }
        for(AL_CheckReportListPojo pojo : list){
            if(pojo == null){
                continue;
            }
            idInfoList.add(new CorrectIdInfoPojo(pojo));
        }
        getPagePojo().init(null)
            .setIdInfoList(idInfoList);
        if(list.size() == 1
        && list.get(0) != null
        && list.get(0).getReportCorrectVO() != null){
            AL_CheckReportCorrectPojo reportCorrectVO = list.get(0).getReportCorrectVO();
            getPagePojo().setCorrectType(LbStrUtil.toValidStr(reportCorrectVO.getCorrectType()));
            getPagePojo().setCorrectReason(LbStrUtil.toValidStr(reportCorrectVO.getCorrectCause()));
            getPagePojo().setCorrectRemark(LbStrUtil.toValidStr(reportCorrectVO.getCorrectContent()));
            // The stored content is a JSON array string, parsed here into CorrectContentPojo
            // entries for the list.
            getPagePojo().setCorrectContentList(LaJsonUtil.initJsonArrayValues(
                LbStrUtil.toValidStr(reportCorrectVO.getContentJsonObj()),
                new TypeToken<List<CorrectContentPojo>>(){}));
        }
        changePageShow();
        return this;
    }

    /**
     * Refreshes the three sections in a fixed order (header fields, content list, buttons). It is
     * called after every reset so the views match the pojo.
     */
    public ReportCorrectDialog changePageShow(){
        changeCorrectTotalInfoShow();
        changeCorrectContentListShow();
        changeCorrectOperateShow();
        return this;
    }

    /**
     * Supplies the layout that the base dialog inflates, which initView then binds by id.
     */
    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_report_correct;
    }
}
