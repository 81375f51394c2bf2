/*
 * Shows a list of titled entries, each with its own attachment list drawn as a nested four-column
 * grid. Each bind fills the title, falling back to a fixed placeholder text when the title is
 * blank. It then prepares the entry's annex list with AL_FileUtil.changeFileList and builds a new
 * read-only LaFileEditAdapter for that list. Clicks inside the grid go to the listener from
 * setOnItemViewClickListener, with both the outer row position and the inner file position. Null
 * data, out-of-range positions and null entries leave the row unbound.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerWithParentComm;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 调查的Adapter
 */
public class ReportWitnessInfoAdapter extends RecyclerView.Adapter<ReportWitnessInfoAdapter.ReportWitnessInfoViewHolder> {
    
    
    private AppCompatActivity activity;
    
    private List<LaReportWitnessInfoPojo> mData;
    
    public ReportWitnessInfoAdapter(AppCompatActivity activity, List<LaReportWitnessInfoPojo> mData) {
        this.activity = activity;
        this.mData = mData;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mData != null ? mData.size() : 0;
    }
    
    /**
     *
     * 部件点击
     */
    private OnItemViewClickListenerWithParentComm<LaFilePojo> mListener;
    
    /**
     * Returns this for chaining. The listener is read when a file is clicked, not at bind time, so
     * setting it after rows are bound still takes effect.
     */
    public ReportWitnessInfoAdapter setOnItemViewClickListener(OnItemViewClickListenerWithParentComm<LaFilePojo> listener) {
        this.mListener = listener;
        return this;
    }
    
    /**
     * The lint check is suppressed because the click lambda captures position as it was at bind
     * time.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ReportWitnessInfoViewHolder holder, int position) {
        if(mData == null){
            return;
        }
    
        // Accepts only valid indexes; with 3 entries, positions 0 to 2 pass and anything else
        // returns early.
        if (position < 0 || position > mData.size() - 1) {
            // 下标越界
            return;
        }
    
        if (mData.get(position) == null) {
            // 没有数据
            return;
        }
        
        LaReportWitnessInfoPojo pojo = mData.get(position);
     
            holder.title_layout.setVisibility(View.VISIBLE);
            holder.title_tips.setVisibility(View.VISIBLE);
            holder.title.setText(LbStrUtil.isNotBlank(pojo.getTitle()) ? pojo.getTitle() : "未知");
    
       
                
                holder.recyclerview.setVisibility(View.VISIBLE);
                
                // 文件列表
                AL_FileUtil.changeFileList(false, Integer.MAX_VALUE, pojo.getAnnexList());
                
                // A new inner adapter is made on every bind, so a recycled holder never shows the
                // previous entry's files. The title is hidden, there is no size cap and editing is
                // turned off.
                LaFileEditAdapter adapter1 = new LaFileEditAdapter(activity, pojo.getAnnexList())
                        .setShowTitle(false)
                        .setMaxSize(Integer.MAX_VALUE)
                        .setEdit(false);
                
                // 操作
                adapter1.setOnClickListener((view, position1, model) -> {
                    // Null file models are dropped rather than forwarded.
                    if (mListener != null && model != null) {
                        // position is the outer row from the enclosing bind; position1 is the
                        // file's index in the inner list.
                        mListener.onClick(view, position, position1, model);
                    }
                });
                
                // Four files per grid row. Nested scrolling is turned off so the inner grid
                // scrolls with the outer list rather than on its own.
                GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 4);
                holder.recyclerview.setLayoutManager(mLayoutManager);
                holder.recyclerview.setNestedScrollingEnabled(false);
                holder.recyclerview.setAdapter(adapter1);
                
            }
        
    
    
    @NonNull
    @Override
    public ReportWitnessInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_witness_info, parent, false);
        return new ReportWitnessInfoViewHolder(view);
    }
    
    public class ReportWitnessInfoViewHolder extends RecyclerView.ViewHolder {
        
        LinearLayout item_layout;
        LinearLayout title_layout;
        ImageView title_tips;
        TextView title;
        RecyclerView recyclerview;
        
        
        public ReportWitnessInfoViewHolder(View view) {
            super(view);
            this.item_layout = (LinearLayout) view.findViewById(R.id.bmp_comm_irwi_item_layout);
            this.title_layout = (LinearLayout) view.findViewById(R.id.bmp_comm_irwi_title_layout);
            this.title_tips = (ImageView) view.findViewById(R.id.bmp_comm_irwi_title_tips);
            this.title = (TextView) view.findViewById(R.id.bmp_comm_irwi_title);
            this.recyclerview = (RecyclerView) view.findViewById(R.id.bmp_comm_irwi_recyclerview);
        }
    }
    
    
}
