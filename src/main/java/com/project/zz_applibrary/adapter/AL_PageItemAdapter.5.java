package com.project.zz_applibrary.adapter;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIEpPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.inputfilter.LbInputFilterLength;
import com.project.zz_baselibrary.inputfilter.LbInputFilterNumMax;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态页面条目适配器
 * @param <BP> 绑定对象类型
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 值改变回调 */
    private ValueChangeCallBack<BP> mVcCb;
    /** 数据 */
    private List<AL_PageItemPojo<BP>> mData;
    /** 上下文 */
    private AppCompatActivity activity;

    //配置数据接口
    public interface ValueChangeCallBack<BP>{
        //值改变
        void onValueChange(int index,BP bindPojo);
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
        // The position is captured when the callback is created. If items shift later, the
        // callback still refreshes the old index.
        return (object) -> lambdaInitInterLockRefreshCb(position, object);
    }

    /**
     * 刷新列表中各输入元素的输入限制
     * @param list 输入元素集合
     */
    private void changePiiEpListEpValue(List<AL_PIInputPojo> list){
        if(list == null || list.isEmpty()){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            AL_PIInputPojo inputPojo = list.get(i);
            // Inputs without a limit expression have nothing to recompute, so they are skipped.
            if(inputPojo == null || LbStrUtil.isBlank(inputPojo.getLimit())){
                continue;
            }
            // Passes 30300, the same replace type code that initEpInterLock treats as binding by
            // item index.
            LaPIUtil.inputLimitRefresh(inputPojo, getGbMap(), mData, 30300,
                    refreshIndex -> lambdaChangePiiEpListEpValue(refreshIndex));
        }
    }

    private void initPIChooseListData(AL_PIChoosePojo<BP> pojo){
        if(pojo.getDataList() == null){
            pojo.setDataList(new ArrayList<>());
        }
        // The previous selection is copied and chooseMap is cleared, then chooseMap is rebuilt
        // from the current options. A previously chosen code survives only if some option still
        // carries that code; a code with no matching option is dropped.
        Map bpChooseMap = new HashMap<>();
        bpChooseMap.putAll(pojo.getChooseMap());
        pojo.getChooseMap().clear();
        // A non-empty dataList always wins. The dictionary branches append to dataList, so once
        // they have added anything, later calls take this branch and keep those options instead of
        // querying the dictionary again.
        if(!pojo.getDataList().isEmpty()){
            //优先dataList
            for (AL_ChooseListPojo choosePojo : pojo.getDataList()) {
                // Options with a blank code are never marked chosen and never enter chooseMap.
                if(choosePojo == null || LbStrUtil.isBlank(choosePojo.getCode())){
                    continue;
                }
                choosePojo.setMultiple(pojo.isMultipleChoose());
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
            List<AL_DictDataPojo> pojoList = AL_DictDataUtil.getInstance()
                    .getDictDataListByCodeWithLevel(pojo.getBindDictDataType(), pojo.getBindDictDataLevel(), deviceSpecies);
            pojoList = pojoList == null ? new ArrayList<>() : pojoList;
            for (AL_DictDataPojo dictDataPojo : pojoList) {
                if (dictDataPojo  == null) {
                    continue;
                }
                AL_ChooseListPojo choosePojo = new AL_ChooseListPojo<>();
                choosePojo.setMultiple(pojo.isMultipleChoose());
                // The code must be built the same way as the stored selection keys. With
                // useValueName the code is the dict value, otherwise the dict key, and the lookup
                // in bpChooseMap matches on that code.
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

    private void lambdaBindPIChooseCheckViewHolder(AL_PIChoosePojo pojo,
                                                   AL_ChooseCbListAdapter adapter,
                                                   int index, View view, AL_ChooseListPojo temp) {
        if(temp == null || LbStrUtil.isBlank(temp.getCode()) ||
                pojo == null || !pojo.isEdit()){
            return;
        }
        // The value is captured before the toggle. The bind property, the callback and the
        // interlock refresh run only if the value differs afterwards.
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
            // In single choice, tapping the option that is already chosen clears it only when
            // isNotNullChange is false. Otherwise it stays chosen.
            if(!pojo.isNotNullChange() && temp.isChoose()){
                isChoose = false;
            }
            AL_ChooseListPojo setPojo = null;
            List<AL_ChooseListPojo> dataList = pojo.getDataList() == null ?
                    new ArrayList<>() : pojo.getDataList();
            // Every single-choice option is cleared here, including the tapped one, and setPojo is
            // chosen again below. If several options share the tapped code, the last one in the
            // list becomes setPojo.
            for (AL_ChooseListPojo listPojo : dataList) {
                if(listPojo == null || LbStrUtil.isBlank(listPojo.getCode())){
                    continue;
                }
                if(LbStrUtil.toValidStr(temp.getCode()).equals(listPojo.getCode())){
                    setPojo = listPojo;
                }
                // Options flagged as multiple keep their state and their chooseMap entry while the
                // single-choice options are cleared.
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
        // The list redraws even when the value ends up unchanged, so the checked state is always
        // shown.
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
     * Same logic as lambdaBindPIChooseCheckViewHolder, for the radio-button adapter. A change to
     * one must be mirrored in the other.
     */
    private void lambdaBindPIChooseButtonViewHolder(AL_PIChoosePojo pojo,
                                                    AL_ChooseRbListAdapter adapter,
                                                    int index, View view, AL_ChooseListPojo temp) {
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
        etInput.setGravity(pojoContent.getContentGravity());
        etInput.setInputType(pojoContent.getInputType());
        etInput.setFilters(new InputFilter[]{new LbInputFilterLength(pojoContent.getInputLength())});
        // Falls back to a plain text key listener when the item defines none.
        etInput.setKeyListener(pojoContent.getKeyListener() == null
                ? new LbTextKeyListener() : pojoContent.getKeyListener());
        commChangeHintShow(etInput, pojo.isEdit(),
                pojo.getHintStr());
        // The text is set after the length filter is installed, so the filter also applies to the
        // shown content.
        etInput.setText(LbStrUtil.toValidStr(pojoContent.getContentStr()));
        commChangeUnitShow(tvUnit,LbStrUtil.toValidStr(pojo.getUnitStr()));
        // Inside a group the unit is hidden while the group content is blank, overriding the
        // visibility set by commChangeUnitShow.
        tvUnit.setVisibility(pojo.isShowInGroup() && LbStrUtil.isBlank(pojo.getContentStr())
                ? View.GONE : View.VISIBLE);
        if(pojoContent.isEdit()){
            //一样的，处理 这个回调
            BL_AppUtil.setTextChangedOnFocusListener(etInput, (hasFocus) -> {
                // Only one filter is active at a time. While focused and limitWhenInputChange
                // holds, the max-value filter replaces the length filter. On focus loss the length
                // filter comes back.
                etInput.setFilters(new InputFilter[]{hasFocus &&
                        pojoContent.limitWhenInputChange() ?
                        new LbInputFilterNumMax(pojoContent.getInputMax(),
                                (msg -> AL_DialogUtil.showToast(String.format("输入限制:%s", msg)))) :
                        new LbInputFilterLength(pojoContent.getInputLength())});
            },(es) -> {
                //主动触发改变值
                lambdaChangeInputMulItemShow(pojoContent,tvTitle,llInput,etInput,tvUnit,pojo,position,es);
            });
        }else{
            // Views are recycled, so a focus listener left by an earlier editable binding is
            // removed.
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
        if(tvTitle == null) {
            return;
        }
        //内部输入值是否存在
        boolean haveValue = false;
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
        // The title is blue only when editable and every inner input is blank. Otherwise it is
        // gray.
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
        if(ivHint == null) {
            return;
        }
        // Note the inverted flag: show == true hides the icon. The icon is also hidden when there
        // is no help text.
        ivHint.setVisibility(show || LbStrUtil.isBlank(helpStr)
                ? View.GONE:View.VISIBLE);
        ivHint.setOnClickListener((view) -> lambdaCommChangeHelpShow(helpStr, view));
    }

    /**
     * 设置输入框提示
     * @param etInput 输入框
     * @param edit 是否可编辑
     * @param hintStr 原始提示输入框
     */
    private void commChangeHintShow(TextView etInput,boolean edit, String hintStr){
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
        if(etInput == null){
            return;
        }
        if(!(etInput.getLayoutParams() instanceof LinearLayout.LayoutParams)){
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)etInput.getLayoutParams();
        // 仅单行
        etInput.setMaxLines(menusShow?1:Integer.MAX_VALUE);
        // When the flag is false, width 0 with weight 3 makes the field fill its share of the row.
        // When it is true, the field wraps its content on a single line.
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
            // Only the first '*' is colored red. Any later '*' keeps the default color.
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
        // The title counts as too long when its characters exceed ems times max lines. For
        // example, ems 6 and 2 lines means more than 12 characters.
        boolean beOver = LbStrUtil.toValidStr(title).length() > dimen*maxLines;
        boolean haveUnit = LbStrUtil.isNotBlank(unit);
        // The title icon appears only outside a group, and only when the title is too long or a
        // unit exists.
        if(isGroup || !(beOver || haveUnit)){
            ivTitle.setVisibility(View.GONE);
            return;
        }
        ivTitle.setVisibility(View.VISIBLE);
        ivTitle.setOnClickListener((View view) -> lambdaCommChangeTitleShow(beOver, title, haveUnit, unit, view));
    }

    /**
     * 设置单位
     * @param tvUnit 输入框后的单位
     * @param unitStr 展示内容文本
     */
    private void commChangeUnitShow(TextView tvUnit, String unitStr){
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
        if(pojo == null){
            return;
        }
        if(LbStrUtil.isBlank(pojo.getLimit())){
            return;
        }
        // The bind index is recorded only for inputs that have a limit expression.
        pojo.setBindIndex(index); //绑定条目下标
        // 可能是动态最大最小值
        String startStr = LbStrUtil.toValidStr(pojo.getLimit());
        // Accepted limit forms are "range:min#@#max", "lessthan:max" and "morethan:min", with
        // case-insensitive prefixes. Substring 6 and 9 are the prefix lengths. A bound prefixed
        // "ep=" is handed to the String overload instead of becoming a fixed value.
        if(startStr.toLowerCase().startsWith("range:")){
            startStr = startStr.substring(6);
            // Without the separator, the current min and max stay untouched.
            if(!startStr.contains("#@#")){
                return;
            }
            // split drops trailing empty parts, so "range:5#@#" yields one element and returns
            // without setting either bound.
            String[] limitArr = startStr.split("#@#");
            if(limitArr.length < 2){
                return;
            }
            // 先转化为最小值
            String minStr = limitArr[0];
            if(LbStrUtil.toValidStr(minStr).toLowerCase().startsWith("ep=")){
                initPiiEpInterLock(minStr.substring(3), pojo); // 动态最小值 必须绑定ep
            }else{
                // A fixed bound of zero or less means unbounded (null). For example,
                // "range:0#@#100" gives no min and a max of 100.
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
        if(pojo == null){
            return;
        }
        if(LbStrUtil.isBlank(pojo.getJavaScriptContent())){
            return;
        }
        pojo.setBindIndex(index); //绑定条目下标
        // The define markers come from the script itself, and they are located after the define
        // header is stripped.
        String startStr = LaPIUtil.getDefineStartStr(pojo.getJavaScriptContent());
        String endStr = LaPIUtil.getDefineEndStr(pojo.getJavaScriptContent());
        String jsContent =LaPIUtil.clearDefineStr(pojo.getJavaScriptContent());
        if(LbStrUtil.isBlank(jsContent)){
            return;
        }
        // Each pass cuts out the span from the first start marker to the first end marker. replace
        // removes every identical copy of that span, so a reference repeated in the script is
        // bound only once.
        while(jsContent.contains(startStr) && jsContent.contains(endStr)){
            String partStr = jsContent.substring(jsContent.indexOf(startStr), jsContent.indexOf(endStr) + endStr.length());
            // 防止死循环
            jsContent = jsContent.replace(partStr,"");
            //取出定义符之间的内容
            partStr = partStr.substring(partStr.indexOf(startStr) + startStr.length(),
                    partStr.indexOf(endStr)).trim();
            // A "name.field" reference binds by the part before the first dot, whatever the
            // replace type code. Other references bind by dynamic parameter code (30301) or by
            // item index (30300).
            if(LbStrUtil.toValidStr(partStr).contains(".") && partStr.split("\\.").length > 1
                    && LbStrUtil.isNotBlank(partStr.split("\\.")[0])){
                addPojoToEpGbMap(partStr.split("\\.")[0], pojo);
            }else if(pojo.getReplaceTypeCode() == 30301){
                //按动态参数编码绑定
                addPojoToEpIndexMap(getDynamicParamCodeIndex(partStr), pojo);
            }else if(pojo.getReplaceTypeCode() == 30300){
                //按条目下标绑定
                if(BL_StringUtil.isNumeric(partStr)){
                    // Under index binding, a non-numeric reference is ignored. For example, "3"
                    // binds to item 3.
                    addPojoToEpIndexMap(BL_StringUtil.getIntFromString(partStr), pojo);
                }
            }
        }
    }
}
