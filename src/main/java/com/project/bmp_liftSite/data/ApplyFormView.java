/*
 * Apply form page view that adds a form refresh callback to the busy checks.
 */
package com.project.bmp_liftSite.data;

import com.project.bmp_z_comm.contract.BusyCheckView;

public interface ApplyFormView extends BusyCheckView {
    void refreshApplyForm();
}
