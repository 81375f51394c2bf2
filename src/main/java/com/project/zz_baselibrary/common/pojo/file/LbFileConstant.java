/*
 * Holds lowercase file suffixes and MIME type strings for the image and video formats the library
 * recognises. It has no behaviour, only public static constants, so callers compare a file's
 * extension or MIME type against these values.
 */
package com.project.zz_baselibrary.common.pojo.file;

public class LbFileConstant {

    /**
     * Suffix values carry no leading dot and are all lowercase, so an extension taken from a file
     * name must have its dot stripped and be lowercased before an equality check matches.
     */
    public final static String SUF_JPEG_JPEG = "jpeg";
    public final static String SUF_JPEG_JPG = "jpg";
    public final static String SUF_PNG_PNG = "png";
    public final static String SUF_BMP_BMP = "bmp";
    public static final String SUF_WEBP_WEBP = "webp";
    public final static String SUF_GIF_GIF = "gif";

    public static final String MIME_TYPE_JPEG = "image/jpeg";
    public static final String MIME_TYPE_PNG = "image/png";
    public static final String MIME_TYPE_BMP = "image/x-ms-bmp";
    public static final String MIME_TYPE_WEBP = "image/webp";
    public static final String MIME_TYPE_GIF = "image/gif";

    /**
     * Several formats have two suffixes, such as 3gp and 3gpp or mpeg and mpg, so a lookup by
     * suffix must test each variant.
     */
    public final static String SUF_3GPP_3GP = "3gp";
    public final static String SUF_3GPP_3GPP = "3gpp";
    public final static String SUF_MP4_MP4 = "mp4";
    public final static String SUF_MP4_M4V = "m4v";
    public final static String SUF_3GPP2_3GPP2 = "3gpp2";
    public final static String SUF_3GPP2_3G2 = "3g2";
    public final static String SUF_MKV_MKV = "mkv";
    public static final String SUF_WEBM_WEBM = "webm";
    public static final String SUF_TS_TS = "ts";
    public final static String SUF_AVI_AVI = "avi";
    public final static String SUF_MPEG_MPEG = "mpeg";
    public final static String SUF_MPEG_MPG = "mpg";
    public final static String SUF_QUICKTIME_MOV = "mov";

    public final static String MIME_TYPE_3GPP = "video/3gpp";
    public final static String MIME_TYPE_3GPP2 = "video/3gpp2";
    public final static String MIME_TYPE_MP4 = "video/mp4";
    public final static String MIME_TYPE_MKV = "video/x-matroska";
    public static final String MIME_TYPE_WEBM = "video/webm";
    public static final String MIME_TYPE_TS = "video/mp2ts";
    public final static String MIME_TYPE_AVI = "video/avi";
    public final static String MIME_TYPE_MPEG = "video/mpeg";
    public final static String MIME_TYPE_QUICKTIME = "video/quicktime";
}
