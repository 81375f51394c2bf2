package com.project.bmp_z_comm.mvp.presenter;

import io.reactivex.functions.Function;

/**
 * Runs refreshVideoDeviceList for each emitted flag and passes the same flag on unchanged.
 */
public final class ReformTaskDetailBooleanHandler implements Function<Boolean, Boolean> {

	public final ReformTaskDetailPresenter presenter;

	public ReformTaskDetailBooleanHandler(ReformTaskDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Boolean apply(Boolean gran) throws Exception {
		presenter.refreshVideoDeviceList(gran);
		return gran;
	}
}
