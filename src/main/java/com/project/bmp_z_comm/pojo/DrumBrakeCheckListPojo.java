/*
 * Describes one selectable group in the drum-brake check list, with a code, a name and child
 * options. initValid sets isValid from the group's code and a comma-separated string of selected
 * item codes. The class comment on the field treats true as meaning the group needs no grouping
 * information. The children list is neither copied nor lazily created, so it stays null until set.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * <p>描述: 安全检查 鼓式制动前端选择列表pojo</p>
 */
public class DrumBrakeCheckListPojo {
    /**
     * "备用","搬拿钢卷到滑板和台面","搬拿钢卷到下料鞍座","夹紧器装置","回转支承","头尾挡料装置","滑板部","左右移动","翻转"
     */
    private String code = "";
    private String name = "";
    /**
     * 判断是否填写分组信息 true不填写分组信息 false填写
     */
    private boolean isValid = true;


    private List<AL_ChooseListPojo> children;

    public List<AL_ChooseListPojo> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * When isAllInvalid is true, isValid becomes true and items is not read. Otherwise the tokens
     * set two tri-state flags, and a later token overrides an earlier one: "51" sets the first
     * flag true, "52" or "53" set it false, "61" sets the second flag false and "62" sets it true.
     * Codes "10" and "5" give true. Codes "6" and "9" need the first flag true. Code "7" needs
     * both flags true. Code "8" needs the first flag true and the second false. Any other code
     * leaves isValid as it was.
     */
    public void initValid(String items, boolean isAllInvalid) {
        if (isAllInvalid) {
            isValid = true;
            return;
        }

        // Null means no matching token was seen, and every branch below treats null the same as
        // false.
        Boolean checkBrakeNoHydraulic = null;
        Boolean checkBrakeNoMechanic = null;
        String[] test = null;
        if (LbStrUtil.isNotBlank(items) && items.split(",") != null) {
            test = items.split(",");
            for (int i = 0; i < test.length; i++) {
                if (LbStrUtil.toValidStr(test[i]).equals("51")) {
                    checkBrakeNoHydraulic = true;
                } else if (LbStrUtil.toValidStr(test[i]).equals("52") || LbStrUtil.toValidStr(test[i]).equals("53")) {
                    checkBrakeNoHydraulic = false;
                }

                if (LbStrUtil.toValidStr(test[i]).equals("61")) {
                    checkBrakeNoMechanic = false;
                } else if (LbStrUtil.toValidStr(test[i]).equals("62")) {
                    checkBrakeNoMechanic = true;
                }
            }
        }


        String checkedCode = LbStrUtil.toValidStr(code);
        if (checkedCode.equals("10") || checkedCode.equals("5")) {
            isValid = true; //前端没有子项
        } else if (checkedCode.equals("6")) {
            if (checkBrakeNoHydraulic == null || !checkBrakeNoHydraulic) {
                isValid = false;
            } else {
                isValid = true;
            }
        } else if (checkedCode.equals("7")) {
            // Example: items "51,62" gives true for code "7", while "51,61" gives false here and
            // true for code "8".
            if (checkBrakeNoHydraulic != null && checkBrakeNoHydraulic
                    && checkBrakeNoMechanic != null && checkBrakeNoMechanic) {
                isValid = true;
            } else {
                isValid = false;
            }
        } else if (checkedCode.equals("8")) {
            if (checkBrakeNoHydraulic != null && checkBrakeNoHydraulic
                    && checkBrakeNoMechanic != null && !checkBrakeNoMechanic) {
                isValid = true;
            } else {
                isValid = false;
            }
        } else if (checkedCode.equals("9")) {
            if (checkBrakeNoHydraulic == null || !checkBrakeNoHydraulic) {
                isValid = false;
            } else {
                isValid = true;
            }
        }
    }

    public boolean isValid() {
        return isValid;
    }

    public void setChildren(List<AL_ChooseListPojo> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
