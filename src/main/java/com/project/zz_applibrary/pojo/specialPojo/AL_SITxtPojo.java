/*
 * Binds a read-only text item to one property of an object. It shows the property as it is, or a
 * "no data" hint when the value is empty, and `setValue` writes a string straight back to the
 * property.
 */
package com.project.zz_applibrary.pojo.specialPojo;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class AL_SITxtPojo<T> extends AL_SpecialItemPojo<T> {

    public AL_SITxtPojo(String originalStr) {
        super(originalStr);
        // This replaces the base class's default hint with a "no data" message.
        setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
    }

    @Override
    public String getValue() {
        if (getBindPojo() == null) {
            return "";
        }
        if (LbStrUtil.isBlank(getBindProperty())) {
            return "";
        }
        // Returns "" when no object is bound or the property name is blank. Otherwise it returns
        // the property read as a string.
        return LaReflexUtil.getPropertyStr(getBindPojo(), getBindProperty());
    }

    @Override
    public String getValueShow() {
        if (BL_StringUtil.isValidString(getValue())) {
            return getValue();
        }
        return getHintStr();
    }

    @Override
    public void setValue(String value) {
        if (getBindPojo() != null && BL_StringUtil.isValidString(getBindProperty())) {
            LaReflexUtil.setProperty(getBindPojo(), getBindProperty(), value);
        }
    }
}
