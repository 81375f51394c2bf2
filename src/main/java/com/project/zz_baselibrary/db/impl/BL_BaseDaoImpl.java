/*
 * Generic SQLite DAO driven by entity annotations. The constructor resolves table name, column
 * fields and key field once through `BL_SQLiteDBAssist`. Writes turn entity fields into
 * `ContentValues` through `toSqlValue` and `toValues`. Reads map cursor columns back through
 * `fieldByColumn` and `readColumn` onto instances made with the no-argument constructor. Every
 * operation asks the helper for the writable database. Key-based operations call `requireId` and
 * throw `IllegalStateException` when the entity has no `BL_Id` field. Batch inserts run in one
 * transaction and write generated keys back only after every row has been inserted.
 */
package com.project.zz_baselibrary.db.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.project.zz_baselibrary.db.assist.BL_QueryCondition;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;
import com.project.zz_baselibrary.db.util.BL_DbException;
import com.project.zz_baselibrary.db.util.BL_Paging;
import com.project.zz_baselibrary.db.util.BL_SQLiteDBAssist;
import com.project.zz_baselibrary.pojo.BL_NetListResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BL_BaseDao 在 SQLite 上的实现：表名、列与主键来自实体类的 BL_Table、BL_Column、BL_Id 注解。
 * 实体字段按列名（不分大小写）从查询结果中取值，结果中没有对应字段的列被忽略。
 */
public class BL_BaseDaoImpl<T> implements BL_BaseDao<T> {

    protected final SQLiteOpenHelper dbHelper;
    protected final Class<T> clazz;
    protected final String tableName;

    /**
     * The cached, unmodifiable list from `BL_SQLiteDBAssist`. It is used by both `toValues` and
     * the key lookup.
     */
    private final List<Field> columnFields;
    /**
     * Null when the entity has no `BL_Id` column. Key-based methods guard with `requireId`, and
     * `isIntegerId` checks it directly.
     */
    private final Field idField;
    //大写列名 -> 字段
    private final Map<String, Field> fieldByColumn = new HashMap<>();

    public BL_BaseDaoImpl(SQLiteOpenHelper dbHelper, Class<T> clazz) {
        this.dbHelper = dbHelper;
        this.clazz = clazz;
        this.tableName = BL_SQLiteDBAssist.getTableName(clazz);
        this.columnFields = BL_SQLiteDBAssist.getColumnFields(clazz);
        this.idField = BL_SQLiteDBAssist.getIdField(clazz);
        for (Field field : columnFields) {
            // Keys are upper-cased so cursor column names match regardless of case.
            // `getColumnFields` has already dropped case-only duplicates, so each key maps to one
            // field.
            fieldByColumn.put(BL_SQLiteDBAssist.getColumnName(field).toUpperCase(), field);
        }
    }

    @Override
    public long add(T data) {
        return add(data, false);
    }

    /**
     * autoMapData 为 true 且主键是整数时，主键不写入，由 SQLite 生成并写回实体；否则按实体中的值写入。
     * 失败时返回 -1
     */
    @Override
    public long add(T data, boolean autoMapData) {
        if (data == null) {
            return -1;
        }
        // Keys are generated only for int/long fields (primitive or boxed). A String key with
        // `autoMapData` true is still written from the entity.
        boolean mapId = autoMapData && isIntegerId();
        // When `mapId` is true the key column is left out of the values, so SQLite assigns the
        // rowid of the INTEGER PRIMARY KEY column.
        long rowId = getDb().insert(tableName, null, toValues(data, !mapId));
        if (mapId && rowId != -1) {
            // The new rowid is stored into the entity's key field. For int keys it is narrowed by
            // `setId`.
            setId(data, rowId);
        }
        return rowId;
    }

    @Override
    public boolean addAll(List<T> subjects) {
        return addAll(subjects, false);
    }

    @Override
    public boolean addAll(List<T> subjects, boolean isAutoMapData) {
        // `CONFLICT_ABORT` makes a duplicate key fail the insert. `insertAll` then returns false
        // and the whole batch is rolled back.
        return insertAll(subjects, isAutoMapData, SQLiteDatabase.CONFLICT_ABORT);
    }

