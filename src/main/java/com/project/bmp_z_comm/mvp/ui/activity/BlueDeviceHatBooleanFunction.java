/*
 * An RxJava map step that hands each Boolean to the activity's refreshBoundDevices before passing
 * it on.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import io.reactivex.functions.Function;

public final class BlueDeviceHatBooleanFunction implements Function<Boolean, Boolean> {
    public final BlueDeviceHatActivity activity;

    public BlueDeviceHatBooleanFunction(BlueDeviceHatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean apply(Boolean it) throws Exception {
        this.activity.refreshBoundDevices(it);
        // Emitting the input unchanged lets later operators see the same flag.
        return it;
    }
}
