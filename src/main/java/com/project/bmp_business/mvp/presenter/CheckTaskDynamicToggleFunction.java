/*
 * Wraps a CheckTaskDynamicPresenter so that its initVideoDevices call can run as an RxJava map
 * step, passing each Boolean value through unchanged.
 */
package com.project.bmp_business.mvp.presenter;

import io.reactivex.functions.Function;

public final class CheckTaskDynamicToggleFunction implements Function {
  public final CheckTaskDynamicPresenter presenter;

  public CheckTaskDynamicToggleFunction(CheckTaskDynamicPresenter presenter) {
    this.presenter = presenter;
  }

  // Hands the flag to the presenter and emits it unchanged.
  @Override
  public final Object apply(Object value) throws Exception {
    // A non-Boolean element fails here with ClassCastException, and initVideoDevices is never
    // reached.
    Boolean flag = (Boolean) value;
    presenter.initVideoDevices(flag);
    return flag;
  }
}
