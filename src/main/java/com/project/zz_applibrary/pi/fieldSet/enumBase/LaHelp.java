package com.project.zz_applibrary.pi.fieldSet.enumBase;

/**
 * helpType() defaults to NULL. DEFINE relies on helpStr to find the name.
 */
public enum LaHelp {
    NULL,//不显示
    TARGET,//使用目标本身的名称
    DEFINE//使用自定义的名字（必须要有id属性找到）
}
