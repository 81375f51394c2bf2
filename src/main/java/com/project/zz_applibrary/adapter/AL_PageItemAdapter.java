/*
 * Renders a list of form page items in a RecyclerView and writes user edits back into the object
 * bound to each item. getItemViewType maps each pojo class, and for inputs, choices and tables a
 * sub-setting, to a type code; onCreateViewHolder inflates that layout and onBindViewHolder calls
 * one bind method per type. Edit handlers update the page item, copy its value onto the bound
 * object with LaReflexUtil.setProperty, report through the value-change callback and refresh
 * dependent items, either directly or through LaPIUtil.onPiValueChange. Those dependencies live in
 * maps built by initInterLockRefreshMap, which must run once mData holds its final positions.
 */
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
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputBtnPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputSearchPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.inputfilter.LbInputFilterLength;
import com.project.zz_baselibrary.inputfilter.LbInputFilterNumMax;
import com.project.zz_baselibrary.widget.s.DecimalInputWatcher;
import com.project.zz_applibrary.pojo.pageItem.AL_PITablePojo;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.util.LbViewUtil;
import java.util.Collection;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.pageItem.AL_PITableItemPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_baselibrary.pojo.LbIndexInt;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import android.text.Editable;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import java.util.Date;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;


/**
 * The type parameter is what getBindPojo is cast to when the value-change callback fires. Bind
 * methods that show option, file or table lists create a new child adapter on each bind, so
 * per-row state lives in the page item pojos rather than in the view holders.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the context for inflating layouts and for building child adapters and dialogs;
     * clearEtFocus also uses it to find the focused view.
     */
    private AppCompatActivity activity;
    /**
     * Held by reference, so positions in this list are the positions passed to notifyItemChanged,
     * the keys of the two index maps and the indices given to the value-change callback. If the
     * list is reordered and the maps are not rebuilt, those keys point at the wrong items.
     */
    private List<AL_PageItemPojo<BP>> mData;

    /**
     * getItemCount reads mData.size() directly, so a non-null list is expected here. The list is
     * not copied, so later changes the caller makes to it are seen by the adapter.
     */
    public AL_PageItemAdapter(AppCompatActivity activity, List<AL_PageItemPojo<BP>> data) {
        this.activity = activity;
        mData = data;
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. They only
     * need to be distinct from one another. INPUT_MUL_ITEM and INPUT_MUL_LIST are both inflated
     * from the same multi-item layout.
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

    /**
     * Set through setOnFileEditCallBack. It is used only when the cut-down button of a file entry
     * is clicked, and while it is null that click does nothing.
     */
    private FileEditCallBack<BP> mFeCb;
    /**
     * Set through setSpecialCallBack. The choose binders ask it to turn each special token in the
     * joined choice names into a display object; while it is null the raw tokens are shown.
     */
    private AL_SpecialPojoInitCallBack mSpiCb;
    /**
     * Only forwarded to the checkbox list adapters of the check and list choose rows. The
     * radio-button adapter does not receive it.
     */
    private AL_SpecialValueChangeCallBack mSvcCb;
    /**
     * Called after each accepted edit with the item position and its bound object. Every direct
     * call in this class checks it for null first.
     */
    private ValueChangeCallBack<BP> mVcCb;
    /**
     * Group-code values handed to LaPIUtil.epValueRefresh and inputLimitRefresh when dependent
     * items are re-evaluated. The caller fills it through addMapToGbMap or addPojoToGbMap.
     */
    private Map<String, Object> mGbMap = new HashMap<>();
    /**
     * Maps a source position to the computed items whose script references that position.
     * onInterLockRefresh looks up the edited position here.
     */
    private Map<Integer, List<AL_PIEpPojo>> mEpIndexMap = new HashMap<>();
    /**
     * Maps a group code to the computed items whose script references a field of that group. It is
     * read only when initInterLockRefreshMap evaluates everything.
     */
    private Map<String, List<AL_PIEpPojo>> mEpGbMap = new HashMap<>();
    /**
     * Maps a source position to the input items whose limit depends on that position.
     * onInterLockRefresh consults it after the computed items.
     */
    private Map<Integer, List<AL_PIInputPojo>> mPiiEpIndexMap = new HashMap<>();
    /**
     * Maps a group code to the input items whose limit references that group. It is read only in
     * initInterLockRefreshMap.
     */
    private Map<String, List<AL_PIInputPojo>> mPiiEpGbMap = new HashMap<>();

    /**
     * Receives the adapter position of the edited item and the bound object that was just written
     * to.
     */
    public interface ValueChangeCallBack<P> {
        void onValueChange(int position, P pojo);
    }

    /**
     * Receives the file row position, its page item and the file entry whose cut-down button was
     * clicked. Apart from this call, the adapter does nothing with that file.
     */
    public interface FileEditCallBack<P> {
        void gotoOperateFile(int position, AL_PIFilePojo<P> pojo, LaFilePojo file);
    }

    /**
     * Builds the display text from the chosen names joined with commas and swaps any special
     * tokens for their display text. It then rebuilds a radio-button grid over the option list. In
     * a group only the value text is shown; otherwise the grid container is shown and the text
     * hidden, so exactly one of the two is visible.
     */
    private void bindPIChooseButtonViewHolder(AL_PIChooseButtonViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(),pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        String value = LbStrUtil.toValidStr(pojo.getChooseNames(","));
        // A null result from splitSpecialStr is replaced by an empty list, so the loop below
        // simply does nothing.
        List<String> specialValues = AL_SpecialItemUtil.splitSpecialStr(value);
        if(specialValues == null){
            specialValues = new ArrayList<>();
        }
        // replace special items with their display text
        for (String sv : specialValues) {
            if(LbStrUtil.isBlank(sv)){
                continue;
            }
            // Tokens are skipped when the callback is missing or returns null, and those tokens
            // stay as they are. String.replace swaps every occurrence, so a token that appears
            // twice in the joined names is replaced in both places in one pass.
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
        // This must run before the adapter is built. It fills the option list from the dictionary
        // when needed and resets each option's choose flag from the choose map, and the adapter
        // then draws those flags.
        initPIChooseListData(pojo);
        AL_ChooseRbListAdapter adapter = new AL_ChooseRbListAdapter(activity, pojo.getDataList()).setEdit(pojo.isEdit());
        // The click handler receives the position captured at this bind. The adapter is passed in
        // so the handler can redraw the options after the selection changes.
        adapter.setOnItemViewClickListener((itemView, item) -> onChooseButtonItemClick(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        // The span count comes from the pojo. A new layout manager and adapter are attached on
        // every bind, replacing whatever the recycled holder had.
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity, pojo.getSpanCount()));
        // In group mode only the summary text is visible; otherwise only the option grid is.
        holder.value.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.content_layout.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the views of the checkbox-grid choose layout, looked up by their al_ipcc ids once for
     * each inflated row.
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
     * Follows the same display-text steps as the radio-button binder, but the options use the
     * checkbox adapter, which also receives both special callbacks. Group mode shows the value
     * layout and hides the grid; outside a group it is the reverse.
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
        // Passing both special callbacks lets each option row show and update special values
        // itself, not only the summary text above it.
        adapter.setSpecialCallBack(mSpiCb, mSvcCb);
        adapter.setOnItemViewClickListener((itemView, item) -> onChooseCheckItemClick(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity, pojo.getSpanCount()));
        holder.value_layout.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the views of the single-line picker choose layout: the title, the value text, and the
     * help, clear and choose icons.
     */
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
     * A picker row: tapping the value area opens a list dialog, and the clear icon empties the
     * choice. The BL_AppUtil call receives the edit flag and whether any names are chosen. The
     * common helpers that follow then set padding, title, value width, gravity and hint.
     */
    private void bindPIChooseLayoutViewHolder(AL_PIChooseLayoutViewHolder holder, int position, AL_PIChoosePojo<BP> pojo) {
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
        // Listeners are attached only for editable items. The handlers check isEdit again
        // themselves before they change any value.
        if (pojo.isEdit()) {
            holder.item_layout.setOnClickListener((v) -> onChooseLayoutClick(pojo, position, v));
            holder.clear.setOnClickListener((v) -> onChooseLayoutClearClick(pojo, position, v));
        }
    }

    /**
     * Holds the views of the list choose layout bound by bindPIChooseListHorizontalViewHolder,
     * using the al_ipclth ids.
     */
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
     * Follows the same display-text and option-list steps as the vertical binder. The option list
     * uses a LinearLayoutManager with its default settings, and clicks go to
     * onChooseListHorizontalItemClick.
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
        adapter.setOnItemViewClickListener((itemView, item) -> onChooseListHorizontalItemClick(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        holder.value_layout.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the views of the vertical list choose layout, using the al_ipcltv ids.
     */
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
     * Differs from the horizontal binder only in how the title and icon are drawn. It uses the
     * three-argument title helper plus commChangeHelpShow, so the help icon appears only when help
     * text exists, and a tap shows that text. The horizontal binder's icon also appears for
     * over-long titles.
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
        adapter.setOnItemViewClickListener((itemView, item) -> onChooseListVerticalItemClick(pojo, adapter, position, itemView, item));
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        holder.value_layout.setVisibility(pojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(pojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds a date row. The value is displayed in the show format but stored in the value format.
     * When the unknown option is enabled and the item is not in a group, the stored value decides
     * the checkbox: the fixed unknown marker checks it, blanks the text and draws the row as not
     * editable.
     */
    private void bindPIDateViewHolder(AL_PIDateViewHolder holder, int position, AL_PIDatePojo<BP> pojo) {
        BL_AppUtil.changeDateLayoutInfoShow(activity, pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), holder.title, holder.value_layout, holder.value, holder.clear, holder.choose);
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pojo.getTitleStr()), holder.help, pojo.getHelpStr(), pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        holder.value.setGravity(pojo.getContentGravity());
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        // Formats the value with getShowDateFormat. onDatePicked stores values with
        // getValueDateFormat, so the display format and the storage format can differ.
        holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getShowDateFormat()));
        if (pojo.isEdit()) {
            holder.value_layout.setOnClickListener((v) -> onDateClick(pojo, position, v));
            holder.clear.setOnClickListener((v) -> onDateClearClick(pojo, position, v));
        }
        // The unknown option appears only outside groups. Its layout is disabled for read-only
        // items, and the click handler also checks isEdit.
        if (!pojo.isShowInGroup() && pojo.isShowUnKnown()) {
            holder.unknown_layout.setVisibility(View.VISIBLE);
            holder.unknown_layout.setEnabled(pojo.isEdit());
            // The unknown state is detected only by comparing the stored value with this fixed
            // marker string, the same string onDateUnknownClick writes.
            if (LbStrUtil.toValidStr(pojo.getValue()).equals("不详")) {
                holder.unknown.setChecked(true);
                holder.value.setText("");
                BL_AppUtil.changeDateLayoutInfoShow(activity, false, LbStrUtil.isNotBlank(pojo.getValue()), holder.title, holder.value_layout, holder.value, holder.clear, holder.choose);
            } else {
                holder.unknown.setChecked(false);
                holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getShowDateFormat()));
                BL_AppUtil.changeDateLayoutInfoShow(activity, pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), holder.title, holder.value_layout, holder.value, holder.clear, holder.choose);
            }
        } else {
            // All three are reset so that a recycled holder which last showed an unknown date does
            // not keep a checked box or an enabled layout.
            holder.unknown_layout.setVisibility(View.GONE);
            holder.unknown_layout.setEnabled(false);
            holder.unknown.setChecked(false);
        }
        // Attached on every bind, including when the layout is hidden. onDateUnknownClick itself
        // rejects read-only items.
        holder.unknown_layout.setOnClickListener((v) -> onDateUnknownClick(pojo, holder, position, v));
    }

    /**
     * Holds the title row that opens a divided section.
     */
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
     * Only the title is set; a section start has no value, edit state or callbacks.
     */
    private void bindPIDividerStartViewHolder(AL_PIDividerStartViewHolder holder, int position, AL_PIDividerStartPojo pojo) {
        holder.item_layout.setVisibility(View.VISIBLE);
        holder.title.setText(LbStrUtil.toValidStr(pojo.getTitleStr()));
    }

    /**
     * Holds the closing line of a divided section.
     */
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
     * Both views are set visible on every bind; an end divider carries no data.
     */
    private void bindPIDividerEndViewHolder(AL_PIDividerEndViewHolder holder, int position, AL_PIDividerEndPojo pojo) {
        holder.item_layout.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);
    }

    /**************************************************PageItem逻辑控制开始******************************************************************/
    /**
     * PageItem - 普通文本
     */
    public static class AL_PITxtViewHolder extends RecyclerView.ViewHolder {
        /**
         * This holder is shared by plain text rows and computed rows, because both map to the text
         * view type.
         */
        LinearLayout item_layout;
        TextView title;
        ImageView help;
        TextView value;
        TextView unit;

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
        // Computed rows are display-only and show getContentStr. When a source item changes,
        // changeEpListEpValue asks LaPIUtil to re-evaluate the script, and onEpValueRefresh
        // rebinds the row that the result points at.
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getContentStr()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));
        // The condition reduces to: visible unless the row is in a group and has no content. For
        // example, in a group with content "12" the unit shows, and with empty content it is
        // hidden. Outside a group it is visible even when the unit text is blank, overriding what
        // commChangeUnitShow set.
        holder.unit.setVisibility(!pageItem.isShowInGroup()
                || (pageItem.isShowInGroup() && LbStrUtil.isNotBlank(pageItem.getContentStr())) ?
                View.VISIBLE : View.GONE);//单位显示控制
    }

    /**
     * PageItem - 文件展示
     */
    public static class AL_PIFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the file row views; the inner recycler view lists the file entries.
         */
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
        // The file list is rebuilt from the comma-separated URLs in the value on every bind. A
        // change to the list therefore survives a rebind only after it has been written back into
        // the value with getDataValue, as onFileItemClick and addPiFilePojoFile do.
        commChangeHelpShow(holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        holder.value_layout.setVisibility(pageItem.isShowInGroup() ? View.VISIBLE : View.GONE);
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        // In group mode the row shows a fixed label when any file is present, and nothing
        // otherwise, in place of the file grid.
        holder.value.setText(LbStrUtil.isNotBlank(pageItem.getValue()) ? "已上传" : "");
        holder.recyclerview.setVisibility(!pageItem.isShowInGroup() ? View.VISIBLE : View.GONE);//文件列表展示或隐藏
        //数据源清除重新添加
        pageItem.getDataList().clear();
        if (LbStrUtil.isNotBlank(pageItem.getValue())) {
            // For example, a value of "a.png,,b.png" yields two entries, because the blank middle
            // part is skipped below; split also drops trailing empty parts.
            String[] urls = pageItem.getValue().split(",");
            if (urls != null && urls.length > 0) {
                for (String fileUrl : urls) {
                    if (LbStrUtil.isBlank(fileUrl)) {
                        continue;
                    }
                    // Each entry is tagged for edit or view from the item's edit flag, so the same
                    // URLs are drawn with or without edit controls.
                    pageItem.getDataList().add(new LaFilePojo(pageItem.isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).setFileLinkUrl(fileUrl).resetNetInfo());
                }
            }
        }
        // Called with the edit flag and the max limit after the rebuild. The delete and add paths
        // make the same call, so all three prepare the list the same way before the adapter draws
        // it.
        AL_FileUtil.changeFileList(pageItem.isEdit(), pageItem.getMaxLimit(), pageItem.getDataList());
        //通过适配器展示
        LaFileEditAdapter fileAdapter = new LaFileEditAdapter(activity, pageItem.getDataList())
                .setShowTitle(false)
                .setMaxSize(pageItem.getMaxLimit())
                .setEdit(pageItem.isEdit());
        // The click handler receives both the file row position and the entry position from the
        // inner adapter.
        fileAdapter.setOnClickListener((view, subpos, subitem) -> onFileItemClick(pageItem, fileAdapter, position, view, subpos, subitem));
        //recyclerView属性
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        // Nested scrolling is turned off so that the inner grid does not take scroll gestures from
        // the outer page list.
        holder.recyclerview.setNestedScrollingEnabled(false);
        holder.recyclerview.setAdapter(fileAdapter);
    }

    /**
     * PageItem - 输入框
     */
    private void bindPIInputBtnViewHolder(AL_PIInputBtnViewHolder holder, int position, AL_PIInputBtnPojo<BP> pageItem) {
        //Layout显示控制
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, pageItem.isEdit(), LbStrUtil.isNotBlank(pageItem.getValue()), pageItem.limitQualify());
        // An input row with an optional trailing button. Editing runs in one of three modes:
        // decimal when getTotalLength is zero or more, plain text when the row is otherwise
        // editable, and read-only. The button row is shown only outside a group and only when
        // isBtnShow is true.
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本、必填标识显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        holder.value.setInputType(pageItem.getInputType());//输入类型
        // A length filter is the default. In the focus-aware modes it is replaced by a max-value
        // filter while the field has focus.
        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(pageItem.getInputLength())});//默认输入长度控制
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        //根据类型进行输入控制
        if (pageItem.isEdit() && pageItem.getTotalLength() >= 0) {//小数点限制控制
            // The key listener accepts digits, the dot and the NOT_EXISTS_CHAR, which is also the
            // watcher's prefix.
            holder.value.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));//输入类型
            // The integer digits are the total length minus the decimal length. For example, a
            // total of 8 and a decimal length of 2 allow at most 6 digits before the dot and 2
            // after it.
            TextWatcher watcher = new DecimalInputWatcher(holder.value,
                    pageItem.getTotalLength() - pageItem.getDecimalLength(), pageItem.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR)
                    .setListener(editable -> onInputBtnDecimalTextChanged(pageItem, holder, position, editable));
            // The watcher is added when the field gains focus and removed when it loses focus.
            // Text set while the field lacks focus, such as by setText below, therefore does not
            // reach the decimal handler.
            holder.value.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    holder.value.addTextChangedListener(watcher);
                } else {
                    holder.value.removeTextChangedListener(watcher);
                }
                // While the field is focused and limitWhenInputChange is true, the max-value
                // filter replaces the length filter and reports its message through a toast. When
                // focus is lost, the length filter returns.
                holder.value.setFilters(new InputFilter[]{
                        hasFocus && pageItem.limitWhenInputChange() ?
                                new LbInputFilterNumMax(pageItem.getInputMax()
                                        , message -> AL_DialogUtil.showToast(String.format("输入限制:%s", message)))
                                : new LbInputFilterLength(pageItem.getInputLength())
                });
            });
        } else if (pageItem.isEdit()) {
            // Plain editable mode uses the pojo's key listener if it has one, otherwise
            // LbTextKeyListener. BL_AppUtil.setTextChangedOnFocusListener gets a focus callback
            // that swaps the filters and a text callback that stores the edit.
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
            // Read-only mode still gets a key listener. The focus listener is cleared, so one left
            // by an earlier editable bind of this recycled holder no longer swaps filters or
            // attaches a watcher.
            holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());//输入类型
            holder.value.setOnFocusChangeListener(null);
        }
        // The change handlers compare the new text with the item's value and return when they are
        // equal, so writing the stored value back here does not count as an edit.
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getValue()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));//单位显示控制
        // The unit is hidden only in a group when the content is blank, as in the computed-row
        // binder.
        holder.unit.setVisibility(!pageItem.isShowInGroup()
                || (pageItem.isShowInGroup() && LbStrUtil.isNotBlank(pageItem.getContentStr())) ?
                View.VISIBLE : View.GONE);//未输入内容，不显示单位
        //按钮显示控制，仅不在分组内时显示
        if (!pageItem.isShowInGroup() && pageItem.isBtnShow()) {
            holder.btn_layout.setVisibility(View.VISIBLE);
            holder.btn.setText(LbStrUtil.toValidStr(pageItem.getBtnTitle()));
            holder.btn.setEnabled(pageItem.isBtnClickEnable());
        } else {
            holder.btn_layout.setVisibility(View.GONE);
        }
        //按钮点击回调
        if (pageItem.getBtnClickCallBack() != null) {
            holder.btn.setOnClickListener(view -> pageItem.getBtnClickCallBack().onAccept(pageItem.getBindPojo()));
        }
    }

    /**
     * PageItem - 输入框（带搜索）
     */
    public static class AL_PIInputSearchViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the search input row views. The search icon is passed to changeEditLayoutShow
         * together with the other input views.
         */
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
        // Uses the same three input modes as the button row. The search icon is included in the
        // edit-layout state, and clicks on it go through onInputSearchClick.
        commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
        //标题、帮助文本、必填标识显示控制
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(pageItem.getTitleStr()), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        holder.value.setInputType(pageItem.getInputType());//输入类型
        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(pageItem.getInputLength())});//默认输入长度控制
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        //根据类型进行输入控制
        if (pageItem.isEdit() && pageItem.getTotalLength() >= 0) {//小数点限制控制
            holder.value.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));//输入类型
            TextWatcher watcher = new DecimalInputWatcher(holder.value,
                    pageItem.getTotalLength() - pageItem.getDecimalLength(), pageItem.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR)
                    .setListener(editable -> onInputSearchDecimalTextChanged(pageItem, holder, position, editable));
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
            holder.value.setOnFocusChangeListener(null);
        }
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getValue()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));//单位显示控制
        // In a group with no content the unit is hidden. Every other case shows it, even when
        // commChangeUnitShow hid it because the unit text was blank.
        holder.unit.setVisibility(pageItem.isShowInGroup() && LbStrUtil.isBlank(pageItem.getContentStr()) ?
                View.GONE : View.VISIBLE);//未输入内容，不显示单位
        //搜索点击
        if (pageItem.getSearchCb() != null) {
            holder.search.setOnClickListener(view -> onInputSearchClick(pageItem, position, view));
        }
    }

    /**
     * PageItem - 多行输入框
     */
    public static class AL_PIInputMultipleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the multi-line input views. The content layout here is a FrameLayout, unlike the
         * other input rows.
         */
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
        // Multi-line rows (getInputLines greater than 1) use fixed colors, background and start
        // alignment instead of the edit-state styling of single-line rows, and they have no
        // decimal mode. The title color is set on the line above.
        holder.content_layout.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        holder.value.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_black));
        holder.value.setHintTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray_light));
        // The number of visible lines comes from the pojo. getItemViewType sends an input here
        // only when this number is greater than 1.
        holder.value.setLines(pageItem.getInputLines());
        holder.value.setHint(R.string.bl_input_hint);
        holder.unit.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray));
        // This row does not call changeEditLayoutShow, so disabling the field is what stops typing
        // in read-only items.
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
        // The key listener is set in every mode here, before the hint and the text.
        holder.value.setKeyListener(pageItem.getKeyListener() != null ? pageItem.getKeyListener() : new LbTextKeyListener());
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        // This row shows getContentStr, while the single-line rows show getValue.
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getContentStr()));//内容文本
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pageItem.getUnitStr()));//单位显示控制
        holder.unit.setVisibility(pageItem.isShowInGroup() && LbStrUtil.isBlank(pageItem.getContentStr()) ?
                View.GONE : View.VISIBLE);//未输入内容，不显示单位
        // Only editable rows get the focus-dependent filter swap and the text handler; read-only
        // rows have their focus listener cleared.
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
            holder.value.setOnFocusChangeListener(null);
        }
    }

    /**
     * PageItem - 列表输入
     */
    public static class AL_PIInputListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the list-input row views. The inner recycler view shows one input cell for each
         * data list entry.
         */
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
        // Each data list entry is an input cell drawn by AL_TableInputListAdapter, and edits
        // arrive through onInputListTextChanged with the cell index. In a group only the summary
        // text from getValueShow appears.
        commChangeHelpShow(holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        //内容相关显示控制
        holder.value_layout.setVisibility(pageItem.isShowInGroup() ? View.VISIBLE : View.GONE);
        commChangeItemValueShow(holder.value, pageItem.isShowInGroup());//显示控制
        holder.value.setGravity(pageItem.getContentGravity());//对齐方式
        commChangeHintShow(holder.value, pageItem.isEdit(), pageItem.getHintStr());//提示内容
        holder.value.setText(LbStrUtil.toValidStr(pageItem.getValueShow()));//内容文本
        holder.recyclerview.setVisibility(pageItem.isShowInGroup() ? View.GONE : View.VISIBLE);//列表展示或隐藏
        //通过适配器展示
        AL_TableInputListAdapter listAdapter = new AL_TableInputListAdapter(activity, pageItem.getDataList());
        // The handler receives the row position plus the cell index, text and cell object from the
        // inner adapter.
        listAdapter.setOnInputTextChangeListener((subpos, text, subitem) -> onInputListTextChanged(pageItem, position, subpos, text, subitem));
        // The column count below is the number of cells capped at 6. For example, 4 cells give 4
        // columns in one row, and 8 cells give 6 columns over 2 rows.
        holder.recyclerview.setAdapter(listAdapter);
        //每行最多6列
        holder.recyclerview.setLayoutManager(new GridLayoutManager(activity,
                pageItem.getDataList().size() <= 6 ? pageItem.getDataList().size() : 6));
    }

    /**
     * PageItem - 多项输入（最多3项）
     */
    private void bindPIInputMulItemViewHolder(AL_PIInputMulItemViewHolder holder, int position, AL_PIInputMulPojo<BP> pageItem) {
        // Shows up to three sub inputs in fixed slots. Entries past the third are not bound,
        // because only indices 0 to 2 have slots. An empty or null data list hides the whole row.
        if (pageItem.getDataList() != null && pageItem.getDataList().size() > 0) {
            //Layout显示控制
            commChangeItemLayoutShow(holder.item_layout, !pageItem.isShowInGroup());
            // Set visible after the padding call because an earlier bind with no data may have
            // left this recycled row GONE.
            holder.item_layout.setVisibility(View.VISIBLE);
            holder.one_layout.setVisibility(View.VISIBLE);
            // Slot visibility follows the size: 1 entry shows only the first slot, 2 entries show
            // two slots, and 3 or more show all three.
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
                // Each entry is cast to an input pojo. Every slot gets its own focus and text
                // handling through changeInputMulItemShow, but all slots share the one title view.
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
            // The color was just set by changeInputMulItemTitleShow. commChangeTitleShow sets
            // text, lines and ems but not color, so that color stays.
            commChangeTitleShow(holder.title, pageItem.getTitleStr(), holder.help, pageItem.getHelpStr(), pageItem.isShowInGroup());
        } else {
            //无数据时隐藏
            holder.item_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views shared by the three table modes. The ranks-change layout triggers
     * pojo.ranksChange followed by a full list refresh.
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
     * Binds a single-line input row. Like the button row it has decimal, plain and read-only
     * modes. It adds an optional hidden title and an unknown checkbox; when the box is checked,
     * the text is blank and the field is drawn as not editable.
     */
    private void bindPIInputSingleViewHolder(final AL_PIInputSingleViewHolder holder, int index, final AL_PIInputPojo<BP> itemPojo) {
        boolean isEdit = itemPojo.isEdit();

        // The edit-layout state is drawn from the edit flag, whether a value exists, and
        // limitQualify. The unknown branch below draws it again with its own edit flag.
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                isEdit, LbStrUtil.isNotBlank(itemPojo.getValue()), itemPojo.limitQualify());

        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, itemPojo.getTitleStr(), holder.help, itemPojo.getHelpStr(), itemPojo.isShowInGroup());
        // Applied after commChangeTitleShow, which always makes the title visible, so the hide
        // setting takes effect.
        holder.title.setVisibility(itemPojo.isHideTitle() ? View.GONE : View.VISIBLE);

        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        // The input type is reset on each bind, before the filters and the key listener, because
        // the holder may have served a different input last time.
        holder.value.setInputType(itemPojo.getInputType());

        holder.value.setFilters(new InputFilter[]{new LbInputFilterLength(itemPojo.getInputLength())});

        commChangeHintShow(holder.value, isEdit, itemPojo.getHintStr());


        if (isEdit && itemPojo.getTotalLength() >= 0) {
            // Decimal input: the watcher is only attached while the field has focus
            holder.value.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));

            // For example, a total length of 5 and a decimal length of 2 allow 3 integer digits
            // and 2 decimals. The watcher forwards the text it passes on to
            // onInputSingleDecimalChanged.
            final TextWatcher valueWatcher = new DecimalInputWatcher(holder.value, itemPojo.getTotalLength() - itemPojo.getDecimalLength(), itemPojo.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR).setListener(editable -> onInputSingleDecimalChanged(itemPojo, holder, index, editable));
            holder.value.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    holder.value.addTextChangedListener(valueWatcher);
                } else {
                    holder.value.removeTextChangedListener(valueWatcher);
                }
                // The same swap as the button row: the max-value filter while focused with
                // limitWhenInputChange, otherwise the length filter.
                holder.value.setFilters(new InputFilter[]{hasFocus && itemPojo.limitWhenInputChange() ? new LbInputFilterNumMax(itemPojo.getInputMax(), s -> AL_DialogUtil.showToast(String.format("输入限制:%s", s))) : new LbInputFilterLength(itemPojo.getInputLength())});
            });

        } else if (isEdit) {
            holder.value.setKeyListener(itemPojo.getKeyListener() != null ? itemPojo.getKeyListener() : new LbTextKeyListener());
            BL_AppUtil.setTextChangedOnFocusListener(holder.value, hasFocus -> {
                holder.value.setFilters(new InputFilter[]{hasFocus && itemPojo.limitWhenInputChange() ? new LbInputFilterNumMax(itemPojo.getInputMax(), s -> AL_DialogUtil.showToast(String.format("输入限制:%s", s))) : new LbInputFilterLength(itemPojo.getInputLength())});
            }, editable -> onInputSingleTextChanged(itemPojo, holder, index, editable));
        } else {
            // In read-only mode the focus listener is removed, so nothing from an earlier editable
            // bind of this holder stays active.
            holder.value.setKeyListener(itemPojo.getKeyListener() != null ? itemPojo.getKeyListener() : new LbTextKeyListener());
            holder.value.setOnFocusChangeListener(null);
        }
        // The text is set after the listeners are in place; the handlers ignore text equal to the
        // stored value.
        holder.value.setText(LbStrUtil.toValidStr(itemPojo.getValue()));

        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(itemPojo.getUnitStr()));
        // Hidden only in a group with blank content. Otherwise it is shown whatever the unit text,
        // overriding commChangeUnitShow.
        holder.unit.setVisibility(itemPojo.isShowInGroup() && LbStrUtil.isBlank(itemPojo.getContentStr()) ? View.GONE : View.VISIBLE);

        // The unknown option is offered only outside groups, and its layout is enabled only for
        // editable items.
        if (!itemPojo.isShowInGroup() && itemPojo.isShowUnKnown()) {
            holder.unknown_layout.setVisibility(View.VISIBLE);
            holder.unknown_layout.setEnabled(itemPojo.isEdit());

            // The unknown state is held only as the fixed marker string in the value;
            // onInputSingleUnknownClick writes the same string.
            if (LbStrUtil.toValidStr(itemPojo.getValue()).equals("不详")) {
                holder.unknown.setChecked(true);
                holder.value.setText("");
                // Drawn with edit set to false, so the emptied field looks locked while unknown is
                // checked.
                LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                        false, LbStrUtil.isNotBlank(itemPojo.getValue()), itemPojo.limitQualify());

            } else {
                holder.unknown.setChecked(false);
                holder.value.setText(LbStrUtil.toValidStr(itemPojo.getValue()));
                LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                        isEdit, LbStrUtil.isNotBlank(itemPojo.getValue()), itemPojo.limitQualify());

            }
        } else {
            // Reset to hidden, disabled and unchecked, so a recycled holder does not carry over an
            // earlier unknown state.
            holder.unknown_layout.setVisibility(View.GONE);
            holder.unknown_layout.setEnabled(false);
            holder.unknown.setChecked(false);
        }

        // Attached on every bind; the handler itself rejects read-only items.
        holder.unknown_layout.setOnClickListener(v -> onInputSingleUnknownClick(itemPojo, holder, index, v));
    }

    /**
     * Binds the column-input table. Each data list entry is one column, itself a list of cell
     * pojos, and the adapter lays the columns out horizontally. Add, delete and edit go through
     * LaPIUtil dialogs. Each change notifies the inner adapter and then calls
     * LaPIUtil.onPiValueChange with the value callback and a consumer that runs onInterLockRefresh
     * for this row.
     */
    private void bindPITableColumnViewHolder(final AL_PITableViewHolder holder, int index, final AL_PITablePojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());

        // The help icon is shown outside groups whether or not help text exists. It opens the
        // general table-input help rather than the item's own help string.
        holder.help.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
        holder.help.setOnClickListener(b -> LbViewUtil.gotoHelpTableInput());

        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        // In group mode a fixed label stands for a filled table; an empty value shows nothing.
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");

        // The ranks-change control is hidden inside a group and shown otherwise.
        commChangeItemRanksChangeShow(holder.ranks_change_layout, itemPojo.isShowInGroup());

        final AL_TableInputColumnAdapter columnAdapter = new AL_TableInputColumnAdapter(activity, itemPojo.getDataList());
        // Cell edits carry the column index (groupTag) and the cell index (position).
        // onTableColumnInputTextChange uses them as row and col into the data list.
        columnAdapter.setOnInputTextChangeListener((groupTag, position, text, obj) ->
                onTableColumnInputTextChange(itemPojo, index, groupTag, position, text, obj));

        columnAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                // Adding asks for a count first, and reInitCountWhenAdd may then adjust it. A
                // final count below 1 adds nothing.
                LaPIUtil.onTableLayoutAddClick(activity, "列", count -> {
                    LaPIUtil.reInitCountWhenAdd(activity, "列", count, itemPojo
                            , count1 -> {
                                if (count1 < 1) {
                                    return;
                                }

                                List appendContentList = new ArrayList<>();
                                for (int i = 0; i < count1; i++) {
                                    // Each new column is a list from getTableInputPojoList with
                                    // empty content. For example, a count of 2 appends two blank
                                    // columns at the end.
                                    appendContentList.add(LaPIUtil.getTableInputPojoList("", itemPojo.isEdit(), false, itemPojo));
                                }
                                itemPojo.getDataList().addAll(appendContentList);
                                columnAdapter.notifyDataSetChanged();
                                // onPiValueChange receives the value callback and a consumer from
                                // initInterLockRefreshCb, so items that depend on this row refresh
                                // after the table value changes.
                                LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                            });
                });
            }

            @Override
            public void OnItemViewClick(View view, int position, int position2, Object obj) {
                // The guards reject a null view, a missing list or a position outside the column
                // list before any dialog opens.
                if (view == null) {
                    return;
                }

                if (itemPojo == null || itemPojo.getDataList() == null || position < 0 || position > itemPojo.getDataList().size() - 1) {
                    return;
                }

                // Raw cast: each data list entry is expected to be a list of cells.
                List oneTableDataList = (List) itemPojo.getDataList().get(position);

                if (oneTableDataList == null) {
                    return;
                }

                if (view.getId() == R.id.al_itii_delete) {
                    // Deletion needs the confirmation dialog and then the reInitCountWhenDelete
                    // callback. The column at the captured position is removed only inside that
                    // final callback.
                    AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该列数据?", confirm -> {
                        LaPIUtil.reInitCountWhenDelete(activity, "列", itemPojo, count -> {
                            itemPojo.getDataList().remove(position);
                            columnAdapter.notifyDataSetChanged();
                            LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                        });
                    });

                } else if (view.getId() == R.id.al_itii_edit) {
                    // The edit dialog offers editing the current column or inserting columns to
                    // its left or right, labelled by the two strings passed here.
                    LaPIUtil.onTableLayoutEditClick(activity, "左边", "右边", "列", lii -> {
                        if (lii == null) {
                            return;
                        }

                        // Editing the current column opens the group input dialog, prefilled from
                        // that column's cells.
                        if (LaPIUtil.isTableEditCurrent(lii.getIndex())) {
                            LaPIUtil.initTableGroupInputDialog(activity, (p, s) -> {
                                if (p < 0 || p > itemPojo.getDataList().size() - 1) {
                                    return;
                                }
                                // The dialog text is compared with the column's cells merged by
                                // LbStrUtil.mergeValue with a comma. An equal string means no
                                // change, so nothing is written or reported.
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
                            // For an insert, the count comes from the edit dialog result and may
                            // be adjusted by reInitCountWhenAdd before the blank columns are
                            // built.
                            LaPIUtil.reInitCountWhenAdd(activity, "列", lii.getValue(), itemPojo
                                    , count1 -> {
                                        if (count1 < 1) {
                                            return;
                                        }

                                        List appendContentList = new ArrayList<>();
                                        for (int i = 0; i < count1; i++) {
                                            appendContentList.add(LaPIUtil.getTableInputPojoList("", itemPojo.isEdit(), false, itemPojo));
                                        }

                                        // Front inserts at the clicked index, the other side
                                        // inserts at index plus one, and anything else appends.
                                        // For example, clicking index 2 with 3 new columns: front
                                        // puts them at 2 to 4 and moves the old column 2 to 5; the
                                        // other side puts them at 3 to 5.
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

        // A long press on a cell opens quick input for that cell's values; the handler consumes
        // every long click.
        columnAdapter.setOnItemViewLongClickListener((view, position, position2, obj) ->
                onTableColumnItemLongClick(itemPojo, columnAdapter, index, view, position, position2, obj));

        // The add control is offered only for editable tables.
        columnAdapter.setShowAdd(!itemPojo.isEdit() ? false : true);
        holder.recyclerview.setAdapter(columnAdapter);
        // Horizontal, so the columns sit side by side.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        holder.value_layout.setVisibility(itemPojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);

        // Switches the presentation through pojo.ranksChange and redraws the whole list.
        holder.ranks_change_layout.setOnClickListener(v -> onTableColumnRanksChangeClick(itemPojo, v));
    }

    /**
     * Binds the dialog-row table. Each row is added or edited as one text through the group input
     * dialog, and rows are listed vertically. This mode has no ranks-change control and no count
     * prompt.
     */
    private void bindPITableDialogViewHolder(final AL_PITableViewHolder holder, int index, final AL_PITablePojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());
        commChangeHelpShow(holder.help, itemPojo.getHelpStr(), itemPojo.isShowInGroup());

        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");

        // Hidden unconditionally, because this mode has no row/column switch.
        holder.ranks_change_layout.setVisibility(View.GONE);

        final AL_TableInputRowAdapter rowAdapter = new AL_TableInputRowAdapter(activity, itemPojo.getDataList());
        rowAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                // New rows are appended at the end. The dialog is opened with -1 as its index and
                // is prefilled with the prefix and the default row values.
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
                    // Unlike the row and column modes, deletion here does not go through
                    // reInitCountWhenDelete; confirming removes the row at once.
                    AL_DialogUtil.showMsgChooseDialog(activity, "请确认是否删除该组数据?", confirm -> {
                        itemPojo.getDataList().remove(position);
                        rowAdapter.notifyDataSetChanged();
                        LaPIUtil.onPiValueChange(index, itemPojo, mVcCb, initInterLockRefreshCb(index));
                    });

                } else if (view.getId() == R.id.al_itii_edit) {
                    // The edit callback checks the index against the current list again and
                    // ignores text equal to the row's merged cells.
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


        // The add control is shown only for editable tables.
        rowAdapter.setShowAdd(!itemPojo.isEdit() ? false : true);
        holder.recyclerview.setAdapter(rowAdapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        holder.value_layout.setVisibility(itemPojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
    }

    
    /**
     * Binds a table of text rows. Rows can be added from the adapter's add layout or from the
     * holder's add button, and both open the group input dialog; edit and delete act on the
     * clicked row. In a group only the summary label shows. Otherwise the add row is shown for
     * editable items and the list is visible.
     */
    private void bindPITableItemViewHolder(final AL_PageItemAdapter.AL_PITableItemViewHolder holder, final int position, final AL_PITableItemPojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());
        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");
        final AL_TableItemAdapter adapter = new AL_TableItemAdapter(activity, itemPojo.getDataList());
        adapter.setOnItemViewClickListener(new AL_TableItemAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                LaPIUtil.initTableGroupInputDialog(activity, (final int index, final String value) -> {
                    // Text rows are built by getTableTxtPojoList, not by the input-cell builder
                    // that the input tables use.
                    itemPojo.getDataList().add(LaPIUtil.getTableTxtPojoList(value, itemPojo.isEdit(), itemPojo));
                    adapter.notifyDataSetChanged();

                    LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                }).changeTitle(LbStrUtil.toValidStr(itemPojo.getTitleStr())).changePageInfo(-1, LbStrUtil.toValidStr(itemPojo.getPrefix()), LbStrUtil.toValidStr(itemPojo.getDefaultRowValues())).show();
            }

            @Override
            public void OnItemViewClick(View v, int index, Object obj) {
                if (v == null) {
                    return;
                }
                // The row index is checked against the list, and a null row is skipped, before
                // either action.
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
                            if (inde >= 0 && inde <= itemPojo.getDataList().size() - 1) {
                                // The empty branch means the text is unchanged: nothing is
                                // written, notified or reported.
                                if (LbStrUtil.mergeValue(",", false, itemPojo.getDataList().get(inde)).equals(value)) {
                                } else {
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
        // Both the add control and the per-row edit state follow the item's edit flag.
        adapter.setShowAdd(itemPojo.isEdit());
        adapter.setEdit(itemPojo.isEdit());
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The holder's add button opens the same dialog as the adapter's add layout, through
        // onTableItemAddClick.
        holder.add.setOnClickListener((View v) -> onTableItemAddClick(itemPojo, adapter, position, v));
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
     * Binds the row-input table. It uses the same add, delete, insert and edit flow as the column
     * table, but rows are listed vertically and inserts go above or below the clicked row.
     */
    private void bindPITableRowViewHolder(final AL_PageItemAdapter.AL_PITableViewHolder holder, final int position, final AL_PITablePojo<BP> itemPojo) {
        commChangeItemLayoutShow(holder.item_layout, !itemPojo.isShowInGroup());
        commChangeTitleShow(holder.title, LbStrUtil.toValidStr(itemPojo.getTitleStr()), itemPojo.isShowInGroup());
        holder.help.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
        // As in the column table, the help icon opens the general table-input help instead of the
        // item's help text.
        holder.help.setOnClickListener((v) -> {
            LbViewUtil.gotoHelpTableInput();
        });
        commChangeItemValueShow(holder.value, itemPojo.isShowInGroup());
        holder.value.setGravity(itemPojo.getContentGravity());
        commChangeHintShow(holder.value, itemPojo.isEdit(), itemPojo.getHintStr());
        holder.value.setText(LbStrUtil.isNotBlank(itemPojo.getValue()) ? "已填充" : "");
        commChangeItemRanksChangeShow(holder.ranks_change_layout, itemPojo.isShowInGroup());
        final AL_TableInputRowAdapter adapter = new AL_TableInputRowAdapter(activity, itemPojo.getDataList());
        // Cell edits report the row and column indices directly, and onTableRowInputTextChange
        // bounds-checks them before writing.
        adapter.setOnInputTextChangeListener((int rowIndex, int colIndex, String text, Object object) ->
                onTableRowInputTextChange(itemPojo, position, rowIndex, colIndex, text, object));
        adapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener() {
            @Override
            public void OnAddLayoutClick() {
                // First the count prompt, then reInitCountWhenAdd. Blank rows are appended only
                // when the final count is at least 1.
                LaPIUtil.onTableLayoutAddClick(activity, "行", (final Integer rowCount) -> {
                    LaPIUtil.reInitCountWhenAdd(activity, "行", rowCount, itemPojo, (final Integer count) -> {
                        if (count < 1) {
                            return;
                        }
                        List datalist = new ArrayList<>();
                        for (int j = 0; j < count; j++) {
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
                            // The row is removed only after both the confirmation and the
                            // reInitCountWhenDelete callback.
                            LaPIUtil.reInitCountWhenDelete(activity, "行", itemPojo, (final Integer count) -> {
                                itemPojo.getDataList().remove(index);
                                adapter.notifyDataSetChanged();

                                LaPIUtil.onPiValueChange(position, itemPojo, mVcCb, initInterLockRefreshCb(position));
                            });
                        });
                    } else if (v.getId() == R.id.al_itii_edit) {
                        // The edit dialog labels give the insert positions above and below the
                        // clicked row. Choosing the current row edits it in place.
                        LaPIUtil.onTableLayoutEditClick(activity, "上方", "下方", "行", (LbIndexInt ii) -> {
                            if (ii == null) {
                                return;
                            }
                            if (LaPIUtil.isTableEditCurrent(ii.getIndex())) {
                                LaPIUtil.initTableGroupInputDialog(activity, (final int inde, final String value) -> {
                                    if (inde >= 0 && inde <= itemPojo.getDataList().size() - 1) {
                                        // Text equal to the row's merged cells is ignored.
                                        // Otherwise the row's cells are replaced in place, so the
                                        // row list object keeps its identity.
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
                                    // Above inserts at the clicked index, below inserts at index
                                    // plus one, and anything else appends. For example, clicking
                                    // row 0 with 2 new rows and choosing below puts them at 1 and
                                    // 2.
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
        // A long click opens quick input; the handler returns true in every case.
        adapter.setOnItemViewLongClickListener((View view, int rowIndex, int colIndex, Object object) ->
                onTableRowLongClick(itemPojo, adapter, position, view, rowIndex, colIndex, object));
        adapter.setShowAdd(itemPojo.isEdit());
        holder.recyclerview.setAdapter(adapter);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        holder.value_layout.setVisibility(itemPojo.isShowInGroup() ? View.VISIBLE : View.GONE);
        holder.recyclerview.setVisibility(itemPojo.isShowInGroup() ? View.GONE : View.VISIBLE);
        // The same ranks switch as the column table.
        holder.ranks_change_layout.setOnClickListener((View vs) -> onTableRanksChangeClick(itemPojo, vs));
    }

    /**
     * Binds a text row with an optional check display and tip. The main value is a dictionary
     * lookup, a formatted date or the raw content. The tip text may contain one %s, which is
     * filled with the content after its last '@'.
     */
    private void bindPITxtTipViewHolder(final AL_PageItemAdapter.AL_PITxtTipViewHolder holder, final int position, final AL_PITxtTipPojo<BP> pojo) {
        commChangeItemLayoutShow(holder.item_layout, !pojo.isShowInGroup());
        commChangeTitleShow(holder.title, pojo.getTitleStr(), holder.help, pojo.getHelpStr(), pojo.isShowInGroup());
        commChangeItemValueShow(holder.value, pojo.isShowInGroup());
        // Single-line rows use the pojo's gravity; multi-line rows are always start-aligned.
        holder.value.setGravity(pojo.isSingle() ? pojo.getContentGravity() : Gravity.START);
        commChangeHintShow(holder.value, pojo.isEdit(), pojo.getHintStr());
        if (pojo.isDictData()) {
            // Dictionary rows look up the display value for the content key in the bound
            // dictionary type. Date rows format getValue with the bound date format.
            holder.value.setText(AL_DictDataUtil.getInstance().getDictValueByKey(pojo.getBindDictType(), pojo.getContentStr()));
        } else if (pojo.isDateData()) {
            holder.value.setText(BL_DateUtil.formatDateTime(pojo.getValue(), pojo.getBindDateFormat()));
        } else {
            holder.value.setText(LbStrUtil.toValidStr(pojo.getContentStr()));
        }
        commChangeUnitShow(holder.unit, LbStrUtil.toValidStr(pojo.getUnitStr()));
        holder.unit.setVisibility(pojo.isShowInGroup() && LbStrUtil.isBlank(pojo.getContentStr()) ? View.GONE : View.VISIBLE);
        
        // The check layout and its text depend on isCheckShow. The tip row needs both isCheckShow
        // and a non-blank tip.
        holder.check_layout.setVisibility(pojo.isCheckShow() ? View.VISIBLE : View.GONE);
        holder.check_img.setImageResource(pojo.isCheckShow() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);
        holder.check_value.setText(pojo.isCheckShow() ? LbStrUtil.toValidStr(pojo.getCheckValue()) : "");
        holder.tip_layout.setVisibility(pojo.isCheckShow() && LbStrUtil.isNotBlank(pojo.getTip()) ? View.VISIBLE : View.GONE);
        String value = LbStrUtil.toValidStr(pojo.getContentStr());
        // Fixed fallback text for the tip when the content has no '@'. With content "a@b@c", the
        // part after the last '@' is "c".
        String str = "无此项(/)";
        if (value.contains("@")) {
            str = value.substring(value.lastIndexOf("@") + 1);
        }
        // A tip containing %s is formatted with that part; for example, tip "see %s" with content
        // "x@y" gives "see y". A tip without %s is shown unchanged.
        holder.tip.setText(LbStrUtil.toValidStr(pojo.getTip()).contains("%s") ? String.format(LbStrUtil.toValidStr(pojo.getTip()), str) : LbStrUtil.toValidStr(pojo.getTip()));
    }
    /**
     * Same as the tip binder without the check and tip parts: dictionary lookup, date format or
     * raw content, then the unit text.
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
     * Re-evaluates each computed item that has script content. LaPIUtil.epValueRefresh receives
     * the group map and the whole data list and reports a position, which onEpValueRefresh
     * redraws. Null entries and items with a blank script are skipped.
     */
    private void changeEpListEpValue(final List<AL_PIEpPojo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final AL_PIEpPojo pojo = list.get(i);
            if (pojo == null || LbStrUtil.isBlank(pojo.getJavaScriptContent())) {
                continue;
            } else {
                LaPIUtil.epValueRefresh(pojo, getGbMap(), mData, (Integer result) -> onEpValueRefresh(pojo, result));
            }
        }
    }


    // -------------------------------------------------------------------------
    // -----------------------------   input  select ------------------------------
    // -------------------------------------------------------------------------

    /**
     * 初始化联动刷新回调
     * @param position 条目下标
     * @return 联动值改变后触发的回调
     */
    private BL_Consumer initInterLockRefreshCb(int position){
        // Wraps onInterLockValueChanged so that LaPIUtil can trigger a dependency refresh for this
        // position without knowing the adapter. The consumer ignores its argument.
        return (object) -> onInterLockValueChanged(position, object);
    }

    /**
     * 刷新列表中各输入元素的输入限制
     * @param list 输入元素集合
     */
    private void changePiiEpListEpValue(List<AL_PIInputPojo> list){
        // Re-evaluates the limits of each input item that has a limit string, always with the
        // index replace type. The reported position is only redrawn; no value callback is made.
        if(list == null || list.isEmpty()){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            AL_PIInputPojo inputPojo = list.get(i);
            if(inputPojo == null || LbStrUtil.isBlank(inputPojo.getLimit())){
                continue;
            }
            LaPIUtil.inputLimitRefresh(inputPojo, getGbMap(), mData, AL_PIEpPojo.EP_REPLACE_TYPE_INDEX,
                    refreshIndex -> onPiiEpValueRefresh(refreshIndex));
        }
    }

    /**
     * Reconciles the option list with the choose map. The old map is copied and cleared, and only
     * options whose code was a key in the old map are put back, with each option's flag set to
     * match. Options come from the existing list if it is non-empty, otherwise from the dictionary
     * by type and level, otherwise by parent id. Loaded options are appended to the list, so later
     * calls take the first branch.
     */
    private void initPIChooseListData(AL_PIChoosePojo<BP> pojo){
        if(pojo.getDataList() == null){
            pojo.setDataList(new ArrayList<>());
        }
        Map bpChooseMap = new HashMap<>();
        bpChooseMap.putAll(pojo.getChooseMap());
        // After this, choices whose code no longer appears among the options are dropped. If the
        // list is empty and no dictionary binding is set, the map stays empty.
        pojo.getChooseMap().clear();
        if(!pojo.getDataList().isEmpty()){
            //优先dataList
            for (AL_ChooseListPojo choosePojo : pojo.getDataList()) {
                if(choosePojo == null || LbStrUtil.isBlank(choosePojo.getCode())){
                    continue;
                }
                // The single or multiple mode is copied onto every option, so the click handlers
                // can read it from the option itself.
                choosePojo.setMultiple(pojo.isMultipleChoose());
                // For example, with old map keys "1" and "3" and options coded 1, 2 and 3: options
                // 1 and 3 are flagged and put back, and option 2 is cleared.
                boolean hasChoose = bpChooseMap.containsKey(choosePojo.getCode());
                choosePojo.setChoose(hasChoose);
                if(hasChoose){
                    pojo.getChooseMap().put(choosePojo.getCode(), choosePojo);
                }
            }
        } else if(LbStrUtil.isNotBlank(pojo.getBindDictDataType())
                && LbStrUtil.isNotBlank(pojo.getBindDictDataLevel())) {
            //根据字典数据类型与 等级 获取
            Integer deviceSpecies = LbStrUtil.isBlank(pojo.getBindDictDataDeviceSpecies()) ? null
                    : Integer.valueOf(LbStrUtil.getIntFromStr(pojo.getBindDictDataDeviceSpecies()));
            // A blank species means no species filter (null); otherwise the digits in the string
            // are parsed. The result is passed to the dictionary query together with the type and
            // level.
            List<AL_DictDataPojo> pojoList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(pojo.getBindDictDataType(), pojo.getBindDictDataLevel(), deviceSpecies);
            // A null query result is treated as an empty list, so nothing is appended.
            pojoList = pojoList == null ? new ArrayList<>() : pojoList;
            for (AL_DictDataPojo dictDataPojo : pojoList) {
                if (dictDataPojo  == null) {
                    continue;
                }
                AL_ChooseListPojo choosePojo = new AL_ChooseListPojo<>();
                choosePojo.setMultiple(pojo.isMultipleChoose());
                // The code is the dictionary value when isUseValueName is set, otherwise the key
                // as a string. For example, key 3 with value "Red" gives code "Red" or "3". Choose
                // map keys must use the same form, or nothing matches.
                choosePojo.setCode(pojo.isUseValueName() ? LbStrUtil.toValidStr(dictDataPojo.getDictValue())
                        : dictDataPojo.getDictKey() + "");
                choosePojo.setValue(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
                choosePojo.setPojo(dictDataPojo);
                boolean hasChoose = bpChooseMap.containsKey(choosePojo.getCode());
                choosePojo.setChoose(hasChoose);
                if(hasChoose){
                    pojo.getChooseMap().put(choosePojo.getCode(), choosePojo);
                }
                pojo.getDataList().add(choosePojo);
            }
        } else if(LbStrUtil.isNotBlank(pojo.getBindDictDataParentId())){
            //根据字典父id 获取
            List<AL_DictDataPojo> pojoList = AL_DictDataUtil.getInstance()
                    .getDictDataListByParentId(pojo.getBindDictDataParentId());
            pojoList = pojoList == null ? new ArrayList<>() : pojoList;
            for (AL_DictDataPojo dictDataPojo : pojoList) {
                if (dictDataPojo  == null) {
                    continue;
                }
                AL_ChooseListPojo choosePojo = new AL_ChooseListPojo<>();
                choosePojo.setMultiple(pojo.isMultipleChoose());
                // The same code rule as in the type-and-level branch.
                choosePojo.setCode(pojo.isUseValueName() ? LbStrUtil.toValidStr(dictDataPojo.getDictValue())
                        : dictDataPojo.getDictKey() + "");
                choosePojo.setValue(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
                choosePojo.setPojo(dictDataPojo);
                boolean hasChoose = bpChooseMap.containsKey(choosePojo.getCode());
                choosePojo.setChoose(hasChoose);
                if(hasChoose){
                    pojo.getChooseMap().put(choosePojo.getCode(), choosePojo);
                }
                pojo.getDataList().add(choosePojo);
            }
        }
    }

    /**
     * Handles a tap on a checkbox-grid option. A multiple-mode option toggles on its own. A
     * single-mode tap clears every single-mode option first and then sets the matching one. If the
     * value is unchanged afterwards nothing is written; otherwise the value goes to the bound
     * object, the callback and the dependency refresh.
     */
    private void onChooseCheckItemClick(AL_PIChoosePojo pojo,
                                                   AL_ChooseCbListAdapter adapter,
                                                   int index, View view, AL_ChooseListPojo temp) {
        if(temp == null || LbStrUtil.isBlank(temp.getCode()) ||
                pojo == null || !pojo.isEdit()){
            return;
        }
        // The value before the change, compared afterwards with LbChooseUtil.isSame to decide
        // whether anything needs writing.
        String actionBefor = LbStrUtil.toValidStr(pojo.getValue());
        if(temp.isMultiple()){
            temp.setChoose(!temp.isChoose());
            if(temp.isChoose()){
                pojo.getChooseMap().put(temp.getCode(),temp);
            }else{
                pojo.getChooseMap().remove(temp.getCode());
            }
        }else{
            boolean isChoose = true;
            // A tap on an already chosen single option deselects it, unless isNotNullChange is
            // true; in that case the option stays chosen and the tap changes nothing.
            if(!pojo.isNotNullChange() && temp.isChoose()){
                isChoose = false;
            }
            AL_ChooseListPojo setPojo = null;
            List<AL_ChooseListPojo> dataList = pojo.getDataList() == null ?
                    new ArrayList<>() : pojo.getDataList();
            // The option from the data list with the matching code is used rather than the tapped
            // object, so the list entry and the map stay in step.
            for (AL_ChooseListPojo listPojo : dataList) {
                if(listPojo == null || LbStrUtil.isBlank(listPojo.getCode())){
                    continue;
                }
                if(LbStrUtil.toValidStr(temp.getCode()).equals(listPojo.getCode())){
                    setPojo = listPojo;
                }
                // Multiple-mode options keep their state when a single option is picked.
                if(listPojo.isMultiple()){
                    continue;
                }
                listPojo.setChoose(false);
                pojo.getChooseMap().remove(listPojo.getCode());
            }
            if(setPojo != null && LbStrUtil.isNotBlank(setPojo.getCode())){
                setPojo.setChoose(isChoose);
                if(isChoose){
                    pojo.getChooseMap().put(setPojo.getCode(),setPojo);
                }
            }
        }
        // The option grid is redrawn before the no-change check, so the visual state matches the
        // flags in either case.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        // 和上次操作前 一样 直接返回
        if(LbChooseUtil.isSame(actionBefor ,LbStrUtil.toValidStr(pojo.getValue()))){
            return;
        }
        //反射设置值
        LaReflexUtil.setProperty(pojo.getBindPojo(),
                pojo.getBindProperty(),pojo.getValue());
        //值改变回调
        if(mVcCb != null){
            // The bound object is cast to the adapter's type parameter. The refresh that follows
            // re-evaluates the items that depend on this position.
            mVcCb.onValueChange(index,(BP) pojo.getBindPojo());
        }
        //在处理一下 当前的联动显示
        onInterLockRefresh(index);
    }

    /**
     * Same logic as onChooseCheckItemClick, for the radio-button adapter. A change to
     * one must be mirrored in the other.
     */
    private void onChooseButtonItemClick(AL_PIChoosePojo pojo,
                                                    AL_ChooseRbListAdapter adapter,
                                                    int index, View view, AL_ChooseListPojo temp) {
        // Guards: an option without a code, a missing page item or a read-only item ends the click
        // with no change.
        if(temp == null || LbStrUtil.isBlank(temp.getCode())||
                pojo == null|| !pojo.isEdit()){
            return;
        }
        String actionBefor = LbStrUtil.toValidStr(pojo.getValue());
        if(temp.isMultiple()){
            temp.setChoose(!temp.isChoose());
            if(temp.isChoose()){
                pojo.getChooseMap().put(temp.getCode(),temp);
            }else{
                pojo.getChooseMap().remove(temp.getCode());
            }
        }else{
            boolean isChoose = true;
            // With isNotNullChange false, tapping the chosen radio option clears it and leaves no
            // choice; with it true, the option stays chosen.
            if(!pojo.isNotNullChange() && temp.isChoose()){
                isChoose = false;
            }
            AL_ChooseListPojo setPojo = null;
            List<AL_ChooseListPojo> dataList = pojo.getDataList() == null ?
                    new ArrayList<>() : pojo.getDataList();
            for (AL_ChooseListPojo listPojo : dataList) {
                if(listPojo == null || LbStrUtil.isBlank(listPojo.getCode())){
                    continue;
                }
                if(LbStrUtil.toValidStr(temp.getCode()).equals(listPojo.getCode())){
                    // Matched by code, so the list entry is updated even if the tapped object is a
                    // different instance.
                    setPojo = listPojo;
                }
                if(listPojo.isMultiple()){
                    continue;
                }
                listPojo.setChoose(false);
                pojo.getChooseMap().remove(listPojo.getCode());
            }
            if(setPojo != null && LbStrUtil.isNotBlank(setPojo.getCode())){
                setPojo.setChoose(isChoose);
                if(isChoose){
                    pojo.getChooseMap().put(setPojo.getCode(),setPojo);
                }
            }
        }
        // Redrawn before the no-change check, as in the checkbox handler.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        // 和上次操作前 一样 直接返回
        if(LbChooseUtil.isSame(actionBefor ,LbStrUtil.toValidStr(pojo.getValue()))){
            return;
        }
        //反射设置值
        LaReflexUtil.setProperty(pojo.getBindPojo(),
                pojo.getBindProperty(),pojo.getValue());
        //值改变回调
        if(mVcCb != null){
            mVcCb.onValueChange(index,(BP) pojo.getBindPojo());
        }
        //在处理一下 当前的联动显示
        onInterLockRefresh(index);
    }

    /**
     * 输入多的 单个输入项显示
     * @param tvTitle 标题
     * @param llInput 输入框布局
     * @param etInput 输入框
     * @param tvUnit 单位
     * @param position 条目下标
     * @param pojo 集合对象
     * @param pojoContent 当前输入项
     */
    private void changeInputMulItemShow(TextView tvTitle, LinearLayout llInput, EditText etInput, TextView tvUnit,
                                        int position, AL_PIInputMulPojo<BP> pojo, AL_PIInputPojo<BP> pojoContent) {
        //处理一下 关联组件显示
        LbUiUtil.changeEditLayoutShow(tvTitle,llInput,etInput,tvUnit,pojoContent.isEdit(),
                LbStrUtil.isNotBlank(pojoContent.getValue()),pojoContent.limitQualify());
        //其他参数格式化
        commChangeItemValueShow(etInput,pojo.isShowInGroup());
        // Binds one slot of a multi-item row. The edit-layout state, gravity, input type, length
        // filter and key listener come from the sub item, while the hint and the unit's group rule
        // come from the parent. Only editable sub items get the filter swap and the text handler.
        etInput.setGravity(pojoContent.getContentGravity());
        etInput.setInputType(pojoContent.getInputType());
        etInput.setFilters(new InputFilter[]{new LbInputFilterLength(pojoContent.getInputLength())});
        // A null key listener falls back to LbTextKeyListener.
        etInput.setKeyListener(pojoContent.getKeyListener() == null
                ? new LbTextKeyListener() : pojoContent.getKeyListener());
        // The hint uses the parent's edit flag and hint, so all slots share one hint.
        commChangeHintShow(etInput, pojo.isEdit(),
                pojo.getHintStr());
        // Shows the sub item's content string; the text handler compares new text with the sub
        // item's value.
        etInput.setText(LbStrUtil.toValidStr(pojoContent.getContentStr()));
        commChangeUnitShow(tvUnit,LbStrUtil.toValidStr(pojoContent.getUnitStr()));
        // The unit is hidden only when the parent is in a group and the parent's content is blank.
        tvUnit.setVisibility(pojo.isShowInGroup() && LbStrUtil.isBlank(pojo.getContentStr())
                ? View.GONE : View.VISIBLE);
        if(pojoContent.isEdit()){
            //一样的，处理 这个回调
            BL_AppUtil.setTextChangedOnFocusListener(etInput, (hasFocus) -> {
                etInput.setFilters(new InputFilter[]{hasFocus &&
                        pojoContent.limitWhenInputChange() ?
                        new LbInputFilterNumMax(pojoContent.getInputMax(),
                                (msg -> AL_DialogUtil.showToast(String.format("输入限制:%s", msg)))) :
                        new LbInputFilterLength(pojoContent.getInputLength())});
            },(es) -> {
                //主动触发改变值
                onInputMulItemTextChanged(pojoContent,tvTitle,llInput,etInput,tvUnit,pojo,position,es);
            });
        }else{
            // Read-only slots lose any focus listener left from an earlier bind of the holder.
            etInput.setOnFocusChangeListener(null);
        }
    }

    /**
     * 输入多的 选择框 标题
     * @param tvTitle 标题
     * @param pojo 对应当前集合对象
     * @param edit 是否是可编辑状态
     */
    private void changeInputMulItemTitleShow(TextView tvTitle,AL_PIInputMulPojo<BP> pojo, boolean edit){
        // Colors the shared title. It is gray when read-only; when editable it is gray if any sub
        // item has content and blue if none does. For example, an editable row with contents ""
        // and "5" turns gray.
        if(tvTitle == null) {
            return;
        }
        //内部输入值是否存在
        boolean haveValue = false;
        // Stops at the first sub item with content; null entries are skipped.
        if(pojo != null &&
                pojo.getDataList() != null && pojo.getDataList().size() > 0){
            for (AL_PIInputPojo<BP> piPojo : pojo.getDataList()) {
                if(piPojo == null){
                    continue;
                }
                if(LbStrUtil.isNotBlank(piPojo.getContentStr())){
                    haveValue = true;
                    break;
                }
            }
        }
        if(edit){
            //内部保存的值存在则变灰
            if(haveValue) {
                tvTitle.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray));
            }else{
                tvTitle.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_blue));
            }
        }else{
            tvTitle.setTextColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_gray));
        }
    }

// -------------------------------------------------------------------------
// -----------------------------   通用方法 common ------------------------------
// -------------------------------------------------------------------------

    /**
     * 帮助图标显示
     * @param ivHint 帮助图标
     * @param helpStr 帮助内容
     * @param show 为 true 时隐藏
     */
    private void commChangeHelpShow(ImageView ivHint, String helpStr, boolean show) {
        // Hides the help icon in group mode or when there is no help text. Otherwise a tap shows
        // the help text in a message dialog. The listener is set in both cases.
        if(ivHint == null) {
            return;
        }
        ivHint.setVisibility(show || LbStrUtil.isBlank(helpStr)
                ? View.GONE:View.VISIBLE);
        ivHint.setOnClickListener((view) -> onHelpClick(helpStr, view));
    }

    /**
     * 设置输入框提示
     * @param etInput 输入框
     * @param edit 是否可编辑
     * @param hintStr 原始提示输入框
     */
    private void commChangeHintShow(TextView etInput,boolean edit, String hintStr){
        // Read-only fields get an empty hint. Editable fields get the pojo's hint, otherwise the
        // default input hint but only for an enabled EditText, otherwise nothing. So an editable
        // picker or date row, which is a TextView, shows no hint when the pojo has none.
        if(etInput == null) {
            return;
        }
        if(!edit){
            etInput.setHint("");
            return;
        }
        if(LbStrUtil.isNotBlank(hintStr)){
            etInput.setHint(hintStr);
        }else if (etInput instanceof EditText && etInput.isEnabled()){
            etInput.setHint(R.string.bl_input_hint);
        }else {
            etInput.setHint("");
        }
    }

    /**
     * 改变元素边距显示
     * @param llInput 输入框的 上一层布局
     * @param show 显示
     */
    private void commChangeItemLayoutShow(LinearLayout llInput, boolean show){
        // Outside a group the row gets the small item padding at top and bottom; in a group the
        // padding is zeroed. Callers pass the negated group flag, and a non-null layout is
        // expected.
        if(show) {
            int spaceRes = R.dimen.bl_item_pad_small_less;
            llInput.setPadding(0,(int) BL_DimenUtil.getResDimen(spaceRes),0,(int) BL_DimenUtil.getResDimen(spaceRes) );
        }else {
            llInput.setPadding(0, 0,0, 0);
        }
    }

    /**
     * 改变列表条目 序号加减显示
     * @param llMenus 加减布局
     * @param menusShow 为 true 时隐藏
     */
    private void commChangeItemRanksChangeShow(LinearLayout llMenus, boolean menusShow) {
        // Hidden when the flag is true, that is in a group; callers pass the group flag directly.
        if(llMenus == null) {
            return;
        }
        llMenus.setVisibility(menusShow?View.GONE:View.VISIBLE);
    }

    /**
     * 改变条目适应布局
     * @param etInput 输入框
     * @param menusShow 为 true 时单行包裹内容，否则按权重占满
     */
    private void commChangeItemValueShow(TextView etInput,boolean menusShow){
        // In a group the value is one line and as wide as its content. Otherwise it takes weight 3
        // of the row width, with zero base width. Views whose layout params are not LinearLayout
        // params are left unchanged.
        if(etInput == null){
            return;
        }
        if(!(etInput.getLayoutParams() instanceof LinearLayout.LayoutParams)){
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)etInput.getLayoutParams();
        // 仅单行
        etInput.setMaxLines(menusShow?1:Integer.MAX_VALUE);
        // A width of 0 with a weight makes the LinearLayout share the remaining space by weight
        // instead of measuring the content.
        layoutParams.width =  menusShow? LinearLayout.LayoutParams.WRAP_CONTENT : 0 ;
        layoutParams.weight = menusShow? 0 : 3;
    }

    /**
     * 设置标题
     * @param tvTitle 标题字段
     * @param title 字段内容
     * @param ivTitle 大图标字段
     * @param unit 单位内容
     * @param isGroup 是否是 输入多的 中的某一个
     */
    private void commChangeTitleShow(TextView tvTitle, String title, ImageView ivTitle, String unit, boolean isGroup){
        // Sets the title width from resources (fixed ems outside groups, max ems in groups),
        // colors the first '*' red and decides the info icon. Callers pass the help text in the
        // unit parameter. The icon shows outside groups when the title is longer than ems times
        // max lines or when that text is present, and a tap shows both in one dialog.
        if(tvTitle == null) {
            return;
        }
        final int dimen = BL_StringUtil.getResInt(isGroup?R.integer.al_pi_title_ems_group
                :R.integer.al_pi_title_ems);
        final int maxLines = BL_StringUtil.getResInt(isGroup?R.integer.al_pi_title_maxLines_group
                :R.integer.al_pi_title_maxLines);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setMaxLines(maxLines);
        if(!isGroup) {
            tvTitle.setEms(dimen);
        }else {
            tvTitle.setMaxEms(dimen);
        }
        //标题中的 * 标红
        if(LbStrUtil.toValidStr(title).contains("*")){
            //获取当前*的角标
            int startSpan = title.indexOf("*");
            // Only the first '*' is colored. For "*Name" the span covers index 0 to 1, and any
            // later stars keep the normal color.
            int endSpan = title.indexOf("*") + 1;
            SpannableString spannableString =  new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), startSpan, endSpan,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        }else {
            tvTitle.setText(LbStrUtil.toValidStr(title));
        }
        if(ivTitle == null) {
            return;
        }
        // For example, 6 ems and 2 max lines give a limit of 12 characters, so a 13-character
        // title counts as over-long.
        boolean beOver = LbStrUtil.toValidStr(title).length() > dimen*maxLines;
        boolean haveUnit = LbStrUtil.isNotBlank(unit);
        // In a group the icon is always hidden. Outside a group it needs an over-long title or
        // non-blank unit text.
        if(isGroup || !(beOver || haveUnit)){
            ivTitle.setVisibility(View.GONE);
            return;
        }
        ivTitle.setVisibility(View.VISIBLE);
        // The dialog shows the title part only when the title was over-long, and the text part
        // only when that text is present.
        ivTitle.setOnClickListener((View view) -> onTitleClick(beOver, title, haveUnit, unit, view));
    }

    /**
     * 设置单位
     * @param tvUnit 输入框后的单位
     * @param unitStr 展示内容文本
     */
    private void commChangeUnitShow(TextView tvUnit, String unitStr){
        // Sets the text and hides the unit when it is blank. Most callers then overwrite the
        // visibility with their own group rule.
        if(tvUnit == null) {
            return;
        }
        tvUnit.setText(LbStrUtil.toValidStr(unitStr));
        tvUnit.setVisibility(LbStrUtil.isNotBlank(unitStr) ? View.VISIBLE : View.GONE);
    }

// -------------------------------------------------------------------------
// -----------------------------   更新 下标绑定信息 -------------------------
// -------------------------------------------------------------------------

    /**
     * 初始化 输入元素的范围限制
     * @param index 条目下标
     * @param pojo 条目实体
     */
    private void initPiiEpInterLock(int index,AL_PIInputPojo pojo){
        // Parses an input's limit string into a min and a max. The prefixes are compared
        // case-insensitively: "range:" followed by min and max joined by "#@#", "lessthan:" with a
        // max, and "morethan:" with a min. A part starting with "ep=" is registered as a
        // dependency through the string overload. Other parts are parsed as floats, and values of
        // zero or less become null, meaning no limit.
        if(pojo == null){
            return;
        }
        if(LbStrUtil.isBlank(pojo.getLimit())){
            return;
        }
        // The position is recorded even when the limit format below is not recognized.
        pojo.setBindIndex(index); //绑定条目下标
        // 可能是动态最大最小值
        String startStr = LbStrUtil.toValidStr(pojo.getLimit());
        if(startStr.toLowerCase().startsWith("range:")){
            // 6 is the length of "range:". For example, "range:0#@#100" gives min null, because 0
            // is not above zero, and max 100.
            startStr = startStr.substring(6);
            if(!startStr.contains("#@#")){
                // A range without the separator, or with fewer than two parts, leaves min and max
                // untouched.
                return;
            }
            String[] limitArr = startStr.split("#@#");
            if(limitArr.length < 2){
                return;
            }
            // 先转化为最小值
            String minStr = limitArr[0];
            if(LbStrUtil.toValidStr(minStr).toLowerCase().startsWith("ep=")){
                // The part after "ep=" is passed on so that the input is linked to the items it
                // names; no numeric min is set here.
                initPiiEpInterLock(minStr.substring(3), pojo); // 动态最小值 必须绑定ep
            }else{
                pojo.setInputMin(BL_StringUtil.getFloatFromString(minStr) <= 0 ? null :
                        BL_StringUtil.getFloatFromString(minStr));
            }

            String maxStr = limitArr[1];
            if(LbStrUtil.toValidStr(maxStr).toLowerCase().startsWith("ep=")){
                initPiiEpInterLock(maxStr.substring(3), pojo);// 动态最大值 必须绑定ep
            }else{
                pojo.setInputMax(BL_StringUtil.getFloatFromString(maxStr) <= 0 ? null :
                        BL_StringUtil.getFloatFromString(maxStr));
            }
        }else if(LbStrUtil.toValidStr(startStr).toLowerCase().startsWith("lessthan:")){
            //不限最小值
            pojo.setInputMin(null);
            // 9 is the length of "lessthan:". For example, "lessthan:50" clears the min and sets
            // the max to 50.
            String maxStr = startStr.substring(9);
            if(LbStrUtil.toValidStr(maxStr).toLowerCase().startsWith("ep=")){
                initPiiEpInterLock(maxStr.substring(3), pojo);// 动态最大值 必须绑定ep
            }else{
                pojo.setInputMax(BL_StringUtil.getFloatFromString(maxStr) <= 0 ? null :
                        BL_StringUtil.getFloatFromString(maxStr));
            }
        }else if(LbStrUtil.toValidStr(startStr).toLowerCase().startsWith("morethan:")){
            //不限最大值
            pojo.setInputMax(null);
            // "morethan:" is also 9 characters long. For example, "morethan:-5" clears the max,
            // and because -5 is not above zero it leaves the min null too.
            String minStr = startStr.substring(9);
            if(LbStrUtil.toValidStr(minStr).toLowerCase().startsWith("ep=")){
                initPiiEpInterLock(minStr.substring(3), pojo);// 动态最小值 必须绑定ep
            }else{
                pojo.setInputMin(BL_StringUtil.getFloatFromString(minStr) <= 0 ? null :
                        BL_StringUtil.getFloatFromString(minStr));
            }
        }
    }

    /**
     * 初始化 计算栏(只处理静态变量)
     * @param index 条目下标
     * @param pojo 计算元素
     */
    private void initEpInterLock(int index,AL_PIEpPojo pojo){
        // Registers which items a computed item depends on. Each token between the define start
        // and end markers is read. A "group.field" token registers under the group code;
        // otherwise, depending on the replace type, a dynamic parameter code is resolved to its
        // position or a numeric token is used as a position. Only these static references are
        // handled here.
        if(pojo == null){
            return;
        }
        if(LbStrUtil.isBlank(pojo.getJavaScriptContent())){
            return;
        }
        pojo.setBindIndex(index); //绑定条目下标
        // LaPIUtil supplies the start and end markers for this script and the text to scan.
        String startStr = LaPIUtil.getDefineStartStr(pojo.getJavaScriptContent());
        String endStr = LaPIUtil.getDefineEndStr(pojo.getJavaScriptContent());
        String jsContent =LaPIUtil.clearDefineStr(pojo.getJavaScriptContent());
        if(LbStrUtil.isBlank(jsContent)){
            return;
        }
        while(jsContent.contains(startStr) && jsContent.contains(endStr)){
            // The first marked token is cut out of the script before it is parsed, so each pass
            // shortens the script, and the loop ends when no complete marker pair is left.
            // String.replace removes every identical copy at once.
            String partStr = jsContent.substring(jsContent.indexOf(startStr), jsContent.indexOf(endStr) + endStr.length());
            // 防止死循环
            jsContent = jsContent.replace(partStr,"");
            //取出定义符之间的内容
            partStr = partStr.substring(partStr.indexOf(startStr) + startStr.length(),
                    partStr.indexOf(endStr)).trim();
            // For example, the token "grp.total" splits to "grp" and registers under that code.
            // Under the index type, a token "3" links the item to position 3.
            if(LbStrUtil.toValidStr(partStr).contains(".") && partStr.split("\\.").length > 1
                    && LbStrUtil.isNotBlank(partStr.split("\\.")[0])){
                addPojoToEpGbMap(partStr.split("\\.")[0], pojo);
            }else if(pojo.getReplaceTypeCode() == AL_PIEpPojo.EP_REPLACE_TYPE_DYNAMIC_PARAM_CODE){
                //按动态参数编码绑定
                addPojoToEpIndexMap(getDynamicParamCodeIndex(partStr), pojo);
            }else if(pojo.getReplaceTypeCode() == AL_PIEpPojo.EP_REPLACE_TYPE_INDEX){
                //按条目下标绑定
                if(BL_StringUtil.isNumeric(partStr)){
                    // addPojoToEpIndexMap ignores positions outside the data list, which includes
                    // the -1 that getDynamicParamCodeIndex returns for an unknown code.
                    addPojoToEpIndexMap(BL_StringUtil.getIntFromString(partStr), pojo);
                }
            }
        }
    }

    //endregion

    //region ItemClick响应

    //region 选择项

    private void onChooseLayoutPicked(AL_PIChoosePojo<BP> pojo, int position, AL_ChooseListPojo chooseListPojo) {
        // Applies the option picked in the dialog. A blank code, a read-only item or a code equal
        // to the current value changes nothing. Otherwise the map is replaced by that one option,
        // the value is written to the bound object, the row is redrawn, and the callback and
        // refresh run.
        if (chooseListPojo == null || LbStrUtil.isBlank(chooseListPojo.getCode())) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果和原来的一致，不处理后续逻辑
        if (LbStrUtil.toValidStr(chooseListPojo.getCode()).equals(pojo.getValue())) {
            return;
        }

        //先清空原来的选择列表，再设值
        pojo.getChooseMap().clear(); //清空原来的选择列表
        // Clearing the map first makes the picker single-choice regardless of the item's multiple
        // setting.
        pojo.getChooseMap().put(chooseListPojo.getCode(), chooseListPojo); //加入新的选择

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        // This row is redrawn because the change was made in the picker dialog, not in the row's
        // own views.
        notifyItemChanged(position); //通知指定数据项做修改
        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 选择项点击响应
     */
    private void onChooseLayoutClick(AL_PIChoosePojo<BP> pojo, int position, View view) {
        // Reconciles the option flags with the choose map before the picker opens, so the dialog
        // marks the current choice. Filtered items get the dialog with a filter.
        LbConsumer<AL_ChooseListPojo> consumer = chooseListPojo -> onChooseLayoutPicked(pojo, position, chooseListPojo);

        //从对象设置属性选择列表,确保选择情况
        initPIChooseListData(pojo); //计算好数据再去选择

        if (pojo.isFilter()){
            //弹出选择列表
            AL_DialogUtil.showPojoPickerFilter(activity, pojo.getDataList(), consumer);
        }else {
            //弹出选择列表
            AL_DialogUtil.showPojoPicker(activity, pojo.getDataList(), consumer);
        }

    }

    /**
     * 选择项清空按钮点击响应
     */
    private void onChooseLayoutClearClick(AL_PIChoosePojo<BP> pojo, int position, View view) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        // Clearing an already empty choice returns early. Otherwise the map is emptied, and the
        // resulting value is written, redrawn and reported the same way as a pick.
        if (LbStrUtil.isBlank(pojo.getValue())) {
            return;
        }

        //清空原来的选择列表
        pojo.getChooseMap().clear(); //清空原来的选择列表
        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 选择项列表子项点击响应
     *
     * @param view                 点击触发对应view
     * @param position             页面项位置
     * @param chooseListPojo       触发子项对应数据
     *                             <p>
     *                             |♦ 该点击事件参与设置PageItemPojo pojo的Choose相关
     *                             |♦ 该点击事件修改PageItemPojo pojo的Value
     *                             |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onChooseListHorizontalItemClick(AL_PIChoosePojo<BP> pojo,
                                              AL_ChooseCbListAdapter adapter,
                                              int position, View view, AL_ChooseListPojo chooseListPojo) {
        // Uses the same selection rules as the checkbox-grid handler, applied to the horizontal
        // list.
        if (chooseListPojo == null || LbStrUtil.isBlank(chooseListPojo.getCode())) {
            return;
        }

        //做空判断，不做用
        if (pojo == null) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //先记录原始值，以作对比结果
        String originValue = LbStrUtil.toValidStr(pojo.getValue());

        //变更选择
        if (chooseListPojo.isMultiple()) { //是多选，切换选择状态
            chooseListPojo.setChoose(!chooseListPojo.isChoose());
            if (chooseListPojo.isChoose()) {
                pojo.getChooseMap().put(chooseListPojo.getCode(), chooseListPojo);
            } else {
                pojo.getChooseMap().remove(chooseListPojo.getCode());
            }
        } else { //非多选，只能选一个
            //触发项最终的选择状态：允许取消且已选中时，再次点击即取消
            boolean toChoose = true;
            // For example, with single option A chosen and isNotNullChange false, tapping A again
            // clears every single option and sets A to false, leaving no choice.
            if (!pojo.isNotNullChange() && chooseListPojo.isChoose()) {
                toChoose = false;
            }
            AL_ChooseListPojo chooseListPojoKick = null; //记录触发的那一个
            // A null data list is treated as empty, so no option is found and the single-choice
            // branch changes nothing.
            for (AL_ChooseListPojo chooseListPojoNew : pojo.getDataList() != null ? pojo.getDataList() : new ArrayList<AL_ChooseListPojo>()) {
                if (chooseListPojoNew == null || LbStrUtil.isBlank(chooseListPojoNew.getCode())) {//过虑异常值
                    continue;
                }

                if (LbStrUtil.toValidStr(chooseListPojo.getCode()).equals(chooseListPojoNew.getCode())) { //当前选择项
                    chooseListPojoKick = chooseListPojoNew; //记录触发的那一个
                }
                if (chooseListPojoNew.isMultiple()) { //多选项不干预机制
                    continue;
                }
                //清除单选项的选择状态
                chooseListPojoNew.setChoose(false);
                pojo.getChooseMap().remove(chooseListPojoNew.getCode());
            }
            if (chooseListPojoKick != null && LbStrUtil.isNotBlank(chooseListPojoKick.getCode())) { //确定下当前选择状态
                chooseListPojoKick.setChoose(toChoose);
                if (toChoose) {//选中,更新到对象
                    pojo.getChooseMap().put(chooseListPojoKick.getCode(), chooseListPojoKick);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        //如果和原来的一致，不处理后续逻辑
        if (LbChooseUtil.isSame(originValue, LbStrUtil.toValidStr(pojo.getValue()))) {
            // A tap on a locked, already chosen option ends here, because the value did not
            // change.
            return;
        }

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 选择列表子项点击响应
     *
     * @param view                 点击触发对应view
     * @param position             页面项位置
     * @param chooseListPojo       触发子项对应数据
     *                             <p>
     *                             |♦ 该点击事件参与设置PageItemPojo pojo的Choose相关
     *                             |♦ 该点击事件修改PageItemPojo pojo的Value
     *                             |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onChooseListVerticalItemClick(AL_PIChoosePojo<BP> pojo,
                                            AL_ChooseCbListAdapter adapter,
                                            int position, View view, AL_ChooseListPojo chooseListPojo) {
        // Same steps as the horizontal list handler.
        if (chooseListPojo == null || LbStrUtil.isBlank(chooseListPojo.getCode())) {
            return;
        }

        //做空判断，不做用
        if (pojo == null) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //先记录原始值，以作对比结果
        String originValue = LbStrUtil.toValidStr(pojo.getValue());

        //变更选择
        if (chooseListPojo.isMultiple()) { //是多选，切换选择状态
            chooseListPojo.setChoose(!chooseListPojo.isChoose());
            if (chooseListPojo.isChoose()) {
                pojo.getChooseMap().put(chooseListPojo.getCode(), chooseListPojo);
            } else {
                pojo.getChooseMap().remove(chooseListPojo.getCode());
            }

        } else { //非多选，只能选一个
            //触发项最终的选择状态：允许取消且已选中时，再次点击即取消
            boolean toChoose = true;
            // A second tap deselects only when isNotNullChange is false.
            if (!pojo.isNotNullChange() && chooseListPojo.isChoose()) {
                toChoose = false;
            }
            AL_ChooseListPojo chooseListPojoKick = null; //记录触发的那一个
            for (AL_ChooseListPojo chooseListPojoNew : pojo.getDataList() != null ? pojo.getDataList() : new ArrayList<AL_ChooseListPojo>()) {
                if (chooseListPojoNew == null || LbStrUtil.isBlank(chooseListPojoNew.getCode())) {//过虑异常值
                    continue;
                }

                if (LbStrUtil.toValidStr(chooseListPojo.getCode()).equals(chooseListPojoNew.getCode())) { //当前选择项
                    chooseListPojoKick = chooseListPojoNew; //记录触发的那一个
                }
                if (chooseListPojoNew.isMultiple()) { //多选项不干预机制
                    continue;
                }
                //清除单选项的选择状态
                chooseListPojoNew.setChoose(false);
                pojo.getChooseMap().remove(chooseListPojoNew.getCode());
            }
            if (chooseListPojoKick != null && LbStrUtil.isNotBlank(chooseListPojoKick.getCode())) { //确定下当前选择状态
                chooseListPojoKick.setChoose(toChoose);
                if (toChoose) {//选中,更新到对象
                    pojo.getChooseMap().put(chooseListPojoKick.getCode(), chooseListPojoKick);
                }
            }

        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        //如果和原来的一致，不处理后续逻辑
        if (LbChooseUtil.isSame(originValue, LbStrUtil.toValidStr(pojo.getValue()))) {
            return;
        }

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    //endregion

    //region 日期项

    /**
     * 日期项选择Dialog确定点击后的点击响应
     * @param pojo
     * @param furtherCheck 为true时，即使日期值未变也刷新并通知（日期格式已变更）
     * @param position
     * @param chosedDate
     */
    private void onDatePicked(AL_PIDatePojo pojo, Boolean furtherCheck, int position, Date chosedDate) {
        // Stores a date picked in the dialog. A read-only item or a null date changes nothing. The
        // date is formatted with the value format. If it equals the stored value, the row is still
        // redrawn and reported when the format was changed before picking; otherwise nothing
        // happens.
        if (!pojo.isEdit()) {
            return;
        }

        //chosedDate有值，去修改日期项,没有值，则认为值没有改变
        if (chosedDate != null) {
            //按值的日期格式转换
            String dateString = BL_DateUtil.formatDateTime(chosedDate, pojo.getValueDateFormat());
            //如果值一样，不处理后续逻辑
            if (LbStrUtil.toValidStr(dateString).equals(pojo.getValue())) {
                // furtherCheck is true only when onDateClick changed the format and ran
                // LaPIUtil.refreshPageItemValue. In that case an unchanged date still needs the
                // row redrawn and the change reported.
                if (furtherCheck != null && furtherCheck) {
                    notifyItemChanged(position); //通知指定数据项做修改,且是日期格式的改变
                    if (mVcCb != null){
                        mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
                    }
                    onInterLockRefresh(position);
                }
                return;
            }

            // Stored in getValueDateFormat, while the row displays getShowDateFormat.
            pojo.setContentStr(dateString);

            //设值到指定属性中
            LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
            notifyItemChanged(position); //通知指定数据项做修改
            if (mVcCb != null){
                mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
            }
            //通知关联更新
            onInterLockRefresh(position);

        }
    }

    /**
     * 日期项选择Dialog弹出
     *
     * @param pojo
     * @param position
     * @param chosedDate
     */
    private void onDateDialogShow(AL_PIDatePojo pojo, int position, Boolean chosedDate) {
        // Opens the date dialog at the stored date when the value parses as a date, otherwise at
        // the current time. The Boolean is passed through to onDatePicked as furtherCheck.
        Date showDate = new Date();
        if (BL_DateUtil.isValidDateString(pojo.getValue())){
            showDate = BL_DateUtil.dateStringToDate(pojo.getValue());
        }
        AL_DialogUtil.showDateChooseDialog(activity, LbStrUtil.getResStr(R.string.bl_choose_title), pojo.getShowDateFormat(),
                null, showDate, null, false, currChose -> onDatePicked(pojo, chosedDate, position, currChose));
    }

    /**
     * 日期项选择响应
     *
     * @param view
     * @param position
     */
    private void onDateClick(AL_PIDatePojo pojo, int position, View view) {
        // Opens the date dialog, first asking for a date format when the item has a help property
        // or a definable format. A newly chosen format is written, either to the bound object's
        // help property or to the pojo; the value is refreshed for it and furtherCheck becomes
        // true. Choosing the same format keeps furtherCheck false.
        LbConsumer<Boolean> consumer = furtherCheck -> onDateDialogShow(pojo, position, furtherCheck);

        //有日期格式辅助属性时，先选日期格式
        if (LbStrUtil.isNotBlank(pojo.getHelpProperty())) {

            AL_DialogUtil.showDateTypeChooseDialog(activity,
                    currChose -> {
                        boolean furtherCheck = false;
                        // Reads the current format from the bound object by reflection and
                        // compares it with the chosen one.
                        if (!LbStrUtil.toValidStr(LaReflexUtil.getPropertyStr(pojo.getBindPojo(),
                                pojo.getHelpProperty())).equals(currChose)) {
                            //需要再次检查
                            furtherCheck = true;
                            //变更pojo对应的日期格式
                            LaReflexUtil.setProperty(pojo.getBindPojo(),
                                    pojo.getHelpProperty(), currChose);
                            //日期变更后，根据格式重新给日期字段值设置
                            LaPIUtil.refreshPageItemValue(pojo);
                        }
                        consumer.onAccept(furtherCheck);
                    });
        } else if (pojo.isDateFormatDefine()) { //能进行日期格式变换,先选日期格式

            AL_DialogUtil.showDateTypeChooseDialog(activity,
                    currChose -> {
                        boolean furtherCheck = false;
                        if (!LbStrUtil.toValidStr(pojo.getDateFormatType()).equals(currChose)) {
                            //需要再次检查
                            furtherCheck = true;
                            //变更pojo对应的日期格式
                            pojo.setDateFormatType(currChose);
                            //日期变更后，根据格式重新给日期字段值设置
                            LaPIUtil.refreshPageItemValue(pojo);
                        }
                        consumer.onAccept(furtherCheck);
                    });
        } else {
            // With no format choice, the dialog opens directly with furtherCheck false.
            consumer.onAccept(false);
        }
    }

    /**
     * 日期项的Clear响应
     *
     * @param view
     * @param position
     */
    private void onDateClearClick(AL_PIDatePojo pojo, int position, View view) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        // Clearing an empty date returns early. Otherwise the content is emptied, and the change
        // is written, redrawn, reported and refreshed.
        if (LbStrUtil.isBlank(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(""); //置空值

        //设值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 日期项不详Check响应
     *
     * @param view
     * @param position
     */
    private void onDateUnknownClick(AL_PIDatePojo pojo,
                                    AL_PIDateViewHolder holder,
                                    int position, View view) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        // The click lands on the layout, so the checkbox still holds its old state: checked means
        // the user is unchecking, which gives an empty value, and unchecked gives the unknown
        // marker. The checkbox is not toggled here; notifyItemChanged rebinds the row, and the
        // bind sets the box from the new value.
        String strDate = holder.unknown.isChecked() ? "" : "不详"; //不外乎这两种值
        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(strDate).equals(pojo.getValue())) {
            // A value equal to the stored one means there is nothing to do; for example,
            // unchecking when the value is already empty.
            return;
        }

        pojo.setContentStr(strDate);

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(  ), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        onInterLockRefresh(position);
    }

    //endregion

    //region 文件项

    /**
     * 文件项子项的操作响应：删除或文件操作
     *
     * @param pojo 文件列表父项
     * @param fileEditAdapter 文件列表父项对应的适配器
     * @param parentPosition 文件列表父项所在位置
     * @param view 触发View
     * @param filePosition 触发View所在子项位置
     * @param filePojo  触发View所在子项的LaFilePojo
     */
    private void onFileItemClick(AL_PIFilePojo pojo,
                                  LaFileEditAdapter fileEditAdapter,
                                  int parentPosition, View view,
                                  int filePosition, LaFilePojo filePojo) {
        //空判断
        if (filePojo == null || pojo == null) {
            return;
        }

        //判断子项按钮按键类型(删除、操作)
        if (view.getId() == R.id.al_ife_file_delete) { //文件删除
            //删除选择文件
            pojo.getDataList().remove(filePojo);
            // Deleting removes the entry object from the list and prepares the list again. The
            // value is then rebuilt from the remaining entries with getDataValue before it is
            // written, because the next bind rebuilds the list from that value. Only the inner
            // file adapter is notified.
            AL_FileUtil.changeFileList(pojo.isEdit(), pojo.getMaxLimit(), pojo.getDataList());
            pojo.setContentStr(pojo.getDataValue());
            //设置值到指定属性中
            LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
            fileEditAdapter.notifyDataSetChanged(); //通知指定数据项做修改

            if (mVcCb != null){
                mVcCb.onValueChange(parentPosition, (BP) pojo.getBindPojo()); //通知到界面改变
            }
            //通知关联更新
            onInterLockRefresh(parentPosition);
        } else if (view.getId() == R.id.al_ife_file_cutdown) { //文件操作
            // The cut-down button only forwards the row position, item and entry to the file
            // callback; no value changes here.
            if (mFeCb != null) { //有文件操作接口回调时
                mFeCb.gotoOperateFile(parentPosition, pojo, filePojo);
            }
        }
    }

    //endregion

    //region 输入项

    /**
     * 输入项文本变化响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputMultipleTextChanged(AL_PIInputPojo pojo, int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        // Text handler for multi-line rows. A read-only item or text equal to the value returns
        // early. Otherwise the text becomes the content and is written to the bound object,
        // reported and refreshed. The row is not rebound; the EditText already shows the text.
        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入项文本变化响应（带按钮项）
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputBtnTextChanged(AL_PIInputBtnPojo pojo,AL_PIInputBtnViewHolder holder,
            int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        // Same steps as the multi-line handler, plus redrawing the edit-layout state in place,
        // because whether a value exists may have changed.
        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入项文本变化响应（带按钮项）
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputBtnDecimalTextChanged(AL_PIInputBtnPojo pojo,AL_PIInputBtnViewHolder holder,
                                       int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        // The decimal-mode counterpart of the handler above. It is called from
        // DecimalInputWatcher's listener rather than from the focus helper.
        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入列表项子项文本变化响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         页面项位置
     * @param subPosition      输入列表子项位置
     * @param strEditable      文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputListTextChanged(AL_PIInputListPojo pojo, int position, int subPosition,
                                        String strEditable, Object subPojo) {
        // Writes one cell's text into its AL_TableInputPojo, then writes the item's value to the
        // bound object, reports it and refreshes. A null item, a read-only item, a missing list,
        // an out-of-range index or a null cell ends the call, and text equal to the cell's value
        // is ignored.
        if (pojo == null) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        if (pojo.getDataList() == null) {
            return;
        }

        //删除带来的TextChange改变可能导致子项位置有变化
        if (subPosition < 0 || subPosition > pojo.getDataList().size() - 1) {
            return;
        }

        //删除带来的TextChange改变可能导致子项位置对应值为空
        if (pojo.getDataList().get(subPosition) == null) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(strEditable).equals(
                LbStrUtil.toValidStr(((AL_TableInputPojo) pojo.getDataList().get(subPosition)).getValueStr()))) {
            return;
        }

        ((AL_TableInputPojo) pojo.getDataList().get(subPosition)).setValueStr(LbStrUtil.toValidStr(strEditable));

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    //endregion

    //region 输入搜索项

    /**
     * 输入搜索项文本变化响应（去除首尾空白）
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputSearchTextChanged(AL_PIInputSearchPojo pojo,AL_PIInputSearchViewHolder holder,
                                          int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        String currValue = editable.toString().trim();
        // Compares trimmed strings, so typing "abc " over a stored "abc" is no change. This
        // handler also stores the trimmed text.
        if (LbStrUtil.toValidStr(currValue).equals(pojo.getValue().trim())) {
            return;
        }

        pojo.setContentStr(currValue);

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, holder.search,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入搜索项文本变化响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputSearchDecimalTextChanged(AL_PIInputSearchPojo pojo,AL_PIInputSearchViewHolder holder,
                                             int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            // The decimal variant stores the text exactly as typed, without trimming.
            return;
        }

        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, holder.search,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入搜索项搜索后的响应函数
     * @param pojo
     * @param position
     * @param lastValue
     */
    private void onInputSearchResult(AL_PIInputSearchPojo pojo, int position, String lastValue) {
        // Stores the search result like typed text, trimmed. It also calls notifyItemChanged,
        // because the EditText does not yet show the result.
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        String currValue = lastValue.trim();
        if (LbStrUtil.toValidStr(currValue).equals(pojo.getValue().trim())) {
            return;
        }

        pojo.setContentStr(currValue);

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入项搜索点击响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param view             点击触发对应view
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputSearchClick(AL_PIInputSearchPojo<BP> pojo, int position, View view) {
        //清除EditText焦点
        clearEtFocus();

        // Focus is cleared first, so any focus-dependent watcher or filter on the field switches
        // to its unfocused state before the result is written. The search starts from the stored
        // value, not from the EditText text.
        pojo.getSearchCb().goSearch(pojo.getValue(), lastValue -> onInputSearchResult(pojo, position, lastValue));
    }

    //endregion

    //endregion



    /******************************************* input 决策 start *******************************************/

    private void onInputSingleDecimalChanged(final AL_PIInputPojo pojo, AL_PIInputSingleViewHolder holder, final int mIndex, Editable s) {
        //1.禁止编辑
        if (!pojo.isEdit()) {
            // Decimal handler for single-line rows. It uses the same write, redraw, report and
            // refresh steps as the plain handler below.
            return;
        }
        //2.值无变化
        if (LbStrUtil.toValidStr(s.toString()).equals(pojo.getValue())) {
            return;
        }
        //刷新数据源及绑定属性值+更新UI
        pojo.setContentStr(s.toString());
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, pojo.isEdit(),
                LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());
        //回馈
        if (mVcCb != null) {
            mVcCb.onValueChange(mIndex, (BP) pojo.getBindPojo());
        }
        // 通知更新相互依赖item
        onInterLockRefresh(mIndex);
    }


    /**
     * Same steps as onInputSingleDecimalChanged; a change to one should be made to both.
     */
    private void onInputSingleTextChanged(final AL_PIInputPojo pojo, AL_PIInputSingleViewHolder holder, final int mIndex, Editable s) {
        //1.禁止编辑
        if (!pojo.isEdit()) {
            return;
        }
        //2.值无变化
        if (LbStrUtil.toValidStr(s.toString()).equals(pojo.getValue())) {
            return;
        }
        //刷新数据源及绑定属性值+更新UI
        pojo.setContentStr(s.toString());
        // Uses the holder captured at bind time to redraw the edit-layout state in place.
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, pojo.isEdit(),
                LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());
        //回馈
        if (mVcCb != null) {
            mVcCb.onValueChange(mIndex, (BP) pojo.getBindPojo());
        }
        // 通知更新相互依赖item
        onInterLockRefresh(mIndex);
    }

    /**
     * Toggles the unknown checkbox directly instead of rebinding. Checking stores the marker
     * string and unchecking stores an empty value; in both cases the field text is cleared. The
     * edit layout is drawn as editable only when the box is unchecked.
     */
    private void onInputSingleUnknownClick(final AL_PIInputPojo pojo, AL_PIInputSingleViewHolder holder, final int mIndex, View v) {
        //禁止编辑
        if (!pojo.isEdit()) {
            return;
        }
        //刷新状态
        boolean isCheck = !holder.unknown.isChecked();
        String message = isCheck ? "不详" : "";
        boolean isEdit = !isCheck;
        //更新UI
        holder.unknown.setChecked(isCheck);
        // The text is cleared before the content is set. If a text handler reacts to the cleared
        // text, the assignment that follows still leaves the marker or the empty value as the
        // final content.
        holder.value.setText("");
        //更新数据值
        pojo.setContentStr(message);
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        //UI刷新
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, isEdit,
                LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());
        //回馈
        if (mVcCb != null) {
            mVcCb.onValueChange(mIndex, (BP) pojo.getBindPojo());
        }
        // 通知更新相互依赖item
        onInterLockRefresh(mIndex);
    }

    /******************************************* input 决策 end *********************************************/

    /******************************************* table col 决策 start *******************************************/

    private void onTableColumnInputTextChange(AL_PITablePojo pojo, int mIndex, int row, int col, String value, Object tag) {
        //未做判空处理
        if (pojo == null || pojo.getDataList() == null) {
            // Writes one cell of the column table: row indexes a column list and col a cell within
            // it. Each index is bounds-checked, null entries end the call, and equal text is
            // ignored. The inner adapter is not notified, because the cell already shows the typed
            // text.
            return;
        }
        //行索引与数据层不匹配
        if (row < 0 || row > pojo.getDataList().size() - 1) {
            return;
        }
        List<AL_TableInputPojo> items = (List<AL_TableInputPojo>) pojo.getDataList().get(row);
        //为空
        if (items == null) {
            return;
        }
        //列索引数据层不匹配
        if (col < 0 || col > items.size() - 1) {
            return;
        }

        if (items.get(col) == null) {
            return;
        }

        if (LbStrUtil.toValidStr(items.get(col).getValueStr()).equals(value)) {
            return;
        }

        items.get(col).setValueStr(LbStrUtil.toValidStr(value));

        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

    /**
     * Fills the quick-input values into the cells at pos, redraws the columns and reports the
     * change.
     */
    private void onTableColumnValuesLoaded(final int pos, AL_PITablePojo pojo,
                                           AL_TableInputColumnAdapter mAdapter,
                                           int mIndex, List<String> valueList) {
        //填值
        LaPIUtil.fillTableItemValueList(pos, pojo, valueList);
        //通知
        mAdapter.notifyDataSetChanged();
        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

    /**
     * LaPIUtil.reInitValueList receives the picked values and hands its result to
     * onTableColumnValuesLoaded.
     */
    private void onTableColumnQuickInputPicked(AL_PITablePojo pojo, int pos,
                                               AL_TableInputColumnAdapter mAdapter,
                                               final int mIndex, List<String> valueList) {
        // 重新初始化下赋值规则
        LaPIUtil.reInitValueList(activity, "列", valueList, pojo,
                v -> onTableColumnValuesLoaded(pos, pojo, mAdapter, mIndex, v));
    }

    /**
     * Returns true in every case, so the long click is always consumed. Quick input opens only
     * when there is a view and act is 0, prefilled from the values at pos.
     */
    private boolean onTableColumnItemLongClick(AL_PITablePojo pojo, AL_TableInputColumnAdapter mAdapter,
                                              final int mIndex, View view, int act, int pos, Object tag) {
        if (view == null) {
            return true;
        }
        if (act != 0) {
            return true;
        }
        List<String> valueList = LaPIUtil.getTableItemValueList(pos, pojo);
        LaPIUtil.onTableQuicklyInput(activity, valueList,
                v -> onTableColumnQuickInputPicked(pojo, pos, mAdapter, mIndex, v));
        return true;
    }

    /**
     * ranksChange alters the table item itself, and a full notifyDataSetChanged follows rather
     * than a notify for one row.
     */
    private void onTableColumnRanksChangeClick(AL_PITablePojo pojo, View view) {
        pojo.ranksChange();
        notifyDataSetChanged();
    }

    /******************************************* table col 决策 end *********************************************/

    /******************************************* table_item 决策 start *******************************************/

    private void onTableItemGroupAdded(AL_PITableItemPojo pojo, AL_TableItemAdapter mAdapter, final int mIndex, int type, String content) {
        // Appends a text row built from the dialog content; the dialog's first argument is
        // ignored.
        pojo.getDataList().add(LaPIUtil.getTableTxtPojoList(content, pojo.isEdit(), pojo));
        mAdapter.notifyDataSetChanged();
        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

    /**
     * Opens the group input dialog for a new row with index -1, the prefix and the default row
     * values, the same setup as the adapter's add layout.
     */
    private void onTableItemAddClick(AL_PITableItemPojo pojo, AL_TableItemAdapter mAdapter, int mIndex, View v) {
        LaPIUtil.initTableGroupInputDialog(activity,
                (type, content) -> onTableItemGroupAdded(pojo, mAdapter, mIndex, type, content))
                .changeTitle(LbStrUtil.toValidStr(pojo.getTitleStr()))
                .changePageInfo(-1, LbStrUtil.toValidStr(pojo.getPrefix()), LbStrUtil.toValidStr(pojo.getDefaultRowValues()))
                .show();
    }

    /******************************************* table_item 决策 end *********************************************/

    /******************************************* table row 决策 start *******************************************/

    private void onTableRowInputTextChange(AL_PITablePojo pojo, int mIndex, int row, int col, String value, Object tag) {
        //未做判空处理
        if (pojo == null || pojo.getDataList() == null) {
            // The row-table counterpart of the column handler: row indexes a row list and col a
            // cell in it, with the same checks.
            return;
        }
        //行索引与数据层不匹配
        if (row < 0 || row > pojo.getDataList().size() - 1) {
            return;
        }
        List<AL_TableInputPojo> items = (List<AL_TableInputPojo>) pojo.getDataList().get(row);
        //为空
        if (items == null) {
            return;
        }
        //列索引数据层不匹配
        if (col < 0 || col > items.size() - 1) {
            return;
        }

        if (items.get(col) == null) {
            return;
        }

        if (LbStrUtil.toValidStr(items.get(col).getValueStr()).equals(value)) {
            return;
        }

        items.get(col).setValueStr(LbStrUtil.toValidStr(value));

        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

    private void onTableRowValuesLoaded(final int pos, AL_PITablePojo pojo,
                                        AL_TableInputRowAdapter mAdapter,
                                        int mIndex, List<String> valueList) {
        //填值
        LaPIUtil.fillTableItemValueList(pos, pojo, valueList);
        //通知
        mAdapter.notifyDataSetChanged();
        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

    private void onTableRowQuickInputPicked(AL_PITablePojo pojo, int pos,
                                            AL_TableInputRowAdapter mAdapter,
                                            final int mIndex, List<String> valueList) {
        // 重新初始化下赋值规则
        LaPIUtil.reInitValueList(activity, "行", valueList, pojo,
                v -> onTableRowValuesLoaded(pos, pojo, mAdapter, mIndex, v));
    }

    /**
     * Consumes every long click; quick input opens only for act 0.
     */
    private boolean onTableRowLongClick(AL_PITablePojo pojo, AL_TableInputRowAdapter mAdapter,
                                           final int mIndex, View view, int act, int pos, Object tag) {
        if (view == null) {
            return true;
        }
        if (act != 0) {
            return true;
        }
        List<String> valueList = LaPIUtil.getTableItemValueList(pos, pojo);
        LaPIUtil.onTableQuicklyInput(activity, valueList,
                v -> onTableRowQuickInputPicked(pojo, pos, mAdapter, mIndex, v));
        return true;
    }

    /**
     * The same full-list redraw after ranksChange as the column table.
     */
    private void onTableRanksChangeClick(AL_PITablePojo pojo, View view) {
        pojo.ranksChange();
        notifyDataSetChanged();
    }


    /*==========================================================
     * 事件绑定
     *=========================================================*/
    private void onEpValueRefresh(AL_PIEpPojo pojo, Integer act) {
        // Takes the position reported by epValueRefresh; a null or out-of-range position is
        // ignored. The row at that position is redrawn, and the callback receives that position
        // with the computed item's bound object.
        if (act == null) {
            return;
        }
        //索引范围不匹配
        if (act < 0 || act > mData.size() - 1) {
            return;
        }
        //更新
        notifyItemChanged(act);
        //回馈
        if (mVcCb != null) {
            mVcCb.onValueChange(act, (BP) pojo.getBindPojo());
        }
    }

    /******************************************* input multiple决策 start *******************************************/
    private void onInputMulItemTextChanged(AL_PIInputPojo pojoChild, TextView titleChild, LinearLayout layoutChild, EditText valueChild, TextView unitChild,
                                       AL_PIInputMulPojo pojo, final int mIndex, Editable s) {
        //1.禁止编辑
        if (!pojoChild.isEdit()) {
            // Writes one slot's text to its own sub item and bound object, then recolors and
            // redraws the shared title. The title helper gets a null icon, so its icon step is
            // skipped. The callback reports the sub item's bound object at the row's position.
            return;
        }
        //2.值无变化
        if (LbStrUtil.toValidStr(s.toString()).equals(pojoChild.getValue())) {
            return;
        }
        //刷新数据源及绑定属性值+更新UI
        pojoChild.setContentStr(s.toString());
        LaReflexUtil.setProperty(pojoChild.getBindPojo(), pojoChild.getBindProperty(), pojoChild.getValue());
        LbUiUtil.changeEditLayoutShow(titleChild, layoutChild, valueChild, unitChild, pojoChild.isEdit(),
                LbStrUtil.isNotBlank(pojoChild.getValue()), pojoChild.limitQualify());
        //刷新父显示
        changeInputMulItemTitleShow(titleChild, pojo, pojo.isEdit());
        //刷新父标题
        commChangeTitleShow(titleChild, LbStrUtil.toValidStr(pojo.getTitleStr()), null, "", pojo.isShowInGroup());
        //回馈
        if (mVcCb != null) {
            mVcCb.onValueChange(mIndex, (BP) pojoChild.getBindPojo());
        }
        // 通知更新相互依赖item
        onInterLockRefresh(mIndex);
    }

    /******************************************* input multiple决策 end *********************************************/
    /*==========================================================
     * 仅限维护输入框的联动刷新事件绑定
     *=========================================================*/
    private void onPiiEpValueRefresh(Integer act) {
        // Refreshes the input-only link target; unlike onEpValueRefresh it sends no value-change
        // callback.
        if (act == null) {
            return;
        }
        //索引范围不匹配
        if (act < 0 || act > mData.size() - 1) {
            return;
        }
        //body更新
        notifyItemChanged(act);
    }

    /**
     * Shows the help text in a plain message dialog.
     */
    private void onHelpClick(String subTitleStr, View v) {
        AL_DialogUtil.showMsgDialog(activity, subTitleStr);
    }

    /**
     * Builds the message from a title part, a newline and a text part, each included only when its
     * flag is set. For example, nameShow false with hintShow true gives a message that starts with
     * the newline.
     */
    private void onTitleClick(boolean nameShow, String name, boolean hintShow, String hint, View v) {
        AL_DialogUtil.showMsgDialog(activity,
                String.format("%s%s%s", nameShow ? String.format("标题:%s", name) : "", hintShow ? "\n" : "",
                        hintShow ? String.format("提示:%s", hint) : ""));
    }

    /**
     * The value passed by LaPIUtil is ignored; only the position matters.
     */
    private void onInterLockValueChanged(int mIndex, Object v) {
        onInterLockRefresh(mIndex);
    }

    /**
     * 刷新epAction相关内容显隐
      * @param mIndex 当前条目索引
     */
    private void onInterLockRefresh(int mIndex){
        //1.当前项影响到的epAction
        if(getEpIndexMap().get(mIndex)!=null&&!getEpIndexMap().get(mIndex).isEmpty()){
            // Only the position-keyed maps are read here; the group-keyed maps are read only by
            // initInterLockRefreshMap. Computed items that depend on this position are
            // re-evaluated first, then input limits.
            changeEpListEpValue(getEpIndexMap().get(mIndex));
        }
        //2.当前项影响到的piiEpAction
        if(getPiiEpIndexMap().get(mIndex)!=null&&!getPiiEpIndexMap().get(mIndex).isEmpty()){
            changePiiEpListEpValue(getPiiEpIndexMap().get(mIndex));
        }
    }



    /**
     * 将map合并至现存的gbMap
     * @param valueMap 数值补充map
     * @param filter   是否先清空原始gbMap
     * @return
     */
    public AL_PageItemAdapter addMapToGbMap(Map<String, Object> valueMap, boolean filter) {
        // Merges values into the group map, clearing it first when filter is true; putAll
        // overwrites existing keys. Returns the adapter for chaining.
        if (mGbMap == null) {
            mGbMap = new HashMap<>();
        }

        if (filter) {
            mGbMap.clear();
        }

        if (valueMap != null) {
            mGbMap.putAll(valueMap);
        }
        return this;
    }


    /**
     * 为items中添加数据
     *
     * @param mIndex      item的索引
     * @param pojo        绑定的pojo
     * @param transferPis 选择的文件列表
     */
    public void addPiFilePojoFile(int mIndex, AL_PIFilePojo<BP> pojo,
                                  List<LaFilePojo> transferPis) {
        //索引范围不匹配
        if (mIndex < 0 || mIndex > getItemCount() - 1) {
            // Adds picked files to a file row. The position must be inside the list, the item must
            // be editable with a bound object, and the new list must be non-empty. Entries without
            // a URL, or whose URL is already in the list, are skipped; for example, adding a.png
            // and b.png to a list holding a.png adds only b.png. If nothing was added, nothing is
            // written.
            return;
        }
        if (pojo == null || pojo.getBindPojo() == null || transferPis == null || transferPis.size() <= 0) {
            return;
        }

        //不可编辑
        if (!pojo.isEdit()) {
            return;
        }
        boolean isAdd = false;
        //将新列表中的文件逐个加入
        for (LaFilePojo file : transferPis) {
            //1.访问地址为空
            if (file == null || LbStrUtil.isBlank(file.getFileLinkUrl())) {
                continue;
            }
            //2.是否有相同的地址值
            boolean isContains = false;
            for (LaFilePojo mPi : pojo.getDataList()) {
                if (mPi == null || LbStrUtil.isBlank(mPi.getFileLinkUrl())) {
                    continue;
                }
                if (file.getFileLinkUrl().equals(mPi.getFileLinkUrl())) {
                    isContains = true;
                    break;
                }
            }
            //3.不存在则允许添加
            if (!isContains) {
                pojo.getDataList().add(file);
                isAdd = true;
            }
        }
        //没发生变化
        if (!isAdd) {
            return;
        }
        //更新地址
        AL_FileUtil.changeFileList(pojo.isEdit(), pojo.getMaxLimit(), pojo.getDataList());
        //刷新数据源及绑定属性值
        pojo.setContentStr(pojo.getDataValue());
        // The value is rebuilt from the list before it is written, because the bind rebuilds the
        // list from the value.
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        // 刷新item
        notifyItemChanged(mIndex);
        //回馈
        if (mVcCb != null) {
            // No cast is needed here, because the parameter already has the adapter's type.
            mVcCb.onValueChange(mIndex, pojo.getBindPojo());
        }
        // 通知更新相互依赖item
        onInterLockRefresh(mIndex);
    }

    /**
     * 绑定map中添加内容,并生成mEpGbMap的key关联
     * key = gbCode，value=需绑定的epPojo
     * @param gbCode      键
     * @param piEpPojo
     * @return
     */
    public AL_PageItemAdapter addPojoToEpGbMap(String gbCode, AL_PIEpPojo piEpPojo) {
        // Creates the group's list on first use and adds the item only if an equal one is not
        // already there, so repeated tokens for one group register the item once.
        if (piEpPojo == null) {
            return this;
        }
        if (LbStrUtil.isBlank(gbCode)) {
            return this;
        }

        if (!getEpGbMap().containsKey(gbCode) || getEpGbMap().get(gbCode) == null) {
            getEpGbMap().put(gbCode, new ArrayList<AL_PIEpPojo>());
        }

        if (!getEpGbMap().get(gbCode).contains(piEpPojo)) {
            getEpGbMap().get(gbCode).add(piEpPojo);
        }
        return this;
    }

    /**
     * 绑定map中添加内容,directIndex从属关系
     * key = mIndex，value=需绑定的EpPojo
     *
     * @param mIndex      绑定的索引
     * @param piEpPojo  相互依赖的具体内容
     * @return
     */
    public AL_PageItemAdapter addPojoToEpIndexMap(int mIndex, AL_PIEpPojo piEpPojo) {
        // Positions outside the data list are ignored, which covers the -1 from
        // getDynamicParamCodeIndex. Duplicates are not added.
        if (piEpPojo == null) {
            return this;
        }

        if (mIndex < 0 || mIndex > mData.size() - 1) {
            return this;
        }
        if (!getEpIndexMap().containsKey(mIndex) || getEpIndexMap().get(mIndex) == null) {
            getEpIndexMap().put(mIndex, new ArrayList<AL_PIEpPojo>());
        }
        if (!getEpIndexMap().get(mIndex).contains(piEpPojo)) {
            getEpIndexMap().get(mIndex).add(piEpPojo);
        }
        return this;
    }

    /**
     * 将键值放入缓存map
     *
     * @param gbCode    键
     * @param groupPojo 对应gbCode的pojo
     * @return
     */
    public AL_PageItemAdapter addPojoToGbMap(String gbCode, Object groupPojo) {
        // A plain put: a repeated code replaces the old value.
        if (mGbMap == null) {
            mGbMap = new HashMap<>();
        }
        mGbMap.put(gbCode, groupPojo);
        return this;
    }

    /**
     * 仅限维护输入框使用
     * 绑定map中添加内容,并生成mPiiEpGbMap的key关联
     * key = gbCode，value=需绑定的piiEpPojo
     *
     * @param repCode   键
     * @param piiEpPojo
     * @return
     */
    public AL_PageItemAdapter addPojoToPiiEpGbMap(String repCode, AL_PIInputPojo piiEpPojo) {
        // The input-limit counterpart of addPojoToEpGbMap, with the same create and de-duplicate
        // rules.
        if (piiEpPojo == null) {
            return this;
        }
        if (LbStrUtil.isBlank(repCode)) {
            return this;
        }

        if (!getPiiEpGbMap().containsKey(repCode) || getPiiEpGbMap().get(repCode) == null) {
            getPiiEpGbMap().put(repCode, new ArrayList<AL_PIInputPojo>());
        }

        if (!getPiiEpGbMap().get(repCode).contains(piiEpPojo)) {
            getPiiEpGbMap().get(repCode).add(piiEpPojo);
        }
        return this;
    }

    /**
     * 仅限维护输入框使用绑定map中添加内容,directIndex从属关系
     * key = mIndex，value=需绑定的EpPojo
     *
     * @param mIndex      绑定的索引
     * @param piiEpPojo  相互依赖的具体内容
     * @return
     */
    public AL_PageItemAdapter addPojoToPiiEpIndexMap(int mIndex, AL_PIInputPojo piiEpPojo) {
        // The input-limit counterpart of addPojoToEpIndexMap; out-of-range positions and
        // duplicates are ignored.
        if (piiEpPojo == null) {
            return this;
        }

        if (mIndex < 0 || mIndex > mData.size() - 1) {
            return this;
        }
        if (!getPiiEpIndexMap().containsKey(mIndex) || getPiiEpIndexMap().get(mIndex) == null) {
            getPiiEpIndexMap().put(mIndex, new ArrayList<AL_PIInputPojo>());
        }
        if (!getPiiEpIndexMap().get(mIndex).contains(piiEpPojo)) {
            getPiiEpIndexMap().get(mIndex).add(piiEpPojo);
        }
        return this;
    }


    /**
     * 清空EpGbMap
     *
     * @return
     */
    public AL_PageItemAdapter clearEpGbMap() {
        // The clear methods recreate a missing map before clearing it and return the adapter for
        // chaining. initInterLockRefreshMap calls all four map clears first.
        if (mEpGbMap == null) {
            mEpGbMap = new HashMap<>();
        }
        mEpGbMap.clear();
        return this;
    }

    /**
     * 清空EpIndexMap
     *
     * @return
     */
    public AL_PageItemAdapter clearEpIndexMap() {
        if (mEpIndexMap == null) {
            mEpIndexMap = new HashMap<>();
        }
        mEpIndexMap.clear();
        return this;
    }

    /**
     * Clears focus only when the focused view is an EditText. Other focused views and a missing
     * activity are left alone.
     */
    public void clearEtFocus() {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        if (focus instanceof EditText) {
            ((EditText) focus).clearFocus();
        }
    }

    /**
     * 清空正常操作的map
     *
     * @return 当前适配器
     */
    public AL_PageItemAdapter clearGbMap() {
        if (mGbMap == null) {
            mGbMap = new HashMap<>();
        }
        mGbMap.clear();
        return this;
    }

    /**
     * 清空PiiEpGbMap
     *
     * @return
     */
    public AL_PageItemAdapter clearPiiEpGbMap() {
        if (mPiiEpGbMap == null) {
            mPiiEpGbMap = new HashMap<>();
        }
        mPiiEpGbMap.clear();
        return this;
    }

    /**
     * 清空PiiEpIndexMap
     *
     * @return
     */
    public AL_PageItemAdapter clearPiiEpIndexMap() {
        if (mPiiEpIndexMap == null) {
            mPiiEpIndexMap = new HashMap<>();
        }
        mPiiEpIndexMap.clear();
        return this;
    }

    /**
     * 获取参数编码在列表的索引位置
     *
     * @param paramCode 编码
     * @return 如果找不到则返回-1
     */
    public int getDynamicParamCodeIndex(String paramCode) {

        // A linear scan for the first item whose bound object is an AL_DynamicParamValuePojo with
        // exactly this code. A blank code, empty data or no match gives -1.
        if (LbStrUtil.isBlank(paramCode)) {
            return -1;
        }
        if (mData == null || mData.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            AL_PageItemPojo<BP> item = mData.get(i);
            if (item == null) {
                continue;
            }
            if (item.getBindPojo() == null) {
                continue;
            }
            if (!(item.getBindPojo() instanceof AL_DynamicParamValuePojo)) {
                continue;
            }

            AL_DynamicParamValuePojo params = (AL_DynamicParamValuePojo) item.getBindPojo();

            if (params == null) {
                continue;
            }

            if (LbStrUtil.isBlank(params.getParamCode())) {
                continue;
            }
            if (params.getParamCode().equals(paramCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取EpGbMap内容
     *
     * @return
     */
    public Map<String, List<AL_PIEpPojo>> getEpGbMap() {
        // The getters return the live maps, so a caller that changes a returned map changes the
        // adapter's dependency data.
        if (mEpGbMap == null) {
            mEpGbMap = new HashMap<>();
        }
        return mEpGbMap;
    }

    /**
     * 获取EpIndexMap内容
     *
     * @return
     */
    public Map<Integer, List<AL_PIEpPojo>> getEpIndexMap() {
        if (mEpIndexMap == null) {
            mEpIndexMap = new HashMap<>();
        }
        return mEpIndexMap;
    }

    /**
     * 获取临时操作内容
     *
     * @return
     */
    public Map<String, Object> getGbMap() {
        if (mGbMap == null) {
            mGbMap = new HashMap<>();
        }
        return mGbMap;
    }


    @Override
    public int getItemCount() {
        // Reads the held list directly; items the caller adds to it need a notify call from the
        // caller before they appear.
        return mData.size();
    }

    public Map<String, List<AL_PIInputPojo>> getPiiEpGbMap(){//返回的是带有联锁属性且gb不为空的的map
        if (mPiiEpGbMap == null){
            mPiiEpGbMap = new HashMap<>();
        }
        return mPiiEpGbMap;
    }
    public Map<Integer, List<AL_PIInputPojo>> getPiiEpIndexMap(){//返回的是带有联锁属性且该地址下没有存在gb的map
        if (mPiiEpIndexMap == null){
            mPiiEpIndexMap = new HashMap<>();
        }
        return mPiiEpIndexMap;
    }

    /**
     * 初始化联锁的数值
     */
    public AL_PageItemAdapter<BP> initInterLockRefreshMap(){
        // Rebuilds all four dependency maps from mData, then evaluates every registered item once,
        // so computed values and limits are correct before any edit. Computed items are scanned by
        // their script, and inputs with a limit string by their limit. Call it after the data list
        // and the group map are in place, and again whenever positions change. An item listed
        // under several keys is evaluated once for each key.
        clearEpIndexMap();
        clearEpGbMap();
        clearPiiEpIndexMap();
        clearPiiEpGbMap();
        for (int i = 0; i < mData.size(); i++){
            AL_PageItemPojo<BP> pojo = mData.get(i);
            if (pojo == null){
                continue;
            }
            if (pojo instanceof AL_PIEpPojo){
                initEpInterLock(i,(AL_PIEpPojo)pojo);
            }else if (LbStrUtil.isNotBlank(pojo.getLimit()) && pojo instanceof AL_PIInputPojo){
                initPiiEpInterLock(i, (AL_PIInputPojo) pojo);
            }
        }

        //给联锁的数值进行初始化
        if (getEpIndexMap() == null || getEpIndexMap().isEmpty()){
            //无需进行联锁
        }else{
            for (Integer index: getEpIndexMap().keySet()){
                if (getEpIndexMap().get(index) == null){
                    continue;
                }
                // Each list is re-evaluated through the same helpers that onInterLockRefresh uses.
                changeEpListEpValue(getEpIndexMap().get(index));
            }
        }
        if (getEpGbMap() == null || getEpGbMap().isEmpty()){
            //无需进行联锁
        }else {
            for (String gb:getEpGbMap().keySet()){
                if (getEpGbMap().get(gb) == null){
                    continue;
                }
                changeEpListEpValue(getEpGbMap().get(gb));
            }
        }

        if (getPiiEpIndexMap() == null || getPiiEpIndexMap().isEmpty()){
            //无需进行联锁
        }else{
            for (Integer index: getPiiEpIndexMap().keySet()){
                if (getPiiEpIndexMap().get(index) == null){
                    continue;
                }
                changePiiEpListEpValue(getPiiEpIndexMap().get(index));
            }
        }
        if (getPiiEpGbMap() == null || getPiiEpGbMap().isEmpty()){
            //无需进行联锁
        }else {
            for (String gb:getPiiEpGbMap().keySet()){
                if (getPiiEpGbMap().get(gb) == null){
                    continue;
                }
                changePiiEpListEpValue(getPiiEpGbMap().get(gb));
            }
        }
        return this;
    }


    /**
     * 设置文件类监听事件
     */
    public void setOnFileEditCallBack(FileEditCallBack<BP> callBack){
        // Replaces any earlier callback; null turns the cut-down action off.
        mFeCb = callBack;
    }

    /**
     * 设置值改变监听事件
     */
    public void setOnValueChangeCallBack(ValueChangeCallBack<BP> callBack){
        // Replaces any earlier callback. With null, value reporting stops while writes to the
        // bound objects continue.
        mVcCb = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates the layout for the type code without attaching it to the parent. An unknown
        // code falls back to the text layout, which matches getItemViewType's default.
        if (viewType == PI_ITEM_TYPE_TXT){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_txt, viewGroup, false);
            return new AL_PITxtViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_TXT_TIP){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_txt_tip, viewGroup, false);
            return new AL_PITxtTipViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_INPUT){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_single, viewGroup, false);
            return new AL_PIInputSingleViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_INPUT_LIST){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_list, viewGroup, false);
            return new AL_PIInputListViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_INPUT_MUL){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_multiple, viewGroup, false);
            return new AL_PIInputMultipleViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_INPUT_MUL_ITEM || viewType == PI_ITEM_TYPE_INPUT_MUL_LIST){
            // Both multi-item codes share the three-slot layout, which draws at most three sub
            // items.
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_mulitem, viewGroup, false);
            return new AL_PIInputMulItemViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_INPUT_BTN){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_btn, viewGroup, false);
            return new AL_PIInputBtnViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_INPUT_SEARCH){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_search, viewGroup, false);
            return new AL_PIInputSearchViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_DATE){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_date, viewGroup, false);
            return new AL_PIDateViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_FILE){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_file, viewGroup, false);
            return new AL_PIFileViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_TABLE){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_table, viewGroup, false);
            return new AL_PITableViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_TABLE_ITEM){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_table_item, viewGroup, false);
            return new AL_PITableItemViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_CHOOSE_LAYOUT){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_layout, viewGroup, false);
            return new AL_PIChooseLayoutViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_CHOOSE_LIST_VERTICAL){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_list_vertical, viewGroup, false);
            return new AL_PIChooseListVerticalViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_CHOOSE_LIST_HORIZONTAL){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_list_horizontal, viewGroup, false);
            return new AL_PIChooseListHorizontalViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_CHOOSE_CHECK){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_check, viewGroup, false);
            return new AL_PIChooseCheckViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_CHOOSE_BUTTON){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_button, viewGroup, false);
            return new AL_PIChooseButtonViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_DIVIDER_START){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_divider_start, viewGroup, false);
            return new AL_PIDividerStartViewHolder(view);
        }else if (viewType == PI_ITEM_TYPE_DIVIDER_END){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_divider_end, viewGroup, false);
            return new AL_PIDividerEndViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_txt, viewGroup, false);
        return new AL_PITxtViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches the holder class and the pojo class together and calls that type's binder. Null
        // data, a bad position or a null item binds nothing. The order follows getItemViewType,
        // with the tip type tested before the plain text type.
        if (mData == null || position < 0 || position > mData.size() - 1 || mData.get(position) == null){
            return;
        }
        AL_PageItemPojo<BP> pojo = mData.get(position);
        if (holder instanceof AL_PITxtTipViewHolder && pojo instanceof AL_PITxtTipPojo){
            bindPITxtTipViewHolder((AL_PITxtTipViewHolder) holder, position, (AL_PITxtTipPojo) pojo);
        }else if (holder instanceof AL_PITxtViewHolder && pojo instanceof AL_PITxtPojo){
            bindPITxtViewHolder((AL_PITxtViewHolder) holder, position, (AL_PITxtPojo) pojo);
        }else if (holder instanceof AL_PITxtViewHolder && pojo instanceof AL_PIEpPojo){//当前是联锁item
            bindPIEpViewHolder((AL_PITxtViewHolder) holder, position, (AL_PIEpPojo) pojo);
        }else if (holder instanceof AL_PIInputSingleViewHolder && pojo instanceof AL_PIInputPojo){
            bindPIInputSingleViewHolder((AL_PIInputSingleViewHolder) holder, position, (AL_PIInputPojo) pojo);
        }else if (holder instanceof AL_PITableViewHolder && pojo instanceof AL_PITablePojo){
            AL_PITablePojo<BP> tablePojo = (AL_PITablePojo) pojo;
            // Tables pick their binder by table type: dialog rows, input columns, and every other
            // type as input rows.
            if (tablePojo.getTableType() == LaPIUtil.TABLE_TYPE_DIALOG_ROW){
                bindPITableDialogViewHolder((AL_PITableViewHolder) holder, position, tablePojo);
            }else if (tablePojo.getTableType() == LaPIUtil.TABLE_TYPE_INPUT_COLUMN){
                bindPITableColumnViewHolder((AL_PITableViewHolder) holder, position, tablePojo);
            }else{
                bindPITableRowViewHolder((AL_PITableViewHolder) holder, position, tablePojo);
            }
        }else if (holder instanceof AL_PITableItemViewHolder && pojo instanceof AL_PITableItemPojo){
            bindPITableItemViewHolder((AL_PITableItemViewHolder) holder, position, (AL_PITableItemPojo) pojo);
        }else if (holder instanceof AL_PIInputListViewHolder && pojo instanceof AL_PIInputListPojo){
            bindPIInputListViewHolder((AL_PIInputListViewHolder) holder, position, (AL_PIInputListPojo) pojo);
        }else if (holder instanceof AL_PIInputMultipleViewHolder && pojo instanceof AL_PIInputPojo){
            bindPIInputMultipleViewHolder((AL_PIInputMultipleViewHolder) holder, position, (AL_PIInputPojo) pojo);
        }else if (holder instanceof AL_PIInputMulItemViewHolder && pojo instanceof AL_PIInputMulPojo){
            bindPIInputMulItemViewHolder((AL_PIInputMulItemViewHolder) holder, position, (AL_PIInputMulPojo) pojo);
        }else if (holder instanceof AL_PIInputBtnViewHolder && pojo instanceof AL_PIInputBtnPojo){
            bindPIInputBtnViewHolder((AL_PIInputBtnViewHolder) holder, position, (AL_PIInputBtnPojo) pojo);
        }else if (holder instanceof AL_PIInputSearchViewHolder && pojo instanceof AL_PIInputSearchPojo){
            bindPIInputSearchViewHolder((AL_PIInputSearchViewHolder) holder, position, (AL_PIInputSearchPojo) pojo);
        }else if (holder instanceof AL_PIDateViewHolder && pojo instanceof AL_PIDatePojo){
            bindPIDateViewHolder((AL_PIDateViewHolder) holder, position, (AL_PIDatePojo) pojo);
        }else if (holder instanceof AL_PIFileViewHolder && pojo instanceof AL_PIFilePojo){
            bindPIFileViewHolder((AL_PIFileViewHolder) holder, position, (AL_PIFilePojo) pojo);
        }else if (holder instanceof AL_PIChooseLayoutViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseLayoutViewHolder((AL_PIChooseLayoutViewHolder) holder, position, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseListVerticalViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseListVerticalViewHolder((AL_PIChooseListVerticalViewHolder) holder, position, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseListHorizontalViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseListHorizontalViewHolder((AL_PIChooseListHorizontalViewHolder) holder, position, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseCheckViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseCheckViewHolder((AL_PIChooseCheckViewHolder) holder, position, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseButtonViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseButtonViewHolder((AL_PIChooseButtonViewHolder) holder, position, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIDividerStartViewHolder && pojo instanceof AL_PIDividerStartPojo){
            bindPIDividerStartViewHolder((AL_PIDividerStartViewHolder) holder, position, (AL_PIDividerStartPojo) pojo);
        }else if (holder instanceof AL_PIDividerEndViewHolder && pojo instanceof AL_PIDividerEndPojo){
            bindPIDividerEndViewHolder((AL_PIDividerEndViewHolder) holder, position, (AL_PIDividerEndPojo) pojo);
        }else{
            // The fallback for any pair not matched above; it casts to the text holder and the
            // text pojo.
            bindPITxtViewHolder((AL_PITxtViewHolder) holder, position, (AL_PITxtPojo) pojo);
        }
    }


    /**
     * Removes one group value and returns the adapter for chaining.
     */
    public AL_PageItemAdapter removePojoFromGb(String gb) {
        if (mGbMap == null){
            return this;
        }
        mGbMap.remove(gb);
        return this;
    }


    @Override
    public int getItemViewType(int position) {
        // Maps each pojo class to a view type. The specific input classes (list, button, search)
        // are tested before the general input class, and tip text before plain text, so a subclass
        // reaches its own type first.
        if (mData == null || position < 0 || position > mData.size() - 1 || mData.get(position) == null){
            return PI_ITEM_TYPE_TXT;
        }
        AL_PageItemPojo<BP> pojo = mData.get(position);
        if (pojo instanceof AL_PITxtTipPojo){
            return PI_ITEM_TYPE_TXT_TIP;
        }else if (pojo instanceof AL_PITxtPojo){
            return PI_ITEM_TYPE_TXT;
        }else if (pojo instanceof AL_PIEpPojo){//当前是联锁item
            return PI_ITEM_TYPE_TXT;
        }else if (pojo instanceof AL_PIInputListPojo){
            return PI_ITEM_TYPE_INPUT_LIST;
        }else if (pojo instanceof AL_PITablePojo){
            return PI_ITEM_TYPE_TABLE;
        }else if (pojo instanceof AL_PITableItemPojo){
            return PI_ITEM_TYPE_TABLE_ITEM;
        }else if (pojo instanceof AL_PIInputBtnPojo){
            return PI_ITEM_TYPE_INPUT_BTN;
        }else if (pojo instanceof AL_PIInputSearchPojo){
            return PI_ITEM_TYPE_INPUT_SEARCH;
        }else if (pojo instanceof AL_PIInputPojo){
            // Inputs with more than one line use the multi-line layout; those with one line or
            // fewer use the single-line layout.
            if (((AL_PIInputPojo)pojo).getInputLines() > 1){
                return PI_ITEM_TYPE_INPUT_MUL;
            }else{
                return PI_ITEM_TYPE_INPUT;
            }
        }else if (pojo instanceof AL_PIInputMulPojo){
            // Up to three sub items use view type 30007, and four or more return 30008. Both get the
            // same layout, which shows the first three.
            if (((AL_PIInputMulPojo) pojo).getDataList().size() <= 3){//可小于3个子元素的视图绘制
                return PI_ITEM_TYPE_INPUT_MUL_ITEM;
            }else{//大于要求个子元素的视图绘制
                return PI_ITEM_TYPE_INPUT_MUL_LIST;
            }
        }else if (pojo instanceof AL_PIDatePojo){
            return PI_ITEM_TYPE_DATE;
        }else if (pojo instanceof AL_PIFilePojo){
            return PI_ITEM_TYPE_FILE;
        }
        else if(pojo instanceof AL_PIChoosePojo){
            AL_PIChoosePojo<BP> choosePojo = (AL_PIChoosePojo<BP>) pojo;
            // Choose items are split by choose type, and the list type further by orientation. An
            // unknown choose type falls back to the picker row.
            if (choosePojo.getChooseType() == AL_PIChoosePojo.CHOOSE_TYPE_LAYOUT){
                return PI_ITEM_TYPE_CHOOSE_LAYOUT;
            }else if (choosePojo.getChooseType() == AL_PIChoosePojo.CHOOSE_TYPE_LIST){
                if (choosePojo.isVertical()){
                    return PI_ITEM_TYPE_CHOOSE_LIST_VERTICAL;
                }else{
                    return PI_ITEM_TYPE_CHOOSE_LIST_HORIZONTAL;
                }
            }else if (choosePojo.getChooseType() == AL_PIChoosePojo.CHOOSE_TYPE_CHECK){
                return PI_ITEM_TYPE_CHOOSE_CHECK;
            }else if (choosePojo.getChooseType() == AL_PIChoosePojo.CHOOSE_TYPE_BUTTON){
                return PI_ITEM_TYPE_CHOOSE_BUTTON;
            }
            return PI_ITEM_TYPE_CHOOSE_LAYOUT;
        }else if (pojo instanceof AL_PIDividerStartPojo){
            return PI_ITEM_TYPE_DIVIDER_START;
        }else if (pojo instanceof AL_PIDividerEndPojo){
            return PI_ITEM_TYPE_DIVIDER_END;
        }
        // Any other class is drawn as plain text.
        return PI_ITEM_TYPE_TXT;
    }


    /*** 设置特殊处理数据对象初始化回调接口 ***/
    public AL_PageItemAdapter setSpecialCallBack(AL_SpecialPojoInitCallBack spiCb, AL_SpecialValueChangeCallBack svcCb) {
        // Stores both special callbacks for the choose binders. Rows already bound keep what they
        // drew until they are rebound.
        this.mSpiCb = spiCb;
        this.mSvcCb = svcCb;
        return this;
    }


    /*** 公共- 更改标题、及显示状态 ***/
    private void commChangeTitleShow(TextView title, String titleStr, boolean allMulItem) {
        // A simpler title setup: one line in a group and two otherwise, max ems only in a group,
        // and the first '*' colored red. It does not touch any help or info icon; callers handle
        // that separately.
        if (null == title) {
            return;
        }
        title.setVisibility(View.VISIBLE);
        title.setMaxLines(allMulItem ? 1 : 2);
        if (allMulItem) {
            title.setMaxEms(BL_StringUtil.getResInt(R.integer.al_pi_title_ems_group));
        }
        if (LbStrUtil.toValidStr(titleStr).contains("*")) {
            int starStart = titleStr.indexOf("*");
            int starEnd = titleStr.indexOf("*") + 1;
            SpannableString spStr = new SpannableString(titleStr);
            spStr.setSpan(new ForegroundColorSpan(Color.RED), starStart, starEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spStr);
        } else {
            title.setText(LbStrUtil.toValidStr(titleStr));
        }
    }


    /*** 初始化联动管理 ***/
    private void initPiiEpInterLock(String groupCode, AL_PIInputPojo<BP> pojo) {
        // Registers an input's dynamic limit dependencies from the part after "ep=". A
        // "group.field" token between the define markers goes to the input group map under the
        // group code. Any other token is treated as a dynamic parameter code and mapped to its
        // position; addPojoToPiiEpIndexMap ignores the -1 returned for an unknown code.
        if (null == pojo) {
            return;
        }
        if (LbStrUtil.isBlank(groupCode)) {
            return;
        }
        String prefix = LaPIUtil.getDefineStartStr(groupCode);
        String suffix = LaPIUtil.getDefineEndStr(groupCode);
        groupCode = LaPIUtil.clearDefineStr(groupCode);
        if (LbStrUtil.isBlank(groupCode)) {
            return;
        }
        // 处理监听列表，将数据对象存入对应分类
        while (groupCode.contains(prefix) && groupCode.contains(suffix)) {
            // Each pass cuts the first marked token out of the string, so the loop ends when no
            // complete marker pair remains.
            String temp = groupCode.substring(groupCode.indexOf(prefix), groupCode.indexOf(suffix) + suffix.length());
            groupCode = groupCode.replace(temp, "");
            temp = temp.substring(temp.indexOf(prefix) + prefix.length(), temp.indexOf(suffix));
            temp = temp.trim();
            if (LbStrUtil.toValidStr(temp).contains(".")
                    && temp.split("\\.").length > 1 && LbStrUtil.isNotBlank(temp.split("\\.")[0])) {
                addPojoToPiiEpGbMap(temp.split("\\.")[0], pojo);
            } else {
                addPojoToPiiEpIndexMap(getDynamicParamCodeIndex(temp), pojo);
            }
        }
    }

    /**
     * Views of the tip text row: the text row views plus a check display and a tip line.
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
     * Views of the single-line input row, including the unknown checkbox and its layout.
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
     * Views of the multi-item input row: one shared title and three fixed slots, each with its own
     * layout, field and unit.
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
     * Views of the input row that has a trailing button.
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
     * Views of the date row, including the clear and choose icons and the unknown checkbox.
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
     * Views of a list choose layout, looked up by the al_ipclt ids.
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
     * Views of the radio-button choose row. The value text and the content layout alternate with
     * group mode.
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
     * Views of the text-table row, with an add button below the list.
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
}
