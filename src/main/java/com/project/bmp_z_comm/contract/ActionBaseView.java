/*
 * View contract with separate refresh callbacks for the page and its attachments.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ActionBaseView extends BL_View {

    void refreshPage();

    void refreshAttachments();
}
