/*
 * Binds a list of check-report records to rows for viewing, choosing, revising and approving
 * report corrections. The hosting screen passes in the list and turns on action groups through the
 * boolean setters. It also registers one click listener. On each bind, the device species decides
 * which company, location and install fields appear. An attached correction record decides whether
 * the correction block appears. Every clickable part of a row reports to that single listener with
 * the row's record, so the listener must tell the actions apart by the clicked view.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_ExpandableTextView;

import java.util.List;

/**
 * @desc 检测报告修改列表适配器
 */
public class CheckReportReviseAdapter extends RecyclerView.Adapter<CheckReportReviseAdapter.ReviseViewHolder> {

    /**
     * Used to inflate rows and to read dimension resources for the row padding.
     */
    private Context context;
    /**
     * Held by reference, not copied. Every bind and every item count read it directly, so the
     * caller must keep it non-null and call the notify methods after changing it.
     */
    private List<AL_CheckReportListPojo> reports;
    /**
     * Shows the choose box on every row. The four flags below are only stored; a change shows on
     * rows bound after it.
     */
    private boolean showChoose = false;
    /**
     * Shows the revise button.
     */
    private boolean showAdd = false;
    /**
     * Shows the submit, update and delete buttons together.
     */
    private boolean showEditActions = false;
    /**
     * Shows the adopt and reject buttons together.
     */
    private boolean showApprovalActions = false;
    /**
     * Single receiver for every click in a row. If it is null when a row is bound, that row gets
     * no click handlers.
     */
    private ItemClickListener<AL_CheckReportListPojo> onItemViewClickListener;

    public CheckReportReviseAdapter(Context context, List<AL_CheckReportListPojo> reports) {
        this.context = context;
        this.reports = reports;
    }

    /**
     * Set this before rows are bound. Handlers are attached only during binding.
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_CheckReportListPojo> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public void setShowEditActions(boolean showEditActions) {
        this.showEditActions = showEditActions;
    }

    public void setShowApprovalActions(boolean showApprovalActions) {
        this.showApprovalActions = showApprovalActions;
    }

    /**
     * These nine handlers all forward the same way. Each is called only from handlers attached
     * while the listener was non-null.
     */
    private void onItemClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onChooseClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onApprovalDetailClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onReviseClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onSubmitClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onUpdateClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onDeleteClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onAdoptClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    private void onRejectClick(AL_CheckReportListPojo data, View view) {
        onItemViewClickListener.onClick(view, data);
    }

