/*
 * Reflection helper that collects a class's own and inherited fields, orders them by @LaSort, and
 * reads, writes or invokes members by name. getClazzField and getClazzFieldList build each class's
 * table on first request through initClazzFieldMap and keep it in the shared static
 * CLASS_FIELD_MAP. getProperty, getPropertyStr and setProperty find fields through that cache and
 * log failures instead of throwing. executeStaticMethod checks its arguments and lets reflection
 * errors reach the caller.
 */
package com.project.zz_applibrary.pi.fieldSet;

import com.project.zz_applibrary.pi.base.pojo.field.LaFieldSort;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.InputMismatchException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * LaReflexUtil<br/>
 * （反射工具类）
 */
public class LaReflexUtil {
    /**
     * Maps Class.getName() to a name→Field map in sorted order. Each class is filled on first
     * lookup and its entry is never cleared. A class with no usable fields still stores an empty
     * map, so it is not scanned again.
     */
    private final static Map<String, LinkedHashMap<String, Field>> CLASS_FIELD_MAP = new HashMap<>();

    /**
     * Returns the superclass chain with the root first and Object left out. Each step inserts at
     * index 0, so for C extends B extends A the result is [A, B, C]. A null class gives an empty
     * list.
     */
    private final static List<Class> getParentClassList(Class tmpClazz) {
        List<Class> tmpResultList = new ArrayList<>();
        if (tmpClazz == null) {
            return tmpResultList;
        }
        Class tmpClazzInner = tmpClazz;
        tmpResultList.add(0, tmpClazzInner);
        while (tmpClazzInner.getSuperclass() != null && tmpClazzInner.getSuperclass() != Object.class) {
            tmpClazzInner = tmpClazzInner.getSuperclass();
            tmpResultList.add(0, tmpClazzInner);
        }
        return tmpResultList;
    }

    /**
     * Scans the declared fields of each class in the chain and keeps one Field per name. There is
     * no modifier filter, so static and private fields are included. The fields are ordered by
     * LaSort and stored under the class name.
     */
    private final static void initClazzFieldMap(Class tmpClazz) {
        if (tmpClazz == null || LbStrUtil.isBlank(tmpClazz.getName())) {
            return;
        }
        List<Class> tmpClazzList = getParentClassList(tmpClazz);
        Set<String> tmpFieldNameSet = new HashSet<>();
        List<LaFieldSort> tmpList = new ArrayList<>();
        for (Class tmpPend : tmpClazzList) {
            if (tmpPend == null) {
                continue;
            }
            Field[] tmpItemArray = tmpPend.getDeclaredFields();
            if (tmpItemArray == null || tmpItemArray.length <= 0) {
                continue;
            }
            for (Field tmpItem : tmpItemArray) {
                if (tmpItem == null) {
                    continue;
                }
                if (LbStrUtil.isBlank(tmpItem.getName())) {
                    continue;
                }
                // The first occurrence of a name wins. Ancestors are scanned first, so a subclass
                // field that reuses a parent's field name is dropped and the parent's Field is
                // kept.
                if (!tmpFieldNameSet.contains(tmpItem.getName())) {
                    // Setting this once here lets getProperty and setProperty reach private fields
                    // through the cached Field.
                    tmpItem.setAccessible(true);
                    //注意这个是只能获取当前class的注解（不递归父类获取）
                    LaSort tmpSort = tmpItem.getAnnotation(LaSort.class);
                    tmpFieldNameSet.add(tmpItem.getName());
                    // Unannotated fields get Integer.MAX_VALUE and so sort after every annotated
                    // field.
                    tmpList.add(new LaFieldSort(tmpItem, tmpSort != null ? tmpSort.sort() : Integer.MAX_VALUE));
                }
            }
        }
        // Sorts ascending by sort value; ties keep the ancestor-first collected order. Example: a
        // parent field id without LaSort (MAX_VALUE) and a subclass field name with sort 1 come
        // out as name, then id.
        tmpList = StreamSupport.stream(tmpList).sorted((p1, p2) -> p1.getSort() - p2.getSort()).collect(Collectors.toList());
        LinkedHashMap<String, Field> linkedHashMap = new LinkedHashMap<>();
        for (LaFieldSort tmpItem : tmpList) {
            if (tmpItem == null || tmpItem.getField() == null) {
                continue;
            }
            if (LbStrUtil.isBlank(tmpItem.getField().getName())) {
                continue;
            }
            linkedHashMap.put(tmpItem.getField().getName(), tmpItem.getField());
        }
        CLASS_FIELD_MAP.put(tmpClazz.getName(), linkedHashMap);
    }

