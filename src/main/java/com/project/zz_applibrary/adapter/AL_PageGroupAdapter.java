/*
 * Shows a list of page groups, each with a title, an optional hint and a nested grid of item rows
 * built by AL_PageItemAdapter. Groups that are AL_PGProgressPojo use a second layout that adds an
 * operate button and a percentage bar computed from the group's value and total counts.
 * getItemViewType picks the layout by the pojo's class, onCreateViewHolder inflates it, and
 * onBindViewHolder dispatches to the matching bind method. The click, value-change and special
 * callbacks are stored by chained setters and only read at bind time, where they are passed into
 * each new nested adapter, so they apply to rows bound after they are set.
 */
package com.project.zz_applibrary.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.pageGroup.AL_PGProgressPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialPojoInitCallBack;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialValueChangeCallBack;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;

import java.util.List;

@SuppressWarnings("all")
public class AL_PageGroupAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every callback below checks for that and treats it as an empty list.
     */
    private List<AL_PageGroupPojo> mData;
    private AppCompatActivity activity;
    /**
     * When null, no click handlers are attached to group rows or operate buttons.
     */
    private OnItemViewClickListener<AL_PageGroupPojo> mItemViewClickListener;
    private ValueChangeCallBack mVcCb;
    /**
     * This and the next field are not used here directly; they are handed unchanged to every
     * nested item adapter.
     */
    private AL_SpecialPojoInitCallBack mSpiCb;
    private AL_SpecialValueChangeCallBack mSvcCb;

    /*
     * item类型0：DefaultViewHolder(默认)
     */
    public static final int PG_GROUP_TYPE_DEFAULT = 20001;
    /*
     * item类型1：ProgressViewHolder(进度)
     */
    public static final int PG_GROUP_TYPE_PROGRESS = 20002;

    public AL_PageGroupAdapter(AppCompatActivity activity, List<AL_PageGroupPojo> groupList) {
        this.activity = activity;
        this.mData = groupList;
    }

    /**
     * Out-of-range positions, null entries and plain groups all map to the default type, so only a
     * non-null AL_PGProgressPojo (or a subclass of it) gets the progress layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData == null) {
            return PG_GROUP_TYPE_DEFAULT;
        }
        if (position < 0 || position > mData.size() - 1) {
            return PG_GROUP_TYPE_DEFAULT;
        }
        if (mData.get(position) == null) {
            return PG_GROUP_TYPE_DEFAULT;
        }
        if (mData.get(position) instanceof AL_PGProgressPojo) {
            return PG_GROUP_TYPE_PROGRESS;
        }
        return PG_GROUP_TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        if (position < 0 || position > mData.size() - 1) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        AL_PageGroupPojo pojo = mData.get(position);
        // Both the holder and the pojo must be of the progress kind before the progress fields are
        // read; every other case goes to the default binding.
        if (holder instanceof AL_PPProgressViewHolder && pojo instanceof AL_PGProgressPojo) {
            bindPPProgressViewHolder((AL_PPProgressViewHolder) holder, position, (AL_PGProgressPojo) pojo);
        } else {
            bindPPDefaultViewHolder((AL_PPDefaultViewHolder) holder, position, pojo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PG_GROUP_TYPE_DEFAULT) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.al_item_pg_default, parent, false);
            return new AL_PPDefaultViewHolder(itemView);
        }
        if (viewType == PG_GROUP_TYPE_PROGRESS) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.al_item_pg_progress, parent, false);
            return new AL_PPProgressViewHolder(itemView);
        }
        // Any view type other than the two constants also gets the default layout.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.al_item_pg_default, parent, false);
        return new AL_PPDefaultViewHolder(itemView);
    }

    /**
     * ----------------------------------各类型item赋值处理----------------------------------
     */
    public static class AL_PPDefaultViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        TextView title_tips;
        RecyclerView recyclerview;

        public AL_PPDefaultViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipd_item_layout);
            title = itemView.findViewById(R.id.al_ipd_title);
            title_tips = itemView.findViewById(R.id.al_ipd_title_tips);
            recyclerview = itemView.findViewById(R.id.al_ipd_recyclerview);
        }
    }

    public static class AL_PPProgressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        TextView title_tips;
        LinearLayout operate_layout;
        TextView operate;
        RecyclerView recyclerview;
        TextView percent_title;
        BL_ProgressView percent;
        TextView percent_tips;

        public AL_PPProgressViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipp_item_layout);
            title = itemView.findViewById(R.id.al_ipp_title);
            title_tips = itemView.findViewById(R.id.al_ipp_title_tips);
            operate_layout = itemView.findViewById(R.id.al_ipp_operate_layout);
            operate = itemView.findViewById(R.id.al_ipp_operate);
            recyclerview = itemView.findViewById(R.id.al_ipp_recyclerview);
            percent_title = itemView.findViewById(R.id.al_ipp_percent_title);
            percent = itemView.findViewById(R.id.al_ipp_percent);
            percent_tips = itemView.findViewById(R.id.al_ipp_percent_tips);
        }
    }

    /**
     * Wires the title, hint and nested grid, and makes the whole row report a click with this
     * group's position.
     */
    private void bindPPDefaultViewHolder(AL_PPDefaultViewHolder holder, final int position, AL_PageGroupPojo group) {
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(group.getGroupName()));
        commChangeTitleHintShow(holder.title_tips, LbStrUtil.toValidStr(group.getGroupHint()));
        commContentRecyclerShow(holder.recyclerview, position, group);
        if (mItemViewClickListener != null) {
            holder.item_layout.setOnClickListener(view -> {
                mItemViewClickListener.onClick(view, position, group);
            });
        }
    }

    /**
     * Progress rows always show the operate area; isEdit switches the button between blue with the
     * update label and gray with the plain view label.
     */
    private void bindPPProgressViewHolder(AL_PPProgressViewHolder holder, final int position, AL_PGProgressPojo group) {
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(group.getGroupName()));
        commChangeTitleHintShow(holder.title_tips, LbStrUtil.toValidStr(group.getGroupHint()));
        holder.operate_layout.setVisibility(View.VISIBLE);
        holder.operate.setBackgroundResource(group.isEdit() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        holder.operate.setTextColor(BL_ColorUtil.getResColor(group.isEdit() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        holder.operate.setText(group.isEdit() ? R.string.bl_view_update : R.string.bl_view);
        commContentRecyclerShow(holder.recyclerview, position, group);
        // A blank progress tip hides the label and clears its text, so a recycled row does not
        // show an old tip.
        holder.percent_title.setVisibility(LbStrUtil.isNotBlank(group.getProgressTips()) ? View.VISIBLE : View.GONE);
        holder.percent_title.setText(LbStrUtil.isNotBlank(group.getProgressTips()) ? group.getProgressTips() : "");
        holder.percent.setEnabled(false);
        // A total count of zero shows 100% instead of dividing by zero. Example: value 3 and total
        // 4 give 3 / 4 = 0.75, times 100 = 75, and the tip shows 75 formatted by
        // BL_FormatUtil.getPointTwoString followed by "%".
        float percentValue = 100f;
        if (group.getTotalCount() != 0) {
            percentValue = (group.getValueCount() * 1.0f / group.getTotalCount()) * 100;
        }
        // The bar colour and its background colour come from the same isEdit choice.
        holder.percent.setProgressColor(BL_ColorUtil.getResColor(group.isEdit() ? R.color.bl_line_blue : R.color.bl_line_gray));
        holder.percent.setProgressBankgroundColor(BL_ColorUtil.getResColor(group.isEdit() ? R.color.bl_line_blue : R.color.bl_line_gray));
        holder.percent.setProgress(percentValue);
        holder.percent_tips.setTextColor(BL_ColorUtil.getResColor(group.isEdit() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        holder.percent_tips.setText(BL_FormatUtil.getPointTwoString(percentValue) + "%");
        // The row and the operate button both report the same group; the listener can tell them
        // apart by the view it receives.
        if (mItemViewClickListener != null) {
            holder.item_layout.setOnClickListener(view -> {
                mItemViewClickListener.onClick(view, position, group);
            });
            holder.operate.setOnClickListener(view -> {
                mItemViewClickListener.onClick(view, position, group);
            });
        }
    }

    /**
     * description 公共--是否显示以及数据显示
     */
    //分组标题
    private void commChangeTitleShow(TextView view, String value) {
        // Only the first "*" is coloured red. Example: "*Name" gets a red span from index 0 to 1
        // and the rest keeps the view's colour.
        if (view == null) {
            return;
        }
        //判断是否含有"*"，第一个"*"标红
        if (LbStrUtil.toValidStr(value).contains("*")) {
            int startIndex = value.indexOf("*");
            int endIndex = value.indexOf("*") + 1;
            SpannableString spannableStrings = new SpannableString(value);
            spannableStrings.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableStrings);
        } else {
            view.setText(LbStrUtil.toValidStr(value));
        }
    }

    //分组标题提示
    private void commChangeTitleHintShow(TextView view, String value) {
        // A blank hint hides the view; any other hint is wrapped in parentheses, so "optional"
        // shows as "(optional)".
        if (view == null) {
            return;
        }
        view.setVisibility(LbStrUtil.isNotBlank(value) ? View.VISIBLE : View.GONE);
        view.setText(LbStrUtil.isNotBlank(value) ? String.format("(%s)", value) : "");
    }

    //行数据
    private void commContentRecyclerShow(RecyclerView view, final int position, final AL_PageGroupPojo itemPojo) {
        // A new nested adapter is built on every bind. Its value-change callback adds this group's
        // position, captured at bind time, before calling mVcCb, and it skips null item pojos.
        if (view == null || itemPojo == null) {
            return;
        }
        final AL_PageItemAdapter mItemAdapter = new AL_PageItemAdapter(activity, itemPojo.getItemList());
        mItemAdapter.setSpecialCallBack(mSpiCb, mSvcCb)
                .setOnValueChangeCallBack((childPosition, dataPojo) -> {
                    if (dataPojo == null) {
                        return;
                    }
                    if (mVcCb != null) {
                        mVcCb.onValueChange(position, childPosition, dataPojo);
                    }
                });
        view.setAdapter(mItemAdapter);
        // The grid has 6 spans. An item whose ratio is 1 to 5 takes that many spans, so ratio 3
        // puts two items on a row. A ratio of 0, a negative ratio, 6 or more, or a null item takes
        // the full row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int childPosition) {
                List<AL_PageItemPojo> itemList = itemPojo.getItemList();
                if (itemList != null
                        && itemList.get(childPosition) != null
                        && itemList.get(childPosition).getRatio() > 0
                        && itemList.get(childPosition).getRatio() < gridLayoutManager.getSpanCount()) {
                    return itemList.get(childPosition).getRatio();
                } else {
                    return gridLayoutManager.getSpanCount();
                }
            }
        });
        view.setLayoutManager(gridLayoutManager);
        // The nested list is refreshed only after its adapter and layout manager are in place;
        // initInterLockRefreshMap returns the adapter, so the refresh is chained onto it.
        mItemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
    }

    /**
     * ----------------------------------事件处理----------------------------------
     */
    public AL_PageGroupAdapter<T> setOnItemViewClickListener(OnItemViewClickListener<AL_PageGroupPojo> listener) {
        this.mItemViewClickListener = listener;
        return this;
    }

    public AL_PageGroupAdapter<T> setOnValueChangeCallBack(ValueChangeCallBack cb) {
        this.mVcCb = cb;
        return this;
    }

    public AL_PageGroupAdapter setSpecialCallBack(AL_SpecialPojoInitCallBack spiCb, AL_SpecialValueChangeCallBack svcCb) {
        this.mSpiCb = spiCb;
        this.mSvcCb = svcCb;
        return this;
    }

    /**
     * groupPosition is the adapter position the row had when it was bound.
     */
    public interface OnItemViewClickListener<P> {
        void onClick(View view, int groupPosition, P group);
    }

    /**
     * childPosition is the item's index inside the group's nested list.
     */
    public interface ValueChangeCallBack<B> {
        void onValueChange(int groupPosition, int childPosition, B itemPojo);
    }
}
