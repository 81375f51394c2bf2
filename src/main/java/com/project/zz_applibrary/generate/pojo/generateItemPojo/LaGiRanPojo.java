/*
 * Describes a numeric range as an expression string. It obtains values by handing that expression
 * to AL_DynamicUtil.getExtraInputDefault, parsing the result as a double and formatting it with
 * the chosen digit option.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import com.project.zz_applibrary.dynamic.AL_DynamicUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机数
 */
public class LaGiRanPojo extends LaGenerateItemPojo{
    private double start;
    private double end;
    private double step;

    public LaGiRanPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
        start = 1;
        end = 1;
        // Start and end both 1 with step 0 describe a single-point range with no step.
        step = 0;
    }

    @Override
    public List<String> generateMul(int size) {
        List<String> mTargetList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // The expression is rebuilt and evaluated again for every element, not once for the
            // whole list.
            double defaultTarget = BL_StringUtil.getDoubleFromString(AL_DynamicUtil.getExtraInputDefault(getGiFormat()));
            mTargetList.add(format(defaultTarget));
        }
        return mTargetList;
    }

    @Override
    public String generateOne() {
        double defaultTarget = BL_StringUtil.getDoubleFromString(AL_DynamicUtil.getExtraInputDefault(getGiFormat()));
        return format(defaultTarget);
    }

    @Override
    public String getGiFormat() {
        // A step of exactly 0 selects the three-argument form. For example, start 1, end 10 and
        // step 0 with whole-number rounding give "AL_ExtraInputDefault.valueInScope(1,10,#)", the
        // last argument being getDigit.
        if (getStep() == 0) {
            return String.format("AL_ExtraInputDefault.valueInScope(%s,%s,%s)", format(getStart()), format(getEnd()), getDigit());
        } else {
            return String.format("AL_ExtraInputDefault.valueInScopeWithStep(%s,%s,%s,%s)", format(getStart()), format(getEnd()), format(getStep()), getDigit());
        }
    }

    //################# get ##################
    public double getEnd() {
        return end;
    }

    public double getStart() {
        return start;
    }

    public double getStep() {
        return step;
    }

    //################# set ##################
    public void setEnd(double end) {
        this.end = end;
    }

    /**
     * Like setEnd, these setters return nothing, so unlike the counting items they cannot be
     * chained.
     */
    public void setStart(double start) {
        this.start = start;
    }

    public void setStep(double step) {
        this.step = step;
    }

    @Override
    public int getGiType() {
        return GI_TYPE_RAN;
    }
}
