/*
 * View callbacks for a submit screen: show a preview and redraw the attachment list.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ApplyFormSubmitView extends BL_View {
    void showPreview();

    void refreshAttachmentList();
}
