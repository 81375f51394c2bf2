/*
 * Shows day and month rankings side by side, one row per rank, pairing the entries at the same
 * index in the two lists. The row count is the longer list's size, capped at collapsedCount while
 * foldOpen is false. setFoldOpen only changes the flag, so the caller must notify the adapter
 * afterwards for the list to grow or shrink. Where one list is shorter, its half of the extra rows
 * stays blank.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.pojo.AL_RankPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class RankDayMonthAdapter extends RecyclerView.Adapter<RankDayMonthAdapter.RankDayMonthViewHolder> {
    private Context context;
    private List<AL_RankPojo> dayRanks;
    private List<AL_RankPojo> monthRanks;
    /**
     * Row cap while folded; e.g. with 25 day entries and 8 month entries, getItemCount gives 10
     * folded and 25 open, and rows 9 to 25 show only the day side.
     */
    private int collapsedCount = 10;
    private boolean foldOpen = false;

    public RankDayMonthAdapter(Context context, List<AL_RankPojo> dayRanks, List<AL_RankPojo> monthRanks) {
        this.context = context;
        this.dayRanks = dayRanks;
        this.monthRanks = monthRanks;
    }

    public int getCollapsedCount() {
        return collapsedCount;
    }

    /**
     * A null list counts as size 0, so with both lists null the result is 0 and no rows show.
     */
    public int getMaxDataSize() {
        int daySize = 0, monthSize = 0;
        if (dayRanks != null) {
            daySize = dayRanks.size();
        }
        if (monthRanks != null) {
            monthSize = monthRanks.size();
        }
        return Math.max(daySize, monthSize);
    }

    @Override
    public void onBindViewHolder(@NonNull final RankDayMonthViewHolder holder, int position) {
        AL_RankPojo dayPojo = null;
        AL_RankPojo monthPojo = null;
        // Each side is looked up on its own, so a position past the end of one list leaves that
        // side null instead of throwing.
        if (dayRanks != null && position >= 0 && position <= dayRanks.size() - 1) {
            dayPojo = dayRanks.get(position);
        }
        if (monthRanks != null && position >= 0 && position <= monthRanks.size() - 1) {
            monthPojo = monthRanks.get(position);
        }
        // The rank shown is position + 1, so index 0 shows 1; the empty strings clear text left
        // from a reused row when that side has no entry.
        holder.dayRankText.setText(dayPojo != null ? "" + (position + 1) : "");
        holder.dayTargetText.setText(dayPojo != null ? LbStrUtil.toValidStr(dayPojo.getDimension()) : "");
        // The indicator is rounded to the nearest whole number with halves going up; e.g. 12.5
        // shows 13 and 12.4 shows 12.
        holder.dayValueText.setText(dayPojo != null ? "" + Math.round(dayPojo.getIndicators()) : "");

        holder.monthRankText.setText(monthPojo != null ? "" + (position + 1) : "");
        holder.monthTargetText.setText(monthPojo != null ? LbStrUtil.toValidStr(monthPojo.getDimension()) : "");
        holder.monthValueText.setText(monthPojo != null ? "" + Math.round(monthPojo.getIndicators()) : "");
    }

    @NonNull
    @Override
    public RankDayMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_rank_day_month, parent, false);
        return new RankDayMonthViewHolder(view);
    }

    /**
     * 设置收起/打开状态
     */
    public RankDayMonthAdapter setFoldOpen(boolean foldOpen) {
        // Returns the adapter so calls can be chained; the new row count takes effect only when
        // RecyclerView next asks getItemCount.
        this.foldOpen = foldOpen;
        return this;
    }

    /**
     * 获取折叠状态
     */
    public boolean isFoldOpen() {
        return foldOpen;
    }

    @Override
    public int getItemCount() {
        if (foldOpen) {//展开时，直接返回最大数据源大小
            return getMaxDataSize();

        }
        //未展开时，判断最大数据源大小是否比折叠时预设大，若是返回折叠预设大小；若不是，返回最大数据源大小
        return getMaxDataSize() >= collapsedCount ? collapsedCount : getMaxDataSize();
    }

    /**
     * Fields stay package-visible and are filled once per row view in the constructor.
     */
    public class RankDayMonthViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView dayRankText;//日排名
        TextView dayTargetText;//日指标
        TextView dayValueText;//日指标值

        TextView monthRankText;//月排名
        TextView monthTargetText;//月指标
        TextView monthValueText;//月指标值

        public RankDayMonthViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.bmp_irdm_item_layout);

            dayRankText = view.findViewById(R.id.bmp_irdm_day_rank);
            dayTargetText = view.findViewById(R.id.bmp_irdm_day_target);
            dayValueText = view.findViewById(R.id.bmp_irdm_day_value);

            monthRankText = view.findViewById(R.id.bmp_irdm_month_rank);
            monthTargetText = view.findViewById(R.id.bmp_irdm_month_target);
            monthValueText = view.findViewById(R.id.bmp_irdm_month_value);
        }
    }
}
