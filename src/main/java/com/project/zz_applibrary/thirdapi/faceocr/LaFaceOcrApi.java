/*
 * Wraps the Baidu face SDK as a lazily created singleton. The first getInstance call builds the
 * object, and its constructor initializes the SDK with the application context and then applies
 * detection settings through initConfig. initConfig asks initLicenseList for the liveness action
 * saved under LaFaceOcrConstant.SP_FACE_LICENSE. A choice saved later with setFaceLicense reaches
 * the SDK only on the first getInstance or when initConfig is called again.
 */
package com.project.zz_applibrary.thirdapi.faceocr;

import android.content.Context;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.thirdapi.faceocr.base.LaFaceOcrConstant;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  百度人脸识别调用的工具类
 * */

public class LaFaceOcrApi {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference
     * before the constructor has finished SDK setup.
     */
    private static volatile LaFaceOcrApi instance;

    private LaFaceOcrApi() {
        init(BL_Application.getApplication().getApplicationContext());
    }

    public static LaFaceOcrApi getInstance() {
        if (instance == null) {
            synchronized (LaFaceOcrApi.class) {
                // This second check inside the lock stops two threads that both saw null from
                // initializing the SDK twice.
                if (instance == null) {
                    instance = new LaFaceOcrApi();
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        // A null context skips both SDK initialization and initConfig, leaving the SDK
        // configuration as it was.
        if (context == null) {
            return;
        }
        // 初始化人脸识别SDK
        FaceSDKManager.getInstance().initialize(context,"your-face-license-id", "idl-license.face-android");
        initConfig();
    }

    /**
     * 获取配置的活体业务条件
     */
    private List<LivenessTypeEnum> initLicenseList() {
        // Always returns exactly one action. For example, a stored "face_mouth" yields [Mouth],
        // while a missing or unrecognized value such as "xyz" falls to the else branch and yields
        // [Eye].
        List<LivenessTypeEnum> list = new ArrayList<>();
        String faceLicense = AL_SpUtil.getString(LaFaceOcrConstant.SP_FACE_LICENSE);
        if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_EYE)) {//眼睛
            list.add(LivenessTypeEnum.Eye);
        } else if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_MOUTH)) {//嘴巴
            list.add(LivenessTypeEnum.Mouth);
        } else if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_HEAD_UP)) {//抬头
            list.add(LivenessTypeEnum.HeadUp);
        } else if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_HEAD_DOWN)) {//低头
            list.add(LivenessTypeEnum.HeadDown);
        } else if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_HEAD_LEFT)) {//向左转头
            list.add(LivenessTypeEnum.HeadLeft);
        } else if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_HEAD_RIGHT)) {//向右转头
            list.add(LivenessTypeEnum.HeadRight);
        } else if (LbStrUtil.toValidStr(faceLicense).equals(LaFaceOcrConstant.FACE_LICENSE_HEAD_LEFT_RIGHT)) {//左右摇头
            list.add(LivenessTypeEnum.HeadLeftOrRight);
        } else {
            list.add(LivenessTypeEnum.Eye);
        }
        return list;
    }

    /**
     * 配置人脸识别参数
     */
    public void initConfig() {
        // Changes the SDK's current config object and writes it back at the end, so any setting
        // not touched here keeps the value the SDK already held.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(initLicenseList());
        // 设置活体动作随机
        config.setLivenessRandom(true);
        // 设置模糊度阈值
        config.setBlurnessValue(0.5f);
        // 设置最小光照阈值
        config.setBrightnessValue(40f);
        // 设置裁剪图片宽高
        config.setCropFaceValue(400);
        // 设置人脸遮挡阈值
        config.setOcclusionValue(0.5f);
        // 设置人脸检测最大角度 人脸三个角度
        config.setHeadPitchValue(10);
        // Pitch, roll and yaw all share the same limit of 10, so a face turned past that on any
        // single axis fails the angle check.
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 设置人脸大小阈值
        config.setMinFaceSize(200);
        // 设置无检测人脸阈值
        config.setNotFaceValue(0.6f);
        // 设置是否进行图像质量检测
        config.setCheckFaceQuality(true);
        // 设置人脸解码线程数量
        config.setFaceDecodeNumberOfThreads(2);
        // 设置是否开启提示音
        config.setSound(true);
        // 传入自定义配置参数
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
