/*
 * An empty view contract that adds nothing beyond BL_View.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ProgressBaseView extends BL_View {

}
