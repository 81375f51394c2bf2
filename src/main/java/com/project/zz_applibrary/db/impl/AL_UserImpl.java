/*
 * Upserts user rows by id through the shared base DAO.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_UserDao;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

// 用户
public class AL_UserImpl extends BL_BaseDaoImpl<AL_UserPojo> implements AL_UserDao {

    public AL_UserImpl(Context context) {
        super(new AL_DBHelper(context), AL_UserPojo.class);
    }

    @Override
    public void putUserPojoInSqlite(AL_UserPojo userPojo) {
        if (userPojo == null) {
            return;
        }
        // The id is concatenated into text for the lookup. A null result inserts the pojo; any
        // other result updates the stored row.
        if (query("" + userPojo.getId()) == null) {
            add(userPojo, false);
        } else {
            update(userPojo);
        }
    }
}
