/*
 * Menu code strings used as lookup keys for menu permission checks.
 */
package com.project.zz_applibrary.app.menu.base;

/**
* 说明：功能菜单编码
*/
public class LaMenuConstant {

    public static final String MENU_MARKET_FOLLOW = "checkDocMng";

    public static final String MENU_MARKET_JX_AUTO_APPLY = "jx_auto_apply";

}
