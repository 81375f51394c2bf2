package com.project.zz_applibrary.common.extend;

import com.project.zz_baselibrary.common.extend.BL_Application;

/**
 * 应用库 application 父类
 * <p>
 * 网络库配置(AL_GlobalConfiguration)由框架从清单的 meta-data 读取, 在 onCreate 时交给框架。
 */
public class AL_Application extends BL_Application {
}
