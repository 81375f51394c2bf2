/*
 * A generate item whose values are chosen from the entered data list. getGiFormat builds a
 * valueChoose expression from that list, generateOne hands the expression to AL_DynamicUtil for
 * one value, and generateMul repeats that size times.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import com.project.zz_applibrary.dynamic.AL_DynamicUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择（从录入的数据中随机选取）
 */
public class LaGiPicPojo extends LaGenerateItemPojo {
    private List<String> data;

    public LaGiPicPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
        data = new ArrayList<>();
    }

    @Override
    public List<String> generateMul(int size) {
        // Each element comes from a separate generateOne call, so the list may hold repeats. A
        // size of zero gives an empty list, and a negative size makes the ArrayList constructor
        // throw.
        List<String> mTargetList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            mTargetList.add(generateOne());
        }
        return mTargetList;
    }

    @Override
    public String generateOne() {
        return AL_DynamicUtil.getExtraInputDefault(getGiFormat());
    }

    public List<String> getData() {
        // Recreates the list when the field is null, so callers and getGiFormat never see null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    @Override
    public String getGiFormat() {
        // Entries are joined with commas and no quoting, so ["a","b"] yields
        // AL_ExtraInputDefault.valueChoose(a,b) and an empty list yields
        // AL_ExtraInputDefault.valueChoose().
        return String.format("AL_ExtraInputDefault.valueChoose(%s)", String.join(",", getData()));
    }

    @Override
    public int getGiType() {
        return GI_TYPE_PIC;
    }
}