    /**
     * Builds the class's table if absent. Returns null for a null class, or for a name that is not
     * in the table.
     */
    public final static Field getClazzField(Class tmpClazz, String tmpFildName) {
        if (tmpClazz == null || LbStrUtil.isBlank(tmpClazz.getName())) {
            return null;
        }
        if (!CLASS_FIELD_MAP.containsKey(tmpClazz.getName())) {
            initClazzFieldMap(tmpClazz);
        }
        if (CLASS_FIELD_MAP.get(tmpClazz.getName()) == null) {
            return null;
        }
        if (!CLASS_FIELD_MAP.get(tmpClazz.getName()).containsKey(tmpFildName)) {
            return null;
        }
        return CLASS_FIELD_MAP.get(tmpClazz.getName()).get(tmpFildName);
    }

    public final static List<Field> getClazzFieldList(Class tmpClazz) {
        if (tmpClazz == null || LbStrUtil.isBlank(tmpClazz.getName())) {
            return new ArrayList<>();
        }
        if (!CLASS_FIELD_MAP.containsKey(tmpClazz.getName())) {
            initClazzFieldMap(tmpClazz);
        }
        if (CLASS_FIELD_MAP.get(tmpClazz.getName()) == null) {
            return new ArrayList<>();
        }
        return StreamSupport.stream(CLASS_FIELD_MAP.get(tmpClazz.getName()).values()).toList();
    }

    /**
     * 通过反射获取属性<br/>
     *
     * @param target 属性值的父级
     * @param name   属性名
     */
    public final static Object getProperty(Object target, String name) {
        if (target == null || LbStrUtil.isBlank(name)) {
            return null;
        }
        Object result = null;
        try {
            //按属性名取出对应字段
            Field targetField = getClazzField(target.getClass(), name);
            if (targetField == null) {
                return null;
            }
            //通过反射取出字段的值
            targetField.setAccessible(true);
            result = targetField.get(target);
        } catch (Exception ex) {
            // A reflection failure is logged, and the method returns null, the same as for a
            // missing field or a field that holds null.
            AppRoot.logError("LaReflexUtil.getProperty()处理异常...", ex);
        }
        return result;
    }

    /**
     * 通过反射获取属性<br/>
     *
     * @param target 属性值的父级
     * @param name   属性名
     */
    public final static String getPropertyStr(Object target, String name) {
        // A missing field, a failure and a null value all become the empty string.
        Object tmpInfo = LaReflexUtil.getProperty(target, name);
        return (tmpInfo != null) ? tmpInfo.toString() : "";
    }

    /**
     * 通过反射设置属性<br/>
     *
     * @param target 属性值的父级
     * @param name   属性名
     * @param value  属性值
     */
    public final static void setProperty(Object target, String name, Object value) {
        if (target == null || LbStrUtil.isBlank(name)) {
            return;
        }
        try {
            //按属性名取出对应字段
            Field targetField = getClazzField(target.getClass(), name);
            if (targetField == null) {
                return;
            }
            //通过反射设置字段的值
            targetField.setAccessible(true);
            // Field.set throws IllegalArgumentException for a value of the wrong type, or for null
            // into a primitive field. The catch below logs it, and the field keeps its old value.
            targetField.set(target, value);
        } catch (Exception ex) {
            AppRoot.logError("LaReflexUtil.setProperty()处理异常...", ex);
        }
    }

    /**
     * 通过反射执行静态方法<br/>
     *
     * @param clazz      所在类
     * @param methodName 方法名
     * @param paramType  参数类型数组
     * @param args       执行的参数字段
     */
    public final static Object executeStaticMethod(String clazz, String methodName, Class[] paramType, Object[] args) throws Exception {
        int paramTypeCount = paramType != null ? paramType.length : 0;
        int argsCount = args != null ? args.length : 0;
        // More arguments than parameter types are rejected up front; two args against one type
        // throws IndexOutOfBoundsException.
        if (paramTypeCount < argsCount) {
            throw new IndexOutOfBoundsException();
        }
        boolean typeFlag = true;
        if (paramType != null) {
            for (int i = 0; i < paramType.length; i++) {
                // Each argument's runtime class must equal its type exactly. A subclass instance,
                // or an Integer against int.class, ends in InputMismatchException.
                if (args[i].getClass() != paramType[i]) {
                    typeFlag = false;
                    break;
                }
            }
        }
        if (!typeFlag) {
            throw new InputMismatchException();
        }
        Class clz = Class.forName(clazz);
        // getMethod finds only public methods, and invoke with a null receiver works only for
        // static ones. Lookup and invocation exceptions reach the caller.
        Method method = clz.getMethod(methodName, paramType);
        return method.invoke(null, args);
    }
}
