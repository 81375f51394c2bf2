/*
 * Lists OcrTxtPojo entries, each row showing a tip title above a nested list of field matches
 * drawn by LaFieldMatchAdapter. The adapter keeps the caller's list by reference and reads each
 * pojo's field-match list directly. Deleting a field match asks for confirmation first, then
 * removes the entry from the pojo's own list and rebinds the outer row. That rebind builds a fresh
 * nested adapter over the shortened list.
 */
package com.project.bmp_z_comm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.zz_applibrary.adapter.LaFieldMatchAdapter;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;

import java.util.List;

import static com.project.zz_baselibrary.common.util.LbStrUtil.toValidStr;

public class OcrTxtAdapter extends RecyclerView.Adapter<OcrTxtAdapter.OcrTxtViewHolder> {

    private AppCompatActivity mActivity;
    private List<OcrTxtPojo> mData;
    private PositionClickListener<OcrTxtPojo> mListener;

    public OcrTxtAdapter(AppCompatActivity activity, List<OcrTxtPojo> data) {
        mActivity = activity;
        mData = data;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////   RecyclerView.Adapter    //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind any row.
        return mData != null ? mData.size() : 0;
    }

    public OcrTxtAdapter setOnItemViewClickListener(PositionClickListener<OcrTxtPojo> listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull OcrTxtViewHolder holder, int position) {

        // Out-of-range or null entries are skipped, so the recycled view keeps whatever it showed
        // before.
        if (mData == null
            || position < 0 || position > mData.size() - 1
            || mData.get(position) == null) {
            return;
        }

        final OcrTxtPojo pojo = mData.get(position);

        holder.item_layout.setVisibility(View.VISIBLE);

        // The title bar only appears when there are two or more entries. A single entry is shown
        // without a heading.
        holder.title_layout.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);
        holder.title.setText(toValidStr(pojo.getTips()));

        // A new nested adapter is built on every bind over the pojo's live list, so the removal
        // below changes the data the pojo itself holds.
        LaFieldMatchAdapter fieldMatchAdapter = new LaFieldMatchAdapter(mActivity, pojo.getFieldMatchList());
        fieldMatchAdapter.setOnItemViewClickListener((v, p, fieldMatch) -> {
            // Only clicks on the delete area go on to the dialog. The outer position is the one
            // captured at bind time, so it is checked against the current list size again.
            if (null == v
                || null == fieldMatch
                || position < 0 || position > mData.size() - 1
                || v.getId() != R.id.al_ifm_operate_delete_layout) {
                return;
            }

            AL_DialogUtil.showMsgChooseDialog(mActivity, "确定删除该项?", (dialog) -> {

                // The inner index p was captured at click time and is only used after the user
                // confirms, so it is range-checked again here.
                if (pojo == null
                    || pojo.getFieldMatchList() == null
                    || p < 0 || p > pojo.getFieldMatchList().size() - 1) {
                    return;
                }

                pojo.getFieldMatchList().remove(p);
                // Rebinding this row runs onBindViewHolder again, which creates a new nested
                // adapter from the list that is now one item shorter.
                notifyItemChanged(position);
            });
        });

        // Nested scrolling is turned off so the inner list does not scroll on its own and moves
        // with the outer list.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.recyclerview.setNestedScrollingEnabled(false);
        holder.recyclerview.setAdapter(fieldMatchAdapter);
    }

    @NonNull
    @Override
    public OcrTxtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_ocr_txt, parent, false);

        return new OcrTxtViewHolder(view);
    }

    public class OcrTxtViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        LinearLayout title_layout;
        TextView title;

        RecyclerView recyclerview;

        public OcrTxtViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_iot_item_layout);

            title_layout = itemView.findViewById(R.id.bmp_comm_iot_title_layout);
            title = itemView.findViewById(R.id.bmp_comm_iot_title);

            recyclerview = itemView.findViewById(R.id.bmp_comm_iot_recyclerview);
        }
    }
}
