/*
 * Keeps stored Lua entries in the local database through the shared base DAO. Entries are upserted
 * by id, listed with optional filters on scene, bound scene and execution point, and deleted by
 * scene and bound scene. A filter applies only when BL_StringUtil.isValidString accepts its
 * argument, and the filters are joined with AND.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_LuaDao;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class AL_LuaDaoImpl extends BL_BaseDaoImpl<AL_LuaPojo> implements AL_LuaDao {

    public AL_LuaDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_LuaPojo.class);
    }

    @Override
    public void putCheckItemPojoInSqlite(AL_LuaPojo tbLuaPojo) {
        // An entry without an id is skipped entirely. Otherwise a lookup by the id's text decides
        // between insert and update, and a null result means no row exists yet.
        if (tbLuaPojo != null && tbLuaPojo.getId() != null) {
            if (query("" + tbLuaPojo.getId()) == null) {
                add(tbLuaPojo, false);
            } else {
                update(tbLuaPojo);
            }
        }
    }

    @Override
    public List<AL_LuaPojo> getLuaList(String scene, String bindScene, String executePoint) {
        // Conditions and bind values are appended in step. For example, scene "S" and executePoint
        // "P" give " SCENE = ? AND  EXECUTE_POINT = ? " with args S, P once the trailing AND is
        // cut.
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        if (BL_StringUtil.isValidString(scene)) {
            selectionSb.append(" SCENE = ? AND ");
            selectionArgsList.add(scene);
        }
        if (BL_StringUtil.isValidString(bindScene)) {
            selectionSb.append(" BIND_SCENE = ? AND ");
            selectionArgsList.add(bindScene);
        }
        if (BL_StringUtil.isValidString(executePoint)) {
            selectionSb.append(" EXECUTE_POINT = ? AND ");
            selectionArgsList.add(executePoint);
        }
        String selection = null;
        if (BL_StringUtil.isValidString(selectionSb.toString())) {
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
        // SORT is passed in the ordering position, so the list comes back in that column's order.
        return query(null, selection, selectionArgs, null, null, "SORT", null);
    }

    @Override
    public void deleteLuaList(String scene, String bindScene) {
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        if (BL_StringUtil.isValidString(scene)) {
            selectionSb.append(" SCENE = ? AND ");
            selectionArgsList.add(scene);
        }
        if (BL_StringUtil.isValidString(bindScene)) {
            selectionSb.append(" BIND_SCENE = ? AND ");
            selectionArgsList.add(bindScene);
        }
        String selection = null;
        if (BL_StringUtil.isValidString(selectionSb.toString())) {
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
        // If both arguments are rejected, selection and args are null, so delete gets no condition
        // to narrow the rows it removes.
        delete(selection, selectionArgs);
    }
}
