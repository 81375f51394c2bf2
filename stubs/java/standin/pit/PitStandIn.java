package standin.pit;

import standin.hat.HatStandIn;

/**
 * Stands in for the PIT camera: the same link and commands as the helmet camera (see
 * HatStandIn), with its own application type "pit", its device name and the tenant and user it
 * is bound to, which the app checks against the signed-in user on every config read; it does not
 * answer the clear-space command.
 */
public class PitStandIn extends HatStandIn {

    public PitStandIn(String deviceName, String bindTenantId, String bindUserId) {
        state.setAppType("pit");
        state.setDeviceName(deviceName);
        state.setBindTenantId(bindTenantId);
        state.setBindUserId(bindUserId);
    }

    /** Binds the device to another tenant and user (as its own setup does) */
    public synchronized void bind(String bindTenantId, String bindUserId) {
        state.setBindTenantId(bindTenantId);
        state.setBindUserId(bindUserId);
    }
}
