/*
 * Reads and writes TB_DYNAMIC_PARAM_VALUE rows, the check form content, through the shared base
 * DAO backed by AL_DBHelper. Lookups use one of two paths. The first is the base query with a
 * WHERE clause built from whichever of check log id, param code and submit flag are non-blank. The
 * second is a raw join against TB_DYNAMIC_PARAM_ITEM, filtered by param id and a show tag. Saving
 * is an upsert keyed on check log id plus param code.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_DynamicParamValueDao;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查表单-内容表
 */
public class AL_DynamicParamValueImpl extends BL_BaseDaoImpl<AL_DynamicParamValuePojo> implements AL_DynamicParamValueDao {

    public AL_DynamicParamValueImpl(Context context) {
        super(new AL_DBHelper(context), AL_DynamicParamValuePojo.class);
    }

    /**
     * SHOW_TAG holds comma-separated tags, so the four patterns match the tag as the whole value,
     * or as the first, a middle or the last item. With showTag "2", the values "2", "2,5", "1,2,5"
     * and "1,2" match, but "12" does not. Placeholders must stay in the order
     * argsCheckItemNoListSpecifyResult fills them: check log id in the ON clause, then param id,
     * then the four tag patterns.
     */
    private String sqlCheckItemNoListSpecifyResult(String checkLogId, String paramId, String showTag) {
        StringBuilder sqlSb = new StringBuilder("");
        sqlSb.append(" SELECT TDPV.* ");
        sqlSb.append(" FROM TB_DYNAMIC_PARAM_ITEM TDPI  INNER JOIN TB_DYNAMIC_PARAM_VALUE TDPV ON TDPV.PARAM_CODE = TDPI.PARAM_CODE AND TDPV.CHECK_LOG_ID = ? ");
        sqlSb.append(" WHERE 1 = 1 ");
        sqlSb.append(" AND TDPI.PARAM_ID = ? ");
        if (LbStrUtil.isNotBlank(showTag)) {
            String showTagStr = "TDPI.SHOW_TAG = ? OR " +
                                "TDPI.SHOW_TAG LIKE ? OR " +
                                "TDPI.SHOW_TAG LIKE ? OR " +
                                "TDPI.SHOW_TAG LIKE ?";
            // Tags 1 and 3 also accept items whose SHOW_TAG is null or empty; any other tag needs
            // an explicit match.
            if (showTag.equals("1") || showTag.equals("3")) {
                sqlSb.append(" AND ( TDPI.SHOW_TAG IS NULL OR TDPI.SHOW_TAG = '' OR " + showTagStr + " ) ");
            } else {
                sqlSb.append(" AND ( " + showTagStr + " ) ");
            }
        }
        return sqlSb.toString();
    }

    /**
     * Bind values are produced in placeholder order. A blank showTag adds no tag values, just as
     * the SQL then has no tag clause, so there are 2 values without a tag and 6 with one.
     */
    private String[] argsCheckItemNoListSpecifyResult(String checkLogId, String paramId, String showTag) {
        List<String> argsList = new ArrayList<>();
        argsList.add(checkLogId);
        argsList.add(paramId);
        if (LbStrUtil.isNotBlank(showTag)) {
            argsList.add(showTag);
            argsList.add(showTag + ",%");
            argsList.add("%," + showTag + ",%");
            argsList.add("%," + showTag);
        }
        return argsList.toArray(new String[0]);
    }

