/*
 * Turns a text spec of the form Class.method(arg1,arg2) into a call, through
 * LaReflexUtil.executeStaticMethod, on a static method of a class in this same package, and
 * returns the call's String result. Every argument goes in as a String, except that valueChoose
 * gets them all as one String array. A malformed spec, an exception, a null or a non-String result
 * all yield AL_Constant.NOT_EXISTS_CHAR.
 */
package com.project.zz_applibrary.dynamic;

import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;

public class AL_DynamicUtil {
    private static final String CLASS_PACKAGE_NAME = AL_DynamicUtil.class.getPackage().getName();

    public static String getExtraInputDefault(String spec) {
        Object result;
        if (!AL_Helper.isValidString(spec) || !spec.contains("(") || !spec.contains(")")) {
            return AL_Constant.NOT_EXISTS_CHAR;
        }
        // Example: "AL_ExtraInputDefault.valueInScope(1,5,0.0)" gives class
        // "AL_ExtraInputDefault", method "valueInScope" and three String arguments "1", "5",
        // "0.0". Only the first "(" and the first ")" are used.
        String classAndMethod = spec.substring(0, spec.indexOf("("));
        String argsText = spec.substring(spec.indexOf("(") + 1, spec.indexOf(")"));
        if (!AL_Helper.isValidString(classAndMethod) || !classAndMethod.contains(".")) {
            return AL_Constant.NOT_EXISTS_CHAR;
        }
        String className = CLASS_PACKAGE_NAME + "." + classAndMethod.substring(0, classAndMethod.indexOf("."));
        String methodName = classAndMethod.substring(classAndMethod.indexOf(".") + 1);
        String[] args = null;
        Class[] argTypes = null;
        if (AL_Helper.isValidString(argsText)) {
            if (argsText.contains(",")) {
                String[] split = argsText.split(",");
                argTypes = new Class[split.length];
                args = split;
                for (int i = 0; i < argTypes.length; i++) {
                    argTypes[i] = String.class;
                    args = split;
                }
            } else {
                argTypes = new Class[]{String.class};
                args = new String[]{argsText};
            }
        }
        String value = AL_Constant.NOT_EXISTS_CHAR;
        try {
            // valueChoose declares a single String[] parameter, so the whole argument array is
            // wrapped as one argument. With empty argument text it receives null, returns null,
            // and the default value is kept.
            if (methodName.equals("valueChoose")) {
                result = LaReflexUtil.executeStaticMethod(className, methodName, new Class[]{String[].class}, new Object[]{args});
            } else {
                result = LaReflexUtil.executeStaticMethod(className, methodName, argTypes, args);
            }
            if (result != null) {
                if (result instanceof String) {
                    value = (String) result;
                }
            }
            return value;
        } catch (Exception unused) {
            return AL_Constant.NOT_EXISTS_CHAR;
        }
    }
}
