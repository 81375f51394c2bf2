/*
 * Device list page view with only the inherited page-state callbacks.
 */
package com.project.bmp_liftSite.data;

import com.project.bmp_z_comm.contract.PageStateView;

public interface DeviceListView extends PageStateView {
}
