package com.project.zz_applibrary.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaTenantGridDao extends BL_BaseDao<LaTenantGridPojo>{

    /**
     * Returns an empty list when nothing matches, and a null id never matches because tenant_id =
     * NULL is not true in SQL.
     */
    @Query("SELECT * FROM la_tenant_grid WHERE tenant_id = :tenant_id and code = :code")
    List<LaTenantGridPojo> getTenantGridList(String tenant_id, String code);

    @Transaction
    @Query("DELETE FROM la_tenant_grid WHERE tenant_id = :tenant_id and code = :code")
    void deleteTenantGrid(String tenant_id, String code);

    //先删除该租户、网格下的旧数据,再插入
    @Transaction
    default void putTenantGridPojoInSqlite(LaTenantGridPojo laTenantGridPojo) {

        // The delete key is the row's own tenant id and code, the keys it is later queried by.
        deleteTenantGrid(laTenantGridPojo.getTenantId(), laTenantGridPojo.getCode());

        add(laTenantGridPojo);

    }
}
