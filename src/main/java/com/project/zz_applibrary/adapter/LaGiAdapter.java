/*
 * Shows a list of generation-rule items, one row per LaGenerateItemPojo, and picks one of six row
 * layouts from each item's type. getItemViewType reads the item's type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder passes the row to a bind method
 * only when the holder class and the item class agree. Each bind method writes user edits straight
 * back into the item object held in the shared list. It then hands that same item to the optional
 * change callback, so the list itself is the live model. Some rows hold a nested RecyclerView for
 * format choices, string entries or toggled layer entries.
 */
package com.project.zz_applibrary.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGenerateItemPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiDecPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiFixPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiFloPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiIncPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiPicPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiRanPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.StringEditAdapter;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * The adapter keeps no copy of the data. mData is the caller's list, so edits made here are
 * visible to the caller, and changes the caller makes need a notify call before they show.
 */
public class LaGiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both arguments are stored as given. A null data list is treated as an empty list by every
     * read below.
     */
    public LaGiAdapter(AppCompatActivity activity, List<LaGenerateItemPojo> data) {
        this.activity = activity;
        this.mData = data;
    }

    /**
     * Serves as the context for inflating rows, showing dialogs, building nested adapters and
     * creating grid layout managers.
     */
    private AppCompatActivity activity;

    /**
     * Shared with the caller and changed in place through the item objects it holds. A null list
     * shows zero rows.
     */
    private List<LaGenerateItemPojo> mData;

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Falls back to GI_TYPE_FIX for a null list, an index outside 0..size-1 or a null entry, so
     * RecyclerView always gets a usable type. For example, with 3 items, position 3 fails the
     * size-1 = 2 check and yields the fixed type.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData == null) {
            return LaGenerateItemPojo.GI_TYPE_FIX;
        }
        if (position < 0) {
            return LaGenerateItemPojo.GI_TYPE_FIX;
        }
        if (position > mData.size() - 1) {
            return LaGenerateItemPojo.GI_TYPE_FIX;
        }
        if (mData.get(position) == null) {
            return LaGenerateItemPojo.GI_TYPE_FIX;
        }
        // This value reaches onCreateViewHolder as viewType, so it should be one of the GI_TYPE_*
        // constants handled there. Any other value falls through to the fixed-value layout.
        return mData.get(position).getGiType();
    }

    /**
     * Repeats the guards from getItemViewType but returns without binding anything. A null entry
     * therefore gets a fixed-value holder that is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        if (position < 0 || position > mData.size() - 1) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        LaGenerateItemPojo data = mData.get(position);
        // Each branch needs both the holder class and the item class to match, because the item's
        // type code and its Java class are separate facts. When no branch matches, the row is not
        // bound.
        if (holder instanceof LaGiFixViewHolder && data instanceof LaGiFixPojo) {
            bindGiFixViewHolder(((LaGiFixViewHolder) holder), position, ((LaGiFixPojo) data));
        } else if (holder instanceof LaGiIncViewHolder && data instanceof LaGiIncPojo) {
            bindGiIncViewHolder(((LaGiIncViewHolder) holder), position, ((LaGiIncPojo) data));
        } else if (holder instanceof LaGiDecViewHolder && data instanceof LaGiDecPojo) {
            bindGiDecViewHolder(((LaGiDecViewHolder) holder), position, ((LaGiDecPojo) data));
        } else if (holder instanceof LaGiPicViewHolder && data instanceof LaGiPicPojo) {
            bindGiPicViewHolder(((LaGiPicViewHolder) holder), position, ((LaGiPicPojo) data));
        } else if (holder instanceof LaGiRanViewHolder && data instanceof LaGiRanPojo) {
            bindGiRanViewHolder(((LaGiRanViewHolder) holder), position, ((LaGiRanPojo) data));
        } else if (holder instanceof LaGiFloViewHolder && data instanceof LaGiFloPojo) {
            bindGiFloViewHolder(((LaGiFloViewHolder) holder), position, ((LaGiFloPojo) data));
        }
    }

    /**
     * Maps each type constant to its own layout file and holder class. Inflating with the parent
     * but without attaching lets RecyclerView add the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LaGenerateItemPojo.GI_TYPE_FIX) {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_fix, parent, false);
            return new LaGiFixViewHolder(view);
        } else if (viewType == LaGenerateItemPojo.GI_TYPE_INC) {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_inc, parent, false);
            return new LaGiIncViewHolder(view);
        } else if (viewType == LaGenerateItemPojo.GI_TYPE_DEC) {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_dec, parent, false);
            return new LaGiDecViewHolder(view);
        } else if (viewType == LaGenerateItemPojo.GI_TYPE_PIC) {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_pic, parent, false);
            return new LaGiPicViewHolder(view);
        } else if (viewType == LaGenerateItemPojo.GI_TYPE_RAN) {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_ran, parent, false);
            return new LaGiRanViewHolder(view);
        } else if (viewType == LaGenerateItemPojo.GI_TYPE_FLO) {
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_flo, parent, false);
            return new LaGiFloViewHolder(view);
        }
        // Default for any viewType not listed above, which matches the fixed-type fallback in
        // getItemViewType.
        View view = LayoutInflater.from(activity).inflate(R.layout.al_item_gi_fix, parent, false);
        return new LaGiFixViewHolder(view);
    }

    /**
     * Binds the single free-text value. The field shows the stored value passed through
     * toValidStr, and each change is normalized the same way before it is stored, so the field and
     * the model stay consistent.
     */
    private void bindGiFixViewHolder(LaGiFixViewHolder viewHolder, int position, LaGiFixPojo data) {
        //设置item数据
        viewHolder.value.setText(LbStrUtil.toValidStr(data.getValue()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, LbStrUtil.isNotBlank(data.getValue()), viewHolder.value_title, viewHolder.value_layout, viewHolder.value, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.value, editable -> {
            // The model is updated first so that the layout refresh and the callback both see the
            // new value. The refresh is told whether the value is non-blank, whereas the numeric
            // fields below always pass true.
            data.setValue(LbStrUtil.toValidStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, LbStrUtil.isNotBlank(data.getValue()), viewHolder.value_title, viewHolder.value_layout, viewHolder.value, null);
            // The callback is optional and is read when the edit happens, so it may be registered
            // after rows are bound.
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });
    }

    /**
     * Binds an incrementing rule made of start and step numeric fields plus a grid of format
     * choices. Each numeric field is parsed with getDoubleFromStr on every change and stored on
     * the item, and the item is then reported to the callback.
     */
    private void bindGiIncViewHolder(LaGiIncViewHolder viewHolder, int position, LaGiIncPojo data) {
        //设置item数据
        viewHolder.start_title_layout.setOnClickListener(v -> {
            // Tapping the start title only shows a fixed hint dialog about the value used for an
            // empty field. It changes nothing in the model.
            AL_DialogUtil.showMsgDialog(activity, "为空时赋值为0");
        });
        // The field text comes from data.format rather than from the raw double, so how the number
        // looks depends on that method.
        viewHolder.start.setText(data.format(data.getStart()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.start_title, viewHolder.start_layout, viewHolder.start, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.start, editable -> {
            // Parsing runs on every text change, so half-typed input is handed to getDoubleFromStr
            // as it stands. What that yields is up to the helper.
            data.setStart(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.start_title, viewHolder.start_layout, viewHolder.start, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        viewHolder.step_title_layout.setOnClickListener(v -> {
            // Same hint mechanism as the start title, with step-specific text.
            AL_DialogUtil.showMsgDialog(activity, "为空时赋值为0(不增长)");
        });
        viewHolder.step.setText(data.format(data.getStep()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.step_title, viewHolder.step_layout, viewHolder.step, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.step, editable -> {
            // Step follows the same parse, store, refresh and notify order as start.
            data.setStep(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.step_title, viewHolder.step_layout, viewHolder.step, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        LaChooseBtnAdapter adapter = new LaChooseBtnAdapter(activity, data.getFormatData());
        // The choices come from data.getFormatData(), the same list the click handler below edits,
        // so the nested adapter and the item share one list.
        adapter.setEdit(true);
        // Makes the choices a single selection. Null items, an already chosen item and items with
        // a blank code are ignored; otherwise every entry is cleared and the tapped one is chosen.
        // For example, with A chosen and B and C not, tapping B leaves only B chosen. Tapping A
        // again changes nothing, so a chosen entry cannot be unchosen this way.
        adapter.setOnItemViewClickListener((PositionClickListener<AL_ChooseListPojo>) (view, position2, item) -> {
            if (item == null) {
                return;
            }
            if (item.isChoose()) {
                return;
            }
            if (LbStrUtil.isBlank(item.getCode())) {
                return;
            }
            // getFormatData is iterated directly, so it has to return a list here. Null entries
            // inside it are skipped.
            for (AL_ChooseListPojo pojo : data.getFormatData()) {
                if (pojo == null) {
                    continue;
                }
                pojo.setChoose(false);
            }
            item.setChoose(true);
            // The whole nested grid is refreshed because two rows change: the old choice and the
            // new one.
            adapter.notifyDataSetChanged();
            // After a choice, start and step are rewritten from the model through data.format.
            // Focus is cleared first so that the new text is set while neither field is being
            // edited.
            viewHolder.start.clearFocus();
            viewHolder.start.setText(data.format(data.getStart()));
            viewHolder.step.clearFocus();
            viewHolder.step.setText(data.format(data.getStep()));
            // The callback fires because the item's choice list changed, even though start and
            // step were not typed into.
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });
        //设置adapter
        viewHolder.digit_recyclerview.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three choice buttons per grid row. Nested scrolling is off so the inner grid does not
        // scroll on its own inside the outer list.
        viewHolder.digit_recyclerview.setNestedScrollingEnabled(false);
        viewHolder.digit_recyclerview.setAdapter(adapter);
    }

    /**
     * Mirrors bindGiIncViewHolder field for field and differs only in the hint text and the
     * holder's view ids. Keep the two, and the random-range binder, in step when editing any of
     * them.
     */
    private void bindGiDecViewHolder(LaGiDecViewHolder viewHolder, int position, LaGiDecPojo data) {
        //设置item数据
        viewHolder.start_title_layout.setOnClickListener(v -> {
            AL_DialogUtil.showMsgDialog(activity, "为空时赋值为0");
        });
        viewHolder.start.setText(data.format(data.getStart()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.start_title, viewHolder.start_layout, viewHolder.start, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.start, editable -> {
            data.setStart(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.start_title, viewHolder.start_layout, viewHolder.start, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        viewHolder.step_title_layout.setOnClickListener(v -> {
            // Step hint for the decreasing rule; the handling is identical to the increment row.
            AL_DialogUtil.showMsgDialog(activity, "为空时赋值为0(不减少)");
        });
        viewHolder.step.setText(data.format(data.getStep()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.step_title, viewHolder.step_layout, viewHolder.step, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.step, editable -> {
            data.setStep(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.step_title, viewHolder.step_layout, viewHolder.step, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        LaChooseBtnAdapter adapter = new LaChooseBtnAdapter(activity, data.getFormatData());
        adapter.setEdit(true);
        // Same single-selection rule as the increment row: ignore null, already chosen and
        // blank-code entries, otherwise clear all and choose the tapped one.
        adapter.setOnItemViewClickListener((PositionClickListener<AL_ChooseListPojo>) (view, position2, item) -> {
            if (item == null) {
                return;
            }
            if (item.isChoose()) {
                return;
            }
            if (LbStrUtil.isBlank(item.getCode())) {
                return;
            }
            for (AL_ChooseListPojo pojo : data.getFormatData()) {
                if (pojo == null) {
                    continue;
                }
                pojo.setChoose(false);
            }
            item.setChoose(true);
            adapter.notifyDataSetChanged();
            // Start and step are re-rendered after a format change, exactly as in the increment
            // row.
            viewHolder.start.clearFocus();
            viewHolder.start.setText(data.format(data.getStart()));
            viewHolder.step.clearFocus();
            viewHolder.step.setText(data.format(data.getStep()));
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });
        //设置adapter
        viewHolder.digit_recyclerview.setLayoutManager(new GridLayoutManager(activity, 3));
        viewHolder.digit_recyclerview.setNestedScrollingEnabled(false);
        viewHolder.digit_recyclerview.setAdapter(adapter);
    }

    /**
     * Binds an editable list of strings held in itemPojo.getData(). A StringEditAdapter shows the
     * entries in a 5-column grid with in-place editing and an add cell. Typing, adding and
     * deleting all change that same list and then report the item to the callback.
     */
    private void bindGiPicViewHolder(LaGiPicViewHolder viewHolder, int position, LaGiPicPojo itemPojo) {
        //设置adapter
        StringEditAdapter strInputAdapter = new StringEditAdapter(activity, itemPojo.getData());
        // Turns on both editing and the add cell. setEditable returns the adapter, which is what
        // allows the chained call.
        strInputAdapter.setEditable(true).setShowAdd(true);
        // Replaces the entry at pos with the typed text. For example, [a, b, c] with pos 1 and
        // text x becomes [a, x, c]. A null list and positions outside 0..size-1 are ignored.
        strInputAdapter.setTextListener((pos, text) -> {
            if (itemPojo == null) {
                return;
            }
            if (itemPojo.getData() == null) {
                return;
            }
            if (pos < 0) {
                return;
            }
            if (pos > itemPojo.getData().size() - 1) {
                return;
            }
            // Removing and then inserting at the same index leaves the length and the order of the
            // other entries unchanged. No notify is made here, since the cell already shows what
            // was typed.
            itemPojo.getData().remove(pos);
            itemPojo.getData().add(pos, LbStrUtil.toValidStr(text));
            if (mCallBack != null) {
                mCallBack.onAccept(itemPojo);
            }
        });
        strInputAdapter.setItemListener(new StringEditAdapter.StringItemListener() {
            @Override
            public void OnAddLayoutClick() {
                //弹出输入框
                AL_DialogUtil.showInputDialog(activity, "请输入数据", value -> {
                    // The entered value is appended to the end of the list, and the whole grid is
                    // redrawn so the new cell appears.
                    itemPojo.getData().add(value);
                    strInputAdapter.notifyDataSetChanged();
                    if (mCallBack != null) {
                        mCallBack.onAccept(itemPojo);
                    }
                });
            }

            // Deletion is offered only for a click on a view with id bl_itse_delete at a position
            // inside the list. All other clicks within an item are ignored.
            @Override
            public void OnItemViewClick(View view, int position) {
                if (view == null) {
                    return;
                }
                if (itemPojo != null && itemPojo.getData() != null && position >= 0 && position <= itemPojo.getData().size() - 1
                        && view.getId() == R.id.bl_itse_delete) {
                    //显示删除对话框
                    AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该数据?", val -> {
                        // Runs only after the user confirms the dialog. It removes the position
                        // captured when the delete view was clicked and then redraws the whole
                        // grid.
                        itemPojo.getData().remove(position);
                        strInputAdapter.notifyDataSetChanged();
                        if (mCallBack != null) {
                            mCallBack.onAccept(itemPojo);
                        }
                    });
                }
            }
        });
        //设置adapter
        viewHolder.gip_data_recyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        // Five string cells per grid row; the grid does not scroll apart from the outer list.
        viewHolder.gip_data_recyclerview.setNestedScrollingEnabled(false);
        viewHolder.gip_data_recyclerview.setAdapter(strInputAdapter);
    }

    /**
     * Binds a random-range rule: start, step and end fields plus the format choice grid. It uses
     * the same parse, store and notify flow as the increment row, with one more field for the end
     * value.
     */
    private void bindGiRanViewHolder(LaGiRanViewHolder viewHolder, int position, LaGiRanPojo data) {
        //设置item数据
        viewHolder.start_title_layout.setOnClickListener(v -> {
            AL_DialogUtil.showMsgDialog(activity, "为空时赋值为0");
        });
        viewHolder.start.setText(data.format(data.getStart()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.start_title, viewHolder.start_layout, viewHolder.start, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.start, editable -> {
            data.setStart(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.start_title, viewHolder.start_layout, viewHolder.start, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        viewHolder.step_title_layout.setOnClickListener(v -> {
            // Only the hint text differs from the other step hints; the stored value is handled
            // the same way.
            AL_DialogUtil.showMsgDialog(activity, "为空时赋值为0(当其不为0时,会根据步数生成随机数)");
        });
        viewHolder.step.setText(data.format(data.getStep()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.step_title, viewHolder.step_layout, viewHolder.step, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.step, editable -> {
            data.setStep(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.step_title, viewHolder.step_layout, viewHolder.step, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        viewHolder.end_title_layout.setOnClickListener(v -> {
            // End title hint, shown on tap like the start and step hints.
            AL_DialogUtil.showMsgDialog(activity, "不能比起始值小,为空时赋值为0");
        });
        viewHolder.end.setText(data.format(data.getEnd()));
        //设置title_layout
        BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.end_title, viewHolder.end_layout, viewHolder.end, null);
        //设置监听事件
        BL_AppUtil.setTextChangedOnFocusListener(viewHolder.end, editable -> {
            // End follows the same parse, refresh and callback steps as start and step.
            data.setEnd(LbStrUtil.getDoubleFromStr(editable.toString()));
            BL_AppUtil.changeEditLayoutInfoShow(activity, true, true, viewHolder.end_title, viewHolder.end_layout, viewHolder.end, null);
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });

        //设置item数据
        LaChooseBtnAdapter adapter = new LaChooseBtnAdapter(activity, data.getFormatData());
        adapter.setEdit(true);
        adapter.setOnItemViewClickListener((PositionClickListener<AL_ChooseListPojo>) (view, position2, item) -> {
            if (item == null) {
                return;
            }
            if (item.isChoose()) {
                return;
            }
            if (LbStrUtil.isBlank(item.getCode())) {
                return;
            }
            for (AL_ChooseListPojo pojo : data.getFormatData()) {
                if (pojo == null) {
                    continue;
                }
                pojo.setChoose(false);
            }
            item.setChoose(true);
            adapter.notifyDataSetChanged();
            // This choice handler also rewrites end, so after a format change all three numeric
            // fields are re-rendered through data.format.
            viewHolder.start.clearFocus();
            viewHolder.start.setText(data.format(data.getStart()));
            viewHolder.step.clearFocus();
            viewHolder.step.setText(data.format(data.getStep()));
            viewHolder.end.clearFocus();
            viewHolder.end.setText(data.format(data.getEnd()));
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });
        //设置adapter
        viewHolder.digit_recyclerview.setLayoutManager(new GridLayoutManager(activity, 3));
        viewHolder.digit_recyclerview.setNestedScrollingEnabled(false);
        viewHolder.digit_recyclerview.setAdapter(adapter);
    }

    /**
     * Binds a set of layer entries shown by LaLayerAdapter in a 5-column grid. Unlike the choice
     * grids, each tap toggles one entry on its own, so any number of entries can be chosen at
     * once.
     */
    private void bindGiFloViewHolder(LaGiFloViewHolder viewHolder, int position, LaGiFloPojo data) {
        //设置adapter
        LaLayerAdapter adapter = new LaLayerAdapter(activity, data.getData());
        adapter.setEdit(true);
        // Taps on a null entry or on one with a blank code are ignored. Otherwise the entry's
        // chosen flag flips, from chosen to not chosen or back, and the whole item is reported.
        adapter.setOnItemViewClickListener((view, item) -> {
            if (item == null) {
                return;
            }
            if (LbStrUtil.isBlank(item.getCode())) {
                return;
            }
            item.setChoose(!item.isChoose());
            adapter.notifyDataSetChanged();
            if (mCallBack != null) {
                mCallBack.onAccept(data);
            }
        });
        //设置adapter
        viewHolder.data_recyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        viewHolder.data_recyclerview.setNestedScrollingEnabled(false);
        viewHolder.data_recyclerview.setAdapter(adapter);
    }

    /**
     * Holds the views of the fixed-value row, looked up once from al_gif_* ids so that binding
     * does not search the view tree again. The title and layout views are handed to
     * changeEditLayoutInfoShow together with the input.
     */
    public static class LaGiFixViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout value_area;
        LinearLayout value_title_layout;
        TextView value_title;
        LinearLayout value_layout;
        EditText value;

        public LaGiFixViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_gif_item_layout);
            value_area = itemView.findViewById(R.id.al_gif_value_area);
            value_title_layout = itemView.findViewById(R.id.al_gif_value_title_layout);
            value_title = itemView.findViewById(R.id.al_gif_value_title);
            value_layout = itemView.findViewById(R.id.al_gif_value_layout);
            value = itemView.findViewById(R.id.al_gif_value);
        }
    }

    /**
     * Holds three groups for start, step and the format grid, each with an area, a title row, a
     * title, a field layout and an input or grid. The title rows get the hint click listeners.
     */
    public static class LaGiIncViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;

        LinearLayout start_area;
        LinearLayout start_title_layout;
        TextView start_title;
        LinearLayout start_layout;
        EditText start;

        LinearLayout step_area;
        LinearLayout step_title_layout;
        TextView step_title;
        LinearLayout step_layout;
        EditText step;

        LinearLayout digit_area;
        LinearLayout digit_title_layout;
        TextView digit_title;
        LinearLayout digit_layout;
        RecyclerView digit_recyclerview;

        public LaGiIncViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_gii_item_layout);

            start_area = itemView.findViewById(R.id.al_gii_start_area);
            start_title_layout = itemView.findViewById(R.id.al_gii_start_title_layout);
            start_title = itemView.findViewById(R.id.al_gii_start_title);
            start_layout = itemView.findViewById(R.id.al_gii_start_layout);
            start = itemView.findViewById(R.id.al_gii_start);

            step_area = itemView.findViewById(R.id.al_gii_step_area);
            step_title_layout = itemView.findViewById(R.id.al_gii_step_title_layout);
            step_title = itemView.findViewById(R.id.al_gii_step_title);
            step_layout = itemView.findViewById(R.id.al_gii_step_layout);
            step = itemView.findViewById(R.id.al_gii_step);

            digit_area = itemView.findViewById(R.id.al_gii_digit_area);
            digit_title_layout = itemView.findViewById(R.id.al_gii_digit_title_layout);
            digit_title = itemView.findViewById(R.id.al_gii_digit_title);
            digit_layout = itemView.findViewById(R.id.al_gii_digit_layout);
            digit_recyclerview = itemView.findViewById(R.id.al_gii_digit_recyclerview);
        }
    }

    /**
     * Same shape as the increment holder, with its views looked up from al_gid_* ids.
     */
    public static class LaGiDecViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;

        LinearLayout start_area;
        LinearLayout start_title_layout;
        TextView start_title;
        LinearLayout start_layout;
        EditText start;

        LinearLayout step_area;
        LinearLayout step_title_layout;
        TextView step_title;
        LinearLayout step_layout;
        EditText step;

        LinearLayout digit_area;
        LinearLayout digit_title_layout;
        TextView digit_title;
        LinearLayout digit_layout;
        RecyclerView digit_recyclerview;

        public LaGiDecViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_gid_item_layout);

            start_area = itemView.findViewById(R.id.al_gid_start_area);
            start_title_layout = itemView.findViewById(R.id.al_gid_start_title_layout);
            start_title = itemView.findViewById(R.id.al_gid_start_title);
            start_layout = itemView.findViewById(R.id.al_gid_start_layout);
            start = itemView.findViewById(R.id.al_gid_start);

            step_area = itemView.findViewById(R.id.al_gid_step_area);
            step_title_layout = itemView.findViewById(R.id.al_gid_step_title_layout);
            step_title = itemView.findViewById(R.id.al_gid_step_title);
            step_layout = itemView.findViewById(R.id.al_gid_step_layout);
            step = itemView.findViewById(R.id.al_gid_step);

            digit_area = itemView.findViewById(R.id.al_gid_digit_area);
            digit_title_layout = itemView.findViewById(R.id.al_gid_digit_title_layout);
            digit_title = itemView.findViewById(R.id.al_gid_digit_title);
            digit_layout = itemView.findViewById(R.id.al_gid_digit_layout);
            digit_recyclerview = itemView.findViewById(R.id.al_gid_digit_recyclerview);
        }
    }

    /**
     * The string grid is bound into gip_data_recyclerview; the surrounding views come from
     * al_gip_* ids.
     */
    public static class LaGiPicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout data_area;
        LinearLayout data_title_layout;
        TextView data_title;
        LinearLayout data_layout;
        RecyclerView gip_data_recyclerview;

        public LaGiPicViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_gip_item_layout);

            data_area = itemView.findViewById(R.id.al_gip_data_area);
            data_title_layout = itemView.findViewById(R.id.al_gip_data_title_layout);
            data_title = itemView.findViewById(R.id.al_gip_data_title);
            data_layout = itemView.findViewById(R.id.al_gip_data_layout);
            gip_data_recyclerview = itemView.findViewById(R.id.al_gip_data_recyclerview);
        }
    }

    /**
     * Like the increment holder with an extra end group; all views come from al_gir_* ids.
     */
    public static class LaGiRanViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;

        LinearLayout start_area;
        LinearLayout start_title_layout;
        TextView start_title;
        LinearLayout start_layout;
        EditText start;

        LinearLayout step_area;
        LinearLayout step_title_layout;
        TextView step_title;
        LinearLayout step_layout;
        EditText step;

        LinearLayout end_area;
        LinearLayout end_title_layout;
        TextView end_title;
        LinearLayout end_layout;
        EditText end;

        LinearLayout digit_area;
        LinearLayout digit_title_layout;
        TextView digit_title;
        LinearLayout digit_layout;
        RecyclerView digit_recyclerview;

        public LaGiRanViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_gir_item_layout);

            start_area = itemView.findViewById(R.id.al_gir_start_area);
            start_title_layout = itemView.findViewById(R.id.al_gir_start_title_layout);
            start_title = itemView.findViewById(R.id.al_gir_start_title);
            start_layout = itemView.findViewById(R.id.al_gir_start_layout);
            start = itemView.findViewById(R.id.al_gir_start);

            step_area = itemView.findViewById(R.id.al_gir_step_area);
            step_title_layout = itemView.findViewById(R.id.al_gir_step_title_layout);
            step_title = itemView.findViewById(R.id.al_gir_step_title);
            step_layout = itemView.findViewById(R.id.al_gir_step_layout);
            step = itemView.findViewById(R.id.al_gir_step);

            end_area = itemView.findViewById(R.id.al_gir_end_area);
            end_title_layout = itemView.findViewById(R.id.al_gir_end_title_layout);
            end_title = itemView.findViewById(R.id.al_gir_end_title);
            end_layout = itemView.findViewById(R.id.al_gir_end_layout);
            end = itemView.findViewById(R.id.al_gir_end);

            digit_area = itemView.findViewById(R.id.al_gir_digit_area);
            digit_title_layout = itemView.findViewById(R.id.al_gir_digit_title_layout);
            digit_title = itemView.findViewById(R.id.al_gir_digit_title);
            digit_layout = itemView.findViewById(R.id.al_gir_digit_layout);
            digit_recyclerview = itemView.findViewById(R.id.al_gir_digit_recyclerview);
        }
    }

    /**
     * Holds the layer grid row. Its ids share the al_gif_ prefix with the fixed-value holder, and
     * al_gif_item_layout is looked up by both, each within its own inflated layout.
     */
    public static class LaGiFloViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout data_area;
        LinearLayout data_title_layout;
        TextView data_title;
        LinearLayout data_layout;
        RecyclerView data_recyclerview;

        public LaGiFloViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_gif_item_layout);

            data_area = itemView.findViewById(R.id.al_gif_data_area);
            data_title_layout = itemView.findViewById(R.id.al_gif_data_title_layout);
            data_title = itemView.findViewById(R.id.al_gif_data_title);
            data_layout = itemView.findViewById(R.id.al_gif_data_layout);
            data_recyclerview = itemView.findViewById(R.id.al_gif_data_recyclerview);
        }
    }

    /**
     * Optional listener for item edits. Every edit path checks it for null and passes the edited
     * item object, not its position.
     */
    private LbConsumer<LaGenerateItemPojo> mCallBack;

    /**
     * Can be set before or after rows are bound, because the handlers read mCallBack when an edit
     * happens. Passing null stops the notifications.
     */
    public void setOnItemChangeCallBack(LbConsumer<LaGenerateItemPojo> callBack) {
        this.mCallBack = callBack;
    }
}
