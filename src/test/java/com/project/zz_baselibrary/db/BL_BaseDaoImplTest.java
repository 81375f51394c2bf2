/*
 * Exercises the annotation-driven SQLite mapping of the base library through real DAO classes of
 * the app library on Robolectric's database. AL_DBHelper builds a table for each entity class it
 * lists, and the DAOs write and read entities through it. BL_SQLiteDBAssist derives table names
 * and CREATE statements from the annotations. The upgrade tests first write a database under the
 * name the helper opens and set an older schema version; they then open the helper, so its upgrade
 * path runs before any assertion. The two factory methods at the end build entities with only the
 * fields these tests use.
 */
package com.project.zz_baselibrary.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.entity.AL_CheckConditionNgPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.impl.AL_CheckConditionNgDaoImpl;
import com.project.zz_applibrary.db.impl.AL_InspectionSceneDaoImpl;
import com.project.zz_applibrary.db.impl.AL_LuaDaoImpl;
import com.project.zz_applibrary.db.impl.AL_UserImpl;
import com.project.zz_baselibrary.db.assist.BL_QueryCondition;
import com.project.zz_baselibrary.db.util.BL_DbException;
import com.project.zz_baselibrary.db.util.BL_Paging;
import com.project.zz_baselibrary.db.util.BL_SQLiteDBAssist;
import com.project.zz_baselibrary.pojo.BL_NetListResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The annotation ORM on Robolectric's SQLite, through the app's DAO implementations and AL_DBHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BL_BaseDaoImplTest {

    /**
     * The Robolectric application, set before each test, that every helper and DAO is built on.
     */
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tablesComeFromTheEntityAnnotations() {
        SQLiteDatabase db = new AL_DBHelper(context).getWritableDatabase();
        // Each entity class listed in AL_DBHelper.clazz must have exactly one table, under the
        // name derived from its annotations.
        for (Class<?> clazz : AL_DBHelper.clazz) {
            Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{BL_SQLiteDBAssist.getTableName(clazz)});
            c.moveToFirst();
            assertEquals(clazz.getSimpleName(), 1, c.getInt(0));
            c.close();
        }
        // SYS_CONFIG: its own columns, the AL_BasePojo columns, ID as the key
        Map<String, Integer> columns = new HashMap<>();
        // table_info returns one row per column. pk is 1 for the primary key and 0 for the other
        // columns, so the map checks both that a column exists and whether it is the key.
        Cursor c = db.rawQuery("PRAGMA table_info(SYS_CONFIG)", null);
        while (c.moveToNext()) {
            columns.put(c.getString(c.getColumnIndex("name")), c.getInt(c.getColumnIndex("pk")));
        }
        c.close();
        assertEquals(Integer.valueOf(1), columns.get("ID"));
        assertEquals(Integer.valueOf(0), columns.get("VIDEO_TIME_FORMAT"));
        assertEquals(Integer.valueOf(0), columns.get("TENANT_ID"));
        assertEquals(Integer.valueOf(0), columns.get("SORT"));
    }

    @Test
    public void anInstallAt296GetsTheLiftSiteCalibrationPeriodColumns() {
        // Builds a version 296 database whose TB_DEVICE_LGD lacks the calibration period columns;
        // opening the helper afterwards has to add them.
        SQLiteDatabase old = context.openOrCreateDatabase("syrovan_app", 0, null);
        old.execSQL("CREATE TABLE TB_DEVICE_LGD (DEVICE_ID INTEGER PRIMARY KEY, LEFT_CALIBRATION_DATE TEXT, RIGHT_CALIBRATION_DATE TEXT)");
        old.execSQL("CREATE TABLE SYS_USER (ID INTEGER PRIMARY KEY)");
        old.setVersion(296);
        old.close();
        SQLiteDatabase db = new AL_DBHelper(context).getWritableDatabase();
        List<String> columns = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(TB_DEVICE_LGD)", null);
        while (c.moveToNext()) {
            columns.add(c.getString(c.getColumnIndex("name")));
        }
        c.close();
        assertTrue(columns.toString(), columns.containsAll(Arrays.asList("CALIBRATION_PERIOD_LEFT",
                "CALIBRATION_PERIOD_LEFT_TYPE", "CALIBRATION_PERIOD_RIGHT", "CALIBRATION_PERIOD_RIGHT_TYPE")));
    }

    @Test
    public void theUserCodeIsStoredAndReadBackAlsoOnAnInstallAt297() {
        SQLiteDatabase old = context.openOrCreateDatabase("syrovan_app", 0, null);
        // the user table as it was before the user code had a column
        old.execSQL(BL_SQLiteDBAssist.getCreateTableSql(AL_UserPojo.class).replace(", CODE TEXT", ""));
        old.execSQL("INSERT INTO SYS_USER (ID, NAME) VALUES (5, 'Wang Wu')");
        old.setVersion(297);
        old.close();
        AL_UserImpl userDao = new AL_UserImpl(context);
        // The old row is still readable. Writing a code and reading it back shows that the column
        // now exists.
        assertEquals("Wang Wu", userDao.query("5").getName());
        AL_UserPojo user = userDao.query("5");
        user.setCode("E007");
        userDao.putUserPojoInSqlite(user);
        assertEquals("E007", userDao.query("5").getCode());
    }

    @Test
    public void saveUpdateQueryAndDeleteThroughTheLuaDao() {
        AL_LuaDaoImpl dao = new AL_LuaDaoImpl(context);
        // Saving id 1 a second time replaces that row, so the later sort 5 and its content win.
        dao.putCheckItemPojoInSqlite(lua(1L, "login", "before", 2));
        dao.putCheckItemPojoInSqlite(lua(2L, "login", "after", 1));
        dao.putCheckItemPojoInSqlite(lua(3L, "check", "before", 3));
        AL_LuaPojo changed = lua(1L, "login", "before", 5);
        changed.setLuaContent("return 2");
        dao.putCheckItemPojoInSqlite(changed);

        // Rows come back by ascending sort: id 2 with sort 1, then id 1 with sort 5. A tenant id
        // that was never set stays null.
        List<AL_LuaPojo> login = dao.getLuaList("login", "app", null);
        assertEquals(2, login.size());
        assertEquals(Long.valueOf(2), login.get(0).getId());
        assertEquals("return 2", login.get(1).getLuaContent());
        assertEquals(Integer.valueOf(5), login.get(1).getSort());
        assertNull(login.get(1).getTenantId());

        // Deleting the login scene removes both of its rows and leaves only id 3.
        dao.deleteLuaList("login", null);
        assertEquals(1, dao.queryAll().size());
        assertNull(dao.query("1"));
    }

    @Test
    public void queryByConditionAndPage() throws Exception {
        AL_LuaDaoImpl dao = new AL_LuaDaoImpl(context);
        List<AL_LuaPojo> list = new ArrayList<>();
        for (long i = 1; i <= 5; i++) {
            list.add(lua(i, "check", "before", (int) i));
        }
        list.add(lua(6L, "login", "before", 6));
        assertTrue(dao.addAll(list));

        // Sorted descending, the check rows are ids 5, 4, 3, 2, 1. Page 2 of size 2 holds ids 3
        // and 2, while the total counts all five matches.
        BL_NetListResult<AL_LuaPojo> page = dao.query(new BL_QueryCondition("SCENE = ?",
                new String[]{"check"}, "SORT DESC", new BL_Paging(2, 2)));
        assertEquals(5, page.getTotal());
        assertEquals(2, page.getRows().size());
        assertEquals(Long.valueOf(3), page.getRows().get(0).getId());
        assertEquals(Long.valueOf(2), page.getRows().get(1).getId());

        Map<String, Object> columns = new HashMap<>();
        columns.put("SCENE", "check");
        // The where clause and the column map combine: check rows with a sort above 3 are ids 4
        // and 5, and ascending order puts 4 first.
        BL_NetListResult<AL_LuaPojo> some = dao.query("SORT > 3", "SORT", new BL_Paging(1, 10), columns);
        assertEquals(2, some.getTotal());
        assertEquals(Long.valueOf(4), some.getRows().get(0).getId());

        // A map key that is not a column makes the query throw BL_DbException instead of returning
        // rows.
        columns.put("NO_SUCH_COLUMN", 1);
        assertThrows(BL_DbException.class, () -> dao.query(null, null, null, columns));
    }

    @Test
    public void keysAreGeneratedOrKeptAndRowsReplaced() {
        AL_InspectionSceneDaoImpl dao = new AL_InspectionSceneDaoImpl(context);
        AL_InspectionScenePojo first = scene(7, "A");
        // With the generate flag, the new key is returned and written back into the entity; the
        // next add gets a different key.
        long id = dao.add(first, true);
        assertTrue(id > 0);
        assertEquals(id, first.getSceneId());
        AL_InspectionScenePojo second = scene(7, "B");
        dao.add(second, true);
        assertNotEquals(id, second.getSceneId());

        // the same key again: add fails and keeps the row, putAll replaces it
        AL_InspectionScenePojo again = scene(7, "C");
        again.setSceneId(id);
        // Adding an existing key without generation returns -1 and leaves the stored row at A,
        // whereas putAll overwrites it with C.
        assertEquals(-1, dao.add(again, false));
        assertEquals("A", dao.query("" + id).getSceneType());
        assertTrue(dao.putAll(Collections.singletonList(again)));
        assertEquals("C", dao.getTbInspectionScene("7", "C").getSceneType());
        // Plan 7 holds two rows: the replaced one and the second scene.
        assertEquals(2, dao.getByTbInspectionScene("7").size());

        // Deleting by key leaves only the second scene of plan 7.
        dao.delete(new String[]{"" + id});
        assertNull(dao.query("" + id));
        assertEquals(1, dao.getByTbInspectionScene("7").size());
    }

    @Test
    public void datesBooleansAndNullsRoundTrip() {
        AL_CheckConditionNgDaoImpl ngDao = new AL_CheckConditionNgDaoImpl(context);
        AL_CheckConditionNgPojo ng = new AL_CheckConditionNgPojo();
        ng.setCheckConditionNg(11);
        ng.setCheckLogId(9L);
        // The timestamp reads back equal to the millisecond, and a date that was never set reads
        // back as null.
        ng.setCreateDate(new Date(1700000000000L));
        ngDao.add(ng);
        AL_CheckConditionNgPojo read = ngDao.getCheckLogNgList(9).get(0);
        assertEquals(new Date(1700000000000L), read.getCreateDate());
        assertNull(read.getUpdateDate());

        AL_UserImpl userDao = new AL_UserImpl(context);
        AL_UserPojo user = new AL_UserPojo();
        user.setId(5);
        // The boolean survives both the insert and the update, in each direction.
        user.setManager(true);
        userDao.add(user);
        assertTrue(userDao.query("5").isManager());
        user.setManager(false);
        userDao.update(user);
        assertFalse(userDao.query("5").isManager());
        // queryToMap returns the alias NUM under the lower-case key num, with the count as a
        // string.
        assertEquals("1", userDao.queryToMap("SELECT COUNT(*) AS NUM FROM SYS_USER", null).get(0).get("num"));
    }

    /**
     * Every row gets the bind scene app and the same content, which is why getLuaList filters on
     * app; rows differ only in id, scene, point and sort.
     */
    private static AL_LuaPojo lua(Long id, String scene, String point, int sort) {
        AL_LuaPojo pojo = new AL_LuaPojo();
        pojo.setId(id);
        pojo.setScene(scene);
        pojo.setBindScene("app");
        pojo.setExecutePoint(point);
        pojo.setSort(sort);
        pojo.setLuaContent("return 1");
        return pojo;
    }

    /**
     * No scene id is set, so add can generate one.
     */
    private static AL_InspectionScenePojo scene(long planId, String type) {
        AL_InspectionScenePojo pojo = new AL_InspectionScenePojo();
        pojo.setCheckPlanId(planId);
        pojo.setSceneType(type);
        return pojo;
    }
}
