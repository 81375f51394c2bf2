/*
 * Adds nothing to BusyCheckView, so implementers still provide isBusy, hideBusy and resetBusy.
 */
package com.project.bmp_z_comm.contract;

public interface BusyStateView extends BusyCheckView {
}
