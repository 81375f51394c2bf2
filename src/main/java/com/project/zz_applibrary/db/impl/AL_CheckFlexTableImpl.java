/*
 * Stores flexible table rows in the local SQLite database, located by check plan id and item name.
 * Every read goes through the three-argument getCheckFlexTableList, which adds a condition for
 * each non-blank filter among plan id, item name and submit flag, then queries without ordering.
 * The single-row lookup and the upsert both use the plan/item pair, and the update writes over
 * every row matching that pair. Blank filters are dropped rather than matched against empty
 * values.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckFlexTableDao;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_CheckFlexTableImpl extends BL_BaseDaoImpl<AL_CheckFlexTablePojo> implements AL_CheckFlexTableDao {
    public AL_CheckFlexTableImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckFlexTablePojo.class);
    }

    @Override
    public List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkPlanId) {

        // Passing null for item name and submit flag leaves only the plan filter. If the plan id
        // is blank too, no where clause is used at all.
        return getCheckFlexTableList(checkPlanId, null,null);
    }
    /**
     * 筛选计划id和name
     */
    @Override
    public AL_CheckFlexTablePojo getCheckFlexTablePojo(String checkPlanId, String itemName) {
        // The first match is taken with no ORDER BY, so when several rows share the plan and item,
        // the one chosen follows SQLite's row order.
        List<AL_CheckFlexTablePojo> checkFlexTableList = getCheckFlexTableList(checkPlanId, itemName, null);
        if (checkFlexTableList != null && checkFlexTableList.size()>0){
            return checkFlexTableList.get(0);
        }else{
            return null;
        }
    }

    /**
     * The same plan/item pair drives both the lookup and the update in updateByPlanIdAndItemName, so
     * an existing row is overwritten rather than duplicated. If both keys are blank, both steps
     * run without a where clause.
     */
    @Override
    public void putCheckFlexTablePojoInSqlite(AL_CheckFlexTablePojo pojo) {
        if (pojo == null) {
            return;
        }
        AL_CheckFlexTablePojo checkFlexTablePojo = getCheckFlexTablePojo(pojo.getCheckPlanId(), pojo.getItemName());
        if (checkFlexTablePojo == null){
            add(pojo, false);
        }else{
            updateByPlanIdAndItemName(pojo);
        }

    }

    /**
     * 按检查计划id和itemName修改Flex数据
     * @param pojo 要更新的数据
     */
    public void updateByPlanIdAndItemName(AL_CheckFlexTablePojo pojo){
        if (pojo == null) {
            return;
        }
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        // A blank plan id or item name drops that condition. The update then matches on the other
        // key alone, covering every item of the plan or that item in every plan.
        if (BL_StringUtil.isValidString(pojo.getCheckPlanId())) {//检查计划id
            whereClause.append(" CHECK_PLAN_ID = ? AND ");
            valuesList.add(pojo.getCheckPlanId());
        }
        if (BL_StringUtil.isValidString(pojo.getItemName())) {//itemName
            whereClause.append(" ITEM_NAME = ? AND ");
            valuesList.add(pojo.getItemName());
        }

        String whereClauseRet = null;
        if (BL_StringUtil.isValidString(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }

        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }

        // Every row that matches the clause receives the pojo's fields, not only the row the
        // lookup found.
        update(pojo, whereClauseRet, selectionArgs);
    }

    @Override
    public List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkPlanId, String isSubmit) {
        // Filters by plan and submit flag only; the null item name skips that condition.
        return getCheckFlexTableList(checkPlanId, null, isSubmit);
    }


    /**
     * Example: plan "P1", a blank item and submit "1" give " CHECK_PLAN_ID = ? AND  IS_SUBMIT = ?
     * " with arguments [P1, 1]. Argument order follows the order of the checks.
     */
    public List<AL_CheckFlexTablePojo> getCheckFlexTableList(String checkPlanId, String itemName, String isSubmit) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> valuesList = new ArrayList<String>();

        if (BL_StringUtil.isValidString(checkPlanId)) {//检查计划id
            whereClause.append(" CHECK_PLAN_ID = ? AND ");
            valuesList.add(checkPlanId);
        }
        if (BL_StringUtil.isValidString(itemName)) {//itemName
            whereClause.append(" ITEM_NAME = ? AND ");
            valuesList.add(itemName);
        }
        if (BL_StringUtil.isValidString(isSubmit)) {//是否提交
            whereClause.append(" IS_SUBMIT = ? AND ");
            valuesList.add(isSubmit);
        }
        String whereClauseRet = null;
        // If all three filters are blank the clause stays null, and query also receives null
        // arguments.
        if (BL_StringUtil.isValidString(whereClause.toString())) {
            if (whereClause.toString().endsWith("AND ")) {
                whereClauseRet = whereClause.substring(0, whereClause.lastIndexOf("AND "));
            }
        }
        String[] selectionArgs = null;
        if (valuesList.size() > 0) {
            selectionArgs = new String[valuesList.size()];
            for (int i = 0; i < valuesList.size(); i++) {
                selectionArgs[i] = valuesList.get(i);
            }
        }
        return query(null, whereClauseRet, selectionArgs, null, null, null, null);
    }
}
