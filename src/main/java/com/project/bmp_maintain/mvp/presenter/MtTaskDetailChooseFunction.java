package com.project.bmp_maintain.mvp.presenter;

import io.reactivex.functions.Function;

/**
 * RxJava function that hands the Boolean on to the presenter's resetVideoDevices and emits it
 * unchanged.
 */
public final class MtTaskDetailChooseFunction implements Function {
    public final MtTaskDetailPresenter presenter;

    public MtTaskDetailChooseFunction(MtTaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        // Any input that is not a Boolean fails here with a ClassCastException.
        Boolean chosen = (Boolean) value;
        presenter.resetVideoDevices(chosen);
        return chosen;
    }
}
