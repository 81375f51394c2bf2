package com.project.zz_applibrary.dynamic;

import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;

public class AL_DynamicUtil {
    private static final String CLASS_PACKAGE_NAME = AL_DynamicUtil.class.getPackage().getName();

    /**
     * Parses "Class.method(a,b)" and calls it reflectively on a class in this package, for example
     * "AL_ExtraInputDefault.valueInScope(1,5,0.0)". Any malformed spec, failed call or non-String
     * result yields NOT_EXISTS_CHAR.
     */
    public static String getExtraInputDefault(String str) {
        Object substring;
        if (!AL_Helper.isValidString(str) || !str.contains("(") || !str.contains(")")) {
            return AL_Constant.NOT_EXISTS_CHAR;
        }
        String substring2 = str.substring(0, str.indexOf("("));
        String substring3 = str.substring(str.indexOf("(") + 1, str.indexOf(")"));
        if (!AL_Helper.isValidString(substring2) || !substring2.contains(".")) {
            return AL_Constant.NOT_EXISTS_CHAR;
        }
        // Only the text before the first dot names the class, and everything after it is the
        // method name.
        String str2 = CLASS_PACKAGE_NAME + "." + substring2.substring(0, substring2.indexOf("."));
        String substring4 = substring2.substring(substring2.indexOf(".") + 1);
        String[] strArr = null;
        Class[] clsArr = null;
        // Empty parentheses leave both arrays null. Split arguments are passed as written,
        // untrimmed.
        if (AL_Helper.isValidString(substring3)) {
            if (substring3.contains(",")) {
                String[] split = substring3.split(",");
                clsArr = new Class[split.length];
                strArr = split;
                for (int i = 0; i < clsArr.length; i++) {
                    clsArr[i] = String.class;
                    strArr = split;
                }
            } else {
                clsArr = new Class[]{String.class};
                strArr = new String[]{substring3};
            }
        }
        String str3 = AL_Constant.NOT_EXISTS_CHAR;
        try {
            // valueChoose takes one String[] parameter, so all arguments are wrapped as a single
            // argument. Other methods receive one String parameter per argument.
            if (substring4.equals("valueChoose")) {
                substring = LaReflexUtil.executeStaticMethod(str2, substring4, new Class[]{String[].class}, new Object[]{strArr});
            } else {
                substring = LaReflexUtil.executeStaticMethod(str2, substring4, clsArr, strArr);
            }
            // A null or non-String result falls back to NOT_EXISTS_CHAR.
            if (substring != null) {
                if (substring instanceof String) {
                    str3 = (String) substring;
                }
            }
            return str3;
        } catch (Exception unused) {
            return AL_Constant.NOT_EXISTS_CHAR;
        }
    }
}
