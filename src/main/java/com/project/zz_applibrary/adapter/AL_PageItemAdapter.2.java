package com.project.zz_applibrary.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIEpPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputBtnPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputSearchPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.inputfilter.LbInputFilterLength;
import com.project.zz_baselibrary.inputfilter.LbInputFilterNumMax;
import com.project.zz_baselibrary.widget.s.DecimalInputWatcher;

/**
 * RecyclerView adapter that binds page items to their view holders: plain text, files, inputs with
 * button or search, multi-line, list and multi-item inputs.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to resolve colours and to build grid layout managers and nested adapters.
     */
    private AppCompatActivity activity;

    /**************************************************PageItem逻辑控制开始******************************************************************/
    /**
     * PageItem - 普通文本
     */
    public static class AL_PITxtViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        TextView value;
        TextView unit;

        /**
         * Views are looked up once here, so each bind reuses them.
         */
        public AL_PITxtViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipt_item_layout);
            title = itemView.findViewById(R.id.al_ipt_title);
            help = itemView.findViewById(R.id.al_ipt_help);
            value = itemView.findViewById(R.id.al_ipt_value);
            unit = itemView.findViewById(R.id.al_ipt_unit);
        }
    }

    /**
     * PageItem - 文本展示
     */
    private void bindPIEpViewHolder(AL_PITxtViewHolder holder, int position, AL_PIEpPojo<BP> pageItem) {
        //Layout显示控制
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本、必填标识显示控制
        commChangeTitleShow(holder.title, pageItem.getTitleStr(), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getContentStr()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));
        // The unit is always visible outside a group. Inside a group it shows only when the
        // content text is not blank.
        holder.unit.setVisibility(!pageItem.isShowInGroup()
                || (pageItem.isShowInGroup() && LbStrUtil.isNotBlank(pageItem.getContentStr())) ?
                View.VISIBLE : View.GONE);//单位显示控制
    }

    /**
     * PageItem - 文件展示
     */
    public static class AL_PIFileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIFileViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipf_item_layout);
            title = itemView.findViewById(R.id.al_ipf_title);
            value_layout = itemView.findViewById(R.id.al_ipf_value_layout);
            value = itemView.findViewById(R.id.al_ipf_value);
            help = itemView.findViewById(R.id.al_ipf_help);
            recyclerview = itemView.findViewById(R.id.al_ipf_recyclerview);
        }
    }

    /**
     * PageItem - 文件展示
     */
    private void bindPIFileViewHolder(AL_PIFileViewHolder holder, int position, AL_PIFilePojo<BP> pageItem) {
        //Layout显示控制
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本、必填标识显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), pageItem.isShowInGroup());
        commChangeHelpShow(holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        holder.value_layout.setVisibility(pageItem.isShowInGroup() ? View.VISIBLE : View.GONE);
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        // Shows a fixed label whenever any value is set, however many files it lists.
        holder.value.setText(LbStrUtil.isNotBlank(pageItem.getValue()) ? "已上传" : "");
        // Inside a group only the summary text shows; outside it only the file grid.
        holder.recyclerview.setVisibility(!pageItem.isShowInGroup() ? View.VISIBLE : View.GONE);//文件列表展示或隐藏
        //数据源清除重新添加
        pageItem.getDataList().clear();
        // The file list is cleared and rebuilt from the comma-separated value on every bind, so it
        // always mirrors getValue(). Blank segments are skipped, so "a,,b" yields two entries.
        if (LbStrUtil.isNotBlank(pageItem.getValue())) {
            String[] urls = pageItem.getValue().split(",");
            if (urls != null && urls.length > 0) {
                for (String fileUrl : urls) {
                    if (LbStrUtil.isBlank(fileUrl)) {
                        continue;
                    }
                    // Editable items create entries with 1002, read-only ones with 1003.
                    pageItem.getDataList().add(new LaFilePojo(pageItem.isEdit() ? 1002 : 1003).setFileLinkUrl(fileUrl).resetNetInfo());
                }
            }
        }
        // Runs after the rebuild, so it sees exactly the entries parsed from the current value.
        AL_FileUtil.changeFileList(pageItem.isEdit(), pageItem.getMaxLimit(), pageItem.getDataList());
        //通过适配器展示
        LaFileEditAdapter fileAdapter = new LaFileEditAdapter(activity, pageItem.getDataList())
                .setShowTitle(false)
                .setMaxSize(pageItem.getMaxLimit())
                .setEdit(pageItem.isEdit());
        // The listener captures this bind's page item, adapter and position. A later rebind
        // installs a new adapter with its own listener.
        fileAdapter.setOnClickListener((view, subpos, subitem) -> onFileItemClick(pageItem, fileAdapter, position, view, subpos, subitem));
        //recyclerView属性
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        // The grid has five columns. Nested scrolling is off so the inner grid does not scroll on
        // its own inside the outer list.
        holder.recyclerview.setNestedScrollingEnabled(false);
        // A new adapter is built on every bind, so no file list state carries over between binds.
        holder.recyclerview.setAdapter(fileAdapter);
    }

    /**
     * PageItem - 输入框
     */
    private void bindPIInputBtnViewHolder(AL_PIInputBtnViewHolder holder, int position, AL_PIInputBtnPojo<BP> pageItem) {
        //Layout显示控制
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, pageItem.isEdit(), LbStrUtil.isNotBlank(pageItem.getValue()), pageItem.limitQualify());
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本、必填标识显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        holder.value.setInputType(pageItem.getInputType());//输入类型
        // The length filter is the default, and focus handling below may replace it.
        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(pageItem.getInputLength())});//默认输入长度控制
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        //根据类型进行输入控制
        if (pageItem.isEdit() && pageItem.getTotalLength() >= 0) {//小数点限制控制
            // Decimal mode applies when the item is editable and getTotalLength() is 0 or more.
            // Keys are limited to digits, the point and AL_Constant.NOT_EXISTS_CHAR.
            holder.value.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));//输入类型
            // Decimal mode splits the total length into integer and fraction digits. For example,
            // a total of 10 with 2 decimals allows 8 digits before the point and 2 after. The
            // watcher's prefix is the same character the key listener above accepts, so the two
            // must change together.
            TextWatcher watcher = new DecimalInputWatcher(holder.value,
                    pageItem.getTotalLength() - pageItem.getDecimalLength(), pageItem.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR)
                    .setListener(editable -> onInputBtnDecimalTextChanged(pageItem, holder, position, editable));
            // The decimal watcher is attached only while the field has focus and is removed when
            // focus leaves. So the setText further down, run on an unfocused view, does not reach
            // the decimal text callback.
            holder.value.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    holder.value.addTextChangedListener(watcher);
                } else {
                    holder.value.removeTextChangedListener(watcher);
                }
                // While focused with limitWhenInputChange on, the maximum-value filter replaces
                // the length filter rather than joining it, so input length is not limited in that
                // state. Losing focus restores the length filter.
                holder.value.setFilters(new InputFilter[]{
                        hasFocus && pageItem.limitWhenInputChange() ?
                                new LbInputFilterNumMax(pageItem.getInputMax()
                                        , message -> AL_DialogUtil.showToast(String.format("输入限制:%s", message)))
                                : new LbInputFilterLength(pageItem.getInputLength())
                });
            });
        } else if (pageItem.isEdit()) {
            // Without an item key listener, LbTextKeyListener is used.
            holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());//输入类型
            BL_AppUtil.setTextChangedOnFocusListener(holder.value
                    , hasFocus -> holder.value.setFilters(new InputFilter[]{
                            hasFocus && pageItem.limitWhenInputChange() ?
                                    new LbInputFilterNumMax(pageItem.getInputMax()
                                            , message -> AL_DialogUtil.showToast(String.format("输入限制:%s", message)))
                                    : new LbInputFilterLength(pageItem.getInputLength())
                    })
                    , editable -> onInputBtnTextChanged(pageItem, holder, position, editable));
        } else {
            holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());//输入类型
            // Clears any focus listener left by an earlier bind of this recycled holder. A
            // read-only item then never swaps filters or reports text changes.
            holder.value.setOnFocusChangeListener(null);
        }
        // In decimal mode no watcher is attached at this point unless the view already holds
        // focus.
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getValue()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));//单位显示控制
        // The unit is always visible outside a group. Inside a group it shows only when
        // getContentStr() is not blank, not when the typed value is.
        holder.unit.setVisibility(!pageItem.isShowInGroup()
                || (pageItem.isShowInGroup() && LbStrUtil.isNotBlank(pageItem.getContentStr())) ?
                View.VISIBLE : View.GONE);//未输入内容，不显示单位
        //按钮显示控制，仅不在分组内时显示
        if (!pageItem.isShowInGroup() && pageItem.isBtnShow()) {
            // The button shows only outside a group and when isBtnShow() is true. Its title and
            // enabled state are refreshed on each bind.
            holder.btn_layout.setVisibility(View.VISIBLE);
            holder.btn.setText(LbStrUtil.toValidStr(pageItem.getBtnTitle()));
            holder.btn.setEnabled(pageItem.isBtnClickEnable());
        } else {
            holder.btn_layout.setVisibility(View.GONE);
        }
        //按钮点击回调
        if (pageItem.getBtnClickCallBack() != null) {
            // The callback receives the bound pojo from getBindPojo(), not the page item itself.
            holder.btn.setOnClickListener(view -> pageItem.getBtnClickCallBack().onAccept(pageItem.getBindPojo()));
        }
    }

    /**
     * PageItem - 输入框（带搜索）
     */
    public static class AL_PIInputSearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout content_layout;
        EditText value;
        TextView unit;
        ImageView search;

        public AL_PIInputSearchViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipisr_item_layout);
            title = itemView.findViewById(R.id.al_ipisr_title);
            help = itemView.findViewById(R.id.al_ipisr_help);
            content_layout = itemView.findViewById(R.id.al_ipisr_content_layout);
            value = itemView.findViewById(R.id.al_ipisr_value);
            unit = itemView.findViewById(R.id.al_ipisr_unit);
            search = itemView.findViewById(R.id.al_ipisr_search);
        }
    }

    /**
     * PageItem - 输入框（带搜索）
     */
    private void bindPIInputSearchViewHolder(AL_PIInputSearchViewHolder holder, int position, AL_PIInputSearchPojo<BP> pageItem) {
        //Layout显示控制
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, holder.search, pageItem.isEdit(), LbStrUtil.isNotBlank(pageItem.getValue()), pageItem.limitQualify());
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本、必填标识显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        holder.value.setInputType(pageItem.getInputType());//输入类型
        // The length filter is the default, and focus handling below may replace it.
        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(pageItem.getInputLength())});//默认输入长度控制
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        //根据类型进行输入控制
        if (pageItem.isEdit() && pageItem.getTotalLength() >= 0) {//小数点限制控制
            // Same decimal rules as the button input: editable with a total length of 0 or more,
            // and digits, the point and AL_Constant.NOT_EXISTS_CHAR only.
            holder.value.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));//输入类型
            // Integer digits are the total minus the decimal length. For example, total 10 with 2
            // decimals allows 8 before the point. The prefix matches the extra key-listener
            // character.
            TextWatcher watcher = new DecimalInputWatcher(holder.value,
                    pageItem.getTotalLength() - pageItem.getDecimalLength(), pageItem.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR)
                    .setListener(editable -> onInputSearchDecimalTextChanged(pageItem, holder, position, editable));
            // The watcher is attached only while focused, and the filters swap on each focus
            // change as in the button input.
            holder.value.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    holder.value.addTextChangedListener(watcher);
                } else {
                    holder.value.removeTextChangedListener(watcher);
                }
                holder.value.setFilters(new InputFilter[]{
                        hasFocus && pageItem.limitWhenInputChange() ?
                                new LbInputFilterNumMax(pageItem.getInputMax()
                                        , message -> AL_DialogUtil.showToast(String.format("输入限制:%s", message)))
                                : new LbInputFilterLength(pageItem.getInputLength())
                });
            });
        } else if (pageItem.isEdit()) {
            holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());//输入类型
            BL_AppUtil.setTextChangedOnFocusListener(holder.value
                    , hasFocus -> holder.value.setFilters(new InputFilter[]{
                            hasFocus && pageItem.limitWhenInputChange() ?
                                    new LbInputFilterNumMax(pageItem.getInputMax()
                                            , message -> AL_DialogUtil.showToast(String.format("输入限制:%s", message)))
                                    : new LbInputFilterLength(pageItem.getInputLength())
                    })
                    , editable -> onInputSearchTextChanged(pageItem, holder, position, editable));
        } else {
            holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());//输入类型
            // Clears any focus listener left by an earlier bind of this recycled holder, so a
            // read-only item never swaps filters or reports text changes.
            holder.value.setOnFocusChangeListener(null);
        }
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getValue()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));//单位显示控制
        // The unit is hidden only inside a group with blank content text.
        holder.unit.setVisibility(pageItem.isShowInGroup() && LbStrUtil.isBlank(pageItem.getContentStr()) ?
                View.GONE : View.VISIBLE);//未输入内容，不显示单位
        //搜索点击
        if (pageItem.getSearchCb() != null) {
            // The search click listener is set only when a search callback exists.
            holder.search.setOnClickListener(view -> onInputSearchClick(pageItem, position, view));
        }
    }

    /**
     * PageItem - 多行输入框
     */
    public static class AL_PIInputMultipleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        FrameLayout content_layout;
        EditText value;
        TextView unit;

        public AL_PIInputMultipleViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipim_item_layout);
            title = itemView.findViewById(R.id.al_ipim_title);
            help = itemView.findViewById(R.id.al_ipim_help);
            content_layout = itemView.findViewById(R.id.al_ipim_content_layout);
            value = itemView.findViewById(R.id.al_ipim_value);
            unit = itemView.findViewById(R.id.al_ipim_unit);
        }
    }

    /**
     * PageItem - 多行输入框
     */
    private void bindPIInputMultipleViewHolder(AL_PIInputMultipleViewHolder holder, int position, AL_PIInputPojo<BP> pageItem) {
        //固定样式
        holder.title.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray));
        // Colours, background, lines and hint are set on every bind, so a recycled holder keeps
        // nothing from an earlier item.
        holder.content_layout.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        holder.value.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_black));
        holder.value.setHintTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray_light));
        holder.value.setLines(pageItem.getInputLines());
        holder.value.setHint(R.string.bl_input_hint);
        holder.unit.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray));
        // Editing is enabled only when the item is editable.
        holder.value.setEnabled(pageItem.isEdit());
        //Layout显示控制
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), pageItem.isShowInGroup());
        commChangeHelpShow(holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        holder.value.setGravity(Gravity.START);//对齐方式
        holder.value.setInputType(pageItem.getInputType());//输入类型
        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(pageItem.getInputLength())});//默认输入长度控制
        holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getContentStr()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));//单位显示控制
        holder.unit.setVisibility(pageItem.isShowInGroup() && LbStrUtil.isBlank(pageItem.getContentStr()) ?
                View.GONE : View.VISIBLE);//未输入内容，不显示单位
        if (pageItem.isEdit()) {
            BL_AppUtil.setTextChangedOnFocusListener(holder.value
                    , hasFocus -> holder.value.setFilters(new InputFilter[]{
                            hasFocus && pageItem.limitWhenInputChange() ?
                                    new LbInputFilterNumMax(pageItem.getInputMax()
                                            , message -> AL_DialogUtil.showToast(String.format("输入限制:%s", message)))
                                    : new LbInputFilterLength(pageItem.getInputLength())
                    })
                    , editable -> onInputMultipleTextChanged(pageItem, position, editable));
        } else {
            // Clears any focus listener from an earlier bind, so a read-only item neither swaps
            // filters nor reports text changes.
            holder.value.setOnFocusChangeListener(null);
        }
    }

    /**
     * PageItem - 列表输入
     */
    public static class AL_PIInputListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout value_layout;
        TextView value;
        RecyclerView recyclerview;

        public AL_PIInputListViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ipil_item_layout);
            title = itemView.findViewById(R.id.al_ipil_title);
            help = itemView.findViewById(R.id.al_ipil_help);
            value_layout = itemView.findViewById(R.id.al_ipil_value_layout);
            value = itemView.findViewById(R.id.al_ipil_value);
            recyclerview = itemView.findViewById(R.id.al_ipil_recyclerview);
        }
    }

    /**
     * PageItem - 列表输入
     */
    private void bindPIInputListViewHolder(AL_PIInputListViewHolder holder, int position, AL_PIInputListPojo<BP> pageItem) {
        //Layout显示控制
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), pageItem.isShowInGroup());
        commChangeHelpShow(holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        holder.value_layout.setVisibility(pageItem.isShowInGroup() ? View.VISIBLE : View.GONE);
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getValueShow()));//内容文本
        // Inside a group only the summary text shows; outside it only the input grid.
        holder.recyclerview.setVisibility(pageItem.isShowInGroup() ? View.GONE : View.VISIBLE);//列表展示或隐藏
        //通过适配器展示
        AL_TableInputListAdapter listAdapter = new AL_TableInputListAdapter<>(activity, pageItem.getDataList());
        // Each text change reports this bind's page item and position along with the sub-entry
        // index.
        listAdapter.setOnInputTextChangeListener((subpos, text, subitem) -> onInputListTextChanged(pageItem, position, subpos, text, subitem));
        // Columns are the entry count capped at 6. For example, 4 entries give one row of 4, and 9
        // entries give rows of 6 and 3. The list needs at least one entry, because
        // GridLayoutManager rejects a span count of 0.
        holder.recyclerview.setAdapter(listAdapter);
        //每行最多6列
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity,
                pageItem.getDataList().size() <= 6 ? pageItem.getDataList().size() : 6));
    }

    /**
     * PageItem - 多项输入（最多3项）
     */
    private void bindPIInputMulItemViewHolder(AL_PIInputMulItemViewHolder holder, int position, AL_PIInputMulPojo<BP> pageItem) {
        // A null or empty data list hides the whole item.
        if (pageItem.getDataList() != null && pageItem.getDataList().size() > 0) {
            //Layout显示控制
            commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
            holder.item_layout.setVisibility(View.VISIBLE);
            holder.one_layout.setVisibility(View.VISIBLE);
            // Rows two and three are set to GONE explicitly, because a recycled holder may still
            // show them from an item with more entries.
            if (pageItem.getDataList().size() >= 2) {
                holder.two_layout.setVisibility(View.VISIBLE);
            } else {
                holder.two_layout.setVisibility(View.GONE);
            }
            if (pageItem.getDataList().size() >= 3) {
                holder.three_layout.setVisibility(View.VISIBLE);
            } else {
                holder.three_layout.setVisibility(View.GONE);
            }
            //各项输入显示控制
            for (int index = 0; index < pageItem.getDataList().size(); index++) {
                // Only the first three entries are bound, and any further ones are ignored. Each
                // entry must be an AL_PIInputPojo, or this cast fails.
                AL_PIInputPojo<BP> inputItem = (AL_PIInputPojo<BP>) pageItem.getDataList().get(index);
                if (index == 0) {
                    changeInputMulItemShow(holder.title, holder.one_layout, holder.one_value, holder.one_unit, position, pageItem, inputItem);
                } else if (index == 1) {
                    changeInputMulItemShow(holder.title, holder.two_layout, holder.two_value, holder.two_unit, position, pageItem, inputItem);
                } else if (index == 2) {
                    changeInputMulItemShow(holder.title, holder.three_layout, holder.three_value, holder.three_unit, position, pageItem, inputItem);
                }
            }
            //标题、帮助文本显示控制
            changeInputMulItemTitleShow(holder.title, pageItem, pageItem.isEdit());
            // Runs after the per-entry loop, which is handed the same title view.
            commChangeTitleShow(holder.title, pageItem.getTitleStr(), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        } else {
            //无数据时隐藏
            holder.item_layout.setVisibility(View.GONE);
        }
    }

}
