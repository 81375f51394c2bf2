package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_z_comm.contract.BusyCheckView;

/**
 * This is the view bound into ApplyFormDetailComponent. It adds a second show/hide loading pair to
 * BusyCheckView.
 */
public interface ApplyFormView extends BusyCheckView {

    void showLoading2();

    void hideLoading2();
}
