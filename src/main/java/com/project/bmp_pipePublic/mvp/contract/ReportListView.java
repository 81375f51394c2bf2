/*
 * Report list view contract that declares nothing beyond PageStateView.
 */
package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_z_comm.contract.PageStateView;

public interface ReportListView extends PageStateView {

}
