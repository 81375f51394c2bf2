/*
 * Abstract base for items that produce strings for a generator. Each subclass supplies one value,
 * a list of values and an expression string. This class holds the item name, an id code and a list
 * of digit options that decides how numbers are rounded. The constructor seeds that list from
 * LaGiUtil.initFormatList(). getFormatChoose reads the selected option, format and getDigit turn
 * it into a rounded string or a digit pattern, and setFormatChoose moves the selection. The name
 * is what a picker shows through getPickerViewText.
 */
package com.project.zz_applibrary.generate.pojo.generateItemPojo;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_applibrary.generate.LaGiUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * for 生成item
 */
public abstract class LaGenerateItemPojo implements Serializable, IPickerViewData {
    /**
     * 生成类型
     */
    public static final int GI_TYPE_FIX = 12000; // 固定值
    public static final int GI_TYPE_INC = 12001; // 自增
    public static final int GI_TYPE_DEC = 12002; // 自减
    public static final int GI_TYPE_PIC = 12003; // 选择
    public static final int GI_TYPE_RAN = 12004; // 随机数生成
    public static final int GI_TYPE_FLO = 12005;
    public static final int GI_TYPE_FIX_PIC = 12006; // 固定值选择

    private int uniqueCode;
    /**
     * Digit options; the first entry flagged as chosen with a non-empty code decides rounding for
     * format and getDigit.
     */
    private List<AL_ChooseListPojo> mFormatData = new ArrayList<>();
    private String giName = "";
    /**
     * When non-empty, this replaces the pattern getDigit would derive from the chosen option.
     */
    private String targetDigit = "";

    public LaGenerateItemPojo(String itemName, int uniqueCode) {
        this.uniqueCode = uniqueCode;
        this.giName = itemName;

        if (mFormatData == null) {
            mFormatData = new ArrayList<>();
        }
        // Field initializers run before this body, so the list is empty here and receives the
        // default options.
        if (mFormatData.isEmpty()) {
            mFormatData.addAll(LaGiUtil.initFormatList());
        }
    }

    public abstract List<String> generateMul(int size);

    public abstract String generateOne();

    public abstract String getGiFormat();

    public abstract int getGiType();

    /**
     * Unknown option codes fall back to whole-number rounding; Math.round rounds halves upward, so
     * 2.5 gives "3" and -2.5 gives "-2".
     */
    public String format(double sorceValue) {
        int targetFormat = getFormatChoose();
        if (targetFormat == LaGiUtil.GI_DIGIT_ZERO) {
            return "" + Math.round(sorceValue);
        } else if (targetFormat == LaGiUtil.GI_DIGIT_ONE) {
            return BL_FormatUtil.getPointOneString(sorceValue);
        } else if (targetFormat == LaGiUtil.GI_DIGIT_TWO) {
            return BL_FormatUtil.getPointTwoString(sorceValue);
        } else if (targetFormat == LaGiUtil.GI_DIGIT_THREE) {
            return BL_FormatUtil.getPointThreeString(sorceValue);
        } else {
            return "" + Math.round(sorceValue);
        }
    }

    /**
     * Returns the override if set, otherwise a pattern with one # per decimal place, such as ".##"
     * for GI_DIGIT_TWO; unknown codes give "#".
     */
    public String getDigit() {
        if (BL_StringUtil.isValidString(targetDigit)) {
            return targetDigit;
        }
        int targetFormat = getFormatChoose();
        if (targetFormat == LaGiUtil.GI_DIGIT_ZERO) {
            return "#";
        } else if (targetFormat == LaGiUtil.GI_DIGIT_ONE) {
            return ".#";
        } else if (targetFormat == LaGiUtil.GI_DIGIT_TWO) {
            return ".##";
        } else if (targetFormat == LaGiUtil.GI_DIGIT_THREE) {
            return ".###";
        } else {
            return "#";
        }
    }

    /**
     * Takes the first entry in list order that is chosen and has a non-empty code, and parses that
     * code; a null or empty list, or no chosen entry, gives GI_DIGIT_ONE.
     */
    public int getFormatChoose() {
        if (getFormatData() == null) {
            return LaGiUtil.GI_DIGIT_ONE;
        }
        if (getFormatData().isEmpty()) {
            return LaGiUtil.GI_DIGIT_ONE;
        }
        for (AL_ChooseListPojo pojo : getFormatData()) {
            if (pojo == null) {
                continue;
            }
            if (!BL_StringUtil.isValidString(pojo.getCode())) {
                continue;
            }
            if (!pojo.isChoose()) {
                continue;
            }
            return BL_StringUtil.getIntFromString(pojo.getCode());
        }
        return LaGiUtil.GI_DIGIT_ONE;
    }

    public List<AL_ChooseListPojo> getFormatData() {
        return mFormatData;
    }

    @Override
    public String getPickerViewText() {
        return BL_StringUtil.toValidString(giName);
    }

    public int getUniqueCode() {
        return uniqueCode;
    }

    /**
     * Clears every flag, then chooses the entry whose code equals formatCode wherever it sits. If
     * none matches, the first entry coded GI_DIGIT_ONE is chosen instead. If neither exists
     * nothing stays chosen, which getFormatChoose reads as GI_DIGIT_ONE.
     */
    public LaGenerateItemPojo setFormatChoose(int formatCode) {
        AL_ChooseListPojo findItem = null;
        for (AL_ChooseListPojo pojo : getFormatData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setChoose(false);

            if (pojo.getCode().equals(LaGiUtil.GI_DIGIT_ONE + "")) {
                if (findItem == null) {
                    findItem = pojo;
                }
            } else if (pojo.getCode().equals(formatCode + "")) {
                findItem = pojo;
            }
        }
        if (findItem != null) {
            findItem.setChoose(true);
        }
        return this;
    }

    public void setTargetDigit(String targetDigit) {
        this.targetDigit = targetDigit;
    }
}