    @NonNull
    @Override
    public ReviseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView can add the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bmp_item_check_report_revise, parent, false);
        return new ReviseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviseViewHolder holder, int position) {
        // Skips positions outside the list. An empty list binds nothing.
        if (position >= 0 && position <= reports.size() - 1) {
            // A null entry returns before any view is touched, so a recycled holder keeps whatever
            // the previous bind set on it.
            if (reports.get(position) == null) return;
            final AL_CheckReportListPojo data = reports.get(position);
            // The tag text is the "business_scope" dictionary value looked up by the device
            // species key.
            holder.tag.setText(AL_DictDataUtil.getInstance().getDictValueByKey("business_scope", data.getDeviceSpecies()));
            // Any species other than "1", including a missing one, shows the tag bar and device
            // sign. It also uses the larger top padding so the row content sits below the tag.
            if (!BL_StringUtil.toValidString(data.getDeviceSpecies()).equals("1")) {
                holder.tagLayout.setVisibility(View.VISIBLE);
                holder.deviceSign.setText(BL_StringUtil.toValidString(data.getDeviceSign()));
                holder.itemLayout.setPadding((int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more),
                        (int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_mag_overlarge),
                        (int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more),
                        (int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more));
            } else {
                // Species "1" hides the tag bar and pads all four sides equally.
                holder.tagLayout.setVisibility(View.GONE);
                holder.itemLayout.setPadding((int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more),
                        (int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more),
                        (int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more),
                        (int) BL_DimenUtil.getResDimen(context, R.dimen.bl_item_pad_little_more));
            }
            // The choose box follows the adapter flag, and its icon follows the record's own
            // choose state. Toggling a choice therefore needs a data change plus a rebind.
            holder.chooseLayout.setVisibility(showChoose ? View.VISIBLE : View.GONE);
            holder.chooseIcon.setImageResource(data.isChoose() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);
            holder.oneLayout.setVisibility(View.VISIBLE);
            holder.reportNo.setText(BL_StringUtil.toValidString(data.getReportNo()));
            holder.twoLayout.setVisibility(View.VISIBLE);
            // Species "2" shows the use company name. Every other species shows the property
            // company name in the same view.
            if (BL_StringUtil.toValidString(data.getDeviceSpecies()).equals("2")) {
                holder.useCompany.setText(BL_StringUtil.toValidString(data.getUseCompany()));
            } else {
                holder.useCompany.setText(BL_StringUtil.toValidString(data.getPropertyCompanyName()));
            }
            // Species "2" swaps the village row for the install unit and project name rows. Both
            // branches set every affected visibility because holders are reused across species.
            if (BL_StringUtil.toValidString(data.getDeviceSpecies()).equals("2")) {
                holder.threeLayout.setVisibility(View.GONE);
                holder.eightLayout.setVisibility(View.VISIBLE);
                holder.installUnit.setText(BL_StringUtil.toValidString(data.getInstallCompany()));
                holder.nineLayout.setVisibility(View.VISIBLE);
                holder.projectName.setText(BL_StringUtil.toValidString(data.getProjectName()));
            } else {
                holder.threeLayout.setVisibility(View.VISIBLE);
                holder.village.setText(BL_StringUtil.toValidString(data.getVillageName()));
                holder.eightLayout.setVisibility(View.GONE);
                holder.nineLayout.setVisibility(View.GONE);
            }
            holder.fourLayout.setVisibility(View.VISIBLE);
            holder.generateDate.setText(BL_StringUtil.toValidString(data.getReportDate()));
            // The correction block appears only when a correction record exists and its correction
            // id is a valid string. Otherwise the else branch hides all five correction rows.
            if (data.getReportCorrectVO() != null && BL_StringUtil.isValidString(data.getReportCorrectVO().getCorrectId())) {
                holder.fiveLayout.setVisibility(View.VISIBLE);
                holder.applyDate.setText(BL_StringUtil.toValidString(data.getReportCorrectVO().getProposerDate()));
                holder.applyPerson.setText(BL_StringUtil.toValidString(data.getReportCorrectVO().getProposerByName()));
                // Status "1" hides the rejection remark row. Any other status shows it. For
                // example, status "2" shows the reject remark text.
                if (BL_StringUtil.toValidString(data.getReportCorrectVO().getCorrectStatus()).equals("1")) {
                    holder.sixLayout.setVisibility(View.GONE);
                } else {
                    holder.sixLayout.setVisibility(View.VISIBLE);
                    holder.approvalRecord.setText(BL_StringUtil.toValidString(data.getReportCorrectVO().getRejectRemark()));
                }
                holder.sevenLayout.setVisibility(View.VISIBLE);
                holder.reviseReason.setText(BL_StringUtil.toValidString(data.getReportCorrectVO().getCorrectCause()));
                holder.tenLayout.setVisibility(View.VISIBLE);
                holder.reviseContent.setText(BL_StringUtil.toValidString(data.getReportCorrectVO().getCorrectContent()));
                holder.elevenLayout.setVisibility(View.VISIBLE);
                // Reads the in-company number from the report itself, not from the correction
                // record.
                holder.incompanyCode.setText(LbStrUtil.toValidStr(data.getInCompanyNo()));
                // Shows the "correct_status" dictionary value for the correction status key.
                holder.correctStatus.setText(AL_DictDataUtil.getInstance().getDictValueByKey("correct_status", LbStrUtil.toValidStr(data.getReportCorrectVO().getCorrectStatus())));
            } else {
                holder.fiveLayout.setVisibility(View.GONE);
                holder.sixLayout.setVisibility(View.GONE);
                holder.sevenLayout.setVisibility(View.GONE);
                holder.tenLayout.setVisibility(View.GONE);
                holder.elevenLayout.setVisibility(View.GONE);
            }
            // The action bar starts hidden, and any of the three flags turns it back on. For
            // example, with showAdd false and showEditActions true, the bar shows submit, update
            // and delete while revise stays hidden.
            holder.operateLayout.setVisibility(View.GONE);
            if (showAdd) {
                holder.operateLayout.setVisibility(View.VISIBLE);
                holder.operateRevise.setVisibility(View.VISIBLE);
            } else {
                holder.operateRevise.setVisibility(View.GONE);
            }
            if (showEditActions) {
                holder.operateLayout.setVisibility(View.VISIBLE);
                holder.operateSubmit.setVisibility(View.VISIBLE);
                holder.operateUpdate.setVisibility(View.VISIBLE);
                holder.operateDelete.setVisibility(View.VISIBLE);
            } else {
                holder.operateSubmit.setVisibility(View.GONE);
                holder.operateUpdate.setVisibility(View.GONE);
                holder.operateDelete.setVisibility(View.GONE);
            }
            if (showApprovalActions) {
                holder.operateLayout.setVisibility(View.VISIBLE);
                holder.operateAdopt.setVisibility(View.VISIBLE);
                holder.operateReject.setVisibility(View.VISIBLE);
            } else {
                holder.operateAdopt.setVisibility(View.GONE);
                holder.operateReject.setVisibility(View.GONE);
            }
            // Each lambda captures this row's record. A later click delivers the record bound
            // here, even if the list has changed since, until the row is bound again.
            if (onItemViewClickListener != null) {
                holder.itemLayout.setOnClickListener(v -> onItemClick(data, v));
                holder.chooseLayout.setOnClickListener(v -> onChooseClick(data, v));
                holder.approvalRecordDetail.setOnClickListener(v -> onApprovalDetailClick(data, v));
                holder.operateRevise.setOnClickListener(v -> onReviseClick(data, v));
                holder.operateSubmit.setOnClickListener(v -> onSubmitClick(data, v));
                holder.operateUpdate.setOnClickListener(v -> onUpdateClick(data, v));
                holder.operateDelete.setOnClickListener(v -> onDeleteClick(data, v));
                holder.operateAdopt.setOnClickListener(v -> onAdoptClick(data, v));
                holder.operateReject.setOnClickListener(v -> onRejectClick(data, v));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list size. This needs the list to be non-null.
        return reports.size();
    }

    /**
     * Finds each row view once per inflated row so that binding does not repeat the lookups.
     */
    public class ReviseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tagLayout;
        private TextView tag;
        private LinearLayout deviceSignLayout;
        private TextView deviceSign;
        private LinearLayout itemLayout;
        private LinearLayout chooseLayout;
        private ImageView chooseIcon;
        private LinearLayout contentLayout;
        private LinearLayout oneLayout;
        private LinearLayout reportNoLayout;
        private TextView reportNo;
        private LinearLayout twoLayout;
        private LinearLayout useCompanyLayout;
        private TextView useCompany;
        private LinearLayout threeLayout;
        private LinearLayout villageLayout;
        private TextView village;
        private LinearLayout fourLayout;
        private LinearLayout generateDateLayout;
        private TextView generateDate;
        private LinearLayout fiveLayout;
        private LinearLayout applyDateLayout;
        private TextView applyDate;
        private LinearLayout applyPersonLayout;
        private TextView applyPerson;
        private LinearLayout sixLayout;
        private LinearLayout approvalRecordLayout;
        private TextView approvalRecord;
        private TextView approvalRecordDetail;
        private LinearLayout sevenLayout;
        private LinearLayout reviseReasonLayout;
        private BL_ExpandableTextView reviseReason;
        private LinearLayout eightLayout;
        private TextView installUnit;
        private LinearLayout nineLayout;
        private TextView projectName;
        private LinearLayout tenLayout;
        private LinearLayout reviseContentLayout;
        private BL_ExpandableTextView reviseContent;
        private LinearLayout elevenLayout;
        private LinearLayout incompanyCodeLayout;
        private TextView incompanyCode;
        private LinearLayout correctStatusLayout;
        private TextView correctStatus;
        private LinearLayout operateLayout;
        private TextView operateRevise;
        private TextView operateSubmit;
        private TextView operateUpdate;
        private TextView operateDelete;
        private TextView operateAdopt;
        private TextView operateReject;

        /**
         * Every id must exist in bmp_item_check_report_revise. A missing id leaves its field null,
         * and binding throws on any of those fields it uses.
         */
        public ReviseViewHolder(View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.bmp_icrr_tag_layout);
            tag = itemView.findViewById(R.id.bmp_icrr_tag);
            deviceSignLayout = itemView.findViewById(R.id.bmp_icrr_device_sign_layout);
            deviceSign = itemView.findViewById(R.id.bmp_icrr_device_sign);
            itemLayout = itemView.findViewById(R.id.bmp_icrr_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_icrr_choose_layout);
            chooseIcon = itemView.findViewById(R.id.bmp_icrr_choose);
            contentLayout = itemView.findViewById(R.id.bmp_icrr_content_layout);
            oneLayout = itemView.findViewById(R.id.bmp_icrr_one_layout);
            reportNoLayout = itemView.findViewById(R.id.bmp_icrr_report_no_layout);
            reportNo = itemView.findViewById(R.id.bmp_icrr_report_no);
            twoLayout = itemView.findViewById(R.id.bmp_icrr_two_layout);
            useCompanyLayout = itemView.findViewById(R.id.bmp_icrr_use_company_layout);
            useCompany = itemView.findViewById(R.id.bmp_icrr_use_company);
            threeLayout = itemView.findViewById(R.id.bmp_icrr_three_layout);
            villageLayout = itemView.findViewById(R.id.bmp_icrr_village_layout);
            village = itemView.findViewById(R.id.bmp_icrr_village);
            fourLayout = itemView.findViewById(R.id.bmp_icrr_four_layout);
            generateDateLayout = itemView.findViewById(R.id.bmp_icrr_generate_date_layout);
            generateDate = itemView.findViewById(R.id.bmp_icrr_generate_date);
            fiveLayout = itemView.findViewById(R.id.bmp_icrr_five_layout);
            applyDateLayout = itemView.findViewById(R.id.bmp_icrr_apply_date_layout);
            applyDate = itemView.findViewById(R.id.bmp_icrr_apply_date);
            applyPersonLayout = itemView.findViewById(R.id.bmp_icrr_apply_person_layout);
            applyPerson = itemView.findViewById(R.id.bmp_icrr_apply_person);
            sixLayout = itemView.findViewById(R.id.bmp_icrr_six_layout);
            approvalRecordLayout = itemView.findViewById(R.id.bmp_icrr_approval_record_layout);
            approvalRecord = itemView.findViewById(R.id.bmp_icrr_approval_record);
            approvalRecordDetail = itemView.findViewById(R.id.bmp_icrr_approval_record_detail);
            sevenLayout = itemView.findViewById(R.id.bmp_icrr_seven_layout);
            reviseReasonLayout = itemView.findViewById(R.id.bmp_icrr_revise_reason_layout);
            reviseReason = itemView.findViewById(R.id.bmp_icrr_revise_reason);
            eightLayout = itemView.findViewById(R.id.bmp_icrr_eight_layout);
            installUnit = itemView.findViewById(R.id.bmp_icrr_install_unit);
            nineLayout = itemView.findViewById(R.id.bmp_icrr_nine_layout);
            projectName = itemView.findViewById(R.id.bmp_icrr_project_name);
            tenLayout = itemView.findViewById(R.id.bmp_icrr_ten_layout);
            reviseContentLayout = itemView.findViewById(R.id.bmp_icrr_revise_content_layout);
            reviseContent = itemView.findViewById(R.id.bmp_icrr_revise_content);
            elevenLayout = itemView.findViewById(R.id.bmp_icrr_eleven_layout);
            incompanyCodeLayout = itemView.findViewById(R.id.bmp_icrr_incompany_code_layout);
            incompanyCode = itemView.findViewById(R.id.bmp_icrr_incompany_code);
            correctStatusLayout = itemView.findViewById(R.id.bmp_icrr_correct_status_layout);
            correctStatus = itemView.findViewById(R.id.bmp_icrr_correct_status);
            operateLayout = itemView.findViewById(R.id.bmp_icrr_operate_layout);
            operateRevise = itemView.findViewById(R.id.bmp_icrr_operate_revise);
            operateSubmit = itemView.findViewById(R.id.bmp_icrr_operate_submit);
            operateUpdate = itemView.findViewById(R.id.bmp_icrr_operate_update);
            operateDelete = itemView.findViewById(R.id.bmp_icrr_operate_delete);
            operateAdopt = itemView.findViewById(R.id.bmp_icrr_operate_adopt);
            operateReject = itemView.findViewById(R.id.bmp_icrr_operate_reject);
        }
    }
}
