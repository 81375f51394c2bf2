/*
 * Stores and reads per-user menu rows through the shared base DAO, keyed by user id and code and
 * optionally by parent id. Each method turns every non-blank key into a "COLUMN = ? AND " clause
 * and trims the last "AND ". It then passes that filter and the matching argument array to the
 * inherited update, delete or query. putMenuPojoInSqlite is the upsert path: it looks rows up with
 * getMenuList, then calls either add or the private updateMenuPojo.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaMenuRoleDao;
import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:员工角色菜单数据操作实现类
 */
public class LaMenuRoleImpl extends BL_BaseDaoImpl<LaMenuRolePojo> implements LaMenuRoleDao {

    public LaMenuRoleImpl(Context context) {
        super(new AL_DBHelper(context), LaMenuRolePojo.class);
    }

    /**
     * 数据库数据更新
     */
    private void updateMenuPojo(LaMenuRolePojo pojo) {
        // These guards ensure that both keys are present, so the filter built below always has
        // exactly two placeholders and an update never runs without a user and code restriction.
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getUserId())) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getCode())) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<String> values = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(pojo.getUserId())) {
            builder.append(" USER_ID = ? AND ");
            values.add(LbStrUtil.toValidStr(pojo.getUserId()));
        }
        if (LbStrUtil.isNotBlank(pojo.getCode())) {
            builder.append(" CODE = ? AND ");
            values.add(LbStrUtil.toValidStr(pojo.getCode()));
        }

        /** 生成查询的Where语句 */
        String where = null;
        // The text is cut at its last "AND ": " USER_ID = ? AND  CODE = ? AND " becomes " USER_ID
        // = ? AND  CODE = ? ", which lines up with the two values in order.
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith("AND ")) {
            where = builder.substring(0, builder.lastIndexOf("AND "));
        }

        /** 生成where语句values参数的值 */
        String[] arrValues = null;
        if (values.size() > 0) {
            arrValues = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                arrValues[i] = values.get(i);
            }
        }
        update(pojo, where, arrValues);
    }

    /**
     * A blank user id returns without deleting anything. Parent id and code narrow the delete only
     * when non-blank, so a blank code removes every row of that user, or of that user under the
     * given parent.
     */
    @Override
    public void deleteMenu(String userId, String code, String parentId) {

        if (LbStrUtil.isBlank(userId)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<String> values = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(userId)) {
            builder.append(" USER_ID = ? AND ");
            values.add(userId);
        }
        // Placeholders are appended in the order user, parent, code, and values are added in the
        // same order; both must change together or arguments bind to the wrong columns.
        if (LbStrUtil.isNotBlank(parentId)) {
            builder.append(" PARENT_ID = ? AND ");
            values.add(parentId);
        }
        if (LbStrUtil.isNotBlank(code)) {
            builder.append(" CODE = ? AND ");
            values.add(code);
        }

        /** 生成查询的Where语句 */
        String where = null;
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith("AND ")) {
            where = builder.substring(0, builder.lastIndexOf("AND "));
        }

        /** 生成where语句values参数的值 */
        String[] arrValues = null;
        if (values.size() > 0) {
            arrValues = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                arrValues[i] = values.get(i);
            }
        }
        delete(where, arrValues);
    }



    /**
     * Uses the same filter rules as deleteMenu, and a blank user id returns a new empty list
     * without a query. For ("u1", "", "p1") the filter is " USER_ID = ? AND  PARENT_ID = ? " with
     * arguments {"u1", "p1"}, and "SORT" is passed alongside it.
     */
    @Override
    public List<LaMenuRolePojo> getMenuList(String userId, String code, String parentId) {
        if (LbStrUtil.isBlank(userId)) {
            return new ArrayList<LaMenuRolePojo>();
        }
        StringBuilder builder = new StringBuilder("");
        List<String> values = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(userId)) {
            builder.append(" USER_ID = ? AND ");
            values.add(userId);
        }
        if (LbStrUtil.isNotBlank(parentId)) {
            builder.append(" PARENT_ID = ? AND ");
            values.add(parentId);
        }
        if (LbStrUtil.isNotBlank(code)) {
            builder.append(" CODE = ? AND ");
            values.add(code);
        }

        /** 生成查询的Where语句 */
        String where = null;
        if (LbStrUtil.isNotBlank(builder.toString()) && builder.toString().endsWith("AND ")) {
            where = builder.substring(0, builder.lastIndexOf("AND "));
        }

        /** 生成where语句values参数的值 */
        String[] arrValues = null;
        if (values.size() > 0) {
            arrValues = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                arrValues[i] = values.get(i);
            }
        }

        return query(null, where, arrValues, null, null, "SORT", null);
    }

    @Override
    public void putMenuPojoInSqlite(LaMenuRolePojo pojo) {
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getUserId())) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getCode())) {
            return;
        }
        // Passing "" for the parent id leaves PARENT_ID out of the lookup, so the existence check
        // uses the same user and code pair that updateMenuPojo filters on. A null or empty result
        // leads to an insert; anything else updates the matching rows.
        List<LaMenuRolePojo> list = getMenuList(pojo.getUserId(), pojo.getCode(), "");
        if (list == null || list.isEmpty()) {
            add(pojo, false);
        }
        else {
            updateMenuPojo(pojo);
        }
    }

}
