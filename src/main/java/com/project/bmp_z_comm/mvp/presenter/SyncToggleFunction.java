package com.project.bmp_z_comm.mvp.presenter;

import io.reactivex.functions.Function;

/**
 * Raw Function that casts each value to Boolean and passes it to applyToggleChoose.
 */
public final  class SyncToggleFunction implements Function {
    public final VideoSyncUploadListPresenter presenter;

    public SyncToggleFunction(VideoSyncUploadListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return this.presenter.applyToggleChoose((Boolean) value);
    }
}
