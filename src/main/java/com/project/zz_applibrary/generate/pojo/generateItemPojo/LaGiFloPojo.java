/*
 * Values are the codes of the entries chosen in this item's own option list, which starts as a
 * copy of LaGiUtil.initLayerList(). getPickData filters the chosen entries. generateOne,
 * generateMul and getGiFormat all read from that filtered list, so changing the selection through
 * reInitChoose changes what they return. The base class's digit options play no part here.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import com.project.zz_applibrary.generate.LaGiUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * for Flow Generate类型
 */
public class LaGiFloPojo extends LaGenerateItemPojo{
    private List<AL_ChooseListPojo> data;

    public LaGiFloPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
        data = new ArrayList<>();
        // setData copies the entries into the list made on the line above rather than keeping the
        // list it is given.
        setData(LaGiUtil.initLayerList());
    }

    public List<String> generateMul() {
        // Returns exactly one code per chosen entry, with no padding.
        return generateMul(getPickData().size());
    }

    @Override
    public String generateOne() {
        List<AL_ChooseListPojo> pickData = getPickData();
        if (pickData.isEmpty()) {
            return "";
        }
        return BL_StringUtil.toValidString(pickData.get(0).getCode());
    }

    public List<AL_ChooseListPojo> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    @Override
    public String getGiFormat() {
        List<AL_ChooseListPojo> pickData = getPickData();
        if (pickData.isEmpty()) {
            // With nothing chosen, the expression has an empty argument list.
            return "AL_ExtraInputDefault.valueChoose()";
        }
        return String.format("AL_ExtraInputDefault.valueChoose(%s)", BL_StringUtil.toValidString(pickData.get(0).getCode()));
    }

    public List<AL_ChooseListPojo> getPickData() {
        // Keeps list order and skips null entries and entries without a code, even when they are
        // flagged as chosen.
        List<AL_ChooseListPojo> target = new ArrayList<>();
        if (getData().isEmpty()) {
            return target;
        }
        for (AL_ChooseListPojo pojo : getData()) {
            if (pojo == null) {
                continue;
            }
            if (!BL_StringUtil.isValidString(pojo.getCode())) {
                continue;
            }

            if (pojo.isChoose()) {
                target.add(pojo);
            }
        }
        return target;
    }

    /**
     * A null or empty list leaves the current selection untouched, so this cannot clear every
     * choice. Otherwise each entry is reset and chosen only if its code is in the list; duplicate
     * codes make no difference.
     */
    public LaGiFloPojo reInitChoose(List<String> chooseCodeList) {
        if (chooseCodeList == null) {
            return this;
        }
        if (chooseCodeList.isEmpty()) {
            return this;
        }

        for (AL_ChooseListPojo pojo : getData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setChoose(false);
            if (!BL_StringUtil.isValidString(pojo.getCode())) {
                continue;
            }
            if (chooseCodeList.contains(pojo.getCode())) {
                pojo.setChoose(true);
            }
        }
        return this;
    }

    public LaGiFloPojo setData(List<AL_ChooseListPojo> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        return this;
    }

    @Override
    public List<String> generateMul(int size) {
        List<String> mTargetList = new ArrayList<>(size);
        List<AL_ChooseListPojo> pickData = getPickData();
        for (int i = 0; i < size; i++) {
            // With two chosen codes and size 4, the result is those two codes followed by two
            // empty strings.
            if (i > pickData.size() - 1) { // 选中没有count长，则添加空值
                mTargetList.add("");
                continue;
            }
            mTargetList.add(BL_StringUtil.toValidString(pickData.get(i).getCode()));
        }
        return mTargetList;
    }

    @Override
    public int getGiType() {
        return GI_TYPE_FLO;
    }
}
