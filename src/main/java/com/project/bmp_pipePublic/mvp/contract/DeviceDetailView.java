/*
 * View contract that adds only a refresh callback to BL_View.
 */
package com.project.bmp_pipePublic.mvp.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface DeviceDetailView extends BL_View {

    void refreshView();
}
