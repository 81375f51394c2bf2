/*
 * Reads LaFieldName annotation data and raw field values by reflection, for use by subclasses.
 * Each name-based overload rejects a null class or object and a blank field name. It then looks
 * the field up with LaReflexUtil.getClazzField and passes the Field to the matching Field-based
 * overload. That overload reads the annotation or value inside a try block that logs any exception
 * and returns null. A field without the annotation also yields null from the Field-based
 * annotation readers.
 */
package com.project.zz_applibrary.pi.fieldSet;

import com.google.gson.Gson;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaHelp;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.lang.reflect.Field;

/**
 * Every helper is protected static final, so it is reached from subclasses or this package and
 * cannot be hidden by a subclass.
 */
public class LaBeanHelper {
/* ---------------------------------------------------- 反射工具类 --------------------------------------------------*/
    // 获取对应字段编辑表征
    protected static final <T> LaEdit getFieldEdit(Class<T> tClass, String fieldName) {
        // Edit-state lookups report missing input as null rather than an empty string, so callers
        // must null-check; the name, show, show-ID and value lookups by name return an empty
        // string instead.
        if ( tClass == null || LbStrUtil.isBlank ( fieldName ) ) {
            return null;
        }

        Field fieldClazz = LaReflexUtil.getClazzField(tClass, fieldName);

        // A name that resolves to no field gives the same null as a blank name, so the caller
        // cannot tell the two cases apart.
        if ( fieldClazz == null ) {
            return null;
        }

        fieldClazz.setAccessible ( true );
        return getFieldEdit ( fieldClazz );
    }

    // 获取对应字段名称
    protected static final <T> String getFieldName(Class<T> tClass, String fieldName) {
        if ( tClass == null || LbStrUtil.isBlank ( fieldName ) ) {
            return "";
        }

        Field fieldClazz = LaReflexUtil.getClazzField(tClass, fieldName);

        if ( fieldClazz == null ) {
            return "";
        }

        fieldClazz.setAccessible ( true );
        // The Field overload gives null when the field lacks the annotation, and that result goes
        // through toValidStr before reaching the caller, as in the show, show-ID and value lookups
        // below.
        return LbStrUtil.toValidStr ( getFieldName ( fieldClazz ) );
    }

    // 获取对应字段展示名称
    protected static final <T> String getFieldShow(Class<T> tClass, String fieldName) {
        if ( tClass == null || LbStrUtil.isBlank ( fieldName ) ) {
            return "";
        }

        Field fieldClazz = LaReflexUtil.getClazzField(tClass, fieldName);

        if ( fieldClazz == null ) {
            return "";
        }

        fieldClazz.setAccessible ( true );
        return LbStrUtil.toValidStr ( getFieldShow ( fieldClazz ) );
    }

    // 获取对应字段展示ID
    protected static final <T> String getFieldShowId(Class<T> tClass, String fieldName) {
        if ( tClass == null || LbStrUtil.isBlank ( fieldName ) ) {
            return "";
        }

        Field fieldClazz = LaReflexUtil.getClazzField(tClass, fieldName);

        if ( fieldClazz == null ) {
            return "";
        }

        fieldClazz.setAccessible ( true );
        return LbStrUtil.toValidStr ( getFieldShowId ( fieldClazz ) );
    }

    // 获取对应字段值
    protected static final <T> String getFieldValue(T t, String fieldName) {
        // Takes an instance rather than a class, because the value must be read from one
        // particular object.
        if ( t == null || LbStrUtil.isBlank ( fieldName ) ) {
            return "";
        }

        // The field is resolved on the runtime class of t, not on the static type T, so the lookup
        // follows whatever subtype was passed in.
        Field fieldClazz = LaReflexUtil.getClazzField(t.getClass(), fieldName);

        if ( fieldClazz == null ) {
            return "";
        }

        fieldClazz.setAccessible ( true );
        return LbStrUtil.toValidStr ( getFieldValue ( t, fieldClazz ) );
    }

    // 获取对应字段帮助信息
    protected static final <T> String getHelpStr(Class<T> tClass, String fieldName) {
        // Help text, unlike name and show text, is returned as null on missing input and is never
        // passed through toValidStr.
        if ( tClass == null || LbStrUtil.isBlank ( fieldName ) ) {
            return null;
        }

        Field fieldClazz = LaReflexUtil.getClazzField(tClass, fieldName);

        if ( fieldClazz == null ) {
            return null;
        }

        fieldClazz.setAccessible ( true );
        return getHelpStr ( fieldClazz );
    }

