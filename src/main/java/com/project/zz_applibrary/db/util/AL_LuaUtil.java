/*
 * Wraps a DAO for stored Lua records in a lazily created singleton, so callers fetch one shared
 * instance and use it to delete, query or save rows keyed by scene, bind scene and execute point.
 * The DAO is built from the application context when the instance is first created, so the
 * application object must already exist by then.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_LuaDao;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.impl.AL_LuaDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.List;

public class AL_LuaUtil {

    private static AL_LuaUtil     instance;
    private        AL_LuaDao luaDao = new AL_LuaDaoImpl(BL_Application.getApplication().getApplicationContext());

    
    public synchronized static AL_LuaUtil getInstance() {
        if (instance == null) {
            instance = new AL_LuaUtil();
        }
        return instance;
    }

    
    public void deleteAll() {
        luaDao.deleteAll();
    }
    
    public void deleteLuaList(String scene, String bindScene) {
        luaDao.deleteLuaList(scene, bindScene);
    }
    
    /**
     * Never returns null: a null from the DAO becomes an empty list.
     */
    public List<AL_LuaPojo> getLuaListByExecutePoint(String scene, String bindScene, String executePoint) {
        List<AL_LuaPojo> pojoList = luaDao.getLuaList(scene, bindScene, executePoint);
        if (pojoList == null) {
            pojoList = new ArrayList<>();
        }
        return pojoList;
    }

    /**
     * Saves one row per item through the DAO, in list order; a null or empty list does nothing.
     */
    public void saveLuaList(List<AL_LuaPojo> pojoList) {
        if (pojoList != null && pojoList.size() > 0) {
            for (int i = 0; i < pojoList.size(); i++) {
                luaDao.putCheckItemPojoInSqlite(pojoList.get(i));
            }
        }
    }
}
