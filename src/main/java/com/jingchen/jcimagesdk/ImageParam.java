/*
 * Plain holder filled by the image library; fields are public and unchecked.
 */
package com.jingchen.jcimagesdk;

/**
 * 图像库生成的打印图像：像素数据按行排列，每像素 bytesPerPixel 字节，首字节为灰度（0 为黑）
 */
public class ImageParam {
    public byte[] data;
    public int bytesPerPixel;
    public int width;
    public int height;
}
