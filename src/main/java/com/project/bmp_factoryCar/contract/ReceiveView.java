/*
 * Adds no members of its own beyond those of ToggleView.
 */
package com.project.bmp_factoryCar.contract;

import com.project.bmp_z_comm.contract.ToggleView;

public interface ReceiveView extends ToggleView {
}
