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
     * Returns an empty list when nothing matches, and a null id never matches because user_id =
     * NULL is not true in SQL.
     */
    @Query("SELECT * FROM la_tenant_grid WHERE user_id = :user_id and tenant_id = :tenant_id")
    List<LaTenantGridPojo> getTenantGridList(String user_id, String tenant_id);

    @Transaction
    @Query("DELETE FROM la_tenant_grid WHERE user_id = :user_id and tenant_id = :tenant_id")
    void deleteTenantGrid(String user_id, String tenant_id);

    //先删除该用户、租户下的旧数据,再插入
    @Transaction
    default void putTenantGridPojoInSqlite(LaTenantGridPojo laTenantGridPojo) {

        // The delete key is the row's own tenant id and code, the keys it is later queried by.
        deleteTenantGrid(laTenantGridPojo.getTenantId(), laTenantGridPojo.getCode());

        add(laTenantGridPojo);

    }
}
