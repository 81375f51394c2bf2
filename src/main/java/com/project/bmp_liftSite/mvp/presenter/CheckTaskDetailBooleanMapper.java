/*
 * A side-effect step for an RxJava chain: each Boolean it maps is handed to the presenter's
 * initVideoDeviceList, then emitted as is.
 */
package com.project.bmp_liftSite.mvp.presenter;

import io.reactivex.functions.Function;

public final class CheckTaskDetailBooleanMapper implements Function {
  public final CheckTaskDetailPresenterLfs presenter;

  public CheckTaskDetailBooleanMapper(CheckTaskDetailPresenterLfs presenter) {
    this.presenter = presenter;
  }

  // Passes the flag to the presenter and emits it unchanged.
  @Override
  public final Object apply(Object o) throws Exception {
    // With the raw Function type, this cast is the only type check. An item that is not a Boolean
    // throws ClassCastException, which RxJava delivers as a stream error.
    Boolean value = (Boolean) o;
    presenter.initVideoDeviceList(value);
    return value;
  }
}
