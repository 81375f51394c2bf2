/*
 * Marker view for the apply-form screen; it adds nothing to BL_View.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ApplyFormView extends BL_View {

}
