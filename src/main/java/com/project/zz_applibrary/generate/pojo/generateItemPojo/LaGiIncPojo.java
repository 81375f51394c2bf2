/*
 * Counts up from a start value by a fixed step, formatting each number with the digit option held
 * by the base class.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自增
 */
public class LaGiIncPojo extends LaGenerateItemPojo{
    private double start = 1;
    private double step = 1;

    public LaGiIncPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
    }

    @Override
    public List<String> generateMul(int size) {
        List<String> mTargetList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Element i is start + i * step, rounded per element, so start 1, step 0.5 and
            // whole-number rounding give "1", "2", "2" because 1.5 rounds up to 2.
            mTargetList.add(format(getStart() + (i * getStep())));
        }
        return mTargetList;
    }

    @Override
    public String generateOne() {
        return format(getStart());
    }

    @Override
    public String getGiFormat() {
        // Only the formatted start appears in the expression, as with generateOne.
        return String.format("AL_ExtraInputDefault.valueChoose(%s)", format(getStart()));
    }

    //################# get ##################
    public double getStart() {
        return start;
    }

    public double getStep() {
        return step;
    }

    //################# set ##################
    public LaGiIncPojo setConfig(double start, double step) {
        this.start = start;
        this.step = step;
        return this;
    }

    /**
     * Each setter returns this so settings can be chained.
     */
    public LaGiIncPojo setStart(double start) {
        this.start = start;
        return this;
    }

    public LaGiIncPojo setStep(double step) {
        this.step = step;
        return this;
    }

    @Override
    public int getGiType() {
        return GI_TYPE_INC;
    }
}
