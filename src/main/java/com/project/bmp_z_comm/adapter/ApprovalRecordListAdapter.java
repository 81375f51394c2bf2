/*
 * Shows an approval history as a vertical timeline in a RecyclerView. Each row shows when the step
 * happened, a connector line and icon drawn by AL_AppUtil, the approver, a status change written
 * as before -> after, and the remark. The isCorrectRecord flag chooses which status dictionary the
 * labels come from; both lookups also take the record's tenant id. The held context serves for
 * inflation, the no-record string resource and the line drawing.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class ApprovalRecordListAdapter extends RecyclerView.Adapter<ApprovalRecordListAdapter.ApprovalRecordListViewHolder> {

    private Context context;
    private List<AL_ApprovalRecordListPojo> data;
    /**
     * When true, status codes are looked up in the correct_status dictionary, and otherwise in
     * report_status. The setter does not refresh rows, so it should be called before the list is
     * bound.
     */
    private boolean isCorrectRecord = false;

    public ApprovalRecordListAdapter(Context context, List<AL_ApprovalRecordListPojo> data) {
        this.context = context;
        this.data = data;
    }

    public void setCorrectRecord(boolean correctRecord) {
        isCorrectRecord = correctRecord;
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the list, with no null check of its own.
        return data.size();
    }

    /**
     * 创建条目视图
     * @param viewGroup 传入的需要用作载体的view
     * @param viewType 传入的条目类型
     * @return 返回创建的ViewHolder
     */
    @NonNull
    @Override
    public ApprovalRecordListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_approval_record_list, viewGroup,false);
        return new ApprovalRecordListViewHolder(view);
    }

    /**
     * 只是用来显示数据的
     * @param viewHolder 当前条目的ViewHolder
     * @param position 当前条目的位置。通过该位置来拿取对应位置的数据
     */
    @Override
    public void onBindViewHolder(@NonNull ApprovalRecordListViewHolder viewHolder, int position) {
        // The record is read without a range or null check, so the list must hold a non-null entry
        // at every position.
        AL_ApprovalRecordListPojo pojo = data.get(position);
        // A valid timestamp fills both cells from the same value: month-day in the date cell and
        // hour:minute in the time cell.
        if (BL_DateUtil.isValidDateString(pojo.getCreateTime())){
            viewHolder.followdate.setText(BL_DateUtil.formatDateTime(pojo.getCreateTime(), "MM-dd"));
            // Visibility is restored here because a recycled holder may still have the time cell
            // INVISIBLE from a row without a date.
            viewHolder.followtime.setVisibility(View.VISIBLE);
            viewHolder.followtime.setText(BL_DateUtil.formatDateTime(pojo.getCreateTime(), "HH:mm"));
        }else{
            viewHolder.followdate.setText(BL_StringUtil.getResString(context, R.string.bl_no_record));
            // INVISIBLE rather than GONE keeps the time cell's space, so the row layout does not
            // shift when the date is missing.
            viewHolder.followtime.setVisibility(View.INVISIBLE);
        }

        // Passes the position and whether this is the final row, so AL_AppUtil can style the line
        // ends; with 4 records, only position 3 gets true.
        AL_AppUtil.changeLineAreaStatus(context, viewHolder.img_line, viewHolder.img_icon, position, position == data.size() -1);

        viewHolder.approval_person_layout.setVisibility(View.VISIBLE);
        viewHolder.approval_person.setText(BL_StringUtil.toValidString(pojo.getAuditByName()));

        viewHolder.approval_status_layout.setVisibility(View.VISIBLE);

        // 报告状态 / 纠正预防措施状态
        String status = isCorrectRecord ? AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("correct_status", pojo.getBeforeReportStatus(), pojo.getTenantId()) + " -> " + AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("correct_status", pojo.getAfterReportStatus(), pojo.getTenantId()) : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", pojo.getBeforeReportStatus(), pojo.getTenantId()) + " -> " + AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", pojo.getAfterReportStatus(), pojo.getTenantId());
        // The text is built as the before label, then " -> ", then the after label. Both labels
        // come from the dictionary chosen by isCorrectRecord and are scoped to the record's tenant
        // id.
        viewHolder.approval_status.setText(status);
        viewHolder.approval_remark_layout.setVisibility(View.VISIBLE);
        // The remark row is made visible on each bind, and its text goes through toValidString
        // like the approver name.
        viewHolder.approval_remark.setText(BL_StringUtil.toValidString(pojo.getAuditRemark()));
    }

    /**
     * 绑定视图和实体类
     */
    public class ApprovalRecordListViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view references are cached once per holder; binds then only set text and visibility.
         */
        private LinearLayout item_layout;
        private TextView followdate;
        private TextView followtime;
        private ImageView img_line;
        private ImageView img_icon;
        private LinearLayout approval_person_layout;
        private TextView approval_person;
        private LinearLayout approval_status_layout;
        private TextView approval_status;
        private LinearLayout approval_remark_layout;
        private TextView approval_remark;

        public ApprovalRecordListViewHolder(@NonNull View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_iarl_item_layout);
            {
                followdate = itemView.findViewById(R.id.bmp_comm_iarl_followdate);
                followtime = itemView.findViewById(R.id.bmp_comm_iarl_followtime);

                // These two views use the al_linearea ids rather than this row's own prefix; they
                // are the views handed to changeLineAreaStatus on each bind.
                img_line = itemView.findViewById(R.id.al_linearea_line_img);
                img_icon = itemView.findViewById(R.id.al_linearea_icon_img);

                approval_person_layout = itemView.findViewById(R.id.bmp_comm_iarl_approval_person_layout);
                approval_person = itemView.findViewById(R.id.bmp_comm_iarl_approval_person);

                approval_status_layout = itemView.findViewById(R.id.bmp_comm_iarl_approval_status_layout);
                approval_status = itemView.findViewById(R.id.bmp_comm_iarl_approval_status);

                approval_remark_layout = itemView.findViewById(R.id.bmp_comm_iarl_approval_remark_layout);
                approval_remark = itemView.findViewById(R.id.bmp_comm_iarl_approval_remark);
            }
        }
    }
}
