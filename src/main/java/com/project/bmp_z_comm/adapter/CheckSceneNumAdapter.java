/*
 * Shows a list of check items as small numbered cells in a RecyclerView, each with the item's
 * display number, an optional input icon and an optional tag icon. The caller creates the adapter
 * with a list, then chains setters for edit mode, check-group info, the selected position and
 * listeners. onBindViewHolder reads these fields on every bind, so changing them later only takes
 * effect when the RecyclerView rebinds. Each cell's background and colors come from the item's
 * status, the selected position and a special-display test delegated to CheckTaskUtil.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 检查场景编号
 */
public class CheckSceneNumAdapter extends RecyclerView.Adapter<CheckSceneNumAdapter.CheckSceneNumViewHolder> {

    /**
     * Looks up the cell's child views once per inflated layout; item_layout is the clickable
     * background, and tips is shown only on the selected cell.
     */
    public class CheckSceneNumViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView num_show;
        ImageView tips;
        ImageView item_tag;
        ImageView extra_input_img;

        public CheckSceneNumViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_icsn_item_layout);
            num_show = itemView.findViewById(R.id.bmp_comm_icsn_num_show);
            tips = itemView.findViewById(R.id.bmp_comm_icsn_tips);
            item_tag = itemView.findViewById(R.id.bmp_comm_icsn_item_tag);
            extra_input_img = itemView.findViewById(R.id.bmp_comm_icsn_extra_input_img);
        }
    }

    private Context context;
    private List<AL_CheckItemPojo> mData;

    private OnItemViewClickListenerComm<AL_CheckItemPojo> clickListener;
    private OnItemViewLongClickListenerComm<AL_CheckItemPojo> longClickListener;

    /**
     * Compared with the int adapter position during binding; the default -1 matches no position,
     * so no cell is marked selected until a caller sets it.
     */
    private long selectedIndex = -1;//当前选择索引状态（外部设置）
    private boolean isEdit = false;//是否是编辑模式

    /*检查常需要*/
    private boolean isCheckGroupOpen = false;//是否开启检查小组
    private boolean switchShowMine = true;//是否显示自己的检查项
    /**
     * curUser, isCheckGroupOpen, isMainCheck and isEdit are passed to CheckTaskUtil on every bind
     * to decide the special display.
     */
    private String curUser = "";
    private boolean isMainCheck = false;

    /**
     * The list is kept by reference, and it must be non-null because getItemCount reads its size
     * directly.
     */
    public CheckSceneNumAdapter(Context context, List<AL_CheckItemPojo> mData) {
        this.context = context;
        this.mData = mData;
    }

    private boolean curSpecialShow(AL_CheckItemPojo model) {//是否特殊显示
        return CheckTaskUtil.isCurSpecialShow(model, isEdit, isCheckGroupOpen, curUser, isMainCheck);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public CheckSceneNumAdapter setCheckGroupInfo(boolean isCheckGroupOpen, boolean switchShowMine, String curUser
            , boolean isMainCheck) {
        this.isCheckGroupOpen = isCheckGroupOpen;
        this.switchShowMine = switchShowMine;
        this.curUser = curUser;
        this.isMainCheck = isMainCheck;
        return this;
    }

    public CheckSceneNumAdapter setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    public CheckSceneNumAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_CheckItemPojo> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CheckSceneNumAdapter setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<AL_CheckItemPojo> longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    /**
     * Takes a long but is matched against int positions when binding; it does not notify the
     * adapter, so the caller must refresh the affected cells.
     */
    public CheckSceneNumAdapter setSelectedIndex(long selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CheckSceneNumViewHolder holder, int position) {
        // A null list or a null entry returns early, so that cell keeps whatever its recycled
        // holder last showed.
        if (null == mData) {
            return;
        }
        if (0 <= position && position <= mData.size() - 1) {
            if (null == mData.get(position)) {
                return;
            }
            final AL_CheckItemPojo model = mData.get(position);
            holder.num_show.setText(LbStrUtil.toValidStr(model.getItemNoShowStr()));
            holder.tips.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);

            // The special look wins over selection; otherwise the cell is white when selected and
            // small gray when not. E.g. an unselected item with no special display starts as
            // bl_base_graysmall, and status 2 or 3 below may replace it.
            int mLayoutBg = curSpecialShow(model) ? R.drawable.bl_base_graysmallmore
                    : (position == selectedIndex ? R.drawable.bl_base_white : R.drawable.bl_base_graysmall);
            int mItemNameColor = R.color.bl_tc_black;
            boolean itemExtraShow = model.isNon();
            int itemExtraBg = R.drawable.al_vector_input_white;
            int itemExtraColor = R.color.bl_line_black;
            boolean itemTagShow = model.isItemTagShow();
            int itemTagBg = model.isItemTagMust() ? R.drawable.al_vector_tag_import_black : R.drawable.bl_image_none;
            int itemTagColor = R.color.bl_line_red;
            // Status 2 gives a blue and status 3 a red background (gradient variants when
            // specially shown) and turns the text and both icon tints white; any other status
            // keeps the defaults, so a status 2 or 3 cell never gets the white selected
            // background.
            if (2 == model.getStatus()) {
                mLayoutBg = curSpecialShow(model) ? R.drawable.bl_gradient_graysmallmore_blue : R.drawable.bl_base_blue;
                mItemNameColor = R.color.bl_tc_white;
                itemExtraColor = R.color.bl_line_white;
                itemTagColor = R.color.bl_line_white;
            } else if (3 == model.getStatus()) {
                mLayoutBg = curSpecialShow(model) ? R.drawable.bl_gradient_graysmallmore_red : R.drawable.bl_base_red;
                mItemNameColor = R.color.bl_tc_white;
                itemExtraColor = R.color.bl_line_white;
                itemTagColor = R.color.bl_line_white;
            }

            holder.item_layout.setBackgroundResource(mLayoutBg);
            holder.num_show.setTextColor(BL_ColorUtil.getResColor(mItemNameColor));

            holder.extra_input_img.setVisibility(itemExtraShow ? View.VISIBLE : View.GONE);
            holder.extra_input_img.setImageResource(itemExtraBg);
            // LightingColorFilter multiplies each channel by the first color and adds the second,
            // clamped at full intensity; using the same color for both tints the icon with that
            // color.
            holder.extra_input_img.setColorFilter(new LightingColorFilter(
                    BL_ColorUtil.getResColor(itemExtraColor), BL_ColorUtil.getResColor(itemExtraColor)));

            holder.item_tag.setVisibility(itemTagShow ? View.VISIBLE : View.GONE);
            holder.item_tag.setImageResource(itemTagBg);
            holder.item_tag.setColorFilter(new LightingColorFilter(
                    BL_ColorUtil.getResColor(itemTagColor), BL_ColorUtil.getResColor(itemTagColor)));

            // The click handler is attached only when a listener is set, but the long-click
            // handler is always attached and returns true, so long presses are consumed even with
            // no long-click listener.
            if (null != clickListener) {
                holder.item_layout.setOnClickListener(v -> clickListener.onClick(v, position, model));
            }
            holder.item_layout.setOnLongClickListener(v -> {
                if (null != longClickListener) {
                    longClickListener.onLongClick(v, position, model);
                }
                return true;
            });
        }
    }

    @NonNull
    @Override
    public CheckSceneNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_check_scene_num, parent, false);
        return new CheckSceneNumViewHolder(mView);
    }

}