    @Override
    public List<AL_DynamicParamValuePojo> getDynamicParamValueList(String checkLogId, String paramCode, String isSubmit) {
        // Each non-blank argument appends "COLUMN = ? AND " together with its value, so
        // placeholders and values stay aligned. For checkLogId "A", paramCode "B" and a blank
        // isSubmit, the result is " CHECK_LOG_ID = ? AND  PARAM_CODE = ? " with args A, B.
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        if (LbStrUtil.isNotBlank(checkLogId)) {
            selectionSb.append(" CHECK_LOG_ID = ? AND ");
            selectionArgsList.add(checkLogId);
        }
        if (LbStrUtil.isNotBlank(paramCode)) {
            selectionSb.append(" PARAM_CODE = ? AND ");
            selectionArgsList.add(paramCode);
        }
        if (LbStrUtil.isNotBlank(isSubmit)) {
            selectionSb.append(" IS_SUBMIT = ? AND ");
            selectionArgsList.add(isSubmit);
        }
        String selection = null;
        // Cuts the trailing "AND " left by the last condition. When every argument is blank,
        // selection and selectionArgs stay null and no condition is passed to query.
        if (LbStrUtil.isNotBlank(selectionSb.toString())) {
            if (selectionSb.toString().endsWith("AND ")) {
                selection = selectionSb.substring(0, selectionSb.lastIndexOf("AND "));
            }
        }
        String selectionArgs[] = null;
        if (selectionArgsList.size() > 0) {
            selectionArgs = new String[selectionArgsList.size()];
            for (int index = 0; index < selectionArgsList.size(); index++) {
                selectionArgs[index] = selectionArgsList.get(index);
            }
        }
        return query(null, selection, selectionArgs, null, null, null, null);
    }

    @Override
    public List<AL_DynamicParamValuePojo> getDynamicParamValueListInGroup(String checkLogId, String paramId, String showTag) {
        return query(sqlCheckItemNoListSpecifyResult(checkLogId, paramId, showTag), argsCheckItemNoListSpecifyResult(checkLogId, paramId, showTag));
    }

    /**
     * Overwrites every row holding this check log id and param code. If the pojo is null or either
     * key is blank, it returns without writing.
     */
    private void updateByCode(AL_DynamicParamValuePojo dynamicParamValuePojo) {
        if(dynamicParamValuePojo == null) {
            return;
        }
        if(LbStrUtil.isBlank(dynamicParamValuePojo.getCheckLogId())) {
            return;
        }
        if(LbStrUtil.isBlank(dynamicParamValuePojo.getParamCode())) {
            return;
        }
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        // Both keys were checked non-blank above, so both conditions are always added here.
        if (LbStrUtil.isNotBlank(dynamicParamValuePojo.getCheckLogId())) {
            selectionSb.append(" CHECK_LOG_ID = ? AND ");
            selectionArgsList.add(dynamicParamValuePojo.getCheckLogId());
        }
        if (LbStrUtil.isNotBlank(dynamicParamValuePojo.getParamCode())) {
            selectionSb.append(" PARAM_CODE = ? AND ");
            selectionArgsList.add(dynamicParamValuePojo.getParamCode());
        }
        String selection = null;
        if (LbStrUtil.isNotBlank(selectionSb.toString())) {
            if (selectionSb.toString().endsWith("AND ")) {
                selection = selectionSb.substring(0, selectionSb.lastIndexOf("AND "));
            }
        }
        String selectionArgs[] = null;
        if (selectionArgsList.size() > 0) {
            selectionArgs = new String[selectionArgsList.size()];
            for (int index = 0; index < selectionArgsList.size(); index++) {
                selectionArgs[index] = selectionArgsList.get(index);
            }
        }
        update(dynamicParamValuePojo, selection, selectionArgs);
    }

    @Override
    public void putDynamicParamValuePojoInSqlite(AL_DynamicParamValuePojo dynamicParamValuePojo) {
        if(dynamicParamValuePojo == null) {
            return;
        }
        if(LbStrUtil.isBlank(dynamicParamValuePojo.getCheckLogId())) {
            return;
        }
        if(LbStrUtil.isBlank(dynamicParamValuePojo.getParamCode())) {
            return;
        }
        // An empty isSubmit leaves the submit flag out of the lookup, so a row counts as existing
        // whatever its submit state. Found rows are updated; otherwise the pojo is inserted.
        List<AL_DynamicParamValuePojo> dynamicParamValuePojoList = getDynamicParamValueList(dynamicParamValuePojo.getCheckLogId(), dynamicParamValuePojo.getParamCode(), "");
        if(dynamicParamValuePojoList != null && !dynamicParamValuePojoList.isEmpty()) {
            updateByCode(dynamicParamValuePojo);
        } else {
            add(dynamicParamValuePojo, false);
        }
    }

}
