/*
 * Binds a list of annotation records to a RecyclerView, one row per record, showing the creation
 * date and time, the creator's name and the annotation text. onCreateViewHolder inflates the row
 * layout, and the holder looks up its child views once. onBindViewHolder then fills those views
 * for each position. The list passed in is kept by reference, so it must not be null and rows
 * reflect its contents at bind time.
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
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 笔记记录列表Adapter
 */
public class ReportAnnotationListAdapter extends RecyclerView.Adapter<ReportAnnotationListAdapter.ReportAnnotationListViewHolder> {
    
    private Context context;
    /**
     * Shared with the caller; edits to this list only show up after the caller notifies the
     * adapter.
     */
    private List<AL_ReportAnnotationPojo> data;
    
    public ReportAnnotationListAdapter(Context context,List<AL_ReportAnnotationPojo> data) {
        this.context = context;
        this.data = data;
    }
    
    @Override
    public int getItemCount() {
        // No null check here, which is why the constructor's list must not be null.
        return data.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull ReportAnnotationListViewHolder holder, int position) {
        AL_ReportAnnotationPojo pojo = data.get(position);
    
        // A creation time that parses as a date is shown in two parts, month-day ("MM-dd") and
        // hour-minute ("HH:mm"). Otherwise the date view shows the no-record text and the time
        // view is hidden.
        if(BL_DateUtil.isValidDateString(pojo.getCreateTime())){
            holder.followdate.setText(BL_DateUtil.formatDateTime(pojo.getCreateTime(), "MM-dd"));
            // Set back to visible explicitly because a recycled holder may have been hidden by an
            // earlier bind of a record with an invalid time.
            holder.followtime.setVisibility(View.VISIBLE);
            holder.followtime.setText(BL_DateUtil.formatDateTime(pojo.getCreateTime(), "HH:mm"));
        } else {
            holder.followdate.setText(BL_StringUtil.getResString(context, R.string.bl_no_record));
            // INVISIBLE rather than GONE, so the time view keeps its space in the row.
            holder.followtime.setVisibility(View.INVISIBLE);
        }
    
        // 特殊区域状态处理
        AL_AppUtil.changeLineAreaStatus(context, holder.img_line, holder.img_icon, position, position == data.size() - 1);
        
        // Both sections are forced visible on every bind. Name and content pass through
        // toValidString before display.
        holder.annotation_person_layout.setVisibility(View.VISIBLE);
        holder.annotation_person.setText(BL_StringUtil.toValidString(pojo.getCreateName()));
    
        holder.annotation_content_layout.setVisibility(View.VISIBLE);
        holder.annotation_content.setText(BL_StringUtil.toValidString(pojo.getAnnotationContent()));
    }
    
    @NonNull
    @Override
    public ReportAnnotationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the view itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_report_annotation_list, parent, false);
        return new ReportAnnotationListViewHolder(view);
    }
    
    /**
     * Holds the row's child views, found once when the row is inflated and reused on every later
     * bind of that holder.
     */
    public class ReportAnnotationListViewHolder extends RecyclerView.ViewHolder {
        
        private LinearLayout item_layout;
        
        private TextView followdate, followtime;
        
        private ImageView img_line, img_icon;
        
        private LinearLayout annotation_person_layout;
        private TextView annotation_person;
        
        private LinearLayout annotation_content_layout;
        private TextView annotation_content;

        public ReportAnnotationListViewHolder(View view) {
            super(view);
            
            this.item_layout = (LinearLayout) view.findViewById(R.id.bmp_comm_iral_item_layout);
            
            this.followdate = (TextView) view.findViewById(R.id.bmp_comm_iral_followdate);
            this.followtime = (TextView) view.findViewById(R.id.bmp_comm_iral_followtime);
    
            this.img_line = (ImageView) view.findViewById(R.id.al_linearea_line_img);
            this.img_icon = (ImageView) view.findViewById(R.id.al_linearea_icon_img);
            
            this.annotation_person_layout = (LinearLayout) view.findViewById(R.id.bmp_comm_iral_annotation_person_layout);
            this.annotation_person = (TextView) view.findViewById(R.id.bmp_comm_iral_annotation_person);
    
            this.annotation_content_layout = (LinearLayout) view.findViewById(R.id.bmp_comm_iral_annotation_content_layout);
            this.annotation_content = (TextView) view.findViewById(R.id.bmp_comm_iral_annotation_content);
        }
    }
    
    
}
