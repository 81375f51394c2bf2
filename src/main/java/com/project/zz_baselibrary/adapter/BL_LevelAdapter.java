/*
 * Renders a tree of BL_LevelPojo rows in a single layout. Each row is indented by its level and
 * shows a choose mark, a title and a fold arrow. Tapping a row that has children expands or
 * collapses it through the multi-item adapter. Tapping a leaf, or the choose area when a listener
 * is set, reports the item to the LevelClickListener. The listener and the showChoose flag are
 * shared by every row at bind time.
 */
package com.project.zz_baselibrary.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.LevelClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_LevelPojo;

import java.util.List;

public class BL_LevelAdapter extends BaseMultiItemQuickAdapter<BL_LevelPojo,BaseViewHolder> {

    private LevelClickListener listener;

    private boolean showChoose = false;

    public BL_LevelAdapter(List<BL_LevelPojo> data) {
        super(data);
        // Only item type 0 is registered, mapped to bl_item_level, so every row is expected to
        // report type 0.
        addItemType(0, R.layout.bl_item_level);
    }

    @Override
    protected void convert(BaseViewHolder holder, BL_LevelPojo item) {
        if (item == null) {
            return;
        }

        /*indent by level*/
        LinearLayout itemLayout = holder.getView(R.id.bl_il_item_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        // The indent is 30 pixels per level: level 0 gives no margin and level 2 gives a left
        // margin of 60.
        params.leftMargin = item.getLevel() * 30;

        /*choose view*/
        if (item.isChoose()) {
            holder.setImageResource(R.id.bl_il_choose,R.mipmap.bl_rb_choose_has);
        } else {
            holder.setImageResource(R.id.bl_il_choose,R.mipmap.bl_rb_choose_not);
        }

        holder.setGone(R.id.bl_il_choose_layout,!showChoose);

        /*title*/
        holder.setText(R.id.bl_il_title, BL_StringUtil.toValidString(item.getName()));

        /*fold view*/
        if (item.hasSubItem() && item.getSubItems().size() > 0) {
            holder.setGone(R.id.bl_il_fold, true);

            // The arrow points up while the row is expanded and down while it is collapsed.
            if (item.isExpanded()) {
                holder.setImageResource(R.id.bl_il_fold,R.mipmap.bl_icon_arrow_up_gray);
            } else {
                holder.setImageResource(R.id.bl_il_fold,R.mipmap.bl_icon_arrow_down_gray);
            }
        } else {
            holder.setGone(R.id.bl_il_fold, false);
        }

        LinearLayout contentLayout = holder.getView(R.id.bl_il_content_layout);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.hasSubItem() && item.getSubItems().size() > 0) {
                    // The position is read when the click happens rather than captured at bind,
                    // because expanding or collapsing rows above this one shifts its position.
                    int position = holder.getAdapterPosition();
                    if (item.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                } else {
                    if (listener != null) {
                        listener.onLevelClick(v,item);
                    }
                }
            }
        });

        // The choose area gets a click handler only if a listener was already set when this row
        // was bound.
        if (listener != null) {
            LinearLayout chooseLayout = holder.getView(R.id.bl_il_choose_layout);
            chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLevelClick(v,item);
                }
            });
        }

    }

    public void setListener(LevelClickListener listener) {
        this.listener = listener;
    }

}
