/*
 * Turns a Boolean Bluetooth-enabled flag into a call to the activity's queryBoundDevices, then
 * returns the same Boolean, so an RxJava chain can run the bound-device query as a side step and
 * keep going.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import io.reactivex.functions.Function;

public final class PrintResultFunction implements Function {
    public final BlueDevicePrintActivity activity;

    public PrintResultFunction(BlueDevicePrintActivity blueDevicePrintActivity) {
        this.activity = blueDevicePrintActivity;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Boolean isBlueDeviceEnable = (Boolean) obj;
        this.activity.queryBoundDevices(isBlueDeviceEnable);
        return isBlueDeviceEnable;
    }
}
