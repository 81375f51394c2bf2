package com.project.zz_applibrary.adapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.pageItem.AL_PIEpPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITableItemPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITablePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbIndexInt;
import com.project.zz_baselibrary.util.LbViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量输入页面item的adapter
 **/

public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AppCompatActivity activity;

    /**
     * The page items shown by this adapter; it is also passed to the script refresh.
     */
    private List<AL_PageItemPojo<BP>> mData;
    /**
     * Receives the value changes reported after table edits.
     */
    private ValueChangeCallBack<BP> mVcCb;

    /**
     * Holder for table items: a title line with help, a collapsed value line, a row/column switch
     * and the inner row list.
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
     * Holder for single text items: title, help, value and unit.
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
     * Binds a table item whose rows are groups of text values. In group mode it collapses to one
     * value line; otherwise it shows the row list.
     */
    private void bindPITableItemViewHolder(final AL_PageItemAdapter.AL_PITableItemViewHolder holder, final int position, final AL_PITableItemPojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());
        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        // Only the fixed text "已填充" is shown, never the value itself; a blank value leaves the
        // text empty so the hint can show.
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");
        // A new inner adapter is built on every bind, so its listeners always capture the itemPojo
        // and position of the current bind.
        final AL_TableItemAdapter adapter = new AL_TableItemAdapter(activity, itemPojo.getDataList());
        adapter.setOnItemViewClickListener(new AL_TableItemAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                // Adding passes -1 where editing passes the clicked row index.
                LaPIUtil.initTableGroupInputDialog(activity, (final int index, final String value) -> {
                    itemPojo.getDataList().add(LaPIUtil.getTableTxtPojoList(value, itemPojo.isEdit(), itemPojo));
                    adapter.notifyDataSetChanged();

                    // The order is: change the data, refresh the inner list, then report the
                    // change for this page position.
                    LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr())).changePageInfo(-1, LbStrUtil.toValidStr(itemPojo.getPrefix()), LbStrUtil.toValidStr(itemPojo.getDefaultRowValues())).show();
            }

            @Override
            public void OnItemViewClick(View v, int index, Object obj) {
                // A click without a view is ignored.
                if (v == null) {
                    return;
                }
                // Both bounds are checked before the list is touched; an empty list gives size() -
                // 1 = -1, so every index is rejected.
                if (itemPojo != null && itemPojo.getDataList() != null && index >= 0 && index <= itemPojo.getDataList().size() - 1) {
                    if (itemPojo.getDataList().get(index) == null) {
                        return;
                    }
                    if (v.getId() == R.id.al_iti_operate_delete) {
                        AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该组数据?", (o1) -> {
                            itemPojo.getDataList().remove(index);
                            adapter.notifyDataSetChanged();

                            LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                        });
                    } else if (v.getId() == R.id.al_iti_operate_edit) {
                        LaPIUtil.initTableGroupInputDialog(activity, (final int inde, final String value) -> {
                            // The index from the dialog is checked again against the current size,
                            // because the list can change while the dialog is open.
                            if (inde >= 0 && inde <= itemPojo.getDataList().size() - 1) {
                                // If the merged row text equals what the dialog returned, nothing
                                // is replaced and no change is reported, so an unchanged edit does
                                // not fire the value-change callback.
                                if (LbStrUtil.mergeValue(",", false, itemPojo.getDataList().get(inde)).equals(value)) {
                                } else {
                                    // The row list is cleared and refilled in place rather than
                                    // replaced, so the entry at this index in the outer list stays
                                    // the same object.
                                    itemPojo.getDataList().get(inde).clear();
                                    itemPojo.getDataList().get(inde).addAll(LaPIUtil.getTableTxtPojoList(value, itemPojo.isEdit(), itemPojo));
                                    adapter.notifyDataSetChanged();

                                    LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                                }
                            }
                        }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr())).changePageInfoByPiTxtPojo(index, LbStrUtil.toValidStr(itemPojo.getPrefix()), itemPojo.getDataList().get(index)).show();
                    }
                }
            }
        });
        // The add control and per-row editing both follow the item's edit flag.
        adapter.setShowAdd(itemPojo.isEdit());
        adapter.setEdit(itemPojo.isEdit());
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        holder.add.setOnClickListener((View v) -> onTableItemAddClick(itemPojo, adapter, position, v));
        // In group mode only the value line is visible. Otherwise the list is shown, and the add
        // layout appears only when the item is editable.
        if (itemPojo.isShowInGroup()) {
            holder.value_layout.setVisibility(View.VISIBLE);

            holder.add_layout.setVisibility(View.GONE);
            holder.recyclerview.setVisibility(View.GONE);
        } else {
            holder.value_layout.setVisibility(View.GONE);

            holder.add_layout.setVisibility(itemPojo.isEdit() ? View.VISIBLE : View.GONE);
            holder.recyclerview.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Binds a table item made of input rows, with add, insert, edit, delete, long-click and
     * row/column switch actions.
     */
    private void bindPITableRowViewHolder(final AL_PageItemAdapter.AL_PITableViewHolder holder, final int position, final AL_PITablePojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());
        // Help is offered only outside group mode.
        holder.help.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
        holder.help.setOnClickListener((v) -> {
            LbViewUtil.gotoHelpTableInput();
        });
        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");
        commChangeItemRanksChangeShow(holder.ranks_change_layout, itemPojo.isShowInGroup());
        final AL_TableInputRowAdapter adapter = new AL_TableInputRowAdapter(activity, itemPojo.getDataList());
        adapter.setOnInputTextChangeListener((int rowIndex, int colIndex, String text, Object object) ->
                onTableRowInputTextChange(itemPojo, position, rowIndex, colIndex, text, object));
        adapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                LaPIUtil.onTableLayoutAddClick(activity, "行", (final Integer rowCount) -> {
                    LaPIUtil.reInitCountWhenAdd(activity, "行", rowCount, itemPojo, (final Integer count) -> {
                        // A count below 1 adds nothing and reports no change.
                        if (count < 1) {
                            return;
                        }
                        List datalist = new ArrayList<>();
                        for (int j = 0; j < count; j++) {
                            // Each new row is built from an empty string, giving a blank row.
                            datalist.add(LaPIUtil.getTableInputPojoList("", itemPojo.isEdit(), false, itemPojo));
                        }
                        itemPojo.getDataList().addAll(datalist);
                        adapter.notifyDataSetChanged();

                        LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                    });
                });
            }

            @Override
            public void OnItemViewClick(View v, final int index, int subIndex, Object obj) {
                if (v == null) {
                    return;
                }
                if (itemPojo != null && itemPojo.getDataList() != null && index >= 0 && index <= itemPojo.getDataList().size() - 1) {
                    if (itemPojo.getDataList().get(index) == null) {
                        return;
                    }
                    if (v.getId() == R.id.al_itii_delete) {
                        AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该行数据?", (o1) -> {
                            // The row is removed only inside this callback, after the count has
                            // been re-initialised.
                            LaPIUtil.reInitCountWhenDelete(activity, "行", itemPojo, (final Integer count) -> {
                                itemPojo.getDataList().remove(index);
                                adapter.notifyDataSetChanged();

                                LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                            });
                        });
                    } else if (v.getId() == R.id.al_itii_edit) {
                        LaPIUtil.onTableLayoutEditClick(activity, "上方", "下方", "行", (LbIndexInt ii) -> {
                            if (ii == null) {
                                return;
                            }
                            // The edit choice either rewrites the clicked row through the group
                            // dialog or inserts blank rows beside it, depending on the chosen
                            // index.
                            if (LaPIUtil.isTableEditCurrent(ii.getIndex())) {
                                LaPIUtil.initTableGroupInputDialog(activity, (final int inde, final String value) -> {
                                    if (inde >= 0 && inde <= itemPojo.getDataList().size() - 1) {
                                        if (LbStrUtil.mergeValue(",", false, itemPojo.getDataList().get(inde)).equals(value)) {
                                        } else {
                                            itemPojo.getDataList().get(inde).clear();
                                            itemPojo.getDataList().get(inde).addAll(LaPIUtil.getTableInputPojoList(value, itemPojo.isEdit(), false, itemPojo));
                                            adapter.notifyDataSetChanged();

                                            LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                                        }
                                    }
                                }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr())).changeLinesAndTitleEms(true, itemPojo.isTableUnique()).changePageInfoByTableInputPojo(index, LbStrUtil.toValidStr(itemPojo.getPrefix()), itemPojo.getDataList().get(index)).show();
                            } else {
                                LaPIUtil.reInitCountWhenAdd(activity, "行", ii.getValue(), itemPojo, (final Integer count) -> {
                                    if (count < 1) {
                                        return;
                                    }
                                    List datalist = new ArrayList<>();
                                    for (int j = 0; j < count; j++) {
                                        datalist.add(LaPIUtil.getTableInputPojoList("", itemPojo.isEdit(), false, itemPojo));
                                    }
                                    // Front inserts the new rows at index, pushing the clicked row
                                    // down; "real" inserts them at index + 1; anything else
                                    // appends. Example: clicked row 2 with 3 new rows: front puts
                                    // them at 2..4 and the old row moves to 5; real puts them at
                                    // 3..5.
                                    if (LaPIUtil.isTableAddFront(ii.getIndex())) {
                                        itemPojo.getDataList().addAll(index, datalist);
                                    } else if (LaPIUtil.isTableAddReal(ii.getIndex())) {
                                        itemPojo.getDataList().addAll(index + 1, datalist);
                                    } else {
                                        itemPojo.getDataList().addAll(datalist);
                                    }
                                    adapter.notifyDataSetChanged();

                                    LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                                });
                            }
                        });
                    }
                }
            }
        });
        adapter.setOnItemViewLongClickListener((View view, int rowIndex, int colIndex, Object object) ->
                onTableRowLongClick(itemPojo, adapter, position, view, rowIndex, colIndex, object));
        adapter.setShowAdd(itemPojo.isEdit());
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        holder.value_layout.setVisibility(itemPojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
        holder.ranks_change_layout.setOnClickListener((View vs) -> onTableRanksChangeClick(itemPojo, vs));
    }

    /**
     * Binds a text item that can also show a check line and a tip built from the content.
     */
    private void bindPITxtTipViewHolder(final AL_PageItemAdapter.AL_PITxtTipViewHolder holder, final int position, final AL_PITxtTipPojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(), pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        // Multi-line content always starts at START; the configured gravity applies only to
        // single-line content.
        holder.value.setGravity(pojo.isSingle() ? pojo.getContentGravity() : Gravity.START);
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        if (pojo.isDictData()) {
            holder.value.setText(AL_DictDataUtil.getInstance().getDictValueByKey(pojo.getBindDictType(), pojo.getContentStr()));
        } else if (pojo.isDateData()) {
            holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getBindDateFormat()));
        } else {
            holder.value.setText(LbStrUtil.toValidStr(pojo.getContentStr()));
        }
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pojo.getUnitStr()));
        // The unit is hidden only in group mode when the content is blank; otherwise it stays
        // visible.
        holder.unit.setVisibility(pojo.isShowInGroup() && LbStrUtil.isBlank(pojo.getContentStr()) ? View.GONE : View.VISIBLE);
        
        holder.check_layout.setVisibility(pojo.isCheckShow() ? View.VISIBLE : View.GONE);
        // The check layout is visible only when isCheckShow() is true, so the visible image is
        // always the chosen one.
        holder.check_img.setImageResource(pojo.isCheckShow() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);
        holder.check_value.setText(pojo.isCheckShow() ? LbStrUtil.toValidStr(pojo.getCheckValue()) : "");
        holder.tip_layout.setVisibility(pojo.isCheckShow() && LbStrUtil.isNotBlank(pojo.getTip()) ? View.VISIBLE : View.GONE);
        String value = LbStrUtil.toValidStr(pojo.getContentStr());
        // This default is used when the content has no "@".
        String str = "无此项(/)";
        if (value.contains("@")) {
            // Only the part after the last "@" is kept. Example: "a@b@c" gives "c", and "a@" gives
            // "".
            str = value.substring(value.lastIndexOf("@") + 1);
        }
        // The extracted part is substituted only when the tip contains "%s"; otherwise the tip is
        // shown as is.
        holder.tip.setText(LbStrUtil.toValidStr(pojo.getTip()).contains("%s") ? String.format(LbStrUtil.toValidStr(pojo.getTip()), str) : LbStrUtil.toValidStr(pojo.getTip()));
    }
    /**
     * Binds a plain text item. Dictionary items show the looked-up value, date items show the
     * formatted date, and anything else shows the raw content.
     */
    private void bindPITxtViewHolder(final AL_PageItemAdapter.AL_PITxtViewHolder holder, final int position, final AL_PITxtPojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(), pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.isSingle() ? pojo.getContentGravity() : Gravity.START);
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        if (pojo.isDictData()) {
            holder.value.setText(AL_DictDataUtil.getInstance().getDictValueByKey(pojo.getBindDictType(), pojo.getContentStr()));
        } else if (pojo.isDateData()) {
            holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getBindDateFormat()));
        } else {
            holder.value.setText(LbStrUtil.toValidStr(pojo.getContentStr()));
        }
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pojo.getUnitStr()));
        holder.unit.setVisibility(pojo.isShowInGroup() && LbStrUtil.isBlank(pojo.getContentStr()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Re-evaluates every entry in the list that has script content. A null or empty list does
     * nothing.
     */
    private void changeEpListEpValue(final List<AL_PIEpPojo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final AL_PIEpPojo pojo = list.get(i);
            // Null entries and entries with blank script content are skipped.
            if (pojo == null || LbStrUtil.isBlank(pojo.getJavaScriptContent())) {
                continue;
            } else {
                // The entry is held in a final local, so each result callback refers to its own
                // entry and not to the last one in the loop.
                LaPIUtil.epValueRefresh(pojo, getGbMap(), mData, (Integer result) -> onEpValueRefresh(pojo, result));
            }
        }
    }
}
