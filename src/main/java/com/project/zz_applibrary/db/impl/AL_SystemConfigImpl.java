/*
 * Upserts system configuration rows by id through the shared base DAO.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_SystemConfigDao;
import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

// 系统配置
public class AL_SystemConfigImpl extends BL_BaseDaoImpl<AL_SystemConfigPojo> implements AL_SystemConfigDao {

    public AL_SystemConfigImpl(Context context) {
        super(new AL_DBHelper(context), AL_SystemConfigPojo.class);
    }

    @Override
    public void putSystemConfigPojoInSqlite(AL_SystemConfigPojo systemConfigPojo) {
        if (systemConfigPojo == null) {
            return;
        }
        // A lookup by the id's text that returns null means there is no row yet, so the pojo is
        // inserted; otherwise the stored row is updated.
        if (query("" + systemConfigPojo.getId()) == null) {
            add(systemConfigPojo, false);
        } else {
            update(systemConfigPojo);
        }
    }

}
