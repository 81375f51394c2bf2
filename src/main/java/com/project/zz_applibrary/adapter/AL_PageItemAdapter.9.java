package com.project.zz_applibrary.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialPojoInitCallBack;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialValueChangeCallBack;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * RecyclerView adapter for page items; each item type is shown through one of the nested holders
 * below. BP is the type of the data carried by the item pojos.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*** 特殊处理数据对象初始化回调接口 ***/
    private AL_SpecialPojoInitCallBack mSpiCb;

    /*** 特殊处理数值改变回调接口 ***/
    private AL_SpecialValueChangeCallBack mSvcCb;


    /*** 设置特殊处理数据对象初始化回调接口 ***/
    public AL_PageItemAdapter setSpecialCallBack(AL_SpecialPojoInitCallBack spiCb, AL_SpecialValueChangeCallBack svcCb) {
        // Both callbacks are replaced together, so passing null for one clears it. Returns the
        // adapter so the call can be chained.
        this.mSpiCb = spiCb;
        this.mSvcCb = svcCb;
        return this;
    }


    /*** 公共- 更改标题、及显示状态 ***/
    private void commChangeTitleShow(TextView title, String titleStr, boolean allMulItem) {
        // Some holders have no title view, so a null title is ignored rather than failing.
        if (null == title) {
            return;
        }
        // The title is forced visible on every call, so a recycled holder whose title was hidden
        // shows it again.
        title.setVisibility(View.VISIBLE);
        // Titles in a multi-item group get one line and a width capped by a resource value. Other
        // titles may wrap to a second line.
        title.setMaxLines(allMulItem ? 1 : 2);
        if (allMulItem) {
            title.setMaxEms(BL_StringUtil.getResInt(R.integer.al_pi_title_ems_group));
        }
        // Only the first "*" in the title is painted red. The span covers exactly one character,
        // so any later stars keep the default color.
        if (LbStrUtil.toValidStr(titleStr).contains("*")) {
            int starStart = titleStr.indexOf("*");
            int starEnd = titleStr.indexOf("*") + 1;
            SpannableString spStr = new SpannableString(titleStr);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red from spreading to text inserted next to the
            // star.
            spStr.setSpan(new ForegroundColorSpan(Color.RED), starStart, starEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spStr);
        } else {
            // With no star the text goes in unstyled, passed through toValidStr first.
            title.setText(LbStrUtil.toValidStr(titleStr));
        }
    }


    /*** 初始化联动管理 ***/
    private void initPiiEpInterLock(String groupCode, AL_PIInputPojo<BP> pojo) {
        // Registers this input pojo under every reference found in the group code, so that a
        // change to a referenced value can reach it.
        if (null == pojo) {
            return;
        }
        // Without a group code this item takes part in no linkage.
        if (LbStrUtil.isBlank(groupCode)) {
            return;
        }
        // The markers are read from the raw group code before clearDefineStr runs, because the
        // cleaned string is the one searched below.
        String prefix = LaPIUtil.getDefineStartStr(groupCode);
        String suffix = LaPIUtil.getDefineEndStr(groupCode);
        groupCode = LaPIUtil.clearDefineStr(groupCode);
        // A code that is blank once cleaned carries no references, so nothing is registered.
        if (LbStrUtil.isBlank(groupCode)) {
            return;
        }
        // 处理监听列表，将数据对象存入对应分类
        while (groupCode.contains(prefix) && groupCode.contains(suffix)) {
            // Cuts the first segment running from the first start marker to the first end marker
            // after it, markers included. The loop ends once either marker is gone from what is
            // left.
            String temp = groupCode.substring(groupCode.indexOf(prefix), groupCode.indexOf(suffix) + suffix.length());
            // replace drops every copy of this segment, not just the first. A reference repeated
            // in the group code therefore registers the pojo only once, and each pass shrinks the
            // string.
            groupCode = groupCode.replace(temp, "");
            // Strips the markers and keeps only the text between them. Trimming makes " a.b " and
            // "a.b" count as the same reference.
            temp = temp.substring(temp.indexOf(prefix) + prefix.length(), temp.indexOf(suffix));
            temp = temp.trim();
            // A reference goes to the group map only when it has a dot, something after the dot,
            // and a non-blank part before it. So "a.b" is filed under "a". Both "a." (split gives
            // one part) and ".b" (first part is blank) fall through to the index path.
            if (LbStrUtil.toValidStr(temp).contains(".")
                    && temp.split("\\.").length > 1 && LbStrUtil.isNotBlank(temp.split("\\.")[0])) {
                addPojoToPiiEpGbMap(temp.split("\\.")[0], pojo);
            } else {
                // Plain references are filed by their dynamic parameter index instead of by a
                // group key.
                addPojoToPiiEpIndexMap(getDynamicParamCodeIndex(temp), pojo);
            }
        }
    }


    /*** 文件 - 文件上传相关操作 ***/
    public interface FileEditCallBack<P> {
        /**
         * Raised when a file item needs an upload or file action. operaCode tells the receiver
         * which action to take on the given file.
         */
        void gotoOperateFile(int operaCode, AL_PIFilePojo<P> pifp, LaFilePojo lafp);
    }


    /*** 数值改变回调 ***/
    public interface ValueChangeCallBack<P> {
        /**
         * Reports a changed value together with the item index and its pojo.
         */
        void onValueChange(int index, P pojo);
    }


    /**
     * Plain text item: title, help icon, value and unit.
     */
    public static class AL_PITxtViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        TextView value;
        TextView unit;

        public AL_PITxtViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipt_item_layout);
            title = view.findViewById(R.id.al_ipt_title);
            help = view.findViewById(R.id.al_ipt_help);
            value = view.findViewById(R.id.al_ipt_value);
            unit = view.findViewById(R.id.al_ipt_unit);
        }
    }

    /**
     * Text item with an extra check row and a tip row under the value.
     */
    public static class AL_PITxtTipViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        TextView value;
        TextView unit;
        LinearLayout check_layout;
        ImageView check_img;
        TextView check_value;
        LinearLayout tip_layout;
        TextView tip;

        public AL_PITxtTipViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_iptt_item_layout);
            title = view.findViewById(R.id.al_iptt_title);
            help = view.findViewById(R.id.al_iptt_help);
            value = view.findViewById(R.id.al_iptt_value);
            unit = view.findViewById(R.id.al_iptt_unit);
            check_layout = view.findViewById(R.id.al_iptt_check_layout);
            check_img = view.findViewById(R.id.al_iptt_check_img);
            check_value = view.findViewById(R.id.al_iptt_check_value);
            tip_layout = view.findViewById(R.id.al_iptt_tip_layout);
            tip = view.findViewById(R.id.al_iptt_tip);
        }
    }

    /**
     * Single-line input with an optional "unknown" check box beside it.
     */
    public static class AL_PIInputSingleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout content_layout;
        EditText value;
        TextView unit;
        LinearLayout unknown_layout;
        CheckBox unknown;

        public AL_PIInputSingleViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipis_item_layout);
            title = view.findViewById(R.id.al_ipis_title);
            help = view.findViewById(R.id.al_ipis_help);
            content_layout = view.findViewById(R.id.al_ipis_content_layout);
            value = view.findViewById(R.id.al_ipis_value);
            unit = view.findViewById(R.id.al_ipis_unit);
            unknown_layout = view.findViewById(R.id.al_ipis_unknown_layout);
            unknown = view.findViewById(R.id.al_ipis_unknown);
        }
    }

    /**
     * Input whose values are shown as a nested list.
     */
    public static class AL_PIInputListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout value_layout;
        TextView value;
        RecyclerView recyclerview;

        public AL_PIInputListViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipil_item_layout);
            title = view.findViewById(R.id.al_ipil_title);
            help = view.findViewById(R.id.al_ipil_help);
            value_layout = view.findViewById(R.id.al_ipil_value_layout);
            value = view.findViewById(R.id.al_ipil_value);
            recyclerview = view.findViewById(R.id.al_ipil_recyclerview);
        }
    }

    /**
     * Multi-line input with a title, help icon and unit.
     */
    public static class AL_PIInputMultipleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        FrameLayout content_layout;
        EditText value;
        TextView unit;

        public AL_PIInputMultipleViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipim_item_layout);
            title = view.findViewById(R.id.al_ipim_title);
            help = view.findViewById(R.id.al_ipim_help);
            content_layout = view.findViewById(R.id.al_ipim_content_layout);
            value = view.findViewById(R.id.al_ipim_value);
            unit = view.findViewById(R.id.al_ipim_unit);
        }
    }

    /**
     * Up to three inputs in one row, each with its own unit. Its title is the one kept to a single
     * line by commChangeTitleShow.
     */
    public static class AL_PIInputMulItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout one_layout;
        EditText one_value;
        TextView one_unit;
        LinearLayout two_layout;
        EditText two_value;
        TextView two_unit;
        LinearLayout three_layout;
        EditText three_value;
        TextView three_unit;

        public AL_PIInputMulItemViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipiml_item_layout);
            title = view.findViewById(R.id.al_ipiml_title);
            help = view.findViewById(R.id.al_ipiml_help);
            one_layout = view.findViewById(R.id.al_ipiml_1_layout);
            one_value = view.findViewById(R.id.al_ipiml_1_value);
            one_unit = view.findViewById(R.id.al_ipiml_1_unit);
            two_layout = view.findViewById(R.id.al_ipiml_2_layout);
            two_value = view.findViewById(R.id.al_ipiml_2_value);
            two_unit = view.findViewById(R.id.al_ipiml_2_unit);
            three_layout = view.findViewById(R.id.al_ipiml_3_layout);
            three_value = view.findViewById(R.id.al_ipiml_3_value);
            three_unit = view.findViewById(R.id.al_ipiml_3_unit);
        }
    }

    /**
     * Input with an action button beside it.
     */
    public static class AL_PIInputBtnViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout content_layout;
        EditText value;
        TextView unit;
        LinearLayout btn_layout;
        TextView btn;

        public AL_PIInputBtnViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipib_item_layout);
            title = view.findViewById(R.id.al_ipib_title);
            help = view.findViewById(R.id.al_ipib_help);
            content_layout = view.findViewById(R.id.al_ipib_content_layout);
            value = view.findViewById(R.id.al_ipib_value);
            unit = view.findViewById(R.id.al_ipib_unit);
            btn_layout = view.findViewById(R.id.al_ipib_btn_layout);
            btn = view.findViewById(R.id.al_ipib_btn);
        }
    }

    /**
     * Input with a search icon.
     */
    public static class AL_PIInputSearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout content_layout;
        EditText value;
        TextView unit;
        ImageView search;

        public AL_PIInputSearchViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipisr_item_layout);
            title = view.findViewById(R.id.al_ipisr_title);
            help = view.findViewById(R.id.al_ipisr_help);
            content_layout = view.findViewById(R.id.al_ipisr_content_layout);
            value = view.findViewById(R.id.al_ipisr_value);
            unit = view.findViewById(R.id.al_ipisr_unit);
            search = view.findViewById(R.id.al_ipisr_search);
        }
    }

    /**
     * Date item with clear and choose icons, plus an "unknown" check box.
     */
    public static class AL_PIDateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        ImageView clear;
        ImageView choose;
        LinearLayout unknown_layout;
        CheckBox unknown;

        public AL_PIDateViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipd_item_layout);
            title = view.findViewById(R.id.al_ipd_title);
            value_layout = view.findViewById(R.id.al_ipd_value_layout);
            value = view.findViewById(R.id.al_ipd_value);
            help = view.findViewById(R.id.al_ipd_help);
            clear = view.findViewById(R.id.al_ipd_clear);
            choose = view.findViewById(R.id.al_ipd_choose);
            unknown_layout = view.findViewById(R.id.al_ipd_unknown_layout);
            unknown = view.findViewById(R.id.al_ipd_unknown);
        }
    }

    /**
     * Choice item that opens a chooser and can be cleared.
     */
    public static class AL_PIChooseLayoutViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        TextView value;
        ImageView help;
        ImageView clear;
        ImageView choose;

        public AL_PIChooseLayoutViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipcl_item_layout);
            title = view.findViewById(R.id.al_ipcl_title);
            value = view.findViewById(R.id.al_ipcl_value);
            help = view.findViewById(R.id.al_ipcl_help);
            clear = view.findViewById(R.id.al_ipcl_clear);
            choose = view.findViewById(R.id.al_ipcl_choose);
        }
    }

    /**
     * Choice item whose options are a nested list.
     */
    public static class AL_PIChooseListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        RecyclerView recyclerview;

        public AL_PIChooseListViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipclt_item_layout);
            title = view.findViewById(R.id.al_ipclt_title);
            value_layout = view.findViewById(R.id.al_ipclt_value_layout);
            value = view.findViewById(R.id.al_ipclt_value);
            recyclerview = view.findViewById(R.id.al_ipclt_recyclerview);
        }
    }

    /**
     * Check-style choice whose options are a nested list.
     */
    public static class AL_PIChooseCheckViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIChooseCheckViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipcc_item_layout);
            title = view.findViewById(R.id.al_ipcc_title);
            value_layout = view.findViewById(R.id.al_ipcc_value_layout);
            value = view.findViewById(R.id.al_ipcc_value);
            help = view.findViewById(R.id.al_ipcc_help);
            recyclerview = view.findViewById(R.id.al_ipcc_recyclerview);
        }
    }

    /**
     * Button-style choice with an optional remark input.
     */
    public static class AL_PIChooseButtonViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        TextView value;
        ImageView help;
        LinearLayout content_layout;
        RecyclerView recyclerview;
        LinearLayout remark_layout;
        EditText remark;

        public AL_PIChooseButtonViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipcb_item_layout);
            title = view.findViewById(R.id.al_ipcb_title);
            value = view.findViewById(R.id.al_ipcb_value);
            help = view.findViewById(R.id.al_ipcb_help);
            content_layout = view.findViewById(R.id.al_ipcb_content_layout);
            recyclerview = view.findViewById(R.id.al_ipcb_recyclerview);
            remark_layout = view.findViewById(R.id.al_ipcb_remark_layout);
            remark = view.findViewById(R.id.al_ipcb_remark);
        }
    }

    /**
     * File item; its files are shown in a nested list.
     */
    public static class AL_PIFileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIFileViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipf_item_layout);
            title = view.findViewById(R.id.al_ipf_title);
            value_layout = view.findViewById(R.id.al_ipf_value_layout);
            value = view.findViewById(R.id.al_ipf_value);
            help = view.findViewById(R.id.al_ipf_help);
            recyclerview = view.findViewById(R.id.al_ipf_recyclerview);
        }
    }

    /**
     * Table item. It looks up the same al_ipt_ ids as the plain text holder, so any layout
     * inflated for either must keep those ids.
     */
    public static class AL_PITableViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout value_layout;
        TextView value;
        LinearLayout ranks_change_layout;
        RecyclerView recyclerview;

        public AL_PITableViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipt_item_layout);
            title = view.findViewById(R.id.al_ipt_title);
            help = view.findViewById(R.id.al_ipt_help);
            value_layout = view.findViewById(R.id.al_ipt_value_layout);
            value = view.findViewById(R.id.al_ipt_value);
            ranks_change_layout = view.findViewById(R.id.al_ipt_ranks_change_layout);
            recyclerview = view.findViewById(R.id.al_ipt_recyclerview);
        }
    }

    /**
     * One row group of a table, with its own add button and nested list.
     */
    public static class AL_PITableItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout title_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        LinearLayout add_layout;
        TextView add;
        RecyclerView recyclerview;

        public AL_PITableItemViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipti_item_layout);
            title_layout = view.findViewById(R.id.al_ipti_title_layout);
            title = view.findViewById(R.id.al_ipti_title);
            value_layout = view.findViewById(R.id.al_ipti_value_layout);
            value = view.findViewById(R.id.al_ipti_value);
            add_layout = view.findViewById(R.id.al_ipti_add_layout);
            add = view.findViewById(R.id.al_ipti_add);
            recyclerview = view.findViewById(R.id.al_ipti_recyclerview);
        }
    }

    /**
     * Choice list laid out horizontally.
     */
    public static class AL_PIChooseListHorizontalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIChooseListHorizontalViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipclth_item_layout);
            title = view.findViewById(R.id.al_ipclth_title);
            value_layout = view.findViewById(R.id.al_ipclth_value_layout);
            value = view.findViewById(R.id.al_ipclth_value);
            help = view.findViewById(R.id.al_ipclth_help);
            recyclerview = view.findViewById(R.id.al_ipclth_recyclerview);
        }
    }

    /**
     * Choice list laid out vertically.
     */
    public static class AL_PIChooseListVerticalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIChooseListVerticalViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipcltv_item_layout);
            title = view.findViewById(R.id.al_ipcltv_title);
            value_layout = view.findViewById(R.id.al_ipcltv_value_layout);
            value = view.findViewById(R.id.al_ipcltv_value);
            help = view.findViewById(R.id.al_ipcltv_help);
            recyclerview = view.findViewById(R.id.al_ipcltv_recyclerview);
        }
    }

    /**
     * Opens a divided section and shows the section title.
     */
    public static class AL_PIDividerStartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;

        public AL_PIDividerStartViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipds_item_layout);
            title = view.findViewById(R.id.al_ipds_title);
        }
    }

    /**
     * Closes a divided section with a line; it has no title view.
     */
    public static class AL_PIDividerEndViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        View line;

        public AL_PIDividerEndViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ipde_item_layout);
            line = view.findViewById(R.id.al_ipde_line);
        }
    }
}
