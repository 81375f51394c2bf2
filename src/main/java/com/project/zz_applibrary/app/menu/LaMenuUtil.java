/*
 * Answers whether the current user may use a menu feature by looking up that user's menu entry for
 * a menu code.
 */
package com.project.zz_applibrary.app.menu;

import com.project.zz_applibrary.app.menu.base.LaMenuConstant;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaMenuRoleUtil;

/**
* 说明：功能菜单权限工具类
*/
public class LaMenuUtil {

    /**
     * 当前用户是否拥有 jx_auto_apply 菜单
     * @return
     */
    public static final boolean isJxAutoApply() {
        // A non-null entry counts as granted; no entry means no permission.
        return LaMenuRoleUtil.getInstance().getMenuPojo(
                AL_UserUtil.getInstance().getUserId(), 
                LaMenuConstant.MENU_MARKET_JX_AUTO_APPLY) != null;
    }

}
