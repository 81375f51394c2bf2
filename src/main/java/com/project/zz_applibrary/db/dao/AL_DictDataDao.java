/*
 * Looks up dictionary rows for a tenant, where every other argument filters only when set. An
 * empty or null string, or a sort of 0 or null, makes its CASE evaluate to 1, which matches any
 * row. For example, dictType 'x' with every other string '' and sort 0 returns the tenant's live
 * rows of type 'x', ordered by sort. Writes go through the inherited replace call.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_DictDataDao extends BL_BaseDao<AL_DictDataPojo> {

    //参数1 租户id
    //参数2 字典类型
    //参数3 字典编码
    //参数4 字典值
    @Transaction
    @Query("SELECT * FROM AL_DictDataPojo where tenantId==:tenantId and" +
            " (case when :dictType!='' then dictType==:dictType else 1 end)" +
            " and (case when :dictCode!='' then dictCode==:dictCode else 1 end)" +
            " and (case when :dictLabel!='' then dictLabel==:dictLabel else 1 end)" +
            " and (case when :dictValue!='' then dictValue==:dictValue else 1 end)" +
            " and (case when :parentId!='' then parentId==:parentId else 1 end)" +
            " and (case when :remark!='' then remark==:remark else 1 end)" +
            " and (case when :sort!=0 then sort==:sort else 1 end)" +
            " and state == 1 order by sort")
    List<AL_DictDataPojo> getDictDataList(String tenantId, String dictType, String dictCode, String dictLabel, String dictValue, String parentId, String remark, Integer sort);

    @Transaction
    default void putDictDataPojoInSqlite(final AL_DictDataPojo dictDataPojo) {
        replace(dictDataPojo);
    }
}
