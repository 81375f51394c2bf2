/*
 * Shows a mixed list of filter criteria in a RecyclerView, one row per BL_FilterBasePojo, picking
 * one of five row layouts from the pojo's runtime class: text input, start/end date range, grid of
 * selectable items, single-pick level list, and a province/city/area picker. getItemViewType maps
 * each class to a numeric code, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder hands the row to a bind method that fills it from the pojo and installs
 * listeners. User edits are written back into the same pojo with putPojoTagValue under the tag key
 * that pojo declares, so the pojos in the list hold the current filter values. Date, input and
 * item-choice edits are also reported through the optional valueListener as view, tag and value.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.TwoStringsClickListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterLevelChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterRegionChoosePojo;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.widget.OrientedDividerDecoration;

import lib.log.core.AppRoot;

import java.util.Date;
import java.util.List;

/**
 * 筛选项的RecyclerView的Adapter
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, build the nested layout managers and open the picker and date dialogs;
     * the region, level and item bind methods stop early when it is null.
     */
    private Context                        context;
    /**
     * The constructor keeps the caller's list itself rather than a copy, so values written into
     * its pojos are visible to the caller, and entries may be null because every lookup checks for
     * that.
     */
    private List<BL_FilterBasePojo>        filterList;

    /**
     * 值监听器
     */
    private TwoStringsClickListener valueListener;
    /**
     * Optional: each callback site checks for null, and the handlers read this field when the
     * event fires, so setting or replacing it after rows are bound still takes effect.
     */
    public void setValueListener(TwoStringsClickListener listener) {
        valueListener = listener;
    }

    public FilterAdapter(Context context, List<BL_FilterBasePojo> list) {
        this.context = context;
        filterList = list;
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    /**
     * The codes 2001 to 2005 must match the branches in onCreateViewHolder. For example, a
     * BL_FilterLevelChoosePojo at position 3 gives 2004 and so a LevelChooseViewHolder. A null
     * entry, an out-of-range position or an unlisted subclass falls back to 2001, the input row.
     */
    @Override
    public int getItemViewType(int position) {
        if (filterList != null && position >= 0 && position <= filterList.size() - 1 && filterList.get(position) != null) {
            if (filterList.get(position) instanceof BL_FilterInputPojo) {
                return 2001;
            } else if (filterList.get(position) instanceof BL_FilterDateChoosePojo) {
                return 2002;
            } else if (filterList.get(position) instanceof BL_FilterItemChoosePojo) {
                return 2003;
            } else if (filterList.get(position) instanceof BL_FilterLevelChoosePojo) {
                return 2004;
            } else if (filterList.get(position) instanceof BL_FilterRegionChoosePojo) {
                return 2005;
            }
        }
        return 2001;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These guards match the ones in getItemViewType; when any of them fails, the recycled row
        // is not rebound and keeps whatever it showed before.
        if (holder == null) return;
        if (filterList == null) return;
        if (position < 0 || position > filterList.size() - 1) return;
        if (filterList.get(position) == null) return;

        BL_FilterBasePojo itemData = filterList.get(position);

        // Both the holder type and the data type are checked. A mismatch, such as the fallback
        // input row created for an unlisted pojo class, binds nothing instead of failing on a
        // cast.
        if (holder instanceof InputViewHolder && itemData instanceof BL_FilterInputPojo) {
            InputViewHolder inputHolder = (InputViewHolder) holder;
            bindInput(inputHolder, position, (BL_FilterInputPojo) itemData);

        } else if (holder instanceof DateChooseViewHolder && itemData instanceof BL_FilterDateChoosePojo) {
            DateChooseViewHolder dateHolder = (DateChooseViewHolder) holder;
            bindDateChoose(dateHolder, position, (BL_FilterDateChoosePojo) itemData);

        } else if (holder instanceof ItemChooseViewHolder && itemData instanceof BL_FilterItemChoosePojo) {
            ItemChooseViewHolder itemHolder = (ItemChooseViewHolder) holder;
            bindItemChoose(itemHolder, position, (BL_FilterItemChoosePojo) itemData);

        } else if (holder instanceof LevelChooseViewHolder && itemData instanceof BL_FilterLevelChoosePojo) {
            LevelChooseViewHolder levelHolder = (LevelChooseViewHolder) holder;
            bindLevelChoose(levelHolder, position, (BL_FilterLevelChoosePojo) itemData);

        } else if (holder instanceof RegionChooseViewHolder && itemData instanceof BL_FilterRegionChoosePojo) {
            RegionChooseViewHolder regionHolder = (RegionChooseViewHolder) holder;
            bindRegionChoose(regionHolder, position, (BL_FilterRegionChoosePojo) itemData);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown code also gets the input layout, so this method never returns null.
        RecyclerView.ViewHolder holder;
        if (viewType == 2001) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_input, parent, false);
            holder = new InputViewHolder(view);
        } else if (viewType == 2002) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_date_choose, parent, false);
            holder = new DateChooseViewHolder(view);
        } else if (viewType == 2003) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_item_choose, parent, false);
            holder = new ItemChooseViewHolder(view);
        } else if (viewType == 2004) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_level_choose, parent, false);
            holder = new LevelChooseViewHolder(view);
        } else if (viewType == 2005) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_region_choose, parent, false);
            holder = new RegionChooseViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_filter_input, parent, false);
            holder = new InputViewHolder(view);
        }
        return holder;
    }

    //region RegionChooseViewHolder相关
    public class RegionChooseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per inflated row and reused on every rebind; itemLayout is the
         * whole row's tap target that opens the region picker.
         */
        LinearLayout itemLayout;//布局
        LinearLayout titleLayout;//标题布局
        TextView     titleView;//标题
        LinearLayout chooseLayout;//区域选择布局
        TextView     regionView;//区域显示

        public RegionChooseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bl_ifrc_item_layout);
            titleLayout = itemView.findViewById(R.id.bl_ifrc_title_layout);
            titleView = itemView.findViewById(R.id.bl_ifrc_title);
            chooseLayout = itemView.findViewById(R.id.bl_ifrc_region_choose_layout);
            regionView = itemView.findViewById(R.id.bl_ifrc_region);
        }
    }
    //endregion

    //region LevelChooseViewHolder相关
    public class LevelChooseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout  itemLayout;//布局
        LinearLayout  titleLayout;//标题布局
        TextView      titleView;//标题
        LinearLayout  chooseLayout;//级别选择布局
        RecyclerView  levelRecyclerView;//级别数据列表

        /**
         * The nested levelRecyclerView is kept with the holder, so its decorations carry over from
         * one bind to the next.
         */
        public LevelChooseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bl_iflc_item_layout);
            titleLayout = itemView.findViewById(R.id.bl_iflc_title_layout);
            titleView = itemView.findViewById(R.id.bl_iflc_title);
            chooseLayout = itemView.findViewById(R.id.bl_iflc_level_choose_layout);
            titleView = itemView.findViewById(R.id.bl_iflc_title);
            levelRecyclerView = itemView.findViewById(R.id.bl_iflc_level_choose_recyclerview);
        }
    }
    //endregion

    //region ItemChooseViewHolder相关
    public class ItemChooseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout  itemLayout;//布局
        LinearLayout  titleLayout;//标题布局
        TextView      titleView;//标题
        LinearLayout  chooseLayout;//条目选择布局
        RecyclerView  itemRecyclerView;//展示的数据
        /**
         * The fold bar is shown or hidden by updateItemFold, depending on the item count and the
         * fold limit.
         */
        LinearLayout  foldLayout;//展开收起布局
        TextView      foldTitle;//展开收起标题
        ImageView     foldImage;//展开收起图标

        public ItemChooseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bl_ific_item_layout);
            titleLayout = itemView.findViewById(R.id.bl_ific_title_layout);
            titleView = itemView.findViewById(R.id.bl_ific_title);
            chooseLayout = itemView.findViewById(R.id.bl_ific_item_choose_layout);
            itemRecyclerView = itemView.findViewById(R.id.bl_ific_item_choose_recyclerview);
            foldLayout = itemView.findViewById(R.id.bl_ific_item_fold_layout);
            foldTitle = itemView.findViewById(R.id.bl_ific_item_fold_title);
            foldImage = itemView.findViewById(R.id.bl_ific_item_fold_img);
        }
    }
    //endregion

    //region DateChooseViewHolder相关
    public class DateChooseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout  itemLayout;//布局
        LinearLayout  titleLayout;//标题布局
        TextView      titleView;//标题
        LinearLayout  chooseLayout;//日期选择布局
        TextView      startDateView;//开始日期
        TextView      endDateView;//结束日期

        public DateChooseViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bl_ifdc_item_layout);
            titleLayout = itemView.findViewById(R.id.bl_ifdc_title_layout);
            titleView = itemView.findViewById(R.id.bl_ifdc_title);
            chooseLayout = itemView.findViewById(R.id.bl_ifdc_date_choose_layout);
            startDateView = itemView.findViewById(R.id.bl_ifdc_date_start);
            endDateView = itemView.findViewById(R.id.bl_ifdc_date_end);
        }
    }
    //endregion

    //region InputViewHolder相关
    public class InputViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout; //布局
        LinearLayout titleLayout; //标题布局
        TextView     titleView; //标题
        LinearLayout inputLayout; //输入布局
        ImageView    searchIcon; //输入框左侧图标
        /**
         * The EditText stays with the holder across rebinds, so the listeners installed in
         * bindInput are attached to it again on each bind.
         */
        EditText     inputView; //输入框
        ImageView    clearIcon; //删除输入框内容图标

        public InputViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bl_ifi_item_layout);
            titleLayout = itemView.findViewById(R.id.bl_ifi_title_layout);
            titleView = itemView.findViewById(R.id.bl_ifi_title);
            inputLayout = itemView.findViewById(R.id.bl_ifi_input_layout);
            searchIcon = itemView.findViewById(R.id.bl_ifi_input_search);
            inputView = itemView.findViewById(R.id.bl_ifi_input);
            clearIcon = itemView.findViewById(R.id.bl_ifi_input_clear);
        }
    }
    //endregion

    //region bind方法相关
    /**
     * 绑定地区选择
     */
    private void bindRegionChoose(RegionChooseViewHolder regionHolder, int position, BL_FilterRegionChoosePojo pojo) {
        // Fills the title (or a default from resources) and the region text, then makes the whole
        // row open the picker.
        if (context == null) return;
        if (regionHolder == null) return;
        if (pojo == null) return;

        //标题
        regionHolder.titleView.setText(LbStrUtil.isNotBlank(pojo.getRegionChooseChooseTitle()) ? pojo.getRegionChooseChooseTitle() : LbStrUtil.getResStr(R.string.bl_choose_title));
        //地址
        String provinceId = pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getProvincePojoTag()));
        // The three ids are read back from the pojo's value store under the tag names the pojo
        // declares; toValidStr is applied to each tag name before the lookup.
        String cityId     = pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getCityPojoTag()));
        String areaId     = pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getAreaPojoTag()));
        // getRegionShow builds the display text from the ids just read, so what the row shows
        // follows the stored values.
        regionHolder.regionView.setText(pojo.getRegionShow(provinceId, cityId, areaId));
        // The listener is installed again on every bind so it captures the current pojo and
        // holder; a recycled row cannot open the picker for the pojo it showed before.
        regionHolder.itemLayout.setOnClickListener(view -> showRegionPicker(pojo, regionHolder, view));
    }

    /**
    * 绑定级别选择
    */
    private void bindLevelChoose(LevelChooseViewHolder levelHolder, int position, BL_FilterLevelChoosePojo pojo) {
        if (context == null) return;
        if (levelHolder == null) return;
        if (pojo == null) return;

        //标题
        levelHolder.titleView.setText(LbStrUtil.isNotBlank(pojo.getLevelChooseTitle()) ? pojo.getLevelChooseTitle() : LbStrUtil.getResStr(R.string.bl_choose_title));

        //级别数据
        pojo.initLevelDataChoose();
        // initLevelDataChoose runs first so the new adapter starts from the list state it
        // prepares; a new adapter is built on each bind over the pojo's level list.
        BL_LevelAdapter    lAdapter = new BL_LevelAdapter(pojo.getLevelChooseListData());
        // Single choice with deselect: tapping an unchosen level clears all levels and then
        // chooses it, while tapping the chosen level clears it and leaves none chosen. After
        // either case the whole list is redrawn and initFilterBundle is called; this path does not
        // notify valueListener.
        lAdapter.setListener((v, itemData) -> {
            if (!itemData.isChoose()) {
                pojo.clearLevelDataChoose();
                itemData.sureChoose();
            } else {
                itemData.clearChoose();
            }
            lAdapter.notifyDataSetChanged();
            pojo.initFilterBundle();
        });
        //级别recyclerview
        levelHolder.levelRecyclerView.setNestedScrollingEnabled(false);
        // Each bind sets a new LinearLayoutManager, so the nested list is always vertical whatever
        // the recycled row used before.
        levelHolder.levelRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The nested RecyclerView is reused across rebinds, and each addItemDecoration call adds
        // another divider, so the divider is added only while none is present.
        if (levelHolder.levelRecyclerView.getItemDecorationCount() == 0) {
            levelHolder.levelRecyclerView.addItemDecoration(new OrientedDividerDecoration(context, 1, R.drawable.bl_decoration_gray, 0));//设置分割线
        }
        levelHolder.levelRecyclerView.setAdapter(lAdapter);
    }

    /**
     * 绑定条目选择
     */
    private void bindItemChoose(ItemChooseViewHolder itemHolder, int position, BL_FilterItemChoosePojo pojo) {
        if (context == null) return;
        if (itemHolder == null) return;
        if (pojo == null) return;

        //标题
        itemHolder.titleView.setText(LbStrUtil.isNotBlank(pojo.getItemChooseTitle()) ? pojo.getItemChooseTitle() : LbStrUtil.getResStr(R.string.bl_choose_title));

        try {
            // The stored value is split on commas and each item's checked flag is set by whether
            // its code is in the result, so checks are rebuilt from the store on every bind.
            // Example: "3,7" gives codes 3 and 7; an item with code 7 is checked and one with code
            // 5 is not. Any exception is logged, and binding continues with the flags set so far.
            String[] ids = LbStrUtil.toValidStr(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getItemChoosePojoTag()))).split(",");
            for (BL_FilterListPojo itemData : pojo.getItemChooseListData()) {
                if (itemData == null) continue;
                itemData.setCheckd(LbStrUtil.isInArray(itemData.getCode(), ids));
            }
        } catch (Exception e) {
            AppRoot.logError("BL_FilterItemAdapter.bindFilterItemChooseViewHolder()异常", e); }

        //条目选择列表的Adapter
        FilterListAdapter fAdapter = new FilterListAdapter(context, pojo.getItemChooseListData());
        // A new adapter is made on each bind and starts folded, so an open fold is collapsed again
        // when the row is rebound, for example after scrolling away and back.
        fAdapter.setFoldOpen(false);//默认收起
        // Nine items fill three full rows of the three-column grid set below.
        fAdapter.setFoldLimit(9);//限制展示条目数量
        fAdapter.setOnItemClickListener((view, itemData) -> onItemChecked(pojo, fAdapter, view, itemData));
        //条目列表
        itemHolder.itemRecyclerView.setNestedScrollingEnabled(false);
        itemHolder.itemRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        itemHolder.itemRecyclerView.setAdapter(fAdapter);

        //展开收起布局
        updateItemFold(itemHolder, pojo, fAdapter);
        itemHolder.foldLayout.setOnClickListener(view -> onFoldToggle(fAdapter, itemHolder, pojo, view));
    }

    /**
     * 绑定日期选择
     */
    private void bindDateChoose(DateChooseViewHolder dateHolder, int position, BL_FilterDateChoosePojo pojo) {
        // There is no context check here; context is used only later, when a date dialog opens.
        if (dateHolder == null) return;
        if (pojo == null) return;

        //标题
        dateHolder.titleView.setText(LbStrUtil.isNotBlank(pojo.getDateChooseTitle()) ? pojo.getDateChooseTitle() : LbStrUtil.getResStr(R.string.bl_choose_title));
        //开始日期
        dateHolder.startDateView.setHint(LbStrUtil.isNotBlank(pojo.getDateStartHint()) ? pojo.getDateStartHint() : LbStrUtil.getResStr(R.string.bl_filter_time_start_hint));
        // The stored start value is shown reformatted as yyyy-MM-dd; the end field below is filled
        // the same way from its own tag.
        dateHolder.startDateView.setText(BL_DateUtil.formatDateTime(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateStartPojoTag())), "yyyy-MM-dd"));
        //结束日期
        dateHolder.endDateView.setHint(LbStrUtil.isNotBlank(pojo.getDateEndHint()) ? pojo.getDateEndHint() : LbStrUtil.getResStr(R.string.bl_filter_time_end_hint));
        dateHolder.endDateView.setText(BL_DateUtil.formatDateTime(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateEndPojoTag())), "yyyy-MM-dd"));

        //开始日期点击弹出时间选择控件
        dateHolder.startDateView.setOnClickListener(view -> showStartDatePicker(pojo, dateHolder, view));
        //结束日期点击弹出时间选择控件
        dateHolder.endDateView.setOnClickListener(view -> showEndDatePicker(pojo, dateHolder, view));
    }

    /**
     * 绑定输入
     */
    private void bindInput(InputViewHolder inputHolder, int position, BL_FilterInputPojo pojo) {
        // The title and hint fall back to resource strings when the pojo's text is blank. Binding
        // and clearing pass the EditText to changeInputClearShow along with the stored value,
        // while the text-change path passes null in its place. Text changes, the keyboard action
        // and the clear icon are all handled by the listener methods below.
        if (inputHolder == null) return;
        if (pojo == null) return;

        //标题
        inputHolder.titleView.setText(LbStrUtil.isNotBlank(pojo.getInputTitle()) ? pojo.getInputTitle() : LbStrUtil.getResStr(R.string.bl_input_title));
        //输入框提示文字
        inputHolder.inputView.setHint(LbStrUtil.isNotBlank(pojo.getInputHint()) ? pojo.getInputHint() : LbStrUtil.getResStr(R.string.bl_input_hint));
        //设置清除按钮的显示和隐藏
        BL_AppUtil.changeInputClearShow(pojo.getPojoTagValue(pojo.getInputPojoTag()), inputHolder.inputView, inputHolder.clearIcon);
        //输入内容变化监听器，用于设置值和更改清除按钮显示状态
        BL_AppUtil.setTextChangedOnFocusListener(inputHolder.inputView, editable -> onInputChanged(pojo, inputHolder, editable));
        //输入内容键盘回车监听器
        inputHolder.inputView.setOnEditorActionListener((view, actionId, event) -> onEditorAction(inputHolder, view, actionId, event));
        //清除按钮点击清除输入框内容
        inputHolder.clearIcon.setOnClickListener(view -> onClearInput(pojo, inputHolder, view));
    }
    //endregion

    //region showPicker方法相关
    /**
     * 展示地区选择器
     */
    private void showRegionPicker(BL_FilterRegionChoosePojo pojo, RegionChooseViewHolder regionHolder, View v) {
        // The province list is flat, the city lists are indexed by province, and the area lists by
        // province and then city. Each index is checked for range and null at every level. Any
        // level that fails the check falls back to a new empty BL_PickerPojo, whose code is stored
        // instead. Example: choices (2, 0, 5) where the chosen city has only four areas take the
        // province and city from the lists and the area from the empty pojo.
        OptionsPickerView pvRegion = new OptionsPickerBuilder(context, (options1, option2, options3, v1) -> {
            BL_PickerPojo pl = new BL_PickerPojo();
            BL_PickerPojo pc = new BL_PickerPojo();
            BL_PickerPojo pa = new BL_PickerPojo();
            if (pojo.getProvincePojoList() != null && options1 >= 0 && options1 <= pojo.getProvincePojoList().size() - 1 && pojo.getProvincePojoList().get(options1) != null) {
                pl = pojo.getProvincePojoList().get(options1);
            }
            if (pojo.getCityPojoList() != null && options1 >= 0 && options1 <= pojo.getCityPojoList().size() - 1 && pojo.getCityPojoList().get(options1) != null && option2 >= 0 && option2 <= pojo.getCityPojoList().get(options1).size() - 1 && pojo.getCityPojoList().get(options1).get(option2) != null) {
                pc = pojo.getCityPojoList().get(options1).get(option2);
            }
            if (pojo.getAreaPojoList() != null && options1 >= 0 && options1 <= pojo.getAreaPojoList().size() - 1 && pojo.getAreaPojoList().get(options1) != null && option2 >= 0 && option2 <= pojo.getAreaPojoList().get(options1).size() - 1 && pojo.getAreaPojoList().get(options1).get(option2) != null && options3 >= 0 && options3 <= pojo.getAreaPojoList().get(options1).get(option2).size() - 1 && pojo.getAreaPojoList().get(options1).get(option2).get(options3) != null) {
                pa = pojo.getAreaPojoList().get(options1).get(option2).get(options3);
            }
            // All three tags are overwritten on every confirm, so choosing a new province also
            // replaces the city and area codes from the earlier pick.
            pojo.putPojoTagValue(pojo.getProvincePojoTag(), pl.getPickerCode());
            pojo.putPojoTagValue(pojo.getCityPojoTag(), pc.getPickerCode());
            pojo.putPojoTagValue(pojo.getAreaPojoTag(), pa.getPickerCode());

            // The text is built from the codes just stored; unlike the date and input paths, this
            // path does not notify valueListener.
            regionHolder.regionView.setText(pojo.getRegionShow(pl.getPickerCode(), pc.getPickerCode(), pa.getPickerCode()));
        }).setTitleText(LbStrUtil.getResStr(R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();

        // The three lists are attached after build, and the chained lookups in the callback above
        // expect the city and area lists to line up by index with the provinces. The picker opens
        // on index 0 (setSelectOptions(0)) rather than on the stored region, does not wrap around,
        // and closes on an outside tap.
        pvRegion.setPicker(pojo.getProvincePojoList(), pojo.getCityPojoList(), pojo.getAreaPojoList());
        pvRegion.show();
    }

    /**
     * 开始日期选择
     */
    private void showStartDatePicker(BL_FilterDateChoosePojo pojo, DateChooseViewHolder dateHolder, View v) {
        // The current start comes from the stored value when it is a valid date string, and
        // otherwise is today; the stored end is passed when valid, otherwise null. The dialog
        // receives null, the start and then the end, while showEndDatePicker passes the start, the
        // end and then null: each picker hands over the other end of the range in the slot on its
        // own side.
        Date startDate = BL_DateUtil.isValidDateString(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateStartPojoTag()))) ? BL_DateUtil.dateStringToDate(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateStartPojoTag()))) : new Date();
        Date endDate   = BL_DateUtil.isValidDateString(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateEndPojoTag()))) ? BL_DateUtil.dateStringToDate(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateEndPojoTag()))) : null;
        LbDialogUtil.showDateChooseDialog(context, LbStrUtil.getResStr(R.string.bl_filter_time_start_hint), "yyyy-MM-dd", null, startDate, endDate, false,
                date -> onStartDateSelected(pojo, dateHolder, date));
    }

    /**
     * 结束日期选择
     */
    private void showEndDatePicker(BL_FilterDateChoosePojo pojo, DateChooseViewHolder dateHolder, View v) {
        Date startTime = BL_DateUtil.isValidDateString(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateStartPojoTag()))) ? BL_DateUtil.dateStringToDate(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateStartPojoTag()))) : null;
        // This mirrors the start picker, with the defaults reversed: a missing start becomes null
        // and a missing end becomes today.
        Date endTime   = BL_DateUtil.isValidDateString(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateEndPojoTag()))) ? BL_DateUtil.dateStringToDate(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateEndPojoTag()))) : new Date();
        LbDialogUtil.showDateChooseDialog(context, LbStrUtil.getResStr(R.string.bl_filter_time_end_hint), "yyyy-MM-dd", startTime, endTime, null, false,
                date -> onEndDateSelected(pojo, dateHolder, date));
    }
    //endregion

    //region 监听器变更事件
    /**
     * 是否展开
     */
    private void updateItemFold(ItemChooseViewHolder itemHolder, BL_FilterItemChoosePojo pojo, FilterListAdapter fAdapter) {
        // The fold bar appears only when the item count exceeds the adapter's fold limit. For
        // example, 12 items with a limit of 9 show the bar, while exactly 9 items hide it. While
        // the bar is shown, its title and arrow follow the fold state: open shows bl_stuff with an
        // up arrow, closed shows bl_open with a down arrow.
        if (itemHolder == null) return;
        if (pojo == null) return;
        if (fAdapter == null) return;

        if (pojo.getItemChooseListData().size() > fAdapter.getItemFoldLimit()) {
            itemHolder.foldLayout.setVisibility(View.VISIBLE);
            if (fAdapter.isFoldOpen()) {
                itemHolder.foldTitle.setText(R.string.bl_stuff);
                itemHolder.foldImage.setImageResource(R.mipmap.bl_icon_arrow_up_blue);
            } else {
                itemHolder.foldTitle.setText(R.string.bl_open);
                itemHolder.foldImage.setImageResource(R.mipmap.bl_icon_arrow_down_blue);
            }
        } else {
            itemHolder.foldLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选中日期
     */
    private void onStartDateSelected(BL_FilterDateChoosePojo pojo, DateChooseViewHolder dateHolder, Date date) {
        if (date == null) return;
        if (pojo == null) return;
        // The date is stored as a yyyy-MM-dd string, and the view text is then rebuilt from the
        // stored string rather than from the Date, so the display and the store always agree; the
        // listener also gets the stored string.
        pojo.putPojoTagValue(pojo.getDateStartPojoTag(), BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd"));
        dateHolder.startDateView.setText(BL_DateUtil.formatDateTime(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateStartPojoTag())), "yyyy-MM-dd"));
        if (valueListener != null) {
            valueListener.onTwoStringsClick(dateHolder.startDateView, pojo.getDateStartPojoTag(), pojo.getPojoTagValue(pojo.getDateStartPojoTag()));
        }
    }

    /**
     * 选中日期
     */
    private void onEndDateSelected(BL_FilterDateChoosePojo pojo, DateChooseViewHolder dateHolder, Date date) {
        if (date == null) return;
        if (pojo == null) return;
        // The same as the start date, for the end tag and the end view.
        pojo.putPojoTagValue(pojo.getDateEndPojoTag(), BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd"));
        dateHolder.endDateView.setText(BL_DateUtil.formatDateTime(pojo.getPojoTagValue(LbStrUtil.toValidStr(pojo.getDateEndPojoTag())), "yyyy-MM-dd"));
        if (valueListener != null) {
            valueListener.onTwoStringsClick(dateHolder.endDateView, pojo.getDateEndPojoTag(), pojo.getPojoTagValue(pojo.getDateEndPojoTag()));
        }
    }

    /**
     * 输入框内容变化
     */
    private void onInputChanged(BL_FilterInputPojo pojo, InputViewHolder inputHolder, Editable editable) {
        if (pojo == null) return;
        // The raw text is stored on every change, even blank or partial text, and the clear icon
        // is updated from the stored value.
        pojo.putPojoTagValue(pojo.getInputPojoTag(), editable.toString());
        BL_AppUtil.changeInputClearShow(pojo.getPojoTagValue(pojo.getInputPojoTag()), null, inputHolder.clearIcon);
        //有监听器的情况下，通知数据变化，不包括done编辑事件
        if (valueListener != null) {
            valueListener.onTwoStringsClick(inputHolder.inputView, pojo.getInputPojoTag(), editable.toString());
        }
    }

    /**
     * 键盘回车
     */
    private boolean onEditorAction(InputViewHolder inputHolder, TextView v, int actionId, KeyEvent event) {
        // Only the DONE action is consumed, after hiding the keyboard; any other action returns
        // false so the EditText's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (context != null) {
                BL_AppUtil.hideKeyboard(context, inputHolder.inputView);
            }
            return true;
        }
        return false;
    }

    /**
     * 清除输入框内的内容
     */
    private void onClearInput(BL_FilterInputPojo pojo, InputViewHolder inputHolder, View view) {
        if (pojo == null) return;
        // An empty string is stored rather than removing the tag, and the listener is sent the
        // same empty value.
        pojo.putPojoTagValue(pojo.getInputPojoTag(), "");
        BL_AppUtil.changeInputClearShow(pojo.getPojoTagValue(pojo.getInputPojoTag()), inputHolder.inputView, inputHolder.clearIcon);
        //有监听器的情况下，通知数据变化
        if (valueListener != null) {
            valueListener.onTwoStringsClick(inputHolder.inputView, pojo.getInputPojoTag(), "");
        }
    }

    /**
     * 列表数据点击事件
     */
    private void onItemChecked(BL_FilterItemChoosePojo pojo, FilterListAdapter fAdapter, View view, BL_FilterListPojo itemData) {
        if (itemData == null) return;
        if (pojo == null) return;
        // Multi-select mode simply flips the tapped item.
        if (pojo.isItemChooseMul()) {
            //多选模式
            itemData.setCheckd(!itemData.isCheckd());
        } else {
            //单选模式
            boolean currIsCheckd = !itemData.isCheckd();//当前这个数据是否被选中
            for (BL_FilterListPojo pojo2 : pojo.getItemChooseListData()) {
                if (pojo2 == null) continue;
                pojo2.setCheckd(false);
            }
            itemData.setCheckd(currIsCheckd);//当前这个数据是否被选中
        }

        if (fAdapter != null) {
            fAdapter.notifyDataSetChanged();
        }
        // The result of getItemChooseIds() is stored under the tag; bindItemChoose splits this
        // same stored value on commas to restore the checks on the next bind.
        pojo.putPojoTagValue(pojo.getItemChoosePojoTag(), pojo.getItemChooseIds());
        if (valueListener != null) {
            valueListener.onTwoStringsClick(view, pojo.getItemChoosePojoTag(), pojo.getPojoTagValue(pojo.getItemChoosePojoTag()));
        }
    }

    /**
     * 展开数据按钮点击事件
     */
    private void onFoldToggle(FilterListAdapter fAdapter, ItemChooseViewHolder itemHolder, BL_FilterItemChoosePojo pojo, View view) {
        // Flips the fold, redraws the grid, then refreshes the bar's title and arrow. There are no
        // null checks here because bindItemChoose always passes the holder, pojo and adapter it
        // has just set up.
        fAdapter.setFoldOpen(!fAdapter.isFoldOpen());
        fAdapter.notifyDataSetChanged();
        updateItemFold(itemHolder, pojo, fAdapter);
    }
    //endregion

}
