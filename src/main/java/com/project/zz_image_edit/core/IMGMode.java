/*
 * Editing modes of the image editor; NONE means no tool is active.
 */
package com.project.zz_image_edit.core;

/**
 * 编辑模式：无、涂鸦、马赛克、裁剪
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
