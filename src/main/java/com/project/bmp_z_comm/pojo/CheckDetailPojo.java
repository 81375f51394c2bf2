/*
 * Models one row of an inspection-detail list, which is a group title, an inspection scene, or one
 * or more grouped check items. getDetailType picks the row type from what is set: a scene first,
 * then an empty item list, then the item count and the expanded flag. For grouped items, the name,
 * number, description and type shown are the common leading text of all items, worked out by
 * getCommStr. getExtraInputStr and isCurEdit go beyond the items themselves: they look up
 * check-log records and editing state through helper utilities.
 */
package com.project.bmp_z_comm.pojo;

import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckDetailPojo implements Serializable {  // 巡检明细

    /**
     * Row type codes returned by getDetailType, one for each combination of row kind and expanded
     * state.
     */
    public static final int DETAIL_TYPE_CHECK_TITLE = 10500;            // 巡检明细-分组标题

    public static final int DETAIL_TYPE_CHECK_SCENE = 10501;            // 巡检明细-场景

    public static final int DETAIL_TYPE_CHECK_ITEM_SINGLE_EXPAND = 10502;    // 巡检明细-单条巡检项目-明细展开

    public static final int DETAIL_TYPE_CHECK_ITEM_SINGLE_COLLAPSE = 10503;    // 巡检明细-单条巡检项目-明细收起

    public static final int DETAIL_TYPE_CHECK_ITEM_MUL_EXPAND = 10504;        // 巡检明细-多条巡检项目-明细展开

    public static final int DETAIL_TYPE_CHECK_ITEM_MUL_COLLAPSE = 10505;        // 巡检明细-多条巡检项目-明细收起

    private String title = "";         // 分组标题

    /**
     * Every method reaches this list through getCheckItemList, which recreates it if it is null.
     */
    private ArrayList<AL_CheckItemPojo> checkItemList = new ArrayList<>();     // 巡检项列表

    private AL_InspectionScenePojo checkScenePojo = null;   // 巡检项场景

    /**
     * Only item rows use this flag; it picks the EXPAND or COLLAPSE type code.
     */
    private boolean isExpand = false;            // 是否展开

    /**
     * A title row: the list stays empty, so getDetailType returns DETAIL_TYPE_CHECK_TITLE unless a
     * scene is set later.
     */
    public CheckDetailPojo(String title) {
        super();
        this.title = title;
    }

    /**
     * A scene row: getDetailType returns DETAIL_TYPE_CHECK_SCENE for it whatever the item list
     * holds.
     */
    public CheckDetailPojo(AL_InspectionScenePojo checkScenePojo) {
        this.checkScenePojo = checkScenePojo;
        getCheckItemList().clear();
    }

    /**
     * A single-item row, collapsed by default.
     */
    public CheckDetailPojo(AL_CheckItemPojo checkItemPojo) {
        this(checkItemPojo, false);
    }

    /**
     * A null item is still added, so the row counts as an item row. The text getters skip null
     * entries.
     */
    public CheckDetailPojo(AL_CheckItemPojo checkItemPojo, boolean isExpand) {
        super();
        this.isExpand = isExpand;
        this.checkScenePojo = null;
        getCheckItemList().clear();
        getCheckItemList().add(checkItemPojo);
    }

    /**
     * Returns the longest common leading text of the two strings. If either is blank, the other is
     * returned through toValidStr. Example: "A1.2" and "A1.3" match at indexes 0 to 2, so endIdx
     * is 2 and the result is "A1.".
     */
    private String getCommStr(String str1, String str2) {
        if (LbStrUtil.isBlank(str1)) {
            return LbStrUtil.toValidStr(str2);
        }
        if (LbStrUtil.isBlank(str2)) {
            return LbStrUtil.toValidStr(str1);
        }

        // endIdx stays -1 when the first characters already differ, which gives "".
        int endIdx = -1;
        for (int i = 0; i < Math.min(str1.length(), str2.length()); i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                break;
            }
            endIdx = i;
        }

        String commStr = "";
        if (endIdx >= 0) {
            commStr = str1.substring(0, endIdx + 1);
        }

        return commStr;
    }

    /**
     * Takes the common leading text and then strips any trailing separators, so the shared part of
     * two item numbers does not end in a dot or an opening bracket. Example: "3.1(a)" and "3.1(b)"
     * share "3.1(", which is trimmed to "3.1".
     */
    private String getItemNoCommStr(String str1, String str2) {     // 对巡检编号兼容处理
        String commStr = getCommStr(str1, str2);
        if (LbStrUtil.isBlank(commStr)) {
            return "";
        }

        char endChar = commStr.charAt(commStr.length() - 1);
        // Several trailing separators can be removed in a row, e.g. "2.(" becomes "2".
        while (endChar == '.' || endChar == '(' || endChar == '（' || endChar == '【' || endChar == '[' || endChar == '{') {
            commStr = commStr.substring(0, commStr.length() - 1);
            // Stops once nothing is left, so charAt is never called on an empty string.
            if (commStr.isEmpty()) {
                break;
            }
            endChar = commStr.charAt(commStr.length() - 1);
        }

        return commStr;
    }

    /**
     * Adds one item and returns this so calls can be chained. A null item is ignored.
     */
    public CheckDetailPojo checkItemAdd(AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo == null) {
            return this;
        }
        getCheckItemList().add(checkItemPojo);
        return this;
    }

    public ArrayList<AL_CheckItemPojo> getCheckItemList() {
        if (checkItemList == null) {
            checkItemList = new ArrayList<>();
        }
        return checkItemList;
    }

    public AL_InspectionScenePojo getCheckScenePojo() {
        return checkScenePojo;
    }

    /**
     * Order of checks matters: a scene wins over items, an empty list means a title row, and more
     * than one item means a grouped row. Example: three items with isExpand false give
     * DETAIL_TYPE_CHECK_ITEM_MUL_COLLAPSE (10505).
     */
    public int getDetailType() {
        if (getCheckScenePojo() != null) {
            return DETAIL_TYPE_CHECK_SCENE;
        }
        if (getCheckItemList().isEmpty()) {
            return DETAIL_TYPE_CHECK_TITLE;
        }
        if (getCheckItemList().size() > 1) {
            return isExpand() ? DETAIL_TYPE_CHECK_ITEM_MUL_EXPAND : DETAIL_TYPE_CHECK_ITEM_MUL_COLLAPSE;
        }
        return isExpand() ? DETAIL_TYPE_CHECK_ITEM_SINGLE_EXPAND : DETAIL_TYPE_CHECK_ITEM_SINGLE_COLLAPSE;
    }

    /**
     * Builds the reason text for every item with isNon == 1. Each such item adds either its reason
     * text or AL_Constant.NOT_EXISTS_CHAR when no valid record is found. Entries are joined with a
     * full-width "；". Example: two such items, where only the first has a record, give "text；"
     * followed by NOT_EXISTS_CHAR.
     */
    public String getExtraInputStr(long checkLogId, boolean isRegionCheck) {
        if (getCheckItemList().isEmpty()) {
            return "";
        }

        List<String> retList = new ArrayList<>();
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || checkItemPojo.getIsNon() != 1) {
                continue;  // 非不巡项，跳过
            }

            // For a regional check the reason comes from the backup record, looked up by the log
            // and plan-detail ids turned into strings. Otherwise it comes from the check-log
            // detail record.
            if (isRegionCheck) {    // 片区巡检时，从巡检备份数据获取
                AL_CheckLogDetailBackUpPojo cldbuPojo = AL_CheckBackUpUtil
                        .getInstance()
                        .getCldbuPojo(checkLogId + "", checkItemPojo.getCheckPlanDetailId() + "");
                if (cldbuPojo == null || !cldbuPojo.isValidReformCheckReasonNon()) {
                    retList.add(AL_Constant.NOT_EXISTS_CHAR);
                } else {
                    retList.add(LbStrUtil.toValidStr(cldbuPojo.getReformCheckReasonNonShowText(checkItemPojo.getNonTitle(), checkItemPojo.getNonUnit())));
                }
                continue;
            }

            AL_CheckLogDetailPojo cldPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(checkLogId, checkItemPojo.getCheckPlanDetailId());
            if (cldPojo == null || !cldPojo.isValidCheckReasonNon()) {
                retList.add(AL_Constant.NOT_EXISTS_CHAR);
                continue;
            }
            retList.add(LbStrUtil.toValidStr(cldPojo.getCheckReasonNonShowText(checkItemPojo.getNonTitle(), checkItemPojo.getNonUnit())));
        }

        // No item had isNon == 1.
        if (retList.size() <= 0) {
            return "";
        }

        // A single entry is returned as it is, with no separator.
        if (retList.size() == 1) {
            return retList.size() > 0 ? LbStrUtil.toValidStr(retList.get(0)) : AL_Constant.NOT_EXISTS_CHAR;
        }

        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < retList.size(); i++) {
            if (i != 0) {
                strBuilder.append("；");
            }
            strBuilder.append(LbStrUtil.toValidStr(retList.get(i)));
        }

        return strBuilder.toString();
    }

    public int getItemCount() {
        return getCheckItemList().size();
    }

    /**
     * Returns the description that all items share at the start. Blank or null items are skipped,
     * and the first non-blank description is the starting value. Example: "Check pump A" and
     * "Check pump B" give "Check pump ".
     */
    public String getItemDesc() {
        if (getCheckItemList().isEmpty()) {
            return "";
        }

        String itemDesc = null;
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || LbStrUtil.isBlank(checkItemPojo.getItemDesc())) {
                continue;  // 无巡检内容描述，直接跳过
            }

            if (itemDesc == null) {
                itemDesc = checkItemPojo.getItemDesc();
                continue;
            }
            // Once the common text is empty it cannot grow again, so the loop stops early.
            if (itemDesc.isEmpty()) {
                break;
            }

            itemDesc = getCommStr(itemDesc, checkItemPojo.getItemDesc());
        }

        return LbStrUtil.toValidStr(itemDesc);
    }

    /**
     * Same common-leading-text approach as getItemDesc, applied to item names.
     */
    public String getItemName() {
        if (getCheckItemList().isEmpty()) {
            return "";
        }

        String itemName = null;
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || LbStrUtil.isBlank(checkItemPojo.getItemName())) {
                continue;  // 无巡检名称，直接跳过
            }

            if (itemName == null) {
                itemName = checkItemPojo.getItemName();
                continue;
            }
            if (itemName.isEmpty()) {
                break;
            }

            itemName = getCommStr(itemName, checkItemPojo.getItemName());
        }

        return LbStrUtil.toValidStr(itemName);
    }

    /**
     * Like getItemName, but uses getItemNoCommStr so trailing separators are dropped. Example:
     * "1.2" and "1.3" give "1".
     */
    public String getItemNo() {
        if (getCheckItemList().isEmpty()) {
            return "";
        }

        String itemNo = null;
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || LbStrUtil.isBlank(checkItemPojo.getItemNo())) {
                continue;  // 无巡检编号，直接跳过
            }

            if (itemNo == null) {
                itemNo = checkItemPojo.getItemNo();
                continue;
            }
            if (itemNo.isEmpty()) {
                break;
            }

            itemNo = getItemNoCommStr(itemNo, checkItemPojo.getItemNo());
        }

        return LbStrUtil.toValidStr(itemNo);
    }

    /**
     * Comma-joins the reason name of each non-null item and puts "☞" where a name is blank.
     * Example: names "OK" and blank give "OK,☞". An empty list also gives "☞".
     */
    public String getItemResultName() {
        if (getCheckItemList().isEmpty()) {
            return "☞";
        }

        StringBuilder strBuilder = new StringBuilder();
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null) {
                continue;  // 为空，直接跳过
            }
            // Each appended piece is non-blank, so a comma goes before every entry except the
            // first.
            if (LbStrUtil.isNotBlank(strBuilder.toString())) {
                strBuilder.append(",");
            }
            strBuilder.append(LbStrUtil.isNotBlank(checkItemPojo.getCheckReasonName()) ? checkItemPojo.getCheckReasonName() : "☞");
        }

        return LbStrUtil.isNotBlank(strBuilder.toString()) ? strBuilder.toString() : "☞";
    }

    /**
     * Same common-leading-text approach as getItemDesc, applied to item types.
     */
    public String getItemType() {
        if (getCheckItemList().isEmpty()) {
            return "";
        }

        String itemType = null;
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || LbStrUtil.isBlank(checkItemPojo.getItemType())) {
                continue;  // 无巡检类型，直接跳过
            }

            if (itemType == null) {
                itemType = checkItemPojo.getItemType();
                continue;
            }
            if (itemType.isEmpty()) {
                break;
            }

            itemType = getCommStr(itemType, checkItemPojo.getItemType());
        }

        return LbStrUtil.toValidStr(itemType);
    }

    public String getTitle() {
        return title;
    }

    /**
     * For a scene row, the scene's current state is refreshed through CheckTaskUtil before its
     * flag is read, so calling this changes the scene object. For item rows it returns true as
     * soon as any item reports it is being edited.
     */
    public boolean isCurEdit(String curUserId, boolean isInclude) {
        if (getCheckScenePojo() != null) {
            CheckTaskUtil.refreshSceneCurInfo(getCheckScenePojo(), curUserId, isInclude);
            return getCheckScenePojo().isCurEdit();
        }

        if (getCheckItemList().isEmpty()) {
            return false;
        }

        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || !checkItemPojo.isCurEdit(curUserId, isInclude)) {
                continue;
            }
            return true;
        }

        return false;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * True when any item has checkType 1; empty lists and null items give false.
     */
    public boolean isItemImportant() {
        if (getCheckItemList().isEmpty()) {
            return false;
        }

        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || checkItemPojo.getCheckType() != 1L) {
                continue;  // 非重要巡检项，跳过
            }
            return true;
        }

        return false;
    }

    /**
     * Copies the entries into the list this object already holds instead of keeping the caller's
     * list, so later changes to the argument do not affect this row. Passing null just empties the
     * list.
     */
    public void setCheckItemList(ArrayList<AL_CheckItemPojo> checkItemList) {
        if (this.checkItemList == null) {
            this.checkItemList = new ArrayList<>();
        }
        this.checkItemList.clear();

        if (checkItemList != null) {
            this.checkItemList.addAll(checkItemList);
        }
    }

    public void setCheckScenePojo(AL_InspectionScenePojo checkScenePojo) {
        this.checkScenePojo = checkScenePojo;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses the same isNon == 1 filter as getExtraInputStr, so when this is false that method
     * returns "".
     */
    public boolean showExtraInput() {
        if (getCheckItemList().isEmpty()) {
            return false;
        }
        for (AL_CheckItemPojo checkItemPojo : getCheckItemList()) {
            if (checkItemPojo == null || checkItemPojo.getIsNon() != 1) {
                continue;
            }
            return true;
        }
        return false;
    }
}
