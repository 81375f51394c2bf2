/*
 * Returns one fixed value however many values are asked for. It also keeps a separate list of
 * option strings, filled by reInitData.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定值---choose
 */
public class LaGiFixPicPojo extends LaGenerateItemPojo{
    private List<String> data;
    private String value = "";

    public LaGiFixPicPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
        data = new ArrayList<>();
    }

    @Override
    public List<String> generateMul(int size) {
        List<String> mTargetList = new ArrayList<>(size);
        // Every element is the same value, so size 3 gives three copies and size 0 an empty list.
        for (int i = 0; i < size; i++) {
            mTargetList.add(getValue());
        }
        return mTargetList;
    }

    @Override
    public String generateOne() {
        return getValue();
    }

    public List<String> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    @Override
    public String getGiFormat() {
        // The value is inserted as is, without quoting.
        return String.format("AL_ExtraInputDefault.valueChoose(%s)", getValue());
    }


    public String getValue() {
        return value;
    }

    /**
     * Replaces the option list with the given strings in order; a null array just empties it, and
     * null elements are kept. The list does not affect the values generated here, which come only
     * from setValue.
     */
    public LaGiFixPicPojo reInitData(String... params) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        if (params == null) {
            params = new String[0];
        }
        for (String item : params) {
            data.add(item);
        }
        return this;
    }

    public LaGiFixPicPojo setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public int getGiType() {
        return GI_TYPE_FIX_PIC;
    }
}
