package com.project.zz_applibrary.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIEpPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITableItemPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITablePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over page items whose values are written back into each item's bind pojo of
 * type BP. Besides the item list it keeps link caches keyed by item index or by gbCode; index keys
 * must match positions in mData, because refreshes look them up by the index of the item that
 * changed.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 上下文
     */
    private AppCompatActivity activity;

    /**
     * 条目数据列表
     */
    private List<AL_PageItemPojo<BP>> mData;

    /**
     * 联动刷新的关联缓存
     * 键:字段值编码(gbCode)  值:字段对应pojo
     */
    private Map<String, Object> mGbMap = new HashMap<>();
    /**
     * 联动刷新的关联缓存
     * 键:联动控制条目的索引  值:联动刷新pojo列表
     */
    private Map<Integer, List<AL_PIEpPojo>> mEpIndexMap=new HashMap<>();
    /**
     * 联动刷新的关联缓存
     * 键:字段值编码(gbCode)  值:联动刷新pojo列表
     */
    private Map<String, List<AL_PIEpPojo>> mEpGbMap=new HashMap<>();

    /**
     * 联动刷新的关联缓存 仅限输入框
     * 键:联动控制条目的索引  值:联动刷新pojo列表
     */
    private Map<Integer, List<AL_PIInputPojo>> mPiiEpIndexMap=new HashMap<>();
    /**
     * 联动刷新的关联缓存 仅限输入框
     * 键:字段值编码(gbCode)  值:联动刷新pojo列表
     */
    private Map<String, List<AL_PIInputPojo>> mPiiEpGbMap=new HashMap<>();


    /******************************************* input 决策 start *******************************************/

    private void onSingleInputTextChangedFirst(final AL_PIInputPojo pojo, AL_PIInputSingleViewHolder holder, final int mIndex, Editable s) {
        //1.禁止编辑
        if (!pojo.isEdit()) {
            // A non-editable item never writes to its bind pojo and never notifies, whatever text
            // the field receives.
            return;
        }
        //2.值无变化
        if (LbStrUtil.toValidStr(s.toString()).equals(pojo.getValue())) {
            // Equal means nothing to write, so setting the same text again fires no callback and
            // no interlock refresh.
            return;
        }
        //刷新数据源及绑定属性值+更新UI
        pojo.setContentStr(s.toString());
        // Order matters: the content string is set first and the bound property gets getValue(),
        // not the raw text. The listener is called only after the bind pojo holds the new value,
        // then dependent items are refreshed.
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
     * Same steps as onSingleInputTextChangedFirst; a change to one should be made to both.
     */
    private void onSingleInputTextChangedSecond(final AL_PIInputPojo pojo, AL_PIInputSingleViewHolder holder, final int mIndex, Editable s) {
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

    private void onSingleInputUnknownClicked(final AL_PIInputPojo pojo, AL_PIInputSingleViewHolder holder, final int mIndex, View v) {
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
        // Typed text is always cleared, in both directions of the toggle.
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

    private void onTableColumnCellEdited(AL_PITablePojo pojo, int mIndex, int row, int col, String value, Object tag) {
        //未做判空处理
        if (pojo == null || pojo.getDataList() == null) {
            return;
        }
        //行索引与数据层不匹配
        if (row < 0 || row > pojo.getDataList().size() - 1) {
            // Row must lie in 0..size-1; with 3 rows only 0, 1 and 2 pass.
            return;
        }
        // Each row of the table data is expected to be a list of AL_TableInputPojo.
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

        // An unchanged cell triggers no value-change callback and no interlock refresh.
        if (LbStrUtil.toValidStr(items.get(col).getValueStr()).equals(value)) {
            return;
        }

        // The value is stored after passing through LbStrUtil.toValidStr.
        items.get(col).setValueStr(LbStrUtil.toValidStr(value));

        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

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
     * Flow for a column header: act 0 reads the column's current values, the quick-input dialog
     * returns a picked list, the assignment rules are rebuilt with the label "列", and the loaded
     * values fill the column.
     */
    private void onTableColumnQuickInputPicked(AL_PITablePojo pojo, int pos,
                                               AL_TableInputColumnAdapter mAdapter,
                                               final int mIndex, List<String> valueList) {
        // 重新初始化下赋值规则
        LaPIUtil.reInitValueList(activity, "列", valueList, pojo,
                v -> onTableColumnValuesLoaded(pos, pojo, mAdapter, mIndex, v));
    }

    /**
     * Always returns true, so the header action counts as handled even when it is ignored. Only
     * act 0 with a non-null view opens quick input.
     */
    private boolean onTableColumnHeaderAction(AL_PITablePojo pojo, AL_TableInputColumnAdapter mAdapter,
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
     * The table's shape changes, so the whole outer list is rebound, not just this item.
     */
    private void onTableColumnRanksChanged(AL_PITablePojo pojo, View view) {
        pojo.ranksChange();
        notifyDataSetChanged();
    }

    /******************************************* table col 决策 end *********************************************/

    /******************************************* table_item 决策 start *******************************************/

    private void onTableItemGroupAdded(AL_PITableItemPojo pojo, AL_TableItemAdapter mAdapter, final int mIndex, int type, String content) {
        // Appends one new row group built from the dialog content; the type argument is not used.
        pojo.getDataList().add(LaPIUtil.getTableTxtPojoList(content, pojo.isEdit(), pojo));
        mAdapter.notifyDataSetChanged();
        // 通知变更
        LaPIUtil.onPiValueChange(mIndex, pojo, mVcCb, initInterLockRefreshCb(mIndex));
    }

    private void onTableItemAddClicked(AL_PITableItemPojo pojo, AL_TableItemAdapter mAdapter, int mIndex, View v) {
        LaPIUtil.initTableGroupInputDialog(activity,
                (type, content) -> onTableItemGroupAdded(pojo, mAdapter, mIndex, type, content))
                .changeTitle(LbStrUtil.toValidStr(pojo.getTitleStr()))
                .changePageInfo(-1, LbStrUtil.toValidStr(pojo.getPrefix()), LbStrUtil.toValidStr(pojo.getDefaultRowValues()))
                .show();
    }

    /******************************************* table_item 决策 end *********************************************/

    /******************************************* table row 决策 start *******************************************/

    private void onTableRowCellEdited(AL_PITablePojo pojo, int mIndex, int row, int col, String value, Object tag) {
        //未做判空处理
        if (pojo == null || pojo.getDataList() == null) {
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

    /**
     * Row counterpart of the column quick input; the assignment rules are rebuilt with the label
     * "行".
     */
    private void onTableRowQuickInputPicked(AL_PITablePojo pojo, int pos,
                                            AL_TableInputRowAdapter mAdapter,
                                            final int mIndex, List<String> valueList) {
        // 重新初始化下赋值规则
        LaPIUtil.reInitValueList(activity, "行", valueList, pojo,
                v -> onTableRowValuesLoaded(pos, pojo, mAdapter, mIndex, v));
    }

    private boolean onTableRowHeaderAction(AL_PITablePojo pojo, AL_TableInputRowAdapter mAdapter,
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

    private void onTableRowRanksChanged(AL_PITablePojo pojo, View view) {
        pojo.ranksChange();
        notifyDataSetChanged();
    }

    /******************************************* table row 决策 end *********************************************/


    public interface ValueChangeCallBack<P> {
        /**
         * 条目值变化时回调当前的绑定pojo
         *
         * @param mIndex item的索引
         * @param pojo   item的绑定pojo
         */
        void onValueChange(int mIndex, P pojo);
    }

    /**
     * Null means no listener; every notifying path checks it before calling.
     */
    private ValueChangeCallBack<BP> mVcCb;


    /*==========================================================
     * 事件绑定
     *=========================================================*/
    private void onEpItemChanged(AL_PIEpPojo pojo, Integer act) {
        // act is the index of the item to refresh. With 5 items only 0..4 are accepted; null or
        // anything else is ignored.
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
            // Reports the refreshed index together with the bind pojo of the ep pojo that
            // triggered it.
            mVcCb.onValueChange(act, (BP) pojo.getBindPojo());
        }
    }

    /******************************************* input multiple决策 start *******************************************/
    private void onInputMulTextChanged(AL_PIInputPojo pojoChild, TextView titleChild, LinearLayout layoutChild, EditText valueChild, TextView unitChild,
                                       AL_PIInputMulPojo pojo, final int mIndex, Editable s) {
        //1.禁止编辑
        if (!pojoChild.isEdit()) {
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
    private void onPiiEpItemChanged(Integer act) {
        // Refreshes the input-only link target; unlike onEpItemChanged it sends no value-change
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

    private void onHelpClicked(String subTitleStr, View v) {
        AL_DialogUtil.showMsgDialog(activity, subTitleStr);
    }

    private void onTitleClicked(boolean nameShow, String name, boolean hintShow, String hint, View v) {
        // Builds "标题:name", a newline only when the hint is shown, then "提示:hint". With nameShow
        // false and hintShow true the message starts with a newline.
        AL_DialogUtil.showMsgDialog(activity,
                String.format("%s%s%s", nameShow ? String.format("标题:%s", name) : "", hintShow ? "\n" : "",
                        hintShow ? String.format("提示:%s", hint) : ""));
    }

    /**
     * Callback adapter that ignores the passed value and only runs the interlock refresh.
     */
    private void onInterLockRefreshCallback(int mIndex, Object v) {
        onInterLockRefresh(mIndex);
    }

    /**
     * 刷新epAction相关内容显隐
      * @param mIndex 当前条目索引
     */
    private void onInterLockRefresh(int mIndex){
        //1.当前项影响到的epAction
        if(getEpIndexMap().get(mIndex)!=null&&!getEpIndexMap().get(mIndex).isEmpty()){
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
        // With filter true the cache is replaced by valueMap. With filter false entries are merged
        // and existing keys are overwritten. A null valueMap with filter true just empties the
        // cache.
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
            // Index must lie in 0..getItemCount()-1.
            return;
        }
        // An empty or null incoming list, or a pojo without a bind pojo, changes nothing.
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
            // New files are appended to this same list while the outer loop runs, so duplicates
            // inside one batch are dropped too. For example, existing [b] plus incoming [a, a, b]
            // adds only one a.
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
            // Nothing new was added (all null, blank or already present), so the bind pojo is not
            // touched and no callback or refresh fires.
            return;
        }
        //更新地址
        AL_FileUtil.changeFileList(pojo.isEdit(), pojo.getMaxLimit(), pojo.getDataList());
        //刷新数据源及绑定属性值
        pojo.setContentStr(pojo.getDataValue());
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        // 刷新item
        notifyItemChanged(mIndex);
        //回馈
        if (mVcCb != null) {
            // No cast needed here because the pojo is already typed with BP.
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
        // A null pojo or blank gbCode is ignored. The list for a code is created on first use, and
        // a pojo already present (by equals) is not added again.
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
        if (piEpPojo == null) {
            return this;
        }

        // The index must be a current position in mData when registering; later reordering of
        // mData does not move these keys.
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
        // Unlike the Ep variants, any key is accepted here, including null, and an existing entry
        // for it is replaced.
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
        // Same rules as addPojoToEpGbMap, applied to the input-only cache.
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
        if (piiEpPojo == null) {
            return this;
        }

        // Same index rule as addPojoToEpIndexMap, applied to the input-only cache.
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
        // The clear methods recreate a null map first, so the field is always non-null afterwards.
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

    public void clearEtFocus() {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        // Only an EditText loses focus; any other focused view keeps it.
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

        // Returns the first item whose bind pojo is an AL_DynamicParamValuePojo with exactly this
        // code, or -1 for a blank code, an empty list or no match.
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
        // The getters create the map lazily, so callers never receive null.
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
        // mData must be set before the adapter is used; this call does not guard against null.
        return mData.size();
    }

}
