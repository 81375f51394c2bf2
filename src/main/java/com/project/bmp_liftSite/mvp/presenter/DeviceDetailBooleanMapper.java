package com.project.bmp_liftSite.mvp.presenter;

import io.reactivex.functions.Function;

/**
 * Mapping step that passes each Boolean to refreshPageItems before emitting it.
 */
public final class DeviceDetailBooleanMapper implements Function {
  public final DeviceDetailPresenterLfs presenter;

  public DeviceDetailBooleanMapper(DeviceDetailPresenterLfs presenter) {
    this.presenter = presenter;
  }

  // Passes the flag to the presenter and emits it unchanged.
  @Override
  public final Object apply(Object o) throws Exception {
    // A non-Boolean item throws ClassCastException, which reaches the stream as an error.
    Boolean value = (Boolean) o;
    presenter.refreshPageItems(value);
    return value;
  }
}