    @Override
    public T query(String idValue) {
        // Checked before the null test, so an entity without a key throws even when `idValue` is
        // null.
        requireId();
        if (idValue == null) {
            return null;
        }
        // Binds the key as a string and limits the result to "1" row.
        List<T> list = query(null, idColumn() + " = ?", new String[]{idValue}, null, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * total 为符合条件的总条数，rows 为分页后的数据（分页为空时为全部）
     */
    @Override
    public BL_NetListResult<T> query(BL_QueryCondition condition) {
        // A null condition means all rows, unordered and unpaged.
        if (condition == null) {
            condition = new BL_QueryCondition();
        }
        return queryPage(condition.getSelection(), condition.getSelectionArgs(), condition.getOrderBy(),
                condition.getPaging());
    }

    @Override
    public List<T> query(String sql, String[] args) {
        // Accepts any SQL. Only result columns whose names match entity columns (ignoring case)
        // are copied, and the rest are ignored.
        Cursor cursor = getDb().rawQuery(sql, args);
        return toList(cursor);
    }

    @Override
    public List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy,
                         String having, String orderBy, String limit) {
        Cursor cursor = getDb().query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        return toList(cursor);
    }

    /**
     * where 为不带参数的条件，mapColumns 的每一项（列名 -> 值）再以“列 = ?”并入条件，值为null时为“列 IS NULL”。
     * 列名不是该表的列或执行出错时抛出 BL_DbException
     */
    @Override
    public BL_NetListResult<T> query(String where, String order, BL_Paging page, Map<String, Object> mapColumns)
            throws BL_DbException {
        // Example: where "age > 3" with mapColumns {name: "a", code: null} builds "(age > 3) AND
        // NAME = ? AND CODE IS NULL" with args ["a"]. The column names come from the annotations,
        // and the terms follow the map's iteration order.
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (where != null && where.trim().length() > 0) {
            // The parentheses keep any OR inside `where` from binding across the appended AND
            // terms.
            selection.append("(").append(where).append(")");
        }
        if (mapColumns != null) {
            for (Map.Entry<String, Object> entry : mapColumns.entrySet()) {
                // The key is looked up ignoring case. A null key or an unknown column throws
                // before any SQL runs.
                Field field = entry.getKey() == null ? null : fieldByColumn.get(entry.getKey().toUpperCase());
                if (field == null) {
                    throw new BL_DbException("no column " + entry.getKey() + " in " + tableName);
                }
                if (selection.length() > 0) {
                    selection.append(" AND ");
                }
                // Booleans and dates are converted the way `toValues` stores them, so
                // `Boolean.TRUE` binds as "1" and a `Date` binds as its millisecond count.
                Object value = toSqlValue(entry.getValue());
                if (value == null) {
                    selection.append(BL_SQLiteDBAssist.getColumnName(field)).append(" IS NULL");
                } else {
                    selection.append(BL_SQLiteDBAssist.getColumnName(field)).append(" = ?");
                    // Every value is bound as its string form. SQLite column affinity then decides
                    // how it compares with stored numbers.
                    args.add(String.valueOf(value));
                }
            }
        }
        try {
            return queryPage(selection.length() > 0 ? selection.toString() : null,
                    args.isEmpty() ? null : args.toArray(new String[0]), order, page);
        } catch (SQLException e) {
            // Only SQL errors from running the query are wrapped here. An unknown column has
            // already been thrown from the loop.
            throw new BL_DbException(e.getMessage(), e);
        }
    }

    @Override
    public List<T> queryAll() {
        // All-null arguments select every row in the database's default order.
        return query(null, null, null, null, null, null, null);
    }

    /**
     * 每行一个 Map：键为小写的列名，值为该列的字符串
     */
    @Override
    public List<Map<String, String>> queryToMap(String sql, String[] args) {
        List<Map<String, String>> list = new ArrayList<>();
        Cursor cursor = getDb().rawQuery(sql, args);
        try {
            // Column names are lower-cased. Two result columns whose names differ only in case
            // share one key, and the later one wins. `LinkedHashMap` keeps the columns in result
            // order.
            String[] names = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < names.length; i++) {
                    row.put(names[i].toLowerCase(), cursor.getString(i));
                }
                list.add(row);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public boolean isExist(String selection, String[] selectionArgs) {
        // Counts the matching rows. A null selection counts the whole table.
        return DatabaseUtils.queryNumEntries(getDb(), tableName, selection, selectionArgs) > 0;
    }

    @Override
    public boolean isTableExist() {
        // Looks the table up in `sqlite_master` by exact name, with the name bound as a parameter.
        return DatabaseUtils.longForQuery(getDb(),
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName}) > 0;
    }

    @Override
    public void delete(String... objIds) {
        // Each key is deleted with its own statement, outside any transaction, and null entries
        // are skipped.
        requireId();
        if (objIds == null) {
            return;
        }
        SQLiteDatabase db = getDb();
        for (String id : objIds) {
            if (id != null) {
                db.delete(tableName, idColumn() + " = ?", new String[]{id});
            }
        }
    }

    @Override
    public void deleteAll() {
        // With no where clause every row is removed, but the table itself stays.
        getDb().delete(tableName, null, null);
    }

    @Override
    public void delete(String whereClause) {
        // A null `whereClause` deletes every row.
        getDb().delete(tableName, whereClause, null);
    }

    @Override
    public void delete(String whereClause, String[] whereArgs) {
        getDb().delete(tableName, whereClause, whereArgs);
    }

    /**
     * 按主键更新全部列；主键为空时不更新
     */
    @Override
    public void update(T t) {
        requireId();
        if (t == null) {
            return;
        }
        // The key is converted like a stored value, so Boolean and Date keys match their stored
        // form. A null key skips the update.
        Object id = toSqlValue(getFieldValue(idField, t));
        if (id == null) {
            return;
        }
        // The values exclude the key column, so the key itself is never rewritten. Null fields are
        // written as NULL.
        getDb().update(tableName, toValues(t, false), idColumn() + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * 把实体的全部列（主键除外）写到符合条件的行
     */
    @Override
    public void update(T data, String where, String[] whereArgs) {
        if (data == null) {
            return;
        }
        // A null `where` updates every row with this entity's values.
        getDb().update(tableName, toValues(data, false), where, whereArgs);
    }

    @Override
    public void replace(T data) {
        if (data == null) {
            return;
        }
        // The key is included. On a duplicate key SQLite removes the existing row and inserts this
        // one. The new rowid is not written back to the entity.
        getDb().insertWithOnConflict(tableName, null, toValues(data, true), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void executeJPQL(String sql, Object[] args) {
        // The two-argument `execSQL` rejects a null argument array, so the no-argument form is
        // used when there are no arguments.
        if (args == null) {
            getDb().execSQL(sql);
        } else {
            getDb().execSQL(sql, args);
        }
    }

    @Override
    public boolean putAll(List<T> dataList) {
        return putAll(dataList, false);
    }

    /**
     * 主键已存在的行被替换，其余新增；全部成功才提交
     */
    @Override
    public boolean putAll(List<T> dataList, boolean autoMapData) {
        // Uses `CONFLICT_REPLACE`, so existing keys are replaced rather than failing the batch.
        return insertAll(dataList, autoMapData, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public SQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }

    @Override
    public void closeDB() {
        dbHelper.close();
    }

    /*************************************************************
     *                      内部方法
     *************************************************************/

    protected SQLiteDatabase getDb() {
        // Every call goes through the helper, which keeps the opened database and returns it on
        // later calls.
        return dbHelper.getWritableDatabase();
    }

    /**
     * A null list returns false. An empty list, or one holding only nulls, commits nothing and
     * returns true.
     */
    private boolean insertAll(List<T> list, boolean autoMapData, int conflict) {
        if (list == null) {
            return false;
        }
        boolean mapId = autoMapData && isIntegerId();
        List<T> mapped = new ArrayList<>();
        List<Long> rowIds = new ArrayList<>();
        SQLiteDatabase db = getDb();
        // All inserts share one transaction, so the batch is all-or-nothing.
        db.beginTransaction();
        try {
            for (T data : list) {
                if (data == null) {
                    continue;
                }
                long rowId = db.insertWithOnConflict(tableName, null, toValues(data, !mapId), conflict);
                if (rowId == -1) {
                    // Returning here still runs `finally`, and `endTransaction` without
                    // `setTransactionSuccessful` rolls back every row inserted so far.
                    return false;
                }
                if (mapId) {
                    mapped.add(data);
                    rowIds.add(rowId);
                }
            }
            // Keys are written back only after all inserts succeed, so a failed batch leaves the
            // entities untouched.
            for (int i = 0; i < mapped.size(); i++) {
                setId(mapped.get(i), rowIds.get(i));
            }
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    private BL_NetListResult<T> queryPage(String selection, String[] args, String orderBy, BL_Paging page) {
        BL_NetListResult<T> result = new BL_NetListResult<>();
        // The total is counted with the same selection before paging. For example, 45 matches with
        // page 3 of size 20 gives total 45 and 5 rows.
        result.setTotal(DatabaseUtils.queryNumEntries(getDb(), tableName, selection, args));
        // The limit comes from `toLimit`. Page 3 of size 20 gives "40,20".
        result.setRows(query(null, selection, args, null, null, orderBy, page == null ? null : page.toLimit()));
        return result;
    }

    private void requireId() {
        if (idField == null) {
            throw new IllegalStateException(clazz.getName() + " has no @BL_Id column");
        }
    }

    private String idColumn() {
        return BL_SQLiteDBAssist.getColumnName(idField);
    }

    private boolean isIntegerId() {
        if (idField == null) {
            return false;
        }
        Class<?> type = idField.getType();
        // Only int and long keys (primitive or boxed) count as generated. short and byte keys are
        // always written from the entity.
        return type == long.class || type == Long.class || type == int.class || type == Integer.class;
    }

    private void setId(T data, long rowId) {
        Class<?> type = idField.getType();
        try {
            if (type == int.class || type == Integer.class) {
                // A rowid outside the int range is truncated by the cast.
                idField.set(data, (int) rowId);
            } else {
                idField.set(data, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object getFieldValue(Field field, Object data) {
        try {
            // Fields were made accessible by `getColumnFields`. An `IllegalAccessException` is
            // turned into an unchecked exception.
            return field.get(data);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 布尔存为 1/0，日期存为毫秒数
     */
    private static Object toSqlValue(Object value) {
        // Maps a Boolean to 1/0 and a `Date` to its milliseconds. Every other value, including
        // null, passes through unchanged.
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }

    private ContentValues toValues(T data, boolean withId) {
        ContentValues values = new ContentValues();
        for (Field field : columnFields) {
            // Skips the key column when `withId` is false. This lets SQLite generate the key, or
            // keeps an update from changing it.
            if (field == idField && !withId) {
                continue;
            }
            String column = BL_SQLiteDBAssist.getColumnName(field);
            Object value = toSqlValue(getFieldValue(field, data));
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Short) {
                values.put(column, (Short) value);
            } else if (value instanceof Byte) {
                values.put(column, (Byte) value);
            } else if (value instanceof Double) {
                values.put(column, (Double) value);
            } else if (value instanceof Float) {
                values.put(column, (Float) value);
            } else {
                // `String` and any type not matched above are stored through `toString()`.
                values.put(column, value.toString());
            }
        }
        return values;
    }

    private List<T> toList(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            String[] names = cursor.getColumnNames();
            Field[] fields = new Field[names.length];
            // Column-to-field resolution is done once per cursor, not once per row. A null entry
            // marks a column that is not an entity column.
            for (int i = 0; i < names.length; i++) {
                fields[i] = fieldByColumn.get(names[i].toUpperCase());
            }
            while (cursor.moveToNext()) {
                // Creates one new instance per row through the no-argument constructor, which may
                // be private.
                T data = newInstance();
                for (int i = 0; i < fields.length; i++) {
                    if (fields[i] != null) {
                        readColumn(cursor, i, fields[i], data);
                    }
                }
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private T newInstance() {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }

    /**
     * NULL 列：对象类型字段置为null，基本类型字段保留默认值
     */
    private void readColumn(Cursor cursor, int index, Field field, T data) {
        Class<?> type = field.getType();
        try {
            // NULL is checked first. Object fields become null, and primitive fields keep the
            // value set by the constructor.
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(data, null);
                }
            } else if (type == String.class) {
                field.set(data, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(data, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(data, cursor.getLong(index));
            } else if (type == boolean.class || type == Boolean.class) {
                // Any nonzero value reads as true, which matches the 1/0 written by `toSqlValue`.
                field.set(data, cursor.getInt(index) != 0);
            } else if (type == double.class || type == Double.class) {
                field.set(data, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                field.set(data, cursor.getFloat(index));
            } else if (type == short.class || type == Short.class) {
                field.set(data, cursor.getShort(index));
            } else if (type == Date.class) {
                // Rebuilds the date from the stored milliseconds. Fields of any type not listed,
                // including byte, are left as constructed.
                field.set(data, new Date(cursor.getLong(index)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
