/*
 * Reads and stores dictionary entries. getDictDataList turns each given argument into an equality
 * condition, always adds a tenant condition, and queries rows ordered by SORT. When a tenant id or
 * a non-negative device species is given, the rows are then filtered in memory by device species
 * and by the entries' visible and invisible tenant lists. putDictDataPojoInSqlite inserts or
 * updates by entry id.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_DictDataDao;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class AL_DictDataImpl extends BL_BaseDaoImpl<AL_DictDataPojo> implements AL_DictDataDao {

    public AL_DictDataImpl(Context context) {
        super(new AL_DBHelper(context), AL_DictDataPojo.class);
    }

    @Override
    public List<AL_DictDataPojo> getDictDataList(String code, String dictKey, String dictValue, String parentId, String level, String tenantId, String checkType, Integer deviceSpecies) {
        StringBuilder whereClause = new StringBuilder("");
        List<String> argList = new ArrayList<>();
        // Each valid argument adds "COL = ? AND " and pushes its value, so the placeholders and
        // bind values stay in the same order.
        if (BL_StringUtil.isValidString(code)) {
            whereClause.append(" CODE = ? AND ");
            argList.add(code);
        }
        if (BL_StringUtil.isValidString(dictKey)) {
            whereClause.append(" DICT_KEY = ? AND ");
            argList.add(dictKey);
        }
        if (BL_StringUtil.isValidString(dictValue)) {
            whereClause.append(" DICT_VALUE = ? AND ");
            argList.add(dictValue);
        }
        if (BL_StringUtil.isValidString(parentId)) {
            whereClause.append(" PARENT_ID = ? AND ");
            argList.add(parentId);
        }
        if (BL_StringUtil.isValidString(level)) {
            whereClause.append(" LEVEL = ? AND ");
            argList.add(level);
        }
        if (BL_StringUtil.isValidString(checkType)) {
            whereClause.append(" CHECK_TYPE = ? AND ");
            argList.add(checkType);
        }
        if (BL_StringUtil.isValidString(tenantId)) {
            // With a tenant id, rows whose TENANT_ID is null, empty, that id or "000000" pass;
            // this is the only condition that is always added.
            whereClause.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",?,\"000000\")) AND ");
            argList.add(tenantId);
        } else {
            // Without a tenant id, only null, empty or "000000" tenant rows pass, and no value is
            // bound.
            whereClause.append(" (TENANT_ID IS NULL OR TENANT_ID IN (\"\",\"000000\")) AND ");
        }
        String where = null;
        // The trailing "AND " is cut off. Because the tenant condition is always added, where is
        // never null here.
        if (BL_StringUtil.isValidString(whereClause.toString()) && whereClause.toString().endsWith("AND ")) {
            where = whereClause.substring(0, whereClause.lastIndexOf("AND "));
        }
        String[] bindArgs = null;
        if (argList.size() > 0) {
            bindArgs = new String[argList.size()];
            for (int i = 0; i < argList.size(); i++) {
                bindArgs[i] = argList.get(i);
            }
        }
        List<AL_DictDataPojo> dictDataPojoList = query(null, where, bindArgs, null, null, "SORT", null);
        // The in-memory filter runs only if a tenant id is given or deviceSpecies is 0 or more; a
        // null or negative species with no tenant keeps the SQL result as is.
        if (BL_StringUtil.isValidString(tenantId) || (deviceSpecies != null && deviceSpecies >= 0)) {
            dictDataPojoList = StreamSupport.stream(dictDataPojoList).filter(pojo -> {
                return isDictDeviceSpecieValid(pojo, deviceSpecies) && isDictTenantValid(pojo, tenantId);
            }).toList();
        }
        return dictDataPojoList;
    }

    /**
     * A pojo with no tenant restriction, or a call with no tenant id, passes. An exact TENANT_ID
     * match passes first. After that, a non-blank visible list takes precedence over the invisible
     * list.
     */
    private boolean isDictTenantValid(AL_DictDataPojo pojo, String tenantId) {
        if (pojo == null) return false;
        if(!BL_StringUtil.isValidString(tenantId)){
            return true;
        }
        if(tenantId.equals(pojo.getTenantId())){
            return true;
        }
        if(BL_StringUtil.isValidString(pojo.getVisibleTenant())){
            // Example: tenant "7" with visible list "3,7" is tested as an item of the
            // comma-separated list, so the pojo is kept only if "7" is chosen there.
            return LbChooseUtil.isItemChoose(tenantId,pojo.getVisibleTenant(),",");
        }else if(BL_StringUtil.isValidString(pojo.getInvisibleTenant())){
            // The invisible list is consulted only when the visible list is blank; a listed tenant
            // is rejected.
            return !LbChooseUtil.isItemChoose(tenantId,pojo.getInvisibleTenant(),",");
        }
        return true;
    }

    private boolean isDictDeviceSpecieValid(AL_DictDataPojo pojo, Integer deviceSpecie) {
        if (pojo == null) return false;
        // Entries with no DEVICE_SPECIES value apply to every species.
        if (!BL_StringUtil.isValidString(pojo.getDeviceSpecies())) return true;
        // Only a positive species is matched against the comma-separated list; 0 or null lets the
        // pojo through.
        if (deviceSpecie != null && deviceSpecie > 0) {
            return LbChooseUtil.isItemChoose("" + deviceSpecie, pojo.getDeviceSpecies(), ",");
        }
        return true;
    }

    @Override
    public void putDictDataPojoInSqlite(AL_DictDataPojo pojo) {
        if (pojo == null) return;
        // The entry id, as a string, is the lookup key for choosing add or update.
        AL_DictDataPojo localPojo = query("" + pojo.getId());
        if (localPojo == null) {
            add(pojo, false);
        } else {
            update(pojo);
        }
    }
}
