/*
 * Lists the live rows for a tenant and file id, with an empty list when none exist, and writes
 * rows through the inherited replace call. In SQLite a single = compares the same way as ==.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaFileUniquePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaFileUniqueDao extends BL_BaseDao<LaFileUniquePojo> {

    @Transaction
    @Query("SELECT * FROM LaFileUniquePojo where tenantId==:tenantId and fileId=:fileId and state == 1")
    List<LaFileUniquePojo> getFileUniqueList(String tenantId, String fileId);

    @Transaction
    default void saveFileUniquePojo(final LaFileUniquePojo fileUniquePojo) {
        replace(fileUniquePojo);
    }
}
