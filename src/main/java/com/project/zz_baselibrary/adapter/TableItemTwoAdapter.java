/*
 * Lists two-value rows as a table, giving the first value a fixed width in ems so the second
 * values start at the same point on every row. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills both values and the divider lines and attaches a row click when the
 * listener is set. getItemCount returns 0 for a null list.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.tableItem.LbTableItemTwo;

import java.util.List;

/**
 * @description: table item two adapter
 */
public class TableItemTwoAdapter extends RecyclerView.Adapter<TableItemTwoAdapter.TableItemTwoViewHolder> {


    public class TableItemTwoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;  // 父布局
        View topLine;             // 顶部分割线
        TextView valueOne;        // 第一个参数
        TextView valueTwo;        // 第二个参数
        View bottomLine;          // 底部分割线


        public TableItemTwoViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bl_itit_item_layout);
            topLine = itemView.findViewById(R.id.bl_itit_line_top);
            valueOne = itemView.findViewById(R.id.bl_itit_value_one);
            valueTwo = itemView.findViewById(R.id.bl_itit_value_two);
            bottomLine = itemView.findViewById(R.id.bl_itit_line_bom);
        }
    }


    private Context                      context;
    private List<LbTableItemTwo>         data;
    private ItemClickListener<LbTableItemTwo> listener;

    /**
     * setEms fixes the first text view's width to this many em widths. setEmsCount changes it for
     * rows bound afterwards.
     */
    private int emsCount = 6;  // width of the first value in ems, default 6



    public TableItemTwoAdapter(Context context, List<LbTableItemTwo> data) {
        this.context = context;
        this.data = data;
    }


    private void dispatchClick(LbTableItemTwo data, View view){
        listener.onClick(view, data);
    }



    @Override
    public void onBindViewHolder(@NonNull TableItemTwoViewHolder itemHolder, int position) {

        // Out-of-range positions and null entries are skipped, leaving the holder's earlier
        // content in place.
        if (null != data && position >= 0 && position <= data.size() - 1) {
            if (data.get(position) == null) return;

            // This local shadows the data field, so the click lambda below captures the single row
            // item, not the list.
            final LbTableItemTwo data = this.data.get(position);

            /* 顶部分割线 - 仅第一条可见 */
            itemHolder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            itemHolder.itemLayout.setVisibility(View.VISIBLE);
            itemHolder.valueOne.setEms(emsCount);    // set ems width
            itemHolder.valueOne.setText(LbStrUtil.toValidStr(data.getValueOne()));
            itemHolder.valueTwo.setText(LbStrUtil.toValidStr(data.getValueTwo()));
            itemHolder.bottomLine.setVisibility(View.VISIBLE);


            //bind click listener
            if (listener != null)
                itemHolder.itemLayout.setOnClickListener((view) -> dispatchClick(data, view));

        }
    }

    @NonNull
    @Override
    public TableItemTwoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bl_item_table_item_two, parent, false);
        return new TableItemTwoViewHolder(view);
    }



    /**
     * set first ems, default is six
     * @return this
     */
    public TableItemTwoAdapter setEmsCount(int unit){
        // Takes effect only for rows bound after the call, since this method does not refresh the
        // list.
        emsCount = unit;
        return this;
    }




    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
}
