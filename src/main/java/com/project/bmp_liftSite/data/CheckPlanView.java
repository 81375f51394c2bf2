/*
 * Base view for check plan pages with a page refresh callback.
 */
package com.project.bmp_liftSite.data;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CheckPlanView extends BL_View {
    void refreshPage();
}
