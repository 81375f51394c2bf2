/*
 * Counts down from a start value by a fixed step, formatting each number with the digit option
 * held by the base class.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自减类型
 */
public class LaGiDecPojo extends LaGenerateItemPojo{
    private double start = 1;
    private double step = 1;

    public LaGiDecPojo(String itemName, int uniqueCode) {
        super(itemName, uniqueCode);
    }

    @Override
    public List<String> generateMul(int size) {
        // Element i is start - i * step, so start 10, step 2 and size 3 with whole-number rounding
        // give "10", "8", "6"; a negative size makes the ArrayList constructor throw.
        List<String> mTargetList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            mTargetList.add(format(getStart() - (i * getStep())));
        }
        return mTargetList;
    }

    @Override
    public String generateOne() {
        return format(getStart());
    }

    @Override
    public String getGiFormat() {
        // Only the formatted start goes into the expression; the step is not part of it.
        return String.format("AL_ExtraInputDefault.valueChoose(%s)", format(getStart()));
    }


    public double getStart() {
        return start;
    }

    public double getStep() {
        return step;
    }

    public LaGiDecPojo setConfig(double start, double step) {
        this.start = start;
        this.step = step;
        return this;
    }

    public LaGiDecPojo setStart(double start) {
        this.start = start;
        return this;
    }

    public LaGiDecPojo setStep(double step) {
        this.step = step;
        return this;
    }

    @Override
    public int getGiType() {
        return GI_TYPE_DEC;
    }
}
