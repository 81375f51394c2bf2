/*
 * Shows a report's annotations as a timeline, one row per annotation with its date and time, the
 * annotator's name and the annotation content. For each row, onBindViewHolder formats the creation
 * time and fills the text views. It then passes the timeline line and icon views, the position and
 * whether this is the last row to AL_AppUtil.changeLineAreaStatus.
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
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 报告批注列表适配器
 */
public class ReportAnnotationAdapter extends RecyclerView.Adapter<ReportAnnotationAdapter.ReportAnnotationViewHolder> {
    private Context context;
    /**
     * Held by reference and used without null checks, so both the list and each of its entries
     * must be non-null.
     */
    private List<AL_ReportAnnotationPojo> annotations;

    public ReportAnnotationAdapter(Context context, List<AL_ReportAnnotationPojo> annotations){
        this.context = context;
        this.annotations = annotations;
    }

    @Override
    public void onBindViewHolder(@NonNull final ReportAnnotationViewHolder holder, int position) {
        // No range or null check here: a null entry or an out-of-range position throws.
        final AL_ReportAnnotationPojo annotation = annotations.get(position);
        // A creation time that passes the date check is shown twice, once with the MM-dd pattern
        // in the date view and once with the HH:mm pattern in the time view.
        if(BL_DateUtil.isValidDateString(annotation.getCreateTime())){
            holder.followDateText.setText(BL_DateUtil.formatDateTime(annotation.getCreateTime(),"MM-dd"));
            // Made visible again because a reused row may have hidden it in the else branch.
            holder.followTimeText.setVisibility(View.VISIBLE);
            holder.followTimeText.setText(BL_DateUtil.formatDateTime(annotation.getCreateTime(),"HH:mm"));
        }else{
            holder.followDateText.setText(BL_StringUtil.getResString(context, R.string.bl_no_record));
            // INVISIBLE keeps the time view's space in the layout, unlike GONE.
            holder.followTimeText.setVisibility(View.INVISIBLE);
        }
        // The last-row flag is true only for the final index; e.g. with 4 annotations only
        // position 3 passes true.
        AL_AppUtil.changeLineAreaStatus(context, holder.lineImage, holder.iconImage, position, position == annotations.size() - 1);
        //批注人
        holder.personLayout.setVisibility(View.VISIBLE);
        holder.personText.setText(BL_StringUtil.toValidString(annotation.getCreateName()));
        //批注内容
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.contentText.setText(BL_StringUtil.toValidString(annotation.getAnnotationContent()));
    }

    @NonNull
    @Override
    public ReportAnnotationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_report_annotation_list,parent,false);
        return new ReportAnnotationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return annotations.size();
    }

    /**
     * Views are looked up once when the row is created; the line and icon views are the ones
     * handed to changeLineAreaStatus.
     */
    public class ReportAnnotationViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        //时间
        private TextView followDateText;
        private TextView followTimeText;
        //时间线
        private ImageView lineImage;
        private ImageView iconImage;
        //批注人
        private LinearLayout personLayout;
        private TextView personText;
        //批注内容
        private LinearLayout contentLayout;
        private TextView contentText;

        public ReportAnnotationViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.bmp_iral_item_layout);
            //时间
            followDateText = (TextView) view.findViewById(R.id.bmp_iral_followdate);
            followTimeText = (TextView) view.findViewById(R.id.bmp_iral_followtime);

            lineImage = (ImageView) view.findViewById(R.id.al_linearea_line_img);
            iconImage = (ImageView) view.findViewById(R.id.al_linearea_icon_img);

            //批注人
            personLayout = (LinearLayout) view.findViewById(R.id.bmp_iral_annotation_person_layout);
            personText = (TextView) view.findViewById(R.id.bmp_iral_annotation_person);
            //批注内容
            contentLayout = (LinearLayout) view.findViewById(R.id.bmp_iral_annotation_content_layout);
            contentText = (TextView) view.findViewById(R.id.bmp_iral_annotation_content);
        }
    }
}
