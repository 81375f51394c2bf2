/*
 * Reads the entity annotations by reflection. `getColumnFields` walks the class and its
 * superclasses and caches the result per class in a concurrent map. `getIdField`,
 * `getCreateTableSql` and `BL_BaseDaoImpl` all build on that list, so column order and
 * de-duplication come from this one place. The table name comes from `BL_Table`, or else the
 * class's simple name. DDL uses CREATE IF NOT EXISTS and DROP IF EXISTS, so repeated calls do not
 * fail.
 */
package com.project.zz_baselibrary.db.util;

import android.database.sqlite.SQLiteDatabase;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据库辅助：按实体类的注解（BL_Table、BL_Column、BL_Id）建表、删表，并给出表名、列字段与主键字段
 */
public class BL_SQLiteDBAssist {

    //实体类 -> 带 BL_Column 的字段（子类在前，同名列只取子类的）
    private static final Map<Class<?>, List<Field>> COLUMN_FIELDS = new ConcurrentHashMap<>();

    /**
     * 按实体类建表，已存在的表保持不变
     */
    public static void createTable(SQLiteDatabase db, Class<?> clazz) {
        // Because of IF NOT EXISTS, an existing table keeps its old columns even after the entity
        // class changes.
        db.execSQL(getCreateTableSql(clazz));
    }

    /**
     * 逐个建表
     */
    public static void createTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        if (classes == null) {
            return;
        }
        for (Class<?> clazz : classes) {
            // Each class gets its own statement. This method runs no transaction.
            createTable(db, clazz);
        }
    }

    /**
     * 删除实体类对应的表
     */
    public static void dropTable(SQLiteDatabase db, Class<?> clazz) {
        db.execSQL("DROP TABLE IF EXISTS " + getTableName(clazz));
    }

    /**
     * 逐个删表
     */
    public static void dropTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        if (classes == null) {
            return;
        }
        for (Class<?> clazz : classes) {
            dropTable(db, clazz);
        }
    }

    /**
     * 建表语句：主键列为 PRIMARY KEY，整数主键即 SQLite 的 rowid
     */
    public static String getCreateTableSql(Class<?> clazz) {
        // Example: a `BL_Id` long column ID plus a String column NAME with length 50 gives "CREATE
        // TABLE IF NOT EXISTS T (ID INTEGER PRIMARY KEY, NAME VARCHAR(50))". Columns follow the
        // `getColumnFields` order.
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sb.append(getTableName(clazz)).append(" (");
        Field idField = getIdField(clazz);
        List<Field> fields = getColumnFields(clazz);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(getColumnName(field)).append(' ').append(getColumnType(field));
            // Only one column gets PRIMARY KEY, because `getIdField` returns the first annotated
            // field.
            if (field == idField) {
                sb.append(" PRIMARY KEY");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * 列名
     */
    public static String getColumnName(Field field) {
        // The field must carry `BL_Column`, or the annotation lookup returns null and this throws.
        return field.getAnnotation(BL_Column.class).name();
    }

    /**
     * 实体类（含父类）中带 BL_Column 的字段
     */
    public static List<Field> getColumnFields(Class<?> clazz) {
        // Concurrent first calls may each build the list. The last put wins, and the lists hold
        // the same fields.
        List<Field> fields = COLUMN_FIELDS.get(clazz);
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        // Walks from the class up to, but not including, `Object`. Subclass fields come first, so
        // their column names win.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BL_Column column = field.getAnnotation(BL_Column.class);
                // Static fields are skipped even when annotated.
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Names are compared upper-cased, so "name" and "NAME" count as one column, and
                // the first one seen is kept.
                if (!names.add(column.name().toUpperCase())) {
                    continue;
                }
                // Makes private fields readable and writable for the DAO's reflective get and set.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        // Stored unmodifiable, so callers cannot change the shared cached list.
        fields = Collections.unmodifiableList(fields);
        COLUMN_FIELDS.put(clazz, fields);
        return fields;
    }

    /**
     * 主键字段（带 BL_Id 的列），没有时为null
     */
    public static Field getIdField(Class<?> clazz) {
        // Searches only the `BL_Column` fields, so a `BL_Id` field without `BL_Column` is never
        // found.
        for (Field field : getColumnFields(clazz)) {
            if (field.isAnnotationPresent(BL_Id.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * 表名：BL_Table 的 name，没有注解时为类的简称
     */
    public static String getTableName(Class<?> clazz) {
        BL_Table table = clazz.getAnnotation(BL_Table.class);
        // Without the annotation the simple name is used, so a class `UserInfo` maps to table
        // "UserInfo".
        return table != null ? table.name() : clazz.getSimpleName();
    }

    private static String getColumnType(Field field) {
        Class<?> type = field.getType();
        // Dates and booleans are INTEGER to match the milliseconds and 1/0 that the DAO stores.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        int length = field.getAnnotation(BL_Column.class).length();
        // All other types are text columns. A positive length gives VARCHAR(n), which SQLite does
        // not enforce.
        return length > 0 ? "VARCHAR(" + length + ")" : "TEXT";
    }
}
