package com.project.zz_applibrary.adapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDividerEndPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDividerStartPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIEpPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialPojoInitCallBack;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialValueChangeCallBack;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders a list of page-item pojos, one view type per item kind. BP is the caller's business pojo
 * type, which is handed back through the callbacks.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AppCompatActivity activity;
    /**
     * The caller's list is kept as is, not copied, so later changes to it show here only after a
     * notify call.
     */
    private List<AL_PageItemPojo<BP>> mData;

    public AL_PageItemAdapter(AppCompatActivity activity, List<AL_PageItemPojo<BP>> data) {
        this.activity = activity;
        mData = data;
    }

    /**
     * View type ids for getItemViewType. They must stay distinct from each other and from any
     * other view type used in the same RecyclerView.
     */
    public static final int PI_ITEM_TYPE_TXT = 30001;
    public static final int PI_ITEM_TYPE_TXT_TIP = 30002;
    public static final int PI_ITEM_TYPE_EP = 30003;
    public static final int PI_ITEM_TYPE_INPUT = 30004;
    public static final int PI_ITEM_TYPE_INPUT_LIST = 30005;
    public static final int PI_ITEM_TYPE_INPUT_MUL = 30006;
    public static final int PI_ITEM_TYPE_INPUT_MUL_ITEM = 30007;
    public static final int PI_ITEM_TYPE_INPUT_MUL_LIST = 30008;
    public static final int PI_ITEM_TYPE_INPUT_BTN = 30009;
    public static final int PI_ITEM_TYPE_INPUT_SEARCH = 30010;
    public static final int PI_ITEM_TYPE_DATE = 30011;
    public static final int PI_ITEM_TYPE_CHOOSE_LAYOUT = 30012;
    public static final int PI_ITEM_TYPE_CHOOSE_LIST_VERTICAL = 30013;
    public static final int PI_ITEM_TYPE_CHOOSE_LIST_HORIZONTAL = 30014;
    public static final int PI_ITEM_TYPE_CHOOSE_CHECK = 30015;
    public static final int PI_ITEM_TYPE_CHOOSE_BUTTON = 30016;
    public static final int PI_ITEM_TYPE_FILE = 30017;
    public static final int PI_ITEM_TYPE_TABLE = 30018;
    public static final int PI_ITEM_TYPE_TABLE_ITEM = 30019;
    public static final int PI_ITEM_TYPE_DIVIDER_START = 30020;
    public static final int PI_ITEM_TYPE_DIVIDER_END = 30021;

    private FileEditCallBack<BP> mFeCb;
    private AL_SpecialPojoInitCallBack mSpiCb;
    private AL_SpecialValueChangeCallBack mSvcCb;
    private ValueChangeCallBack<BP> mVcCb;
    private Map<String, Object> mGbMap = new HashMap<>();
    private Map<Integer, List<AL_PIEpPojo>> mEpIndexMap = new HashMap<>();
    private Map<String, List<AL_PIEpPojo>> mEpGbMap = new HashMap<>();
    private Map<Integer, List<AL_PIInputPojo>> mPiiEpIndexMap = new HashMap<>();
    private Map<String, List<AL_PIInputPojo>> mPiiEpGbMap = new HashMap<>();

    /**
     * Reports that the item at the given adapter position has a new value, together with its
     * business pojo.
     */
    public interface ValueChangeCallBack<P> {
        void onValueChange(int position, P pojo);
    }

    /**
     * Asks the host to open, edit or remove one file of a file item.
     */
    public interface FileEditCallBack<P> {
        void gotoOperateFile(int position, AL_PIFilePojo<P> pojo, LaFilePojo file);
    }

    /**
     * Single-choice item. When shown in a group, only the joined text is visible; otherwise the
     * radio list is shown instead.
     */
    private void bindPIChooseButtonViewHolder(AL_PIChooseButtonViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(),pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        String value = LbStrUtil.toValidStr(pojo.getChooseNames(","));
        List<String> specialValues = AL_SpecialItemUtil.splitSpecialStr(value);
        // A null split result becomes an empty list, so the loop does nothing and the raw joined
        // names are shown.
        if(specialValues == null){
            specialValues = new ArrayList<>();
        }
        // replace special items with their display text
        for (String sv : specialValues) {
            if(LbStrUtil.isBlank(sv)){
                continue;
            }
            AL_SpecialItemPojo sip = null;
            // Without an init callback, special tokens are never resolved and stay as raw text.
            if(null != mSpiCb){
                sip = mSpiCb.init(sv);
            }
            if (null == sip) {
                continue;
            }
            // String.replace swaps every occurrence of the token in the joined text, so one lookup
            // also covers repeated tokens.
            value = value.replace(sv, sip.getValueShow());
        }
        holder.value.setText(value);
        initPIChooseListData(pojo);
        // A new list adapter is built on every bind. Unlike the checkbox variants, it gets no
        // special-item callbacks.
        AL_ChooseRbListAdapter adapter = new AL_ChooseRbListAdapter(activity, pojo.getDataList()).setEdit(pojo.isEdit());
        // The position captured here is the one at bind time. Inserting or removing items above
        // needs a notify call, so that rows rebind and callbacks get the current index.
        adapter.setOnItemViewClickListener((itemView, item) -> _lambda$bindPIChooseButtonViewHolder$57(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        // GridLayoutManager throws IllegalArgumentException for a span count below 1, so
        // getSpanCount must return at least 1.
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity, pojo.getSpanCount()));
        // The summary text and the list are mutually exclusive. Group display shows only the text.
        holder.value.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.content_layout.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    /**
     * Looks up the child views once per holder, so that binds do not repeat findViewById.
     */
    public static class AL_PIChooseCheckViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIChooseCheckViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipcc_item_layout);
            title = (TextView) itemView.findViewById(R.id.al_ipcc_title);
            value_layout = (LinearLayout) itemView.findViewById(R.id.al_ipcc_value_layout);
            value = (TextView) itemView.findViewById(R.id.al_ipcc_value);
            help = (ImageView) itemView.findViewById(R.id.al_ipcc_help);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.al_ipcc_recyclerview);
        }
    }

    /**
     * Multi-choice grid item. It uses the same special-token display rules as the single-choice
     * item.
     */
    private void bindPIChooseCheckViewHolder(AL_PIChooseCheckViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(),pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        String value = LbStrUtil.toValidStr(pojo.getChooseNames(","));
        List<String> specialValues = AL_SpecialItemUtil.splitSpecialStr(value);
        if(specialValues == null){
            specialValues = new ArrayList<>();
        }
        // replace special items with their display text
        for (String sv : specialValues) {
            if(LbStrUtil.isBlank(sv)){
                continue;
            }
            AL_SpecialItemPojo sip = null;
            if(null != mSpiCb){
                sip = mSpiCb.init(sv);
            }
            if (null == sip) {
                continue;
            }
            value = value.replace(sv, sip.getValueShow());
        }
        holder.value.setText(value);
        initPIChooseListData(pojo);
        AL_ChooseCbListAdapter adapter = new AL_ChooseCbListAdapter(activity, pojo.getDataList());
        adapter.setEdit(pojo.isEdit());
        // Passes both special-item callbacks so that list rows can resolve and edit special
        // entries themselves.
        adapter.setSpecialCallBack(mSpiCb, mSvcCb);
        adapter.setOnItemViewClickListener((itemView, item) -> _lambda$bindPIChooseCheckViewHolder$56(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity, pojo.getSpanCount()));
        // In group display the value row is shown and the checkbox grid is hidden. Outside group
        // display it is the other way round.
        holder.value_layout.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    public static class AL_PIChooseLayoutViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        TextView value;
        ImageView help;
        ImageView clear;
        ImageView choose;

        public AL_PIChooseLayoutViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipcl_item_layout);
            title = (TextView) itemView.findViewById(R.id.al_ipcl_title);
            value = (TextView) itemView.findViewById(R.id.al_ipcl_value);
            help = (ImageView) itemView.findViewById(R.id.al_ipcl_help);
            clear = (ImageView) itemView.findViewById(R.id.al_ipcl_clear);
            choose = (ImageView) itemView.findViewById(R.id.al_ipcl_choose);
        }
    }

    /**
     * Choose-by-layout item. Its value is picked elsewhere via the click handlers, not from an
     * inline list.
     */
    private void bindPIChooseLayoutViewHolder(AL_PIChooseLayoutViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
        // Edit state and whether any names are chosen both feed this layout helper. An empty
        // joined string counts as nothing chosen.
        BL_AppUtil.changeChooseLayoutInfoShow(activity, pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getChooseNames(",")), holder.title, holder.item_layout, holder.value, holder.clear, holder.choose);
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(),pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        String value = LbStrUtil.toValidStr(pojo.getChooseNames(","));
        List<String> specialValues = AL_SpecialItemUtil.splitSpecialStr(value);
        if(specialValues == null){
            specialValues = new ArrayList<>();
        }
        // replace special items with their display text
        for (String sv : specialValues) {
            if(LbStrUtil.isBlank(sv)){
                continue;
            }
            AL_SpecialItemPojo sip = null;
            if(null != mSpiCb){
                sip = mSpiCb.init(sv);
            }
            if (null == sip) {
                continue;
            }
            value = value.replace(sv, sip.getValueShow());
        }
        holder.value.setText(value);
        // Click and clear handlers are attached only in edit mode.
        if (pojo.isEdit()) {
            holder.item_layout.setOnClickListener((v) -> _lambda$bindPIChooseLayoutViewHolder$52(pojo, position, v));
            holder.clear.setOnClickListener((v) -> _lambda$bindPIChooseLayoutViewHolder$53(pojo, position, v));
        }
    }

    public static class AL_PIChooseListHorizontalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIChooseListHorizontalViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipclth_item_layout);
            title = (TextView) itemView.findViewById(R.id.al_ipclth_title);
            value_layout = (LinearLayout) itemView.findViewById(R.id.al_ipclth_value_layout);
            value = (TextView) itemView.findViewById(R.id.al_ipclth_value);
            help = (ImageView) itemView.findViewById(R.id.al_ipclth_help);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.al_ipclth_recyclerview);
        }
    }

    /**
     * List-based multi-choice item. The display rules match the grid variant, with one entry per
     * row.
     */
    private void bindPIChooseListHorizontalViewHolder(AL_PIChooseListHorizontalViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(),pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        String value = LbStrUtil.toValidStr(pojo.getChooseNames(","));
        List<String> specialValues = AL_SpecialItemUtil.splitSpecialStr(value);
        if(specialValues == null){
            specialValues = new ArrayList<>();
        }
        // replace special items with their display text
        for (String sv : specialValues) {
            if(LbStrUtil.isBlank(sv)){
                continue;
            }
            AL_SpecialItemPojo sip = null;
            if(null != mSpiCb){
                sip = mSpiCb.init(sv);
            }
            if (null == sip) {
                continue;
            }
            value = value.replace(sv, sip.getValueShow());
        }
        holder.value.setText(value);
        initPIChooseListData(pojo);
        AL_ChooseCbListAdapter adapter = new AL_ChooseCbListAdapter(activity, pojo.getDataList()).setEdit(pojo.isEdit());
        adapter.setSpecialCallBack(mSpiCb, mSvcCb);
        adapter.setOnItemViewClickListener((itemView, item) -> _lambda$bindPIChooseListHorizontalViewHolder$55(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        holder.value_layout.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    public static class AL_PIChooseListVerticalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIChooseListVerticalViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipcltv_item_layout);
            title = (TextView) itemView.findViewById(R.id.al_ipcltv_title);
            value_layout = (LinearLayout) itemView.findViewById(R.id.al_ipcltv_value_layout);
            value = (TextView) itemView.findViewById(R.id.al_ipcltv_value);
            help = (ImageView) itemView.findViewById(R.id.al_ipcltv_help);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.al_ipcltv_recyclerview);
        }
    }

    /**
     * Same as the other list variant, but title and help are set through separate helpers.
     */
    private void bindPIChooseListVerticalViewHolder(AL_PIChooseListVerticalViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title,LbStrUtil.toValidStr(pojo.getTitleStr()),pojo.isShowInGroup());
        commChangeHelpShow(holder.help,pojo.getHelpStr(),pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        String value = LbStrUtil.toValidStr(pojo.getChooseNames(","));
        List<String> specialValues = AL_SpecialItemUtil.splitSpecialStr(value);
        if(specialValues == null){
            specialValues = new ArrayList<>();
        }
        // replace special items with their display text
        for (String sv : specialValues) {
            if(LbStrUtil.isBlank(sv)){
                continue;
            }
            AL_SpecialItemPojo sip = null;
            if(null != mSpiCb){
                sip = mSpiCb.init(sv);
            }
            if (null == sip) {
                continue;
            }
            value = value.replace(sv, sip.getValueShow());
        }
        holder.value.setText(value);
        initPIChooseListData(pojo);
        AL_ChooseCbListAdapter adapter = new AL_ChooseCbListAdapter(activity, pojo.getDataList()).setEdit(pojo.isEdit());
        adapter.setSpecialCallBack(mSpiCb, mSvcCb);
        adapter.setOnItemViewClickListener((itemView, item) -> _lambda$bindPIChooseListVerticalViewHolder$54(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        holder.value_layout.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    /**
     * Date item with an optional "unknown" toggle that replaces the date value.
     */
    private void bindPIDateViewHolder(AL_PIDateViewHolder holder, int position, AL_PIDatePojo<BP> pojo) {
        // First layout pass uses the real edit flag. The unknown branch below may redo it with
        // editing forced off.
        BL_AppUtil.changeDateLayoutInfoShow(activity, pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), holder.title, holder.value_layout, holder.value, holder.clear, holder.choose);
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pojo.getTitleStr()), holder.help, pojo.getHelpStr(), pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        // The stored value is reformatted with the item's display format, so what is stored and
        // what is shown can differ.
        holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getShowDateFormat()));
        if (pojo.isEdit()) {
            holder.value_layout.setOnClickListener((v) -> _lambda$bindPIDateViewHolder$33(pojo, position, v));
            holder.clear.setOnClickListener((v) -> _lambda$bindPIDateViewHolder$34(pojo, position, v));
        }
        // The unknown toggle appears only outside group display and only when the item asks for
        // it.
        if (!pojo.isShowInGroup() && pojo.isShowUnKnown()) {
            holder.unknown_layout.setVisibility(View.VISIBLE);
            holder.unknown_layout.setEnabled(pojo.isEdit());
            // A stored value equal to this literal means "unknown". The date text is then blanked
            // instead of formatted.
            if (LbStrUtil.toValidStr(pojo.getValue()).equals("不详")) {
                holder.unknown.setChecked(true);
                holder.value.setText("");
                // Passing false for edit makes the date area appear read-only while "unknown" is
                // checked.
                BL_AppUtil.changeDateLayoutInfoShow(activity, false, LbStrUtil.isNotBlank(pojo.getValue()), holder.title, holder.value_layout, holder.value, holder.clear, holder.choose);
            } else {
                holder.unknown.setChecked(false);
                holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getShowDateFormat()));
                // Not unknown, so the formatted date and normal edit rules are restored. A
                // recycled holder may still show the unknown state.
                BL_AppUtil.changeDateLayoutInfoShow(activity, pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), holder.title, holder.value_layout, holder.value, holder.clear, holder.choose);
            }
        } else {
            // Explicit reset, because a recycled holder may keep the visibility, enabled and
            // checked state of an earlier item.
            holder.unknown_layout.setVisibility(View.GONE);
            holder.unknown_layout.setEnabled(false);
            holder.unknown.setChecked(false);
        }
        // The handler is attached on every bind. A disabled or hidden toggle does not dispatch
        // clicks, so it acts only in the shown, editable case.
        holder.unknown_layout.setOnClickListener((v) -> _lambda$bindPIDateViewHolder$35(pojo, holder, position, v));
    }

    public static class AL_PIDividerStartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;

        public AL_PIDividerStartViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipds_item_layout);
            title = (TextView) itemView.findViewById(R.id.al_ipds_title);
        }
    }

    /**
     * Section header that opens a group of items. It is forced visible on every bind so a recycled
     * holder always shows it.
     */
    private void bindPIDividerStartViewHolder(AL_PIDividerStartViewHolder holder, int position, AL_PIDividerStartPojo pojo) {
        holder.item_layout.setVisibility(View.VISIBLE);
        holder.title.setText(LbStrUtil.toValidStr(pojo.getTitleStr()));
    }

    public static class AL_PIDividerEndViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        View line;

        public AL_PIDividerEndViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipde_item_layout);
            line = itemView.findViewById(R.id.al_ipde_line);
        }
    }

    /**
     * Closing line of a group. Both views are forced visible on every bind.
     */
    private void bindPIDividerEndViewHolder(AL_PIDividerEndViewHolder holder, int position, AL_PIDividerEndPojo pojo) {
        holder.item_layout.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);
    }

}
