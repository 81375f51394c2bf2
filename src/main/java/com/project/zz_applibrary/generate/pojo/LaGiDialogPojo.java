/*
 * Serializable dialog state holding input strings, generator items, count and replace choice
 * lists, and an appointed count. reInitOutData builds the output list from these. Each list getter
 * recreates its list if it is null. Each setter copies the given entries into the existing list,
 * so the caller's list is never kept. reInitOutData reads the first generator item, the count from
 * getGiNum and the replace choice. It then passes the input through, takes the generated values
 * wholesale, or merges the two by position.
 */
package com.project.zz_applibrary.generate.pojo;

import com.project.zz_applibrary.generate.LaGiUtil;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGenerateItemPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiFloPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaGiDialogPojo implements Serializable {
    /**
     * Input values. Their size is the default generation count, and by position they can survive
     * generation when GI_REPLACE_NULL is chosen.
     */
    private List<String> inData = new ArrayList<>();

    private List<LaGenerateItemPojo> giParamData = new ArrayList<>();
    private List<AL_ChooseListPojo> giNumData = new ArrayList<>();
    private List<AL_ChooseListPojo> giReplaceData = new ArrayList<>();
    /**
     * Read only when the chosen count entry has code GI_NUM_POINT.
     */
    private int appointNum = 0;


    public List<AL_ChooseListPojo> getGiNumData() {
        if (giNumData == null) {
            giNumData = new ArrayList<>();
        }
        return giNumData;
    }

    public List<LaGenerateItemPojo> getGiParamData() {
        if (giParamData == null) {
            giParamData = new ArrayList<>();
        }
        return giParamData;
    }

    public void setGiParamData(List<LaGenerateItemPojo> list) {
        if (giParamData == null) {
            giParamData = new ArrayList<>();
        }
        giParamData.clear();
        if (list != null) {
            giParamData.addAll(list);
        }
    }

    public void setGiNumData(List<AL_ChooseListPojo> list) {
        if (giNumData == null) {
            giNumData = new ArrayList<>();
        }
        giNumData.clear();
        if (list != null) {
            giNumData.addAll(list);
        }
    }


    public List<AL_ChooseListPojo> getGiReplaceData() {
        if (giReplaceData == null) {
            giReplaceData = new ArrayList<>();
        }
        return giReplaceData;
    }

    public void setGiReplaceData(List<AL_ChooseListPojo> list) {
        if (giReplaceData == null) {
            giReplaceData = new ArrayList<>();
        }
        giReplaceData.clear();
        if (list != null) {
            giReplaceData.addAll(list);
        }
    }

    public List<String> getInData() {
        if (inData == null) {
            inData = new ArrayList<>();
        }
        return inData;
    }

    public void setInData(List<String> list) {
        if (inData == null) {
            inData = new ArrayList<>();
        }
        inData.clear();
        if (list != null) {
            inData.addAll(list);
        }
    }

    /**
     * @return desc    获取传入数据
     */
    private String getInStr(int i) {
        // An out-of-range index gives "" rather than an exception, so the merge can walk the whole
        // generated length.
        if (i >= 0 && i <= getInData().size() - 1) {
            return BL_StringUtil.toValidString(getInData().get(i));
        }
        return "";
    }

    public AL_ChooseListPojo getGiNumChecked() {
        if (getGiNumData().isEmpty()) {
            return null;
        }

        // A lone entry counts as chosen whatever its flag. With several, the first non-null
        // flagged entry wins, and null means none is flagged.
        if (getGiNumData().size() == 1) {
            return getGiNumData().get(0);
        }

        for (AL_ChooseListPojo alChooseListPojo : getGiNumData()) {
            if (alChooseListPojo == null) {
                continue;
            }
            if (!alChooseListPojo.isChoose()) {
                continue;
            }
            return alChooseListPojo;
        }
        return null;
    }


    public LaGenerateItemPojo getGiParamChecked() {
        if (getGiParamData().isEmpty()) {
            return null;
        }
        // Always the first item; any later items are never read.
        return getGiParamData().get(0);
    }

    public AL_ChooseListPojo getGiReplaceChecked() {
        if (getGiReplaceData().isEmpty()) {
            return null;
        }

        // Same rule as getGiNumChecked.
        if (getGiReplaceData().size() == 1) {
            return getGiReplaceData().get(0);
        }

        for (AL_ChooseListPojo alChooseListPojo : getGiReplaceData()) {
            if (alChooseListPojo == null) {
                continue;
            }
            if (!alChooseListPojo.isChoose()) {
                continue;
            }
            return alChooseListPojo;
        }
        return null;
    }

    /**
     * Reused across calls: reInitOutData clears, refills and returns this same list, so a list
     * obtained earlier changes on the next call.
     */
    private List<String> outData = new ArrayList<>();

    /**
     * @return desc    重新初始化生成数据
     */
    public List<String> reInitOutData() {
        if (outData == null) {
            outData = new ArrayList<>();
        }
        outData.clear();
        LaGenerateItemPojo giParam = LaGiDialogPojo.this.getGiParamChecked();
        if (giParam == null) {
            outData.addAll(inData);
            return outData;
        }

        // LaGiFloPojo items use their own no-argument generateMul and skip the count and replace
        // choices.
        if (giParam instanceof LaGiFloPojo) {
            outData.addAll(((LaGiFloPojo) giParam).generateMul());
            return outData;
        }

        List<String> tempGIData = giParam.generateMul(getGiNum());

        // A null generation result falls back to the unchanged input.
        if (tempGIData == null) {
            outData.addAll(inData);
            return outData;
        }

        AL_ChooseListPojo giReplace = LaGiDialogPojo.this.getGiReplaceChecked();

        // Any choice other than an explicit GI_REPLACE_NULL, including no choice, takes the
        // generated list as it is.
        if (giReplace == null || !BL_StringUtil.toValidString(giReplace.getCode()).equals(LaGiUtil.GI_REPLACE_NULL + "")) {
            outData.addAll(tempGIData);
            return outData;
        }

        //数据不全部替换，有效的传入数据保留，其余用生成数据填充
        for (int i = 0; i < tempGIData.size(); i++) {
            // The output length follows the generated list. Each position keeps the input value
            // that BL_StringUtil.isValidString accepts, and otherwise takes the generated value.
            String s = getInStr(i);
            if (BL_StringUtil.isValidString(s)) {
                outData.add(s);
            } else {
                outData.add(BL_StringUtil.toValidString(tempGIData.get(i)));
            }
        }

        return outData;
    }


    /**
     * @return desc    获取生成数量
     */
    public int getGiNum() {
        AL_ChooseListPojo giNumChecked = LaGiDialogPojo.this.getGiNumChecked();
        if (giNumChecked == null) {
            return inData.size();
        }

        // Only a code equal to GI_NUM_POINT switches to the appointed count. GI_NUM_AUTO,
        // GI_NUM_INCOME, no choice or an invalid code all give the input size.
        if (!BL_StringUtil.isValidString(giNumChecked.getCode())) {
            return inData.size();
        }

        if (giNumChecked.getCode().equals(LaGiUtil.GI_NUM_POINT + "")) {
            return getAppointNum();
        }

        return inData.size();
    }


    public int getAppointNum() {
        return appointNum;
    }

    public void setAppointNum(int i) {
        appointNum = i;
    }
}
