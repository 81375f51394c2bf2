/*
 * Yields the string set through setValue, repeated for as many values as requested, and wraps it
 * unquoted in a valueChoose expression for getGiFormat.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定值
 */
public class LaGiFixPojo extends LaGenerateItemPojo{
    private String value = "";

    public LaGiFixPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
    }

    @Override
    public List<String> generateMul(int size) {
        List<String> mTargetList = new ArrayList<>(size);
        // An empty value gives that many empty strings.
        for (int i = 0; i < size; i++) {
            mTargetList.add(getValue());
        }
        return mTargetList;
    }

    @Override
    public String generateOne() {
        return getValue();
    }

    @Override
    public String getGiFormat() {
        return String.format("AL_ExtraInputDefault.valueChoose(%s)", getValue());
    }

    public String getValue() {
        return value;
    }

    public LaGiFixPojo setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public int getGiType() {
        return GI_TYPE_FIX;
    }
}
