/*
 * View contract handed to the task-add component; it only extends BL_View.
 */
package com.project.bmp_maintain.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface MaintainTaskAddDependencies extends BL_View {


}
