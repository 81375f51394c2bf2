/*
 * Static helpers that set up shared parts of a list item view: the choose icon, the delete area,
 * the item container's padding and click handlers, tag labels and the tenant name row. Each helper
 * returns at once if a required view, or the data where it is checked, is null. Otherwise it sets
 * visibility and content from its arguments. Listeners are lambdas that capture pos and data at
 * call time, so a recycled item must call the helper again on every bind to report its current
 * position.
 */
package com.project.bmp_z_comm.adapter.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class BaseAdapterUtil {

    /**
     * The icon follows data.isChoose() even while the layout is hidden, so it is already correct
     * if the layout is shown later.
     */
    public static <T extends IChooseData> void commChangeChooseLayoutShow(LinearLayout chooseLayout, ImageView chooseIv, int pos, T data, boolean isSelect, OnItemViewClickListenerComm<T> chooseLayoutClickListener) {
        if (chooseLayout == null || chooseIv == null || data == null) {
            return;
        }

        // 显示选择图标?
        chooseLayout.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // 当前标签是否已经被选择图标变换
        chooseIv.setImageResource(data.isChoose() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);

        // 选择点击事件
        if (isSelect && chooseLayoutClickListener != null) {
            // The listener is only assigned here, never cleared; when isSelect is false, the GONE
            // visibility keeps the layout from being tapped.
            chooseLayout.setOnClickListener(v -> chooseLayoutClickListener.onClick(v, pos, data));
        }
    }

    /**
     * rectifyLayout is the value handed to the listener as data; the delete area shows only when
     * isSelectable is true.
     */
    public static <T> void commChangeDeleteLayoutShow(LinearLayout deleteLayout, int pos, T rectifyLayout, boolean isSelectable, OnItemViewClickListenerComm<T> clickListener) {
        if (deleteLayout == null || rectifyLayout == null) {
            return;
        }

        // 显示删除布局?
        deleteLayout.setVisibility(isSelectable ? View.VISIBLE : View.GONE);

        if (isSelectable && clickListener != null) {
            deleteLayout.setOnClickListener(v -> clickListener.onClick(v, pos, rectifyLayout));
        }
    }

    /**
     * Only the top padding varies: bl_item_mag_biglarge in choose status, bl_item_pad_little_more
     * otherwise. The other three sides always use bl_item_pad_little_more, cast to int.
     */
    public static <T> void commChangeItemLayoutShow(LinearLayout chooseLayout, int pos, T rectifyLayout, boolean isChooseStatus, OnItemViewLongClickListenerComm<T> longClickListener, OnItemViewClickListenerComm<T> clickListener) {
        if (chooseLayout == null || rectifyLayout == null) {
            return;
        }

        // 内边距改变
        chooseLayout.setPadding((int) BL_DimenUtil.getResDimen(R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(isChooseStatus ? R.dimen.bl_item_mag_biglarge : R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(R.dimen.bl_item_pad_little_more), (int) BL_DimenUtil.getResDimen(R.dimen.bl_item_pad_little_more));

        if (clickListener != null) {
            chooseLayout.setOnClickListener(v -> clickListener.onClick(v, pos, rectifyLayout));
        }

        if (longClickListener != null) {
            chooseLayout.setOnLongClickListener(v -> {
                longClickListener.onLongClick(v, pos, rectifyLayout);
                // Returning true consumes the long press, so Android does not also fire the click
                // listener set above.
                return true;
            });
        }
    }

    /***
     *  函数作用
     * 1、改变tag标签显示
     */
    public static void commChangeTagShow(RelativeLayout tagLayout, TextView tagTv, String tagStr, boolean isSelectable) {
        // Passes a null second TextView, so only the first tag is handled.
        commChangeTagShow(tagLayout, tagTv, tagStr, null, "", isSelectable);
    }

    public static void commChangeTagShow(RelativeLayout tagLayout, TextView tagTv, String tagStr, TextView tagTv2, String tagStr2, boolean isSelectable) {
        if (tagLayout == null) {
            return;
        }

        // 1、隐藏模式，直接隐藏
        if (!isSelectable) {
            // In hidden mode the text views are not touched; their old text stays but cannot be
            // seen.
            tagLayout.setVisibility(View.GONE);
            return;
        }

        // 2、显示模式
        tagLayout.setVisibility(View.VISIBLE);

        // 第一个tag
        if (tagTv != null) {
            // Each tag is shown only when its string is not blank, but its text is set either way,
            // so a reused view never keeps an earlier item's label.
            tagTv.setVisibility(LbStrUtil.isNotBlank(tagStr) ? View.VISIBLE : View.GONE);
            tagTv.setText(LbStrUtil.toValidStr(tagStr));
        }

        // 第二个tag
        if (tagTv2 != null) {
            tagTv2.setVisibility(LbStrUtil.isNotBlank(tagStr2) ? View.VISIBLE : View.GONE);
            tagTv2.setText(LbStrUtil.toValidStr(tagStr2));
        }
    }

    public static void commChangeTenantNameLayoutShow(LinearLayout tenantNameLayout, TextView tenantNameTv, String tenantName) {
        if (tenantNameLayout == null || tenantNameTv == null) {
            return;
        }

        // The row is shown only for group tenants, as reported by AL_TenantUtil; the name text is
        // set in both cases.
        tenantNameLayout.setVisibility(AL_TenantUtil.getInstance().isGroupTenant()? View.VISIBLE: View.GONE);
        tenantNameTv.setText(LbStrUtil.toValidStr(tenantName));
    }
}
