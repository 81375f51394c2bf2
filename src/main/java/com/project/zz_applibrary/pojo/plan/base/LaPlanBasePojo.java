/*
 * Abstract base for plan items that can be shown in a choice list and a picker wheel. Each item
 * carries an enabled flag (default true) and a chosen flag (default false), and subclasses supply
 * the picker label.
 */
package com.project.zz_applibrary.pojo.plan.base;

import com.project.zz_baselibrary.common.itfc.IChooseData;

import com.contrarywind.interfaces.IPickerViewData;

public abstract class LaPlanBasePojo implements IChooseData, IPickerViewData {
    //是否可以操作
    private boolean enabled = true;
    //是否被选中
    private boolean choose = false;

    @Override
    public boolean isChoose() {
        return choose;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public abstract String getPickerViewText();

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
