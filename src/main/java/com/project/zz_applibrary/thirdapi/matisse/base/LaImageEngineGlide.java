package com.project.zz_applibrary.thirdapi.matisse.base;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * description：图片选择器的图片加载引擎（Glide）
 * The picker asks its engine for nothing yet, so this engine holds no members.
 */
public class LaImageEngineGlide implements ImageEngine {
}
