package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_z_comm.contract.BusyCheckView;

/**
 * This is the view bound into ApplyFormDetailComponent. It adds the proof (catalog) dialog and the
 * template picker to BusyCheckView.
 */
public interface ApplyFormView extends BusyCheckView {

    void showProofDialog();

    void showTemplatePicker();
}
