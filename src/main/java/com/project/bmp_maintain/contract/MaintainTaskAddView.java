/*
 * View callbacks for adding a task: success, and upload start and end.
 */
package com.project.bmp_maintain.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface MaintainTaskAddView extends BL_View {

    void onAddSuccess();

    void onUploadStart();

    void onUploadEnd();
}
