/*
 * Callbacks the apply-form presenter uses to refresh or show forms.
 */
package com.project.bmp_factoryCar.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ApplyFormView extends BL_View {

    void refreshApplyForms();

    void showApplyFormList();
}
