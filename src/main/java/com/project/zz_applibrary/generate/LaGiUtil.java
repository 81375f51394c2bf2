/*
 * Holds the numeric option codes for the generation dialog and builds its choice lists, each entry
 * pairing a code string with a display label. The count and replace lists depend on whether the
 * item has type GI_TYPE_FLO. LaGiDialogPojo compares chosen codes against GI_NUM_POINT and
 * GI_REPLACE_NULL.
 */
package com.project.zz_applibrary.generate;

import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGenerateItemPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;

import java.util.ArrayList;
import java.util.List;

public class LaGiUtil {
    /**
     * Codes are grouped by hundreds: 121xx for the generation count, 122xx for replacing input,
     * 123xx for decimal places. They travel as strings, built with code + "".
     */
    public static final int GI_DIGIT_ONE = 12301;
    public static final int GI_DIGIT_THREE = 12303;
    public static final int GI_DIGIT_TWO = 12302;
    public static final int GI_DIGIT_ZERO = 12300;
    public static final int GI_NUM_AUTO = 12102;
    public static final int GI_NUM_INCOME = 12101;
    public static final int GI_NUM_POINT = 12100;
    public static final int GI_REPLACE_ALL = 12200;
    public static final int GI_REPLACE_NULL = 12201;

    public static List<AL_ChooseListPojo> initFormatList() {
        ArrayList<AL_ChooseListPojo> arrayList = new ArrayList<>();
        arrayList.add(new AL_ChooseListPojo(GI_DIGIT_ZERO + "", "保留整数", true));
        arrayList.add(new AL_ChooseListPojo(GI_DIGIT_ONE + "", "保留一位", false));
        arrayList.add(new AL_ChooseListPojo(GI_DIGIT_TWO + "", "保留二位", false));
        arrayList.add(new AL_ChooseListPojo(GI_DIGIT_THREE + "", "保留三位", false));
        return arrayList;
    }

    public static List<AL_ChooseListPojo> initGiNumList(LaGenerateItemPojo laGenerateItemPojo) {
        ArrayList<AL_ChooseListPojo> arrayList = new ArrayList<>();
        if (laGenerateItemPojo == null) {
            return arrayList;
        }
        // Each type gets a single count entry. LaGiDialogPojo.getGiNumChecked returns a lone entry
        // whatever its chosen flag is.
        if (laGenerateItemPojo.getGiType() == LaGenerateItemPojo.GI_TYPE_FLO) {
            arrayList.add(new AL_ChooseListPojo(GI_NUM_AUTO + "", "自动计算", true));
        } else {
            arrayList.add(new AL_ChooseListPojo(GI_NUM_INCOME + "", "传入数量", true));
        }
        return arrayList;
    }

    public static List<AL_ChooseListPojo> initGiReplaceList(LaGenerateItemPojo laGenerateItemPojo) {
        ArrayList<AL_ChooseListPojo> arrayList = new ArrayList<>();
        if (laGenerateItemPojo == null) {
            return arrayList;
        }
        // Only non-GI_TYPE_FLO items get the second GI_REPLACE_NULL entry. Choosing it lets valid
        // input values survive generation.
        if (laGenerateItemPojo.getGiType() == LaGenerateItemPojo.GI_TYPE_FLO) {
            arrayList.add(new AL_ChooseListPojo(GI_REPLACE_ALL + "", "是", true));
        } else {
            arrayList.add(new AL_ChooseListPojo(GI_REPLACE_ALL + "", "是", true));
            arrayList.add(new AL_ChooseListPojo(GI_REPLACE_NULL + "", "否", false));
        }
        return arrayList;
    }

    public static List<AL_ChooseListPojo> initLayerList() {
        ArrayList<AL_ChooseListPojo> arrayList = new ArrayList<>();
        arrayList.add(new AL_ChooseListPojo("轿门1", "轿门1").setMultiple(true));
        arrayList.add(new AL_ChooseListPojo("轿门2", "轿门2").setMultiple(true));
        arrayList.add(new AL_ChooseListPojo("轿门3", "轿门3").setMultiple(true));
        String str = "";
        // Floors run from -6 to 60 with 0 skipped, which makes 66 floor entries after the three
        // door entries, 69 in all. The empty prefix leaves each code as the bare number, for
        // example code "-6" with label "-6层".
        for (int i = -6; i <= 60; i++) {
            if (i != 0) {
                AL_ChooseListPojo alChooseListPojo = new AL_ChooseListPojo();
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(i);
                alChooseListPojo.setCode(sb.toString());
                alChooseListPojo.setValue(i + "层");
                alChooseListPojo.setMultiple(true);
                alChooseListPojo.setChoose(false);
                arrayList.add(alChooseListPojo);
            }
        }
        return arrayList;
    }
}
