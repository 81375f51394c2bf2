/*
 * Builds page view models from dynamic parameter definitions and keeps them in step with the
 * objects they are bound to. initPageGroupPojoByDynamicParam turns each child item into a typed
 * page item. A type-specific builder fills it, then initPageItemPojoByDynamicParam binds it to a
 * map object or an AL_DynamicParamValuePojo. refreshPageItemValue reads the bound property by
 * reflection, while onPiValueChange and epValueRefresh write values back. initJspStr swaps
 * placeholders, whose delimiters can be changed by define: blocks, for item values or bound
 * properties before LbEpUtil runs the script, for computed items and input limits. The remaining
 * helpers build table rows, clamp row counts to min/max limits and show the add, edit, delete and
 * quick-input dialogs.
 */
package com.project.zz_applibrary.util;

import android.support.v7.app.AppCompatActivity;
import android.text.InputType;

import com.google.gson.Gson;
import com.kongzue.dialog.util.InputInfo;
import com.project.zz_applibrary.R;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.generate.LaGiUtil;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGenerateItemPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiFixPicPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiFixPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiFloPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiIncPojo;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PGProgressPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDividerEndPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDividerStartPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIEpPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITableItemPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITablePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.widget.AL_TableInputRowDialog;
import com.project.zz_applibrary.widget.LaGiDialog;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbCallBackDialog;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListenerSoftNum;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbIndexInt;
import com.project.zz_baselibrary.pojo.LbIndexStr;
import com.project.zz_baselibrary.util.LbEpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 组件工具类
 */
public class LaPIUtil {

    /**
     * Table layout codes stored through setTableType. Within this class only TABLE_TYPE_DIALOG_ROW
     * changes cell behaviour: getTableInputPojoList makes the cells of such a table non-editable.
     */
    public static final int TABLE_TYPE_INPUT_ROW = 2500;//行录入
    public static final int TABLE_TYPE_INPUT_COLUMN = 2501;//列录入
    public static final int TABLE_TYPE_DIALOG_ROW = 2502;//弹窗行录入

    /**
     * Edit-action codes serve as picker indices in onTableLayoutAddClick and
     * onTableLayoutEditClick and as the index of the LbIndexInt handed back; the isTableAdd*
     * helpers group each ONE/MUL pair.
     */
    public static final int TABLE_EDIT_CURRENT = 2600;//编辑当前
    public static final int TABLE_EDIT_FRONT_ADD_ONE = 2601;//当前前新增一个
    public static final int TABLE_EDIT_REAL_ADD_ONE = 2602;//真正前新增一个
    public static final int TABLE_EDIT_LAST_ADD_ONE = 2603;//当前后新增一个
    public static final int TABLE_EDIT_FRONT_ADD_MUL = 2604;//当前前新增多个
    public static final int TABLE_EDIT_REAL_ADD_MUL = 2605;//真正前新增多个
    public static final int TABLE_EDIT_LAST_ADD_MUL = 2606;//当前后新增多个

    //刷新自定义pojo对应的表格多条数据(依据分组序号)
    public static <BP> void fillTableItemValueList(int index, AL_PITablePojo<BP> tablePojo, List<String> values) {
        // Nothing is written when there is no table or no values, so an empty list never adds
        // rows.
        if (tablePojo == null || values == null || values.isEmpty()) {
            return;
        }
        // values[i] goes into cell `index` of row i, so the list is one column written top to
        // bottom.
        for (int i = 0; i < values.size(); i++) {
            // Empty rows are appended until getGroupCount(true) reports enough rows to hold index
            // i; with two rows and five values, three rows are added before values 2..4 are
            // written.
            while (i > tablePojo.getGroupCount(true) - 1) {
                tablePojo.getDataList().add(getTableInputPojoList("", tablePojo.isEdit(), false, tablePojo));
            }
            // The row is read from getValueList, not getDataList, which the growth loop above
            // appended to.
            List<AL_TableInputPojo> rowValue = tablePojo.getValueList().get(i);
            // A short, missing or null cell is skipped silently, so an out-of-range column index
            // leaves the table unchanged.
            if (rowValue != null && index <= rowValue.size() - 1 && rowValue.get(index) != null) {
                rowValue.get(index).setValueStr(LbStrUtil.toValidStr(values.get(i)));
            }
        }
    }

    //清理自定义固定字符串
    public static final String clearDefineStr(String init) {
        // Text without both a "define:" and an "end;" marker is returned unchanged.
        if (LbStrUtil.isBlank(init)) {
            return init;
        }
        if (!init.contains("define:")) {
            return init;
        }
        if (!init.contains("end;")) {
            return init;
        }
        StringBuilder initRes = new StringBuilder(init);
        // Each pass cuts the span from the first "define:" through the first "end;" and removes
        // every copy of that exact span; e.g. "define:{=[[end;[[0]]" becomes "[[0]]".
        while (initRes.toString().contains("define:")
                && initRes.toString().contains("end;")) {
            String res = initRes.substring(initRes.indexOf("define:"), initRes.indexOf("end;") + "end;".length());
            initRes = new StringBuilder(initRes.toString().replace(res, ""));
        }
        return initRes.toString();
    }

