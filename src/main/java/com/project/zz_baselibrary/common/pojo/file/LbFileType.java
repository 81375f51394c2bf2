/*
 * Groups file suffixes by media type. Each constant holds a set of suffixes, ofImage and ofVideo
 * return the image and video groups, and isSufMatch tests one suffix against a type without regard
 * to case.
 */
package com.project.zz_baselibrary.common.pojo.file;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * 文件类型(按 MIME 类型划分) 及其后缀(小写,不带".")
 */
public enum LbFileType {

    JPEG(LbFileConstant.SUF_JPEG_JPEG, LbFileConstant.SUF_JPEG_JPG),
    PNG(LbFileConstant.SUF_PNG_PNG),
    BMP(LbFileConstant.SUF_BMP_BMP),
    WEBP(LbFileConstant.SUF_WEBP_WEBP),
    GIF(LbFileConstant.SUF_GIF_GIF),

    THREEGPP(LbFileConstant.SUF_3GPP_3GP, LbFileConstant.SUF_3GPP_3GPP),
    MP4(LbFileConstant.SUF_MP4_MP4, LbFileConstant.SUF_MP4_M4V),
    THREEGPP2(LbFileConstant.SUF_3GPP2_3GPP2, LbFileConstant.SUF_3GPP2_3G2),
    MKV(LbFileConstant.SUF_MKV_MKV),
    WEBM(LbFileConstant.SUF_WEBM_WEBM),
    TS(LbFileConstant.SUF_TS_TS),
    AVI(LbFileConstant.SUF_AVI_AVI),
    MPEG(LbFileConstant.SUF_MPEG_MPEG, LbFileConstant.SUF_MPEG_MPG),
    QUICKTIME(LbFileConstant.SUF_QUICKTIME_MOV);

    /**
     * Filled once per constant in the constructor and never handed out, so the set stays as
     * declared.
     */
    private final Set<String> sufSet;

    LbFileType(String... sufs) {
        this.sufSet = new HashSet<>(Arrays.asList(sufs));
    }

    /**
     * Each call returns a new EnumSet, so a caller may change it without affecting later calls.
     */
    public static Set<LbFileType> ofImage() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP, GIF);
    }

    public static Set<LbFileType> ofVideo() {
        return EnumSet.of(THREEGPP, MP4, THREEGPP2, MKV, WEBM, TS, AVI, MPEG, QUICKTIME);
    }

    /**
     * 后缀是否属于此类型(不区分大小写)
     */
    public boolean isSufMatch(String suf) {
        // A null suffix gives false. Only the argument is lowercased, so "JPG" matches JPEG
        // because the declared suffixes are lowercase, and ".jpg" does not match because of its
        // dot.
        return suf != null && sufSet.contains(suf.toLowerCase());
    }
}
