/*
 * Adapts a VideoSyncUploadListPresenter to an RxJava Function, so that map can run its choose-all
 * toggle.
 */
package com.project.bmp_z_comm.mvp.presenter;

import io.reactivex.functions.Function;

/**
 * Function that passes each value to applyToggleChoose.
 */
public final  class SyncToggleFunction implements Function<Boolean, Boolean> {
    public final VideoSyncUploadListPresenter presenter;

    public SyncToggleFunction(VideoSyncUploadListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Boolean apply(Boolean value) {
        // Returns whatever applyToggleChoose returns, which is the input unchanged once the toggle
        // has run.
        return this.presenter.applyToggleChoose(value);
    }
}