    //编程项执行脚本后刷新值
    public static final <T> void epValueRefresh(AL_PIEpPojo pojo, Map<String, Object> bindPojoMap, List<AL_PageItemPojo<T>> bindDataPojos, LbConsumer<Integer> valueChangedCallBack) {
        // Read-only items are never recomputed, and a blank script skips evaluation entirely.
        if (pojo == null || !pojo.isEdit()) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getJavaScriptContent())) {
            return;
        }
        // The script first has its placeholders replaced with current item values and bound
        // properties; the result arrives in the consumer below.
        LbEpUtil.getInstance().execJsp(initJspStr(pojo.getJavaScriptContent(), bindPojoMap, bindDataPojos, pojo.getReplaceTypeCode()), new BL_Consumer<String>() {
            @Override
            public void onAccept(String result) {
                // Without a bound object there is nowhere to write the result, so it is dropped.
                if (pojo.getBindPojo() == null) {
                    return;
                }
                // A blank result is stored as AL_Constant.NOT_EXISTS_CHAR so the item shows a
                // marker rather than nothing.
                String value = LbStrUtil.isNotBlank(result) ? result : AL_Constant.NOT_EXISTS_CHAR;
                // An unchanged result stops here, so no write-back or valueChangedCallBack happens
                // when the script gives the same value again.
                if (LbStrUtil.toValidStr(pojo.getValue()).equals(value)) {
                    return;
                }
                // The content is set first and getValue is then written to the bound property by
                // reflection, so the bound object holds the value as the pojo reports it.
                pojo.setContentStr(value);
                LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
                if (valueChangedCallBack != null) {
                    valueChangedCallBack.onAccept(pojo.getBindIndex());
                }
            }
        });
    }

    /**
     * Returns the closing placeholder delimiter; "}" unless a block "define:}=X end;" supplies X.
     */
    public static final String getDefineEndStr(String init) {
        if (LbStrUtil.isBlank(init)) {
            return "}";
        }
        if (!init.contains("define:")) {
            return "}";
        }
        if (!init.contains("end;")) {
            return "}";
        }
        StringBuilder initRes = new StringBuilder(init);
        // Blocks are removed one by one as they are read, so each block is examined once and the
        // loop ends when none remain.
        while (initRes.toString().contains("define:")
                && initRes.toString().contains("end;")) {
            String res = initRes.substring(initRes.indexOf("define:"), initRes.indexOf("end;") + "end;".length());
            initRes = new StringBuilder(initRes.toString().replace(res, ""));
            if (res.contains("}") && res.contains("=")) {
                //define:}=end;
                String resContent = res.substring(res.indexOf("define:") + "define:".length(), res.indexOf("end;")).trim();
                // The block body is split on "=", and only split[1] is used; e.g.
                // "define:}=]]end;" gives body "}=]]" and returns "]]".
                String[] split = resContent.split("=");
                if (split == null || split.length < 2) {
                    continue;
                }
                // Blocks that redefine another token, such as "{", are skipped here and handled by
                // getDefineStartStr.
                if (!LbStrUtil.toValidStr(split[0]).equals("}")) {
                    continue;
                }
                // The first matching block with a non-blank right side wins; later blocks are not
                // consulted.
                if (LbStrUtil.isNotBlank(split[1])) {
                    return split[1];
                }
            }
        }
        return "}";
    }

    public static final String getDefineStartStr(String init) {
        if (LbStrUtil.isBlank(init)) {
            return "{";
        }
        if (!init.contains("define:")) {
            return "{";
        }
        if (!init.contains("end;")) {
            return "{";
        }
        StringBuilder initRes = new StringBuilder(init);
        while (initRes.toString().contains("define:")
                && initRes.toString().contains("end;")) {
            String res = initRes.substring(initRes.indexOf("define:"), initRes.indexOf("end;") + "end;".length());
            initRes = new StringBuilder(initRes.toString().replace(res, ""));
            // Only blocks containing both "{" and "=" can set the start delimiter; others are
            // discarded by the removal above.
            if (res.contains("{") && res.contains("=")) {
                //define:{=@@@end;
                String resContent = res.substring(res.indexOf("define:") + "define:".length(), res.indexOf("end;")).trim();
                String[] split = resContent.split("=");
                if (split == null || split.length < 2) {
                    continue;
                }
                if (!LbStrUtil.toValidStr(split[0]).equals("{")) {
                    continue;
                }
                if (LbStrUtil.isNotBlank(split[1])) {
                    return split[1];
                }
            }
        }
        return "{";
    }

    //获取自定义TableInputPojo
    private static final AL_TableInputPojo getTableInputPojo(String value, boolean title, boolean useDefault, boolean showDelete, boolean showEdit, boolean canLongClick, AL_PITablePojo tablePojo) {
        // Builds one table cell, taking unit, input type, key listener, width (ems) and line count
        // from the table. The useDefault argument becomes the cell's edit flag.
        AL_TableInputPojo pojo = new AL_TableInputPojo();
        pojo.setValueStr(LbStrUtil.toValidStr(value));
        pojo.setUnitStr(LbStrUtil.toValidStr(tablePojo.getUnitStr()));
        pojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
        pojo.setInputType(tablePojo.getInputType());
        pojo.setKeyListener(tablePojo.getKeyListener());
        pojo.setTitle(title);
        // Titles are hidden when the table is marked unique (isTableUnique).
        pojo.setTitleHide(tablePojo.isTableUnique());
        pojo.setEdit(useDefault);
        pojo.setShowDelete(showDelete);
        pojo.setShowEdit(showEdit);
        pojo.setCanLongClick(canLongClick);
        pojo.setEms(tablePojo.getEms());
        pojo.setLines(tablePojo.getLines());
        return pojo;
    }

    //获取表格一行的TableInputPojo列表
    public static final ArrayList<AL_TableInputPojo> getTableInputPojoList(String value, boolean edit, boolean showDelete, AL_PITablePojo tablePojo) {
        // Returns one cell per table item, or an empty row when getItemCount is 0.
        ArrayList<AL_TableInputPojo> row = new ArrayList<>();
        int itemCount = tablePojo.getItemCount();
        if (itemCount == 0) {
            return row;
        }
        //值为空且可编辑时使用默认行数据
        List<String> rowValues = LaJsonUtil.initRowItemDynamicValues(LbStrUtil.isBlank(value) && edit
                && LbStrUtil.isNotBlank(tablePojo.getDefaultRowValues()) ? tablePojo.getDefaultRowValues() : value);
        // Dialog-row tables get non-editable cells even in edit mode.
        boolean dialogRow = tablePojo.getTableType() == TABLE_TYPE_DIALOG_ROW;
        for (int i = 0; i < itemCount; i++) {
            // Missing trailing values become ""; e.g. three items with two parsed values leave the
            // third cell empty. Only the first cell carries the edit button, and it shows delete
            // whenever edit is on; the other cells use showDelete.
            row.add(getTableInputPojo(rowValues != null && i < rowValues.size() ? LbStrUtil.toValidStr(rowValues.get(i)) : "",
                    false, edit && !dialogRow, i == 0 ? edit : showDelete, i == 0 && edit, false, tablePojo));
        }
        return row;
    }

    //获取表格各行指定列的值
    public static <BP> List<String> getTableItemValueList(int index, AL_PITablePojo<BP> tablePojo) {
        // Always returns a list, empty for a null table, so callers can iterate without null
        // checks.
        List<String> values = new ArrayList<>();
        if (tablePojo == null) {
            return values;
        }
        ArrayList<ArrayList<AL_TableInputPojo>> valueList = tablePojo.getValueList();
        if (valueList != null && !valueList.isEmpty()) {
            // One entry per row keeps positions aligned: rows [[a,b],[c]] with index 1 give ["b",
            // ""].
            for (ArrayList<AL_TableInputPojo> rowValue : valueList) {
                if (rowValue != null && index >= 0 && index <= rowValue.size() - 1 && rowValue.get(index) != null) {
                    values.add(LbStrUtil.toValidStr(rowValue.get(index).getValueStr()));
                    continue;
                }
                values.add("");
            }
        }
        return values;
    }

    //获取表格错位一行的PITxtPojo列表
    public static final ArrayList<AL_PITxtPojo> getTableTxtPojoList(String value, boolean edit, AL_PITableItemPojo tableItemPojo) {
        ArrayList<AL_PITxtPojo> row = new ArrayList<>();
        // Column titles come from the item's prefix, which initPiPojoCommAttributeByDynamicParam
        // fills from paramAstrict; no titles means an empty row.
        List titles = LaJsonUtil.initJsonArrayValues(tableItemPojo.getPrefix(), List.class);
        if (titles != null && titles.size() > 0) {
            // As in getTableInputPojoList, a blank editable row falls back to the default row
            // values.
            List<String> rowValues = LaJsonUtil.initRowItemDynamicValues(LbStrUtil.isBlank(value) && edit
                    && LbStrUtil.isNotBlank(tableItemPojo.getDefaultRowValues()) ? tableItemPojo.getDefaultRowValues() : value);
            for (int i = 0; i < titles.size(); i++) {
                String content = rowValues != null && i < rowValues.size() ? LbStrUtil.toValidStr(rowValues.get(i)) : "";
                // Each title becomes the cell's title and the row value its content; missing
                // values are "".
                row.add(initTableTxtPojo((String) titles.get(i), content, edit));
            }
        }
        return row;
    }

    //获取已存的动态参数值，不存在则新建
    public static AL_DynamicParamValuePojo initDynamicParamValuePojo(String checkLogId, String paramCode) {
        // The existing value for this check log and parameter code is reused so edits continue on
        // the stored record.
        AL_DynamicParamValuePojo dynamicParamValuePojo = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValuePojo(checkLogId, paramCode);
        if (dynamicParamValuePojo != null) {
            return dynamicParamValuePojo;
        }
        // A new value object is only built and returned here, with creation time, current user and
        // isSubmit set to 1; nothing in this method stores it.
        AL_DynamicParamValuePojo newPojo = new AL_DynamicParamValuePojo();
        newPojo.setCheckLogId(checkLogId);
        newPojo.setParamCode(paramCode);
        newPojo.setCreateTime(BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        newPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
        newPojo.setIsSubmit(1);
        return newPojo;
    }

    //------------------------以下为AL_DynamicParamGroupPojo转自定义pojo--------------------------

    //替换脚本中的引用为实际值
    public static final <T> String initJspStr(String jspStr, Map<String, Object> bindPojoMap, List<AL_PageItemPojo<T>> bindValueList, int replaceTypeCode) {
        // Blank scripts are returned as-is before any delimiter parsing.
        if (LbStrUtil.isBlank(jspStr)) {
            return jspStr;
        }
        // The delimiters must be read before clearDefineStr removes the define blocks that declare
        // them.
        String defineStartStr = getDefineStartStr(jspStr);
        String defineEndStr = getDefineEndStr(jspStr);
        String initRes = clearDefineStr(jspStr);
        if (LbStrUtil.isBlank(initRes)) {
            return initRes;
        }
        if (bindValueList != null && !bindValueList.isEmpty()) {
            // Null entries are skipped but still take up their index, so numbering stays tied to
            // the list position.
            for (int i = 0; i < bindValueList.size(); i++) {
                if (bindValueList.get(i) == null) {
                    continue;
                }
                // Default mode: with delimiters "{" and "}", "{0}+{1}" and item values "3" and "4"
                // become "3+4"; the closing delimiter keeps "{1}" from matching inside "{10}".
                if (replaceTypeCode != AL_PIEpPojo.EP_REPLACE_TYPE_DYNAMIC_PARAM_CODE) {
                    //默认通过序号替换
                    initRes = initRes.replace(defineStartStr + i + defineEndStr, LbStrUtil.toValidStr(bindValueList.get(i).getValue()));
                } else {
                    //自定义(通过AL_DynamicParamCode替换)
                    if (bindValueList.get(i).getBindPojo() == null) {
                        continue;
                    }
                    if (!(bindValueList.get(i).getBindPojo() instanceof AL_DynamicParamValuePojo)) {
                        continue;
                    }
                    initRes = initRes.replace(defineStartStr + LbStrUtil.toValidStr(((AL_DynamicParamValuePojo) bindValueList.get(i).getBindPojo()).getParamCode()) + defineEndStr, LbStrUtil.toValidStr(bindValueList.get(i).getValue()));
                }
            }
        }
        // Without a bind map the remaining placeholders are left in the text untouched.
        if (bindPojoMap == null || bindPojoMap.isEmpty()) {
            return initRes;
        }
        // Each pass handles the first remaining placeholder and replaces every occurrence of it,
        // so the loop shrinks the text until no delimiter pair is left.
        while (initRes.contains(defineStartStr)
                && initRes.contains(defineEndStr)) {
            String cmdEpRaw = initRes.substring(initRes.indexOf(defineStartStr) + defineStartStr.length(), initRes.indexOf(defineEndStr));
            String cmdEp = cmdEpRaw.trim();
            // "{task.name}" resolves to property name of bindPojoMap.get("task") via LaReflexUtil;
            // only the part before and after the first dot are used.
            if (LbStrUtil.toValidStr(cmdEp).contains(".")) {
                if (cmdEp.split("\\.").length > 1 && bindPojoMap.get(cmdEp.split("\\.")[0]) != null) {
                    Object boundPojo = bindPojoMap.get(cmdEp.split("\\.")[0]);
                    initRes = initRes.replace(defineStartStr + cmdEpRaw + defineEndStr, LaReflexUtil.getPropertyStr(boundPojo, cmdEp.split("\\.")[1]));
                    continue;
                }

            }
            // Placeholders that are not object.property references, or whose object is missing
            // from the map, are replaced with "".
            initRes = initRes.replace(defineStartStr + cmdEpRaw + defineEndStr, "");
        }
        return initRes;
    }

    /**
     * Builds a plain page group with only the shared attributes set.
     */
    private static final AL_PageGroupPojo initPGDefaultPojoByDynamicParam(AL_DynamicParamGroupPojo dynamicGroupPojo, boolean edit) {
        if (dynamicGroupPojo == null) {
            return null;
        }
        AL_PageGroupPojo pageGroupPojo = new AL_PageGroupPojo();
        initPGPojoCommAttributeByDynamicParam(pageGroupPojo, dynamicGroupPojo, edit);
        return pageGroupPojo;
    }

    /**
     * Shared group attributes: edit flag, name from the definition, and an always-empty hint.
     */
    private static final void initPGPojoCommAttributeByDynamicParam(AL_PageGroupPojo pageGroupPojo, AL_DynamicParamGroupPojo dynamicGroupPojo, boolean edit) {
        if (pageGroupPojo == null || dynamicGroupPojo == null) {
            return;
        }
        pageGroupPojo.setEdit(edit);
        //名称
        pageGroupPojo.setGroupName(LbStrUtil.toValidStr(dynamicGroupPojo.getGroupName()));
        //提示
        pageGroupPojo.setGroupHint("");
    }

    /**
     * Progress groups show a percentage with the label "完整度:"; the counts are filled later by
     * refreshPageGroupValueByDynamicParam.
     */
    private static final AL_PGProgressPojo initPGProgressPojoByDynamicParam(AL_DynamicParamGroupPojo dynamicGroupPojo, boolean edit) {
        if (dynamicGroupPojo == null) {
            return null;
        }
        AL_PGProgressPojo pageGroupPojo = new AL_PGProgressPojo();
        initPGPojoCommAttributeByDynamicParam(pageGroupPojo, dynamicGroupPojo, edit);
        //显示进度
        pageGroupPojo.setShowPercent(true);
        //显示提示字符串
        pageGroupPojo.setProgressTips("完整度:");
        return pageGroupPojo;
    }

    /**
     * Returns null when there is no definition; otherwise a progress group holding one page item
     * per convertible child.
     */
    public static final AL_PageGroupPojo initPageGroupPojoByDynamicParam(AL_DynamicParamGroupPojo dynamicGroupPojo, String paramGroup, String paramGroupCode, Map<String, Object> bindPojoMap, boolean edit, boolean firstInGroup) {
        if (dynamicGroupPojo == null) {
            return null;
        }
        AL_PageGroupPojo pageGroupPojo = initPGProgressPojoByDynamicParam(dynamicGroupPojo, edit);
        if (pageGroupPojo == null) {
            return null;
        }
        if (dynamicGroupPojo.getChildren() != null) {
            // Null children and children whose conversion yields null are skipped, so the item
            // list can be shorter than getChildren.
            for (AL_DynamicParamItemPojo paramItemPojo : dynamicGroupPojo.getChildren()) {
                if (paramItemPojo == null) {
                    continue;
                }
                AL_PageItemPojo pageItemPojo = initPageItemPojoByDynamicParam(paramItemPojo, paramGroup, bindPojoMap, firstInGroup, true);
                if (pageItemPojo == null) {
                    continue;
                }
                pageGroupPojo.getItemList().add(pageItemPojo);
            }
        }
        //绑定数据
        pageGroupPojo.setBindPojo(dynamicGroupPojo);
        refreshPageGroupValueByDynamicParam(paramGroup, paramGroupCode, pageGroupPojo, bindPojoMap);
        return pageGroupPojo;
    }

    //----------------------------以下为AL_DynamicParamItemPojo转自定义pojo--------------------------

    /**
     * 初始化自定义Pojo
     * 属性绑定：paramCode为"对象名.属性"时绑定对象池中的对象；否则自动绑定dynamicParamValuePojo(属性paramValue)
     *
     * @param dynamicParamItemPojo 绑定源
     * @param paramGroup           记录id
     * @param bindPojoMap          绑定对象池(key值为paramCode中.前面的字符，如:aaa.bbb,即绑定aaa对象池的bbb属性)
     * @param edit                 编辑
     * @param firstInGroup         是否在组内显示
     * @return
     */
    public static final AL_PageItemPojo initPageItemPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, String paramGroup, Map<String, Object> bindPojoMap, boolean edit, boolean firstInGroup) {
        // Returns null for a null definition or when the type builder returns null.
        if (dynamicParamItemPojo == null) {
            return null;
        }
        AL_PageItemPojo pageItemPojo;
        // paramType is matched as a string; any value not listed below, including blank, falls
        // back to a text item.
        if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("1")) {
            //paramType文本转换
            pageItemPojo = initPiTxtPojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("2")) {
            //paramType输入转换
            pageItemPojo = initPiInputPojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("3")) {
            //paramType选择转换
            pageItemPojo = initPiChoosePojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("4")) {
            //paramType日期转换
            pageItemPojo = initPiDatePojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("5")) {
            //paramType编程转换
            pageItemPojo = initPiEpPojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("6")) {
            //paramType输入(多项)转换
            pageItemPojo = initPiInputPojoListByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("7")) {
            //paramType文件转换
            pageItemPojo = initPiFilePojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("8")) {
            //paramType表格转换
            if (dynamicParamItemPojo.getIsRanksChange() == 1) {
                pageItemPojo = initPiTableColumnPojoByDynamicParam(dynamicParamItemPojo, dynamicParamItemPojo.getSoftKeyboard(), edit, firstInGroup);
            } else {
                pageItemPojo = initPiTableRowPojoByDynamicParam(dynamicParamItemPojo, dynamicParamItemPojo.getSoftKeyboard(), edit, firstInGroup);
            }
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("10")) {
            //paramType表格错位转换
            pageItemPojo = initPiTableItemPojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        } else if (LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("11") || LbStrUtil.toValidStr(dynamicParamItemPojo.getParamType()).equals("12")) {
            //paramType 11/12 按表格处理(行列与类型8相反)
            if (dynamicParamItemPojo.getIsRanksChange() == 1) {
                pageItemPojo = initPiTableRowPojoByDynamicParam(dynamicParamItemPojo, dynamicParamItemPojo.getSoftKeyboard(), edit, firstInGroup);
            } else {
                pageItemPojo = initPiTableColumnPojoByDynamicParam(dynamicParamItemPojo, dynamicParamItemPojo.getSoftKeyboard(), edit, firstInGroup);
            }
        } else {
            //paramType其他转换
            pageItemPojo = initPiTxtPojoByDynamicParam(dynamicParamItemPojo, edit, firstInGroup);
        }
        if (pageItemPojo == null) {
            return null;
        }
        // A code like "task.name" binds property name of bindPojoMap.get("task"); for "a.b.c" only
        // "b" is used as the property.
        if (LbStrUtil.isNotBlank(dynamicParamItemPojo.getParamCode())
                && dynamicParamItemPojo.getParamCode().contains(".")
                && dynamicParamItemPojo.getParamCode().split("\\.").length > 1
                && LbStrUtil.isNotBlank(dynamicParamItemPojo.getParamCode().split("\\.")[0])) {
            //多级
            String bindName = dynamicParamItemPojo.getParamCode().split("\\.")[0];
            String bindPro = dynamicParamItemPojo.getParamCode().split("\\.")[1];
            if (LbStrUtil.isNotBlank(bindPro)) {
                pageItemPojo.setBindProperty(bindPro);
            }
            // If the map lacks the named object, no bind object is set, so refreshPageItemValue
            // returns false and leaves the item's content as built.
            if (LbStrUtil.isNotBlank(bindName)
                    && bindPojoMap != null
                    && bindPojoMap.containsKey(bindName)
                    && bindPojoMap.get(bindName) != null) {
                pageItemPojo.setBindPojo(bindPojoMap.get(bindName));
            }
        } else {
            //单级
            pageItemPojo.setBindProperty("paramValue");
            AL_DynamicParamValuePojo dynamicParamValuePojo = initDynamicParamValuePojo(paramGroup, dynamicParamItemPojo.getParamCode());
            if (dynamicParamValuePojo != null) {
                pageItemPojo.setBindPojo(dynamicParamValuePojo);
            }
        }
        // The view model is filled from the bound object right away, so a new item shows the
        // stored value.
        refreshPageItemValue(pageItemPojo);
        return pageItemPojo;
    }

    /**
     * Builds a choose item whose chosen entries are later filled from the bound comma-separated
     * codes.
     */
    private static final AL_PIChoosePojo initPiChoosePojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        AL_PIChoosePojo<String> pageItemPojo = new AL_PIChoosePojo<>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //选择样式
        if (dynamicParamItemPojo.getSelectStyle() == 2) {
            pageItemPojo.setChooseType(AL_PIChoosePojo.CHOOSE_TYPE_LIST);
        } else if (dynamicParamItemPojo.getSelectStyle() == 3) {
            pageItemPojo.setChooseType(AL_PIChoosePojo.CHOOSE_TYPE_CHECK);
        } else if (dynamicParamItemPojo.getSelectStyle() == 4) {
            pageItemPojo.setChooseType(AL_PIChoosePojo.CHOOSE_TYPE_BUTTON);
        } else {
            pageItemPojo.setChooseType(AL_PIChoosePojo.CHOOSE_TYPE_LAYOUT);
        }
        //是否多选
        pageItemPojo.setMultipleChoose((dynamicParamItemPojo.getIsMul() == 1));
        //绑定变化
        pageItemPojo.setNotNullChange(false);
        //绑定码表分类
        pageItemPojo.setBindDictDataType(LbStrUtil.toValidStr(dynamicParamItemPojo.getDictCode()));
        //绑定码表层级
        pageItemPojo.setBindDictDataLevel(LbStrUtil.toValidStr(dynamicParamItemPojo.getDictLevel()));
        return pageItemPojo;
    }

    /**
     * The common attributes must come first because the date format is parsed from the prefix they
     * set.
     */
    private static final AL_PIDatePojo initPiDatePojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        AL_PIDatePojo<String> pageItemPojo = new AL_PIDatePojo<>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //paramType日期获取视图显示格式和数据录入格式
        initPiDatePojoWithPrefix(pageItemPojo);
        return pageItemPojo;
    }

    /**
     * Prefix "date(yyyy-MM)" (case-insensitive "date") sets the display format "yyyy-MM";
     * "date(define)" shows "yyyy-MM-dd" and marks the format as user-defined; any other prefix
     * shows "yyyy-MM-dd".
     */
    private static final void initPiDatePojoWithPrefix(AL_PIDatePojo pageItemPojo) {
        if (pageItemPojo == null) {
            return;
        }
        if (LbStrUtil.toValidStr(pageItemPojo.getPrefix()).toLowerCase().startsWith("date")
                && pageItemPojo.getPrefix().contains("(")
                && pageItemPojo.getPrefix().contains(")")) {
            String typeCodeOfDate = pageItemPojo.getPrefix().substring(pageItemPojo.getPrefix().indexOf("(") + 1, pageItemPojo.getPrefix().indexOf(")"));
            if (LbStrUtil.toValidStr(typeCodeOfDate).equals("define")) {
                pageItemPojo.setShowDateFormat("yyyy-MM-dd");
                pageItemPojo.setDateFormatDefine(true);
            } else {
                pageItemPojo.setShowDateFormat(typeCodeOfDate);
                pageItemPojo.setDateFormatDefine(false);
            }
        } else {
            pageItemPojo.setShowDateFormat("yyyy-MM-dd");
            pageItemPojo.setDateFormatDefine(false);
        }
        // Whatever the display format, values are stored as "yyyy-MM-dd HH:mm:ss".
        pageItemPojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取分割表初始化pojo
     *
     * @param dynamicParamItemPojo
     * @param edit
     * @param firstInGroup
     * @return
     */
    public static AL_PIDividerEndPojo initPiDividerEndPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        // Returns null for a null definition; edit is not used, and the ratios are fixed at 6.
        if (dynamicParamItemPojo == null) {
            return null;
        }
        AL_PIDividerEndPojo dividerEndPojo = new AL_PIDividerEndPojo();
        dividerEndPojo.setShowInGroup(firstInGroup);
        dividerEndPojo.setRatio(6);
        dividerEndPojo.setPageRatio(6);
        return dividerEndPojo;
    }

    /**
     * 获取分割表初始化pojo
     *
     * @param dynamicParamItemPojo
     * @param edit
     * @param firstInGroup
     * @return
     */
    public static AL_PIDividerStartPojo initPiDividerStartPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        if (dynamicParamItemPojo == null) {
            return null;
        }
        // The divider title comes from the item's group name.
        AL_PIDividerStartPojo dividerStartPojo = new AL_PIDividerStartPojo();
        dividerStartPojo.setTitleStr(LbStrUtil.toValidStr(dynamicParamItemPojo.getItemGroupName()));
        dividerStartPojo.setShowInGroup(firstInGroup);
        dividerStartPojo.setRatio(6);
        dividerStartPojo.setPageRatio(6);
        return dividerStartPojo;
    }

    private static final AL_PIEpPojo initPiEpPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        if (dynamicParamItemPojo == null) {
            return null;
        }
        AL_PIEpPojo<String> pageItemPojo = new AL_PIEpPojo<>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        // Only prefixes starting with "ep" (any case) are scripts; they switch placeholders to
        // paramCode mode, so scripts refer to other items by code rather than by position.
        if (LbStrUtil.toValidStr(pageItemPojo.getPrefix()).toLowerCase().startsWith("ep")) {
            pageItemPojo.setReplaceTypeCode(AL_PIEpPojo.EP_REPLACE_TYPE_DYNAMIC_PARAM_CODE);
            // The script is everything after the first "="; e.g. "ep={H1}*2" yields "{H1}*2".
            // Without "=" the script is empty and epValueRefresh skips it.
            if (LbStrUtil.toValidStr(pageItemPojo.getPrefix()).contains("=")) {
                pageItemPojo.setJavaScriptContent(pageItemPojo.getPrefix().substring(pageItemPojo.getPrefix().indexOf("=") + 1));
            } else {
                pageItemPojo.setJavaScriptContent("");
            }
        }
        return pageItemPojo;
    }

    private static final AL_PIFilePojo initPiFilePojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        AL_PIFilePojo<String> pageItemPojo = new AL_PIFilePojo<>();
        // busType is copied as given, and inputCount sets the maximum number of files.
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //文件类型
        pageItemPojo.setBusType(dynamicParamItemPojo.getBusType());
        //最大文件数
        pageItemPojo.setMaxLimit(dynamicParamItemPojo.getInputCount());
        return pageItemPojo;
    }

    /**
     * Single input item whose numeric or text rules come from the prefix; defaultRow controls how
     * many lines it shows.
     */
    private static final AL_PIInputPojo initPiInputPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        AL_PIInputPojo<String> pageItemPojo = new AL_PIInputPojo<>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //paramType输入(num前缀)获取输入规则
        initPiInputPojoWithPrefix(pageItemPojo, dynamicParamItemPojo.getSoftKeyboard(), dynamicParamItemPojo.getDefaultRow());
        return pageItemPojo;
    }

    private static AL_PIInputListPojo initPiInputPojoListByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        AL_PIInputListPojo<String> pageItemPojo = new AL_PIInputListPojo<>();
        // The prefix rules must be applied before the cells are built, because each cell copies
        // the item's input type and key listener.
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //paramType输入(num前缀)获取输入规则
        initPiInputPojoWithPrefix(pageItemPojo, dynamicParamItemPojo.getSoftKeyboard(), dynamicParamItemPojo.getDefaultRow());
        int defRow;
        // The field count is inputCount but never below 2: inputCount 0 gives 2 cells and 5 gives
        // 5.
        if (dynamicParamItemPojo.getInputCount() <= 2) {
            //默认2
            defRow = 2;
        } else {
            //输入多项数
            defRow = dynamicParamItemPojo.getInputCount();
        }
        // Existing cells are discarded so repeated calls do not stack cells.
        pageItemPojo.getDataList().clear();
        for (int i = 0; i < defRow; i++) {
            AL_TableInputPojo dataPojo = new AL_TableInputPojo();
            dataPojo.setValueStr("");
            dataPojo.setUnitStr(LbStrUtil.toValidStr(pageItemPojo.getUnitStr()));
            dataPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            dataPojo.setInputType(pageItemPojo.getInputType());
            dataPojo.setKeyListener(pageItemPojo.getKeyListener());
            dataPojo.setTitle(false);
            dataPojo.setTitleHide(false);
            dataPojo.setEdit(edit);
            dataPojo.setShowDelete(false);
            dataPojo.setShowEdit(false);
            dataPojo.setCanLongClick(false);
            dataPojo.setLines(pageItemPojo.getInputLines());
            pageItemPojo.getDataList().add(dataPojo);
        }
        return pageItemPojo;
    }

    //input(num+(length/decimal))
    private static final void initPiInputPojoWithPrefix(AL_PIInputPojo pojo, String softKeyboard, int defaultRow) {
        // Prefix "num(10/2)" sets total length 10 and decimal length 2; a missing or non-numeric
        // part leaves -1 and 0.
        if (pojo == null) {
            return;
        }
        // When the prefix does not start with "num", totalLength keeps the pojo's existing value,
        // and that value alone chooses the branch below.
        if (LbStrUtil.toValidStr(pojo.getPrefix()).toLowerCase().startsWith("num")) {
            int minNum = -1;
            if (pojo.getPrefix().contains("(")
                    && pojo.getPrefix().contains("/")) {
                String minNumStr = pojo.getPrefix().substring(pojo.getPrefix().indexOf("(") + 1, pojo.getPrefix().indexOf("/"));
                if (LbStrUtil.isNumeric(minNumStr)) {
                    minNum = LbStrUtil.getIntFromStr(minNumStr);
                }
            }
            // A bare "num" without "(" and "/" leaves totalLength at -1, so the item falls to the
            // text branch below.
            pojo.setTotalLength(minNum);
            int maxNum = 0;
            if (pojo.getPrefix().contains("/")
                    && pojo.getPrefix().contains(")")) {
                String maxNumStr = pojo.getPrefix().substring(pojo.getPrefix().indexOf("/") + 1, pojo.getPrefix().indexOf(")"));
                if (LbStrUtil.isNumeric(maxNumStr)) {
                    maxNum = LbStrUtil.getIntFromStr(maxNumStr);
                }
            }
            pojo.setDecimalLength(maxNum);
        }
        // Numeric items accept signed decimals and clear the key listener so only the input type
        // governs entry. The hint shows the precision when decimalLength is above 0; e.g. 2 gives
        // "请输入数值(精度:2位)".
        if (pojo.getTotalLength() >= 0) {
            //num输入
            pojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pojo.setKeyListener(null);
            if (pojo.getDecimalLength() <= 0) {
                pojo.setHintStr("请输入数值(整数)");
            } else {
                pojo.setHintStr(String.format("请输入数值(精度:%s位)", pojo.getDecimalLength()));
            }
        } else {
            //无限制
            pojo.setInputType(defaultRow > 1 ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE) : InputType.TYPE_CLASS_TEXT);
            pojo.setKeyListener(LbStrUtil.toValidStr(softKeyboard).equals("2") ? (new LbTextKeyListenerSoftNum()) : (new LbTextKeyListener()));
        }
        // The length is left unbounded, and lines are at least 1: defaultRow 0 gives 1 and 3 gives
        // 3.
        pojo.setInputLength(Integer.MAX_VALUE);
        pojo.setInputLines(defaultRow <= 1 ? 1 : defaultRow);
    }

    private static final void initPiPojoCommAttributeByDynamicParam(AL_PageItemPojo pageItemPojo, AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        // Shared item attributes copied from the definition. paramAstrict becomes the prefix and
        // paramLimit the limit, which the date, ep, num, text and table builders and
        // inputLimitRefresh parse later.
        if (pageItemPojo == null || dynamicParamItemPojo == null) {
            return;
        }
        pageItemPojo.setEdit(edit);
        pageItemPojo.setTitleStr(LbStrUtil.toValidStr(dynamicParamItemPojo.getParamName()));
        pageItemPojo.setHintStr(LbStrUtil.toValidStr(dynamicParamItemPojo.getParamHint()));
        pageItemPojo.setUnitStr(LbStrUtil.toValidStr(dynamicParamItemPojo.getParamUnit()));
        pageItemPojo.setPrefix(LbStrUtil.toValidStr(dynamicParamItemPojo.getParamAstrict()));
        pageItemPojo.setLimit(LbStrUtil.toValidStr(dynamicParamItemPojo.getParamLimit()));
        pageItemPojo.setShowInGroup(firstInGroup);
        pageItemPojo.setRatio(dynamicParamItemPojo.getParamRatio());
        pageItemPojo.setPageRatio(dynamicParamItemPojo.getInRatio());
        pageItemPojo.setShowUnKnown(dynamicParamItemPojo.getIsUnknown() == 1);
    }

    //table(column)
    private static final AL_PITablePojo initPiTableColumnPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, String softKeyboard, boolean edit, boolean firstInGroup) {
        // Column-input table: row 0 holds the header cells, and value rows are added later by
        // refreshPageItemValue, which keeps row 0.
        AL_PITablePojo<String> pageItemPojo = new AL_PITablePojo<>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //table(column)
        pageItemPojo.setTableType(TABLE_TYPE_INPUT_COLUMN);
        pageItemPojo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        pageItemPojo.setKeyListener(LbStrUtil.toValidStr(softKeyboard).equals("2") ? (new LbTextKeyListenerSoftNum()) : (new LbTextKeyListener()));
        pageItemPojo.setInputLength(Integer.MAX_VALUE);
        pageItemPojo.setInputLines(1);

        // paramAstrict is read as a list of column titles; the longest non-blank title sets
        // maxWidth.
        List paramList = LaJsonUtil.initJsonArrayValues(dynamicParamItemPojo.getParamAstrict(), List.class);
        int maxWidth = 0;
        if (paramList != null && !paramList.isEmpty()) {
            for (String para : (List<String>) paramList) {
                if (LbStrUtil.isBlank(para)) {
                    continue;
                }
                maxWidth = Math.max(maxWidth, para.length());
            }
        }
        //table最小行数
        pageItemPojo.setMinRowLines(
                dynamicParamItemPojo.getMinRow() > 0
                        ?
                        dynamicParamItemPojo.getMinRow()
                        :
                        0
        );
        //table默认行数
        pageItemPojo.setDefaultRowLines(
                dynamicParamItemPojo.getDefaultRow() > 0
                        ?
                        dynamicParamItemPojo.getDefaultRow()
                        :
                        0
        );
        //table最大行数
        pageItemPojo.setMaxRowLines(
                dynamicParamItemPojo.getMaxRow() > 0
                        ?
                        dynamicParamItemPojo.getMaxRow()
                        :
                        0
        );
        //table默认各行数据值
        pageItemPojo.setDefaultRowValues(LbStrUtil.toValidStr(dynamicParamItemPojo.getDefaultRowValue()));
        // Header cells are 5 ems wide and wrap onto ceil(maxWidth/5) lines; a 12-character title
        // gives 3 lines.
        pageItemPojo.setEms(5);
        pageItemPojo.setLines((int) Math.ceil(((float) maxWidth) / 5));
        pageItemPojo.setTableUnique(dynamicParamItemPojo.getIsTableUnique() == 1);
        pageItemPojo.getDataList().clear();
        // Header cells are titles and never editable; only the long-click flag follows edit.
        // Without titles a single "未知" header is used.
        ArrayList<AL_TableInputPojo> row0 = new ArrayList<>();
        if (paramList != null && paramList.size() > 0) {
            for (int i = 0; i < paramList.size(); i++) {
                row0.add(getTableInputPojo((String) paramList.get(i), true, false, false, false, edit, pageItemPojo));
            }
        } else {
            row0.add(getTableInputPojo("未知", true, false, false, false, edit, pageItemPojo));
        }
        pageItemPojo.getDataList().add(row0);
        return pageItemPojo;
    }

    private static AL_PITableItemPojo initPiTableItemPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        // Staggered table item: only row limits and default values are set here; column titles
        // come from the prefix when getTableTxtPojoList builds rows.
        AL_PITableItemPojo pageItemPojo = new AL_PITableItemPojo<String>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //table最小行数
        pageItemPojo.setMinRowLines(
                dynamicParamItemPojo.getMinRow() > 0
                        ?
                        dynamicParamItemPojo.getMinRow()
                        :
                        0
        );
        //table默认行数
        pageItemPojo.setDefaultRowLines(
                dynamicParamItemPojo.getDefaultRow() > 0
                        ?
                        dynamicParamItemPojo.getDefaultRow()
                        :
                        0
        );
        //table最大行数
        pageItemPojo.setMaxRowLines(
                dynamicParamItemPojo.getMaxRow() > 0
                        ?
                        dynamicParamItemPojo.getMaxRow()
                        :
                        0
        );
        //table默认各行数据值
        pageItemPojo.setDefaultRowValues(LbStrUtil.toValidStr(dynamicParamItemPojo.getDefaultRowValue()));
        return pageItemPojo;
    }

    //table(row)
    private static final AL_PITablePojo initPiTableRowPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, String softKeyboard, boolean edit, boolean firstInGroup) {
        // Same construction as the column variant except the table type is TABLE_TYPE_INPUT_ROW.
        AL_PITablePojo<String> pageItemPojo = new AL_PITablePojo<String>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //table(row)
        pageItemPojo.setTableType(TABLE_TYPE_INPUT_ROW);
        pageItemPojo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        pageItemPojo.setKeyListener(LbStrUtil.toValidStr(softKeyboard).equals("2") ? (new LbTextKeyListenerSoftNum()) : (new LbTextKeyListener()));
        pageItemPojo.setInputLength(Integer.MAX_VALUE);
        pageItemPojo.setInputLines(1);

        // Header titles come from paramAstrict, and the longest one sets how many lines each
        // header wraps to at 5 ems.
        List paramList = LaJsonUtil.initJsonArrayValues(dynamicParamItemPojo.getParamAstrict(), List.class);
        int maxWidth = 0;
        if (paramList != null && !paramList.isEmpty()) {
            for (String para : (List<String>) paramList) {
                if (LbStrUtil.isBlank(para)) {
                    continue;
                }
                maxWidth = Math.max(maxWidth, para.length());
            }
        }
        //table最小行数
        pageItemPojo.setMinRowLines(
                dynamicParamItemPojo.getMinRow() > 0
                        ?
                        dynamicParamItemPojo.getMinRow()
                        :
                        0
        );
        //table默认行数
        pageItemPojo.setDefaultRowLines(
                dynamicParamItemPojo.getDefaultRow() > 0
                        ?
                        dynamicParamItemPojo.getDefaultRow()
                        :
                        0
        );
        //table最大行数
        pageItemPojo.setMaxRowLines(
                dynamicParamItemPojo.getMaxRow() > 0
                        ?
                        dynamicParamItemPojo.getMaxRow()
                        :
                        0
        );
        //table默认各行数据值
        pageItemPojo.setDefaultRowValues(LbStrUtil.toValidStr(dynamicParamItemPojo.getDefaultRowValue()));
        // Lines = ceil(maxWidth / 5); titles of at most 5 characters fit on one line, and no
        // titles gives 0.
        pageItemPojo.setEms(5);
        pageItemPojo.setLines((int) Math.ceil(((float) maxWidth) / 5));
        pageItemPojo.setTableUnique(dynamicParamItemPojo.getIsTableUnique() == 1);
        // Clearing first leaves exactly one header row; refreshPageItemValue later appends value
        // rows after it.
        pageItemPojo.getDataList().clear();
        ArrayList<AL_TableInputPojo> row0 = new ArrayList<>();
        if (paramList != null && paramList.size() > 0) {
            for (int i = 0; i < paramList.size(); i++) {
                row0.add(getTableInputPojo((String) paramList.get(i), true, false, false, false, edit, pageItemPojo));
            }
        } else {
            row0.add(getTableInputPojo("未知", true, false, false, false, edit, pageItemPojo));
        }
        pageItemPojo.getDataList().add(row0);
        return pageItemPojo;
    }

    /**
     * Text items are single-line display items; dictionary mode and date mode are mutually
     * exclusive.
     */
    private static final AL_PITxtPojo initPiTxtPojoByDynamicParam(AL_DynamicParamItemPojo dynamicParamItemPojo, boolean edit, boolean firstInGroup) {
        if (dynamicParamItemPojo == null) {
            return null;
        }
        AL_PITxtPojo<String> pageItemPojo = new AL_PITxtPojo<>();
        initPiPojoCommAttributeByDynamicParam(pageItemPojo, dynamicParamItemPojo, edit, firstInGroup);
        //paramType文本
        pageItemPojo.setSingle(true);
        // isDict == 1 shows dictionary values for dictCode and takes precedence over a date
        // prefix.
        if (dynamicParamItemPojo.getIsDict() == 1) {
            //paramType文本(码表值)
            pageItemPojo.setDictData(true, LbStrUtil.toValidStr(dynamicParamItemPojo.getDictCode()));
        } else if (LbStrUtil.toValidStr(pageItemPojo.getPrefix()).toLowerCase().startsWith("date")
                && pageItemPojo.getPrefix().contains("(")
                && pageItemPojo.getPrefix().contains(")")) {
            //paramType文本(日期)
            pageItemPojo.setDateData(true, pageItemPojo.getPrefix().substring(pageItemPojo.getPrefix().indexOf("(") + 1, pageItemPojo.getPrefix().indexOf(")")));
        }
        return pageItemPojo;
    }

    public static AL_TableInputRowDialog initTableGroupInputDialog(AppCompatActivity activity, AL_TableInputRowDialog.CallBack callBack) {
        // The row-input dialog is sized to 90% of screen width and 80% of screen height.
        return new AL_TableInputRowDialog(activity, (int) (0.9 * BL_AppUtil.getScreenWidthPx(activity)), (int) (0.8 * BL_AppUtil.getScreenHeightPx(activity)), callBack);
    }

    //------------------------------------以下为自定义pojo录入操作--------------------------------

    //获取自定义PITxtPojo
    private static final AL_PITxtPojo initTableTxtPojo(String value, String unit, boolean edit) {
        // The value argument becomes the title and unit becomes the content; every flag is reset
        // so table text cells never show unknown, dictionary or date behaviour.
        AL_PITxtPojo pageItemPojo = new AL_PITxtPojo();
        pageItemPojo.setEdit(edit);
        pageItemPojo.setTitleStr(LbStrUtil.toValidStr(value));
        pageItemPojo.setContentStr(LbStrUtil.toValidStr(unit));
        pageItemPojo.setHintStr("");
        pageItemPojo.setUnitStr("");
        pageItemPojo.setPrefix("");
        pageItemPojo.setLimit("");
        pageItemPojo.setShowInGroup(true);
        pageItemPojo.setRatio(6);
        pageItemPojo.setPageRatio(6);
        pageItemPojo.setShowUnKnown(false);
        pageItemPojo.setSingle(false);
        pageItemPojo.setDictData(false, "");
        pageItemPojo.setDateData(false, "");
        return pageItemPojo;
    }

    /**
     * Clamps a row count to the table's valid limits, where 0 means no limit. With min 2 and max
     * 5: 0 becomes 2, 7 becomes 5 and 3 stays 3. The minimum is checked first, so it wins if the
     * limits conflict.
     */
    public static int initValidValueLines(int valueLines, AL_PITablePojo pojo) {
        if (pojo == null) {
            return valueLines;
        }
        int minLine = pojo.getValidMinRowLines();
        int maxLine = pojo.getValidMaxRowLines();
        if (minLine != 0 && valueLines < minLine) {
            return minLine;
        }
        if (maxLine != 0 && valueLines > maxLine) {
            return maxLine;
        }
        return valueLines;
    }

    //刷新自定义pojo输入限制(仅设置)
    public static final <T> void inputLimitRefresh(AL_PIInputPojo pojo, Map<String, Object> bindPojoMap, List<AL_PageItemPojo<T>> bindDataPojos, int replaceTypeCode, LbConsumer<Integer> valueChangedCallBack) {
        // Parses the limit text into inputMin and inputMax; the valueChangedCallBack fires once
        // for each bound set.
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getLimit())) {
            return;
        }
        String limitStr = pojo.getLimit();
        // "range:min#@#max" (prefix matched in any case) sets both bounds. The text after the
        // 6-character prefix must hold the separator with two parts, or nothing changes.
        if (LbStrUtil.toValidStr(limitStr).toLowerCase().startsWith("range:")) {
            String range = limitStr.substring(6);
            if (!range.contains("#@#")) {
                return;
            }
            String[] limits = range.split("#@#");
            if (limits.length < 2) {
                return;
            }
            String min = limits[0];
            // A bound written as "ep=script" is computed by running the script after placeholder
            // replacement; e.g. "range:1#@#ep={0}*2" sets min 1 directly and max from the script
            // result.
            if (LbStrUtil.toValidStr(min).toLowerCase().startsWith("ep=")) {
                LbEpUtil.getInstance().execJsp(initJspStr(min.substring("ep=".length()), bindPojoMap, bindDataPojos, replaceTypeCode), new BL_Consumer<String>() {
                    @Override
                    public void onAccept(String result) {
                        // Results of 0 or below, including text that parses to 0, clear the bound
                        // instead of setting it.
                        pojo.setInputMin(LbStrUtil.getFloatFromStr(result) <= 0 ? null : LbStrUtil.getFloatFromStr(result));
                        if (valueChangedCallBack != null) {
                            valueChangedCallBack.onAccept(pojo.getBindIndex());
                        }
                    }
                });
            } else {
                // Literal bounds follow the same rule: "0" or a negative number means no bound.
                pojo.setInputMin(LbStrUtil.getFloatFromStr(min) <= 0 ? null : LbStrUtil.getFloatFromStr(min));
                if (valueChangedCallBack != null) {
                    valueChangedCallBack.onAccept(pojo.getBindIndex());
                }
            }
            String max = limits[1];
            if (LbStrUtil.toValidStr(max).toLowerCase().startsWith("ep=")) {
                LbEpUtil.getInstance().execJsp(initJspStr(max.substring("ep=".length()), bindPojoMap, bindDataPojos, replaceTypeCode), new BL_Consumer<String>() {
                    @Override
                    public void onAccept(String result) {
                        pojo.setInputMax(LbStrUtil.getFloatFromStr(result) <= 0 ? null : LbStrUtil.getFloatFromStr(result));
                        if (valueChangedCallBack != null) {
                            valueChangedCallBack.onAccept(pojo.getBindIndex());
                        }
                    }
                });
            } else {
                pojo.setInputMax(LbStrUtil.getFloatFromStr(max) <= 0 ? null : LbStrUtil.getFloatFromStr(max));
                if (valueChangedCallBack != null) {
                    valueChangedCallBack.onAccept(pojo.getBindIndex());
                }
            }
        } else if (LbStrUtil.toValidStr(limitStr).toLowerCase().startsWith("lessthan:")) {
            String lessThan = limitStr.substring(9);
            pojo.setInputMin(null);
            if (LbStrUtil.toValidStr(lessThan).toLowerCase().startsWith("ep=")) {
                LbEpUtil.getInstance().execJsp(initJspStr(lessThan.substring("ep=".length()), bindPojoMap, bindDataPojos, replaceTypeCode), new BL_Consumer<String>() {
                    @Override
                    public void onAccept(String result) {
                        pojo.setInputMax(LbStrUtil.getFloatFromStr(result) <= 0 ? null : LbStrUtil.getFloatFromStr(result));
                        if (valueChangedCallBack != null) {
                            valueChangedCallBack.onAccept(pojo.getBindIndex());
                        }
                    }
                });
            } else {
                pojo.setInputMax(LbStrUtil.getFloatFromStr(lessThan) <= 0 ? null : LbStrUtil.getFloatFromStr(lessThan));
                if (valueChangedCallBack != null) {
                    valueChangedCallBack.onAccept(pojo.getBindIndex());
                }
            }
        } else if (LbStrUtil.toValidStr(limitStr).toLowerCase().startsWith("morethan:")) {
            String moreThan = limitStr.substring(9);
            pojo.setInputMax(null);
            if (LbStrUtil.toValidStr(moreThan).toLowerCase().startsWith("ep=")) {
                LbEpUtil.getInstance().execJsp(initJspStr(moreThan.substring("ep=".length()), bindPojoMap, bindDataPojos, replaceTypeCode), new BL_Consumer<String>() {
                    @Override
                    public void onAccept(String result) {
                        pojo.setInputMin(LbStrUtil.getFloatFromStr(result) <= 0 ? null : LbStrUtil.getFloatFromStr(result));
                        if (valueChangedCallBack != null) {
                            valueChangedCallBack.onAccept(pojo.getBindIndex());
                        }
                    }
                });
            } else {
                pojo.setInputMin(LbStrUtil.getFloatFromStr(moreThan) <= 0 ? null : LbStrUtil.getFloatFromStr(moreThan));
                if (valueChangedCallBack != null) {
                    valueChangedCallBack.onAccept(pojo.getBindIndex());
                }
            }
        }
    }

    //判断自定义pojo输入限制
    public static final <T> String limitJudge(List<AL_PageItemPojo<T>> pageItemPojoList) {
        // Returns "" when nothing violates a limit, so callers can test for an empty result.
        if (pageItemPojoList == null || pageItemPojoList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (AL_PageItemPojo<T> pojo : pageItemPojoList) {
            if (pojo == null) {
                continue;
            }
            // Only input items whose limits are active (needLimit) and currently failing
            // (limitQualify false) are reported.
            if (!(pojo instanceof AL_PIInputPojo<?>)) {
                continue;
            }
            AL_PIInputPojo<T> inputPojo = (AL_PIInputPojo<T>) pojo;
            if (!inputPojo.needLimit()) {
                continue;
            }
            if (inputPojo.limitQualify()) {
                continue;
            }
            // At most ten violations are listed; an 11th appends "...等" and stops, so 12
            // violations give ten numbered lines and the marker.
            if (count >= 10) {
                sb.append("\n...等");
                break;
            }
            if (count != 0) {
                sb.append("\n");
            }
            count++;
            // The message shape follows which bound exists: no minimum means "at most", no maximum
            // means "at least", otherwise an open range (min,max).
            if (inputPojo.getInputMin() == null) {
                //左无-右有
                sb.append(String.format("【%d】%s的值应不超过:%s；当前为:%s", count, LbStrUtil.toValidStr(inputPojo.getTitleStr()), inputPojo.getInputMax(), inputPojo.getValue()));
            } else if (inputPojo.getInputMax() == null) {
                //左有-右无
                sb.append(String.format("【%d】%s的值应不低于:%s；当前为:%s", count, LbStrUtil.toValidStr(inputPojo.getTitleStr()), inputPojo.getInputMin(), inputPojo.getValue()));
            } else {
                //左有-右有
                sb.append(String.format("【%d】%s的值应在范围内:(%s,%s)；当前为:%s", count, LbStrUtil.toValidStr(inputPojo.getTitleStr()), inputPojo.getInputMin(), inputPojo.getInputMax(), inputPojo.getValue()));
            }
        }
        return sb.toString();
    }

    /**
     * True for the "add before current" actions, one or many.
     */
    public static boolean isTableAddFront(int type) {
        return type == TABLE_EDIT_FRONT_ADD_ONE
                || type == TABLE_EDIT_FRONT_ADD_MUL;
    }

    /**
     * True for the "add after current" actions, one or many.
     */
    public static boolean isTableAddLast(int type) {
        return type == TABLE_EDIT_LAST_ADD_ONE
                || type == TABLE_EDIT_LAST_ADD_MUL;
    }

    /**
     * True for the actions that use mainName in their label in onTableLayoutEditClick, one or
     * many.
     */
    public static boolean isTableAddReal(int type) {
        return type == TABLE_EDIT_REAL_ADD_ONE
                || type == TABLE_EDIT_REAL_ADD_MUL;
    }

    public static boolean isTableEditCurrent(int type) {
        return type == TABLE_EDIT_CURRENT;
    }

    /**
     * Order matters: the value is written to the bound object first, so valueChangeCallBack
     * receives the updated object. The callback fires only for editable items, then
     * refreshCallBack is called with null.
     */
    public static <T> void onPiValueChange(int bindIndex, AL_PageItemPojo<T> pageItemPojo, AL_PageItemAdapter.ValueChangeCallBack<T> valueChangeCallBack, BL_Consumer refreshCallBack) {
        if (pageItemPojo == null) {
            return;
        }
        //绑定-
        LaReflexUtil.setProperty(pageItemPojo.getBindPojo(), pageItemPojo.getBindProperty(), pageItemPojo.getValue());
        //回传-
        if (pageItemPojo.isEdit() && valueChangeCallBack != null) {
            valueChangeCallBack.onValueChange(bindIndex, pageItemPojo.getBindPojo());
        }
        //刷新-
        if (refreshCallBack != null) {
            refreshCallBack.onAccept(null);
        }
    }

    //表格新增:选择新增一条或多条
    public static void onTableLayoutAddClick(AppCompatActivity activity, String name, BL_Consumer<Integer> newCount) {
        // Without an activity or a consumer no picker is shown.
        if (activity == null) {
            return;
        }
        if (newCount == null) {
            return;
        }
        List<LbIndexStr> choose = new ArrayList<>();
        choose.add(new LbIndexStr(TABLE_EDIT_LAST_ADD_ONE, String.format("新增一%s", name)));
        choose.add(new LbIndexStr(TABLE_EDIT_LAST_ADD_MUL, String.format("新增多%s", name)));
        AL_DialogUtil.showPojoPicker(activity, choose, new LbConsumer<LbIndexStr>() {
            @Override
            public void onAccept(LbIndexStr chooseRes) {
                // A null pick or "add one" yields 1; "add many" asks for a number, and input below
                // 1 only shows a toast and never calls newCount.
                if (chooseRes == null
                        ||
                        chooseRes.getIndex() == TABLE_EDIT_LAST_ADD_ONE) {
                    newCount.onAccept(1);
                } else {
                    AL_DialogUtil.showInputDialog(activity, String.format("请输入要新增的%s数", name), new InputInfo().setInputType(2), input -> {
                        int num = LbStrUtil.getIntFromStr(input);
                        if (num < 1) {
                            AL_DialogUtil.showToast(String.format("请输入有效的%s数", name));
                            return;
                        }
                        newCount.onAccept(num);
                    });
                }
            }
        });
    }

    //表格编辑:选择编辑当前或在前后新增
    public static void onTableLayoutEditClick(AppCompatActivity activity, String otherName, String mainName, String name, BL_Consumer<LbIndexInt> chooseCallBack) {
        if (activity == null) {
            return;
        }
        if (chooseCallBack == null) {
            return;
        }
        // Five actions: edit current, add one or many using the otherName label, add one or many
        // using the mainName label.
        List<LbIndexStr> choose = new ArrayList<>();
        choose.add(new LbIndexStr(TABLE_EDIT_CURRENT, String.format("编辑当前%s", name)));
        choose.add(new LbIndexStr(TABLE_EDIT_FRONT_ADD_ONE, String.format("%s新增一%s", otherName, name)));
        choose.add(new LbIndexStr(TABLE_EDIT_FRONT_ADD_MUL, String.format("%s新增多%s", otherName, name)));
        choose.add(new LbIndexStr(TABLE_EDIT_REAL_ADD_ONE, String.format("%s新增一%s", mainName, name)));
        choose.add(new LbIndexStr(TABLE_EDIT_REAL_ADD_MUL, String.format("%s新增多%s", mainName, name)));
        AL_DialogUtil.showPojoPicker(activity, choose, new LbConsumer<LbIndexStr>() {
            @Override
            public void onAccept(LbIndexStr chooseRes) {
                // Edit current reports count 0; the single adds report 1; the multiple adds ask
                // for a number and report it; any other pick is treated as TABLE_EDIT_REAL_ADD_ONE
                // with 1.
                if (chooseRes.getIndex() == TABLE_EDIT_CURRENT) {
                    //编辑当前
                    chooseCallBack.onAccept(new LbIndexInt(TABLE_EDIT_CURRENT, 0));
                } else if (chooseRes.getIndex() == TABLE_EDIT_FRONT_ADD_ONE || chooseRes.getIndex() == TABLE_EDIT_REAL_ADD_ONE) {
                    //新增一
                    chooseCallBack.onAccept(new LbIndexInt(chooseRes.getIndex(), 1));
                } else if (chooseRes.getIndex() == TABLE_EDIT_FRONT_ADD_MUL || chooseRes.getIndex() == TABLE_EDIT_REAL_ADD_MUL) {
                    //新增多
                    AL_DialogUtil.showInputDialog(activity, String.format("请输入要新增的%s数", name), new InputInfo().setInputType(2), input -> {
                        int num = LbStrUtil.getIntFromStr(input);
                        if (num < 1) {
                            AL_DialogUtil.showToast(String.format("请输入有效的%s数", name));
                            return;
                        }
                        chooseCallBack.onAccept(new LbIndexInt(chooseRes.getIndex(), num));
                    });
                } else {
                    chooseCallBack.onAccept(new LbIndexInt(TABLE_EDIT_REAL_ADD_ONE, 1));
                }
            }
        });
    }

    //表格快速录入
    public static void onTableQuicklyInput(AppCompatActivity activity, List<String> itemTexts, BL_Consumer<List<String>> resCallBack) {
        if (activity == null) {
            return;
        }
        if (resCallBack == null) {
            return;
        }
        // Quick-fill generators are identified by fixed unique codes checked in the callback
        // below; the typed-fixed-value generator is offered only when the tenant does not forbid
        // it.
        List<LaGenerateItemPojo> itemPojos = new ArrayList<>();
        itemPojos.add(new LaGiIncPojo("序号生成", 10401).setConfig(1D, 1D).setFormatChoose(LaGiUtil.GI_DIGIT_ZERO));
        itemPojos.add(new LaGiFloPojo("楼层选择", 10402).reInitChoose(itemTexts));
        if (!AL_TenantUtil.isForbidGiRandom()) {
            itemPojos.add(new LaGiFixPojo("固定值(录入)", 10400));
        }
        itemPojos.add(new LaGiFixPicPojo("固定值(选择)", 10403).reInitData("√", "×", "-", "/"));
        AL_DialogUtil.showPojoPickerFilter(activity, itemPojos, new LbConsumer<LaGenerateItemPojo>() {
            @Override
            public void onAccept(LaGenerateItemPojo pickerRes) {
                if (pickerRes == null) {
                    return;
                }
                // The sequence generator produces itemTexts.size() values directly without a
                // further dialog.
                if (pickerRes.getUniqueCode() == 10401) {
                    //序号生成(顺延生成)
                    resCallBack.onAccept(pickerRes.generateMul(itemTexts.size()));
                } else if (pickerRes.getUniqueCode() == 10403) {
                    //固定值(选择)
                    if (!(pickerRes instanceof LaGiFixPicPojo)) {
                        AL_DialogUtil.showMsgDialog(activity, "操作异常,录入类型不匹配");
                        return;
                    }
                    LaGiFixPicPojo giFixPicPojo = (LaGiFixPicPojo) pickerRes;
                    if (giFixPicPojo.getData() == null || giFixPicPojo.getData().isEmpty()) {
                        AL_DialogUtil.showMsgDialog(activity, "操作异常,没有可供选择的数据");
                        return;
                    }
                    AL_DialogUtil.showStrPicker(activity, giFixPicPojo.getData(), new LbConsumer<String>() {
                        @Override
                        public void onAccept(String chooseRes) {
                            resCallBack.onAccept(giFixPicPojo.setValue(chooseRes).generateMul(itemTexts.size()));
                        }
                    });
                } else {
                    //其他->录入界面
                    showGiDialog(activity, pickerRes, itemTexts, resCallBack);
                }
            }
        });
    }

    //表格操作--请求录入的数量(新增)
    public static void reInitCountWhenAdd(AppCompatActivity activity, String name, int count, AL_PITablePojo table, BL_Consumer<Integer> reInitCallBack) {
        if (reInitCallBack == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // A non-positive request resolves to 0 immediately; without a table the request passes
        // through unchecked.
        if (count <= 0) {
            reInitCallBack.onAccept(0);
            return;
        }
        if (table == null) {
            reInitCallBack.onAccept(count);
            return;
        }
        int currentCount = table.getValueList().size();
        int maxCount = table.getValidMaxRowLines();
        // maxCount 0 means unlimited. At the limit the add is refused with a message and 0 is
        // reported.
        if (maxCount != 0 && currentCount >= maxCount) {
            //已达限制数
            AL_DialogUtil.showMsgDialog(activity, String.format("增加%s失败\n已达到最大%s数(%s)限制", name, name, maxCount + ""));
            reInitCallBack.onAccept(0);
        } else {
            // A request beyond the remaining room is cut to fit after the confirm dialog; with max
            // 10, current 8 and count 5, the message says 3 will be dropped and 2 is reported.
            if (maxCount != 0 && count > (maxCount - currentCount)) {
                //超过限制数
                AL_DialogUtil.showMsgChooseDialog(activity, String.format("已达到最大%s数(%s)限制\n系统将删除后%s%s数据,请确认是否继续", name, maxCount + "", (count - (maxCount - currentCount)) + "", name), new BL_Consumer<String>() {
                    @Override
                    public void onAccept(String chooseRes) {
                        reInitCallBack.onAccept((maxCount - currentCount));
                    }
                });
            } else {
                //未超限制数
                reInitCallBack.onAccept(count);
            }
        }
    }

    //表格操作--请求录入的数量(删除)
    public static void reInitCountWhenDelete(AppCompatActivity activity, String name, AL_PITablePojo table, BL_Consumer<Integer> reInitCallBack) {
        if (reInitCallBack == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (table == null) {
            reInitCallBack.onAccept(null);
            return;
        }
        // Deleting one row must not go below the minimum: with min 2 and current 2 the delete is
        // refused and the callback is never called.
        int currentCount = table.getValueList().size();
        int minCount = table.getValidMinRowLines();
        if (minCount != 0 && (currentCount - 1) < minCount) {
            //低于限制数
            AL_DialogUtil.showMsgDialog(activity, String.format("删除%s失败\n%s数不得低于最小%s数(%s)限制", name, name, name, minCount + ""));
        } else {
            //未超限制数
            reInitCallBack.onAccept(null);
        }
    }

    /**
     * Rebuilds an item as another type from an existing one: types "1" to "5" get their own class,
     * any other type becomes a text item.
     */
    public static final <T extends AL_PageItemPojo> AL_PageItemPojo reInitPageItemPojoByType(T tempPojo, String paramsType) {
        AL_PageItemPojo pageItemPojo;
        if (LbStrUtil.toValidStr(paramsType).equals("1")) {
            //paramType文本转换
            pageItemPojo = new AL_PITxtPojo<String>();
            pageItemPojo.reInit(tempPojo);
        } else if (LbStrUtil.toValidStr(paramsType).equals("2")) {
            //paramType输入转换
            pageItemPojo = new AL_PIInputPojo<String>();
            pageItemPojo.reInit(tempPojo);
            //paramType输入(num前缀)获取输入规则
            initPiInputPojoWithPrefix((AL_PIInputPojo) pageItemPojo, null, 1);
        } else if (LbStrUtil.toValidStr(paramsType).equals("3")) {
            //paramType选择转换
            pageItemPojo = new AL_PIChoosePojo<String>();
            pageItemPojo.reInit(tempPojo);
        } else if (LbStrUtil.toValidStr(paramsType).equals("4")) {
            //paramType日期转换
            pageItemPojo = new AL_PIDatePojo<String>();
            pageItemPojo.reInit(tempPojo);
            //paramType日期获取视图显示格式和数据录入格式
            initPiDatePojoWithPrefix((AL_PIDatePojo) pageItemPojo);
        } else if (LbStrUtil.toValidStr(paramsType).equals("5")) {
            //paramType编程转换
            pageItemPojo = new AL_PIEpPojo<String>();
            pageItemPojo.reInit(tempPojo);
        } else {
            pageItemPojo = new AL_PITxtPojo<String>();
            pageItemPojo.reInit(tempPojo);
        }
        return pageItemPojo;
    }

    //表格操作--处理表格值List<String>(新增/删除)
    public static void reInitValueList(AppCompatActivity activity, String name, List<String> value, AL_PITablePojo table, BL_Consumer<List<String>> reInitCallBack) {
        if (reInitCallBack == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // A missing table or list resolves to a new empty list rather than null.
        if (table == null || value == null) {
            reInitCallBack.onAccept(new ArrayList<>());
            return;
        }
        int minCount = table.getValidMinRowLines();
        int maxCount = table.getValidMaxRowLines();
        // Below the minimum, after confirmation the same list is padded in place with "" up to
        // minCount; e.g. min 3 and 1 value add 2 blanks.
        if (minCount != 0 && value.size() < minCount) {
            //低于限制数
            int currentCount = value.size();
            int balance = minCount - currentCount;
            AL_DialogUtil.showMsgChooseDialog(activity, String.format("不得低于最小%s数(%s)限制\n系统将填充%s%s数据,请确认是否继续", name, minCount + "", (balance) + "", name), new BL_Consumer<String>() {
                @Override
                public void onAccept(String chooseRes) {
                    for (int i = 0; i < balance; i++) {
                        value.add("");
                    }
                    reInitCallBack.onAccept(value);
                }
            });
        } else if (maxCount != 0 && value.size() > maxCount) {
            //超过限制数
            int currentCount = value.size();
            int balance = currentCount - maxCount;
            AL_DialogUtil.showMsgChooseDialog(activity, String.format("已达到最大%s数(%s)限制\n系统将删除后%s%s数据,请确认是否继续", name, maxCount + "", (balance) + "", name), new BL_Consumer<String>() {
                @Override
                public void onAccept(String chooseRes) {
                    while (value.size() > maxCount) {
                        value.remove(maxCount);
                    }
                    reInitCallBack.onAccept(value);
                }
            });
        } else {
            //未超限制数
            reInitCallBack.onAccept(value);
        }
    }

    /**
     * 刷新分组内各项的绑定值及分组进度
     */
    public static void refreshPageGroupValueByDynamicParam(String paramGroup, String paramGroupCode, AL_PageGroupPojo pageGroupPojo, Map<String, Object> bindPojoMap) {
        // Re-binds each item to fresh data: items bound to a parameter value are re-read from the
        // database, and other items are matched to a map object of the same class.
        if (pageGroupPojo != null && pageGroupPojo.getItemList() != null && pageGroupPojo.getItemList().size() > 0) {
            loop:
            for (int i = 0; i < pageGroupPojo.getItemList().size(); i++) {
                AL_PageItemPojo pageItemPojo = (AL_PageItemPojo) pageGroupPojo.getItemList().get(i);
                if (pageItemPojo == null) {
                    continue;
                }
                if (pageItemPojo.getBindPojo() == null) {
                    continue;
                }
                if (pageItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
                    AL_DynamicParamValuePojo dynamicParamValuePojo = (AL_DynamicParamValuePojo) pageItemPojo.getBindPojo();
                    AL_DynamicParamValuePojo dynamicParamValuePojoFromDB = AL_DynamicParamUtil.getInstance().getDynamicParamValuePojo(paramGroup, dynamicParamValuePojo.getParamCode());
                    // If the database has no record for this code, the item keeps its old binding
                    // and is not refreshed.
                    if (dynamicParamValuePojoFromDB != null) {
                        pageItemPojo.setBindPojo(dynamicParamValuePojoFromDB);
                        refreshPageItemValue(pageItemPojo);
                    }
                } else if (bindPojoMap != null && bindPojoMap.size() > 0) {
                    Class sameClass = pageItemPojo.getBindPojo().getClass();
                    for (Object object : bindPojoMap.values()) {
                        if (object == null) {
                            continue;
                        }
                        if (object.getClass() == null) {
                            continue;
                        }
                        // Classes must match exactly, not by subtype; the first matching map value
                        // wins, and continue loop moves to the next item.
                        if (object.getClass() == sameClass) {
                            pageItemPojo.setBindPojo(object);
                            refreshPageItemValue(pageItemPojo);
                            continue loop;
                        }
                    }
                }
            }
        }
        // Progress counts are computed only for progress groups bound to a definition with a
        // positive paramId: total items in the group and how many have valid values for this
        // paramGroup.
        if (pageGroupPojo != null && pageGroupPojo.getBindPojo() != null && pageGroupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
            AL_DynamicParamGroupPojo dynamicParamGroupPojo = (AL_DynamicParamGroupPojo) pageGroupPojo.getBindPojo();
            if (dynamicParamGroupPojo.getParamId() != null
                    && dynamicParamGroupPojo.getParamId() > 0
                    && pageGroupPojo instanceof AL_PGProgressPojo) {
                AL_PGProgressPojo progressPojo = (AL_PGProgressPojo) pageGroupPojo;
                progressPojo.setTotalCount(AL_DynamicParamUtil.getInstance().getDynamicParamItemTotalCountInGroup(dynamicParamGroupPojo.getParamId() + "", paramGroupCode));
                progressPojo.setValueCount(AL_DynamicParamUtil.getInstance().getDynamicParamItemValidCountInGroup(paramGroup, dynamicParamGroupPojo.getParamId() + "", paramGroupCode));
            }
        }
    }

    //刷新各项的值，返回绑定属性在params中的项
    public static List<AL_PageItemPojo> refreshPageItemValue(List<AL_PageItemPojo> itemPojos, String... params) {
        // Refreshes every item and returns those bound to one of the given property names; with
        // params "paramValue" this returns all single-code items.
        List<AL_PageItemPojo> pageItemPojos = new ArrayList<>();
        if (itemPojos != null && itemPojos.size() > 0) {
            for (int i = 0; i < itemPojos.size(); i++) {
                AL_PageItemPojo pageItemPojo = itemPojos.get(i);
                refreshPageItemValue(pageItemPojo);
                if (params == null || params.length <= 0) {
                    continue;
                }
                // The break adds each item once even if its property appears twice in params;
                // empty params give an empty result.
                for (String param : params) {
                    if (LbStrUtil.isNotBlank(param) && LbStrUtil.isNotBlank(pageItemPojo.getBindProperty())) {
                        if (param.equals(pageItemPojo.getBindProperty())) {
                            pageItemPojos.add(pageItemPojo);
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        return pageItemPojos;
    }

    //显示生成录入弹窗
    public static void showGiDialog(AppCompatActivity activity, LaGenerateItemPojo refreshInitPojo, List<String> flowTexts, BL_Consumer<List<String>> resCallBack) {
        if (activity == null || refreshInitPojo == null || resCallBack == null) {
            return;
        }
        // The generator dialog takes 98% of screen width and 90% of height; the callback is set
        // before show so results reach resCallBack.
        LaGiDialog dialog = new LaGiDialog(activity, (int) (0.98 * BL_AppUtil.getScreenWidthPx(activity)), (int) (0.9 * BL_AppUtil.getScreenHeightPx(activity)));
        dialog.changePageInfo(refreshInitPojo, flowTexts).setCallBack(new LbCallBackDialog<List<String>>() {
            @Override
            public void onAccept(LbDialog dialog, List<String> chooseV) {
                resCallBack.onAccept(chooseV);
            }
        }).show();
    }

    /**
     * Same clamp as the AL_PITablePojo overload, for staggered tables: 0 means no limit and the
     * minimum is checked first.
     */
    public static int initValidValueLines(int valueLines, AL_PITableItemPojo pojo) {
        if (pojo == null) {
            return valueLines;
        }
        int minLine = pojo.getValidMinRowLines();
        int maxLine = pojo.getValidMaxRowLines();
        if (minLine != 0 && valueLines < minLine) {
            return minLine;
        }
        if (maxLine != 0 && valueLines > maxLine) {
            return maxLine;
        }
        return valueLines;
    }

    /**
     * 自定义pojoView赋值
     *
     * @param bindDataPojo
     * @return
     */
    public static boolean refreshPageItemValue(AL_PageItemPojo bindDataPojo, Object bindPojo) {
        // A null bind object leaves the current binding untouched and reports false.
        if (bindDataPojo == null) {
            return false;
        }
        if (bindPojo == null) {
            return false;
        }
        // The new object must be bound before the refresh reads from it.
        bindDataPojo.setBindPojo(bindPojo);
        return refreshPageItemValue(bindDataPojo);
    }

    /**
     * 自定义pojoView赋值
     *
     * @param pageItemPojo
     * @return
     */
    public static boolean refreshPageItemValue(AL_PageItemPojo pageItemPojo) {
        // Returns true when the bound property holds non-blank text; unbound items report false
        // and keep their content.
        if (pageItemPojo == null) {
            return false;
        }
        if (pageItemPojo.getBindPojo() == null) {
            return false;
        }
        // bindValue is read through bindProperty and bindHelp through helpProperty; either is ""
        // when its property name is blank.
        String bindValue = pageItemPojo.getBindPojo() != null && LbStrUtil.isNotBlank(pageItemPojo.getBindProperty()) ? LaReflexUtil.getPropertyStr(pageItemPojo.getBindPojo(), pageItemPojo.getBindProperty()) : "";
        String bindHelp = pageItemPojo.getBindPojo() != null && LbStrUtil.isNotBlank(pageItemPojo.getHelpProperty()) ? LaReflexUtil.getPropertyStr(pageItemPojo.getBindPojo(), pageItemPojo.getHelpProperty()) : "";
        // The instanceof checks run in order and the first match wins, so AL_PITxtTipPojo is
        // tested before AL_PITxtPojo and AL_PIInputListPojo before AL_PIInputPojo.
        if (pageItemPojo instanceof AL_PITxtTipPojo) {
            AL_PITxtTipPojo ptPojo = (AL_PITxtTipPojo) pageItemPojo;
            ptPojo.setContentStr(bindValue);
            // The tip's check mark shows only when the help property reads exactly "1".
            ptPojo.setCheckShow(bindHelp.equals("1"));
        } else if (pageItemPojo instanceof AL_PITxtPojo) {
            AL_PITxtPojo temp = (AL_PITxtPojo) pageItemPojo;
            temp.setContentStr(bindValue);
        } else if (pageItemPojo instanceof AL_PITablePojo) {
            AL_PITablePojo tablePojo = (AL_PITablePojo) pageItemPojo;
            // Row 0 is kept as the header row, or replaced by an empty header when the table has
            // none, and all value rows are rebuilt after it.
            ArrayList<AL_TableInputPojo> arr_title = tablePojo.getDataList().size() > 0 ? (ArrayList<AL_TableInputPojo>) tablePojo.getDataList().get(0) : new ArrayList<>();
            tablePojo.getDataList().clear();
            tablePojo.getDataList().add(arr_title);
            List<List<String>> optionValues = new ArrayList<>();
            int size;
            // A blank value gives the default row count; otherwise the stored list of rows is
            // parsed and its length clamped, so min 3 with one stored row yields 3 rows and rows
            // beyond the max are dropped.
            if (LbStrUtil.isBlank(bindValue)) {
                size = tablePojo.getValidDefaultRowLines();
            } else {
                List temp = LaJsonUtil.initJsonArrayValues(bindValue, List.class);
                if (temp != null) {
                    optionValues.addAll(temp);
                }
                size = initValidValueLines(optionValues.size(), tablePojo);
            }
            for (int i = 0; i < size; i++) {
                List<String> row = new ArrayList<>();
                if (i <= optionValues.size() - 1) {
                    row.addAll(optionValues.get(i));
                }
                // Each row starts as a fresh editable row, which may be prefilled with default
                // values when editing; stored cells then overwrite positions 0..row.size()-1.
                ArrayList<AL_TableInputPojo> arr_row = getTableInputPojoList("", tablePojo.isEdit(), false, tablePojo);
                for (int j = 0; j < arr_row.size(); j++) {
                    if (j <= row.size() - 1) {
                        arr_row.get(j).setValueStr(LbStrUtil.toValidStr(row.get(j)));
                    }
                }
                tablePojo.getDataList().add(arr_row);
            }
        } else if (pageItemPojo instanceof AL_PITableItemPojo) {
            AL_PITableItemPojo tableItemPojo = (AL_PITableItemPojo) pageItemPojo;
            tableItemPojo.getDataList().clear();
            // Staggered tables have no header row, so the data list is rebuilt from scratch using
            // the same row-count rules as plain tables.
            List<List<String>> optionValues = new ArrayList<>();
            int size;
            if (LbStrUtil.isBlank(bindValue)) {
                size = tableItemPojo.getValidDefaultRowLines();
            } else {
                List temp = LaJsonUtil.initJsonArrayValues(bindValue, List.class);
                if (temp != null) {
                    optionValues.addAll(temp);
                }
                size = initValidValueLines(optionValues.size(), tableItemPojo);
            }
            for (int i = 0; i < size; i++) {
                List<String> row = new ArrayList<>();
                if (i <= optionValues.size() - 1) {
                    row.addAll(optionValues.get(i));
                }
                // Each stored row is turned back into JSON for getTableTxtPojoList; an empty row
                // passes "" so editable rows get the defaults.
                tableItemPojo.getDataList().add(getTableTxtPojoList(row.isEmpty() ? "" : new Gson().toJson(row), tableItemPojo.isEdit(), tableItemPojo));
            }
        } else if (pageItemPojo instanceof AL_PIInputListPojo) {
            AL_PIInputListPojo inputListPojo = (AL_PIInputListPojo) pageItemPojo;
            String[] valueArr = null;
            // Adding a space after each comma keeps empty trailing slots through split: "a,,"
            // becomes "a, , " and three pieces, where plain "a,,".split(",") gives only one.
            String listValue = LbStrUtil.toValidStr(bindValue).replaceAll(",", ", ");
            if (LbStrUtil.isNotBlank(listValue) && listValue.contains(",")) {
                valueArr = listValue.split(",");
            } else {
                valueArr = new String[]{LbStrUtil.toValidStr(listValue)};
            }
            // Values fill the existing cells in order; extra values are ignored and cells without
            // a value keep their text.
            for (int i = 0; i < inputListPojo.getDataList().size(); i++) {
                if (valueArr != null && i < valueArr.length) {
                    ((AL_TableInputPojo) inputListPojo.getDataList().get(i)).setValueStr(LbStrUtil.toValidStr(valueArr[i]));
                }
            }
        } else if (pageItemPojo instanceof AL_PIInputPojo) {
            AL_PIInputPojo temp = (AL_PIInputPojo) pageItemPojo;
            temp.setContentStr(bindValue);
        } else if (pageItemPojo instanceof AL_PIInputMulPojo) {
            // Every sub-input shares the parent's bound object and shows its own property from it.
            AL_PIInputMulPojo temp = (AL_PIInputMulPojo) pageItemPojo;
            if (temp.getDataList() != null) {
                for (Object binIn : temp.getDataList()) {
                    AL_PIInputPojo binder = (AL_PIInputPojo) binIn;
                    binder.setBindPojo(temp.getBindPojo());
                    binder.setContentStr(LaReflexUtil.getPropertyStr(temp.getBindPojo(), binder.getBindProperty()));
                }
            }
        } else if (pageItemPojo instanceof AL_PIDatePojo) {
            AL_PIDatePojo temp = (AL_PIDatePojo) pageItemPojo;
            temp.setContentStr(bindValue);
            //prefix date(yyyy-MM-dd HH:mm:ss)
            if (LbStrUtil.isNotBlank(bindHelp)) {
                temp.setShowDateFormat(AL_AppUtil.getDateShowFormat(bindHelp));
            } else {
                if (temp.isDateFormatDefine() && LbStrUtil.isBlank(temp.getDateFormatType())) {
                    temp.setDateFormatType(AL_AppUtil.getDateFormatType(bindValue));
                }
            }
        } else if (pageItemPojo instanceof AL_PIChoosePojo) {
            AL_PIChoosePojo temp = (AL_PIChoosePojo) pageItemPojo;
            // The chosen entries are rebuilt from the comma-separated codes, with labels taken
            // from the help value by position; e.g. codes "1,2" and help "Yes,No" map 1 to Yes and
            // 2 to No.
            temp.getChooseMap().clear();
            String[] valueArr = LbStrUtil.isNotBlank(bindValue) ? bindValue.split(",") : null;
            String[] labelArr = LbStrUtil.isNotBlank(bindHelp) ? bindHelp.split(",") : null;
            if (valueArr != null && valueArr.length > 0) {
                for (int i = 0; i < valueArr.length; i++) {
                    // Blank codes are skipped but keep their index, so later labels still line up
                    // with their codes.
                    if (LbStrUtil.isBlank(valueArr[i])) {
                        continue;
                    }
                    AL_ChooseListPojo<String> pojo = new AL_ChooseListPojo<>();
                    pojo.setChoose(true);
                    pojo.setMultiple(temp.isMultipleChoose());
                    pojo.setCode(valueArr[i]);
                    if (labelArr != null && i < labelArr.length) {
                        pojo.setValue(LbStrUtil.toValidStr(labelArr[i]));
                    } else if (LbStrUtil.isNotBlank(temp.getBindDictDataType())) {
                        pojo.setValue(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey(temp.getBindDictDataType(), valueArr[i])));
                    } else {
                        pojo.setValue(valueArr[i]);
                    }
                    // A repeated code overwrites the earlier entry, so each code appears once in
                    // the map.
                    temp.getChooseMap().put(valueArr[i], pojo);
                }
            }
        } else if (pageItemPojo instanceof AL_PIFilePojo) {
            AL_PIFilePojo temp = (AL_PIFilePojo) pageItemPojo;
            temp.setContentStr(bindValue);
        } else if (pageItemPojo instanceof AL_PIEpPojo) {
            AL_PIEpPojo temp = (AL_PIEpPojo) pageItemPojo;
            temp.setContentStr(bindValue);
        }
        // The result reflects only whether the bound property had text, not which branch ran.
        return LbStrUtil.isNotBlank(bindValue);
    }
}
