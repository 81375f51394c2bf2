/*
 * Holds the Intent extra keys IMGEditActivity reads: input image path, item index echoed back, and
 * save path.
 */
package com.project.zz_image_edit;

public class IMG {

    //图片源文件的路径
    public static final String EXTRA_IMAGE_IN_PATH = "IMAGE_IN_PATH";
    //标记对应的position
    public static final String EXTRA_IMAGE_INDEX = "IMAGE_INDEX";
    //图片保存的路径
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
}
