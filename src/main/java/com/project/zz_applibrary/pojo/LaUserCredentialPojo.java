/*
 * A user's qualification, with its position name and validity end date, shown as one entry in a
 * picker. The picker text reads 资格名称:【name】到期时间:【date】, with the name passed through
 * BL_StringUtil.toValidString and the end date through BL_DateUtil.formatDateTime with the pattern
 * "yyyy-MM-dd".
 */
package com.project.zz_applibrary.pojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;

public class LaUserCredentialPojo implements Serializable, IPickerViewData {

    private String positionName = "";//岗位名称
    private String validEndDate = "";//有效截止日期

    public LaUserCredentialPojo() {

    }

    @Override
    public String getPickerViewText() {
        return String.format("资格名称:【%s】到期时间:【%s】", BL_StringUtil.toValidString(getPositionName()), BL_DateUtil.formatDateTime(getValidEndDate(), "yyyy-MM-dd"));
    }

    public String getPositionName() {
        return positionName;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }
}
