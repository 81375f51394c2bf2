package com.project.zz_applibrary.network.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 用户绑定的安全帽 (the helmet camera bound to the user).
 */
public class LaUserHatPojo implements Serializable, IPickerViewData {

    private String hatCode = "";//安全帽编号
    private String hatMacAddress = "";//安全帽 mac 地址
    private String hatVersion = "";//安全帽版本

    public String getHatCode() {
        return hatCode;
    }

    public String getHatMacAddress() {
        return hatMacAddress;
    }

    public String getHatVersion() {
        return hatVersion;
    }

    /**
     * The helmet picker lists each helmet by its code.
     */
    @Override
    public String getPickerViewText() {
        return hatCode;
    }
}
