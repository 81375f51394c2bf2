package com.project.zz_applibrary.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputBtnPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputSearchPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITableItemPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITablePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a list of AL_PageItemPojo as form rows. Each pojo class, and for some classes a field of
 * the pojo, selects a layout through a numeric view type.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AppCompatActivity activity;

    private Map<String, Object> mGbMap = new HashMap<>();
    private List<AL_PageItemPojo<BP>> mData;//页面数据项列表

    private FileEditCallBack<BP> mFeCb;
    /**
     * Receives the row's view type, the file row's pojo and the LaFilePojo entry concerned.
     */
    public interface FileEditCallBack<P>{
        void gotoOperateFile(int viewType, AL_PIFilePojo<P> pojo, LaFilePojo fileItemPojo);
    }


    //联锁相关设置
    private Map<Integer, List<AL_PIInputPojo>> mPiiEpIndexMap = new HashMap<>();
    private Map<String, List<AL_PIInputPojo>> mPiiEpGbMap = new HashMap<>();

    /**
     * If the field is ever null it is replaced with an empty map, so callers never receive null.
     */
    public Map<String, List<AL_PIInputPojo>> getPiiEpGbMap(){//返回的是带有联锁属性且gb不为空的的map
        if (mPiiEpGbMap == null){
            mPiiEpGbMap = new HashMap<>();
        }
        return mPiiEpGbMap;
    }
    /**
     * Same lazy replacement as getPiiEpGbMap, keyed by list position instead of gb.
     */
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
        // All four maps are emptied first so groups built from an earlier data list do not survive
        // a rebuild.
        clearEpIndexMap();
        clearEpGbMap();
        clearPiiEpIndexMap();
        clearPiiEpGbMap();
        // mData must already be set before this runs, and null items are skipped.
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
            // Values are applied only after the full pass over mData, so every group is complete
            // when changeEpListEpValue runs. HashMap keys are visited in no fixed order, so groups
            // are changed in an order that can differ between runs.
            for (Integer index: getEpIndexMap().keySet()){
                if (getEpIndexMap().get(index) == null){
                    continue;
                }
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

        // Input interlock groups are applied after both Ep groups, index map before gb map.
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
        // Returns this so the rebuild can be chained after setting data.
        return this;
    }


    /**
     * 设置文件类监听事件
     */
    public void setOnFileEditCallBack(FileEditCallBack<BP> callBack){
        // Replaces any earlier callback, and passing null clears it.
        mFeCb = callBack;
    }



    private ValueChangeCallBack<BP> mVcCb;

    /**
     * 设置值改变监听事件
     */
    public void setOnValueChangeCallBack(ValueChangeCallBack<BP> callBack){
        // Replaces any earlier value change callback.
        mVcCb = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each number here must match what getItemViewType returns for the same pojo class. A
        // number with no branch falls through to the plain text layout at the end.
        if (i == 30001){
            // activity must be set before the first row is created. attachToRoot is false because
            // RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_txt, viewGroup, false);
            return new AL_PITxtViewHolder(view);
        }else if (i == 30002){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_txt_tip, viewGroup, false);
            return new AL_PITxtTipViewHolder(view);
        }else if (i == 30004){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_single, viewGroup, false);
            return new AL_PIInputSingleViewHolder(view);
        }else if (i == 30005){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_list, viewGroup, false);
            return new AL_PIInputListViewHolder(view);
        }else if (i == 30006){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_multiple, viewGroup, false);
            return new AL_PIInputMultipleViewHolder(view);
        }else if (i == 30007){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_mulitem, viewGroup, false);
            return new AL_PIInputMulItemViewHolder(view);
        }else if (i == 30009){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_btn, viewGroup, false);
            return new AL_PIInputBtnViewHolder(view);
        }else if (i == 30010){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_input_search, viewGroup, false);
            return new AL_PIInputSearchViewHolder(view);
        }else if (i == 30011){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_date, viewGroup, false);
            return new AL_PIDateViewHolder(view);
        }else if (i == 30017){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_file, viewGroup, false);
            return new AL_PIFileViewHolder(view);
        }else if (i == 30018){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_table, viewGroup, false);
            return new AL_PITableViewHolder(view);
        }else if (i == 30019){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_table_item, viewGroup, false);
            return new AL_PITableItemViewHolder(view);
        }else if (i == 30012){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_layout, viewGroup, false);
            return new AL_PIChooseLayoutViewHolder(view);
        }else if (i == 30013){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_list_vertical, viewGroup, false);
            return new AL_PIChooseListVerticalViewHolder(view);
        }else if (i == 30014){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_list_horizontal, viewGroup, false);
            return new AL_PIChooseListHorizontalViewHolder(view);
        }else if (i == 30015){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_check, viewGroup, false);
            return new AL_PIChooseCheckViewHolder(view);
        }else if (i == 30016){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_choose_button, viewGroup, false);
            return new AL_PIChooseButtonViewHolder(view);
        }else if (i == 30020){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_divider_start, viewGroup, false);
            return new AL_PIDividerStartViewHolder(view);
        }else if (i == 30021){
            View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_divider_end, viewGroup, false);
            return new AL_PIDividerEndViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.al_item_pi_txt, viewGroup, false);
        return new AL_PITxtViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (mData == null || i < 0 || i > mData.size() - 1 || mData.get(i) == null){
            return;
        }
        AL_PageItemPojo<BP> pojo = mData.get(i);
        // Dispatch checks the holder class and the pojo class together, so a holder is bound only
        // by a method written for its layout. AL_PITxtTipViewHolder is tested ahead of
        // AL_PITxtViewHolder for the same reason the pojo checks are ordered in getItemViewType.
        if (holder instanceof AL_PITxtTipViewHolder && pojo instanceof AL_PITxtTipPojo){
            bindPITxtTipViewHolder((AL_PITxtTipViewHolder) holder, i, (AL_PITxtTipPojo) pojo);
        }else if (holder instanceof AL_PITxtViewHolder && pojo instanceof AL_PITxtPojo){
            bindPITxtViewHolder((AL_PITxtViewHolder) holder, i, (AL_PITxtPojo) pojo);
        }else if (holder instanceof AL_PITxtViewHolder && pojo instanceof AL_PIEpPojo){//当前是联锁item
            bindPIEpViewHolder((AL_PITxtViewHolder) holder, i, (AL_PIEpPojo) pojo);
        }else if (holder instanceof AL_PIInputSingleViewHolder && pojo instanceof AL_PIInputPojo){
            bindPIInputSingleViewHolder((AL_PIInputSingleViewHolder) holder, i, (AL_PIInputPojo) pojo);
        }else if (holder instanceof AL_PITableViewHolder && pojo instanceof AL_PITablePojo){
            AL_PITablePojo<BP> tablePojo = (AL_PITablePojo) pojo;
            // 2502 binds as a dialog table and 2501 as a column table. Every other table type
            // binds as a row table.
            if (tablePojo.getTableType() == 2502){
                bindPITableDialogViewHolder((AL_PITableViewHolder) holder, i, tablePojo);
            }else if (tablePojo.getTableType() == 2501){
                bindPITableColumnViewHolder((AL_PITableViewHolder) holder, i, tablePojo);
            }else{
                bindPITableRowViewHolder((AL_PITableViewHolder) holder, i, tablePojo);
            }
        }else if (holder instanceof AL_PITableItemViewHolder && pojo instanceof AL_PITableItemPojo){
            bindPITableItemViewHolder((AL_PITableItemViewHolder) holder, i, (AL_PITableItemPojo) pojo);
        }else if (holder instanceof AL_PIInputListViewHolder && pojo instanceof AL_PIInputListPojo){
            bindPIInputListViewHolder((AL_PIInputListViewHolder) holder, i, (AL_PIInputListPojo) pojo);
        }else if (holder instanceof AL_PIInputMultipleViewHolder && pojo instanceof AL_PIInputPojo){
            bindPIInputMultipleViewHolder((AL_PIInputMultipleViewHolder) holder, i, (AL_PIInputPojo) pojo);
        }else if (holder instanceof AL_PIInputMulItemViewHolder && pojo instanceof AL_PIInputMulPojo){
            bindPIInputMulItemViewHolder((AL_PIInputMulItemViewHolder) holder, i, (AL_PIInputMulPojo) pojo);
        }else if (holder instanceof AL_PIInputBtnViewHolder && pojo instanceof AL_PIInputBtnPojo){
            bindPIInputBtnViewHolder((AL_PIInputBtnViewHolder) holder, i, (AL_PIInputBtnPojo) pojo);
        }else if (holder instanceof AL_PIInputSearchViewHolder && pojo instanceof AL_PIInputSearchPojo){
            bindPIInputSearchViewHolder((AL_PIInputSearchViewHolder) holder, i, (AL_PIInputSearchPojo) pojo);
        }else if (holder instanceof AL_PIDateViewHolder && pojo instanceof AL_PIDatePojo){
            bindPIDateViewHolder((AL_PIDateViewHolder) holder, i, (AL_PIDatePojo) pojo);
        }else if (holder instanceof AL_PIFileViewHolder && pojo instanceof AL_PIFilePojo){
            bindPIFileViewHolder((AL_PIFileViewHolder) holder, i, (AL_PIFilePojo) pojo);
        }else if (holder instanceof AL_PIChooseLayoutViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseLayoutViewHolder((AL_PIChooseLayoutViewHolder) holder, i, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseListVerticalViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseListVerticalViewHolder((AL_PIChooseListVerticalViewHolder) holder, i, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseListHorizontalViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseListHorizontalViewHolder((AL_PIChooseListHorizontalViewHolder) holder, i, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseCheckViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseCheckViewHolder((AL_PIChooseCheckViewHolder) holder, i, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIChooseButtonViewHolder && pojo instanceof AL_PIChoosePojo){
            bindPIChooseButtonViewHolder((AL_PIChooseButtonViewHolder) holder, i, (AL_PIChoosePojo) pojo);
        }else if (holder instanceof AL_PIDividerStartViewHolder && pojo instanceof AL_PIDividerStartPojo){
            bindPIDividerStartViewHolder((AL_PIDividerStartViewHolder) holder, i, (AL_PIDividerStartPojo) pojo);
        }else if (holder instanceof AL_PIDividerEndViewHolder && pojo instanceof AL_PIDividerEndPojo){
            bindPIDividerEndViewHolder((AL_PIDividerEndViewHolder) holder, i, (AL_PIDividerEndPojo) pojo);
        }else{
            bindPITxtViewHolder((AL_PITxtViewHolder) holder, i, (AL_PITxtPojo) pojo);
        }
    }


    /**
     * Removes only the entry keyed by gb, and an unknown gb leaves the map unchanged. Returns this
     * so calls can be chained.
     */
    public AL_PageItemAdapter removePojoFromGb(String gb) {
        if (mGbMap == null){
            return this;
        }
        mGbMap.remove(gb);
        return this;
    }


    @Override
    public int getItemViewType(int i) {
        // Out-of-range indexes and null items fall back to 30001, the plain text layout. This
        // matches the early return in onBindViewHolder, which leaves such rows unbound.
        if (mData == null || i < 0 || i > mData.size() - 1 || mData.get(i) == null){
            return 30001;
        }
        AL_PageItemPojo<BP> pojo = mData.get(i);
        // Branch order matters. AL_PITxtTipPojo is tested before AL_PITxtPojo, and the list,
        // button and search inputs are tested before AL_PIInputPojo. Any of them that extend the
        // broader class therefore keep their own view type.
        if (pojo instanceof AL_PITxtTipPojo){
            return 30002;
        }else if (pojo instanceof AL_PITxtPojo){
            return 30001;
        }else if (pojo instanceof AL_PIEpPojo){//当前是联锁item
            return 30001;
        }else if (pojo instanceof AL_PIInputListPojo){
            return 30005;
        }else if (pojo instanceof AL_PITablePojo){
            return 30018;
        }else if (pojo instanceof AL_PITableItemPojo){
            return 30019;
        }else if (pojo instanceof AL_PIInputBtnPojo){
            return 30009;
        }else if (pojo instanceof AL_PIInputSearchPojo){
            return 30010;
        }else if (pojo instanceof AL_PIInputPojo){
            // A line count of 1 or less, including 0 or a negative value, gets the single-line
            // layout. Only counts above 1 switch to the multi-line layout.
            if (((AL_PIInputPojo)pojo).getInputLines() > 1){
                return 30006;
            }else{
                return 30004;
            }
        }else if (pojo instanceof AL_PIInputMulPojo){
            // Up to three sub items use view type 30007, and four or more return 30008.
            if (((AL_PIInputMulPojo) pojo).getDataList().size() <= 3){//可小于3个子元素的视图绘制
                return 30007;
            }else{//大于要求个子元素的视图绘制
                return 30008;
            }
        }else if (pojo instanceof AL_PIDatePojo){
            return 30011;
        }else if (pojo instanceof AL_PIFilePojo){
            return 30017;
        }
        else if(pojo instanceof AL_PIChoosePojo){
            AL_PIChoosePojo<BP> choosePojo = (AL_PIChoosePojo<BP>) pojo;
            // Choose types 1 to 4 select their own layouts, and type 2 is further split by
            // isVertical. Any other value falls back to 30012, the same layout as type 1.
            if (choosePojo.getChooseType() == 1){
                return 30012;
            }else if (choosePojo.getChooseType() == 2){
                if (choosePojo.isVertical()){
                    return 30013;
                }else{
                    return 30014;
                }
            }else if (choosePojo.getChooseType() == 3){
                return 30015;
            }else if (choosePojo.getChooseType() == 4){
                return 30016;
            }
            return 30012;
        }else if (pojo instanceof AL_PIDividerStartPojo){
            return 30020;
        }else if (pojo instanceof AL_PIDividerEndPojo){
            return 30021;
        }
        return 30001;
    }

    /**
     * View holders look up their child views once at creation, so binding does not repeat
     * findViewById.
     */
    public static class AL_PIDividerEndViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_layout;

        View line;

        public AL_PIDividerEndViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipde_item_layout);

            line = itemView.findViewById(R.id.al_ipde_line);
        }
    }

    public static class AL_PIDividerStartViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_layout;

        TextView title;

        public AL_PIDividerStartViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipds_item_layout);

            title = (TextView) itemView.findViewById(R.id.al_ipds_title);
        }
    }

    public static class AL_PIChooseListHorizontalViewHolder extends RecyclerView.ViewHolder{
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

    public static class AL_PIChooseListVerticalViewHolder extends RecyclerView.ViewHolder{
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
     * ranks_change_layout exists only in the table holder, alongside the same title, help and
     * value views the other holders use.
     */
    public static class AL_PITableViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_layout;

        TextView title;
        ImageView help;
        LinearLayout value_layout;
        TextView value;
        LinearLayout ranks_change_layout;
        RecyclerView recyclerview;

        public AL_PITableViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipt_item_layout);

            title = (TextView) itemView.findViewById(R.id.al_ipt_title);
            help = (ImageView) itemView.findViewById(R.id.al_ipt_help);
            value_layout = (LinearLayout) itemView.findViewById(R.id.al_ipt_value_layout);
            value = (TextView) itemView.findViewById(R.id.al_ipt_value);
            ranks_change_layout = (LinearLayout) itemView.findViewById(R.id.al_ipt_ranks_change_layout);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.al_ipt_recyclerview);
        }
    }

    public static class AL_PIFileViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_layout;

        TextView title;
        LinearLayout value_layout;
        TextView value;
        ImageView help;
        RecyclerView recyclerview;

        public AL_PIFileViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.al_ipf_item_layout);

            title = (TextView) itemView.findViewById(R.id.al_ipf_title);
            value_layout = (LinearLayout) itemView.findViewById(R.id.al_ipf_value_layout);
            value = (TextView) itemView.findViewById(R.id.al_ipf_value);
            help = (ImageView) itemView.findViewById(R.id.al_ipf_help);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.al_ipf_recyclerview);
        }
    }

}