    // 获取对应字段帮助类型
    protected static final <T> LaHelp getHelpType(Class<T> tClass, String fieldName) {
        if ( tClass == null || LbStrUtil.isBlank ( fieldName ) ) {
            return null;
        }

        Field fieldClazz = LaReflexUtil.getClazzField(tClass, fieldName);

        if ( fieldClazz == null ) {
            return null;
        }

        fieldClazz.setAccessible ( true );
        return getHelpType ( fieldClazz );
    }

    // 获取对应字段编辑状态
    protected static final LaEdit getFieldEdit(Field field) {
        if ( field == null ) {
            return null;
        }
        // Any reflection failure is logged and turned into null, so callers see the same result as
        // for an unannotated field.
        try {
            field.setAccessible ( true );
            LaFieldName an = field.getAnnotation ( LaFieldName.class );

            if ( an == null ) {
                return null;
            }

            return an.edit ();
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段编辑性,异常...",e );
            return null;
        }
    }

    // 获取对应字段名称
    protected static final String getFieldName(Field field) {
        if ( field == null ) {
            return null;
        }
        try {
            field.setAccessible ( true );
            LaFieldName an = field.getAnnotation ( LaFieldName.class );

            if ( an == null ) {
                return null;
            }

            // Name, show text and show ID pass through toValidStr, while helpStr and helpType
            // below are returned exactly as declared in the annotation.
            return LbStrUtil.toValidStr ( an.name () );
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段名称,异常...",e );
            return null;
        }
    }

    // 获取对应字段显示名称
    protected static final String getFieldShow(Field field) {
        if ( field == null ) {
            return null;
        }
        try {
            field.setAccessible ( true );
            LaFieldName an = field.getAnnotation ( LaFieldName.class );

            if ( an == null ) {
                return null;
            }

            return LbStrUtil.toValidStr ( an.showStr () );
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段名称,异常...",e );
            return null;
        }
    }

    // 获取对应字段显示ID
    protected static final String getFieldShowId(Field field) {
        if ( field == null ) {
            return null;
        }
        try {
            field.setAccessible ( true );
            LaFieldName an = field.getAnnotation ( LaFieldName.class );

            if ( an == null ) {
                return null;
            }

            return LbStrUtil.toValidStr ( an.showId () );
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段显示ID,异常...",e );
            return null;
        }
    }

    // 获取对应字段值，非字符串值转为JSON
    protected static final <T> String getFieldValue(T t, Field field) {
        if ( field == null || t == null ) {
            return null;
        }
        try {
            field.setAccessible ( true );
            // field.get returns primitives boxed, so an int field holding 5 comes back as Integer
            // 5. It throws if t is not an instance of the field's declaring class, and the catch
            // below turns that into null.
            Object o = field.get ( t );

            if ( o == null ) {
                return null;
            }

            // Strings are returned as they are so they are not wrapped in JSON quotes; Gson would
            // turn abc into "abc".
            if ( o instanceof String ) {
                return (String) o;
            }

            // Other values are serialized with a new Gson instance: Integer 5 gives 5, Boolean
            // true gives true, and a List holding a and b gives ["a","b"].
            return new Gson ().toJson ( o );
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段值,异常...",e );
            return null;
        }
    }

    // 获取对应字段帮助提示
    protected static final String getHelpStr(Field field) {
        if ( field == null ) {
            return null;
        }
        try {
            field.setAccessible ( true );
            LaFieldName an = field.getAnnotation ( LaFieldName.class );

            if ( an == null ) {
                return null;
            }

            return an.helpStr ();
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段帮助提示,异常...",e );
            return null;
        }
    }

    // 获取对应字段帮助类型
    protected static final LaHelp getHelpType(Field field) {
        if ( field == null ) {
            return null;
        }
        try {
            field.setAccessible ( true );
            LaFieldName an = field.getAnnotation ( LaFieldName.class );

            if ( an == null ) {
                return null;
            }

            return an.helpType ();
        } catch ( Exception e ) {
            AppRoot.logError ( "Base：LaBeanUtil：获取对应对象指定字段帮助类型,异常...",e );
            return null;
        }
    }
}
