/*
 * Wraps a CheckTaskDetailPresenter so that its refreshVideoDeviceList call can sit inside an
 * RxJava stream of Boolean values, which pass through unchanged.
 */
package com.project.bmp_business.mvp.presenter;

import io.reactivex.functions.Function;

public final class CheckTaskDetailToggleFunction implements Function {
  public final CheckTaskDetailPresenter presenter;

  public CheckTaskDetailToggleFunction(CheckTaskDetailPresenter presenter) {
    this.presenter = presenter;
  }

  // Hands the flag to the presenter and emits it unchanged.
  @Override
  public final Object apply(Object value) throws Exception {
    // An element that is not a Boolean throws ClassCastException here, before the presenter is
    // called.
    Boolean flag = (Boolean) value;
    presenter.refreshVideoDeviceList(flag);
    return flag;
  }
}
