package com.project.zz_applibrary.adapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITablePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.inputfilter.LbInputFilterLength;
import com.project.zz_baselibrary.inputfilter.LbInputFilterNumMax;
import com.project.zz_baselibrary.util.LbViewUtil;
import com.project.zz_baselibrary.widget.s.DecimalInputWatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This adapter binds page items of type BP. Edits write into the item pojos and are reported
 * through mVcCb.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ValueChangeCallBack<BP> mVcCb;
    private AppCompatActivity activity;

    /**
     * This holder is shared by the column-table and dialog-table item layouts.
     */
    public static class AL_PITableViewHolder extends RecyclerView.ViewHolder {
        //---id al_ipt
        //ItemLayout
        LinearLayout item_layout;
        TextView title;
        ImageView help;

        //ItemValueLayout
        LinearLayout value_layout;
        TextView value;

        //RanksChangeLayout
        LinearLayout ranks_change_layout;

        //ItemInputLayout
        RecyclerView recyclerview;


        public AL_PITableViewHolder(View itemView) {
            super(itemView);
//ItemLayout
            item_layout = itemView.findViewById(R.id.al_ipt_item_layout);
            title = itemView.findViewById(R.id.al_ipt_title);
            help = itemView.findViewById(R.id.al_ipt_help);

            //ItemValueLayout
            value_layout = itemView.findViewById(R.id.al_ipt_value_layout);
            value = itemView.findViewById(R.id.al_ipt_value);

            //RanksChangeLayout
            ranks_change_layout = itemView.findViewById(R.id.al_ipt_ranks_change_layout);

            //ItemInputLayout
            recyclerview = itemView.findViewById(R.id.al_ipt_recyclerview);
        }
    }

    /**
     * Binds a single input field. Decimal items are those with getTotalLength() >= 0, plain text
     * items are editable otherwise, and the rest are read-only. An optional unknown toggle can
     * also be shown.
     */
    private void bindPIInputSingleViewHolder(final AL_PIInputSingleViewHolder holder, int index, final AL_PIInputPojo<BP> itemPojo) {
        boolean isEdit = itemPojo.isEdit();

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                isEdit, LbStrUtil.isNotBlank(itemPojo.getValue()), itemPojo.limitQualify());

        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, itemPojo.getTitleStr(), holder.help, itemPojo.getHelpStr(), itemPojo.isShowInGroup());
        holder.title.setVisibility(itemPojo.isHideTitle() ? View.GONE : View.VISIBLE);

        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        holder.value.setInputType(itemPojo.getInputType());

        // This is the starting filter. The focus listeners below replace it on each focus change.
        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(itemPojo.getInputLength())});

        commChangeHintShow(holder.value, isEdit, itemPojo.getHintStr());


        if (isEdit && itemPojo.getTotalLength() >= 0) {
            // Decimal input: the watcher is only attached while the field has focus
            holder.value.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));

            // The watcher gets the integer digit count as total length minus decimal length. For
            // example, total 8 and decimal 2 allow 6 integer digits and 2 decimals. A total of 0
            // enters this branch too, and the digit counts then come straight from the pojo.
            final TextWatcher valueWatcher = new DecimalInputWatcher(holder.value, itemPojo.getTotalLength() - itemPojo.getDecimalLength(), itemPojo.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR).setListener(editable -> onInputSingleDecimalChanged(itemPojo, holder, index, editable));
            // The watcher is added on focus and removed on blur. The setText calls further down
            // run while the field is normally unfocused, so binding does not report the bound
            // value back through onInputSingleDecimalChanged.
            holder.value.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    holder.value.addTextChangedListener(valueWatcher);
                } else {
                    holder.value.removeTextChangedListener(valueWatcher);
                }
                // Only one filter is active at a time. A focused field with limitWhenInputChange
                // uses the max-number filter, and every other state falls back to the length
                // filter set at bind time.
                holder.value.setFilters(new InputFilter[]{hasFocus && itemPojo.limitWhenInputChange() ? new LbInputFilterNumMax(itemPojo.getInputMax(), s -> AL_DialogUtil.showToast(String.format("输入限制:%s", s))) : new LbInputFilterLength(itemPojo.getInputLength())});
            });

        } else if (isEdit) {
            holder.value.setKeyListener(itemPojo.getKeyListener() != null ? itemPojo.getKeyListener() : new LbTextKeyListener());
            BL_AppUtil.setTextChangedOnFocusListener(holder.value, hasFocus -> {
                holder.value.setFilters(new InputFilter[]{hasFocus && itemPojo.limitWhenInputChange() ? new LbInputFilterNumMax(itemPojo.getInputMax(), s -> AL_DialogUtil.showToast(String.format("输入限制:%s", s))) : new LbInputFilterLength(itemPojo.getInputLength())});
            }, editable -> onInputSingleTextChanged(itemPojo, holder, index, editable));
        } else {
            holder.value.setKeyListener(itemPojo.getKeyListener() != null ? itemPojo.getKeyListener() : new LbTextKeyListener());
            // This clears a focus listener that a recycled holder may still carry from an earlier
            // edit-mode bind.
            holder.value.setOnFocusChangeListener(null);
        }
        // Text is set after the listeners, so the decimal watcher is normally not attached yet.
        holder.value.setText(LbStrUtil.toValidStr(itemPojo.getValue()));

        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(itemPojo.getUnitStr()));
        // In group display the unit is hidden when there is no content string.
        holder.unit.setVisibility(itemPojo.isShowInGroup() && LbStrUtil.isBlank(itemPojo.getContentStr()) ? View.GONE : View.VISIBLE);

        if (!itemPojo.isShowInGroup() && itemPojo.isShowUnKnown()) {
            holder.unknown_layout.setVisibility(View.VISIBLE);
            holder.unknown_layout.setEnabled(itemPojo.isEdit());

            // A value equal to "不详" checks the unknown box, empties the field and lays the row out
            // as non-editable, even when isEdit is true.
            if (LbStrUtil.toValidStr(itemPojo.getValue()).equals("不详")) {
                holder.unknown.setChecked(true);
                holder.value.setText("");
                LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                        false, LbStrUtil.isNotBlank(itemPojo.getValue()), itemPojo.limitQualify());

            } else {
                holder.unknown.setChecked(false);
                holder.value.setText(LbStrUtil.toValidStr(itemPojo.getValue()));
                LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                        isEdit, LbStrUtil.isNotBlank(itemPojo.getValue()), itemPojo.limitQualify());

            }
        } else {
            // Every unknown-related state is reset here, so a recycled holder shows no leftover
            // check.
            holder.unknown_layout.setVisibility(View.GONE);
            holder.unknown_layout.setEnabled(false);
            holder.unknown.setChecked(false);
        }

        // The listener is set on every bind. A disabled layout does not deliver clicks, so it only
        // fires while unknown_layout is enabled.
        holder.unknown_layout.setOnClickListener(v -> onInputSingleUnknownClick(itemPojo, holder, index, v));
    }

    /**
     * Binds a table whose entries are columns, each a list of input pojos. Columns can be added,
     * inserted, edited and deleted.
     */
    private void bindPITableColumnViewHolder(final AL_PITableViewHolder holder, int index, final AL_PITablePojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());

        holder.help.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
        holder.help.setOnClickListener(b -> LbViewUtil.gotoHelpTableInput());

        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        // Only a filled or empty marker is shown here, never the table content itself.
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");

        commChangeItemRanksChangeShow(holder.ranks_change_layout, itemPojo.isShowInGroup());

        // A fresh inner adapter is built on every bind, so its listeners capture the current index
        // and pojo.
        final AL_TableInputColumnAdapter columnAdapter = new AL_TableInputColumnAdapter<>(activity, itemPojo.getDataList());
        columnAdapter.setOnInputTextChangeListener((groupTag, position, text, obj) ->
                onTableColumnInputTextChange(itemPojo, index, groupTag, position, text, obj));

        columnAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                LaPIUtil.onTableLayoutAddClick(activity, "列", count -> {
                    LaPIUtil.reInitCountWhenAdd(activity, "列", count, itemPojo
                            , count1 -> {
                                // A count below 1 adds nothing and sends no value-change callback.
                                if (count1 < 1) {
                                    return;
                                }

                                List appendContentList = new ArrayList<>();
                                for (int i = 0; i < count1; i++) {
                                    // Each new column is its own list, built from an empty value
                                    // string.
                                    appendContentList.add(LaPIUtil.getTableInputPojoList("", itemPojo.isEdit(), false, itemPojo));
                                }
                                itemPojo.getDataList().addAll(appendContentList);
                                columnAdapter.notifyDataSetChanged();
                                // The order is always: mutate the data list, redraw the inner
                                // adapter, then report the change along with the interlock refresh
                                // callback.
                                LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                            });
                });
            }

            @Override
            public void OnItemViewClick(View view, int position, int position2, Object obj) {
                if (view == null) {
                    return;
                }

                // The click position comes from the inner adapter. Indices outside the current
                // data list are ignored rather than thrown on.
                if (itemPojo == null || itemPojo.getDataList() == null || position < 0 || position > itemPojo.getDataList().size() - 1) {
                    return;
                }

                List oneTableDataList = (List) itemPojo.getDataList().get(position);

                if (oneTableDataList == null) {
                    return;
                }

                if (view.getId() == R.id.al_itii_delete) {
                    AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该列数据?", confirm -> {
                        LaPIUtil.reInitCountWhenDelete(activity, "列", itemPojo, count -> {
                            // position is an int, so List.remove(int) removes by index, not by
                            // element.
                            itemPojo.getDataList().remove(position);
                            columnAdapter.notifyDataSetChanged();
                            LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                        });
                    });

                } else if (view.getId() == R.id.al_itii_edit) {
                    LaPIUtil.onTableLayoutEditClick(activity, "左边", "右边", "列", lii -> {
                        if (lii == null) {
                            return;
                        }

                        if (LaPIUtil.isTableEditCurrent(lii.getIndex())) {
                            LaPIUtil.initTableGroupInputDialog(activity, (p, s) -> {
                                // The dialog hands back its own index, which is checked against
                                // the current list size before use.
                                if (p < 0 || p > itemPojo.getDataList().size() - 1) {
                                    return;
                                }
                                // An unchanged group, whose comma-merged text equals the dialog
                                // text, returns early, so no redraw or value-change callback
                                // fires. A changed inner list is cleared and refilled in place, so
                                // the same list object stays in getDataList().
                                if (LbStrUtil.mergeValue(",", false, (Collection) itemPojo.getDataList().get(p)).equals(s)) {
                                    return;
                                }

                                ((ArrayList) itemPojo.getDataList().get(p)).clear();
                                ((ArrayList) itemPojo.getDataList().get(p)).addAll(LaPIUtil.getTableInputPojoList(s, itemPojo.isEdit(), false, itemPojo));

                                columnAdapter.notifyDataSetChanged();
                                LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                            }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr())).changeLinesAndTitleEms(true, itemPojo.isTableUnique())
                                    .changePageInfoByTableInputPojo(position, LbStrUtil.toValidStr(itemPojo.getPrefix()), (List) itemPojo.getDataList().get(position)).show();
                        } else {
                            LaPIUtil.reInitCountWhenAdd(activity, "列", lii.getValue(), itemPojo
                                    , count1 -> {
                                        if (count1 < 1) {
                                            return;
                                        }

                                        List appendContentList = new ArrayList<>();
                                        for (int i = 0; i < count1; i++) {
                                            appendContentList.add(LaPIUtil.getTableInputPojoList("", itemPojo.isEdit(), false, itemPojo));
                                        }

                                        // The new columns go before the current one, right after
                                        // it, or at the end. For example, with position 2 and 3
                                        // new columns, "front" fills indices 2 to 4 and shifts the
                                        // old column to 5. "After" fills indices 3 to 5.
                                        if (LaPIUtil.isTableAddFront(lii.getIndex())) {
                                            itemPojo.getDataList().addAll(position, appendContentList);
                                        } else if (LaPIUtil.isTableAddReal(lii.getIndex())) {
                                            itemPojo.getDataList().addAll(position + 1, appendContentList);
                                        } else {
                                            itemPojo.getDataList().addAll(appendContentList);
                                        }

                                        columnAdapter.notifyDataSetChanged();
                                        LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                                    });
                        }
                    });
                }
            }
        });

        columnAdapter.setOnItemViewLongClickListener((view, position, position2, obj) ->
                onTableColumnItemLongClick(itemPojo, columnAdapter, index, view, position, position2, obj));

        // The add entry is offered only while the item is editable.
        columnAdapter.setShowAdd(!itemPojo.isEdit() ? false : true);
        holder.recyclerview.setAdapter(columnAdapter);
        // Columns scroll horizontally. The row-based dialog table lists vertically.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Group display and table display are exclusive. The summary value shows only in a group,
        // and the inner table shows only outside one.
        holder.value_layout.setVisibility(itemPojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);

        holder.ranks_change_layout.setOnClickListener(v -> onTableColumnRanksChangeClick(itemPojo, v));
    }

    /**
     * Binds a table whose entries are rows, added and edited through a group input dialog.
     */
    private void bindPITableDialogViewHolder(final AL_PITableViewHolder holder, int index, final AL_PITablePojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());
        commChangeHelpShow(holder.help, itemPojo.getHelpStr(), itemPojo.isShowInGroup());

        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");

        // The row-based table has no rows/columns switch.
        holder.ranks_change_layout.setVisibility(View.GONE);

        final AL_TableInputRowAdapter rowAdapter = new AL_TableInputRowAdapter<>(activity, itemPojo.getDataList());
        rowAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                // The position passed back by the dialog is ignored, and a new row is always
                // appended at the end.
                LaPIUtil.initTableGroupInputDialog(activity, (position, s) -> {
                    ((List) itemPojo.getDataList()).add(LaPIUtil.getTableInputPojoList(s, itemPojo.isEdit(), false, itemPojo));

                    rowAdapter.notifyDataSetChanged();
                    LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr()))
                        .changePageInfo(-1, LbStrUtil.toValidStr(itemPojo.getPrefix()), LbStrUtil.toValidStr(itemPojo.getDefaultRowValues())).show();
            }

            @Override
            public void OnItemViewClick(View view, int position, int position2, Object obj) {
                if (view == null) {
                    return;
                }

                if (itemPojo == null || itemPojo.getDataList() == null || position < 0 || position > itemPojo.getDataList().size() - 1) {
                    return;
                }

                List oneTableDataList = (List) itemPojo.getDataList().get(position);

                if (oneTableDataList == null) {
                    return;
                }

                if (view.getId() == R.id.al_itii_delete) {
                    // Row deletion removes the entry directly, with no count re-initialisation,
                    // unlike column deletion.
                    AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该组数据?", confirm -> {
                        itemPojo.getDataList().remove(position);
                        rowAdapter.notifyDataSetChanged();
                        LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                    });

                } else if (view.getId() == R.id.al_itii_edit) {
                    LaPIUtil.initTableGroupInputDialog(activity, (p, s) -> {
                        if (p < 0 || p > itemPojo.getDataList().size() - 1) {
                            return;
                        }
                        if (LbStrUtil.mergeValue(",", false, (Collection) itemPojo.getDataList().get(p)).equals(s)) {
                            return;
                        }

                        ((ArrayList) itemPojo.getDataList().get(p)).clear();
                        ((ArrayList) itemPojo.getDataList().get(p)).addAll(LaPIUtil.getTableInputPojoList(s, itemPojo.isEdit(), false, itemPojo));

                        rowAdapter.notifyDataSetChanged();
                        LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                    }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr()))
                            .changePageInfoByTableInputPojo(position, LbStrUtil.toValidStr(itemPojo.getPrefix()), oneTableDataList).show();
                }
            }
        });


        rowAdapter.setShowAdd(!itemPojo.isEdit() ? false : true);
        holder.recyclerview.setAdapter(rowAdapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        holder.value_layout.setVisibility(itemPojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }
}
