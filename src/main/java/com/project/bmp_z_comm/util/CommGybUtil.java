package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.File;

/**
 * 公用表单验收类型 工具类
 */
public class CommGybUtil {

    // 公用表单验收业务类型 9-告知书 32-意见通知书 43-备忘录
    public static final String[] GYB_CHECK_TYPES = {"9", "32", "43"};
    public static final String getBusTypeGzs() {
        // These codes must match GYB_CHECK_TYPES. isBusTypeGyb tests the array, not these getters,
        // so changing a code in one place only breaks the match.
        return "9";
    }
    public static final String getBusTypeYjtzs() {
        return "32";
    }
    public static final String getBusTypeBwl() {
        return "43";
    }

    // -------------------- *** 业务方法 *** --------------------
    /**
     * 通用 - 获取公用表单 验收类型通用的提示信息
     * @param busType 业务类型 9-告知书 32-意见通知书 43-备忘录
     * @return
     */
    public static final String getGybTip(String busType) {
        // 获取业务类型
        if (BL_StringUtil.toValidString(busType).equals(getBusTypeYjtzs())) {
            // Anything other than "32" or "43" falls through to 告知书.
            return "意见通知书";
        } else if (BL_StringUtil.toValidString(busType).equals(getBusTypeBwl())) {
            return "备忘录";
        } else {
            return "告知书";
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 附件上传提示
     * @param checkType 验收类型
     * @return
     */
    public static final String getGybFileUploadTips(String checkType) {
        // checkType is first mapped to a business type, so the wording follows LaCheckUtil. A type
        // that is neither isJy nor isJcSelf gives "告知书附件上传:".
        return String.format("%s附件上传:", getGybTip(getGybBusTypeByCt(checkType)));
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 验收日期选择 标题
     * @param checkType 验收类型
     * @return
     */
    public static final String getGybReceiveDateChooseTitle(String checkType) {
        return String.format("请选择%s验收日期:", getGybTip(getGybBusTypeByCt(checkType)));
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 签收 标题
     * @param checkType 验收类型
     * @return
     */
    public static final String getGybReceiveDateTips(String checkType) {
        return String.format("%s签收日期:", getGybTip(getGybBusTypeByCt(checkType)));
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 生成按钮 标题
     * @param checkType 验收类型
     * @param isBsc 是否为生成 true-是 false-否
     * @return
     */
    public static final String getGybGenerateBtnTitle(String checkType, boolean isBsc) {
        // isBsc picks the verb. For an isJcSelf check type, true gives "生成备忘录" and false gives
        // "查看备忘录".
        return String.format("%s%s", isBsc ? "生成" : "查看", getGybTip(getGybBusTypeByCt(checkType)));
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 替换
     * @param busType 业务类型 9-告知书 32-意见通知书 43-备忘录
     * @param fileOld 文件目录
     * @param fileName 替换里名称
     * @return
     */
    public static final String getGybApFileNameByBt(String busType, String fileOld, String fileName) {
        // 判定
        if (BL_StringUtil.toValidString(busType).equals(getBusTypeYjtzs())) {
            // Builds fileOld + File.separator + fileName + "-意见通知书.pdf"; for example, "/a" and "x"
            // give "/a/x-意见通知书.pdf". The separator is added even when fileOld is empty.
            return String.format("%s%s-意见通知书.pdf", BL_StringUtil.toValidString(fileOld) + File.separator, BL_StringUtil.toValidString(fileName));
        } else if (BL_StringUtil.toValidString(busType).equals(getBusTypeBwl())) {
            return String.format("%s%s-备忘录.pdf", BL_StringUtil.toValidString(fileOld) + File.separator, BL_StringUtil.toValidString(fileName));
        } else {
            // 默认 - 告知书
            return String.format("%s%s-告知书.pdf", BL_StringUtil.toValidString(fileOld) + File.separator, BL_StringUtil.toValidString(fileName));
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 查看按钮 标题
     * @param busType 业务类型 9-告知书 32-意见通知书 43-备忘录
     * @return
     */
    public static final String getGybBtnTitleByBt(String busType) {
        // 判定
        if (BL_StringUtil.toValidString(busType).equals(getBusTypeYjtzs())) {
            return "查看意见通知书";
        } else if (BL_StringUtil.toValidString(busType).equals(getBusTypeBwl())) {
            return "查看备忘录";
        } else {
            // 默认
            return "查看告知书";
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 导出名称
     * @param busType 业务类型 9-告知书 32-意见通知书 43-备忘录
     * @param custName 客户名称
     * @param title 文件名称
     * @return
     */
    public static final String getGybDcFileNameByBt(String busType, String custName, String title) {
        // 判定
        if (BL_StringUtil.toValidString(busType).equals(getBusTypeYjtzs())) {
            // Joined with dashes: custName "A", title "B" and busType "32" give "A-B-意见通知书.pdf".
            return String.format("%s-%s-意见通知书.pdf", BL_StringUtil.toValidString(custName), BL_StringUtil.toValidString(title));
        } else if (BL_StringUtil.toValidString(busType).equals(getBusTypeBwl())) {
            return String.format("%s-%s-备忘录.pdf", BL_StringUtil.toValidString(custName), BL_StringUtil.toValidString(title));
        } else {
            // 默认 - 告知书
            return String.format("%s-%s-告知书.pdf", BL_StringUtil.toValidString(custName), BL_StringUtil.toValidString(title));
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 重命名
     * @param busType 业务类型 9-告知书 32-意见通知书 43-备忘录
     * @param fileOld 原路径
     * @param fileName 要修改文件名称
     * @return
     */
    public static final String getGybRnFileNameByBt(String busType, String fileOld, String fileName) {
        // 判定
        if (BL_StringUtil.toValidString(busType).equals(getBusTypeYjtzs())) {
            // fileOld is joined with a dash, not a path separator, and only when it passes
            // isValidString; fileName always gets a dash. "A" and "B" give "A-B-意见通知书.pdf", and
            // without fileOld the result is "B-意见通知书.pdf".
            return String.format("%s%s意见通知书.pdf", BL_StringUtil.isValidString(fileOld) ? fileOld + "-" : "", BL_StringUtil.toValidString(fileName) + "-");
        } else if (BL_StringUtil.toValidString(busType).equals(getBusTypeBwl())) {
            return String.format("%s%s备忘录.pdf", BL_StringUtil.isValidString(fileOld) ? fileOld + "-" : "", BL_StringUtil.toValidString(fileName) + "-");
        } else {
            // 默认
            return String.format("%s%s告知书.pdf", BL_StringUtil.isValidString(fileOld) ? fileOld + "-" : "", BL_StringUtil.toValidString(fileName) + "-");
        }
    }

    /**
     * 通用 - 是否为备忘录业务类型
     * @param dictData
     * @return
     */
    public static final boolean isBusTypeBwl(String dictData) {
        // Input failing isValidString returns false without comparing.
        if (!BL_StringUtil.isValidString(dictData)) return false;
        return dictData.equals(getBusTypeBwl());
    }
    /**
     * 通用 - 是否为公用表单验收业务类型
     * @param dictData
     * @return
     */
    public static final boolean isBusTypeGyb(String dictData) {
        if (!BL_StringUtil.isValidString(dictData)) return false;
        // Membership is checked against GYB_CHECK_TYPES, not the getters, so both must list the
        // same codes.
        for (String val : GYB_CHECK_TYPES) {
            if (BL_StringUtil.isValidString(val) && val.equals(dictData)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 通用 - 是否为告知书业务类型
     * @param dictData
     * @return
     */
    public static final boolean isBusTypeGzs(String dictData) {
        if (!BL_StringUtil.isValidString(dictData)) return false;
        return dictData.equals(getBusTypeGzs());
    }
    /**
     * 通用 - 是否为意见通知书业务类型
     * @param dictData
     * @return
     */
    public static final boolean isBusTypeYjtzs(String dictData) {
        if (!BL_StringUtil.isValidString(dictData)) return false;
        return dictData.equals(getBusTypeYjtzs());
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 无数据提示信息
     * @param busType 验收类型字典
     * @return
     */
    public static final String getGybNoneTipsByCt(AL_DictDataPojo busType) {
        // The dict key is turned into a decimal string and treated as a check type. A null entry
        // is passed on as an empty string rather than null.
        return getGybNoneTipsByCt(busType == null ? "" : "" + busType.getDictKey());
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 按钮 标题
     * @param busType 验收类型字典
     * @return
     */
    public static final String getGybBtnTitleByCt(AL_DictDataPojo busType) {
        return getGybBtnTitleByCt(busType == null ? "" : "" + busType.getDictKey());
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 业务类型
     * @param busType 验收类型字典
     * @return
     */
    public static final String getGybBusTypeByCt(AL_DictDataPojo busType) {
        return getGybBusTypeByCt(busType == null ? "" : "" + busType.getDictKey());
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 替换
     * @param busType 验收类型字典
     * @param fileOld
     * @param fileName
     * @return
     */
    public static final String getGybApFileNameByCt(AL_DictDataPojo busType, String fileOld, String fileName) {
        return getGybApFileNameByCt(busType == null ? "" : "" + busType.getDictKey(), fileOld, fileName);
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 导出名称
     * @param busType 验收类型字典
     * @param custName 客户名称
     * @param title 文件名称
     * @return
     */
    public static final String getGybDcFileNameByCt(AL_DictDataPojo busType, String custName, String title) {
        return getGybDcFileNameByCt(busType == null ? "" : "" + busType.getDictKey(), custName, title);
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 重命名
     * @param busType 验收类型字典
     * @param fileOld 原路径
     * @param fileName 要修改文件名称
     * @return
     */
    public static final String getGybRnFileNameByCt(AL_DictDataPojo busType, String fileOld, String fileName) {
        return getGybRnFileNameByCt(busType == null ? "" : "" + busType.getDictKey(), fileOld, fileName);
    }


    /**
     * 通用 - 获取公用表单 验收类型对应的 无数据提示信息
     * @param busType 验收类型
     * @return
     */
    public static final String getGybNoneTipsByCt(String busType) {
        // 判定
        if (LaCheckUtil.isJy(busType)) {
            // Check types are resolved through LaCheckUtil, not the bus-type codes: isJy gives
            // 意见通知书, isJcSelf gives 备忘录, and anything else gives 告知书. isJy is tested first, so it
            // wins if both match.
            return "暂未找到对应的 意见通知书 数据";
        } else if (LaCheckUtil.isJcSelf(busType)) {
            return "暂未找到对应的 备忘录 数据";
        } else {
            // 默认
            return "暂未找到对应的 告知书 数据";
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 按钮 标题
     * @param checkType 验收类型
     * @return
     */
    public static final String getGybBtnTitleByCt(String checkType) {
        // 判定
        if (LaCheckUtil.isJy(checkType)) {
            return "意见通知书";
        } else if (LaCheckUtil.isJcSelf(checkType)) {
            return "备忘录";
        } else {
            // 默认
            return "告知书";
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 业务类型
     * @param checkType 验收类型
     * @return
     */
    public static final String getGybBusTypeByCt(String checkType) {
        // 判定
        if (LaCheckUtil.isJy(checkType)) {
            // This must map to the same document as the ByBt methods, since getGybFileUploadTips
            // and the other title helpers pass this result to getGybTip.
            return getBusTypeYjtzs();
        } else if (LaCheckUtil.isJcSelf(checkType)) {
            return getBusTypeBwl();
        } else {
            // 默认
            return getBusTypeGzs();
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 替换
     * @param checkType 验收类型
     * @param fileOld
     * @param fileName
     * @return
     */
    public static final String getGybApFileNameByCt(String checkType, String fileOld, String fileName) {
        // 判定
        if (LaCheckUtil.isJy(checkType)) {
            // Same layout as getGybApFileNameByBt: directory, separator, name, then the document
            // suffix.
            return String.format("%s%s-意见通知书.pdf", LbStrUtil.toValidStr(fileOld) + File.separator, BL_StringUtil.toValidString(fileName));
        } else if (LaCheckUtil.isJcSelf(checkType)) {
            return String.format("%s%s-备忘录.pdf", LbStrUtil.toValidStr(fileOld) + File.separator, BL_StringUtil.toValidString(fileName));
        } else {
            // 默认 - 告知书
            return String.format("%s%s-告知书.pdf", LbStrUtil.toValidStr(fileOld) + File.separator, BL_StringUtil.toValidString(fileName));
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 导出名称
     * @param checkType 验收类型
     * @param custName 客户名称
     * @param title 文件名称
     * @return
     */
    public static final String getGybDcFileNameByCt(String checkType, String custName, String title) {
        // 判定
        if (LaCheckUtil.isJy(checkType)) {
            return String.format("%s-%s-意见通知书.pdf", BL_StringUtil.toValidString(custName), BL_StringUtil.toValidString(title));
        } else if (LaCheckUtil.isJcSelf(checkType)) {
            return String.format("%s-%s-备忘录.pdf", BL_StringUtil.toValidString(custName), BL_StringUtil.toValidString(title));
        } else {
            // 默认 - 告知书
            return String.format("%s-%s-告知书.pdf", BL_StringUtil.toValidString(custName), BL_StringUtil.toValidString(title));
        }
    }
    /**
     * 通用 - 获取公用表单 验收类型对应的 重命名
     * @param checkType 验收类型
     * @param fileOld 原路径
     * @param fileName 要修改文件名称
     * @return
     */
    public static final String getGybRnFileNameByCt(String checkType, String fileOld, String fileName) {
        // 判定
        if (LaCheckUtil.isJy(checkType)) {
            // Same dash rules as getGybRnFileNameByBt.
            return String.format("%s%s意见通知书.pdf", BL_StringUtil.isValidString(fileOld) ? fileOld + "-" : "", BL_StringUtil.toValidString(fileName) + "-");
        } else if (LaCheckUtil.isJcSelf(checkType)) {
            return String.format("%s%s备忘录.pdf", BL_StringUtil.isValidString(fileOld) ? fileOld + "-" : "", BL_StringUtil.toValidString(fileName) + "-");
        } else {
            // 默认
            return String.format("%s%s告知书.pdf", BL_StringUtil.isValidString(fileOld) ? fileOld + "-" : "", BL_StringUtil.toValidString(fileName) + "-");
        }
    }
}
