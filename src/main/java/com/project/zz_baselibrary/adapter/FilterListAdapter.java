/*
 * Shows filter options as a foldable list of text items that can be checked, clicked and long
 * clicked. Fluent setters configure the style, text size, enabled state, fold limit and listeners.
 * None of these setters notify the RecyclerView, so the caller refreshes the adapter after
 * changing them. getItemCount caps the shown rows at the fold limit while folded. onBindViewHolder
 * applies the current settings to each bound row and routes clicks through dispatchClick and
 * dispatchLongClick.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.adapter.listener.ItemLongClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.List;

/**
 * @description: filter list adapter
 */
public class FilterListAdapter extends RecyclerView.Adapter <FilterListAdapter.FilterListViewHolder> {

    /**
     * filter list view holder
     */
    public class FilterListViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public FilterListViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.bl_ifl_show);
        }
    }


    private boolean                              blueStyle = true; // blue or gray, default blue
    private boolean                              enabled   = true; // whether items are enabled
    private Context                              context;          // context
    private List<BL_FilterListPojo>              data;             // filter list data
    private ItemClickListener<BL_FilterListPojo> clickListener;    // click listener
    private ItemLongClickListener<BL_FilterListPojo> longClickListener;    // long click listener
    private int                                  textSize = 13;          // text size
    private int                                  foldLimit = 9;          // item list max show count
    private boolean                              foldOpen = false;       // is fold open



    public FilterListAdapter(Context context, List<BL_FilterListPojo> data) {
        this.context = context;
        this.data = data;
    }



    /**
     * set fold if open, default is close
     */
    public FilterListAdapter setFoldOpen(boolean open){
        foldOpen = open;
        return this;
    }


    /**
     * get fold state
     */
    public boolean isFoldOpen(){
        return foldOpen;
    }


    /**
     * set fold if limit item count
     */
    public FilterListAdapter setFoldLimit(int limit){
        // The limit applies only while folded; with the fold open, every row is shown.
        foldLimit = limit;
        return this;
    }


    /** get fold limit item count */
    public int getItemFoldLimit(){
        return foldLimit;
    }


    /**
     * @param textSize text size
     */
    public FilterListAdapter setTextSize(int textSize){
        this.textSize = textSize;
        return this;
    }


    /**
     * @param blueStyle blue or gray, default blue
     */
    public FilterListAdapter setBlueStyle(boolean blueStyle){
        this.blueStyle = blueStyle;
        return this;
    }


    /**
     * @param enabled use to control event
     */
    public FilterListAdapter setEnabled(boolean enabled){
        this.enabled = enabled;
        return this;
    }


    /**
     * @param clickListener click listener
     */
    public FilterListAdapter setOnItemClickListener(ItemClickListener<BL_FilterListPojo> clickListener){
        this.clickListener = clickListener;
        return this;
    }



    public FilterListAdapter setOnItemLongClickListener(ItemLongClickListener<BL_FilterListPojo> longClickListener){
        this.longClickListener = longClickListener;
        return this;
    }


    private void dispatchClick(BL_FilterListPojo data, View view){
        clickListener.onClick(view, data);
    }


    /**
     * Returning false leaves the long press unconsumed by this listener.
     */
    private boolean dispatchLongClick(BL_FilterListPojo data, View view){
        longClickListener.onLongClick(view, data);
        return false;
    }



    @Override
    public void onBindViewHolder(@NonNull FilterListViewHolder itemHolder, int position) {

        // Accepts only positions 0 to size-1 and skips null entries, so such a row keeps whatever
        // the recycled holder showed before.
        if (null != data && position >= 0 && position <= data.size()-1) {
            if (null == data.get(position)) return;

            final BL_FilterListPojo tab = data.get(position);

            itemHolder.text.setBackgroundResource(blueStyle ? R.drawable.bl_clicked_radius_white_blue_three : R.drawable.bl_clicked_radius_white_gray_three);
            itemHolder.text.setTextSize(textSize);
            itemHolder.text.setText(LbStrUtil.toValidStr(tab.getName()));
            // Marks the text view selected when the item is checked, and unselected otherwise, so
            // a reused holder does not carry over the previous row's state.
            itemHolder.text.setSelected(tab.isCheckd()? true : false);


            //bind click listener
            if (null != clickListener) {
                // The lambda captures this row's item, so a click reports the item bound here
                // rather than looking it up again by position.
                itemHolder.text.setOnClickListener((view) -> dispatchClick(tab, view));
            }

            //bind long click listener
            if (null != longClickListener) {
                itemHolder.text.setOnLongClickListener((view) -> dispatchLongClick(tab, view));
            }


            // A row is enabled only when both blue style and enabled are set. The gray style
            // therefore disables its rows no matter what setEnabled was given.
            boolean result = blueStyle && enabled;
            itemHolder.text.setEnabled(result);
        }
    }

    @NonNull
    @Override
    public FilterListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_list, parent, false);
        return new FilterListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // While folded the count is capped: with 15 items and the default limit of 9, 9 rows show,
        // and with 5 items all 5 show. Opening the fold shows all 15.
        return foldOpen ? data.size() : Math.min(foldLimit, data.size());
    }
}
