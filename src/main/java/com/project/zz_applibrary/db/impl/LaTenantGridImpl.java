/*
 * Keeps tenant grid rows keyed by tenant id and code in the shared base DAO. Each method turns the
 * non-blank keys into "COLUMN = ? AND " clauses and trims the final "AND ". It passes that filter
 * with its ordered argument array to the inherited update, delete or query.
 * putTenantGridPojoInSqlite reads with getTenantGridList and then either adds the row or rewrites
 * the matching rows through updateTenantGridPojo.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaTenantGridDao;
import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:租户图标数据库操作实现类
 */
public class LaTenantGridImpl extends BL_BaseDaoImpl<LaTenantGridPojo> implements LaTenantGridDao {

    public LaTenantGridImpl(Context context) {
        super(new AL_DBHelper(context), LaTenantGridPojo.class);
    }

    /**
     * 数据库数据更新
     */
    private void updateTenantGridPojo(LaTenantGridPojo pojo) {
        // A blank tenant id or code ends the update here, so the filter below always holds both
        // keys and cannot reach rows of another tenant or code.
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getTenantId())) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getCode())) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<String> values = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(pojo.getTenantId())) {
            builder.append(" TENANT_ID = ? AND ");
            values.add(LbStrUtil.toValidStr(pojo.getTenantId()));
        }
        if (LbStrUtil.isNotBlank(pojo.getCode())) {
            builder.append(" CODE = ? AND ");
            values.add(LbStrUtil.toValidStr(pojo.getCode()));
        }

        /** 生成查询的Where语句 */
        String where = null;
        // Example: " TENANT_ID = ? AND  CODE = ? AND " is cut at its last "AND " to " TENANT_ID =
        // ? AND  CODE = ? ", matching the values {tenantId, code}.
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
     * Tenant id is required, and nothing is deleted without it; a blank code widens the delete to
     * every row of that tenant.
     */
    @Override
    public void deleteTenantGrid(String tenantId, String code) {

        if (LbStrUtil.isBlank(tenantId)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<String> values = new ArrayList<String>();

        if (LbStrUtil.isNotBlank(tenantId)) {
            builder.append(" TENANT_ID = ? AND ");
            values.add(tenantId);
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
     * A blank tenant id returns a new empty list with no query. Otherwise code is an optional
     * second filter, and "SORT" is the only other non-null argument passed with the filter.
     */
    @Override
    public List<LaTenantGridPojo> getTenantGridList(String tenantId, String code) {
        if (LbStrUtil.isBlank(tenantId)) {
            return new ArrayList<LaTenantGridPojo>();
        }
        StringBuilder builder = new StringBuilder("");
        List<String> values = new ArrayList<String>();
        if (LbStrUtil.isNotBlank(tenantId)) {
            builder.append(" TENANT_ID = ? AND ");
            values.add(tenantId);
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
    public void putTenantGridPojoInSqlite(LaTenantGridPojo pojo) {
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getTenantId())) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getCode())) {
            return;
        }
        // The lookup uses the same two keys as updateTenantGridPojo, so a hit is updated in place
        // instead of added a second time.
        List<LaTenantGridPojo> list = getTenantGridList(pojo.getTenantId(), pojo.getCode());
        // A null result is handled the same as an empty one and leads to an insert.
        if (list == null || list.isEmpty()) {
            add(pojo, false);
        }
        else {
            updateTenantGridPojo(pojo);
        }
    }

}
