/*
 * Lists task suspension records as a timeline. onCreateViewHolder inflates the row and the holder
 * caches its views. onBindViewHolder fills them: the suspension date as day and time, the timeline
 * line and icon, who suspended the task, the reason translated through the "suspension_reason"
 * dictionary, and the remark. Restore details are added when the record has them. The restore rows
 * are shown only when either the restorer or the restore date is present, but their text is set on
 * every bind.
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
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * <p>Description:任务挂起记录 </p>
 */
public class RecordTaskSuspendAdapter extends RecyclerView.Adapter<RecordTaskSuspendAdapter.RecordTaskSuspendViewHolder> {

    /**
     * Used for inflation and passed to the line-area helper.
     */
    private Context context;
    /**
     * Stored as given; a null list must not reach getItemCount.
     */
    private List<TaskSuspendPojo> data;

    public RecordTaskSuspendAdapter(Context context, List<TaskSuspendPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size with no null check.
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecordTaskSuspendViewHolder holder, int position) {
        // Also returns on an empty list, and on a null record below, leaving a reused row with its
        // previous content.
        if (data == null || data.isEmpty() || position < 0 || position > data.size() - 1) return;
        if (data.get(position) == null) return;
        TaskSuspendPojo pojo = data.get(position);

        // A valid suspension date becomes "MM-dd" plus "HH:mm". Otherwise the no-record text is
        // shown and the time is INVISIBLE but keeps its space.
        if (BL_DateUtil.isValidDateString(pojo.getSuspensionDate())) {
            holder.suspend_date.setText(BL_DateUtil.formatDateTime(pojo.getSuspensionDate(), "MM-dd"));
            holder.suspend_time.setVisibility(View.VISIBLE);
            holder.suspend_time.setText(BL_DateUtil.formatDateTime(pojo.getSuspensionDate(), "HH:mm"));
        } else {
            holder.suspend_date.setText(LbStrUtil.getResStr(R.string.bl_no_record));
            holder.suspend_time.setVisibility(View.INVISIBLE);
        }

        // 状态（图标）处理
        AL_AppUtil.changeLineAreaStatus(context, holder.img_line, holder.img_icon, position, position == data.size() - 1);

        // Visible on every bind because holders are recycled.
        holder.suspend_person_layout.setVisibility(View.VISIBLE);
        holder.suspend_person.setText(LbStrUtil.toValidStr(pojo.getSuspensionByName()));

        holder.reason_layout.setVisibility(View.VISIBLE);
        // The reason key is translated through the "suspension_reason" dictionary rather than
        // shown raw.
        holder.reason.setText(AL_DictDataUtil.getInstance().getDictValueByKey("suspension_reason", pojo.getSuspensionReason()));

        holder.reason_remark_layout.setVisibility(View.VISIBLE);
        holder.reason_remark.setText(LbStrUtil.toValidStr(pojo.getRemark()));

        // 恢复信息
        boolean recovery_status = LbStrUtil.isNotBlank(pojo.getRestoreBy()) ||
                LbStrUtil.isNotBlank(pojo.getRestoreDate());

        // Both restore rows share one flag. For example, a non-blank restorer with a blank restore
        // date still shows the time row.
        holder.recovery_person_layout.setVisibility(recovery_status ? View.VISIBLE : View.GONE);

        // The name shown comes from restoreByName, while the flag tests restoreBy, so the two
        // fields are read separately.
        holder.recovery_person.setText(LbStrUtil.toValidStr(pojo.getRestoreByName()));

        holder.recovery_time_layout.setVisibility(recovery_status ? View.VISIBLE : View.GONE);

        // Uses the full "yyyy-MM-dd HH:mm:ss" pattern, unlike the split day and time used for the
        // suspension date. It is set even while the row is GONE.
        holder.recovery_time.setText(BL_DateUtil.formatDateTime(pojo.getRestoreDate(), "yyyy-MM-dd HH:mm:ss"));
    }

    @NonNull
    @Override
    public RecordTaskSuspendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent; RecyclerView adds the inflated row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_record_task_suspend, parent, false);
        return new RecordTaskSuspendViewHolder(itemView);
    }

    /**
     * Finds each child view once per holder. The timeline line and icon use the line-area ids
     * shared with the other record adapters.
     */
    public class RecordTaskSuspendViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;
        private TextView suspend_date, suspend_time;
        private ImageView img_line, img_icon;
        private LinearLayout suspend_person_layout;
        private TextView suspend_person;
        private LinearLayout reason_layout;
        private TextView reason;
        private LinearLayout reason_remark_layout;
        private TextView reason_remark;
        private LinearLayout recovery_person_layout;
        private TextView recovery_person;
        private LinearLayout recovery_time_layout;
        private TextView recovery_time;

        public RecordTaskSuspendViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_irts_item_layout);
            suspend_date = view.findViewById(R.id.bmp_comm_irts_suspend_date);
            suspend_time = view.findViewById(R.id.bmp_comm_irts_suspend_time);
            img_line = view.findViewById(R.id.al_linearea_line_img);
            img_icon = view.findViewById(R.id.al_linearea_icon_img);
            suspend_person_layout = view.findViewById(R.id.bmp_comm_irts_suspend_person_layout);
            suspend_person = view.findViewById(R.id.bmp_comm_irts_suspend_person);
            reason_layout = view.findViewById(R.id.bmp_comm_irts_reason_layout);
            reason = view.findViewById(R.id.bmp_comm_irts_reason);
            reason_remark_layout = view.findViewById(R.id.bmp_comm_irts_reason_remark_layout);
            reason_remark = view.findViewById(R.id.bmp_comm_irts_reason_remark);
            recovery_person_layout = view.findViewById(R.id.bmp_comm_irts_recovery_person_layout);
            recovery_person = view.findViewById(R.id.bmp_comm_irts_recovery_person);
            recovery_time_layout = view.findViewById(R.id.bmp_comm_irts_recovery_time_layout);
            recovery_time = view.findViewById(R.id.bmp_comm_irts_recovery_time);
        }
    }
}
