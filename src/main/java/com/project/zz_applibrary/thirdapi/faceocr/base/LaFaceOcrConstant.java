/*
 * Holds the preference key and the seven code strings for liveness actions, plus helpers that
 * store the chosen code, list code/label pairs for a picker, and turn the stored code back into
 * its label. The codes here must match the comparisons in LaFaceOcrApi.initLicenseList, which
 * reads the same key.
 */
package com.project.zz_applibrary.thirdapi.faceocr.base;

import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;

import java.util.ArrayList;
import java.util.List;

/**
 *  人脸识别调用的工具类
 * */

public class LaFaceOcrConstant {
    // 人脸识别类型设置字段
    public static final String SP_FACE_LICENSE = "face_liveness";

    // 眨眨眼
    public static final String FACE_LICENSE_EYE = "face_eye";
    // 张张嘴
    public static final String FACE_LICENSE_MOUTH = "face_mouth";
    // 抬头
    public static final String FACE_LICENSE_HEAD_UP = "face_head_up";
    // 低头
    public static final String FACE_LICENSE_HEAD_DOWN = "face_head_down";
    // 左转头
    public static final String FACE_LICENSE_HEAD_LEFT = "face_head_left";
    // 右转头
    public static final String FACE_LICENSE_HEAD_RIGHT = "face_head_right";
    // 左右摇头
    public static final String FACE_LICENSE_HEAD_LEFT_RIGHT = "face_head_left_right";

    /**
     * Builds a new list on each call, with seven entries in fixed order; each code is one of the
     * constants above and each value is its display label.
     */
    public static final List<LbCodeStr> getFaceLicenseData() {
        List<LbCodeStr> licenseList = new ArrayList<>();
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_EYE, "眨眨眼"));
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_MOUTH, "张张嘴"));
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_HEAD_UP, "抬头"));
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_HEAD_DOWN, "低头"));
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_HEAD_LEFT, "左转头"));
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_HEAD_RIGHT, "右转头"));
        licenseList.add(new LbCodeStr(LaFaceOcrConstant.FACE_LICENSE_HEAD_LEFT_RIGHT, "左右摇头"));
        return licenseList;
    }

    public static final String getFaceLicenseName() {
        // Defaults to the eye code when nothing is stored, so the name is empty only if a blank
        // value was saved or the stored code matches no entry.
        String faceLicense = AL_SpUtil.getString(LaFaceOcrConstant.SP_FACE_LICENSE, LaFaceOcrConstant.FACE_LICENSE_EYE);
        if (LbStrUtil.isBlank(faceLicense)) {
            return "";
        }
        // Linear scan over the list; for example, a stored "face_head_up" matches the third entry
        // and returns its label.
        for (LbCodeStr licenseData : LaFaceOcrConstant.getFaceLicenseData()) {
            if (licenseData == null) {
                continue;
            }
            if (LbStrUtil.isBlank(licenseData.getCode())){
                continue;
            }
            if (licenseData.getCode().equals(faceLicense)){
                return LbStrUtil.toValidStr(licenseData.getValue());
            }
        }
        return "";
    }

    public static final void setFaceLicense(String faceLicense) {
        // Blank input is ignored, so the existing choice is kept; a new value affects the SDK only
        // when LaFaceOcrApi.initConfig runs again.
        if (LbStrUtil.isBlank(faceLicense)) {
            return;
        }
        AL_SpUtil.putString(LaFaceOcrConstant.SP_FACE_LICENSE, faceLicense);
    }
}
