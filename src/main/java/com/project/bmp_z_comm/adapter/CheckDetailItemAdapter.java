/*
 * A RecyclerView adapter that shows one row per check item in the list it is given. Each row shows
 * the item's number (with a shared prefix trimmed off), an importance marker, the description, the
 * reason name or a pointer glyph, and an extra text line for items flagged as non. The four text
 * views share one colour and one size, and all but the operate view share one typeface, each
 * worked out from the item on every bind. The extra text is read on each bind from either the
 * backup store or the check-log store, depending on reform mode. The chained setters only change
 * fields, so new settings show up only on rows bound after the change.
 */
package com.project.bmp_z_comm.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class CheckDetailItemAdapter extends RecyclerView.Adapter<CheckDetailItemAdapter.CheckItemViewHolder> {

    private AppCompatActivity mActivity;
    private List<AL_CheckItemPojo> mData;

    /**
     * Shared prefix that getItemNoStr removes from each item number; while it is empty or invalid,
     * the full number is shown.
     */
    private String commItemNoStr = "";
    /**
     * Chooses where getExtraInputStr reads the extra text: the backup store when true, the
     * check-log store when false.
     */
    private boolean isReform = false;
    /**
     * Read only through curSpecialShow, where it helps decide the row background.
     */
    private boolean isEdit = false;
    /**
     * Key for both extra-text lookups, together with each item's plan detail id.
     */
    private long checkPlanId = -1;
    private boolean isCheckGroupOpen = false;
    private boolean switchShowMine = true;

    private OnItemViewClickListenerComm<AL_CheckItemPojo> mListener;

    private boolean isMainCheck = false;
    private String curUser = "";

    /**
     * The list reference is kept as given, so later changes to it appear once the caller notifies
     * the adapter.
     */
    public CheckDetailItemAdapter(AppCompatActivity mActivity, long checkPlanId, List<AL_CheckItemPojo> mData) {
        this.mActivity = mActivity;
        this.checkPlanId = checkPlanId;
        this.mData = mData;
    }

    /**
     * isCheckGroupOpen, curUser and isMainCheck feed curSpecialShow and so the gray-or-white row
     * background.
     */
    public CheckDetailItemAdapter setCheckGroupInfo(boolean isCheckGroupOpen, boolean switchShowMine, String curUser, boolean isMainCheck) {
        this.isCheckGroupOpen = isCheckGroupOpen;
        this.switchShowMine = switchShowMine;
        this.curUser = curUser;
        this.isMainCheck = isMainCheck;
        return this;
    }

    /**
     * Passes the item and the current edit and group state to CheckTaskUtil; a true result gives
     * the row the gray background instead of white.
     */
    private boolean curSpecialShow(AL_CheckItemPojo aCheckItemPojo) {
        return CheckTaskUtil.isCurSpecialShow(aCheckItemPojo, isEdit, isCheckGroupOpen, curUser, isMainCheck);
    }

    public CheckDetailItemAdapter setCommItemNoStr(String itemNoStr) {
        this.commItemNoStr = itemNoStr;
        return this;
    }

    public CheckDetailItemAdapter setReform(boolean reform) {
        isReform = reform;
        return this;
    }

    public CheckDetailItemAdapter setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public CheckDetailItemAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_CheckItemPojo> listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Checks run in order, so a reason code of 2 wins over the config flag: an item with reason
     * code 2 and isShowConfig 1 is red. With isShowConfig 1 and any other reason code it is blue;
     * otherwise it is black.
     */
    private int initTxtColorResIdCheckItem(AL_CheckItemPojo aCheckItemPojo) {
        if (aCheckItemPojo == null) {
            return R.color.bl_tc_black;
        }
        if (aCheckItemPojo.getCheckReasonCode() == 2) {
            return R.color.bl_tc_red;
        }
        if (aCheckItemPojo.getIsShowConfig() == 1) {
            return R.color.bl_tc_blue;
        }
        return R.color.bl_tc_black;
    }

    /**
     * Bold italic marks the same isNon == 1 items whose extra text line is made visible.
     */
    private Typeface initTxtStyleCheckItem(AL_CheckItemPojo aCheckItemPojo) {
        if (aCheckItemPojo == null) {
            return Typeface.defaultFromStyle(Typeface.NORMAL);
        }
        if (aCheckItemPojo.getIsNon() == 1) {
            return Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        }
        return Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    /**
     * Returns an empty string for items that are not flagged non. For flagged items it returns
     * AL_Constant.NOT_EXISTS_CHAR when no valid record is found. Otherwise it returns the record's
     * display text, built from the item's non title and unit.
     */
    private String getExtraInputStr(AL_CheckItemPojo aCheckItemPojo, long checkPlanId, boolean isReform) {
        if (aCheckItemPojo == null) {
            return "";
        }
        if (aCheckItemPojo.getIsNon() != 1) {
            return "";
        }

        // The backup store is keyed by the ids as strings; for example, plan 12 and detail 7
        // become "12" and "7". The check-log store below takes the long values directly.
        if (isReform) {
            AL_CheckLogDetailBackUpPojo cldbuPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo("" + checkPlanId, "" + aCheckItemPojo.getCheckPlanDetailId());
            if (cldbuPojo != null && cldbuPojo.isValidReformCheckReasonNon()) {
                return BL_StringUtil.toValidString(cldbuPojo.getReformCheckReasonNonShowText(aCheckItemPojo.getNonTitle(), aCheckItemPojo.getNonUnit()));
            }
            return AL_Constant.NOT_EXISTS_CHAR;
        } else {
            AL_CheckLogDetailPojo tbCheckLogDetailData = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(checkPlanId, aCheckItemPojo.getCheckPlanDetailId());
            if (tbCheckLogDetailData != null && tbCheckLogDetailData.isValidCheckReasonNon()) {
                return BL_StringUtil.toValidString(tbCheckLogDetailData.getCheckReasonNonShowText(aCheckItemPojo.getNonTitle(), aCheckItemPojo.getNonUnit()));
            }
            return AL_Constant.NOT_EXISTS_CHAR;
        }
    }

    /**
     * Uses the same isNon == 1 test as the typeface and the extra text, so the visibility, style
     * and content of the extra line stay consistent.
     */
    public boolean showExtraInput(AL_CheckItemPojo aCheckItemPojo) {
        if (aCheckItemPojo == null) {
            return false;
        }
        return aCheckItemPojo.getIsNon() == 1;
    }

    /**
     * Removes commItemNoStr and any dots that follow it. Example: number "3.2.1" with prefix
     * "3.2": indexOf gives 0, plus length 3, which leaves ".1"; the loop then strips the dot to
     * give "1".
     */
    private String getItemNoStr(AL_CheckItemPojo aCheckItemPojo, String itemNoStr) {
        if (aCheckItemPojo == null) {
            return "";
        }
        if (!BL_StringUtil.isValidString(aCheckItemPojo.getItemNo())) {
            return "";
        }
        if (!BL_StringUtil.isValidString(itemNoStr)) {
            return aCheckItemPojo.getItemNo();
        }

        String itemNoSuffix = aCheckItemPojo.getItemNo().substring(aCheckItemPojo.getItemNo().indexOf(itemNoStr) + itemNoStr.length());
        // Returns before the charAt below, which needs at least one character, for example when
        // the number equals the prefix.
        if (!BL_StringUtil.isValidString(itemNoSuffix)) {
            return itemNoSuffix;
        }

        // strip leading dots left over after removing the common prefix
        char startChar = itemNoSuffix.substring(0, 1).charAt(0);
        // Strips every leading dot; the break stops charAt from running on an empty string when
        // the suffix was only dots.
        while (startChar == '.') {
            itemNoSuffix = itemNoSuffix.substring(1);
            if (itemNoSuffix.isEmpty()) {
                break;
            }
            startChar = itemNoSuffix.substring(0, 1).charAt(0);
        }

        return itemNoSuffix;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckItemViewHolder viewHolder, final int position) {
        // Out-of-range positions and null entries return without binding, so the recycled row
        // keeps whatever it showed before.
        if (position < 0 || position > mData.size() - 1) {
            return;
        }

        final AL_CheckItemPojo aCheckItemPojo = mData.get(position);
        if (aCheckItemPojo == null) {
            return;
        }
        int textColorResId = initTxtColorResIdCheckItem(aCheckItemPojo);
        // The dimension is read as pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        int textSize = R.dimen.bl_ts_small;
        Typeface typeface = initTxtStyleCheckItem(aCheckItemPojo);

        // item背景
        viewHolder.item_layout.setBackgroundResource(curSpecialShow(aCheckItemPojo) ? R.color.bl_bg_gray_small_more : R.color.bl_bg_white);

        // item编号
        viewHolder.itemno.setText(getItemNoStr(aCheckItemPojo, commItemNoStr));
        viewHolder.itemno.setTextColor(BL_ColorUtil.getResColor(textColorResId));
        viewHolder.itemno.setTypeface(typeface);
        viewHolder.itemno.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(textSize));

        // The importance marker appears only for items whose check type is 1.
        viewHolder.important_layout.setVisibility(aCheckItemPojo.getCheckType() == 1 ? View.VISIBLE : View.GONE);

        // item描述
        viewHolder.desinfo.setText(BL_StringUtil.toValidString(aCheckItemPojo.getItemDesc()));
        viewHolder.desinfo.setTextColor(BL_ColorUtil.getResColor(textColorResId));
        viewHolder.desinfo.setTypeface(typeface);
        viewHolder.desinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(textSize));

        // item操作
        viewHolder.operate.setText(BL_StringUtil.isValidString(aCheckItemPojo.getCheckReasonName()) ? aCheckItemPojo.getCheckReasonName() : "☞");
        // No typeface is set here, so the reason text keeps the layout's style, even for non
        // items.
        viewHolder.operate.setTextColor(BL_ColorUtil.getResColor(textColorResId));
        viewHolder.operate.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(textSize));

        // 是否显示额外输入
        viewHolder.extra_input_layout.setVisibility(showExtraInput(aCheckItemPojo) ? View.VISIBLE : View.GONE);

        // Computed even when the line is hidden; in that case getExtraInputStr returns an empty
        // string.
        viewHolder.extra_input.setText(BL_StringUtil.toValidString(getExtraInputStr(aCheckItemPojo, checkPlanId, isReform)));
        viewHolder.extra_input.setTextColor(BL_ColorUtil.getResColor(textColorResId));
        viewHolder.extra_input.setTypeface(typeface);
        viewHolder.extra_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(textSize));

        // 点击
        if (mListener != null) {
            // The lambda reports the position and item captured at this bind. No listener is
            // attached when mListener is null.
            viewHolder.item_layout.setOnClickListener(view -> mListener.onClick(view, position, aCheckItemPojo));
        }
    }

    @NonNull
    @Override
    public CheckDetailItemAdapter.CheckItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_item, viewGroup, false);
        return new CheckDetailItemAdapter.CheckItemViewHolder(view);
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding reuses these
     * references.
     */
    public class CheckItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;

        LinearLayout itemno_layout;
        TextView itemno;

        LinearLayout important_layout;

        LinearLayout desinfo_layout;
        TextView desinfo;

        LinearLayout extra_input_layout;
        TextView extra_input;

        LinearLayout operate_layout;
        TextView operate;

        public CheckItemViewHolder(View view) {
            super(view);

            item_layout = view.findViewById(R.id.bmp_comm_icis_item_layout);

            itemno_layout = view.findViewById(R.id.bmp_comm_icic_itemno_layout);
            itemno = view.findViewById(R.id.bmp_comm_icic_itemno);

            important_layout = view.findViewById(R.id.bmp_comm_icic_important_layout);

            desinfo_layout = view.findViewById(R.id.bmp_comm_icic_desinfo_layout);
            desinfo = view.findViewById(R.id.bmp_comm_icic_desinfo);

            extra_input_layout = view.findViewById(R.id.bmp_comm_icic_extra_input_layout);
            extra_input = view.findViewById(R.id.bmp_comm_icic_extra_input);

            operate_layout = view.findViewById(R.id.bmp_comm_icic_operate_layout);
            operate = view.findViewById(R.id.bmp_comm_icic_operate);
        }
    }
}
